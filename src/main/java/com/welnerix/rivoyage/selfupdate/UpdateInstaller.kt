package com.welnerix.rivoyage.selfupdate

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import androidx.core.content.IntentCompat
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands a downloaded APK to the platform installer. The installer's answer comes back to
 * [StatusReceiver], which moves [SelfUpdate.flow] on.
 */
object UpdateInstaller {

    /** Whether this platform lets the app update itself without a confirmation (API 31+). */
    fun silentEligible(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /** Writes [file] into an installer session and commits it; false if that could not be done. */
    suspend fun commit(context: Context, file: File): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            val installer = context.packageManager.packageInstaller
            val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
            if (silentEligible()) {
                params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED)
            }
            val id = installer.createSession(params)
            installer.openSession(id).use { session ->
                session.openWrite("update.apk", 0, file.length()).use { out ->
                    file.inputStream().use { it.copyTo(out) }
                    session.fsync(out)
                }
                // Mutable: the installer adds its status to the intent.
                val status = PendingIntent.getBroadcast(
                    context,
                    id,
                    Intent(context, StatusReceiver::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
                )
                session.commit(status.intentSender)
            }
            true
        }.getOrDefault(false)
    }

    /** The installer's answer: asks the user where it must, else reports to the flow. */
    class StatusReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)) {
                PackageInstaller.STATUS_PENDING_USER_ACTION ->
                    IntentCompat.getParcelableExtra(intent, Intent.EXTRA_INTENT, Intent::class.java)?.let {
                        context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                PackageInstaller.STATUS_SUCCESS -> SelfUpdate.flow.succeeded()
                PackageInstaller.STATUS_FAILURE_ABORTED -> SelfUpdate.flow.failed(UpdateFlow.Problem.REFUSED)
                else -> SelfUpdate.flow.failed(UpdateFlow.Problem.INSTALL)
            }
        }
    }
}
