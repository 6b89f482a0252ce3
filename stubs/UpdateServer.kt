// Stand-in for the self-update server (a server that can't be had here): serves, on 127.0.0.1,
// /app/<app>/latest.json, computed from the package file it offers, and that file itself.
package stubs

import com.google.gson.Gson
import java.net.InetAddress
import java.security.MessageDigest
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class UpdateServer(
    private val app: String,
    private val versionCode: Long,
    private val versionName: String,
    /** The file offered; replacing it is publishing another build under the same version. */
    @Volatile var apk: ByteArray,
    private val notes: String,
) : AutoCloseable {
    private val apkPath = "/app/$app/$app-$versionName.apk"

    /** How many times the descriptor was asked for. */
    @Volatile var descriptorRequests = 0
        private set

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl?.encodedPath) {
                "/app/$app/latest.json" -> MockResponse().setHeader("Content-Type", "application/json").setBody(descriptor())
                apkPath -> MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody(Buffer().write(apk))
                else -> MockResponse().setResponseCode(404)
            }
        }
        start(InetAddress.getByName("127.0.0.1"), 0)
    }

    /** The base URL, as the app's crew.update.url setting takes it. */
    val url: String get() = server.url("/").toString().trimEnd('/')

    private fun descriptor(): String {
        descriptorRequests++
        val file = apk
        val sha = MessageDigest.getInstance("SHA-256").digest(file).joinToString("") { "%02x".format(it) }
        return Gson().toJson(
            mapOf(
                "version_code" to versionCode, "version_name" to versionName, "url" to apkPath,
                "size" to file.size, "sha256" to sha, "notes" to notes,
            ),
        )
    }

    override fun close() = server.shutdown()
}
