/*
 * Clips a view's drawing to a rounded rectangle and can outline it with a border stroke. The owner
 * calls updateSize with the view size to build the path, then wraps each draw pass in round.
 * updateSize must run first, because round and the cornerRadius setter both read rectF.
 */
package com.priberio.mytools.customview.roundView

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.annotation.ColorInt

internal class CanvasRounder(
    cornerRadius: Float,
    @ColorInt cornerStrokeColor: Int = 0,
    cornerStrokeWidth: Float = 0f
) {
    private val path = Path()
    var cornerRadius: Float = cornerRadius
        set(value) {
            field = value
            resetPath()
        }
    private var strokePaint: Paint? = null
    private lateinit var rectF: RectF

    init {
        // The border paint exists only for a positive width, so the default width of 0 draws no
        // stroke.
        strokePaint = if (cornerStrokeWidth > 0f) {
            Paint().also {
                it.style = Paint.Style.STROKE
                it.isAntiAlias = true
                it.color = cornerStrokeColor
                it.strokeWidth = cornerStrokeWidth
            }
        } else {
            null
        }
    }

    fun round(canvas: Canvas, drawFunction: (Canvas) -> Unit) {
        // Restoring to this checkpoint keeps the clip from affecting drawing after this call.
        val checkpoint = canvas.save()
        canvas.clipPath(path)
        drawFunction(canvas)
        strokePaint?.let { canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, it) }
        canvas.restoreToCount(checkpoint)
    }

    fun updateSize(currentWidth: Int, currentHeight: Int) {
        rectF = RectF(0f, 0f, currentWidth.toFloat(), currentHeight.toFloat())
        resetPath()
    }

    private fun resetPath() {
        path.apply {
            reset()
            addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
            close()
        }
    }
}
