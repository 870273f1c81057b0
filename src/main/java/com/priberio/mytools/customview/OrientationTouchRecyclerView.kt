/*
 * Decides interception on each move by comparing the drag's offset from the down point on both
 * axes. Other actions, and drags the manager can scroll, go to RecyclerView's own logic.
 */
package com.priberio.mytools.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A RecyclerView that takes over a drag only along the direction its layout manager scrolls, so a
 * horizontal list inside a vertical one leaves vertical drags to its parent and the other way round.
 */
class OrientationTouchRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                val manager = layoutManager ?: return false
                // For example, a touch down at (100,100) that moves to (130,110) gives 30 > 10, so
                // the drag counts as along X. A vertical-only list then returns false and leaves
                // the drag to its parent. Equal offsets count as vertical.
                val alongX = abs(e.x - downX) > abs(e.y - downY)
                val canScroll = if (alongX) manager.canScrollHorizontally() else manager.canScrollVertically()
                if (!canScroll) return false
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
