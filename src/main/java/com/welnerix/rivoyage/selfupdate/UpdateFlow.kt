package com.welnerix.rivoyage.selfupdate

import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The download → confirm → install pipeline's state, with its rules encoded in the legal moves:
 *
 * - **Fetching → Applying is guarded.** [fetch] leads nowhere unless the download produced a file.
 *   There is no route from [Stage.Fetching] to [Stage.Applying] without a file in hand.
 * - **Failure is never terminal.** A failed download or install ends in [Stage.Stuck], and an
 *   [Stage.Offered]/[Stage.Stuck] sheet can always be dismissed.
 *
 * Downloading and installing are injected, so the whole machine is testable against a fake
 * world. State only — the sheet renders it.
 */
class UpdateFlow(
    /** Downloads [latest], calling back with the progress fraction. Null on failure. */
    private val download: suspend (Latest, (Float) -> Unit) -> File?,
    /** Hands a downloaded apk to the system installer; false when that didn't happen. */
    private val install: suspend (File) -> Boolean,
) {
    sealed interface Stage {
        data object Quiet : Stage

        /** A newer release exists; the sheet is waiting on the user. */
        data class Offered(val latest: Latest) : Stage

        data class Fetching(val latest: Latest, val fraction: Float) : Stage

        /** Downloaded to [apk]. The only stage from which [apply] can begin. */
        data class Ready(val latest: Latest, val apk: File) : Stage

        data class Applying(val latest: Latest) : Stage

        /** It didn't work. [problem] names which step failed. */
        data class Stuck(val latest: Latest, val problem: Problem) : Stage
    }

    /** Why an update is stuck — named, so the sheet can say *which* failure rather than a generic one. */
    enum class Problem { DOWNLOAD, INSTALL, REFUSED }

    private val _stage = MutableStateFlow<Stage>(Stage.Quiet)
    val stage: StateFlow<Stage> = _stage

    /** True while something is in flight. A second trigger must not stack a download over it. */
    val busy: Boolean get() = _stage.value is Stage.Fetching || _stage.value is Stage.Applying

    /** The latest release this flow currently knows about, whatever the stage. */
    private fun Stage.latest(): Latest? = when (this) {
        is Stage.Offered -> latest
        is Stage.Fetching -> latest
        is Stage.Ready -> latest
        is Stage.Applying -> latest
        is Stage.Stuck -> latest
        Stage.Quiet -> null
    }

    /**
     * A check found a newer release. Ignored while anything is in flight, and ignored unless its
     * version code is higher than the release already known.
     */
    fun offer(latest: Latest) {
        if (busy) return
        // On Quiet there is no known release, so the check yields null and any version is offered.
        // Otherwise only a strictly higher code passes: with 42 known, offering 42 is ignored and
        // 43 replaces it.
        if (_stage.value.latest()?.let { latest.versionCode <= it.versionCode } == true) return
        _stage.value = Stage.Offered(latest)
    }

    /** Close the sheet and forget, deleting a downloaded apk. Ignored while anything is in flight. */
    fun hide() {
        if (busy) return
        (_stage.value as? Stage.Ready)?.let { runCatching { it.apk.delete() } }
        _stage.value = Stage.Quiet
    }

    /** Start the download. Does nothing unless there is a release on the table. */
    suspend fun fetch() {
        // Stuck is accepted so a failed attempt can be retried.
        val latest = when (val s = _stage.value) {
            is Stage.Offered -> s.latest
            is Stage.Stuck -> s.latest
            else -> return
        }
        // A negative fraction marks that no progress has been reported yet.
        _stage.value = Stage.Fetching(latest, fraction = -1f)
        val apk = download(latest) { fraction ->
            // Only overwrite our own progress; a stage that has moved on must not be dragged back.
            if (_stage.value is Stage.Fetching) _stage.value = Stage.Fetching(latest, fraction)
        }
        // Ready only with a file in hand; a failed download becomes Stuck.
        _stage.value = if (apk == null) Stage.Stuck(latest, Problem.DOWNLOAD) else Stage.Ready(latest, apk)
    }

    /** Hand the downloaded file to the system installer. */
    suspend fun apply() {
        // A second call sees Applying and returns, so the installer is handed the file once.
        val ready = _stage.value as? Stage.Ready ?: return
        _stage.value = Stage.Applying(ready.latest)
        // On success the stage stays Applying, and busy stays true, until succeeded() or failed()
        // reports the installer's outcome.
        if (!install(ready.apk)) _stage.value = Stage.Stuck(ready.latest, Problem.INSTALL)
    }

    /** The installer confirmed; the sheet goes quiet. */
    fun succeeded() {
        // Unconditional: this clears whatever stage is current.
        _stage.value = Stage.Quiet
    }

    /** The installer reported [problem]; move to Stuck, if a release is known. */
    fun failed(problem: Problem) {
        // From Quiet this does nothing. From any other stage, including Fetching, it overwrites
        // with Stuck.
        val latest = _stage.value.latest() ?: return
        _stage.value = Stage.Stuck(latest, problem)
    }
}
