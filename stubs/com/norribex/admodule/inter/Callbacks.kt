// Stand-in for the maker's ad and billing module (com.norribex.admodule, not available): the
// callbacks and listeners that the app and AdmobAppOpenAdManager implement.
package com.norribex.admodule.inter

import android.view.View
import com.norribex.admodule.data.RewardAdItem
import com.norribex.admodule.enums.AdNetwork

interface Callback<T> {
    fun onSuccess(data: T)
    fun onFailure(e: Exception)
}

interface InterstitialLoadCallback {
    fun onAdLoaded(cemInterstitialAd: CemInterstitialAd?)
    fun onAdFailedToLoaded(error: String)
}

interface InterstitialShowCallback {
    fun onAdFailedToShowCallback(error: String)
    fun onDismissCallback(network: AdNetwork)
    fun onAdShowedCallback(network: AdNetwork)
}

interface BannerAdListener {
    fun onBannerLoaded(banner: BannerAdView, view: View)
    fun onBannerFailed(error: String?)
    fun onBannerClicked()
}

abstract class RewardLoadCallback {
    abstract fun onLoaded(rewardAds: CemRewardAd?)
    abstract fun onLoadedFailed(error: String?)
}

abstract class CemRewardListener {
    abstract fun onRewardAdded(rewardAdItem: RewardAdItem)
    abstract fun onRewardFail(error: String?)
}

interface PurchaseCallback {
    fun onPurchaseSuccess()
    fun onPurchaseFailed()
    fun onItemSuccess(productId: String, quantity: Int)
}
