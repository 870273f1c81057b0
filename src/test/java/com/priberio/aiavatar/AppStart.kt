/*
 * Runs the app the way a launcher does, splash first and then the activity the splash starts, and
 * reports what the first screen shows. It asserts nothing beyond getting that far.
 */
package com.priberio.aiavatar

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.priberio.aiavatar.server.StandInServer
import com.priberio.aiavatar.view.main.MainActivity
import com.priberio.aiavatar.view.main.ViewPlayActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (see README): a tap on the launcher icon, with the stand-in server on this
 * machine. Prints the first screen's visible texts and saves its screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // Whatever StandInServer.start() returns is published under StandInServer.PROPERTY before
        // any activity exists.
        System.setProperty(StandInServer.PROPERTY, StandInServer.start())
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(ViewPlayActivity::class.java, launcher).setup().get()
        // Three seconds of looper time pass, so the splash must start its next activity within
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        // Building MainActivity from the exact intent the splash started keeps any extras the
        // splash put on it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val root = main.window.decorView
        println("Started ${main.javaClass.simpleName}; visible texts:")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view drops its whole subtree, blank texts are left out, and other leaf views
        // add nothing.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
