package com.welnerix.rivoyage.selfupdate

import android.content.Context
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object SelfUpdate {

    // Minimum spacing between automatic foreground checks.
    private const val CHECK_INTERVAL_MS = 5 * 60_000L

    private lateinit var app: Context
    private var serverBase: String = ""
    private var appName: String = ""
    private var initialized = false
    private var lastCheckAt = 0L

    @Volatile
    var enabled: Boolean = false
        private set

    /**
     * SupervisorJob keeps one failed launch from cancelling the others.
     */
    private val coordinatorScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    // Created lazily; the callbacks read `app` and `serverBase` when they run.
    val flow by lazy {
        UpdateFlow(
            download = { latest, onProgress ->
                UpdateChecker.downloadApk(app, serverBase, latest, onProgress)
            },
            install = { file -> UpdateInstaller.commit(app, file) },
        )
    }

    /** Pass enabled=false to turn all checks off. */
    fun init(context: Context, host: String, app: String, enabled: Boolean = true) {
        this.app = context.applicationContext
        serverBase = host
        appName = app
        this.enabled = enabled
        // Later init calls update the settings but do not clear downloads again.
        if (!initialized) {
            initialized = true
            // Drop previously downloaded APKs.
            UpdateChecker.clearDownloads(this.app)
        }
    }

    /** The installed version name and code, or an empty string before init. */
    fun getInstalledVersion(): String =
        if (initialized) "${AppVersion.name(app)} (${AppVersion.code(app)})" else ""

    private fun ready(): Boolean = enabled && initialized && serverBase.isNotBlank() && appName.isNotBlank()

    /** Auto-check on launch/resume, rate limited to once per CHECK_INTERVAL_MS. */
    fun checkOnForeground() {
        if (!ready()) return
        val now = SystemClock.elapsedRealtime()
        // A zero lastCheckAt means no check has run yet. Otherwise, with a check at 1,000,000 ms,
        // the next is allowed from 1,300,000 ms. The elapsed-since-boot clock is unaffected by
        // wall-clock changes.
        if (lastCheckAt != 0L && now - lastCheckAt < CHECK_INTERVAL_MS) return
        // This is stamped before the network call, so a failed or empty check still uses up the
        // interval.
        lastCheckAt = now
        coordinatorScope.launch {
            val releaseAvailable = UpdateChecker.check(serverBase, appName, AppVersion.code(app))
                ?: return@launch
            // Skip anything the user explicitly chose to not update for.
            if (releaseAvailable.versionCode <= UpdateChecker.dismissedCode(app)) return@launch
            flow.offer(releaseAvailable)
        }
    }

    enum class CheckResult { UP_TO_DATE, OFFERED, FAILED }

    /** User-initiated check: fetches the latest build and offers it if newer. */
    suspend fun checkNow(): CheckResult {
        if (!ready()) return CheckResult.FAILED
        val release = UpdateChecker.fetchLatest(serverBase, appName) ?: return CheckResult.FAILED
        // Unlike the foreground check, this ignores the dismissed version, so a manual check can
        // offer it again.
        if (!UpdateChecker.isNewer(release, AppVersion.code(app))) return CheckResult.UP_TO_DATE
        flow.offer(release)
        return CheckResult.OFFERED
    }

    /** Hide the dialog without starting the download. */
    fun hide() = flow.hide()

    /** Records the version as dismissed so it is not offered again, then hides the dialog. */
    fun dismiss(latest: Latest) {
        // Before init, `app` is unassigned and reading it would throw, so only the dialog is
        // hidden.
        if (initialized) {
            UpdateChecker.dismiss(app, latest.versionCode)
        }
        flow.hide()
    }

    /** Begin the download. */
    fun start() { coordinatorScope.launch { flow.fetch() } }

    /** Install step: apply the downloaded update. */
    fun install() { coordinatorScope.launch { flow.apply() } }

    /** The download URL for opening in a browser, or null before init. */
    fun browserFallback(latest: Latest): String? =
        if (initialized) UpdateChecker.downloadUrl(serverBase, latest) else null
}
