/*
 * Checks that InfiniteScrollAdapter.wrap reports Int.MAX_VALUE items, maps any position onto the
 * wrapped adapter's three by wrapping around, and that getMiddlePosition undoes getRealPosition.
 */
package com.priberio.mytools.inifinite

import android.app.Application
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfiniteScrollAdapterTest {
    @Test
    fun mapsPositionsOntoWrappedListAndBack() {
        val adapter = InfiniteScrollAdapter.wrap(ThreeItems())
        val start = adapter.getMiddlePosition(0)

        assertEquals(Int.MAX_VALUE, adapter.itemCount)
        assertEquals(0, adapter.getRealPosition(start))
        // start maps to item 0, so one step back wraps to the last item, 2, and four steps on give
        // 4 mod 3 = 1.
        assertEquals(2, adapter.getRealPosition(start - 1))
        assertEquals(1, adapter.getRealPosition(start + 4))
        assertEquals(start + 2, adapter.getMiddlePosition(adapter.getRealPosition(start + 2)))
    }

    /**
     * Only the count matters here; onCreateViewHolder throws, so the test must never lay out a
     * view.
     */
    private class ThreeItems : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = 3
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            throw UnsupportedOperationException()
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }
}
