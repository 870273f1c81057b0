/*
 * Shows one category of avatar templates (trending, new or top) in a two-column staggered grid,
 * chosen by an integer passed in the fragment arguments. Once the view stub is inflated, setup
 * reads that integer into typeDiscover, builds the adapter and grid, then collects the shared
 * MainViewModel's homeData and submits only the matching list. Tapping an item opens a preview
 * dialog and logs an analytics event for the same category. Errors from the view model are only
 * logged, so typeDiscover must be set before the observers start.
 */
package com.priberio.aiavatar.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseViewStubFragment
import com.priberio.aiavatar.constans.Const
import com.priberio.aiavatar.data.api.Resource
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.databinding.DiscoverSortFragmentBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.view.adapter.ExploreAdapter
import com.priberio.aiavatar.view.dialog.PreviewTemplateDialog
import com.priberio.aiavatar.view.viewmodel.MainViewModel
import com.priberio.mytools.customview.decoration.SpaceItemDecorator
import com.priberio.mytools.tools.getLogInstance
import kotlinx.coroutines.launch

class DiscoverSortFragment : BaseViewStubFragment<DiscoverSortFragmentBinding>() {

    /**
     * Assigned in onCreateViewAfterViewStubInflated before initUI runs, so reading it any earlier
     * throws.
     */
    private lateinit var binding: DiscoverSortFragmentBinding
    private lateinit var discoverSortAdapter: ExploreAdapter.DiscoverSortAdapter
    /**
     * Scoped to the activity, so several of these fragments with different types share the same
     * homeData.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Stays 0 unless the arguments carry TYPE_DISCOVER; a value other than TRENDING, NEW or TOP
     * leaves the grid empty and clicks unlogged.
     */
    private var typeDiscover = 0

    override fun initUI() {
        super.initUI()
        discoverSortAdapter = ExploreAdapter.DiscoverSortAdapter().apply {
            // The preview opens for any type, but an event is logged only for the three known
            // categories.
            setCallbackPreview {
                showDialogPreview(it)
                when (typeDiscover) {
                    Const.TRENDING -> {
                        FirebaseAnalytics.setParamsEvent("CLICK_EXPLORE_TRENDING_PREVIEW")
                    }
                    Const.NEW -> {
                        FirebaseAnalytics.setParamsEvent("CLICK_EXPLORE_NEW_PREVIEW")
                    }
                    Const.TOP -> {
                        FirebaseAnalytics.setParamsEvent("CLICK_EXPLORE_TOP_PREVIEW")
                    }
                }
            }
        }
        binding.rcvDiscover.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                .apply { gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE }
            adapter = discoverSortAdapter
            // The guard keeps the spacing from adding up if initUI runs again on the same
            // RecyclerView.
            if (itemDecorationCount == 0) addItemDecoration(
                SpaceItemDecorator(
                    bottom = 5, left = 5, right = 5, top = 5
                )
            )
        }
    }

    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
            // Collection runs while the lifecycle is at least CREATED and restarts if it drops
            // below and returns; each emission resubmits a list.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mainViewModel.homeData.collect { homeData ->
                    when (homeData) {
                        is Resource.Loading -> {
                            getLogInstance().e("loading")
                        }
                        is Resource.Success -> {
                            // Only this fragment's category slice is submitted; Loading just logs
                            // and other states keep the previous list.
                            when (typeDiscover) {
                                Const.TRENDING -> {
                                    discoverSortAdapter.submitList(homeData.value.trending)
                                }
                                Const.NEW -> {
                                    discoverSortAdapter.submitList(homeData.value.new)
                                }
                                Const.TOP -> {
                                    discoverSortAdapter.submitList(homeData.value.top)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // A Failure is only logged; nothing is shown to the user.
                mainViewModel.errorException.collect {
                    when (it) {
                        is Resource.Failure -> {
                            val errorMessage = it.errorMessage
                            getLogInstance().e(errorMessage.toString())
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun showDialogPreview(item: AvatarModel) {
        showDialogFragment(PreviewTemplateDialog.newInstance(item))
    }

    override fun getViewStubLayoutResource(): Int {
        return R.layout.discover_sort_fragment
    }

    override fun onCreateViewAfterViewStubInflated(
        binding: DiscoverSortFragmentBinding,
        inflatedView: View,
        savedInstanceState: Bundle?
    ) {
        // The order matters: binding is set before initUI uses it, and getDataBundle runs before
        // initObservers so the first emission picks the right list.
        if (isFirstCreateView()) {
            this.binding = binding
            getDataBundle()
            initUI()
            initData()
            initObservers()
            setFirstCreateView(false)
        }
    }

    override fun getDataBundle() {
        super.getDataBundle()

        // Missing arguments or a missing key both fall back to 0.
        typeDiscover = arguments?.getInt(TYPE_DISCOVER, 0) ?: 0
    }

    companion object {
        const val TYPE_DISCOVER = "TYPE_DISCOVER"

        @JvmStatic
        fun newInstance(typeDiscover: Int): DiscoverSortFragment {
            return DiscoverSortFragment().apply {
                arguments = bundleOf(
                    TYPE_DISCOVER to typeDiscover
                )
            }
        }
    }
}
