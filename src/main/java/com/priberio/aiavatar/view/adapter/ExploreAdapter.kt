/*
 * Two RecyclerView adapters show lists of avatar models and sit nested inside a sealed outer
 * adapter type. Each keeps its own copy of the list, which submitList replaces whole. Each binds
 * thumbnails with Glide and passes a tapped item to an optional preview callback. DiscoverAdapter
 * shows the thumbnail with its prompt, while DiscoverSortAdapter sizes each image to about half
 * the screen width plus a random extra height, giving rows of uneven height.
 */
package com.priberio.aiavatar.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.databinding.ItemDiscoverBinding
import com.priberio.aiavatar.databinding.ItemTrendingTopNewBinding
import com.priberio.mytools.tools.DimensUtil
import com.priberio.mytools.tools.setSingleClick
import kotlin.random.Random
import kotlin.random.nextInt

sealed class ExploreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class DiscoverAdapter : RecyclerView.Adapter<DiscoverAdapter.DiscoverViewHolder>() {

        /**
         * Changed only by submitList, which replaces the whole contents.
         */
        private val listData = mutableListOf<AvatarModel>()
        private var callbackPreview : ((AvatarModel) -> Unit)? = null

        fun setCallbackPreview(callbackPreview: ((AvatarModel) -> Unit)?) {
            this.callbackPreview = callbackPreview
        }

        /**
         * Copies the given items, so later edits to the caller's list don't show until the next
         * submit; notifyDataSetChanged then redraws every row.
         */
        fun submitList(newValue: List<AvatarModel>) {
            listData.clear()
            listData.addAll(newValue)
            notifyDataSetChanged()
        }

        inner class DiscoverViewHolder(val binding: ItemDiscoverBinding) : RecyclerView.ViewHolder(binding.root) {
            fun onBind(item: AvatarModel) {
                Glide.with(binding.root.context).load(item.imageThumb).into(binding.imageView)
                binding.txtPrompt.text = item.prompt

                // The listener captures this bind's item, so a recycled view reports the item it
                // was last bound to.
                binding.root.setSingleClick {
                    callbackPreview?.invoke(item)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoverViewHolder {
            return DiscoverViewHolder(ItemDiscoverBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int {
            return listData.size
        }

        override fun onBindViewHolder(holder: DiscoverViewHolder, position: Int) {
            // getOrNull skips binding if the position is past the end of the list.
            listData.getOrNull(position)?.let {
                holder.onBind(it)
            }
        }

    }

    class DiscoverSortAdapter : RecyclerView.Adapter<DiscoverSortAdapter.DiscoverViewHolder>() {

        private val listData = mutableListOf<AvatarModel>()
        private var callbackPreview : ((AvatarModel) -> Unit)? = null

        fun setCallbackPreview(callbackPreview: ((AvatarModel) -> Unit)?) {
            this.callbackPreview = callbackPreview
        }

        fun submitList(newValue: List<AvatarModel>) {
            listData.clear()
            listData.addAll(newValue)
            notifyDataSetChanged()
        }

        inner class DiscoverViewHolder(val binding: ItemTrendingTopNewBinding) : RecyclerView.ViewHolder(binding.root) {
            fun onBind(item: AvatarModel) {
                // Example: on a 1080px-wide screen where dpToPx(15) returns 45, width is 540 - 45
                // = 495px.
                val width = DimensUtil.screenWidth(binding.root.context)/2 - DimensUtil.dpToPx(15)
                // Adds 25 to 99 dp on top of the width; a new value is drawn on every bind, so an
                // item scrolled out and back can change height.
                val height = DimensUtil.dpToPx(Random.nextInt(25 until 100))+width
                binding.imageView.layoutParams = ViewGroup.LayoutParams(width, height)
                Glide.with(binding.root.context).load(item.imageThumb).apply(RequestOptions().transform(CenterCrop())).into(binding.imageView)
                binding.imageView.setCornerRadius(20f)

                binding.root.setSingleClick {
                    callbackPreview?.invoke(item)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoverViewHolder {
            return DiscoverViewHolder(ItemTrendingTopNewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int {
            return listData.size
        }

        override fun onBindViewHolder(holder: DiscoverViewHolder, position: Int) {
            listData.getOrNull(position)?.let {
                holder.onBind(it)
            }
        }

    }

}
