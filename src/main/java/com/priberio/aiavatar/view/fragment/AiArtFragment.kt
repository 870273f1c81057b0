/*
 * Builds the AI art screen, where the user writes a prompt, picks a style, ratio, image count and
 * advanced settings, and then starts generation. All controls and bottom sheets edit one mutable
 * AvatarModel kept in currentModel, and initUiData redraws the ratio, prompt and credit cost from
 * it. Setup runs once, after the view stub is inflated. Observers on the activity-shared
 * MainViewModel can replace the model with a template and fill the style and inspiration lists. On
 * generate, the prompt is saved to history, the cost is checked against DataSave.countCredits, and
 * then generation starts and the model is passed to the result screen.
 */
package com.priberio.aiavatar.view.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseViewStubFragment
import com.priberio.aiavatar.constans.Const
import com.priberio.aiavatar.data.DataSave
import com.priberio.aiavatar.data.api.Resource
import com.priberio.aiavatar.data.flow.StateData
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.data.model.HistoryPrompt
import com.priberio.aiavatar.databinding.AiArtFragmentBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.extensions.utils.addOnValueChangeCallback
import com.priberio.aiavatar.extensions.utils.checkLengthPrompt
import com.priberio.aiavatar.view.adapter.InspirationPromptAdapter
import com.priberio.aiavatar.view.adapter.StyleAdapter
import com.priberio.aiavatar.view.bottom.AdvancedBottomFragment
import com.priberio.aiavatar.view.bottom.AspectRatioBottomFragment
import com.priberio.aiavatar.view.bottom.HistoryPromptFragment
import com.priberio.aiavatar.view.dialog.DialogConfirmWatchVideo
import com.priberio.aiavatar.view.viewmodel.MainViewModel
import com.priberio.aiavatar.view.viewmodel.PromptViewModel
import com.priberio.mytools.tools.setSingleClick
import com.priberio.mytools.tools.showSnackbar
import kotlinx.coroutines.launch

class AiArtFragment : BaseViewStubFragment<AiArtFragmentBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = AiArtFragment()
    }

    /**
     * Scoped to the activity, so the template, style and home data it holds are shared with other
     * screens in that activity; promptViewModel is scoped to this fragment only.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val promptViewModel by viewModels<PromptViewModel>()
    private lateinit var binding: AiArtFragmentBinding
    /**
     * Every edit goes through safe calls on this field. It is replaced as a whole when a template
     * arrives or when the advanced sheet returns a model, and other edits change it in place.
     */
    var currentModel: AvatarModel? = null
    lateinit var styleAdapter: StyleAdapter
    lateinit var inspirationPromptAdapter: InspirationPromptAdapter

    override fun getViewStubLayoutResource(): Int {
        return R.layout.ai_art_fragment
    }

    override fun onCreateViewAfterViewStubInflated(binding: AiArtFragmentBinding, inflatedView: View, savedInstanceState: Bundle?) {
        // Setup runs only while isFirstCreateView() is true, so inflating the view again keeps
        // currentModel and does not register the observers a second time. The order matters:
        // initUI reads currentModel, and initObservers uses styleAdapter, which is lateinit and is
        // only set in initUI.
        if (isFirstCreateView()) {
            this.binding = binding
            loadAds()
            getDataBundle()
            initUI()
            initData()
            initObservers()
            initListener()
            setFirstCreateView(false)
        }
    }

    override fun getDataBundle() {
        super.getDataBundle()
        // No arguments are read; every first creation starts from a default AvatarModel.
        currentModel = AvatarModel()
    }

    override fun initData() {
        super.initData()
        FirebaseAnalytics.setParamsEvent("VIEW_AI_ART")
        mainViewModel.getDataListStyle()
        mainViewModel.getDataListModel()
    }

    override fun initUI() {
        super.initUI()
        initUiData(currentModel)
        initRecyclerViewStyle()
        initRecyclerViewInspiration()
        // The callback receives the prompt length. At 0 it shows the hint and txtEnter, and at
        // Const.LENGTH_PROMPT it warns that the limit is reached. The counter text is updated at
        // every length, and the field's text is copied into currentModel.prompt each time.
        binding.txtAnyThings.checkLengthPrompt {
            binding.txtEnter.visibility = if (it == 0) View.VISIBLE else View.GONE

            when (it) {
                0 -> binding.txtMaxLength.setHint(R.string.any_thing_any_details_add_your_dreams)
                // maximum prompt length reached
                Const.LENGTH_PROMPT -> binding.root.showSnackbar(
                    binding.root.context.getString(
                        R.string.you_edit_max_prompt_length
                    )
                )
            }
            binding.txtMaxLength.text = String.format(binding.root.context.getString(R.string.max_text), it)

            currentModel?.prompt = binding.txtAnyThings.text.toString()
        }
    }

    override fun initObservers() {
        super.initObservers()
        // Only SUCCESS is acted on. The template replaces currentModel, so earlier edits on this
        // screen are dropped. A template that has imageLocal set opens the advanced sheet straight
        // away.
        mainViewModel.currentModelTemplate.observe(this) {
            when (it.status) {
                StateData.DataStatus.SUCCESS -> {
                    currentModel = it.data
                    initUiData(it.data)
                    // The style selection is set again from the new model's stylePreset after its
                    // fields are redrawn.
                    styleAdapter.setData(currentModel?.stylePreset)
                    if (it.data?.imageLocal != null) {
                        showAdvancedBottomFragment(currentModel)
                    }
                }
                else -> {}
            }
        }

        lifecycleScope.launch {
            // Collection runs while the fragment is at least CREATED, so it keeps receiving values
            // while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mainViewModel.styleListData.collect {
                    if (it is Resource.Success) {
                        styleAdapter.submitList(it.value)
                        // A new list is submitted and then the model's stylePreset is marked on it
                        // again.
                        styleAdapter.setData(currentModel?.stylePreset)
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mainViewModel.homeData.collect {
                    when (it) {
                        is Resource.Failure -> {}
                        is Resource.Loading -> {}
                        is Resource.Success -> {
                            // Trending, new and top are merged, shuffled and cut to 15. For
                            // example, 10+8+6 = 24 models give 15 random picks, and fewer than 15
                            // models are all shown.
                            val list = arrayListOf<AvatarModel>()
                            list.addAll(it.value.trending)
                            list.addAll(it.value.new)
                            list.addAll(it.value.top)
                            list.shuffle()
                            val listData = list.take(15)
                            inspirationPromptAdapter.submitList(listData)
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()

        binding.sliderImage.addOnValueChangeCallback {
            FirebaseAnalytics.setParamsEvent("CLICK_AI_ART_IMAGE_COUNT")
            binding.txtNumberImage.setText(it.toString())
            currentModel?.samples = it
            // With samples 3 the cost is 3 × Const.CREDITS_USED. The fallback of 1 applies only
            // when currentModel is null.
            val countCredits = (currentModel?.samples ?: 1) * Const.CREDITS_USED
            initCountCredits(countCredits)
        }

        binding.btnChooseSettings.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_AI_ART_CHOOSE_SETTINGS")
            showAdvancedBottomFragment(currentModel)
        }

        binding.imvClear.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_AI_ART_CLEAR_PROMPT")
            binding.txtAnyThings.setText("")
            // After the prompt is cleared, the counter gets new constraints. Its width of 0 lets
            // it stretch between imvHistory and imvClear, with a 10 px end margin.
            binding.txtMaxLength.layoutParams =
                (ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)).apply {
                    setMargins(0, 0, 10, 0)
                    topToTop = binding.imvClear.id
                    bottomToBottom = binding.imvClear.id
                    endToStart = binding.imvClear.id
                    startToEnd = binding.imvHistory.id
                }
        }

        binding.txtRatio.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_AI_ART_RATIO")
            showRatioBottom()
        }

        binding.imvHistory.setSingleClick {
            showHistoryPromptFragment()
        }

        listOf(binding.imvLamp, binding.txtINeed).forEach {
            it.setSingleClick {
                FirebaseAnalytics.setParamsEvent("CLICK_AI_ART_I_NEED_PROMPT")
                // random() needs listPromptInspiration to be non-empty.
                val prompt = promptViewModel.listPromptInspiration.random()
                binding.txtAnyThings.setText(prompt)
                currentModel?.prompt = prompt
            }
        }

        binding.btnGeneration.setSingleClick {
            currentModel?.apply {
                // A null or empty prompt stops generation here.
                if (prompt.isNullOrEmpty()) {
                    binding.root.showSnackbar(binding.root.context.getString(R.string.please_input_text_prompt))
                    return@setSingleClick
                }

                // The prompt is saved to history before the credit check, so it is recorded even
                // when generation is refused.
                val historyPrompt = HistoryPrompt(prompt.toString())
                promptViewModel.insertHistoryPrompt(historyPrompt)
                // The check fails only when the cost is strictly greater than the balance. With
                // samples 4 the cost is 4 × CREDITS_USED, and a balance equal to that still
                // passes. On failure the user sees a snackbar and the watch-video dialog instead.
                if (samples * Const.CREDITS_USED > DataSave.countCredits) {
                    binding.root.showSnackbar(binding.root.context.getString(R.string.if_your_do_not_have_enough_credits))
                    FirebaseAnalytics.setParamsEvent("CLICK_GENERATE_CREDITS")
                    showDialogFragment(DialogConfirmWatchVideo.newInstance(false))
                    return@setSingleClick
                }

                // The same model instance that starts generation is the one placed under
                // "AVATAR_MODEL" for the result destination.
                mainViewModel.generationAiArt(this)
                FirebaseAnalytics.setParamsEvent("CLICK_AI_ART_GENERATE")
                findNavController().navigate(
                    R.id.createReuslt, bundleOf(
                        "AVATAR_MODEL" to this
                    )
                )
            }
        }
    }

    /**
     * Used at startup and whenever a new model arrives. A null model shows empty fields and the
     * cost of one sample.
     */
    private fun initUiData(avatarModel: AvatarModel?) {
        binding.txtRatio.text = avatarModel?.ratio
        binding.txtAnyThings.setText(avatarModel?.prompt)
        val countCredit = (avatarModel?.samples ?: 1) * Const.CREDITS_USED
        initCountCredits(countCredit)
    }

    private fun initCountCredits(count: Int) {
        binding.btnGeneration.text =
            String.format(binding.root.context.getString(R.string.generate), count)
    }

    private fun showAdvancedBottomFragment(avatarModel: AvatarModel?) {
        // The sheet's result replaces currentModel instead of copying fields into it.
        val bottomFragment = AdvancedBottomFragment.newInstance(avatarModel) {
            currentModel = it
            initUiData(it)
        }
        showBottomSheetDialogFragment(bottomFragment)
    }

    private fun showRatioBottom() {
        // The ratio sheet opens only when a model exists, and its choice updates both the label
        // and model.ratio.
        currentModel?.let { model ->
            val bottomFragment = AspectRatioBottomFragment.newInstance(model) {
                binding.txtRatio.text = it.titleSize
                model.ratio = it.titleSize
            }
            showBottomSheetDialogFragment(bottomFragment)
        }
    }

    private fun showHistoryPromptFragment() {
        // A chosen history entry fills the prompt field and the model.
        val bottomFragment = HistoryPromptFragment.newInstance {
            binding.txtAnyThings.setText(it.prompt)
            currentModel?.prompt = it.prompt
        }
        showBottomSheetDialogFragment(bottomFragment)
    }

    private fun initRecyclerViewStyle() {
        styleAdapter = StyleAdapter().apply {
            setCallback {
                FirebaseAnalytics.setParamsEvent("CLICK_AI_ART_SELECTED_STYLE", bundleOf("CLICK_AI_ART_SELECTED_STYLE_NAME" to it.title))
                // Only the style id is stored in the model; the title goes to analytics alone.
                currentModel?.stylePreset = it.id
            }
        }
        binding.rcvStyle.adapter = styleAdapter
    }

    private fun initRecyclerViewInspiration() {
        inspirationPromptAdapter = InspirationPromptAdapter().apply {
            setCallback {
                FirebaseAnalytics.setParamsEvent("CLICK_AI_ART_TRY_NOW_PROMPT")
                currentModel?.prompt = it.prompt
                binding.txtAnyThings.setText(it.prompt)
                // Scrolls back to the top so that the filled-in prompt field is visible.
                binding.rootView.scrollTo(0, 0)
            }
        }
        binding.rcvInspiration.adapter = inspirationPromptAdapter
    }
}
