/*
 * Lays out MyDownloaded images, sizing each cell from the screen width and the item's ratio, then
 * loading the picture with Glide into a rounded image view. submitData replaces the whole list and
 * redraws it. Each row exposes two clicks: the whole cell goes to callback and the more icon goes
 * to callbackMore. The loading animation in a cell is hidden once Glide either delivers the image
 * or fails.
 */
package com.priberio.aiavatar.view.adapter

import android.annotation.SuppressLint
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
import com.priberio.aiavatar.data.model.MyDownloaded
import com.priberio.aiavatar.databinding.ItemImageViewBinding
import com.priberio.aiavatar.extensions.getDimenHeightRatio
import com.priberio.aiavatar.extensions.getDimenWidthRatio
import com.priberio.mytools.tools.DimensUtil
import com.priberio.mytools.tools.gone
import com.priberio.mytools.tools.setSingleClick
import com.priberio.mytools.tools.visible

class MyDownloadedAdapter : RecyclerView.Adapter<MyDownloadedAdapter.DownloadedViewHolder>() {
    private val listData = mutableListOf<MyDownloaded>()
    /**
     * Both callbacks stay null until they are set, and a click with no callback does nothing.
     */
    private var callback: ((MyDownloaded) -> Unit)? = null
    private var callbackMore: ((MyDownloaded) -> Unit)? = null

    fun setCallback(callback: ((MyDownloaded) -> Unit)?) {
        this.callback = callback
    }

    fun setCallbackMore(callbackMore: ((MyDownloaded) -> Unit)?) {
        this.callbackMore = callbackMore
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitData(listValue: List<MyDownloaded>) {
        listData.clear()
        listData.addAll(listValue)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadedViewHolder {
        return DownloadedViewHolder(
            ItemImageViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount() = listData.size

    override fun onBindViewHolder(holder: DownloadedViewHolder, position: Int) {
        listData.getOrNull(position)?.let { item ->
            holder.onBind(item)
        }
    }

    inner class DownloadedViewHolder(val binding: ItemImageViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: MyDownloaded) {
            // Starts from the screen width minus 40dp. For example, a 1080px screen where
            // dpToPx(40) gives 120 yields 960px.
            var width =
                DimensUtil.screenWidth(binding.root.context) - DimensUtil.dpToPx(40)
            // When the width ratio value is at most 1, the cell takes half that width (480px in
            // the example); otherwise it keeps the full width.
            if (item.ratio.getDimenWidthRatio() <= 1) width /= 2
            // The height is the width scaled by the height ratio value, so 480px with a value of
            // 1.5 gives a 720px cell, truncated to Int below.
            val height = width * (item.ratio.getDimenHeightRatio())

            binding.rootView.layoutParams = ConstraintLayout.LayoutParams(
                width, height.toInt()
            ).apply {
                // These margins are raw pixels, not dp.
                setMargins(10, 10, 10, 10)
            }
            binding.imvMore.visible()

            // The model is the item's base64 field behind a fixed text prefix, passed to Glide as
            // a string; corners are rounded by 16dp.
            Glide.with(binding.root.context)
                .load("icon:" + item.base64)
                .apply(RequestOptions().transform(RoundedCorners(DimensUtil.dpToPx(16))))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.animation.gone()
                        // Returning false lets Glide still update the target itself, for example
                        // with an error drawable, after the animation is hidden.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.animation.gone()
                        // Returning false leaves Glide to put the drawable into imvImage itself.
                        return false
                    }

                }).into(binding.imvImage)

            // Click listeners are set again on every bind, so a recycled holder always reports the
            // item it currently shows.
            binding.imvMore.setSingleClick {
                callbackMore?.invoke(item)
            }
            binding.rootView.setSingleClick {
                callback?.invoke(item)
            }
        }
    }
}
