package com.welnerix.rivoyage.selfupdate

import android.content.Context
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Self-update agent. Fetches the descriptor at
 * `<host>/app/<app>/latest.json`, compares its versionCode with the
 * installed one, and downloads the APK it points to, verifying it against
 * the descriptor's declared size and sha256.
 */
object UpdateChecker {

    /** Hard cap on the downloaded APK size (64 MB). */
    const val MAX_APK_BYTES = 64L * 1024 * 1024

    private val client = OkHttpClient.Builder()
        .callTimeout(10, TimeUnit.SECONDS)
        .build()

    // Downloads get their own client with a longer call timeout than the
    // descriptor probe; the call timeout caps wall-clock time and the size
    // check inside the copy loop caps the byte count.
    private val downloadClient = OkHttpClient.Builder()
        .callTimeout(300, TimeUnit.SECONDS)
        .build()

    private fun base(server: String) = server.trimEnd('/')

    /** Full descriptor URL for a given app name. */
    fun descriptorUrl(host: String, app: String): String =
        "${base(host)}/app/$app/latest.json"

    /** Absolute APK URL for a descriptor (the url field is a server path). */
    fun downloadUrl(host: String, latest: Latest): String? {
        if (latest.url.isBlank()) return null
        return if (latest.url.startsWith("http")) {
            // No cross-host trust: only resolve against the configured server.
            latest.url.takeIf { it.startsWith("${base(host)}/") }
        } else {
            base(host) + (if (latest.url.startsWith("/")) latest.url else "/" + latest.url)
        }
    }

    fun isNewer(latest: Latest, installedCode: Long): Boolean = latest.versionCode > installedCode

    /** Fetch + parse the remote descriptor; null on any failure. */
    suspend fun fetchLatest(host: String, app: String): Latest? = withContext(Dispatchers.IO) {
        runCatching {
            // Cache-buster so intermediaries never serve a stale descriptor.
            val url = descriptorUrl(host, app) + "?t=${System.currentTimeMillis()}"
            val req = Request.Builder().url(url).build()
            client.newCall(req).execute().use { resp ->
                if (!resp.isSuccessful) return@runCatching null
                resp.body?.string()?.let { Latest.parse(it) }
            }
        }.getOrNull()
    }

    /** Non-null iff the published descriptor is strictly newer than [installedCode]. */
    suspend fun check(host: String, app: String, installedCode: Long): Latest? =
        fetchLatest(host, app)?.takeIf { isNewer(it, installedCode) }

    /** Stream the APK to app-private cache, verifying against the descriptor's
     *  declared size + sha256. Returns the staged file iff size/checksum match,
     *  else null. */
    suspend fun downloadApk(
        context: Context,
        host: String,
        latest: Latest,
        onProgress: (Float) -> Unit = {},
    ): File? = withContext(Dispatchers.IO) {
        runCatching {
            val url = downloadUrl(host, latest) ?: return@runCatching null
            val req = Request.Builder().url(url).build()
            downloadClient.newCall(req).execute().use { resp ->
                if (!resp.isSuccessful) return@runCatching null
                val body = resp.body ?: return@runCatching null
                // Trust the descriptor's declared size when present, else fall
                // back to the HTTP Content-Length. The hard MAX_APK_BYTES cap below
                // bounds either source.
                val expect = if (latest.size > 0) latest.size else body.contentLength()
                if (expect > MAX_APK_BYTES) return@runCatching null
                val dir = downloadDir(context).apply { mkdirs() }
                val out = File(dir, "update-${latest.versionCode}.apk")
                prune(dir, keep = out)
                onProgress(if (expect > 0) 0f else -1f)
                val ok = body.byteStream().use { src ->
                    copyVerified(src, out, expect, latest, onProgress)
                }
                if (!ok) out.delete()
                if (ok) out else null
            }
        }.getOrNull()
    }

    /** Stream [input] into [out] while counting bytes + hashing, reporting
     *  progress when [total] is known, then gate bytes+sha256 via [matches].
     *  Returns false as soon as the stream exceeds [MAX_APK_BYTES] (checked inside
     *  the loop, before more is written). */
    private fun copyVerified(
        input: java.io.InputStream,
        out: File,
        total: Long,
        latest: Latest,
        onProgress: (Float) -> Unit,
    ): Boolean {
        val digest = MessageDigest.getInstance("SHA-256")
        val buf = ByteArray(CHUNK)
        var received = 0L
        out.outputStream().buffered().use { fos ->
            while (true) {
                val n = input.read(buf)
                if (n < 0) break
                received += n
                if (received > MAX_APK_BYTES) return false
                fos.write(buf, 0, n)
                digest.update(buf, 0, n)
                if (total > 0) onProgress((received.toFloat() / total).coerceIn(0f, 1f))
            }
        }
        return matches(latest, received, digest.digest())
    }

    /** Verify size (only when the descriptor declares one) + sha256 (only
     *  when declared). An empty sha256 means the descriptor didn't publish a
     *  checksum — fall back to size-only, not rejection. */
    fun matches(latest: Latest, size: Long, sha256: ByteArray): Boolean {
        if (latest.size >= 0 && latest.size != size) return false
        if (latest.sha256.isNotEmpty() && latest.sha256 != sha256.toHex()) return false
        return true
    }

    /** Drop older staged APKs so updates/ holds at most the one we kept. */
    internal fun prune(dir: File, keep: File) {
        dir.listFiles()?.forEach { if (it != keep) it.delete() }
    }

    private fun downloadDir(context: Context) = File(context.cacheDir, "updates")

    /** Remove all staged APKs. */
    fun clearDownloads(context: Context) {
        runCatching { downloadDir(context).deleteRecursively() }
    }

    // --- dismissal ---

    private const val PREFS = "selfupdate"
    private const val DISMISS_KEY = "dismissed_code"

    fun dismissedCode(context: Context): Long =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(DISMISS_KEY, 0L)

    fun dismiss(context: Context, versionCode: Long) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit().putLong(DISMISS_KEY, versionCode).apply()
    }

    private const val CHUNK = 64 * 1024
    private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
}
