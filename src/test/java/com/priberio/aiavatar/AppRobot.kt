/*
 * Gives the Robolectric tests one way to start the app and to wait for it. The main looper is
 * paused, so every wait idles it repeatedly and sleeps briefly between rounds. That lets
 * background threads, such as network and database work, finish and post back. startHome must come
 * first; the extension helpers then find the current screen through the nav host, its resumed
 * children and laid-out list rows.
 */
package com.priberio.aiavatar

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.priberio.aiavatar.data.DataSave
import com.priberio.aiavatar.data.api.Resource
import com.priberio.aiavatar.server.StandInServer
import com.priberio.aiavatar.view.main.MainActivity
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test helpers: start the app on its home graph with the stand-in server, and wait for its work. */
object AppRobot {

    /** Runs the main looper (and lets IO work go on) until [done] holds, or fails after [seconds]. */
    fun idleUntil(seconds: Int = 60, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            // idle() runs the main-looper tasks already due without moving the clock, so delayed
            // posts wait for a later round.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // done() is checked before the deadline, so a condition that holds right at the end
            // still passes.
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** Lets the app's pending work run for a moment. */
    fun settle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // One last idle runs whatever the final sleep let background threads post.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The state once it has left Loading. */
    fun <T> StateFlow<Resource<T>>.settled(): Resource<T> {
        // Both failure and success end the wait; a flow stuck in Loading fails after 60 seconds.
        idleUntil { value !is Resource.Loading }
        return value
    }

    /** A start after the first run (home_graph), with the stand-in server up. */
    fun startHome(): MainActivity {
        StandInServer.start()
        DataSave.firstOpen = true
        // Robolectric's native graphics set up their JNI class references on the first picture read from a file;
        // Glide's threads racing to do it abort the JVM ("Class not found: java/nio/..."), so it is done here first
        java.io.File.createTempFile("first", ".png").let { file ->
            file.outputStream().use { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            android.graphics.BitmapFactory.decodeFile(file.path)
            file.delete()
        }
        // setup() takes the activity through create, start and resume; settle then runs the work
        // the first screen posted.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
    }

    val MainActivity.navController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The fragment of the current destination. */
    val MainActivity.screen: Fragment
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** The current destination's fragment, once it is a [T] and resumed. */
    inline fun <reified T : Fragment> MainActivity.shown(): T {
        // runCatching covers the moments when the nav host has no primary fragment yet and screen
        // throws.
        idleUntil { (runCatching { screen }.getOrNull() as? T)?.isResumed == true }
        return screen as T
    }

    fun <V : View> Fragment.view(id: Int): V = requireView().findViewById(id)

    /** The resumed child of type [T]: the shown pager page, sheet or dialog. */
    inline fun <reified T : Fragment> Fragment.child(): T {
        idleUntil { childFragmentManager.fragments.any { it is T && it.isResumed } }
        // Several children of type T can exist, such as pager pages, so the resumed one is picked.
        return childFragmentManager.fragments.first { it is T && it.isResumed } as T
    }

    /** [view] is drawn on the screen: in the window and inside its parents' bounds. */
    fun assertShown(view: View) {
        settle()
        // getGlobalVisibleRect returns false when the view is fully clipped by a parent or lies
        // outside the window.
        assertTrue(view.isShown && view.getGlobalVisibleRect(android.graphics.Rect()))
    }

    /** Row [position] of the list, scrolled to and laid out. */
    fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        // scrollToPosition only asks for a layout; the holder exists once the looper has run that
        // layout pass.
        idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Saves what the activity shows to target/screens/[name].png (needs @GraphicsMode(NATIVE)). */
    fun Activity.screenshot(name: String) {
        val root = window.decorView
        // Needs a laid-out window: a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        java.io.File("target/screens").mkdirs()
        java.io.File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
