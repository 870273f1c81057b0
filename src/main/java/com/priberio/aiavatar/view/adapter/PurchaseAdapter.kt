/*
 * Lists credit packs from the shared dataPurchase list and keeps a single selected pack,
 * identified by product id. The selection lives in ID_PURCHASE_SELECT, and binding highlights the
 * row whose id matches and records its position. A click stores the new id, highlights the row at
 * once, and rebinds the previously recorded row so it loses its highlight. It then passes the pack
 * to the callback.
 */
package com.priberio.aiavatar.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priberio.aiavatar.R
import com.priberio.aiavatar.data.DataSave
import com.priberio.aiavatar.data.PurchaseModel
import com.priberio.aiavatar.databinding.ItemCreditsBinding
import com.priberio.aiavatar.extensions.dataPurchase

@SuppressLint("NotifyDataSetChanged")
class PurchaseAdapter : RecyclerView.Adapter<PurchaseAdapter.PurchaseViewHolder>() {
    private var callback: ((PurchaseModel) -> Unit)? = null

    fun setCallback(callback: ((PurchaseModel) -> Unit)?) {
        this.callback = callback
    }
    /**
     * Selected product id, starting with the 45-credit pack. It is compared against each item's
     * idProduct on bind.
     */
    var ID_PURCHASE_SELECT = "com.aiavatr.artgenerator.aimaker.45credits"
    /**
     * Position of the selected row, or -1 before any matching row has been bound.
     */
    var oldLayoutPosition = -1

    inner class PurchaseViewHolder(val binding: ItemCreditsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: PurchaseModel) = binding.run {
            txtPrice.text = item.priceCredits
            // The string resource is used as a format pattern filled with countCredits; txtBonus
            // below does the same with countBonus.
            txtCountCredits.text =
                root.context.getString(R.string.count_credits).format(item.countCredits)
            txtBonus.text =
                root.context.getString(R.string.pro_bonus).format(item.countBonus)

            // The bonus image is shown only when the item has a resource id for it.
            imvBonus.visibility = if (item.bonusImage != null) View.VISIBLE else View.GONE
            item.bonusImage?.let {
                imvBonus.setImageResource(it)
            }
            container.isSelected = item.idProduct == ID_PURCHASE_SELECT
            if (item.idProduct == ID_PURCHASE_SELECT) {
                oldLayoutPosition = layoutPosition
            }

            // The first-purchase label depends on the fixed 45-credit id and
            // DataSave.firstPurchase, not on which row is selected.
            txtFirstBonus.visibility = if (!DataSave.firstPurchase && item.idProduct == "com.aiavatr.artgenerator.aimaker.45credits") View.VISIBLE else View.GONE
            root.setOnClickListener {
                ID_PURCHASE_SELECT = item.idProduct
                container.isSelected = true
                // Rebinding the old row makes its id fail the match, so its container is
                // deselected.
                notifyItemChanged(oldLayoutPosition)
                oldLayoutPosition = layoutPosition
                callback?.invoke(item)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseViewHolder {
        val binding = ItemCreditsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PurchaseViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The count is read straight from dataPurchase, so changes to that list reach the view
        // only after a notify call.
        return dataPurchase.size
    }

    override fun onBindViewHolder(holder: PurchaseViewHolder, position: Int) {
        dataPurchase.getOrNull(position)?.let {
            holder.onBind(it)
        }
    }
}
