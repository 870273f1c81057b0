/*
 * Splash screen that loads remote ad configuration, preloads ads and then opens MainActivity.
 * onCreate gets the ad manager, checks the ad-removal purchase on an IO coroutine and collects the
 * config flow on the main thread. When the config is ready it loads the splash interstitial, and
 * both its load result and its failure lead to checkFirstOpen. On first open the splash
 * interstitial is shown and MainActivity starts when it closes; otherwise MainActivity starts
 * after a two-second delay. onDestroy drops that delayed start if it has not run yet.
 */
package com.priberio.aiavatar.view.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norribex.admodule.inter.CemInterstitialAd
import com.norribex.admodule.inter.InterstitialLoadCallback
import com.norribex.admodule.manager.CemAdManager
import com.norribex.admodule.manager.PurchaseManager
import com.priberio.aiavatar.data.DataSave
import com.priberio.aiavatar.data.model.FirebaseDeepLink
import com.priberio.aiavatar.databinding.ActivityViewPlayBinding
import com.priberio.aiavatar.extensions.postUIEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewPlayActivity : AppCompatActivity() {
    private lateinit var binding: ActivityViewPlayBinding
    var cemManager: CemAdManager? = null
    /** Holds the delayed start of MainActivity, dropped when the user leaves this screen. */
    private val handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cemManager = CemAdManager.getInstance(this)
        cemManager?.initMMKV()
        lifecycleScope.launch(Dispatchers.IO) {
            // The result is not used here; this runs on Dispatchers.IO so the main thread is not
            // blocked.
            PurchaseManager.getInstance()?.isRemovedAds(this@ViewPlayActivity)
        }
        lifecycleScope.launch(Dispatchers.Main) {
            // The collect block runs for every emitted value, so each true emission repeats the
            // whole ad-loading chain.
            cemManager?.fetchConfig(
                key = "and_keys_ads",
                localJsonPath = "and_keys_ads.json",
            )?.collect { isReady ->
                // Once the ad config is ready, preload ads; the splash interstitial result continues the flow
                if (isReady) {
                    // Each call is chained with ?., so if any call returns null, the loads after
                    // it are skipped.
                    cemManager?.registerProcessLifecycle()?.loadInterstitial(
                        this@ViewPlayActivity,
                        pl = "inter_splash",
                        callback = object : InterstitialLoadCallback {
                            // Both callbacks call checkFirstOpen, so navigation goes ahead whether
                            // the splash ad loads or fails.
                            override fun onAdLoaded(cemInterstitialAd: CemInterstitialAd?) {
                                checkFirstOpen()
                            }

                            override fun onAdFailedToLoaded(error: String) {
                                checkFirstOpen()
                            }
                        }
                    )?.fetchOpenAds("open_ads")
                        ?.loadInterstitial(
                            this@ViewPlayActivity,
                            "inter_back",
                        )
                        ?.loadInterstitial(
                            this@ViewPlayActivity,
                            "inter_preview",
                        )?.loadInterstitial(
                            this@ViewPlayActivity,
                            "inter_detail",
                        )?.loadNativeCallback(
                            this@ViewPlayActivity,
                            pl = "native_ads",
                        )

                }

            }
        }
    }

    fun checkFirstOpen() {
        if (DataSave.firstOpen) {
            // MainActivity is started only from onClose, after the ad is dismissed.
            cemManager?.showInterstitialCallback(
                this,
                "inter_splash",
                onClose = {
                    startMainActivity()
                }
            )
        } else {
            // Posted on the main looper with a 2000 ms delay; onDestroy removes it if the screen
            // goes away first.
            handler.postDelayed({
                startMainActivity()
            }, 2000)
        }
    }

    private fun startMainActivity() {
        intent?.extras?.let {
            // An action_type extra is sent on as a FirebaseDeepLink event before MainActivity is
            // started.
            if (it.keySet().contains("action_type")) {
                val actionType = it.get("action_type") as String
                postUIEvent(FirebaseDeepLink(actionType))
            }
        }
        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(mainIntent)
        // finish removes this splash screen, so going back from MainActivity does not return to
        // it.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message, including the delayed
        // startMainActivity.
        handler.removeCallbacksAndMessages(null)
    }
}
