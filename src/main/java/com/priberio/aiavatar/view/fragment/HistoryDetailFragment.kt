/*
 * Shows one image from a saved history entry, with its prompt, and lets the user download it, mark
 * it as a favorite, or reuse its prompt. getDataBundle reads the entry and an image index from the
 * arguments, and every later step picks the same image as listImage[position], so those two fields
 * must be set before initUI and the click listeners run. A download goes through aiArtViewModel,
 * and its success observer then records a MyDownloaded row through viewModel. The favorite icon's
 * selected state comes from an IO lookup at start and is then updated by the insert and delete
 * observers. Try prompt hands an AvatarModel to the activity-scoped MainViewModel and leaves the
 * screen.
 */
package com.priberio.aiavatar.view.fragment

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcelable
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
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
import com.priberio.aiavatar.data.flow.StateData
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.data.model.DataResponse
import com.priberio.aiavatar.data.model.HistoryModel
import com.priberio.aiavatar.data.model.MyDownloaded
import com.priberio.aiavatar.data.model.MyFavorite
import com.priberio.aiavatar.databinding.FragmentDeatilMyArtBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.view.viewmodel.AiArtViewModel
import com.priberio.aiavatar.view.viewmodel.ImageResultViewModel
import com.priberio.aiavatar.view.viewmodel.MainViewModel
import com.priberio.mytools.tools.DimensUtil
import com.priberio.mytools.tools.gone
import com.priberio.mytools.tools.setSingleClick
import com.priberio.mytools.tools.showSnackbar
import com.priberio.mytools.tools.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryDetailFragment : BaseCacheFragment<FragmentDeatilMyArtBinding>() {
    companion object {
        /**
         * Argument key for the Parcelable HistoryModel to display.
         */
        const val CURRENT_ITEM = "CURRENT_ITEM"
        /**
         * Argument key for the index into that entry's listImage.
         */
        const val CURRENT_POSITION = "CURRENT_POSITION"
    }

    /**
     * Stays null when the arguments are missing or hold another type, and then every action below
     * is skipped through ?.let.
     */
    private var historyModel: HistoryModel? = null
    /**
     * Defaults to 0, the first image, when no index was passed.
     */
    private var position = 0
    private val viewModel: ImageResultViewModel by viewModels()
    private val aiArtViewModel: AiArtViewModel by viewModels()
    /**
     * Scoped to the activity rather than this fragment, so a model set here can still be read
     * after this screen is popped.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDeatilMyArtBinding {
        return FragmentDeatilMyArtBinding.inflate(inflater, container, false)
    }

    override fun getDataBundle() {
        super.getDataBundle()
        historyModel = arguments?.let {
            // From API 33 the typed getParcelable is used; older versions read an untyped
            // Parcelable and safe-cast it, so a value of the wrong type becomes null instead of
            // throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(CURRENT_ITEM, HistoryModel::class.java)
            else it.getParcelable<Parcelable>(CURRENT_ITEM) as? HistoryModel
        }
        // getInt also gives 0 when the key is absent.
        position = arguments?.getInt(CURRENT_POSITION) ?: 0
        FirebaseAnalytics.setParamsEvent("VIEW_HISTORY_DETAIL")
    }

    override fun loadAds() {
        super.loadAds()
        activity?.run {
            // The banner is loaded with the host activity as context, into this screen's
            // layoutBanner container.
            CemAdManager.getInstance(this).loadBannerAndShowByContext(this, binding.layoutBanner, "banner_detail")
        }
    }

    override fun initUI() {
        super.initUI()
        // The image is set up first, then the prompt text, then the favorite state, and all three
        // read historyModel and position.
        initImageView()
        initTextPrompt()
        initImageFavorite()
    }

    override fun initListener() {
        super.initListener()
        binding.imvBack.setOnClickListener {
            popBackStack()
            FirebaseAnalytics.setParamsEvent("CLICK_HISTORY_DETAIL_BACK")
        }

        // Only starts the save; the result arrives later through the isSaveSuccess observer.
        binding.imvDownload.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_HISTORY_DETAIL_SAVE")
            historyModel?.let {
                aiArtViewModel.saveImage(DataResponse(it.listImage[position].filePath, 15, "SUCCESS"))
            }
        }

        // A tap always inserts a favorite, and the icon is marked selected only when
        // isInsertFavorite reports SUCCESS.
        binding.imvFavorite.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_HISTORY_DETAIL_FAVORITE")
            historyModel?.let {
                viewModel.insertMyFavorite(
                    MyFavorite(base64 = it.listImage[position].filePath,
                        seed = 15,
                        prompt = it.prompt,
                        negative = it.negative,
                        style_preset = it.style_preset,
                        ratio = it.ratio,
                        nameFile = it.listImage[position].nameFile)
                )
            }
        }

        binding.btnTryPrompt.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_HISTORY_DETAIL_TRY_PROMPT")
            historyModel?.let {
                // ratio is turned into a String here because AvatarModel takes it in that form.
                sendData(AvatarModel(ratio = it.ratio.toString(), prompt = it.prompt, negative = it.negative))
            }
        }
    }

    private fun sendData(avatarModel: AvatarModel) {
        // The model is set before popping so the previous screen can read it from the shared
        // MainViewModel once it is shown again.
        mainViewModel.setCurrentModel(avatarModel)
        popBackStack()
    }


    override fun initObservers() {
        super.initObservers()
        aiArtViewModel.isSaveSuccess.observe(this) {
            when (it.status) {
                StateData.DataStatus.SUCCESS -> {
                    // A SUCCESS status whose data is not true still shows the failure message.
                    binding.root.showSnackbar(if (it.data == true) binding.root.context.getString(
                        R.string.download_image_success) else binding.root.context.getString(R.string.download_image_failed))
                    // A MyDownloaded entry is recorded only when the save really succeeded.
                    if (it.data == true) {
                        historyModel?.let {
                            viewModel.insertDownload(
                                MyDownloaded(base64 = it.listImage[position].filePath,
                                    seed = 15,
                                    prompt = it.prompt,
                                    negative = it.negative,
                                    style_preset = it.style_preset,
                                    ratio = it.ratio,
                                    nameFile = it.listImage[position].nameFile)
                            )
                        }
                    }
                    binding.animation.gone()
                }
                StateData.DataStatus.LOADING -> binding.animation.visible()
                else -> {
                    binding.animation.gone()
                }
            }
        }

        // Clears the favorite selection when a delete succeeds; LOADING shows the progress
        // animation and any other status just hides it.
        viewModel.isDeleteFavorite.observe(this) {
            when (it.status) {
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

        viewModel.isInsertFavorite.observe(this) {
            when (it.status) {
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
        binding.animation.visible()
        // A 0 by 0 size lets ConstraintLayout size the view from its four constraints and
        // dimensionRatio, so a ratio such as 16:9 sets the height from the width that fits between
        // rootView's edges.
        binding.imvAi.layoutParams = ConstraintLayout.LayoutParams(0, 0).also {
            it.dimensionRatio = historyModel?.ratio
            // These margins are raw pixels, while the corner radius below is converted from dp.
            it.setMargins(10, 10, 10, 15)
            it.topToBottom = binding.imvBack.id
            it.startToStart = binding.rootView.id
            it.endToEnd = binding.rootView.id
            it.bottomToTop = binding.txtPromptTitle.id
        }

        // getOrNull avoids an exception here when position is outside the list.
        historyModel?.let {
            Glide.with(binding.root.context)
                .load("icon:" + it.listImage.getOrNull(position)?.filePath)
                .apply(RequestOptions().transform(RoundedCorners(DimensUtil.dpToPx(16))))
                .listener(object : RequestListener<Drawable> {
                    // Returning false leaves error handling to Glide; the listener only hides the
                    // progress animation.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        binding.animation.gone()
                        return false
                    }

                    // Returning false lets Glide still put the drawable into imvAi.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        binding.animation.gone()
                        return false
                    }
                })
                .into(binding.imvAi)
        }
    }

    private fun initImageFavorite() {
        historyModel?.let {
            val viewModel = this.viewModel // made here on the main thread: the IO lookup and initObservers would each make one
            lifecycleScope.launch(Dispatchers.IO) { // ends with this screen
                // The favorite lookup is keyed by the image's nameFile and runs off the main
                // thread.
                val isFavorite = viewModel.isExistsFavorite(it.listImage[position].nameFile)
                // Views may only be touched on the main thread, so the result is applied after
                // switching back.
                withContext(Dispatchers.Main) {
                    binding.imvFavorite.isSelected = isFavorite
                }
            }
        }
    }

    private fun initTextPrompt() {
        // Lets a long prompt scroll inside its TextView instead of being cut off.
        binding.txtPrompt.movementMethod = ScrollingMovementMethod()
        historyModel?.let {
            binding.txtPrompt.text = it.prompt
        }
    }
}
