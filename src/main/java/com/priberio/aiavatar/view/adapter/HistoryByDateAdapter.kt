/*
 * Shows history grouped by date: each row shows a date and a nested list of that date's entries,
 * built by a fresh HistoryAdapter every time the row is bound. Clicks and delete requests from the
 * nested list are forwarded to the callbacks set on this outer adapter, so callers register them
 * only here. submitList replaces every group and rebinds all rows. A toggle button on each row
 * collapses or expands its nested list and logs an analytics event for the chosen direction.
 */
package com.priberio.aiavatar.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.priberio.aiavatar.data.model.HistoryAiByDate
import com.priberio.aiavatar.data.model.HistoryModel
import com.priberio.aiavatar.databinding.ItemHistoryDateBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.extensions.showDateCreate
import com.priberio.mytools.customview.decoration.SpaceItemDecorator
import com.priberio.mytools.customview.layoutmanager.ScrollLinearLayoutManager
import com.priberio.mytools.tools.setSingleClick

class HistoryByDateAdapter : RecyclerView.Adapter<HistoryByDateAdapter.HistoryViewHolder>() {
    /**
     * Replaced as a whole by submitList; adapter positions index straight into it.
     */
    private val listData: MutableList<HistoryAiByDate> = mutableListOf()

    /**
     * Read when a nested click happens, not when the row is bound, so a callback set after binding
     * still applies; while null, clicks are dropped.
     */
    private var callback: ((HistoryModel, position: Int) -> Unit)? = null
    private var callbackDelete: ((HistoryModel) -> Unit)? = null

    fun setCallback(callback: ((HistoryModel, position: Int) -> Unit)?) {
        this.callback = callback
    }

    fun setCallbackDelete(callbackDelete: ((HistoryModel) -> Unit)?) {
        this.callbackDelete = callbackDelete
    }

    /**
     * Rebinding every row also rebuilds every nested adapter and layout manager.
     */
    fun submitList(newValue: List<HistoryAiByDate>) {
        listData.clear()
        listData.addAll(newValue)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding = ItemHistoryDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        // getOrNull leaves the holder unbound instead of throwing if the position is past the end
        // of the list.
        listData.getOrNull(position)?.let { holder.onBind(it) }
    }

    inner class HistoryViewHolder(val binding: ItemHistoryDateBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: HistoryAiByDate) {
            binding.txtCreateDate.showDateCreate(binding.root.context, item.date)
            // A recycled row starts expanded, whatever the date it showed before.
            binding.imvMore.isSelected = false
            binding.rcvHistory.visibility = View.VISIBLE

            // A new nested adapter per bind keeps no items or state from the date this view holder
            // showed before; the position it reports is passed on unchanged.
            HistoryAdapter().apply {
                callbackDelete = {
                    this@HistoryByDateAdapter.callbackDelete?.invoke(it)
                }
                callback = { history, position ->
                    this@HistoryByDateAdapter.callback?.invoke(history, position)
                }
                submitList(item.listData)

                val manager = ScrollLinearLayoutManager(binding.root.context)
                binding.rcvHistory.adapter = this
                binding.rcvHistory.layoutManager = manager
                // A rebound view holder keeps its decorations, so without this check the spacing
                // would stack up again on every recycle.
                if (binding.rcvHistory.itemDecorationCount == 0) {
                    binding.rcvHistory.addItemDecoration(SpaceItemDecorator(0, 10, 10, 10))
                }
            }



            // Toggles the visibility of this date's history list
            binding.imvMore.setSingleClick {
                // Selected means collapsed: the first tap on a freshly bound row sets it to true,
                // hides the list and logs the less-view event; a second tap reverses both.
                binding.imvMore.isSelected = !binding.imvMore.isSelected
                binding.rcvHistory.visibility =
                    if (binding.imvMore.isSelected) View.GONE else View.VISIBLE

                if (binding.rcvHistory.visibility == View.GONE) {
                    FirebaseAnalytics.setParamsEvent("CLICK_HISTORY_AI_LESS_VIEW")
                } else {
                    FirebaseAnalytics.setParamsEvent("CLICK_HISTORY_AI_MORE_VIEW")
                }
            }
        }
    }
}
