/*
 * Hosts a three-page ViewPager2 (explore, AI art, my art) driven by a bottom navigation view, with
 * a home banner ad, a credit counter and buttons for coins and settings. initData builds the
 * pager, trims stored items in the background when ads have not been removed, and requests the
 * credit count from the activity-scoped MainViewModel. The observers turn MainViewModel results
 * into page switches, navigation or an updated credit label. Because the pager, the listeners and
 * the observers all read `binding`, they rely on the view having been inflated through createView
 * first.
 */
package com.priberio.aiavatar.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.norribex.admodule.inter.BannerAdListener
import com.norribex.admodule.inter.BannerAdView
import com.norribex.admodule.manager.CemAdManager
import com.norribex.admodule.manager.PurchaseManager
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseCacheFragment
import com.priberio.aiavatar.data.flow.StateData
import com.priberio.aiavatar.databinding.HomeFragmentBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.view.adapter.ViewPagerAdapter
import com.priberio.aiavatar.view.dialog.DialogConfirmWatchVideo
import com.priberio.aiavatar.view.viewmodel.ImageResultViewModel
import com.priberio.aiavatar.view.viewmodel.MainViewModel
import com.priberio.mytools.tools.setSingleClick

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment : BaseCacheFragment<HomeFragmentBinding>() {

    /**
     * Shared with the activity and its other fragments, so the template, navigation and credit
     * events observed below can come from outside this fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so it is recreated with it; it is used here only for the background
     * cleanup in initData.
     */
    internal val imageResultViewModel: ImageResultViewModel by viewModels()

    // Prevents starting a new banner load while a previous one is still pending
    private var isLoaded = true


    override fun createView(inflater: LayoutInflater, container: ViewGroup?): HomeFragmentBinding {
        return HomeFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadBanner()
    }

    /**
     * Nothing is requested when the fragment has no activity. The flag goes back to true only
     * through the two callbacks below, so a second call before either callback fires does nothing.
     */
    private fun loadBanner() {
        activity?.let { act ->
            if (isLoaded) {
                isLoaded = false
                CemAdManager.getInstance(act)
                    .loadBannerAndShowByContext(context = act,
                        ivBanner = binding.layoutBanner,
                        mIdKeyBannerShowAd = "banner_home",
                        listener = object : BannerAdListener {
                            // A successful load clears the guard, so a later loadBanner call may
                            // request a new banner.
                            override fun onBannerLoaded(banner: BannerAdView, view: View) {
                                isLoaded = true
                            }

                            // A failure also clears the guard; otherwise one failed request would
                            // block every later load.
                            override fun onBannerFailed(error: String?) {
                                isLoaded = true
                            }

                            override fun onBannerClicked() {}
                        })
            }
        }
    }

    override fun initData() {
        super.initData()
        activity?.let { activity ->
            lifecycleScope.launch(Dispatchers.IO) {
                // The cleanup runs only when a PurchaseManager instance exists and reports false.
                // A null instance gives null, which is not equal to false, so the deletions are
                // skipped.
                if (PurchaseManager.getInstance()?.isRemovedAds(activity) == false) {
                    // Each of the three cleanup calls receives the same limit of 20.
                    imageResultViewModel.deleteHistoryItemIndexOlder(20)
                    imageResultViewModel.deleteDownloadItemIndexOlder(20)
                    imageResultViewModel.deleteFavoriteItemIndexOlder(20)
                }
            }
        }
        mainViewModel.getDataCredits()
        // Page order sets the indices used elsewhere: 0 is explore, 1 is AI art and 2 is my art.
        val adapter = ViewPagerAdapter(childFragmentManager, lifecycle).apply {
            addFragment(ExploreFragment.newInstance(), "")
            addFragment(AiArtFragment.newInstance(), "")
            addFragment(MyArtFragment.newInstance(), "")
        }

        binding.viewPager.apply {
            this.adapter = adapter
            // The pager does not save or restore its own view state, such as the current page.
            isSaveEnabled = false
            // Swiping is turned off, so the page changes only through the bottom navigation or
            // setCurrentItem.
            isUserInputEnabled = false
            // The limit equals the page count of 3, so every page stays created while the user
            // moves between them.
            offscreenPageLimit = adapter.itemCount
        }
        activity?.let {
            // The callback receives the selected page index. For index 2 it shows settings and
            // hides the coins button; for 0 or 1 it does the reverse.
            binding.bottomNavView.setupWithViewpager(
                activity = it,
                viewpager = binding.viewPager,
                callback = { position ->
                    binding.imvSettings.visibility =
                        if (position == 2) View.VISIBLE else View.GONE
                    binding.btnGetCoins.visibility =
                        if (position == 2) View.GONE else View.VISIBLE
                },
            )
        }
    }

    override fun initListener() {
        super.initListener()
        // Logs an analytics event, then opens the dialog that asks the user to watch a video for
        // credits.
        binding.btnGetCoins.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_HOME_CREDITS")
            val dialogConfirmWatchVideo = DialogConfirmWatchVideo.newInstance()
            showDialogFragment(dialogConfirmWatchVideo)
        }
        binding.imvSettings.setSingleClick {
            findNavController().navigate(R.id.settingsFragment)
        }
    }

    override fun initObservers() {
        super.initObservers()
        mainViewModel.currentModelTemplate.observe(this) {
            when (it.status) {
                StateData.DataStatus.SUCCESS -> {
                    // A successful template selection switches to the AI art page at index 1.
                    binding.viewPager.setCurrentItem(1)
                }

                else -> {}
            }
        }
        mainViewModel.navigationId.observe(this) {
            when (it.status) {
                StateData.DataStatus.SUCCESS -> {
                    // A null value or an unrecognised key leaves the screen unchanged; each known
                    // key logs its own analytics event first.
                    it.data?.let { navigationId ->
                        when (navigationId) {
                            "view_credit" -> {
                                FirebaseAnalytics.setParamsEvent("CLICK_NOTIFI_CREDIT")
                                findNavController().navigate(
                                    R.id.creditsFragment
                                )

                            }

                            "view_purchase" -> {
                                FirebaseAnalytics.setParamsEvent("CLICK_NOTIFI_PURCHASE")
                                // The purchase screen receives a NAVIGATION flag set to true.
                                findNavController().navigate(
                                    R.id.purchaseFragment, bundleOf(
                                        "NAVIGATION" to true
                                    )
                                )
                            }

                            "view_ai_art" -> {
                                FirebaseAnalytics.setParamsEvent("CLICK_NOTIFI_AI_ART")
                                binding.viewPager.setCurrentItem(1)
                            }
                        }
                    }
                }

                else -> {}
            }
        }
        mainViewModel.countCredits.observe(this) {
            when (it.status) {
                StateData.DataStatus.SUCCESS -> {
                    // The count is inserted into the count_credits format string from resources.
                    binding.txtCountCredits.text =
                        (binding.root.context.getString(R.string.count_credits)).format(it.data)
                }

                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each call requests one interstitial placement. Because it runs on every resume, a
        // request is made for all three placements each time the fragment comes back to the
        // foreground.
        activity?.let {
            CemAdManager.getInstance(it).loadInterstitial(it, "inter_back")
                .loadInterstitial(it, "inter_preview")
                .loadInterstitial(it, "inter_detail")
        }
    }


}
