/*
 * Shows a subscription paywall with a preview video, a selectable list of subscription products
 * and a recommendation list, and starts purchase or restore flows through PurchaseManager. Tapping
 * a product updates productId, which buyProduct and the success handling both read later.
 * PurchaseManager reports results through the PurchaseCallback methods, which switch to the main
 * dispatcher before touching the UI. The ExoPlayer is held in PreviewViewModel's LiveData; the
 * fragment attaches it to playView, releases it on destruction and asks for a new one on resume
 * after the privacy or terms screen. The navigation flag decides whether closing and success go
 * back or switch to the home graph.
 */
package com.priberio.aiavatar.view.purchase

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norribex.admodule.inter.PurchaseCallback
import com.norribex.admodule.manager.CemAdManager
import com.norribex.admodule.manager.PurchaseManager
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseCacheFragment
import com.priberio.aiavatar.databinding.FragmentPurchasePreviewBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.view.adapter.PurchaseSubAdapter
import com.priberio.aiavatar.view.adapter.RecommendAdapter
import com.priberio.aiavatar.view.viewmodel.MainViewModel
import com.priberio.aiavatar.view.viewmodel.PreviewViewModel
import com.priberio.mytools.customview.layoutmanager.ScrollLinearLayoutManager
import com.priberio.mytools.tools.setSingleClick
import com.priberio.mytools.tools.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchasePreviewFragment : BaseCacheFragment<FragmentPurchasePreviewBinding>(),
    PurchaseCallback {
    private val viewModel by viewModels<PreviewViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * True only when the NAVIGATION argument is true. Then closing shows an interstitial before
     * going back, and success pops the back stack; otherwise both call setNavGraphId with
     * home_graph.
     */
    private var navigation = false

    private lateinit var purchaseSubAdapter: PurchaseSubAdapter
    private lateinit var recommendAdapter: RecommendAdapter
    /**
     * Starts as the weekly product and is replaced by the adapter's selection callback. The value
     * is read at purchase time and again when the success callback arrives.
     */
    var productId = "com.aiavatr.artgenerator.aimaker.weekly"
    /**
     * Set before opening the privacy or terms screen. Leaving this screen destroys the view, and
     * onDestroyView releases the player, so onResume rebuilds it once and clears the flag.
     */
    private var rebuildPlayerOnResume = false

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): FragmentPurchasePreviewBinding {
        return FragmentPurchasePreviewBinding.inflate(inflater, container, false)
    }

    override fun initUI() {
        super.initUI()
        // Missing arguments fall back to false, the home-graph behaviour.
        navigation = arguments?.getBoolean(NAVIGATION) ?: false
        purchaseSubAdapter = PurchaseSubAdapter().apply {
            setCallback {
                FirebaseAnalytics.setParamsEvent("CLICK_PURCHASE_SELECTED", bundleOf("CLICK_PURCHASE_SELECTED_ID" to it.idProduct))
                productId = it.idProduct
            }
        }
        recommendAdapter =RecommendAdapter()
        binding.run {
            rcvPurchase.adapter = purchaseSubAdapter
            rcvPurchase.layoutManager = ScrollLinearLayoutManager(root.context)

            rcvRecommend.adapter = recommendAdapter
            rcvRecommend.layoutManager = ScrollLinearLayoutManager(root.context)
        }
        // Brings the option text in line with the list's starting visibility. This also logs one
        // analytics event, even though the user has not clicked.
        initTextHideOptions()
    }

    override fun initListener() {
        super.initListener()
        binding.run {
            imvCLose.setOnClickListener {
                if (navigation) {
                    FirebaseAnalytics.setParamsEvent("CLICK_PURCHASE_BACK")
                    activity?.let { act ->
                        CemAdManager.getInstance(act).showInterstitialCallback(act, "inter_preview", {
                            onBackPressed()
                        })
                    }
                } else {
                    setNavGraphId(R.navigation.home_graph)
                }
            }
            btnContinue.setSingleClick {
                buyProduct()
            }
            txtOptions.setSingleClick {
                rcvPurchase.visibility = if (rcvPurchase.isVisible) View.GONE else View.VISIBLE
                initTextHideOptions()
            }
            txtPrivacy.setOnClickListener {
                rebuildPlayerOnResume = true
                findNavController().navigate(
                    R.id.aboutSettings,
                    bundleOf("key_tittle" to getString(R.string.privacy_policy))
                )
            }
            txtTerm.setOnClickListener {
                rebuildPlayerOnResume = true
                findNavController().navigate(
                    R.id.aboutSettings,
                    bundleOf("key_tittle" to getString(R.string.term_of_use))
                )
            }
            txtRestore.setSingleClick {
                FirebaseAnalytics.setParamsEvent("CLICK_PURCHASE_RESTORE")
                restorePurchase()
            }
        }
    }

    /**
     * Everything here is derived from rcvPurchase's current visibility. For example, when the list
     * is visible, txtTryFree hides, txtOptions is selected, its text is hide_options, and
     * CLICK_PURCHASE_MORE is logged.
     */
    private fun initTextHideOptions() {
        binding.run {
            txtTryFree.isVisible = !rcvPurchase.isVisible
            txtOptions.isSelected = rcvPurchase.isVisible
            txtOptions.text =
                root.context.getString(if (rcvPurchase.isVisible) R.string.hide_options else R.string.more_options)
            if (rcvPurchase.isVisible) {
                FirebaseAnalytics.setParamsEvent("CLICK_PURCHASE_MORE")
            } else {
                FirebaseAnalytics.setParamsEvent("CLICK_PURCHASE_HIDE")
            }
        }
    }

    override fun initData() {
        super.initData()
        FirebaseAnalytics.setParamsEvent("VIEW_PURCHASE_SUB")
        viewModel.setupExoPlay("vd_inapp_preview")
        viewModel.getListRecommend()
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.run {
            exoPlayerLiveData.observe(this@PurchasePreviewFragment) { exoPlayer ->
                exoPlayer?.let {
                    binding.playView.player = it
                }
            }
        }
        viewModel.previewRecommend.observe(viewLifecycleOwner) {
            recommendAdapter.submitList(it)
        }
    }

    /**
     * Detaches the player from the view before stopping and releasing it, then clears the
     * LiveData. Because of the null check, a second call finds nothing to release and does
     * nothing.
     */
    private fun stopExoPlay() {
        if (viewModel.exoPlayerLiveData.value != null) {
            binding.playView.player = null
            viewModel.exoPlayerLiveData.value?.stop()
            viewModel.exoPlayerLiveData.value?.release()
            viewModel.exoPlayerLiveData.value = null
        }
    }

    /**
     * Runs on Dispatchers.IO. The checkPurchaseSubFirst result is only logged. A purchase starts
     * only when isRemovedAds returns exactly false; a true result or a missing manager does
     * nothing and shows no message.
     */
    private fun buyProduct() {
        activity?.let { activity ->
            lifecycleScope.launch(Dispatchers.IO) {
                PurchaseManager.getInstance()?.let {
                    val checkPurchaseSubFirst = it.checkPurchaseSubFirst(activity, productId)
                    Log.d(TAG, "buyProduct: $checkPurchaseSubFirst")
                }
                if (PurchaseManager.getInstance()?.isRemovedAds(activity) == false) {
                    FirebaseAnalytics.setParamsEvent("CLICK_PURCHASE_BUY", bundleOf("CLICK_PURCHASE_BUY_ID" to productId))
                    // The callback is registered before purchaseSub so the result is delivered to
                    // this fragment's onPurchaseSuccess or onPurchaseFailed.
                    PurchaseManager.getInstance()?.setCallback(this@PurchasePreviewFragment)
                    PurchaseManager.getInstance()?.purchaseSub(activity, productId)
                }
            }
        }
    }

    /**
     * Uses the same gate as buyProduct: a restore is attempted only when isRemovedAds is false,
     * with this fragment registered as the callback first.
     */
    private fun restorePurchase() {
        activity?.let { activity ->
            lifecycleScope.launch(Dispatchers.IO) {
                if (PurchaseManager.getInstance()?.isRemovedAds(activity) == false) {
                    PurchaseManager.getInstance()?.setCallback(this@PurchasePreviewFragment)
                    PurchaseManager.getInstance()?.restorePurchases(activity)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (rebuildPlayerOnResume) {
            viewModel.setupExoPlay("vd_inapp_preview")
            rebuildPlayerOnResume = false
        }
    }

    /**
     * Both onDestroyView and onDestroy call stopExoPlay; whichever runs second is a no-op once the
     * LiveData is null.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopExoPlay()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopExoPlay()
    }

    override fun onPurchaseSuccess() {
        // Posts to the main dispatcher before the steps that touch the UI. In order, it grants
        // bonus credits for the current productId, logs the event, marks the user VIP, shows a
        // toast and navigates.
        lifecycleScope.launch(Dispatchers.Main) {
            mainViewModel.bonusCreditsSuccessSub(productId)
            FirebaseAnalytics.setParamsEvent("CLICK_PURCHASE_BUY_SUCCESS", bundleOf("CLICK_PURCHASE_BUY_SUCCESS_ID" to productId))
            activity?.apply {
                CemAdManager.getInstance(this).setIsVip(true)
                toast(getString(R.string.buy_premium_success))
                if (navigation){
                    popBackStack()
                }else{
                    setNavGraphId(R.navigation.home_graph)
                }
            }
        }
    }

    /**
     * Only logs the failure and shows a toast; the screen stays open so the user can retry.
     */
    override fun onPurchaseFailed() {
        lifecycleScope.launch(Dispatchers.Main) {
            FirebaseAnalytics.setParamsEvent("CLICK_PURCHASE_BUY_FAILED")
            activity?.apply {
                toast(getString(R.string.buy_premium_fail))
            }
        }
    }

    /**
     * Nothing is done for item purchases; only subscription results are handled here.
     */
    override fun onItemSuccess(productId: String, quantity: Int) {
    }

    companion object {
        /**
         * Boolean argument key read in initUI to set the navigation flag.
         */
        const val NAVIGATION = "NAVIGATION"
    }
}
