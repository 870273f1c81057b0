/*
 * Checks isAdjacentTo on a 10 by 10 square: rects sharing part of its right or bottom edge count,
 * while one on the line x = 10 but far below, or one touching only the corner (10, 10), does not.
 */
package com.priberio.mytools.spanlayout

import android.app.Application
import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RectExtensionsTest {
    @Test
    fun adjacentOnlyWhenAnEdgeIsShared() {
        val square = Rect(0, 0, 10, 10)
        assertEquals(
            listOf(true, true, false, false),
            listOf(Rect(10, 5, 20, 15), Rect(-5, 10, 5, 20), Rect(10, 50, 20, 60), Rect(10, 10, 20, 20)).map { square.isAdjacentTo(it) }
        )
    }
}
