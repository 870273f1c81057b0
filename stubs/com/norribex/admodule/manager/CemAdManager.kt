// Stand-in for the maker's ad module (com.norribex.admodule CemAdManager, not available). No ad
// network exists here: banners, interstitials and native ads show nothing, and each callback fires at
// once as after a closed ad, so the app's flow goes on; a rewarded ad completes as watched. The ad
// config comes from the local asset, and the app-open ads run through AdmobAppOpenAdManager and the
// Google Mobile Ads stand-in, which serves no ad.
package com.norribex.admodule.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.norribex.admodule.ads.admob.AdmobAppOpenAdManager
import com.norribex.admodule.data.AdManagement
import com.norribex.admodule.data.AdUnit
import com.norribex.admodule.data.RewardAdItem
import com.norribex.admodule.inter.BannerAdListener
import com.norribex.admodule.inter.CemRewardListener
import com.norribex.admodule.inter.InterstitialLoadCallback
import com.norribex.admodule.inter.RewardLoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class CemAdManager private constructor() {
    private lateinit var context: Context
    private val configManager get() = ConfigManager.getInstance(context)
    private val openAdManager get() = AdmobAppOpenAdManager.getInstance(context as Application)

    val isVip: Boolean get() = configManager.isVip

    fun setIsVip(vip: Boolean) = configManager.setIsVip(vip)

    val isShowingInterstitialAd: Boolean = false

    fun initMMKV() = configManager.initMMKV()

    /** Reads the ad config [key] from the asset [localJsonPath] and emits true once it is read. */
    fun fetchConfig(key: String, localJsonPath: String): Flow<Boolean> = flow {
        configManager.adManagement = try {
            context.assets.open(localJsonPath).bufferedReader().use { parseConfig(it.readText()) }
        } catch (e: Exception) {
            Log.e(TAG, "fetchConfig $key: ${e.message}")
            null
        }
        emit(true)
    }.flowOn(Dispatchers.IO)

    private fun parseConfig(json: String): AdManagement {
        val root = JSONObject(json)
        val list = root.optJSONObject("adUnitList")
        val units = list?.keys()?.asSequence()?.associateWith { pl ->
            val array = list.getJSONArray(pl)
            (0 until array.length()).map { i ->
                val unit = array.getJSONObject(i)
                AdUnit(
                    unit.optString("adNetwork", null),
                    unit.optBoolean("enable"),
                    unit.optString("adUnit", null),
                    if (unit.has("showDirect")) unit.getBoolean("showDirect") else null
                )
            }
        }
        val openInterval = if (root.has("openInterval")) root.getLong("openInterval") else null
        return AdManagement(root.optBoolean("isEnable"), openInterval, units)
    }

    /** Starts the app-open ads' foreground check. */
    fun registerProcessLifecycle(): CemAdManager {
        openAdManager.registerProcessLifecycle()
        return this
    }

    fun fetchOpenAds(pl: String): CemAdManager {
        openAdManager.fetchAdByConfigKey(pl, null)
        return this
    }

    fun loadInterstitial(activity: Activity, pl: String, callback: InterstitialLoadCallback? = null): CemAdManager {
        callback?.onAdFailedToLoaded(NO_AD)
        return this
    }

    fun loadNativeCallback(activity: Activity, pl: String): CemAdManager = this

    fun showInterstitialCallback(
        activity: Activity,
        pl: String,
        onAdClosed: (() -> Unit)? = null,
        onClose: (() -> Unit)? = null
    ) {
        onAdClosed?.invoke()
        onClose?.invoke()
    }

    fun showInterstitialReloadCallback(activity: Activity, pl: String, callback: () -> Unit) {
        callback()
    }

    fun loadBannerAndShowByContext(
        context: Context,
        ivBanner: ViewGroup,
        mIdKeyBannerShowAd: String,
        listener: BannerAdListener? = null
    ) {
        listener?.onBannerFailed(NO_AD)
    }

    fun isRewardLoaded(pl: String): Boolean = true

    fun loadRewardInterface(activity: Activity, pl: String, callback: RewardLoadCallback) {
        callback.onLoaded(null)
    }

    fun showRewardAndReload(activity: Activity, pl: String, listener: CemRewardListener) {
        listener.onRewardAdded(RewardAdItem())
    }

    companion object {
        private const val TAG = "CemAdManager"
        private const val NO_AD = "no ad network"

        private val instance = CemAdManager()

        /** One instance per process; it works with the application of the latest caller. */
        fun getInstance(context: Context): CemAdManager = instance.also { it.context = context.applicationContext }
    }
}
