/*
 * Lists inspiration prompts, each with a Glide-loaded thumbnail and its prompt text, and hands the
 * chosen AvatarModel to a single callback. submitList replaces the content and rebinds all rows.
 * The row count is exactly the list size, with no placeholders.
 */
package com.priberio.aiavatar.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.databinding.ItemInspirationPromptBinding
import com.priberio.mytools.tools.setSingleClick

class InspirationPromptAdapter : RecyclerView.Adapter<InspirationPromptAdapter.PromptViewHolder>() {
    /**
     * The callback is read at click time, so setting it after rows are bound still works.
     */
    private var callback : ((AvatarModel) -> Unit)? = null
    private val listData = mutableListOf<AvatarModel>()

    fun getCallback(): ((AvatarModel) -> Unit)? {
        return callback
    }

    fun setCallback(callback: ((AvatarModel) -> Unit)?) {
        this.callback = callback
    }

    inner class PromptViewHolder(val binding: ItemInspirationPromptBinding): RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: AvatarModel) {
            Glide.with(binding.root.context).load(item.imageThumb).into(binding.imageView)
            binding.imageView.setCornerRadius(16f)
            binding.txtPrompt.text = item.prompt
            // The try button and the whole row both fire the same callback with the same item, so
            // the receiver cannot tell which one was tapped.
            binding.btnTryPrompt.setSingleClick {
                callback?.invoke(item)
            }
            binding.rootView.setSingleClick {
                callback?.invoke(item)
            }
        }
    }

    /**
     * Clears and refills the list in place and then rebinds everything, so an empty list shows no
     * rows.
     */
    fun submitList(newValue: List<AvatarModel>){
        listData.clear()
        listData.addAll(newValue)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromptViewHolder {
        return PromptViewHolder(
            ItemInspirationPromptBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: PromptViewHolder, position: Int) {
        // getOrNull leaves the row unbound if the position is past the end of listData.
        listData.getOrNull(position)?.let { holder.onBind(it) }
    }
}
