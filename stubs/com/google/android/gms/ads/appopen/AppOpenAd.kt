// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, the 20.x app-open API):
// it serves no ad, so every load reports a failure to its callback at once.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

abstract class AppOpenAd {
    abstract fun setFullScreenContentCallback(callback: FullScreenContentCallback?)

    abstract fun show(activity: Activity)

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}

        open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    }

    companion object {
        const val APP_OPEN_AD_ORIENTATION_PORTRAIT = 1

        @JvmStatic
        fun load(
            context: Context,
            adUnitId: String,
            request: AdRequest,
            orientation: Int,
            loadCallback: AppOpenAdLoadCallback
        ) {
            // The callback runs before load returns; the Mobile Ads load returns first and calls
            // back later with the network's result.
            loadCallback.onAdFailedToLoad(LoadAdError("No ad to show for $adUnitId: no ad network here"))
        }
    }
}
