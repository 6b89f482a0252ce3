/*
 * Reads this app's installed version code and name, returning 0 or "?" if the package lookup
 * throws.
 */
package com.welnerix.rivoyage.selfupdate

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build

/**
 * Текущая версия приложения.
 */
object AppVersion {
    fun code(context: Context): Long = info(context)?.let {
        // From API 28 the long code is read; older releases expose only the int field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode else it.versionCode.toLong()
    } ?: 0L

    fun name(context: Context): String = info(context)?.versionName ?: "?"

    private fun info(context: Context): PackageInfo? =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0) }.getOrNull()
}
