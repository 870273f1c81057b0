/*
 * Lists aspect-ratio choices, each row showing an icon, a title and a width-by-height text, and
 * outlines the row whose titleSize equals the current avatar model's ratio. submitList and setData
 * each replace their own state and redraw every row, so the call order does not matter. A tapped
 * row hands its SizeRatioDetail to the callback set through setCallbackRatio. The adapter never
 * changes avatarModel itself, so the outline moves only when the caller passes in a new model.
 */
package com.priberio.aiavatar.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priberio.aiavatar.R
import com.priberio.aiavatar.data.enums.SizeRatioDetail
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.databinding.ItemAspectRatioBinding
import com.priberio.mytools.tools.setSingleClick

class RatioAdapter : RecyclerView.Adapter<RatioAdapter.RatioViewHolder>() {
    private val listData = mutableListOf<SizeRatioDetail>()
    /**
     * Read only while binding; when it is null, the outline check in onBind compares titleSize
     * against null.
     */
    private var avatarModel: AvatarModel? = null
    private var callbackRatio: ((sizeRatio: SizeRatioDetail) -> Unit)? = null

    fun setCallbackRatio(callbackRatio: ((sizeRatio: SizeRatioDetail) -> Unit)?) {
        this.callbackRatio = callbackRatio
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newValue: List<SizeRatioDetail>) {
        listData.clear()
        listData.addAll(newValue)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(avatarModel: AvatarModel?) {
        this.avatarModel = avatarModel
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatioViewHolder {
        return RatioViewHolder(
            ItemAspectRatioBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int = listData.size

    override fun onBindViewHolder(holder: RatioViewHolder, position: Int) {
        // If position is outside listData, getOrNull skips binding instead of throwing, and the
        // row keeps whatever content it last showed.
        listData.getOrNull(position)?.let { holder.onBind(it) }
    }


    inner class RatioViewHolder(val binding: ItemAspectRatioBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(sizeRatio: SizeRatioDetail) {
            binding.apply {
                imvRatio.setImageResource(sizeRatio.icon)
                txtTitle.text = sizeRatio.titleSize
                // The width and height fill the format resource's placeholders in that order.
                txtSize.text = String.format(
                    root.context.getString(R.string.wight_and_height),
                    sizeRatio.width,
                    sizeRatio.height
                )
                when (sizeRatio.titleSize) {
                    avatarModel?.ratio -> rootView.setBackgroundResource(R.drawable.bg_upload_image_stroke_green_64fec4)
                    else -> rootView.setBackgroundResource(R.drawable.bg_r10_color_purple_1d1c2e)
                }
                // The listener is set again on every bind so that it captures this row's current
                // item; with no callback set, a tap does nothing.
                rootView.setSingleClick {
                    callbackRatio?.invoke(sizeRatio)
                }
            }
        }
    }

}
