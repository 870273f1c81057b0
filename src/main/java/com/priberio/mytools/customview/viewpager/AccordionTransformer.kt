/*
 * Squeezes pages horizontally as they leave the center; for example, position -0.25 gives scaleX
 * 0.75 pinned at the left edge.
 */
package com.priberio.mytools.customview.viewpager

import android.view.View

open class AccordionTransformer : BaseTransformer() {
    override fun onTransform(page: View, position: Float) {
        page.pivotX = if (position < 0) 0f else page.width.toFloat()
        page.scaleX = if (position < 0) 1f + position else 1f - position
    }
}
