/*
 * Small Android helpers as extension functions: visibility shortcuts, a click listener that drops
 * rapid repeats, one-line snackbar and toast calls, asset reading and HTML parsing.
 */
package com.priberio.mytools.tools

import android.content.Context
import android.os.SystemClock
import android.text.Spanned
import android.view.View
import android.widget.Toast
import androidx.core.text.HtmlCompat
import com.google.android.material.snackbar.Snackbar

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * A second tap within this many milliseconds of the last handled one is ignored.
 */
private const val SINGLE_CLICK_INTERVAL = 1000L

fun View.setSingleClick(action: (View) -> Unit) {
    // Starting one interval in the past lets the first tap through; each view's listener keeps its
    // own lastClick.
    var lastClick = -SINGLE_CLICK_INTERVAL
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Only handled taps move lastClick: with taps at 5000, 5600 and 6000 ms, the first and
        // third run and the second is dropped.
        if (now - lastClick >= SINGLE_CLICK_INTERVAL) {
            lastClick = now
            action(it)
        }
    }
}

fun View.showSnackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
}

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Reads the asset [fileName] as text; a missing asset throws IOException.
 */
fun Context.loadData(fileName: String): String =
    assets.open(fileName).bufferedReader().use { it.readText() }

fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * The shared LogUtil in function form; it lives here because a getter of the same JVM name
 * already sits in LogUtilKt.kt.
 */
fun getLogInstance(): LogUtil = logInstance
