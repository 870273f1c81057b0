/*
 * An image view whose own content and child drawing are clipped to rounded corners, with a
 * matching outline for elevation. The radius comes from the corner_radius attribute, defaulting to
 * 0, and the CanvasRounder path and the outline provider are updated together at construction and
 * in setCornerRadius.
 */
package com.priberio.mytools.customview.roundView

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.priberio.mytools.R
import com.priberio.mytools.customview.roundView.RoundOutlineProvider.updateOutlineProvider

class RoundedCornerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val canvasRounder: CanvasRounder

    init {
        // declare attributes
        val attributeArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.RoundedCornersView,
            0,
            0
        )
        val cornerRadius = attributeArray.getDimension(
            R.styleable.RoundedCornersView_corner_radius,
            0f
        )
        attributeArray.recycle()

        canvasRounder = CanvasRounder(cornerRadius = cornerRadius)
        // Width and height are still 0 during construction, so the path is empty until
        // onSizeChanged supplies the real size.
        canvasRounder.updateSize(width, height)

        // The RoundOutlineProvider gives us Elevation
        updateOutlineProvider(cornerRadius = cornerRadius)
    }

    override fun onSizeChanged(currentWidth: Int, currentHeight: Int, oldWidth: Int, oldheight: Int) {
        super.onSizeChanged(currentWidth, currentHeight, oldWidth, oldheight)
        canvasRounder.updateSize(currentWidth, currentHeight)
    }

    override fun draw(canvas: Canvas) {
        // Both the view's own drawing and its child drawing go through the rounder, so each is
        // clipped.
        canvasRounder.round(canvas) { super.draw(it) }
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvasRounder.round(canvas) { super.dispatchDraw(it) }
    }

    fun setCornerRadius(cornerRadius: Float) {
        canvasRounder.cornerRadius = cornerRadius
        updateOutlineProvider(cornerRadius = cornerRadius)
        // Triggers a redraw so the new clip is used.
        invalidate()
    }
}
