/*
 * Lists subscription plans from the shared dataPurchaseSub list, showing each plan through image
 * resources and keeping a single selected plan. The selected product id starts at the weekly plan.
 * Binding marks both the container and the check icon of the matching row and records that row's
 * position. A click selects the tapped row, rebinds the previous one to clear it, and sends the
 * plan to the callback.
 */
package com.priberio.aiavatar.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priberio.aiavatar.data.model.PurchaseModelSub
import com.priberio.aiavatar.databinding.ItemPurchaseSubBinding
import com.priberio.aiavatar.extensions.dataPurchaseSub

@SuppressLint("NotifyDataSetChanged")
class PurchaseSubAdapter : RecyclerView.Adapter<PurchaseSubAdapter.PurchaseViewHolder>() {
    private var callback: ((PurchaseModelSub) -> Unit)? = null

    fun setCallback(callback: ((PurchaseModelSub) -> Unit)?) {
        this.callback = callback
    }
    var ID_PURCHASE_SELECT = "com.aiavatr.artgenerator.aimaker.weekly"
    var oldLayoutPosition = -1


    inner class PurchaseViewHolder(val binding: ItemPurchaseSubBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: PurchaseModelSub) = binding.run {

            // The price and content are drawable resource ids set as images, not text.
            txtPrice.setImageResource(item.priceId)
            txtCountCredits.setImageResource(item.content)
            imvBonus.setImageResource(item.icPopular)
            // The container and the check mark share one selection state, so both follow the same
            // id match.
            container.isSelected = item.idProduct == ID_PURCHASE_SELECT
            imCheck.isSelected = item.idProduct == ID_PURCHASE_SELECT
            if (item.idProduct == ID_PURCHASE_SELECT) {
                // Remembered so the next click knows which row to rebind.
                oldLayoutPosition = layoutPosition
            }

            root.setOnClickListener {
                ID_PURCHASE_SELECT = item.idProduct
                container.isSelected = true
                imCheck.isSelected = true
                // Rebinding the previous row clears both of its selected flags because its id no
                // longer matches.
                notifyItemChanged(oldLayoutPosition)
                oldLayoutPosition = layoutPosition
                callback?.invoke(item)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseViewHolder {
        val binding = ItemPurchaseSubBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PurchaseViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The row count comes directly from dataPurchaseSub; an empty list shows no rows.
        return dataPurchaseSub.size
    }

    override fun onBindViewHolder(holder: PurchaseViewHolder, position: Int) {
        dataPurchaseSub.getOrNull(position)?.let {
            holder.onBind(it)
        }
    }
}
