/*
 * Offers two lookups through a Context: whether the app's installer package is on a fixed list of
 * store packages, and the device's ANDROID_ID setting.
 */
package com.priberio.mytools.tools

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object ToolUtils {

    fun checkInstallSource(context: Context): Boolean {
        val list = mutableListOf("com.android.vending","com.google.android.feedback","com.vivo.appstore","com.amazon.venezia","com.oppo.market","com.xiaomi.market","com.samsung.android.packageinstaller")
        val sources = context.packageManager.getInstallerPackageName(context.packageName)
        // A null installer name gives false.
        if (sources != null && list.contains(sources)) {
            return true
        } else {
            return false
        }
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        // Throws NullPointerException if the setting reads null.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)!!
    }
}
