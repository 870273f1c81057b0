/*
 * Shows a list of generated images. Each cell is sized from the screen width and from a height
 * ratio looked up from the ratio string passed in with the data. Glide loads each image with
 * rounded corners while a loading animation shows until the request succeeds or fails. submitData
 * must supply both the images and the ratio, because one ratio applies to every cell. Tapping a
 * cell reports its position to the detail callback.
 */
package com.priberio.aiavatar.view.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.priberio.aiavatar.data.enums.SizeRatio
import com.priberio.aiavatar.data.model.ImageDetail
import com.priberio.aiavatar.databinding.ItemImageViewBinding
import com.priberio.aiavatar.extensions.getDimenHeightRatio
import com.priberio.mytools.tools.DimensUtil
import com.priberio.mytools.tools.gone
import com.priberio.mytools.tools.visible

class HistoryDetailAdapter : RecyclerView.Adapter<HistoryDetailAdapter.HistoryViewHolder>() {
    private val listData: MutableList<ImageDetail> = mutableListOf()
    private var callbackDetail: ((position: Int) -> Unit)? = null

    fun setCallbackDetail(callbackDetail: ((position: Int) -> Unit)?) {
        this.callbackDetail = callbackDetail
    }
    /**
     * Used until the first submitData; every cell reads it in onBind, so all cells share one
     * ratio.
     */
    private var sizeRatio = SizeRatio.s2x3.titleSize

    /**
     * The new ratio replaces the old one for all cells, and the full rebind resizes cells already
     * on screen as well.
     */
    fun submitData(listValue: List<ImageDetail>, sizeRatio: String) {
        listData.clear()
        listData.addAll(listValue)
        this.sizeRatio = sizeRatio
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding = ItemImageViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        listData.getOrNull(position)?.let { holder.onBind(it) }
    }

    inner class HistoryViewHolder(val binding: ItemImageViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: ImageDetail) {
            // Two columns: half the screen width, height scaled by the chosen ratio
            val w =
                DimensUtil.screenWidth(binding.root.context) / 2
            val heightRatio = getDimenHeightRatio(sizeRatio)
            // For example, a 1080 px wide screen gives w = 540, and a height ratio of 1.5 gives
            // 810; toInt below truncates any fraction.
            val h = w * heightRatio
            // Fresh layout params on every bind replace whatever a recycled cell had; setMargins
            // takes raw pixels, while the corner radius below is converted from dp.
            binding.rootView.layoutParams = ConstraintLayout.LayoutParams(w, h.toInt()).apply {
                setMargins(10, 10, 20, 15)
            }

            // A recycled cell shows the loading animation again until its own image is in.
            binding.animation.visible()
            Glide.with(binding.root.context).load(item.filePath)
                .apply(RequestOptions().transform(RoundedCorners(DimensUtil.dpToPx(16))))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.animation.gone()
                        // Returning false lets Glide still deliver the failure to the target as
                        // usual; the listener only hides the animation.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.animation.gone()
                        // Returning false lets Glide set the drawable into imvImage itself.
                        return false
                    }
                }).into(binding.imvImage)

            binding.root.setOnClickListener {
                // The position is read when the tap happens rather than captured at bind time, so
                // it follows the current layout if the list has changed since.
                callbackDetail?.invoke(this.layoutPosition)
            }
        }
    }
}
