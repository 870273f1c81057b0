/*
 * Loads and shows AdMob app-open ads when the app process returns to the foreground. One shared
 * instance watches activity callbacks to track the current activity, and once
 * registerProcessLifecycle is called, its onStart runs showAdIfAvailable. fetchAdByConfigKey
 * resolves the enabled AdMob units for a config key and tries them in order through fetchAdsList
 * and fetchAd, caching the first ad that loads together with its load time. Showing is gated by
 * the config enable flag, ignored activities, the time since the last show, other full-screen ads,
 * ad age and a block flag; after dismissal the ad is cleared and reloaded with the stored key.
 */
package com.norribex.admodule.ads.admob

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.norribex.admodule.enums.AdNetwork
import com.norribex.admodule.inter.Callback
import com.norribex.admodule.inter.InterstitialShowCallback
import com.norribex.admodule.manager.CemAdManager
import com.norribex.admodule.manager.ConfigManager
import com.norribex.firebase_module.config.MyRemoteConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/**
 * The constructor is private, so instances come only from getInstance, and init registers activity
 * callbacks for the lifetime of the application.
 */
class AdmobAppOpenAdManager  private constructor(private val application: Application) :
    Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {


    /**
     * The single cached ad, set when a load succeeds and cleared when it is dismissed or fails to
     * show.
     */
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var currentActivity: Activity? = null
    /**
     * Stored by fetchAdByConfigKey so that reloadAds and isShowDirectFull can reuse it; while
     * null, reloadAds does nothing.
     */
    private var adConfigKey: String? = null
    /**
     * Epoch millis of the last successful load; at 0 the four-hour age check fails.
     */
    private var loadTime: Long = 0
    /**
     * While true, isAdAvailable returns false, so nothing is shown and fetchAd starts a new load
     * instead of reusing the cache.
     */
    private var blockAds = false
    private var showCallback: InterstitialShowCallback? = null

    /**
     * Starts at 0, so the first interval check sees a huge gap and passes; it is set both when an
     * ad shows and when it is dismissed.
     */
    private var lastShowAdsTime = 0L
    /**
     * Holds simple class names, matched against the current activity's simple class name.
     */
    private var listIgnoreActivities = listOf<String>()
    private var listIgnoreDelayActivities = listOf<String>()

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var INSTANCE: AdmobAppOpenAdManager? = null
        /**
         * Set true in onAdShowedFullScreenContent and false only on dismissal; while true,
         * showAdIfAvailable reloads instead of showing.
         */
        private var isShowingAd = false
        val TAG: String = AdmobAppOpenAdManager::class.java.simpleName

        /**
         * Returns the stored instance if there is one; the application argument is only used when
         * an instance is first created.
         */
        fun getInstance(application: Application): AdmobAppOpenAdManager {
            return INSTANCE ?: synchronized(this) {
                val instance = AdmobAppOpenAdManager(application)
                INSTANCE = instance
                instance
            }
        }
    }

    /**
     * The process onStart fires when the app comes to the foreground, so app-open ads are shown
     * automatically only after this is called.
     */
    fun registerProcessLifecycle() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun unregisterProcessLifecycle() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    /**
     * There is one slot, so a later registration replaces the earlier callback.
     */
    fun registerCallback(callback: InterstitialShowCallback?) {
        this.showCallback = callback
    }

    fun unregisterCallback() {
        this.showCallback = null
    }

    fun enableOpenAds() {
        blockAds = false
    }

    fun blockOpenAds() {
        blockAds = true
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Log.d(TAG, "onStart: ${owner.lifecycle.currentState}")
        showAdIfAvailable()
    }

    /**
     * Keeps, in config order, the units for the key whose network is ADMOB and that are enabled,
     * dropping null ids; e.g. [admob enabled "a", other network "b", admob disabled "c"] gives
     * ["a"]. The result is empty when management is missing or disabled or the key is absent.
     */
    private fun getAdUnit(configKey: String): List<String> {
        val adManagement = ConfigManager.getInstance(application).adManagement
        if (adManagement == null || !adManagement.isEnable) {
            return listOf()
        }

        val adUnitList = adManagement.adUnitList
        if (adUnitList == null || adUnitList.containsKey(configKey).not()) {
            return listOf()
        }

        return adUnitList[configKey]?.filter { it.adNetwork == AdNetwork.ADMOB.nameNetwork && it.enable }
            ?.mapNotNull { it.adUnit } ?: listOf()
    }

    /**
     * Reuses the cached ad without a request only when isAdAvailable is true; otherwise it loads
     * again and, on success, replaces the cache.
     */
    private fun fetchAd(adUnitId: String?, adCallback: Callback<AppOpenAd>? = null) {
        val adRequest = getAdRequest()

        if (adUnitId == null) {
            adCallback?.onFailure(NullPointerException("Unit id null or empty"))
            return
        }

        Log.d(TAG, "fetchAd: ${isAdAvailable()}")
        if (isAdAvailable()) {
            appOpenAd?.let { adCallback?.onSuccess(it) }
            return
        }

        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                Log.d(TAG, "onAdLoaded: app open")
                appOpenAd = ad
                loadTime = Date().time
                adCallback?.onSuccess(ad)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.d(TAG, "onAdFailedToLoad: ${loadAdError.message}")
                adCallback?.onFailure(NullPointerException("Load open ad ${loadAdError.message}"))
            }
        }
        // Every load asks for the portrait orientation.
        AppOpenAd.load(application, adUnitId, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!)
    }

    /**
     * Tries the first unit and, on failure, recurses on a copy without it; e.g. ["u1","u2"] with
     * both failing goes to ["u2"], then to [], which reports "No ads found". A blank first entry
     * ends the chain without trying the units after it.
     */
    internal fun fetchAdsList(units: List<String>, adCallback: Callback<AppOpenAd>? = null) {
        Log.d(TAG, "fetchAdByConfigKey: ${units.size}")
        if (units.isEmpty()) {
            adCallback?.onFailure(NullPointerException("No ads found"))
            return
        }

        val adUnit = units.firstOrNull()
        if (adUnit.isNullOrBlank()) {
            adCallback?.onFailure(NullPointerException("No ads found"))
            return
        }

        fetchAd(adUnit, object : Callback<AppOpenAd> {
            override fun onSuccess(data: AppOpenAd) {
                adCallback?.onSuccess(data)
            }

            override fun onFailure(e: Exception) {
                val list = units.toMutableList()
                list.remove(adUnit)
                fetchAdsList(list, adCallback)
            }
        })
    }

    /**
     * Reuses the last key with no callback, so reload results are not reported to anyone.
     */
    fun reloadAds() {
        val key = adConfigKey ?: return
        fetchAdByConfigKey(key, null)
    }

    /**
     * The key is stored before the VIP check, so later reloads use it even for VIP users, where
     * they fail at once.
     */
    fun fetchAdByConfigKey(configKey: String, adCallback: Callback<Unit>?) {
        this.adConfigKey = configKey
        val isVip = CemAdManager.getInstance(application).isVip
        if (isVip) {
            adCallback?.onFailure(NullPointerException("user vip"))
            return
        }

        val adUnitIdList = getAdUnit(configKey)

        if (adUnitIdList.isEmpty()) {
            adCallback?.onFailure(NullPointerException("Ad open does not config"))
            return
        }

        fetchAdsList(adUnitIdList, object : Callback<AppOpenAd> {
            override fun onSuccess(data: AppOpenAd) {
                adCallback?.onSuccess(Unit)
            }

            override fun onFailure(e: Exception) {
                adCallback?.onFailure(e)
            }
        })
    }

    /** Creates and returns ad request. */
    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    private fun showAdIfAvailable() {
        val config = ConfigManager.getInstance(application).adManagement
        // openInterval falls back to 10 s when the config is missing; the 60 s fallback for
        // delayInterval applies only if getLong returns null.
        val openInterval = config?.openInterval ?: 10_000L
        val delayInterval = MyRemoteConfig().getLong("delay_time_open_activity") ?: 60_000L
        val currentTime = System.currentTimeMillis()
        // When the config is disabled, the callback receives the "user vip" message.
        if (!ConfigManager.getInstance(application).isEnable) {
            showCallback?.onAdFailedToShowCallback("user vip")
            return
        }

        // An ignored activity returns silently, with no callback and no reload.
        if (isIgnoreActivity(currentActivity)) {
            return
        }

        // The interval is skipped when the key's first unit has showDirect set. Otherwise,
        // activities in the ignore-delay list wait delayInterval and others wait openInterval;
        // e.g. with the last show 50 s ago, a normal activity with a 10 s interval passes, but an
        // ignore-delay activity with 60 s fails with "not time show".
        if (!isShowDirectFull(adConfigKey) &&
            ((isIgnoreDelayActivity(currentActivity) && currentTime - lastShowAdsTime < delayInterval) ||
            (isIgnoreDelayActivity(currentActivity).not() && currentTime - lastShowAdsTime < openInterval))
        ) {
            Log.d(TAG, "showAdIfAvailable: not time show")
            showCallback?.onAdFailedToShowCallback("not time show")
            return
        }

        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (isShowingAd || !isAdAvailable()) {
            // This path starts a reload but does not notify showCallback.
            reloadAds()
            return
        }

        val callback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Set the reference to null so isAdAvailable() returns false.
                appOpenAd = null
                isShowingAd = false
                reloadAds()
                showCallback?.onDismissCallback(AdNetwork.ADMOB)
                // The time is stamped again on dismissal, so the interval is counted from the end
                // of the ad.
                lastShowAdsTime = System.currentTimeMillis()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                // The spent ad is dropped, so the next start loads a fresh one.
                appOpenAd = null
                showCallback?.onAdFailedToShowCallback(adError.message)
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                isShowingAd = true
                lastShowAdsTime = System.currentTimeMillis()
                showCallback?.onAdShowedCallback(AdNetwork.ADMOB)
            }
        }

        appOpenAd?.setFullScreenContentCallback(callback)
        // The ad is shown 100 ms later on the main thread, and only if an activity is current at
        // that moment; the content callback is attached beforehand so that every outcome is
        // reported.
        Handler(Looper.getMainLooper()).postDelayed({
            appOpenAd?.show(currentActivity ?: return@postDelayed)
        }, 100)
    }

    fun isOpenAdsLoaded(): Boolean {
        return isAdAvailable()
    }

    /** Utility method to check if a loaded ad may be shown now. */
    private fun isAdAvailable(): Boolean {
        var isInterad = false
        var isRewardAd = false
        try {
            isInterad = CemAdManager.getInstance(application).isShowingInterstitialAd
            isRewardAd = CemAdManager.getInstance(application).isShowingInterstitialAd
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val isEnable = ConfigManager.getInstance(application).isEnable
        // All conditions must hold; for example, an ad loaded 5 hours ago fails the age check.
        return appOpenAd != null
                && isEnable
                && wasLoadTimeLessThanNHoursAgo(4)
                && isInterad.not()
                && isRewardAd.not()
                && blockAds.not()
    }

    private fun isShowDirectFull(configKey: String?): Boolean {
        configKey ?: return false
        val config = ConfigManager.getInstance(application).adManagement

        // Only the first entry for the key is consulted, whatever its network or enabled state.
        return config?.adUnitList?.get(configKey)?.firstOrNull()?.showDirect ?: false
    }

    fun setIgnoreActivities(data: List<String>) {
        listIgnoreActivities = data
    }

    private fun isIgnoreActivity(activity: Activity?): Boolean {
        activity ?: return false
        // Matching is by simple name only, so classes with the same simple name in different
        // packages both match.
        return listIgnoreActivities.any { it == activity::class.java.simpleName }
    }

    fun setIgnoreDelayActivities(data: List<String>) {
        listIgnoreDelayActivities = data
    }

    private fun isIgnoreDelayActivity(activity: Activity?): Boolean {
        activity ?: return false
        return listIgnoreDelayActivities.any { it == activity::class.java.simpleName }
    }

    /** Utility method to check if ad was loaded more than n hours ago. */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // With numHours 4, the limit is 4 × 3,600,000 = 14,400,000 ms.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return (dateDifference < numMilliSecondsPerHour * numHours)
    }

    /** ActivityLifecycleCallback methods. */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /**
     * Started and resumed both update currentActivity, so the most recent foreground activity is
     * used for showing.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        currentActivity = activity
    }

    /**
     * This is cleared whichever activity is destroyed, so a pending delayed show finds no activity
     * until another one starts or resumes.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }
}
