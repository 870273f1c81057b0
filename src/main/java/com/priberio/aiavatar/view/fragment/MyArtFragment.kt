/*
 * Shows the user's saved art as three tabs (history, downloaded, favorite) in a ViewPager2 hosted
 * by a view-stub fragment. Once the stub is inflated, the binding is stored and the init steps run
 * in a fixed order, guarded so they happen only on the first view creation. initUI logs a view
 * event and builds the pager, whose adapter owns the child fragments and their titles.
 * TabLayoutMediator links the tab strip to the pager and takes each tab's label from the adapter.
 */
package com.priberio.aiavatar.view.fragment

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseViewStubFragment
import com.priberio.aiavatar.databinding.MyArtFragmentBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.view.adapter.ViewPagerAdapter

class MyArtFragment : BaseViewStubFragment<MyArtFragmentBinding>() {
    /**
     * Set only in onCreateViewAfterViewStubInflated; any use before the stub is inflated throws an
     * uninitialized-property error.
     */
    private lateinit var binding: MyArtFragmentBinding

    companion object {
        @JvmStatic
        fun newInstance() = MyArtFragment()
    }

    override fun onCreateViewAfterViewStubInflated(
        binding: MyArtFragmentBinding,
        inflatedView: View,
        savedInstanceState: Bundle?
    ) {
        // Without this guard, a later call would add another set of child fragments and another
        // mediator. The flag is cleared only after every init step has run.
        if (isFirstCreateView()) {
            this.binding = binding
            loadAds()
            initUI()
            initData()
            initObservers()
            initListener()
            setFirstCreateView(false)
        }
    }

    override fun getViewStubLayoutResource(): Int {
        return R.layout.my_art_fragment
    }

    override fun initUI() {
        super.initUI()

        FirebaseAnalytics.setParamsEvent("VIEW_MY_ART")

        initViewPager()
    }

    private fun initViewPager() {
        // Initialize ViewPager2 and TabLayout
        binding.apply {
            // The order of addFragment calls sets the tab positions (history 0, downloaded 1,
            // favorite 2) that the analytics when block below depends on.
            ViewPagerAdapter(childFragmentManager, lifecycle).apply {
                addFragment(
                    HistoryFragment.newInstance(),
                    root.context.getString(R.string.history)
                )
                addFragment(
                    MyDownloadedFragment.newInstance(),
                    root.context.getString(R.string.downloaded)
                )
                addFragment(
                    MyFavoriteFragment.newInstance(),
                    root.context.getString(R.string.my_favorite)
                )

                // Setup ViewPager and TabLayout
                binding.viewPager.adapter = this

                // Disable swiping between pages
                binding.viewPager.isUserInputEnabled = false
                // With the limit equal to the page count (3), all three child pages stay created
                // instead of being destroyed when they leave the screen.
                binding.viewPager.offscreenPageLimit = this.itemCount
                // ViewPager2 will not save or restore its own state, such as the current page, so
                // it starts again at the first tab when rebuilt.
                binding.viewPager.isSaveEnabled = false


                // Attach TabLayout with its position
                // Setup tabs
                binding.tabLayout.let { tabLayout ->
                    TabLayoutMediator(tabLayout, binding.viewPager) { tab, position ->
                        tab.text = getTitle(position)
                        // The mediator runs this block while building the tabs (on attach and when
                        // the adapter changes), not when a tab is selected, so these events mark
                        // tab creation rather than the user opening a tab.
                        when (position) {
                            0 -> {
                                FirebaseAnalytics.setParamsEvent("VIEW_HISTORY")
                            }

                            1 -> {
                                FirebaseAnalytics.setParamsEvent("VIEW_DOWNLOADED")
                            }

                            2 -> {
                                FirebaseAnalytics.setParamsEvent("VIEW_FAVORITE")
                            }
                        }
                    }.attach()
                }
            }
        }
    }
}
