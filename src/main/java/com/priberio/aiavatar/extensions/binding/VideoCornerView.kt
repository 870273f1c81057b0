/*
 * A media3 PlayerView that draws through a CanvasRounder so its content takes a configurable
 * corner radius. The radius comes from the RoundedCornersView styleable and is also applied to the
 * view outline. onSizeChanged keeps the rounder's size current. draw and dispatchDraw both hand
 * the canvas to the rounder, which calls back into the superclass.
 */
package com.priberio.aiavatar.extensions.binding

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.media3.ui.PlayerView
import com.priberio.mytools.R
import com.priberio.mytools.customview.roundView.CanvasRounder
import com.priberio.mytools.customview.roundView.RoundOutlineProvider

class VideoCornerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr) {

    private val canvasRounder: CanvasRounder

    init {
        // Load attributes
        val attributes =
            context.obtainStyledAttributes(
                attrs, R.styleable.RoundedCornersView, 0, 0
            )

        // Defaults to 0f when the attribute is absent.
        val cornerRadius = attributes.getDimension(R.styleable.RoundedCornersView_corner_radius, 0f)

        // The TypedArray is recycled once the only value needed has been read.
        attributes.recycle()

        canvasRounder = CanvasRounder(cornerRadius)
        // The view has not been laid out yet, so width and height are 0 here; the real size
        // arrives through onSizeChanged.
        canvasRounder.updateSize(width, height)
        with(RoundOutlineProvider) { updateOutlineProvider(cornerRadius) }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldheight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldheight)
        canvasRounder.updateSize(width, height)
    }

    override fun draw(canvas: Canvas) {
        // Both this and dispatchDraw are wrapped, so the view's own drawing and its children pass
        // through the rounder.
        canvasRounder.round(
            canvas
        ) { canvas ->
            super@VideoCornerView.draw(
                canvas
            )
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvasRounder.round(
            canvas
        ) { canvas ->
            super@VideoCornerView.dispatchDraw(
                canvas
            )
        }
    }

    fun setCornerRadius(cornerRadius: Float) {
        canvasRounder.cornerRadius = cornerRadius
        with(RoundOutlineProvider) { updateOutlineProvider(cornerRadius) }
        // Redraws so the new radius takes effect right away.
        invalidate()
    }
}
