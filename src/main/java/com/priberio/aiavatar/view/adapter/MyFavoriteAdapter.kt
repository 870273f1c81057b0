/*
 * Shows favorite images in a grid-like list, sizing each cell from the item's ratio and loading
 * its picture with Glide. submitData replaces the whole list and redraws every row, and
 * onBindViewHolder passes the item at a position to the holder. The holder sets the cell size,
 * starts the image load, and wires three click callbacks. The callbacks are read when a click
 * happens, so they can be set before or after data arrives, and a null callback makes that click
 * do nothing.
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
import com.priberio.aiavatar.data.model.MyFavorite
import com.priberio.aiavatar.databinding.ItemImageViewBinding
import com.priberio.aiavatar.extensions.getDimenHeightRatio
import com.priberio.aiavatar.extensions.getDimenWidthRatio
import com.priberio.mytools.tools.DimensUtil
import com.priberio.mytools.tools.gone
import com.priberio.mytools.tools.setSingleClick
import com.priberio.mytools.tools.visible

class MyFavoriteAdapter: RecyclerView.Adapter<MyFavoriteAdapter.FavoriteViewHolder>() {

    /**
     * Owned by the adapter; submitData copies the elements in, so later edits to the caller's list
     * show only after another submit.
     */
    private val listData = mutableListOf<MyFavorite>()
    var callback: ((MyFavorite) -> Unit)? = null
    var callbackMore: ((MyFavorite) -> Unit)? = null
    var callbackFavorite: ((MyFavorite) -> Unit)? = null

    /**
     * Clears first, so an empty list leaves zero rows. The full notify is needed because the whole
     * content may differ from before.
     */
    fun submitData(listValue: List<MyFavorite>) {
        listData.clear()
        listData.addAll(listValue)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        val binding = ItemImageViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavoriteViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        // getOrNull skips a position past the end instead of throwing.
        listData.getOrNull(position)?.let {
            holder.onBind(it)
        }
    }

    inner class FavoriteViewHolder(val binding: ItemImageViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: MyFavorite) {
            val margin = 10
            val emptyInDp = 40
            // Available width in pixels is the screen width minus 40dp converted to pixels.
            val width = DimensUtil.screenWidth(binding.root.context) - DimensUtil.dpToPx(emptyInDp)
            // Narrow or square images take half the available width
            var scaledWidth = width / 2
            // Example: with width 1000px and a width ratio of 2, the cell takes all 1000px. With a
            // width ratio of 1 or less, it stays at 500px.
            if (item.ratio.getDimenWidthRatio() > 1) {
                scaledWidth = width
            }
            // Height follows the chosen width, for example 1000 × 0.5 = 500. The Float result is
            // truncated by toInt.
            val scaledHeight = (scaledWidth * item.ratio.getDimenHeightRatio())
            // New params are set on every bind because recycled holders keep the previous item's
            // size. The margins are raw pixels, not dp.
            binding.rootView.layoutParams = ConstraintLayout.LayoutParams(scaledWidth, scaledHeight.toInt()).apply {
                setMargins(margin, margin, margin, margin)
            }

            // Reset on every bind so a recycled view always shows both icons.
            binding.imvHeart.visible()
            binding.imvMore.visible()

            // Both listener methods hide the loading animation, whether the load fails or
            // succeeds. Returning false lets Glide still put the image or the error result into
            // imvImage.
            Glide.with(binding.root.context)
                .load("icon:${item.base64}")
                .apply(RequestOptions().transform(RoundedCorners(DimensUtil.dpToPx(16))))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.animation.gone()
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
                        return false
                    }

                }).into(binding.imvImage)


            // Listeners are replaced on every bind so each one captures the item now shown, not
            // the item from a recycled row.
            binding.imvMore.setSingleClick {
                callbackMore?.invoke(item)
            }
            binding.imvHeart.setSingleClick {
                callbackFavorite?.invoke(item)
            }
            binding.root.setSingleClick {
                callback?.invoke(item)
            }
        }
    }
}
