/*
 * Hosts the app's navigation: it picks a start graph on launch and forwards the "screen" parameter
 * of deep links to MainViewModel. onCreate starts a background purchase sync, chooses the graph,
 * and then reads any pending deep link from a sticky EventBus event and from the launching intent.
 * onNewIntent handles links that arrive while the activity already exists. The window's soft-input
 * mode is switched to pan in onStart and back to resize in onDestroy.
 */
package com.priberio.aiavatar.view.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.norribex.admodule.manager.ConfigManager
import com.norribex.admodule.manager.PurchaseManager
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseActivity
import com.priberio.aiavatar.data.DataSave
import com.priberio.aiavatar.data.model.FirebaseDeepLink
import com.priberio.aiavatar.databinding.ActivityMainBinding
import com.priberio.aiavatar.view.viewmodel.MainViewModel
import com.priberio.mytools.mytools.datalocal.DataLocal
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity() {
    private val mainViewModel by viewModels<MainViewModel>()
    private lateinit var binding: ActivityMainBinding

    override fun onStart() {
        super.onStart()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getDataPurchase()
        // DataSave.firstOpen is true once the app has been opened before. On the very first launch
        // it is false, so the flag is stored and preview_graph is shown; later launches go to
        // home_graph.
        if (DataSave.firstOpen) setNavGraphId(R.navigation.home_graph)
        else {
            DataSave.firstOpen = true
            setNavGraphId(R.navigation.preview_graph)
        }
        getEventDataFirebaseMessage()
    }

    private fun getEventDataFirebaseMessage() {
        val event = EventBus.getDefault().getStickyEvent(FirebaseDeepLink::class.java)
        // Both sources are checked, so a sticky event and an intent extra in the same launch each
        // call setNavigation, and the intent's call comes last.
        event?.message?.let { setupNextScreen(it) }
        intent?.getStringExtra("DEEP_LINK")?.let { setupNextScreen(it) }
    }

    // Syncs the VIP state and the first-purchase flag from the billing library
    private fun getDataPurchase() {
        // Runs on the IO dispatcher so the billing checks do not block onCreate. It is tied to
        // lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            PurchaseManager.getInstance()?.apply {
                ConfigManager.getInstance(this@MainActivity).setIsVip(isRemovedAds(this@MainActivity))
            }
            PurchaseManager.getInstance()?.apply {
                DataLocal.firstPurchase =
                    checkPurchaseItemFirst(this@MainActivity, "com.aiavatr.artgenerator.aimaker.45credits")
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.getStringExtra("DEEP_LINK")?.let { setupNextScreen(it) }
    }

    private fun setupNextScreen(deepLink: String) {
        mainViewModel.setNavigation(Uri.parse(deepLink).getQueryParameter("screen"))
    }

    override fun onDestroy() {
        super.onDestroy()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
