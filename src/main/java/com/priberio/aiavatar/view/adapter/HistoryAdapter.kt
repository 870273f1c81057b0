/*
 * Lists history entries, each with its prompt, a delete button and a horizontal nested list of its
 * images. A tap in the nested list comes back through callback as the entry plus the tapped
 * position, and the delete button passes the entry to callbackDelete.
 */
package com.priberio.aiavatar.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priberio.aiavatar.data.enums.SizeRatio
import com.priberio.aiavatar.data.model.HistoryModel
import com.priberio.aiavatar.databinding.ItemHistoryBinding

class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    private val listData = mutableListOf<HistoryModel>()
    /**
     * Both callbacks are read at click time, so they can be set after rows are bound.
     */
    var callback : ((HistoryModel, Int) -> Unit)? = null
    var callbackDelete : ((HistoryModel) -> Unit)? = null

    fun submitList(newValue: List<HistoryModel>) {
        listData.clear()
        listData.addAll(newValue)
        notifyDataSetChanged()
    }

    inner class HistoryViewHolder(val binding: ItemHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: HistoryModel) {
            binding.txtPrompt.text = item.prompt

            // A fresh nested adapter and layout manager are made on every bind, so a recycled row
            // doesn't keep the previous entry's images.
            val adapter = HistoryDetailAdapter().also {
                it.setCallbackDetail { position ->
                    callback?.invoke(item, position)
                }
            }
            binding.rcvHistory.adapter = adapter
            binding.rcvHistory.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            // An entry with no ratio falls back to the 1x1 size title.
            adapter.submitData(item.listImage, item.ratio ?: SizeRatio.s1x1.titleSize)

            binding.imvDelete.setOnClickListener {
                callbackDelete?.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        listData.getOrNull(position)?.let {
            holder.onBind(it)
        }
    }

}
