/*
 * Shows a bottom bar of three TabView items: explore, tools and my art. They are kept in listTab
 * in that order, so a list index matches a ViewPager2 page index. setupWithViewpager links the two
 * both ways. A page change selects the matching tab and passes the position to callback. Tapping a
 * tab or imgTool shows the "inter_preview" interstitial, and once it closes the pager jumps to
 * that tab's page without animation.
 */
package com.priberio.aiavatar.extensions.binding

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.norribex.admodule.manager.CemAdManager
import com.priberio.aiavatar.R
import com.priberio.aiavatar.databinding.LayoutBottomNavigationBinding
import com.priberio.aiavatar.extensions.utils.addOnPageChangeCallback
import com.priberio.mytools.tools.setSingleClick

class BottomNavigationView : ConstraintLayout {
    private val binding = LayoutBottomNavigationBinding.inflate(LayoutInflater.from(context), this, true)
    private var listTab = mutableListOf<TabView>()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        binding.tabExplore.setImageResource(R.drawable.ic_explore_state)
        binding.tabExplore.setTitleResource(R.string.explore)
        binding.tabTools.setImageResource(0)
        binding.tabTools.setTitleResource(R.string.ai_art)
        binding.tabMyArt.setImageResource(R.drawable.ic_my_art_state)
        binding.tabMyArt.setTitleResource(R.string.my_art)

        listTab.add(binding.tabExplore)
        listTab.add(binding.tabTools)
        listTab.add(binding.tabMyArt)

        listTab.forEach {
            it.setSelected(false)
        }
    }

    fun setupWithViewpager(activity: Activity, viewpager: ViewPager2, callback: ((Int) -> Unit)? = null) {
        viewpager.addOnPageChangeCallback { position ->
            listTab.forEach {
                it.setSelected(false)
            }
            // This assumes the pager has no more pages than the three entries in listTab; a higher
            // position throws IndexOutOfBoundsException.
            listTab[position].setSelected(true)
            callback?.invoke(position)
        }
        // The clicked view is matched against listTab to find the page index, and the range check
        // skips the jump if no tab matches.
        listTab.forEach { tab ->
            tab.setOnClickListener { view ->
                CemAdManager.getInstance(activity).showInterstitialCallback(activity, "inter_preview",
                    onAdClosed = {
                        val index = listTab.indexOfFirst { view == it }
                        if (index in listTab.indices) {
                            viewpager.setCurrentItem(index, false)
                        }
                    })
            }
        }

        // imgTool opens the tools page, index 1, through the same interstitial-then-jump path.
        binding.imgTool.setSingleClick {
            CemAdManager.getInstance(activity).showInterstitialCallback(activity, "inter_preview", onAdClosed = {
                val index = listTab.indexOfFirst { binding.tabTools == it }
                if (index in listTab.indices) {
                    viewpager.setCurrentItem(index, false)
                }
            })

        }
    }
}
