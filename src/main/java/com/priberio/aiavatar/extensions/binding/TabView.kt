/*
 * Inflates a tab item layout into itself and lets callers set its icon and title from resources.
 * Selection is mirrored onto the icon view and decides which pair of colors the title receives.
 * Every constructor inflates the binding before returning, so all setters can rely on it.
 */
package com.priberio.aiavatar.extensions.binding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.priberio.aiavatar.R
import com.priberio.aiavatar.databinding.TabItemBinding
import com.priberio.mytools.tools.invisible
import com.priberio.mytools.tools.visible

class TabView : ConstraintLayout {

    /**
     * Assigned in each constructor right after the super call, so it is initialized before any
     * public method can run.
     */
    private lateinit var binding: TabItemBinding

    constructor(context: Context) : super(context) {
        binding = TabItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = TabItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = TabItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A zero id means no icon: the icon view is hidden rather than given a resource, and shown
     * again with the next real one.
     */
    fun setImageResource(@DrawableRes id: Int) {
        if (id == 0) binding.imgIcon.invisible()
        else {
            binding.imgIcon.visible()
            binding.imgIcon.setImageResource(id)
        }
    }

    fun setTitleResource(@StringRes id: Int) {
        // Unlike the icon, there is no zero check here: getString throws
        // Resources.NotFoundException for an id that is not a string resource.
        binding.tvTitle.text = context.getString(id)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Passing the state to the icon lets a state-list drawable on it switch together with the
        // tab.
        binding.imgIcon.isSelected = selected
        if (selected)
            // Selected tabs give the title two different greens; unselected tabs pass the same
            // gray for both colors.
            binding.tvTitle.setColorText(
                ContextCompat.getColor(context, R.color.green_64FEC4),
                ContextCompat.getColor(context, R.color.green_34E3DB)
            )
        else binding.tvTitle.setColorText(
            ContextCompat.getColor(context, R.color.gray_A3A3A3),
            ContextCompat.getColor(context, R.color.gray_A3A3A3)
        )
    }
}
