/*
 * Shows one saved favorite image with its prompt, and lets the user save it to the device, mark it
 * as a favorite again, or send its prompt back to the generator. The favorite comes from the
 * fragment arguments, and every later step reads it from the myFavorite field. Actions start work
 * in the view models, and the observers update the loading animation, the favorite icon and the
 * snackbar as the results arrive. A successful save also records a download entry built from the
 * same favorite.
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

class MyFavoriteDetailFragment : BaseCacheFragment<FragmentDeatilMyArtBinding>() {

    private val viewModel: ImageResultViewModel by viewModels()
    private val aiArtViewModel : AiArtViewModel by viewModels()
    private val mainViewModel : MainViewModel by activityViewModels()
    /**
     * Stays null until getDataBundle finds a MyFavorite under CURRENT_ITEM; every use below checks
     * for null, so a missing or wrong argument leaves the screen empty instead of crashing.
     */
    private var myFavorite: MyFavorite? = null

    companion object {
        /**
         * Bundle key that the caller must use when putting the MyFavorite parcelable into this
         * fragment's arguments.
         */
        const val CURRENT_ITEM = "CURRENT_ITEM"
    }

    override fun createView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentDeatilMyArtBinding {
        return FragmentDeatilMyArtBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun loadAds() {
        super.loadAds()
        // The banner needs an Activity context, so nothing loads while the fragment is detached.
        activity?.let {
            CemAdManager.getInstance(it).loadBannerAndShowByContext(
                it,
                binding.layoutBanner,
                "banner_detail"
            )
        }
    }

    @Suppress("DEPRECATION")
    override fun getDataBundle() {
        super.getDataBundle()
        myFavorite = arguments?.let {
            // From API 33 the typed getParcelable overload is used; older versions read a plain
            // Parcelable and the safe cast turns any other type into null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(CURRENT_ITEM, MyFavorite::class.java)
            } else {
                it.getParcelable<Parcelable>(CURRENT_ITEM) as? MyFavorite
            }
        }

        FirebaseAnalytics.setParamsEvent("VIEW_FAVORITE_DETAIL")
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
            FirebaseAnalytics.setParamsEvent("CLICK_FAVORITE_DETAIL_BACK")
            popBackStack()
        }

        binding.imvDownload.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_FAVORITE_DETAIL_SAVE")
            myFavorite?.let {
                // Saves the stored base64 image through aiArtViewModel; the result comes back
                // through isSaveSuccess, where a true result also records the download.
                aiArtViewModel.saveImage(DataResponse(it.base64,15,"SUCCESS"))
            }
        }

        binding.imvFavorite.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_FAVORITE_DETAIL_FAVORITE")
            if (myFavorite!=null){
                // Inserts without checking the current icon state; isInsertFavorite then selects
                // the icon once the insert succeeds.
                viewModel.insertMyFavorite(myFavorite!!)
            }
        }

        binding.btnTryPrompt.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_FAVORITE_DETAIL_TRY_PROMPT")
            myFavorite?.let {
                // Goes back through the activity-scoped MainViewModel, so the model is still there
                // after this fragment is popped.
                sendData(AvatarModel(ratio = it.ratio.toString(), prompt = it.prompt, negative = it.negative))
            }
        }
    }

    private fun sendData(avatarModel: AvatarModel) {
        mainViewModel.setCurrentModel(avatarModel)
        popBackStack()
    }

    override fun initObservers() {
        super.initObservers()
        // Any status other than LOADING or SUCCESS only hides the animation, with no message.
        aiArtViewModel.isSaveSuccess.observe(this){
            when(it.status){
                StateData.DataStatus.LOADING->{
                    binding.animation.visible()
                }
                StateData.DataStatus.SUCCESS -> {
                    binding.root.showSnackbar(
                        if(it.data == true) {
                            binding.root.context.getString(R.string.download_image_success)
                        }else{
                            binding.root.context.getString(R.string.download_image_failed)
                        }
                    )

                    // A download entry is written only when the save returned true, with every
                    // field copied from the favorite.
                    if(it.data == true && myFavorite!=null){
                        viewModel.insertDownload(
                            MyDownloaded(
                                prompt = myFavorite!!.prompt,
                                negative = myFavorite!!.negative,
                                style_preset = myFavorite!!.style_preset,
                                ratio = myFavorite!!.ratio,
                                base64 = myFavorite!!.base64,
                                seed = myFavorite!!.seed,
                                nameFile = myFavorite!!.nameFile))
                    }
                    binding.animation.gone()
                }
                else ->{
                    binding.animation.gone()
                }
            }
        }

        // Clears the favorite icon after a successful delete. Nothing in this screen starts a
        // delete.
        viewModel.isDeleteFavorite.observe(this){
            when(it.status){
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

        viewModel.isInsertFavorite.observe(this){
            when(it.status){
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
        // Shown until Glide reports success or failure, and both listener callbacks hide it again.
        binding.animation.visible()
        binding.imvAi.let {
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            )
            // Both sizes are MATCH_CONSTRAINT, so the ratio string fixes the shape inside the
            // space between the back button and the prompt title. For example, "2:3" gives a
            // height of 1.5 times the width. A null ratio leaves the view filling that space.
            params.dimensionRatio = myFavorite?.ratio
            // setMargins takes raw pixels, not dp, so these gaps change with screen density.
            params.setMargins(10, 10, 10, 15)
            params.topToBottom = binding.imvBack.id
            params.startToStart = binding.rootView.id
            params.endToEnd = binding.rootView.id
            params.bottomToTop = binding.txtPromptTitle.id
            it.layoutParams = params
        }

        myFavorite?.let {
            Glide.with(binding.root.context)
                .load("icon:${it.base64}")
                .apply(RequestOptions().transform(RoundedCorners(DimensUtil.dpToPx(16))))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.animation.gone()
                        // Returning false lets Glide go on with its usual failure handling for the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.animation.gone()
                        // Returning false lets Glide put the drawable into imvAi itself. The
                        // listener only hides the animation.
                        return false
                    }

                })
                .into(binding.imvAi)
        }
    }

    private fun initImageFavorite(){
        myFavorite?.let {
            val viewModel = this.viewModel // made here on the main thread: the IO lookup and initObservers would each make one
            lifecycleScope.launch(Dispatchers.IO) { // ends with this screen
                // Looks up by nameFile, so the icon reflects whether a favorite with this file
                // name is already stored.
                val isFavorite = viewModel.isExistsFavorite(it.nameFile)
                withContext(Dispatchers.Main){
                    // Views may only be touched on the main thread, so the result is moved back
                    // there before setting the icon.
                    binding.imvFavorite.isSelected = isFavorite
                }
            }
        }
    }

    private fun initTextPrompt(){
        // Lets a long prompt scroll inside the TextView instead of growing the layout.
        binding.txtPrompt.movementMethod = ScrollingMovementMethod()
        myFavorite?.let {
            binding.txtPrompt.text = it.prompt
        }
    }
}
