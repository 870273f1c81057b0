/*
 * Reads device facts from Android system sources: a display name from the build manufacturer and
 * brand, whether an app is installed and enabled, and a memory figure from /proc/meminfo. Only the
 * name getter uses the capitalizing helper, and nothing keeps state.
 */
package com.priberio.mytools.tools

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import java.io.IOException
import java.io.RandomAccessFile
import java.text.DecimalFormat
import java.util.regex.Pattern

object AppDevice {
    /**
     * If the brand starts with the manufacturer (case-sensitive), only the brand shows; otherwise
     * both are joined, so manufacturer "abc" and brand "xyz" give "Abc xyz".
     */
    val deviceName: String
        get() {
            val manufacturer: String = Build.MANUFACTURER
            val brand: String = Build.BRAND
            return if (brand.startsWith(manufacturer)) {
                capitalize(brand)
            } else {
                capitalize(manufacturer) + " " + brand
            }
        }

    /**
     * Uppercases the first letter after each whitespace, and digits or symbols leave the flag set,
     * so "my 2nd phone" becomes "My 2Nd Phone"; empty input comes back unchanged.
     */
    private fun capitalize(str: String): String {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr = str.toCharArray()
        var capitalizeNext = true
        var phrase = ""
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c)
                capitalizeNext = false
                continue
            }else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase += c
        }
        return String(phrase.toCharArray())
    }

    /**
     * 判斷是否有安裝此應用
     */
    fun isPackageInstalled(packageName: String?, packageManager: PackageManager): Boolean {
        return try {
            // An app that is found but disabled also gives false, and a null name throws
            // NullPointerException at the !! before the lookup.
            packageManager.getApplicationInfo(packageName!!, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Keeps the last digit run on the first line of /proc/meminfo and, in every branch, returns it
     * divided by 1,048,576, so 8000000 gives about 7.63; an IOException gives 0.0.
     */
    @SuppressLint("DefaultLocale")
    fun getTotalRam(): Double {
        val digit = DecimalFormat("#.##")
        var firstLine: String = ""
        var totalRam: Double = 0.0
        try {
            val reader = RandomAccessFile("/proc/meminfo", "r")
            val load: String = reader.readLine()
            Pattern.compile("(\\d+)").matcher(load).apply {
                while (find()) {
                    firstLine = group(1).toString()
                }
            }
            reader.close()
            totalRam = firstLine.toDouble()
            val totalRamKb = totalRam / 1024
            val totalRamMb = totalRam / (1024 * 1024)
            val totalRamGb = totalRam / (1024 * 1024 * 1024)
            if (totalRamGb > 1) {
                digit.format(totalRamGb)
                return totalRamMb
            } else if (totalRamMb > 1) {
                digit.format(totalRamMb)
                return totalRamMb
            } else if (totalRamKb > 1) {
                digit.format(totalRamKb)
                return totalRamMb
            } else {
                digit.format(totalRam)
                return totalRamMb
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return totalRam
    }
}
