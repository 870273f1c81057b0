package com.priberio.aiavatar.extras

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.priberio.aiavatar.R
import com.priberio.aiavatar.data.DataSave
import com.priberio.aiavatar.view.main.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper and its clock until [done] holds (10 s at most); fails the test if it never does. */
fun waitFor(what: String = "condition", done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
    assertTrue("timed out waiting for $what", done())
}

/** Starts MainActivity as the app does; [home] false is the first run, which shows the onboarding graph. */
fun startMain(intent: Intent? = null, home: Boolean = true): MainActivity {
    DataSave.firstOpen = home
    val start = intent ?: Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
    return Robolectric.buildActivity(MainActivity::class.java, start).setup().get()
}

private val MainActivity.host get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
val MainActivity.nav: NavController get() = host.navController

/** The destination fragment now shown, once the navigation has settled on [id]. */
fun MainActivity.screen(id: Int): Fragment {
    waitFor("destination ${resources.getResourceEntryName(id)}") {
        nav.currentDestination?.id == id && host.childFragmentManager.primaryNavigationFragment?.isResumed == true
    }
    return host.childFragmentManager.primaryNavigationFragment!!
}

/** The resumed child fragment of type [T] (a ViewPager page, a dialog or a sheet). */
inline fun <reified T : Fragment> Fragment.child(): T {
    waitFor(T::class.java.simpleName) { childFragmentManager.fragments.any { it is T && it.isResumed } }
    return childFragmentManager.fragments.first { it is T && it.isResumed } as T
}
