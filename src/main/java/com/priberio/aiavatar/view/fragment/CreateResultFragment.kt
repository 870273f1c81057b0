/*
 * Shows the images produced by an avatar generation run and lets the user share, save or favorite
 * them. The avatar model comes from the fragment arguments, and its sample count picks the layout
 * in initUI: exactly 1 gives one large image, and any other count (or a missing model) gives a
 * two-column grid with a selection mode. Button clicks call ImageResultViewModel, and its LiveData
 * results come back to observers that toggle the progress animation, show snackbars or finish a
 * share. Grid selections flow from the adapter into listData, which the share and save buttons
 * read.
 */
package com.priberio.aiavatar.view.fragment

import android.Manifest
import android.os.Build
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.norribex.admodule.manager.CemAdManager
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseCacheFragment
import com.priberio.aiavatar.data.flow.StateData.DataStatus
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.data.model.DataResponse
import com.priberio.aiavatar.databinding.LayoutResultImageBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.view.adapter.ImageResultAdapter
import com.priberio.aiavatar.view.viewmodel.ImageResultViewModel
import com.priberio.aiavatar.view.viewmodel.MainViewModel
import com.priberio.mytools.customview.decoration.SpaceItemDecorator
import com.priberio.mytools.tools.DimensUtil
import com.priberio.mytools.tools.PermissionUtil
import com.priberio.mytools.tools.gone
import com.priberio.mytools.tools.logInstance
import com.priberio.mytools.tools.setSingleClick
import com.priberio.mytools.tools.showSnackbar
import com.priberio.mytools.tools.visible

class CreateResultFragment : BaseCacheFragment<LayoutResultImageBinding>() {
    /**
     * Activity-scoped, so it is the same instance other fragments of the host activity get. The
     * screen's own save, share and favorite work goes through the fragment-scoped viewModel below.
     */
    internal val mainViewModel by activityViewModels<MainViewModel>()
    internal val viewModel by viewModels<ImageResultViewModel>()

    /**
     * The single image that the one-image share, save and favorite buttons act on. It is not
     * assigned in this class, and each of those buttons does nothing while it is null.
     */
    internal var dataResponse: DataResponse? = null
    internal var avatarModel: AvatarModel? = null
    /**
     * Holds a copy of the adapter's current selection. It is lateinit and first assigned in
     * getDataBundle, so every share, save and selection path that reads it depends on that having
     * run.
     */
    private lateinit var listData: ArrayList<DataResponse>
    /**
     * Only initialized by initRecyclerView, which runs just in grid mode.
     */
    internal lateinit var imageResultAdapter: ImageResultAdapter

    /**
     * Registered in a field initializer, so the launcher exists before the fragment is created, as
     * registerForActivityResult requires. The callback only shows a snackbar when the storage
     * permission is now held. It does not retry the save, so the user has to tap save again.
     */
    private var requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            activity?.let { act ->
                if (PermissionUtil.isHaveStoragePermission(act)) {
                    binding.root.showSnackbar(act.getString(R.string.now_you_can_downloaded_image))
                }
            }
        }

    companion object {
        /**
         * Argument key under which the caller passes the AvatarModel parcelable.
         */
        const val AVATAR_MODEL = "AVATAR_MODEL"
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): LayoutResultImageBinding {
        return LayoutResultImageBinding.inflate(inflater, container, false)
    }

    override fun loadAds() {
        super.loadAds()
        // Fills layoutBanner with the "banner_detail" placement. This is skipped when the fragment
        // has no activity.
        activity?.let { act ->
            CemAdManager.getInstance(act).loadBannerAndShowByContext(act, binding.layoutBanner, "banner_detail")
        }
    }

    override fun getDataBundle() {
        super.getDataBundle()
        // A fresh list on each call, so a re-read of the arguments starts with an empty selection.
        listData = ArrayList()
        arguments?.apply {
            // On API 33 and above the typed getParcelable is used. Older versions read an untyped
            // Parcelable and safe-cast it, so a value of another type leaves avatarModel null
            // rather than throwing.
            avatarModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(AVATAR_MODEL, AvatarModel::class.java)
            } else {
                getParcelable<Parcelable>(AVATAR_MODEL) as? AvatarModel
            }
        }
        FirebaseAnalytics.setParamsEvent("VIEW_CREATE_RESULT")
    }

    override fun initUI() {
        super.initUI()
        // A null model compares as null == 1, which is false, so it falls through to the grid
        // branch. For example, samples 1 gives the single view, and samples 4 gives a grid whose
        // adapter is built with 4.
        if (avatarModel?.samples == 1) {
            binding.ctrlMoreImage.gone()
            binding.ctrlImageOne.visible()
            // Size 0 by 0 means match-constraint in ConstraintLayout, so the width comes from the
            // start and end constraints and the height from the model's ratio. The image then sits
            // between the container top and btnCreateOne. Replacing the params drops any
            // constraints set in the layout XML. The margins are raw pixels.
            binding.imvAi.layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                this.dimensionRatio = avatarModel?.ratio
                this.setMargins(10, 10, 10, 15)
                this.topToTop = binding.ctrlImageOne.id
                this.startToStart = binding.ctrlImageOne.id
                this.endToEnd = binding.ctrlImageOne.id
                this.bottomToTop = binding.btnCreateOne.id
            }
        } else {
            // The grid branch stops and hides the lottie animation that the single-image view
            // uses.
            initRecyclerView()
            binding.imvLottie.pauseAnimation()
            binding.imvLottie.gone()
            binding.ctrlMoreImage.visible()
            binding.ctrlImageOne.gone()
        }
    }

    override fun initListener() {
        super.initListener()
        // Cancel calls initSelectImage to flip selection mode back, then hides the multi-save
        // button and brings back the create-again button.
        binding.txtCancel.setSingleClick {
            initSelectImage()
            FirebaseAnalytics.setParamsEvent("CLICK_RESULT_IMAGE_CANCEL")
            binding.btnDownload.gone()
            binding.btnAgainMore.visible()
        }
        binding.imvBack.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_RESULT_IMAGE_BACK")
            popBackStack()
        }

        // Both create-again buttons just leave this screen, returning to wherever the user came
        // from.
        arrayOf(binding.btnCreateOne, binding.btnAgainMore).forEach { btn ->
            btn.setSingleClick {
                FirebaseAnalytics.setParamsEvent("CLICK_RESULT_IMAGE_AGAIN")
                popBackStack()
            }
        }

        binding.btnShareOne.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_RESULT_IMAGE_SHARE_ONE")
            // Sharing needs the delivered image's base64; with no image yet the tap only logs the
            // event.
            dataResponse?.base64?.let {
                viewModel.shareOneImage(it)
            }
        }
        binding.imvDownload.setSingleClick {
            if (dataResponse != null && avatarModel?.samples == 1) {
                FirebaseAnalytics.setParamsEvent("CLICK_RESULT_IMAGE_SAVE_ONE")
                avatarModel?.let { avatarModel ->
                    if (PermissionUtil.isHaveStoragePermission(requireContext())) {
                        viewModel.saveOneImage(dataResponse!!, avatarModel)
                    } else {
                        requestPermission.launch(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                            )
                        )
                    }
                }
            } else if (avatarModel?.samples != 1) {
                // In grid mode this button toggles selection mode. The save button is shown only
                // while selection is active. A single image not yet delivered has nothing to save.
                initSelectImage()
                binding.btnDownload.visibility =
                    if (imageResultAdapter.isShowSelected()) View.VISIBLE else View.GONE
            }
        }
        // Empty selection: the user is told to pick something, and selection mode is switched on
        // only if it is off, so a second tap does not toggle it back off. One selected item goes
        // through the single-image share path. For example, 3 items go through shareMoreImage.
        binding.btnShareMore.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_RESULT_IMAGE_SHARE_MORE")
            if (listData.isEmpty()) {
                binding.root.showSnackbar(binding.root.context.getString(R.string.please_select_least_one_item))
                if (!imageResultAdapter.isShowSelected()) {
                    initSelectImage()
                }
                binding.btnAgainMore.gone()
                return@setSingleClick
            }

            if (listData.size == 1) {
                viewModel.shareOneImage(listData.first().base64)
            } else {
                viewModel.shareMoreImage(listData)
            }
        }
        // Same empty-selection handling as sharing, except that btnAgainMore is left visible. One
        // item reuses saveOneImage, and two or more use saveMoreImage.
        binding.btnDownload.setSingleClick {
            if (listData.isEmpty()) {
                binding.root.showSnackbar(binding.root.context.getString(R.string.please_select_least_one_item))
                if (!imageResultAdapter.isShowSelected()) {
                    initSelectImage()
                }
                return@setSingleClick
            }
            FirebaseAnalytics.setParamsEvent("CLICK_RESULT_IMAGE_SAVE_MORE")
            avatarModel?.let { avatarModel ->
                activity?.let {
                    // As in single mode, a missing permission launches the request without saving.
                    // The user must tap again once it has been granted.
                    if (PermissionUtil.isHaveStoragePermission(it)) {
                        if (listData.size == 1) {
                            viewModel.saveOneImage(listData.first(), avatarModel)
                        } else {
                            viewModel.saveMoreImage(listData, avatarModel)
                        }
                    } else {
                        requestPermission.launch(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        )
                    }
                }
            }
        }
        binding.imvFavorite.setSingleClick {
            // Both values are checked just above, which is what makes the !! assertions hold
            // inside this branch.
            if (dataResponse != null && avatarModel != null) {
                FirebaseAnalytics.setParamsEvent("CLICK_RESULT_IMAGE_FAVORITE")
                viewModel.insertFavorite(dataResponse!!, avatarModel!!)
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        // Collection runs while the fragment is at least CREATED.
        lifecycleScope.launchWhenCreated {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Shows the generated images delivered by the shared view model
                collectDataResponse()
            }
        }
        // Single-image save result. LOADING shows the progress animation. SUCCESS shows success or
        // failure depending on whether data is true. Any other status only hides the animation.
        viewModel.isSaveSuccess.observe(this) { state ->
            when (state.status) {
                DataStatus.LOADING -> binding.animation.visible()
                DataStatus.SUCCESS -> {
                    logInstance.e("${state.data}")
                    binding.root.showSnackbar(
                        if (state.data == true) {
                            binding.root.context.getString(R.string.download_image_success)
                        } else {
                            binding.root.context.getString(R.string.download_image_failed)
                        }
                    )
                    binding.animation.gone()
                }

                else -> binding.animation.gone()
            }
        }
        // Same handling for the multi-image save, so either save path ends with the animation
        // hidden.
        viewModel.isSaveMoreSuccess.observe(this) { state ->
            when (state.status) {
                DataStatus.LOADING -> binding.animation.visible()
                DataStatus.SUCCESS -> {
                    logInstance.e("${state.data}")
                    binding.root.showSnackbar(
                        if (state.data == true) {
                            binding.root.context.getString(R.string.download_image_success)
                        } else {
                            binding.root.context.getString(R.string.download_image_failed)
                        }
                    )
                    binding.animation.gone()
                }

                else -> binding.animation.gone()
            }
        }

        // Sharing one image takes two steps: shareOneImage publishes a value here, and the
        // observer passes it on to shareImageByBitmap. A SUCCESS with null data skips the share
        // but still hides the animation.
        viewModel.shareImage.observe(this) { state ->
            when (state.status) {
                DataStatus.LOADING -> binding.animation.visible()
                DataStatus.SUCCESS -> {
                    state.data?.let { viewModel.shareImageByBitmap(it) }
                    binding.animation.gone()
                }

                else -> binding.animation.gone()
            }
        }

        // Second step of a multi-image share: the prepared list goes to shareMultipleImages.
        // Afterwards setShowSelected is called, but unlike initSelectImage this does not update
        // txtCancel, imvDownload or the title. LOADING and ERROR are handled here, and other
        // statuses change nothing.
        viewModel.listUriData.observe(this) { state ->
            when (state.status) {
                DataStatus.LOADING -> binding.animation.visible()
                DataStatus.SUCCESS -> {
                    state.data?.let { viewModel.shareMultipleImages(it) }
                    binding.animation.gone()
                    binding.btnAgainMore.visible()
                    imageResultAdapter.setShowSelected()
                }

                DataStatus.ERROR -> {
                    binding.btnAgainMore.visible()
                    binding.animation.gone()
                }

                else -> Unit
            }
        }

        // The favorite icon's selected state follows only a successful delete or insert, so it
        // stays unchanged when either call fails.
        viewModel.isDeleteFavorite.observe(this) { state ->
            when (state.status) {
                DataStatus.LOADING -> binding.animation.visible()
                DataStatus.SUCCESS -> {
                    binding.animation.gone()
                    binding.imvFavorite.isSelected = false
                }

                else -> binding.animation.gone()
            }
        }
        viewModel.isInsertFavorite.observe(this) { state ->
            when (state.status) {
                DataStatus.LOADING -> binding.animation.visible()
                DataStatus.SUCCESS -> {
                    binding.animation.gone()
                    binding.imvFavorite.isSelected = true
                }

                else -> binding.animation.gone()
            }
        }
    }

    /**
     * Loads the image with corners rounded by 16 dp, converted to pixels. A click needs a non-null
     * avatarModel, then shows the "inter_detail" interstitial and opens the detail from its
     * callback.
     */
    fun initImageResult(item: DataResponse) {
        Glide.with(binding.root.context)
            .load("icon:${item.base64}")
            .apply(RequestOptions().transform(RoundedCorners(DimensUtil.dpToPx(16))))
            .into(binding.imvAi)

        binding.imvAi.setSingleClick {
            avatarModel?.let {
                FirebaseAnalytics.setParamsEvent("CLICK_RESULT_IMAGE_DETAIL")
                activity?.let { act ->
                    CemAdManager.getInstance(act).showInterstitialReloadCallback(
                        act, "inter_detail",
                        {
                            item.openResultDetail(
                                this@CreateResultFragment,
                                rootView = binding.root,
                            )
                        }
                    )
                }

            }
        }
    }

    private fun initRecyclerView() {
        // The sample count, or 0 when the model is missing, is passed into the adapter.
        imageResultAdapter = ImageResultAdapter(avatarModel?.samples ?: 0).apply {
            // On each selection change the title shows the selected count while in selection mode
            // (for example, 2 items format select_count with 2). listData is cleared and refilled,
            // so it stays a separate list holding the latest selection.
            setOnItemSelected { selected ->
                binding.txtCreate.text = if (imageResultAdapter.isShowSelected()) {
                    binding.root.context.getString(R.string.select_count).format(selected.size)
                } else {
                    binding.root.context.getString(R.string.create_result)
                }
                this@CreateResultFragment.listData.clear()
                this@CreateResultFragment.listData.addAll(selected)
            }
            // Tapping a grid item follows the same interstitial-then-detail path as the single
            // image, using the tapped item.
            setCallbackItem {
                avatarModel?.let { _ ->
                    FirebaseAnalytics.setParamsEvent("CLICK_RESULT_IMAGE_DETAIL")
                    activity?.let { act ->
                        CemAdManager.getInstance(act).showInterstitialReloadCallback(
                            act, "inter_detail",
                            {
                                it.openResultDetail(
                                    this@CreateResultFragment,
                                    rootView = binding.root,
                                )
                            }
                        )
                    }
                }
            }
        }

        val layoutManager = GridLayoutManager(binding.root.context, 2)
        binding.rcvData.apply {
            adapter = imageResultAdapter
            this.layoutManager = layoutManager
            // If this runs again on the same RecyclerView, the check stops a second spacing
            // decoration from being added and widening the gaps.
            if (itemDecorationCount == 0) {
                this.addItemDecoration(
                    SpaceItemDecorator(right = 10, bottom = 10, left = 10, top = 10)
                )
            }
        }
    }

    /**
     * Calls setShowSelected and then reads isShowSelected, so the cancel button, the download
     * toggle and the title follow whatever state the adapter ends in. Cancel is shown only in
     * selection mode and the download toggle only outside it. On entering selection mode the title
     * shows a count of 0.
     */
    private fun initSelectImage() {
        imageResultAdapter.setShowSelected()
        binding.txtCancel.visibility =
            if (imageResultAdapter.isShowSelected()) View.VISIBLE else View.GONE
        binding.imvDownload.visibility =
            if (!imageResultAdapter.isShowSelected()) View.VISIBLE else View.GONE
        binding.txtCreate.text = if (imageResultAdapter.isShowSelected()) {
            requireContext().getString(R.string.select_count).format(0)
        } else {
            requireContext().getString(R.string.create_result)
        }
    }

    /**
     * Preloads the three interstitial placements on every resume. "inter_detail" is the one shown
     * before opening an image's detail.
     */
    override fun onResume() {
        super.onResume()
        activity?.let { act ->
            CemAdManager.getInstance(act)
                .loadInterstitial(act, "inter_back")
                .loadInterstitial(act, "inter_preview")
                .loadInterstitial(act, "inter_detail")
        }
    }
}
