/*
 * Makes a RecyclerView list appear endless by wrapping another adapter. Item count, view types and
 * binding are forwarded with every position folded back by modulo onto the wrapped list, and view
 * holders come from the wrapped adapter unchanged. The adapter keeps the RecyclerView it is
 * attached to. On attach, and after every change the wrapped adapter reports, it jumps to the
 * middle copy. wrap is the only way to build one.
 */
package com.priberio.mytools.inifinite

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows [wrapped]'s items over and over: it reports Int.MAX_VALUE positions while the wrapped list
 * has items, maps each onto position % size of the wrapped list, and starts scrolling at the first
 * item of a copy in the middle so the list can be scrolled either way without end.
 */
class InfiniteScrollAdapter<T : RecyclerView.ViewHolder> private constructor(
    private val wrapped: RecyclerView.Adapter<T>,
) : RecyclerView.Adapter<T>() {

    /**
     * Set only between attach and detach; while it is null, dataChanged just redraws without
     * scrolling.
     */
    private var recyclerView: RecyclerView? = null

    init {
        // Any change to the wrapped list shifts every copy, so each one redraws the whole list.
        wrapped.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = dataChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = dataChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = dataChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = dataChanged()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = dataChanged()
        })
    }

    /** The wrapped list's position shown at [position]. */
    fun getRealPosition(position: Int) = position % wrapped.itemCount

    /** The position of the wrapped list's item [realPosition] in the middle copy. */
    fun getMiddlePosition(realPosition: Int): Int {
        val size = wrapped.itemCount
        // Integer division rounds down to a whole number of copies. With 5 items, 2147483647 / 2 =
        // 1073741823, / 5 = 214748364, × 5 = 1073741820, so item 2 sits at 1073741822 and maps
        // back to 2.
        return Int.MAX_VALUE / 2 / size * size + realPosition
    }

    /** The list restarts at the wrapped list's first item. */
    private fun dataChanged() {
        notifyDataSetChanged()
        if (wrapped.itemCount > 0) recyclerView?.scrollToPosition(getMiddlePosition(0))
    }

    /**
     * An empty wrapped list reports 0, so the list has no positions to bind and binding never
     * reaches the modulo in getRealPosition.
     */
    override fun getItemCount() = if (wrapped.itemCount == 0) 0 else Int.MAX_VALUE

    override fun getItemViewType(position: Int) = wrapped.getItemViewType(getRealPosition(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T = wrapped.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: T, position: Int) {
        wrapped.onBindViewHolder(holder, getRealPosition(position))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        if (wrapped.itemCount > 0) recyclerView.scrollToPosition(getMiddlePosition(0))
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    companion object {
        @JvmStatic
        fun <T : RecyclerView.ViewHolder> wrap(adapter: RecyclerView.Adapter<T>) = InfiniteScrollAdapter(adapter)
    }
}
