/*
 * Shows the languages returned by listDataLanguage, marks the one whose code matches
 * DataSave.language, and reports the tapped row through onCallback. The list is fetched again for
 * every count and bind, so the rows follow whatever it returns at that moment.
 */
package com.priberio.aiavatar.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priberio.aiavatar.data.DataSave
import com.priberio.aiavatar.data.model.Language
import com.priberio.aiavatar.databinding.ItemLanguageBinding
import com.priberio.aiavatar.extensions.listDataLanguage
import com.priberio.mytools.tools.setSingleClick

class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {
    private var onCallback : ((Language) -> Unit)? = null


    fun getOnCallback(): ((Language) -> Unit)? {
        return onCallback
    }

    fun setOnCallback(onCallback: ((Language) -> Unit)?) {
        this.onCallback = onCallback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemLanguageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        listDataLanguage().getOrNull(position)?.let {
            holder.onBind(it)
        }
    }

    override fun getItemCount(): Int {
        return listDataLanguage().size
    }

    inner class ViewHolder(val binding: ItemLanguageBinding): RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: Language) {
            binding.tvName.text = item.name
            // The radio is disabled so that only the row click reacts, and its selected state is
            // for display only.
            binding.btnRadio.isEnabled = false
            // The mark is decided at bind time. The adapter neither writes DataSave nor refreshes
            // its rows, so a new choice shows only after the caller stores it and rebinds.
            binding.btnRadio.isSelected = item.code == DataSave.language
            binding.root.setSingleClick {
                onCallback?.invoke(item)
            }
        }
    }
}
