/*
 * Supplies a view outline shaped as a rounded rectangle sized to the view's measured width and
 * height, installed on a view through the updateOutlineProvider extension.
 */
package com.priberio.mytools.customview.roundView

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

internal object RoundOutlineProvider {

    fun View.updateOutlineProvider(cornerRadius: Float) {
        // Each call replaces any previous provider with a new one.
        outlineProvider = RoundOutlineProvider(cornerRadius)
    }

    internal class RoundOutlineProvider(
        private val cornerRadius: Float,
    ) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(
                Rect(0, 0, view.measuredWidth, view.measuredHeight),
                cornerRadius,
            )
        }
    }

}
