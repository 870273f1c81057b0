/*
 * Lists previously used prompts: each row shows the prompt text, and tapping the text hands the
 * prompt to callback while tapping the delete icon hands it to callbackDelete. submitList replaces
 * the whole list and rebinds every row. A delete tap does not remove the row here, so the caller
 * has to submit an updated list for it to disappear.
 */
package com.priberio.aiavatar.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.priberio.aiavatar.data.model.HistoryPrompt
import com.priberio.aiavatar.databinding.ItemPromptHistoryBinding
import com.priberio.mytools.tools.setSingleClick

class HistoryPromptAdapter : RecyclerView.Adapter<HistoryPromptAdapter.PromptViewHolder>() {

    private val listData: MutableList<HistoryPrompt> = mutableListOf()

    /**
     * While either callback is null, taps on the matching view do nothing.
     */
    private var callback: ((HistoryPrompt) -> Unit)? = null
    private var callbackDelete: ((HistoryPrompt) -> Unit)? = null

    fun setCallback(callback: ((HistoryPrompt) -> Unit)?) {
        this.callback = callback
    }

    fun setCallbackDelete(callbackDelete: ((HistoryPrompt) -> Unit)?) {
        this.callbackDelete = callbackDelete
    }

    fun submitList(newValue: List<HistoryPrompt>) {
        listData.clear()
        listData.addAll(newValue)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromptViewHolder {
        val binding = ItemPromptHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PromptViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: PromptViewHolder, position: Int) {
        listData.getOrNull(position)?.let { holder.onBind(it) }
    }

    inner class PromptViewHolder(val binding: ItemPromptHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both click handlers capture the item bound here, so a tap reports the prompt shown at
         * the last bind.
         */
        fun onBind(item: HistoryPrompt) {
            binding.txtContent.text = item.prompt
            binding.txtContent.setSingleClick {
                callback?.invoke(item)
            }

            binding.imvDelete.setSingleClick {
                callbackDelete?.invoke(item)
            }
        }
    }
}
