/*
 * Shows the user's history of generated images as a date-grouped list, reusing the art-detail
 * layout with its tabs and pager hidden. initData asks the activity-scoped ImageResultViewModel
 * for history, and initObservers collects listDataHistory, toggles the loading and empty views,
 * and submits the grouped list to the adapter. Because historyAdapter is lateinit, initUI must
 * have created it before the first Success is handled. Item taps show an interstitial ad and then
 * navigate to the detail screen, and deletes go through a confirm dialog that calls back into the
 * view model.
 */
package com.priberio.aiavatar.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norribex.admodule.manager.CemAdManager
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseCacheFragment
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.data.model.HistoryModel
import com.priberio.aiavatar.data.api.Resource
import com.priberio.aiavatar.databinding.FragmentMyArtDetailBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.extensions.convertToHistoryAiByDate
import com.priberio.aiavatar.view.adapter.HistoryByDateAdapter
import com.priberio.aiavatar.view.dialog.DialogConfirmDelete
import com.priberio.aiavatar.view.dialog.DialogExplain
import com.priberio.aiavatar.view.viewmodel.ImageResultViewModel
import com.priberio.aiavatar.view.viewmodel.MainViewModel
import com.priberio.mytools.customview.decoration.SpaceItemDecorator
import com.priberio.mytools.customview.layoutmanager.ScrollLinearLayoutManager
import com.priberio.mytools.mytools.datalocal.DataLocal
import com.priberio.mytools.tools.gone
import com.priberio.mytools.tools.setSingleClick
import com.priberio.mytools.tools.visible

class HistoryFragment : BaseCacheFragment<FragmentMyArtDetailBinding>() {
    companion object {
        @JvmStatic
        fun newInstance() = HistoryFragment()
    }

    lateinit var historyAdapter: HistoryByDateAdapter
    /**
     * Scoped to the host activity rather than this fragment, so its history state outlives this
     * fragment's view.
     */
    internal val viewModel: ImageResultViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    override fun createView(inflater: LayoutInflater, container: ViewGroup?) = FragmentMyArtDetailBinding.inflate(inflater, container, false)
    override fun initUI() {
        super.initUI()
        binding.tabLayout.gone()
        binding.viewPager.gone()
        binding.rcvHistory.visible()
        initRecyclerView()
    }

    override fun initData() {
        super.initData()
        viewModel.getDataHistory()
    }

    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launchWhenCreated {
            // Collection starts when the lifecycle reaches CREATED and is cancelled when it drops
            // below that state. It restarts if CREATED is reached again, and a restart collects
            // listDataHistory anew.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.listDataHistory.collect { state ->
                    when (state) {
                        is Resource.Loading -> {
                            binding.animation.visible()
                        }

                        is Resource.Success -> {
                            binding.animation.gone()
                            // Emptiness is checked on the full list. Because take(20) of an empty
                            // list is also empty, the empty view and the visible list always
                            // agree.
                            binding.emptyData.root.visibility =
                                if (state.value.isEmpty()) View.VISIBLE else View.GONE
                            // non-VIP users only see the latest 20 entries
                            val listData: List<HistoryModel> =
                                if (DataLocal.isVip()) state.value else state.value.take(20)
                            // The count shows the capped size, not the total. For example, a
                            // non-VIP user with 35 entries sees 20 rows and a count formatted with
                            // 20. A VIP user with 35 entries sees all 35.
                            binding.txtCount.text =
                                binding.root.context.getString(R.string.number_in_number)
                                    .format(listData.size)
                            historyAdapter.submitList(listData.convertToHistoryAiByDate())
                        }

                        is Resource.Failure -> {
                            // Failure only resets the count to 0 and hides the loader. The adapter
                            // keeps whatever list it last received, and the empty view keeps its
                            // last visibility.
                            binding.txtCount.text =
                                binding.root.context.getString(R.string.number_in_number).format(0)
                            binding.animation.gone()
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.emptyData.btnCreate.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_HISTORY_AI_CREATE")
            mainViewModel.setCurrentModel(AvatarModel())
        }
        binding.btnGetUnlimited.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_HISTORY_AI_GET_UNLIMITED")
            findNavController().navigate(
                R.id.purchaseFragment,
                bundleOf("NAVIGATION" to true)
            )
        }

        // VIP status is read once when listeners are set up. The two buttons show opposite states,
        // and they are only recomputed when initListener runs again.
        binding.btnGetUnlimited.visibility = if (DataLocal.isVip()) View.GONE else View.VISIBLE
        binding.btnUnLimited.visibility = if (DataLocal.isVip()) View.VISIBLE else View.GONE

        binding.imvInfor.setSingleClick {
            activity?.let { activity ->
                DialogExplain.showPopupWindow(
                    activity,
                    binding.btnGetUnlimited,
                    R.string.max_is_the_lasted_get_unlimited_when_upgrading_to_premium
                )
            }
        }
        binding.imvScroll.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_HISTORY_AI_SCROLL_TOP")
            binding.rcvHistory.scrollToPosition(0)
        }
    }

    private fun initRecyclerView() {
        historyAdapter = HistoryByDateAdapter().apply {
            setCallbackDelete {
                showDialogConfirmDelete(it)
            }
            // The callback receives the clicked item and its position. Both are passed to the
            // detail screen under the CURRENT_ITEM and CURRENT_POSITION keys.
            setCallback { item, position ->
                FirebaseAnalytics.setParamsEvent("CLICK_HISTORY_AI_DETAIL")
                // Navigation happens only inside the ad manager's callback. If the fragment has no
                // activity, the tap does nothing.
                activity
                    ?.let { activity ->
                        CemAdManager.getInstance(activity)
                            .showInterstitialReloadCallback(
                                activity,
                                "inter_preview",
                                {
                                    findNavController().navigate(
                                        R.id.historyDetailFragment,
                                        bundleOf(
                                            "CURRENT_ITEM" to item,
                                            "CURRENT_POSITION" to position
                                        )
                                    )
                                }
                            )
                    }
            }
        }

        val layoutManager = ScrollLinearLayoutManager(binding.root.context)
        binding.rcvHistory.apply {
            adapter = historyAdapter
            this.layoutManager = layoutManager
            // This guard keeps spacing from stacking when the same RecyclerView is configured more
            // than once. Each added SpaceItemDecorator would otherwise add another 10 on every
            // side.
            if (this.itemDecorationCount == 0)
                this.addItemDecoration(
                    SpaceItemDecorator(10, 10, 10, 10)
                )
        }
    }

    private fun showDialogConfirmDelete(historyModel: HistoryModel) {
        // open dialog delete
        FirebaseAnalytics.setParamsEvent("CLICK_HISTORY_AI_DELETE")
        // Deletion happens only when the user confirms in the dialog. This fragment never edits
        // the adapter's list itself, so any change to the shown rows has to arrive through
        // listDataHistory.
        showDialogFragment(
            DialogConfirmDelete.newInstance {
                FirebaseAnalytics.setParamsEvent("CLICK_HISTORY_AI_DELETE_YES")
                viewModel.deleteHistory(historyModel)
            }
        )
    }
}
