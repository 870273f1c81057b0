/*
 * Shows the user's favorite images for one aspect ratio and handles the actions on each item. The
 * ratio comes in through newInstance, and getDataBundle reads it back; initRecyclerView uses it to
 * pick the layout, so it must be set before that runs. The favorites flow from
 * ImageResultViewModel is capped for non-VIP users, filtered by ratio and handed to the adapter.
 * Save and share results from AiArtViewModel only take effect while myFavorite holds the item
 * picked in the more sheet. clearData, cancel and delete all reset that selection.
 */
package com.priberio.aiavatar.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.norribex.admodule.manager.CemAdManager
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseCacheFragment
import com.priberio.aiavatar.data.api.Resource
import com.priberio.aiavatar.data.enums.SizeRatio
import com.priberio.aiavatar.data.flow.StateData
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.data.model.DataResponse
import com.priberio.aiavatar.data.model.MyDownloaded
import com.priberio.aiavatar.data.model.MyFavorite
import com.priberio.aiavatar.databinding.MyRatioFragmentBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.extensions.getDimenWidthRatio
import com.priberio.aiavatar.view.adapter.MyFavoriteAdapter
import com.priberio.aiavatar.view.bottom.MoreMyArtBottomFragment
import com.priberio.aiavatar.view.dialog.DialogConfirmDelete
import com.priberio.aiavatar.view.viewmodel.AiArtViewModel
import com.priberio.aiavatar.view.viewmodel.ImageResultViewModel
import com.priberio.aiavatar.view.viewmodel.MainViewModel
import com.priberio.mytools.customview.layoutmanager.ScrollLinearLayoutManager
import com.priberio.mytools.mytools.datalocal.DataLocal
import com.priberio.mytools.tools.gone
import com.priberio.mytools.tools.setSingleClick
import com.priberio.mytools.tools.showSnackbar
import com.priberio.mytools.tools.visible

class MyRatioFavoriteFragment : BaseCacheFragment<MyRatioFragmentBinding>() {

    /**
     * Starts as the 1x1 title until getDataBundle replaces it. It drives both the list filter and
     * the choice of layout manager.
     */
    private var sizeRatio: String = SizeRatio.s1x1.titleSize
    private lateinit var favoriteAdapter: MyFavoriteAdapter

    private val viewModel: ImageResultViewModel by activityViewModels()
    private val aiArtViewModel: AiArtViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Holds the item whose more sheet is open. The save and share observers use it to decide
     * whether a result belongs to this screen.
     */
    private var myFavorite: MyFavorite? = null

    companion object {
        @JvmStatic
        fun newInstance(sizeRatio: String): MyRatioFavoriteFragment {
            val fragment = MyRatioFavoriteFragment()
            val args = bundleOf(SIZE_RATIO to sizeRatio)
            fragment.arguments = args
            return fragment
        }

        const val SIZE_RATIO = "SIZE_RATIO"
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): MyRatioFragmentBinding {
        return MyRatioFragmentBinding.inflate(inflater, container, false)
    }

    override fun getDataBundle() {
        super.getDataBundle()
        // With no arguments or a missing key, the screen falls back to 1x1.
        sizeRatio = arguments?.getString(SIZE_RATIO) ?: SizeRatio.s1x1.titleSize
    }

    override fun initUI() {
        super.initUI()

        initRecyclerView()
    }

    override fun initListener() {
        super.initListener()

        binding.emptyData.btnCreate.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_FAVORITE_CREATE")
            // Passes an empty AvatarModel to the activity-scoped MainViewModel. How creation
            // starts is left to that model's observers.
            mainViewModel.setCurrentModel(AvatarModel())
        }

        binding.imvScroll.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_FAVORITE_SCROLL_TOP")
            binding.rcvHistory.scrollToPosition(0)
        }
    }

    override fun initObservers() {
        super.initObservers()

        lifecycleScope.launchWhenCreated {
            // Collection runs while the view is at least CREATED and restarts if the lifecycle
            // drops below that state and returns.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.listDataMyFavorite.collect { resource ->
                    when (resource) {
                        is Resource.Loading -> binding.animation.visible()
                        is Resource.Success -> {
                            binding.animation.gone()
                            // Non-VIP users only get the first 20 favorites
                            val isVIP = if (DataLocal.isVip()) {
                                resource.value
                            } else {
                                resource.value.take(20)
                            }

                            val listData = isVIP.filter { it.ratio ==  sizeRatio}
                            // The empty-state view, with its create button, shows when no item
                            // matches this ratio.
                            binding.emptyData.root.isVisible = listData.isEmpty()
                            favoriteAdapter.submitData(listData)
                        }
                        is Resource.Failure -> binding.animation.gone()
                    }
                }
            }
        }

        aiArtViewModel.isSaveSuccess.observe(this) {
            when (it.status) {
                StateData.DataStatus.LOADING -> binding.animation.visible()
                StateData.DataStatus.SUCCESS -> {
                    // The snackbar shows only when this screen selected an item. data == true
                    // picks the success text, and any other value picks the failure text.
                    if (myFavorite != null) {
                        FirebaseAnalytics.setParamsEvent("CLICK_FAVORITE_SAVE")
                        binding.root.showSnackbar(
                            if (it.data == true)
                                binding.root.context.getString(R.string.download_image_success)
                            else binding.root.context.getString(R.string.download_image_failed)
                        )
                    }

                    // A successful save is recorded as a MyDownloaded built from the favorite's
                    // image, generation settings, ratio and file name.
                    if (it.data == true && myFavorite != null) {
                        myFavorite?.let { favorite ->
                            val downloaded = MyDownloaded(
                                base64 = favorite.base64,
                                seed = favorite.seed,
                                prompt = favorite.prompt,
                                negative = favorite.negative,
                                style_preset = favorite.style_preset,
                                ratio = favorite.ratio,
                                nameFile = favorite.nameFile
                            )
                            viewModel.insertDownload(downloaded)
                        }
                    }
                    // The selection is cleared after any SUCCESS status, so one save result is
                    // handled only once. LOADING keeps the selection while the spinner shows.
                    clearData()
                }
                else -> {
                    // Any status other than LOADING or SUCCESS also drops the selection and hides
                    // the spinner.
                    clearData()
                }
            }
        }

        aiArtViewModel.shareImage.observe(this) {
            when (it) {
                is Resource.Loading -> binding.animation.visible()
                is Resource.Success -> {
                    FirebaseAnalytics.setParamsEvent("CLICK_FAVORITE_SHARE")
                    if (myFavorite != null) {
                        // The bitmap from the share result is passed on only when an item is
                        // selected. The analytics event above fires either way.
                        viewModel.shareImageByBitmap(it.value)
                    }

                    clearData()
                }
                is Resource.Failure -> clearData()
            }
        }
    }

    /**
     * Resets the selection and hides the loading animation, ending any pending save or share for
     * the item.
     */
    private fun clearData() {
        myFavorite = null
        binding.animation.gone()
    }

    private fun initRecyclerView() {
        favoriteAdapter = MyFavoriteAdapter().apply {
            callbackMore = {
                FirebaseAnalytics.setParamsEvent("CLICK_FAVORITE_MORE_FUNCTION")
                showMoreFragment(it)
            }

            callbackFavorite = {
                FirebaseAnalytics.setParamsEvent("CLICK_FAVORITE_UN_FAVORITE")
                showDialogConfirmDelete(it)
            }

            callback = { item ->
                FirebaseAnalytics.setParamsEvent("CLICK_FAVORITE_DETAIL")

                activity?.let {
                    // Navigation to the detail screen waits until the interstitial call runs its
                    // callback. The tapped item travels under CURRENT_ITEM.
                    CemAdManager.getInstance(it).showInterstitialReloadCallback(it, "inter_preview", {
                        findNavController().navigate(
                            R.id.favoriteDetailFragment,
                            bundleOf("CURRENT_ITEM" to item)
                        )
                    })
                }
            }
        }

        // A width ratio of 1 or less, such as square images, gives a two-column grid. Larger
        // values give a single-column list.
        val managerLayout = if (getDimenWidthRatio(sizeRatio) <= 1) {
            GridLayoutManager(binding.root.context, 2)
        } else {
            ScrollLinearLayoutManager(binding.root.context)
        }

        binding.rcvHistory.apply {
            adapter = favoriteAdapter
            layoutManager = managerLayout
        }
    }

    private fun showMoreFragment(item: MyFavorite) {
        val seed = item.seed
        val image = item.base64
        // Wraps the stored base64 image and seed with a "SUCCESS" status so the bottom sheet can
        // act on it.
        val current = DataResponse(image, seed, "SUCCESS")

        // Set before the sheet opens, so that save or share results started from the sheet are
        // matched to this item.
        myFavorite = item
        // Delete clears the selection first, so no later save result is reported for this item,
        // and then asks for confirmation.
        val deleteCallback: () -> Unit = {
            myFavorite = null
            FirebaseAnalytics.setParamsEvent("CLICK_FAVORITE_DELETE")
            showDialogConfirmDelete(item = item)
        }

        // Closing the sheet without an action drops the item, so a save started elsewhere is not
        // reported or recorded for it.
        val myArtBottomSheet = MoreMyArtBottomFragment.newInstance(current, deleteCallback, cancelCallback = { myFavorite = null })

        showBottomSheetDialogFragment(myArtBottomSheet)
    }

    private fun showDialogConfirmDelete(item: MyFavorite) {
        // The favorite is removed only when the user confirms. Dismissing the dialog leaves it in
        // place.
        val confirmCallback: () -> Unit = {
            FirebaseAnalytics.setParamsEvent("CLICK_FAVORITE_DELETE_YES")
            viewModel.deleteMyFavorite(item)
        }

        val dialog = DialogConfirmDelete.newInstance(confirmCallback)
        showDialogFragment(dialog)
    }
}
