/*
 * Shows the user's downloaded images for one size ratio, taken from a list shared across the
 * activity, and offers opening an image, a "more" sheet and deletion. The ratio comes from the
 * arguments in getDataBundle, and initRecyclerView reads it to pick the layout, so getDataBundle
 * must have run before initUI. The observer on ImageResultViewModel fills the adapter. The
 * observers on AiArtViewModel report save and share results only while myDownloaded holds the item
 * picked in the sheet. clearData resets that item and hides the loading animation after each
 * outcome.
 */
package com.priberio.aiavatar.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norribex.admodule.manager.CemAdManager
import com.google.gson.Gson
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseCacheFragment
import com.priberio.aiavatar.data.api.Resource
import com.priberio.aiavatar.data.enums.SizeRatio
import com.priberio.aiavatar.data.flow.StateData
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.data.model.DataResponse
import com.priberio.aiavatar.data.model.MyDownloaded
import com.priberio.aiavatar.databinding.MyRatioFragmentBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.extensions.getDimenWidthRatio
import com.priberio.aiavatar.view.adapter.MyDownloadedAdapter
import com.priberio.aiavatar.view.bottom.MoreMyArtBottomFragment
import com.priberio.aiavatar.view.dialog.DialogConfirmDelete
import com.priberio.aiavatar.view.viewmodel.AiArtViewModel
import com.priberio.aiavatar.view.viewmodel.ImageResultViewModel
import com.priberio.aiavatar.view.viewmodel.MainViewModel
import com.priberio.mytools.customview.layoutmanager.ScrollLinearLayoutManager
import com.priberio.mytools.mytools.datalocal.DataLocal
import com.priberio.mytools.tools.getLogInstance
import com.priberio.mytools.tools.gone
import com.priberio.mytools.tools.setSingleClick
import com.priberio.mytools.tools.showSnackbar
import com.priberio.mytools.tools.visible
import kotlin.jvm.JvmStatic

class MyRatioDownloadedFragment : BaseCacheFragment<MyRatioFragmentBinding>() {
    private val viewModel by activityViewModels<ImageResultViewModel>()
    private val aiArtViewModel by activityViewModels<AiArtViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    private lateinit var downloadedAdapter: MyDownloadedAdapter
    /**
     * Item picked in the "more" sheet. The view models are scoped to the activity, so while this
     * is null, save and share results are treated as belonging to another screen.
     */
    private var myDownloaded: MyDownloaded? = null
    /**
     * Holds the ratio title that decides both the filter and the layout; it stays 1x1 unless an
     * argument overrides it.
     */
    private var sizeRatio: String = SizeRatio.s1x1.titleSize

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MyRatioFragmentBinding = MyRatioFragmentBinding.inflate(inflater, container, false)

    override fun getDataBundle() {
        super.getDataBundle()
        // If the arguments or the key are missing, the ratio falls back to 1x1.
        this.sizeRatio = arguments?.getString(SIZE_RATIO) ?: SizeRatio.s1x1.titleSize
    }


    override fun initUI() {
        super.initUI()
        initRecyclerView()
    }

    override fun initListener() {
        super.initListener()
        binding.emptyData.btnCreate.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_DOWNLOADED_CREATE")
            mainViewModel.setCurrentModel(AvatarModel())
        }
        binding.imvScroll.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_DOWNLOADED_SCROLL_TOP")
            // Jumps straight to the first item without animating.
            binding.rcvHistory.scrollToPosition(0)
        }
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.listDataMyDownloaded.observe(this) { data ->
            when (data.status) {
                StateData.DataStatus.SUCCESS -> {
                    binding.animation.gone()
                    // Non-VIP users only see the first 20 downloads
                    val list = if (DataLocal.isVip()) data.data else data.data?.take(20)
                    if (list != null) {
                        // Filtering runs after truncation. For example, a non-VIP user with 30
                        // downloads, whose 5 matching items are all past the 20th, sees none of
                        // them here.
                        val listFilter = list.filter { it.ratio == sizeRatio }
                        val root = binding.emptyData.root
                        // The empty state appears whenever nothing matches, including when
                        // truncation removed every match. A null list leaves both the empty view
                        // and the adapter unchanged.
                        root.visibility = if (listFilter.isEmpty()) View.VISIBLE else View.GONE
                        downloadedAdapter.submitData(listFilter)
                    }
                }

                StateData.DataStatus.ERROR -> {
                    // An error is only logged as JSON, so the adapter keeps its previous items.
                    getLogInstance().d(Gson().toJson(data))
                    binding.animation.gone()
                }

                StateData.DataStatus.LOADING -> {
                    binding.animation.visible()
                }

                else -> {

                }

            }
        }

        aiArtViewModel.isSaveSuccess.observe(this) { state ->
            when (state.status) {
                StateData.DataStatus.SUCCESS -> {
                    // The snackbar appears only for a save that started from this fragment's
                    // sheet, but clearData still runs for every success.
                    if (myDownloaded != null) {
                        val context = binding.root.context
                        // Only a true result counts as success; false or null shows the failure
                        // message.
                        val message = if (state.data == true)
                            context.getString(R.string.download_image_success)
                        else context.getString(R.string.download_image_failed)
                        binding.root.showSnackbar(message)
                    }
                    clearData()
                }

                StateData.DataStatus.LOADING -> {
                    binding.animation.visible()
                    FirebaseAnalytics.setParamsEvent("CLICK_DOWNLOADED_SAVE")
                }

                else -> {
                    // Any other status, such as an error, resets the state without a message.
                    clearData()
                }
            }
        }

        aiArtViewModel.shareImage.observe(this) { state ->
            when (state) {
                is Resource.Failure -> {
                    clearData()
                }

                is Resource.Loading -> {
                    binding.animation.visible()
                    FirebaseAnalytics.setParamsEvent("CLICK_DOWNLOADED_SHARE")
                }

                is Resource.Success -> {
                    if (myDownloaded != null) {
                        // The shared bitmap is passed on only when this fragment picked the item,
                        // which keeps it from reacting to shares started elsewhere.
                        viewModel.shareImageByBitmap(state.value)
                    }
                    clearData()
                }
            }
        }
    }

    private fun clearData() {
        myDownloaded = null
        binding.animation.gone()
    }

    private fun initRecyclerView() {
        downloadedAdapter = MyDownloadedAdapter().apply {
            setCallbackMore {
                FirebaseAnalytics.setParamsEvent("CLICK_DOWNLOADED_MORE_FUNCTION")
                showMoreFragment(it)
            }

            setCallback { item ->
                FirebaseAnalytics.setParamsEvent("CLICK_DOWNLOADED_DETAIL")
                activity?.let { activity ->
                    CemAdManager.getInstance(activity).showInterstitialReloadCallback(activity, "inter_preview", {
                        findNavController().navigate(
                            R.id.downloadDetailFragment,
                            bundleOf(
                                "CURRENT_ITEM" to item
                            )
                        )
                    })
                }
            }
        }

        val ratioW = getDimenWidthRatio(sizeRatio)
        // Ratios with a width factor of at most 1 use a two-column grid, and wider ones use a
        // single-column list. Both managers fit the LinearLayoutManager type, since
        // GridLayoutManager extends it.
        val lManager: LinearLayoutManager = if (ratioW <= 1f) {
            GridLayoutManager(binding.root.context, 2)
        } else {
            ScrollLinearLayoutManager(binding.root.context)
        }

        binding.rcvHistory.apply {
            adapter = downloadedAdapter
            layoutManager = lManager
        }
    }

    private fun showMoreFragment(item: MyDownloaded) {
        val seed = item.seed
        val base64 = item.base64
        // Rebuilds a response from the stored base64 and seed with status "SUCCESS", so the sheet
        // can treat the item like a fresh result.
        val current = DataResponse(base64, seed, "SUCCESS")
        // Set before the sheet opens, so that any save or share started from it passes the null
        // checks in the observers.
        myDownloaded = item
        // Closed without an action, the sheet drops the item: nothing is reported for it.
        val fragment = MoreMyArtBottomFragment.newInstance(current, cancelCallback = { myDownloaded = null }, callback = {
            FirebaseAnalytics.setParamsEvent("CLICK_DOWNLOADED_DELETE")
            myDownloaded = null
            showDialogConfirmDelete(item)
        })
        showBottomSheetDialogFragment(fragment)
    }

    private fun showDialogConfirmDelete(data: MyDownloaded) {
        val dialog = DialogConfirmDelete.newInstance {
            FirebaseAnalytics.setParamsEvent("CLICK_DOWNLOADED_DELETE_YES")
            // Deletion runs only from the dialog's confirm callback, never directly from the
            // sheet.
            viewModel.deleteMyDownloaded(data)
        }
        showDialogFragment(dialog)
    }

    companion object {
        const val SIZE_RATIO = "SIZE_RATIO"

        @JvmStatic
        fun newInstance(
            sizeRatio: String,
        ) =
            MyRatioDownloadedFragment().apply {
                // Stores the ratio under SIZE_RATIO, which getDataBundle reads back when the
                // fragment starts.
                arguments = bundleOf(
                    SIZE_RATIO to sizeRatio
                )
            }
    }
}
