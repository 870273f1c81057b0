/*
 * Shows a dialog offering a reward video in exchange for credits, with a preview clip played
 * through an ExoPlayer that PreviewViewModel supplies via LiveData. On open it checks whether the
 * "reward_ads" ad is loaded and dims the watch button until a load callback arrives. A granted
 * reward adds FirebaseManager.plusCredits through the activity-scoped MainViewModel. The buy and
 * subscription buttons stop the player, navigate and dismiss, while the close icon and backdrop
 * only dismiss. The player is released in onDestroyView through stopExoPlay.
 */
package com.priberio.aiavatar.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norribex.admodule.data.RewardAdItem
import com.norribex.admodule.inter.CemRewardAd
import com.norribex.admodule.inter.CemRewardListener
import com.norribex.admodule.inter.RewardLoadCallback
import com.norribex.admodule.manager.CemAdManager
import com.priberio.aiavatar.R
import com.priberio.aiavatar.databinding.LayoutConfirmWatchOrCreditsBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.view.viewmodel.MainViewModel
import com.priberio.aiavatar.view.viewmodel.PreviewViewModel
import com.priberio.mytools.mytools.datalocal.FirebaseManager
import com.priberio.mytools.tools.setSingleClick
import com.priberio.mytools.tools.toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class DialogConfirmWatchVideo : Hilt_DialogConfirmWatchVideo() {
    private var _binding: LayoutConfirmWatchOrCreditsBinding? = null
    /**
     * Throws if read while _binding is null, so it is only used from onCreateView onward.
     */
    private val binding get() = _binding!!
    private val viewModel: PreviewViewModel by viewModels()
    internal val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Only chooses which analytics event name each button logs, the plain name when true and the
     * BY_GENERATE variant when false.
     */
    private var viewShow: Boolean = true

    companion object {
        const val VIEW_SHOW: String = "VIEW_SHOW"

        @JvmStatic
        fun newInstance(viewShow: Boolean = true): DialogConfirmWatchVideo {
            return DialogConfirmWatchVideo().apply {
                // Passing the flag as a fragment argument, not a field, lets it survive the
                // fragment being recreated by the system.
                arguments = bundleOf(VIEW_SHOW to viewShow)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RoundedCornersDialogVideo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only when no binding exists yet, so a later onCreateView call returns the same
        // root.
        if (_binding == null) {
            _binding = LayoutConfirmWatchOrCreditsBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key falls back to true, matching the newInstance default.
        viewShow = arguments?.getBoolean(VIEW_SHOW, true) ?: true
        FirebaseAnalytics.setParamsEvent("VIEW_WATCH_OR_CREDITS")
        initData()
        binding.rootView.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_WATCH_ADS_WATCH_CLOSE")
            dismiss()
        }
        binding.imvClose.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_WATCH_ADS_WATCH_CLOSE")
            dismiss()
        }
        // The credit count in the title comes from FirebaseManager.plusCredits, the same amount
        // granted in onRewardAdded.
        binding.txtTitle.text =
            String.format(
                binding.root.context.getString(R.string.watch_a_video_to_get_3_credits),
                FirebaseManager.plusCredits
            )
        binding.btnBuy.setSingleClick {
            FirebaseAnalytics.setParamsEvent(if (viewShow) "CLICK_WATCH_ADS_BUY_CREDITS" else "CLICK_WATCH_ADS_BUY_CREDITS_BY_GENERATE")
            findNavController().navigate(R.id.creditsFragment)
            // Stops the player before dismissing; the later stopExoPlay from onDestroyView then
            // finds a null value and does nothing.
            stopExoPlay()
            dismiss()
        }
        binding.imvTag.setSingleClick {
            stopExoPlay()
            FirebaseAnalytics.setParamsEvent(if (viewShow) "CLICK_WATCH_ADS_GET_SUB" else "CLICK_WATCH_ADS_GET_SUB_BY_GENERATE")
            findNavController().navigate(
                R.id.purchaseFragment,
                bundleOf("NAVIGATION" to true)
            )
            dismiss()
        }
        binding.btnWatch.setSingleClick {
            FirebaseAnalytics.setParamsEvent(if (viewShow) "CLICK_WATCH_ADS_WATCH_NOW" else "CLICK_WATCH_ADS_WATCH_NOW_BY_GENERATE")
            // With no attached activity the click is ignored and no ad is shown.
            activity?.let {
                CemAdManager.getInstance(it)
                    .showRewardAndReload(
                        it,
                        "reward_ads",
                        object : CemRewardListener() {
                            override fun onRewardAdded(rewardAdItem: RewardAdItem) {
                                mainViewModel.plusCredits(FirebaseManager.plusCredits)
                            }

                            override fun onRewardFail(error: String?) {
                                // A failed reward grants nothing and only shows a toast.
                                it.toast("Please watch ads again")
                            }
                        })
            }
        }
    }

    private fun initData() {
        // The player arrives asynchronously, and observing with viewLifecycleOwner stops updates
        // once the dialog's view is destroyed.
        viewModel.setupExoPlay("pop_up")
        viewModel.exoPlayerLiveData.observe(viewLifecycleOwner) { exoPlayer ->
            exoPlayer?.let {
                binding.playView.player = exoPlayer
            }
        }
        binding.playView.setCornerRadius(16f)
        activity?.let {
            // Dim the watch button until the reward ad is ready
            if (!CemAdManager.getInstance(it).isRewardLoaded("reward_ads")) {
                it.toast("Loading ads reward, please waiting minutes")
                binding.btnWatch.alpha = 0.5f
                CemAdManager.getInstance(it)
                    .loadRewardInterface(
                        it,
                        "reward_ads",
                        object : RewardLoadCallback() {
                            override fun onLoaded(rewardAds: CemRewardAd?) {
                                // Both load outcomes restore full opacity, so a failed load does
                                // not leave the button dimmed.
                                binding.btnWatch.alpha = 1f
                            }

                            override fun onLoadedFailed(error: String?) {
                                binding.btnWatch.alpha = 1f
                            }
                        })
            }
        }

    }

    private fun stopExoPlay() {
        // Detaches the view before stop and release so it never holds a released player; clearing
        // the LiveData afterwards makes repeat calls no-ops.
        if (viewModel.exoPlayerLiveData.value != null) {
            binding.playView.player = null
            viewModel.exoPlayerLiveData.value?.stop()
            viewModel.exoPlayerLiveData.value?.release()
            viewModel.exoPlayerLiveData.value = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Covers every dismissal path, including close and backdrop clicks that never call
        // stopExoPlay themselves.
        stopExoPlay()
    }
}
