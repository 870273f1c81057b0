/*
 * Checks which screen the launcher path leads to on the first start and on a later one.
 */
package com.priberio.aiavatar

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.priberio.aiavatar.view.main.MainActivity
import com.priberio.aiavatar.view.main.ViewPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun launch(): MainActivity {
        val splash = Robolectric.buildActivity(ViewPlayActivity::class.java).setup().get()
        // Three seconds of looper time let the splash start its next activity, which must be
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun launcherShowsPreviewOnFirstRunAndHomeAfter() {
        assertEquals(R.id.previewArtwork, launch().destination())
        // The second launch runs in the same test, so it sees whatever the first one left saved;
        // the two asserts depend on this order.
        assertEquals(R.id.homeScreen, launch().destination())
    }
}
