/*
 * Shows one generated avatar image with its prompt, and lets the user save it or mark it as a
 * favorite. getDataBundle reads the two parcelables from the arguments into avatarModel and
 * dataResponse. initUI then lays out and loads the image, fills the prompt and looks up the
 * favorite state. Clicks hand the work to ImageDetailViewModel. The observers set up in
 * initObservers turn its save and favorite results into the loading animation, the favorite icon
 * state and snackbars.
 */
package com.priberio.aiavatar.view.fragment

import android.Manifest
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcelable
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.norribex.admodule.manager.CemAdManager
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseCacheFragment
import com.priberio.aiavatar.data.api.Resource
import com.priberio.aiavatar.data.flow.StateData
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.data.model.DataResponse
import com.priberio.aiavatar.databinding.LayoutDetailFragmentBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.view.viewmodel.ImageDetailViewModel
import com.priberio.mytools.tools.DimensUtil
import com.priberio.mytools.tools.PermissionUtil
import com.priberio.mytools.tools.gone
import com.priberio.mytools.tools.setSingleClick
import com.priberio.mytools.tools.showSnackbar
import com.priberio.mytools.tools.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view binding comes from createView; the base class calls the overridden hooks.
 */
class ImageDetailFragment : BaseCacheFragment<LayoutDetailFragmentBinding>() {
    companion object {
        /**
         * Bundle key for the AvatarModel argument, read in getDataBundle.
         */
        const val AVATAR_MODEL = "AVATAR_MODEL"
        /**
         * Bundle key for the DataResponse argument; the key string differs from the constant's
         * name, so callers must use the constant.
         */
        const val DATA = "DATA_MODEL"
    }

    /**
     * Null until getDataBundle runs, or if the argument is missing; save and favorite do nothing
     * unless both fields are set.
     */
    internal var avatarModel: AvatarModel? = null
    internal var dataResponse: DataResponse? = null
    /**
     * Scoped to this fragment through viewModels(), so the save and favorite results observed
     * below come from the same instance the clicks call.
     */
    private val viewModel: ImageDetailViewModel by viewModels()

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutDetailFragmentBinding {
        return LayoutDetailFragmentBinding.inflate(inflater, container, false)
    }

    override fun loadAds() {
        super.loadAds()
        // Skipped while detached; the banner goes into layoutBanner under the "banner_detail"
        // placement.
        activity?.let {
            CemAdManager.getInstance(it).loadBannerAndShowByContext(
                it, binding.layoutBanner, "banner_detail"
            )
        }
    }

    override fun getDataBundle() {
        super.getDataBundle()
        // From API 33 the typed getParcelable is used; older versions read an untyped Parcelable
        // and use a safe cast, so a value of the wrong type becomes null instead of throwing.
        avatarModel = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                AVATAR_MODEL, AvatarModel::class.java
            ) else it.getParcelable<Parcelable>(AVATAR_MODEL) as? AvatarModel
        }

        dataResponse = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                DATA, DataResponse::class.java
            ) else bundle.getParcelable<Parcelable>(
                DATA
            ) as? DataResponse
        }
        // Logged each time the arguments are read.
        FirebaseAnalytics.setParamsEvent("VIEW_CREATE_RESULT_DETAIL")
    }

    override fun initUI() {
        super.initUI()
        // Lets a long prompt scroll inside its TextView.
        binding.txtPrompt.movementMethod = ScrollingMovementMethod()
        // The image and prompt are only filled if getDataBundle has already set the fields;
        // otherwise the null checks skip them.
        initImageView()
        initTextPrompt()
        initImageFavorite()
    }

    override fun initListener() {
        super.initListener()
        binding.imvBack.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_RESULT_DETAIL_BACK")
            popBackStack()
        }

        binding.imvDownload.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_RESULT_DETAIL_SAVE")

            // The interstitial comes first, and the save runs in its callback, so nothing is saved
            // while the activity is detached.
            activity?.let { act ->
                CemAdManager.getInstance(act).showInterstitialReloadCallback(
                    act, "inter_detail", {
                        // Re-checks the activity because the ad callback can arrive after the
                        // fragment has left its activity.
                        activity?.let { attachedActivity ->
                            if (avatarModel != null && dataResponse != null) {
                                if (PermissionUtil.isHaveStoragePermission(attachedActivity)) {
                                    viewModel.saveOneImage(dataResponse!!, avatarModel!!)
                                } else {
                                    requestPermission.launch(
                                        arrayOf(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                        )
                                    )
                                }
                            }
                        }
                    }
                )
            }
        }

        // This click only inserts; it never deletes, so tapping an already selected favorite
        // inserts again.
        binding.imvFavorite.setSingleClick {
            if (avatarModel != null && dataResponse != null) {
                FirebaseAnalytics.setParamsEvent("CLICK_RESULT_DETAIL_FAVORITE")
                viewModel.insertFavorite(dataResponse!!, avatarModel!!)
            }
        }
    }

    private fun initImageFavorite() {
        dataResponse?.let {
            val viewModel = this.viewModel // made here on the main thread: the IO lookup and initObservers would each make one
            lifecycleScope.launch(Dispatchers.IO) { // ends with this screen
                val isFavorite = viewModel.isExistsFavorite(it.nameImage)
                withContext(Dispatchers.Main) {
                    binding.imvFavorite.isSelected = isFavorite
                }
            }
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches the created state. The result map is ignored and permission is checked
     * again, so a partial grant shows the snackbar only if the util accepts it.
     */
    internal val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            activity?.let { act ->
                if (PermissionUtil.isHaveStoragePermission(act)) {
                    binding.root.showSnackbar(act.getString(R.string.now_you_can_downloaded_image))
                }
            }
        }

    override fun initObservers() {
        super.initObservers()
        // Collects the save results while the lifecycle is at least CREATED and restarts
        // collection if it falls back and returns.
        lifecycleScope.launchWhenCreated {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.isSaveSuccess.collect { resource ->
                    when (resource) {
                        is Resource.Loading -> {
                            binding.animation.visible()
                        }

                        is Resource.Success -> {
                            // A Success carries a Boolean, which chooses between the success and
                            // failure messages. The animation is hidden in every case except
                            // Loading.
                            binding.root.showSnackbar(
                                if (resource.value) {
                                    binding.root.context.getString(R.string.download_image_success)
                                } else {
                                    binding.root.context.getString(R.string.download_image_failed)
                                }
                            )
                            binding.animation.gone()
                        }

                        else -> {
                            binding.animation.gone()
                        }
                    }
                }
            }
        }

        // Observed with the fragment as lifecycle owner. A successful delete clears the selected
        // icon, and any status other than LOADING hides the animation.
        viewModel.isDeleteFavorite.observe(this) { data ->
            when (data.status) {
                StateData.DataStatus.SUCCESS -> {
                    binding.animation.gone()
                    binding.imvFavorite.isSelected = false
                }

                StateData.DataStatus.LOADING -> {
                    binding.animation.visible()
                }

                else -> {
                    binding.animation.gone()
                }
            }
        }

        // Mirrors the delete observer: a successful insert selects the icon.
        viewModel.isInsertFavorite.observe(this) { data ->
            when (data.status) {
                StateData.DataStatus.SUCCESS -> {
                    binding.animation.gone()
                    binding.imvFavorite.isSelected = true
                }

                StateData.DataStatus.LOADING -> {
                    binding.animation.visible()
                }

                else -> {
                    binding.animation.gone()
                }
            }
        }
    }

    private fun initImageView() {
        // Shown before loading starts and hidden by either Glide callback. If dataResponse is null
        // no load runs, so it stays visible.
        binding.animation.visible()
        // Width and height of 0 mean match constraints, so the size comes from dimensionRatio
        // between the back button and the prompt title. A null ratio leaves no ratio set.
        binding.imvAi.layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
            this.dimensionRatio = avatarModel?.ratio
            val margin = 10
            // Raw pixels rather than dp: 10 on three sides and 10 + 5 = 15 at the bottom.
            this.setMargins(margin, margin, margin, margin + 5)
            this.topToBottom = binding.imvBack.id
            this.startToStart = binding.rootView.id
            this.endToEnd = binding.rootView.id
            this.bottomToTop = binding.txtPromptTitle.id
        }

        dataResponse?.let {
            // The base64 payload is loaded with a fixed "icon:" prefix, so a model loader that
            // accepts this string form is needed for the load to succeed.
            Glide.with(binding.root.context).load("icon:${it.base64}")
                .apply(
                    RequestOptions().transform(
                        RoundedCorners(
                            DimensUtil.dpToPx(16)
                        )
                    )
                ).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        binding.animation.gone()
                        // Returning false lets Glide go on with its default failure handling.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        binding.animation.gone()
                        // Returning false lets Glide still put the drawable into imvAi.
                        return false
                    }
                }).into(binding.imvAi)
        }
    }

    private fun initTextPrompt() {
        avatarModel?.let {
            // Left unchanged when avatarModel is null.
            binding.txtPrompt.text = it.prompt
        }
    }
}
