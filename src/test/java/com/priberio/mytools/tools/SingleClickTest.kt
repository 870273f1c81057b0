/*
 * Checks setSingleClick: a second performClick right after the first is dropped, and once a second
 * of main looper time has passed a click counts again.
 */
package com.priberio.mytools.tools

import android.app.Application
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleClickTest {
    @Test
    fun secondTapInsideIntervalIsIgnored() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setSingleClick { clicks++ }

        view.performClick()
        view.performClick()
        assertEquals(1, clicks)

        // The first two taps happen at the same clock time; only this advance lets the third
        // through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        assertEquals(2, clicks)
    }
}
