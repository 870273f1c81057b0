/*
 * Shows a list of EnginesModel rows with one selected entry, tracked by id in idEnginesModel
 * rather than by position. submitList replaces the rows and setData changes the selected id, and
 * each redraws every row. A row click updates the selection in place and reports the item through
 * the callback. oldPositionSelected links binding and clicking, so that only the previously
 * selected row is rebound when the choice moves.
 */
package com.priberio.aiavatar.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priberio.aiavatar.R
import com.priberio.aiavatar.data.model.EnginesModel
import com.priberio.aiavatar.databinding.ItemModelBinding
import com.priberio.mytools.tools.setSingleClick
import com.priberio.mytools.tools.visible

class ModelAdapter : RecyclerView.Adapter<ModelAdapter.ModelViewHolder>() {

    private var callback: ((EnginesModel) -> Unit)? = null

    fun setCallback(callback: ((EnginesModel) -> Unit)?) {
        this.callback = callback
    }

    private val listData = mutableListOf<EnginesModel>()
    /**
     * Every row whose id equals this value is drawn as selected, so rows that share an id are all
     * marked.
     */
    var idEnginesModel: String = ""
    /**
     * Stays -1 until a matching row has been bound or a row has been clicked.
     */
    private var oldPositionSelected = -1

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newValue: List<EnginesModel>) {
        listData.clear()
        listData.addAll(newValue)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(idEnginesModel: String) {
        this.idEnginesModel = idEnginesModel
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        return ModelViewHolder(
            ItemModelBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        listData.getOrNull(position)?.let { item ->
            holder.onBind(item)
        }
    }

    override fun getItemCount() = listData.size
    inner class ModelViewHolder(val binding: ItemModelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: EnginesModel) {
            item.iconPreview?.let { binding.imvModel.setImageResource(it) }
            binding.txtTitle.text = item.name
            binding.imvCheck.visibility = if (item.id == idEnginesModel) View.VISIBLE else View.GONE
            // Resource 0 clears the background, so a recycled holder does not keep the green
            // stroke of a row it showed before.
            binding.rootView.setBackgroundResource(
                if (item.id == idEnginesModel) R.drawable.bg_upload_image_stroke_green_64fec4
                else 0
            )
            // Only rows that match while being bound update this, which lets a later click find
            // the old selection.
            if(item.id == idEnginesModel){
                oldPositionSelected = layoutPosition
            }

            binding.rootView.setSingleClick {
                idEnginesModel = item.id
                binding.rootView.setBackgroundResource(R.drawable.bg_upload_image_stroke_green_64fec4)
                binding.imvCheck.visible()
                // Rebinding the old position makes onBind see an id that no longer matches, which
                // hides its check and clears its stroke. The clicked row itself is styled directly
                // above rather than rebound.
                notifyItemChanged(oldPositionSelected)
                oldPositionSelected = layoutPosition
                callback?.invoke(item)
            }
        }
    }
}
