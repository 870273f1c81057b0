/*
 * Shows a read-only list of RecommendModel rows, and each row sets two image views from the
 * model's content and icon resources. submitList replaces the whole list and redraws every row.
 * Rows have no click handling and no selection state.
 */
package com.priberio.aiavatar.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priberio.aiavatar.data.model.RecommendModel
import com.priberio.aiavatar.databinding.ItemRecommedPreviewBinding

class RecommendAdapter : RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder>() {
    private val listData = mutableListOf<RecommendModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newValue: List<RecommendModel>) {
        listData.clear()
        listData.addAll(newValue)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        return RecommendViewHolder(
            ItemRecommedPreviewBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int = listData.size

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        // A position past the end of listData binds nothing instead of throwing.
        listData.getOrNull(position)?.let { holder.onBind(it) }
    }


    inner class RecommendViewHolder(val binding: ItemRecommedPreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: RecommendModel) {
            binding.apply {
                // content is passed as a drawable resource id, so it has to refer to an image.
                txtTitle.setImageResource(item.content)
                imvIcon.setImageResource(item.icon)
            }
        }
    }
}
