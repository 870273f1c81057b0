/*
 * Scales each item view equally in width and height by its distance from the centre; a Builder
 * sets the smallest scale, which defaults to 0.8.
 */
package com.priberio.mytools.inifinite

import android.view.View
import kotlin.math.abs
import kotlin.math.min

/**
 * Shrinks items linearly with their distance from the centre: full size at the centre, minScale
 * one item away and beyond.
 */
class ScaleTransformer private constructor(private val minScale: Float) : DiscreteScrollItemTransformer {

    override fun transformItem(item: View, position: Float) {
        // With minScale 0.8, position 0.5 gives 0.9, and position -2 is clamped to 1, giving 0.8.
        val scale = 1f - (1f - minScale) * min(abs(position), 1f)
        item.scaleX = scale
        item.scaleY = scale
    }

    class Builder {
        private var minScale = 0.8f

        fun setMinScale(scale: Float): Builder {
            minScale = scale
            return this
        }

        fun build() = ScaleTransformer(minScale)
    }
}
