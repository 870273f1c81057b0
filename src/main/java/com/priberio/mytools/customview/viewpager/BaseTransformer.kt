/*
 * Forwards every transformPage call unchanged, so subclasses implement only onTransform.
 * ViewPager2 calls it for each attached page as the pager scrolls.
 */
package com.priberio.mytools.customview.viewpager

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * A ViewPager2 page transformer that hands each page and its position (0 for the current page,
 * -1/1 for its neighbours) to [onTransform].
 */
abstract class BaseTransformer : ViewPager2.PageTransformer {
    protected abstract fun onTransform(page: View, position: Float)

    override fun transformPage(page: View, position: Float) {
        onTransform(page, position)
    }
}
