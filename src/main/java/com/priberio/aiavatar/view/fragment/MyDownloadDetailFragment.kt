/*
 * Shows one downloaded image in detail, with the MyDownloaded record read from the arguments
 * driving the picture, its aspect ratio, the prompt text and the favorite icon state. Button
 * clicks hand that same record to three view models: AiArtViewModel saves the image,
 * ImageResultViewModel adds a favorite, and the activity-scoped MainViewModel receives the prompt
 * for reuse. Results come back as LiveData in initObservers, where they toggle the shared loading
 * animation and the favorite icon. Each action is wrapped in myDownloaded?.let, so without a valid
 * argument the screen stays blank and only the back button does anything.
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

class MyDownloadDetailFragment : BaseCacheFragment<FragmentDeatilMyArtBinding>() {
    /**
     * Stays null until getDataBundle reads it. Every UI step and listener is skipped while it is
     * null, so it has to be set before initUI runs for the screen to show anything.
     */
    private var myDownloaded: MyDownloaded? = null
    private val viewModel: ImageResultViewModel by viewModels()
    private val aiArtViewModel: AiArtViewModel by viewModels()
    /**
     * Scoped to the activity rather than this fragment, so a model set here is still there for
     * other fragments of the same activity after this one is popped.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    companion object {
        const val CURRENT_ITEM = "CURRENT_ITEM"
    }

    override fun createView(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentDeatilMyArtBinding {
        return FragmentDeatilMyArtBinding.inflate(inflater, container, false)
    }

    @Suppress("DEPRECATION")
    override fun getDataBundle() {
        super.getDataBundle()
        myDownloaded = arguments?.let {
            // API 33 and above use the typed getParcelable overload. Older versions use the
            // deprecated untyped call with a safe cast, so a value of another type becomes null
            // instead of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(CURRENT_ITEM, MyDownloaded::class.java)
            } else {
                it.getParcelable<Parcelable>(CURRENT_ITEM) as? MyDownloaded
            }
        }
        FirebaseAnalytics.setParamsEvent("VIEW_DOWNLOADED_DETAIL")
    }

    override fun loadAds() {
        super.loadAds()
        activity?.let {
            CemAdManager.getInstance(it).loadBannerAndShowByContext(it, binding.layoutBanner, "banner_detail")
        }
    }

    override fun initUI() {
        super.initUI()
        initImageView()
        initTextPrompt()
        initImageFavorite()
    }

    override fun initListener() {
        super.initListener()
        binding.imvBack.setOnClickListener {
            FirebaseAnalytics.setParamsEvent("CLICK_DOWNLOADED_DETAIL_BACK")
            popBackStack()
        }
        binding.imvDownload.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_DOWNLOADED_DETAIL_SAVE")
            myDownloaded?.let {
                // Wraps the stored base64 in a DataResponse marked SUCCESS for the save call. The
                // outcome arrives later through isSaveSuccess in initObservers.
                aiArtViewModel.saveImage(DataResponse(it.base64, 15, "SUCCESS"))
            }
        }
        binding.imvFavorite.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_DOWNLOADED_DETAIL_FAVORITE")
            myDownloaded?.let {
                // The favorite copies every field of the download. nameFile is the key that
                // initImageFavorite later checks with isExistsFavorite.
                val favorite = MyFavorite(
                    0,
                    it.base64,
                    it.seed,
                    it.prompt,
                    it.negative,
                    it.style_preset,
                    it.ratio,
                    it.nameFile
                )
                // The icon is not selected on click. It only turns selected once isInsertFavorite
                // reports SUCCESS.
                viewModel.insertMyFavorite(favorite)
            }
        }

        binding.btnTryPrompt.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_DOWNLOADED_DETAIL_TRY_PROMPT")
            myDownloaded?.let {
                // Carries over only the prompt, negative prompt and ratio. The ratio is passed in
                // its string form.
                sendData(AvatarModel(prompt = it.prompt, ratio = it.ratio.toString(), negative = it.negative))
            }
        }
    }

    private fun sendData(avatarModel: AvatarModel) {
        // The model is set before popping, so it is already in the shared view model when the
        // earlier screen comes back and reads it.
        mainViewModel.setCurrentModel(avatarModel)
        popBackStack()
    }

    override fun initObservers() {
        super.initObservers()
        aiArtViewModel.isSaveSuccess.observe(this) {
            when (it.status) {
                StateData.DataStatus.LOADING -> {
                    binding.animation.visible()
                }

                StateData.DataStatus.SUCCESS -> {
                    // Only data equal to true shows the success text. False or null both show the
                    // failure text.
                    binding.root.showSnackbar(
                        if (it.data == true) binding.root.context.getString(R.string.download_image_success)
                        else binding.root.context.getString(R.string.download_image_failed)
                    )
                    binding.animation.gone()
                }

                else -> {
                    binding.animation.gone()
                }
            }
        }
        // SUCCESS here clears the favorite icon, the mirror of the insert observer below. Any
        // status other than LOADING or SUCCESS just hides the animation.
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
        // The animation is shown before the load starts, and both Glide callbacks hide it, so it
        // goes away whether the image loads or fails.
        binding.animation.visible()
        // A size of 0 by 0 means match-constraints, so the width comes from the start and end
        // constraints and the height from dimensionRatio. For example, a ratio of "2:3" with a
        // width of 900 px gives a height of 1350 px.
        binding.imvAi.layoutParams = ConstraintLayout.LayoutParams(
            0, 0
        ).apply {
            dimensionRatio = myDownloaded?.ratio
            // setMargins takes raw pixels, not dp, so these gaps change with screen density.
            setMargins(10, 10, 10, 15)
            topToBottom = binding.imvBack.id
            startToStart = binding.rootView.id
            endToEnd = binding.rootView.id
            bottomToTop = binding.txtPromptTitle.id
        }

        myDownloaded?.let {
            // The Glide model is the string "icon:" followed by the stored base64, and the corners
            // are rounded with a radius of DimensUtil.dpToPx(16).
            Glide.with(binding.root.context).load("icon:${it.base64}").apply(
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
                    isFirstResource: Boolean
                ): Boolean {
                    binding.animation.gone()
                    // Returning false lets Glide continue its normal handling and set the error
                    // result on imvAi.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.animation.gone()
                    // Returning false lets Glide put the drawable into imvAi itself. The callback
                    // only hides the animation.
                    return false
                }
            }).into(binding.imvAi)
        }
    }

    private fun initImageFavorite() {
        myDownloaded?.let {
            val viewModel = this.viewModel // made here on the main thread: the IO lookup and initObservers would each make one
            lifecycleScope.launch(Dispatchers.IO) { // ends with this screen
                val result = viewModel.isExistsFavorite(it.nameFile)
                withContext(Dispatchers.Main) {
                    // The lookup result is applied on Main because views may only be changed on
                    // the UI thread. The icon starts selected when a favorite with this nameFile
                    // already exists.
                    binding.imvFavorite.isSelected = result
                }
            }
        }
    }

    private fun initTextPrompt() {
        // Lets a long prompt scroll inside the text view instead of being cut off. The text itself
        // is set only when there is a download record.
        binding.txtPrompt.movementMethod = ScrollingMovementMethod()
        myDownloaded?.let {
            binding.txtPrompt.text = it.prompt
        }
    }
}
