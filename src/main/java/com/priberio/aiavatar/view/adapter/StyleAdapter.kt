/*
 * Shows a list of styles, highlights the one whose id matches selectedStyleId, and forwards taps
 * to the callback. The inner view holders share the adapter's selectedStyleId and
 * oldPositionSelected. Binding records the selected row's position. A tap highlights its own row,
 * asks the previously selected row to rebind so that it drops its highlight, and then records
 * itself as the new selection. submitList and setData redraw every row.
 */
package com.priberio.aiavatar.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priberio.aiavatar.R
import com.priberio.aiavatar.data.model.StyleModel
import com.priberio.aiavatar.databinding.ItemStyleBinding
import com.priberio.mytools.tools.setSingleClick

class StyleAdapter : RecyclerView.Adapter<StyleAdapter.StyleViewHolder>() {
    private var callback: ((StyleModel) -> Unit)? = null

    fun setCallback(callback: ((StyleModel) -> Unit)?) {
        this.callback = callback
    }
    private val listData = mutableListOf<StyleModel>()
    /**
     * Compared with each item's id while binding; an id that matches no item leaves every row
     * unhighlighted.
     */
    private var selectedStyleId: String? = null
    private val currentId: String = "enhance"
    /**
     * Stays -1 until a matching row binds or a row is tapped.
     */
    private var oldPositionSelected = -1

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newValue: List<StyleModel>) {
        listData.clear()
        listData.addAll(newValue)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(selectedStyleId: String?) {
        this.selectedStyleId = selectedStyleId
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        return StyleViewHolder(
            ItemStyleBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int = listData.size

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        listData.getOrNull(position)?.let { holder.onBind(it) }
    }


    inner class StyleViewHolder(val binding: ItemStyleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: StyleModel) {
            binding.apply {
                imvStyle.setImageResource(item.iconPreview)
                txtTitleStyle.text = item.title
                imvStyle.apply {
                    // Resource 0 clears the background, which removes a highlight left on a
                    // recycled view.
                    setBackgroundResource(if (item.id == selectedStyleId) R.drawable.ic_bg_style else 0)
                }
                if (item.id == selectedStyleId) {
                    // Recording the position here lets a later tap find the row to un-highlight,
                    // even when the selection came from setData rather than from a tap.
                    oldPositionSelected = layoutPosition
                }
                txtTitleStyle.isSelected = item.id == selectedStyleId
                root.setSingleClick {
                    // selectedStyleId must change before notifyItemChanged. Otherwise the old row
                    // rebinds, still matches, and keeps its highlight. This row is styled directly
                    // rather than rebound.
                    selectedStyleId = item.id
                    imvStyle.setBackgroundResource(R.drawable.ic_bg_style)
                    txtTitleStyle.isSelected = true
                    // Example: row 2 is selected and the user taps row 5. Row 5 is styled just
                    // above, row 2 rebinds and no longer matches, and then oldPositionSelected
                    // becomes 5.
                    notifyItemChanged(oldPositionSelected)
                    oldPositionSelected = layoutPosition
                    // The callback runs after the adapter state is updated, so the new selection
                    // is already applied when it runs.
                    callback?.invoke(item)
                }
            }
        }
    }
}
