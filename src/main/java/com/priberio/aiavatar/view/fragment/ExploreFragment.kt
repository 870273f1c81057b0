/*
 * Shows the explore screen, which has a looping horizontal carousel of avatar templates above
 * three tabbed pages of sorted lists. All setup happens once, on the first view-stub inflation. It
 * logs an analytics event, asks the activity-scoped view model for home data, builds the pager and
 * the carousel, and then starts the collectors. The banner flow fills the carousel adapter, so
 * that adapter is created before collection begins. Tapping a carousel item opens a preview dialog
 * for it.
 */
package com.priberio.aiavatar.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayoutMediator
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseViewStubFragment
import com.priberio.aiavatar.constans.Const
import com.priberio.aiavatar.data.api.Resource
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.databinding.ExploreFragmentBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.view.adapter.ExploreAdapter
import com.priberio.aiavatar.view.adapter.ViewPagerAdapter
import com.priberio.aiavatar.view.dialog.PreviewTemplateDialog
import com.priberio.aiavatar.view.viewmodel.MainViewModel
import com.priberio.mytools.inifinite.DSVOrientation
import com.priberio.mytools.inifinite.InfiniteScrollAdapter
import com.priberio.mytools.inifinite.ScaleTransformer
import com.priberio.mytools.tools.logInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExploreFragment : BaseViewStubFragment<ExploreFragmentBinding>() {

    private lateinit var binding: ExploreFragmentBinding
    /**
     * Scoped to the activity, so this fragment shares the same MainViewModel instance and its
     * flows with the activity's other fragments.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun getViewStubLayoutResource(): Int {
        return R.layout.explore_fragment
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            ExploreFragment()
    }

    override fun onCreateViewAfterViewStubInflated(
        binding: ExploreFragmentBinding,
        inflatedView: View,
        savedInstanceState: Bundle?,
    ) {
        // Setup runs only while isFirstCreateView() is true, and the flag is cleared afterwards,
        // so later calls of this method skip all of it.
        if (isFirstCreateView()) {
            this.binding = binding
            loadAds()
            initData()
            // initUI must run before initObservers because it assigns the lateinit discoverAdapter
            // that the banner collector writes to; reading it earlier would throw.
            initUI()
            initObservers()
            setFirstCreateView(false)
        }
    }

    override fun initUI() {
        super.initUI()
        initViewPager()
        initRecyclerView()
    }

    override fun initData() {
        super.initData()
        FirebaseAnalytics.setParamsEvent("VIEW_EXPLORE")
        mainViewModel.getDataHome()
    }

    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch(Dispatchers.Main) {
            // Collection stays active while the lifecycle is at least CREATED and restarts if the
            // lifecycle falls below that state and comes back.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mainViewModel.bannerListData.collect { resource ->
                    if (resource is Resource.Loading) {

                    } else if (resource is Resource.Success) {
                        // Loading is ignored, so the carousel keeps its previous list until a
                        // Success replaces it.
                        discoverAdapter.submitList(resource.value)
                    }
                }
            }
        }
        // Errors are collected off the main thread and are only logged; any resource that is not a
        // Failure is ignored.
        lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mainViewModel.errorException.collect { resource ->
                    if (resource is Resource.Failure) {
                        logInstance.e("${resource.errorMessage}")
                    }
                }
            }
        }
    }

    //region init view pager
    private fun initViewPager() {
        val adapter = ViewPagerAdapter(childFragmentManager, lifecycle)

        val trendingFragment =
            DiscoverSortFragment.newInstance(Const.TRENDING)
        val newFragment =
            DiscoverSortFragment.newInstance(
                Const.NEW
            )
        val topFragment =
            DiscoverSortFragment.newInstance(Const.TOP)
        // With no attached activity, the pager gets no adapter and no tabs.
        activity?.let {
            adapter.addFragment(trendingFragment, it.getString(R.string.trending))
            adapter.addFragment(newFragment, it.getString(R.string.new_ai))
            adapter.addFragment(topFragment, it.getString(R.string.top))

            binding.viewPager.adapter = adapter
            // Swiping is disabled, so pages change only through the tabs.
            binding.viewPager.isUserInputEnabled = false
            // The limit equals the page count (3), so all three pages are kept alive at the same
            // time.
            binding.viewPager.offscreenPageLimit = adapter.itemCount
            binding.viewPager.isSaveEnabled = false
            // The mediator calls this block once for each tab when it fills the TabLayout. The
            // events therefore fire as the tabs are built, not when a tab is selected, and
            // positions 0 to 2 follow the order in which the pages were added.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = adapter.getTitle(position)
                when (position) {
                    0 -> FirebaseAnalytics.setParamsEvent("VIEW_TRENDING_EXPLORE")
                    1 -> FirebaseAnalytics.setParamsEvent(
                        "VIEW_NEW_EXPLORE"
                    )
                    2 -> FirebaseAnalytics.setParamsEvent(
                        "VIEW_TOP_EXPLORE"
                    )
                }
            }.attach()
        }
    }
    //end region

    //region init discover
    lateinit var discoverAdapter: ExploreAdapter.DiscoverAdapter
    private fun initRecyclerView() {
        val adapter = ExploreAdapter.DiscoverAdapter()
        adapter.setCallbackPreview {
            FirebaseAnalytics.setParamsEvent("CLICK_EXPLORE_DISCOVER_PREVIEW")
            // A copy() is passed so the dialog gets its own instance instead of the one held in
            // the list.
            showDialogPreview(it.copy())
        }
        discoverAdapter = adapter
        val infiniteScrollAdapter: InfiniteScrollAdapter<*> =
            InfiniteScrollAdapter.wrap(adapter)
        binding.rcvDiscover.setOrientation(DSVOrientation.HORIZONTAL)
        binding.rcvDiscover.adapter = infiniteScrollAdapter
        // Items away from the center shrink, down to 75% of their size.
        binding.rcvDiscover.setItemTransformer(
            ScaleTransformer.Builder().setMinScale(0.75f).build()
        )
    }

    //end region

    private fun showDialogPreview(item: AvatarModel) {
        showDialogFragment(PreviewTemplateDialog.newInstance(item))
    }
}
