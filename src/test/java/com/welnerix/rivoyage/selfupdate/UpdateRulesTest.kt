/*
 * Pins down the self-update rules under Robolectric. It covers how UpdateFlow moves between stages
 * as versions are offered, fetched, applied, failed and hidden, and which descriptors Latest.parse
 * accepts. It also covers how UpdateChecker compares size and checksum and builds download URLs
 * against the server base, and how a real download from a local UpdateServer reports progress and
 * leaves no file behind when refused. UpdateFlow gets injected download and install lambdas, so
 * each test decides when a download ends and whether an install succeeds.
 */
package com.welnerix.rivoyage.selfupdate

import androidx.test.core.app.ApplicationProvider
import com.welnerix.rivoyage.selfupdate.UpdateFlow.Problem
import com.welnerix.rivoyage.selfupdate.UpdateFlow.Stage
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.UpdateServer

@RunWith(RobolectricTestRunner::class)
class UpdateRulesTest {
    /**
     * Baseline descriptor with version code 5; tests copy it with one field changed, so equality
     * with v5 shows which offer the flow kept.
     */
    private val v5 = Latest(5, "0.5.0", "/app/crew/crew-0.5.0.apk")

    @Test
    fun onlyAHigherVersionIsOfferedAndNothingStacksOverADownload() = runBlocking {
        // The download lambda suspends on this deferred, so the fetch stays in progress until the
        // test completes it with null, which must leave the flow Stuck with a DOWNLOAD problem.
        val gate = CompletableDeferred<File?>()
        val flow = UpdateFlow(download = { _, _ -> gate.await() }, install = { true })
        flow.offer(v5)
        // Neither a lower code nor the same code with other notes may replace the first offer;
        // only a strictly higher code does.
        flow.offer(v5.copy(versionCode = 4, notes = "older"))
        flow.offer(v5.copy(notes = "same"))
        assertEquals(Stage.Offered(v5), flow.stage.value)

        val fetching = launch { flow.fetch() }
        // yield lets the launched fetch run until it suspends inside the download, so busy is
        // checked mid-download.
        yield()
        assertTrue(flow.busy)
        // While busy, a higher offer, hide and a second fetch must all leave Fetching untouched;
        // the download lambda ignores both its arguments, and the stage still holds -1f.
        flow.offer(v5.copy(versionCode = 6))
        flow.hide()
        flow.fetch()
        assertEquals(Stage.Fetching(v5, -1f), flow.stage.value)
        gate.complete(null)
        fetching.join()
        assertEquals(Stage.Stuck(v5, Problem.DOWNLOAD), flow.stage.value)
        // Being Stuck does not block a newer offer: code 6 is taken at once.
        flow.offer(v5.copy(versionCode = 6))
        assertEquals(6L, (flow.stage.value as Stage.Offered).latest.versionCode)
    }

    @Test
    fun aStuckUpdateRetriesAndHidingDeletesTheStagedFile() = runBlocking {
        val apk = File.createTempFile("update", ".apk")
        var downloads = 0
        var installs = 0
        // The first download gives null and later ones the temp file. The first install gives
        // false (installs++ > 0 with installs at 0) and later ones true.
        val flow = UpdateFlow(download = { _, _ -> if (downloads++ == 0) null else apk }, install = { installs++ > 0 })
        // apply and failed on a Quiet flow must change nothing.
        flow.apply()
        flow.failed(Problem.INSTALL)
        assertEquals(Stage.Quiet, flow.stage.value)
        flow.offer(v5)
        // The first fetch hits the null download and sticks; the second retries and reaches Ready
        // with the temp file.
        flow.fetch()
        flow.fetch()
        assertEquals(Stage.Ready(v5, apk), flow.stage.value)
        flow.apply()
        assertEquals(Stage.Stuck(v5, Problem.INSTALL), flow.stage.value)
        flow.fetch()
        flow.apply()
        assertEquals(Stage.Applying(v5), flow.stage.value)
        // After a REFUSED failure, a further fetch and then hide must end Quiet with the staged
        // file deleted.
        flow.failed(Problem.REFUSED)
        flow.fetch()
        flow.hide()
        assertEquals(Stage.Quiet, flow.stage.value)
        assertFalse(apk.exists())
    }

    @Test
    fun aDescriptorNeedsAPositiveCodeAndAUrl() {
        // Positional order is code, name, url, size, checksum, notes; the checksum is expected in
        // lower case ("AB" gives "ab").
        assertEquals(
            Latest(5, "0.5.0", "/a.apk", 10, "ab", "n"),
            Latest.parse("""{"version_code":5,"version_name":"0.5.0","url":"/a.apk","size":10,"sha256":"AB","notes":"n"}"""),
        )
        // A missing name becomes an empty string, and a null notes field is accepted.
        assertEquals(Latest(5, "", "/a.apk"), Latest.parse("""{"version_code":5,"url":"/a.apk","notes":null}"""))
        // Each must parse to null: no code, no url, code 0, a blank url, a non-numeric code. The
        // JSON text doubles as the assertion message.
        listOf(
            """{"url":"/a.apk"}""", """{"version_code":5}""", """{"version_code":0,"url":"/a.apk"}""",
            """{"version_code":5,"url":" "}""", """{"version_code":"x","url":"/a.apk"}""",
        ).forEach { assertNull(it, Latest.parse(it)) }
    }

    @Test
    fun theFileMustMatchTheDeclaredSizeAndChecksumAndComeFromTheServer() {
        // The digest is the bytes 0 to 31, and hex is its lowercase hex form, so a sha256 field
        // can be made to match exactly.
        val sha = ByteArray(32) { it.toByte() }
        val hex = sha.joinToString("") { "%02x".format(it) }
        assertTrue(UpdateChecker.matches(v5.copy(size = 3, sha256 = hex), 3, sha))
        // v5 keeps the default size and checksum, and with those the test expects a match.
        assertTrue(UpdateChecker.matches(v5, 3, sha))
        assertFalse(UpdateChecker.matches(v5.copy(size = 4), 3, sha))
        // Prefixing "00" and keeping 64 characters shifts the hex by one byte: a digest of the
        // right length but the wrong value.
        assertFalse(UpdateChecker.matches(v5.copy(sha256 = "00$hex".take(64)), 3, sha))

        // A relative url joins the base with exactly one slash, whether the slash sits on the base
        // or on the url. An absolute url is kept only on the same host, so "u.example.evil" is
        // refused, as is an empty url.
        assertEquals("https://u.example/app/a.apk", UpdateChecker.downloadUrl("https://u.example/", v5.copy(url = "app/a.apk")))
        assertEquals("https://u.example/app/a.apk", UpdateChecker.downloadUrl("https://u.example", v5.copy(url = "/app/a.apk")))
        assertEquals("https://u.example/a.apk", UpdateChecker.downloadUrl("https://u.example", v5.copy(url = "https://u.example/a.apk")))
        assertNull(UpdateChecker.downloadUrl("https://u.example", v5.copy(url = "https://u.example.evil/a.apk")))
        assertNull(UpdateChecker.downloadUrl("https://u.example", v5.copy(url = "")))
    }

    @Test
    fun aDownloadReportsProgressAndRefusesAWrongSizeAnOversizeOrAnotherHost() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A 300,000-byte payload served locally; latest is read from the server's own descriptor.
        UpdateServer("crew", 5, "0.5.0", ByteArray(300_000) { it.toByte() }, "").use { server ->
            val latest = UpdateChecker.fetchLatest(server.url, "crew")!!
            val fractions = mutableListOf<Float>()
            val apk = UpdateChecker.downloadApk(context, server.url, latest) { fractions += it }
            assertEquals(server.apk.toList(), apk?.readBytes()?.toList())
            // The last progress report must be exactly 1f.
            assertEquals(1f, fractions.last())

            // One byte more than served, a size above MAX_APK_BYTES, or a url on another host must
            // each give null, and none of these refusals may leave a file in cacheDir/updates.
            assertNull(UpdateChecker.downloadApk(context, server.url, latest.copy(size = latest.size + 1)))
            assertNull(UpdateChecker.downloadApk(context, server.url, latest.copy(size = UpdateChecker.MAX_APK_BYTES + 1)))
            assertNull(UpdateChecker.downloadApk(context, server.url, latest.copy(url = "http://other.example" + latest.url)))
            assertEquals(emptyList<File>(), File(context.cacheDir, "updates").listFiles().orEmpty().toList())
        }
    }
}
