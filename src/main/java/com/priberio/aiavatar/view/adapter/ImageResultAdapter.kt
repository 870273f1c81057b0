/*
 * Shows image results in a RecyclerView. Each row loads the item's base64 field through Glide and
 * hides a Lottie loading view once that load ends, whether it succeeds or fails. While the list is
 * empty, the adapter reports sizeAdapter rows that are never bound, so they act as placeholders. A
 * selection mode, switched by setShowSelected, shows a selector on each row. Tapping the selector
 * changes the item in listData and reports all selected items through onItemSelected, while
 * tapping the row itself goes to callbackItem. Both callbacks are read at click time, so they can
 * be set before or after binding.
 */
package com.priberio.aiavatar.view.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.priberio.aiavatar.data.model.DataResponse
import com.priberio.aiavatar.databinding.ItemImageResultBinding
import com.priberio.mytools.tools.DimensUtil
import com.priberio.mytools.tools.gone
import com.priberio.mytools.tools.setSingleClick

/**
 * sizeAdapter is the number of placeholder rows and is used only while listData is empty.
 */
class ImageResultAdapter(private val sizeAdapter: Int): RecyclerView.Adapter<ImageResultAdapter.ImageViewHolder>() {
    var listData = mutableListOf<DataResponse>()
    private var callbackItem : ((DataResponse) -> Unit)? = null
    private var onItemSelected : ((List<DataResponse>) -> Unit)? = null
    /**
     * Each holder reads this in onBind to decide whether the selector shows, so a change takes
     * effect only when rows are bound again.
     */
    private var isShowSelected : Boolean = false

    fun isShowSelected(): Boolean = isShowSelected


    fun setShowSelected() {
        isShowSelected = !isShowSelected
        // Leaving selection mode clears every selection
        if (!isShowSelected) {
            listData.forEach {
                it.isSelected = false
            }
            // Because every item was just deselected, this always reports an empty list.
            onItemSelected?.invoke(listData.filter { it.isSelected })
        }
        // Rebinds every row so that selector visibility and cleared flags appear at once.
        notifyDataSetChanged()
    }

    fun getOnItemSelected(): ((List<DataResponse>) -> Unit)? {
        return onItemSelected
    }

    fun setOnItemSelected(onItemSelected: ((List<DataResponse>) -> Unit)?) {
        this.onItemSelected = onItemSelected
    }

    fun getCallbackItem(): ((DataResponse) -> Unit)? {
        return callbackItem
    }

    fun setCallbackItem(callbackItem: ((DataResponse) -> Unit)?) {
        this.callbackItem = callbackItem
    }

    /**
     * Replaces the whole content and rebinds every row, and an empty newValue brings the
     * sizeAdapter placeholder rows back.
     */
    fun submitList(newValue:List<DataResponse>) {
        listData.clear()
        listData.addAll(newValue)
        notifyDataSetChanged()
    }

    inner class ImageViewHolder(val binding: ItemImageResultBinding): RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: DataResponse) {
            binding.imvAi.setCornerRadius(16f)
            Glide.with(binding.root.context)
                .load("icon:${item.base64}")
                .apply(
                    RequestOptions()
                        .transform(RoundedCorners(DimensUtil.dpToPx(16)))
                )
                .listener(object : RequestListener<Drawable> {
                    // Both outcomes stop and hide the loading animation, and returning false lets
                    // Glide put the result into imvAi as it normally would.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imvLottie.pauseAnimation()
                        binding.imvLottie.gone()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imvLottie.pauseAnimation()
                        binding.imvLottie.gone()
                        return false
                    }

                })
                .into(binding.imvAi)

            // Visibility follows the adapter-wide mode, while the selected look comes from the
            // item's own flag, so a recycled view gets both right for its new item.
            binding.imvSelected.visibility = if (isShowSelected) View.VISIBLE else View.GONE
            binding.imvSelected.isSelected = item.isSelected
            binding.imvSelected.setSingleClick{
                // This changes the object held in listData, so the flag survives scrolling and the
                // filter below sees it; for example, with A and B selected, tapping C reports [A,
                // B, C].
                item.isSelected = !item.isSelected
                binding.imvSelected.isSelected = item.isSelected
                onItemSelected?.invoke(listData.filter { it.isSelected })
            }

            binding.root.setSingleClick {
                callbackItem?.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            ItemImageResultBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // For example, sizeAdapter 6 with no data gives 6 rows, and once 2 items arrive it gives
        // 2.
        return if (listData.size == 0) sizeAdapter else listData.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // getOrNull returns null for placeholder positions beyond the data, so those rows keep
        // their inflated layout untouched.
        listData.getOrNull(position)?.let {
            holder.onBind(it)
        }
    }
}
