/*
 * A LinearLayoutManager, horizontal by default, and a LinearSnapHelper do the centring, and a
 * scroll listener reapplies the transformer whenever the list moves. scrollToPosition records a
 * target that onLayout centres once the list is idle; otherwise onLayout falls back to the item
 * nearest the centre.
 */
package com.priberio.mytools.inifinite

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Changes an item by its [position]: its distance from the list's centre in item sizes, 0 at the
 * centre and -1/1 one item before/after it.
 */
interface DiscreteScrollItemTransformer {
    fun transformItem(item: View, position: Float)
}

/**
 * A one-line list that always comes to rest with one item in its centre, and passes every item
 * through the item transformer after each scroll and layout.
 */
class DiscreteScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val snapHelper = LinearSnapHelper()
    private var itemTransformer: DiscreteScrollItemTransformer? = null

    init {
        layoutManager = linearLayoutManager
        // The snap helper brings the item nearest the centre into the centre when a fling or drag
        // ends.
        snapHelper.attachToRecyclerView(this)
        // RecyclerView also reports a scroll of 0 after each layout.
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                transformItems()
            }
        })
    }

    fun setOrientation(orientation: DSVOrientation) {
        // Changing the orientation requests a new layout, after which onLayout centres an item
        // again.
        linearLayoutManager.orientation =
            if (orientation == DSVOrientation.HORIZONTAL) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL
    }

    fun setItemTransformer(transformer: DiscreteScrollItemTransformer) {
        itemTransformer = transformer
        // The transformer is applied at once to the items already on screen, not only at the next
        // scroll.
        transformItems()
    }

    /** The position to bring to the centre at the next layout. */
    private var centrePosition = NO_POSITION

    override fun scrollToPosition(position: Int) {
        // Remembered so that onLayout centres this item rather than the one nearest the centre.
        centrePosition = position
        super.scrollToPosition(position)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // A layout puts the first shown item at the start; the snap helper only acts after a drag,
        // so the item scrolled to, or else the nearest one, is moved to the centre here.
        if (scrollState != SCROLL_STATE_IDLE) return
        val item = linearLayoutManager.findViewByPosition(centrePosition)
            ?: snapHelper.findSnapView(linearLayoutManager) ?: return
        // Cleared before the distance check, so a target is centred at most once.
        centrePosition = NO_POSITION
        val distance = snapHelper.calculateDistanceToFinalSnap(linearLayoutManager, item) ?: return
        // scrollBy fires onScrolled, which reapplies the transformer to the moved items.
        if (distance[0] != 0 || distance[1] != 0) scrollBy(distance[0], distance[1])
    }

    private fun transformItems() {
        val transformer = itemTransformer ?: return
        val horizontal = linearLayoutManager.orientation == LinearLayoutManager.HORIZONTAL
        val centre = (if (horizontal) width else height) / 2f
        for (i in 0 until childCount) {
            val item = getChildAt(i)
            val size = if (horizontal) item.width else item.height
            // An item that is not yet measured has size 0; skipping it avoids an infinite or NaN
            // position.
            if (size == 0) continue
            val itemCentre = if (horizontal) (item.left + item.right) / 2f else (item.top + item.bottom) / 2f
            // For example, a width of 1000 puts the centre at 500. An item from 650 to 950 has its
            // centre at 800 and a size of 300, so it gets (800 - 500) / 300 = 1.
            transformer.transformItem(item, (itemCentre - centre) / size)
        }
    }
}
