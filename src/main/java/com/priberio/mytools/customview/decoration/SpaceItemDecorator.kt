/*
 * Gives every item the same fixed offsets, at the list's edges too. In a vertical list,
 * neighbouring items therefore sit top plus bottom apart: a top and bottom of 8 give 16 px.
 */
package com.priberio.mytools.customview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the same space, in px, around every item: [left], [top], [right], [bottom].
 */
class SpaceItemDecorator(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, top, right, bottom)
    }
}
