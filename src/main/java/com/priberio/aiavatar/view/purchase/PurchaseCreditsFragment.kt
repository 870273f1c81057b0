/*
 * Runs the screen for buying credit packs. Tapping a list item stores its product id, and the
 * continue button passes that id to PurchaseManager with this fragment registered as the callback.
 * The success and failure callbacks update MainViewModel, show a toast and log an event. A video
 * from PreviewViewModel plays in playView and is released when the view is torn down or when the
 * user opens the subscription screen. The navigation flag makes onResume rebuild the player after
 * such a trip.
 */
package com.priberio.aiavatar.view.purchase

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norribex.admodule.inter.PurchaseCallback
import com.norribex.admodule.manager.CemAdManager
import com.norribex.admodule.manager.PurchaseManager
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseCacheFragment
import com.priberio.aiavatar.databinding.FragmentPurchaseCreditsBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics.setParamsEvent
import com.priberio.aiavatar.view.adapter.PurchaseAdapter
import com.priberio.aiavatar.view.viewmodel.MainViewModel
import com.priberio.aiavatar.view.viewmodel.PreviewViewModel
import com.priberio.mytools.customview.layoutmanager.ScrollLinearLayoutManager
import com.priberio.mytools.tools.setSingleClick
import com.priberio.mytools.tools.toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseCreditsFragment : BaseCacheFragment<FragmentPurchaseCreditsBinding>(),
    PurchaseCallback {
    private val viewModel: PreviewViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Buying uses this default if the user taps no list item; the adapter callback overwrites it
     * with the chosen item's id.
     */
    var productId = "com.aiavatr.artgenerator.aimaker.45credits"
    /**
     * Only the tag click sets this to true, and onResume resets it after rebuilding the player.
     */
    var navigation = false
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): FragmentPurchaseCreditsBinding {
        return FragmentPurchaseCreditsBinding.inflate(inflater, container, false)
    }

    override fun initUI() {
        super.initUI()
        binding.rcvCredits.apply {
            adapter = PurchaseAdapter().apply {
                setCallback {
                    this@PurchaseCreditsFragment.productId = it.idProduct
                }
            }
            layoutManager = ScrollLinearLayoutManager(binding.root.context)
        }
        binding.btnContinue.setSingleClick {
            setParamsEvent("CLICK_CREDITS_CONTINUE")
            buyProduct()
        }
        binding.imvCLose.setSingleClick {
            setParamsEvent("CLICK_CREDITS_CLOSE")
            // Leaving the screen goes through an interstitial, and the back press runs only in its
            // callback.
            activity?.let { CemAdManager.getInstance(it).showInterstitialCallback(it, "inter_preview", { onBackPressed() }) }
        }
        binding.imvTag.setOnClickListener {
            setParamsEvent("CLICK_CREDITS_GET_SUB")
            stopExoPlay()
            // The flag is set before navigating, so the next onResume can rebuild the player that
            // stopExoPlay has just released.
            navigation = true
            findNavController().navigate(R.id.purchaseFragment, bundleOf("NAVIGATION" to true))
        }
    }

    override fun initData() {
        super.initData()
        setParamsEvent("VIEW_PURCHASE_CREDITS")
        viewModel.setupExoPlay("vd_inapp_credits")
    }

    override fun initObservers() {
        super.initObservers()
        // stopExoPlay posts null after it releases the player; that value is skipped so playView
        // is not rebound.
        viewModel.exoPlayerLiveData.observe(this) { player ->
            player ?: return@observe
            binding.playView.player = player
        }
    }

    private fun buyProduct() {
        activity?.let { activity ->
            CoroutineScope(Dispatchers.IO).launch {
                // The callback is registered again before each purchase, so results come back to
                // this fragment. The IO coroutine is not tied to the fragment's lifecycle.
                PurchaseManager.getInstance()?.setCallback(this@PurchaseCreditsFragment)
                PurchaseManager.getInstance()?.purchaseItem(activity, productId)
            }
        }
    }

    private fun stopExoPlay() {
        // onDestroyView and onDestroy both call this. After the first call the value is null, so
        // the later call does nothing.
        if (viewModel.exoPlayerLiveData.value != null) {
            // The view is detached before the player is stopped and released.
            binding.playView.player = null
            viewModel.exoPlayerLiveData.value?.stop()
            viewModel.exoPlayerLiveData.value?.release()
            viewModel.exoPlayerLiveData.value = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopExoPlay()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopExoPlay()
    }

    override fun onResume() {
        super.onResume()
        // Going to the subscription screen stopped and released the player, so it is rebuilt when
        // this screen resumes, once for each such trip.
        if (navigation) {
            navigation = false
            viewModel.setupExoPlay("vd_inapp_credits")
        }

    }

    override fun onItemSuccess(productId: String, quantity: Int) {
        // Work runs on the main thread through lifecycleScope, which is cancelled once the
        // fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            mainViewModel.setCredits(productId, quantity)
            activity?.let { context -> context.toast(context.getString(R.string.buy_premium_success_coins)) }
            setParamsEvent(
                "CLICK_CREDITS_SUCCESS", bundleOf(
                    "CLICK_CREDITS_ID_SUCCESS" to productId
                )
            )
        }
    }

    /**
     * Left empty; this screen acts only on onItemSuccess and onPurchaseFailed.
     */
    override fun onPurchaseSuccess() {

    }

    override fun onPurchaseFailed() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The toast needs a live activity, so nothing shows if the fragment is detached.
            activity?.let { context: Context -> context.toast(context.getString(R.string.buy_premium_fail)) }
            setParamsEvent("CLICK_CREDITS_FAILED")
        }
    }
}
