/*
 * Robolectric tests that drive the splash screen, the onboarding pages, the premium screen and the
 * credit packs with performClick, then check navigation, the stored credit count, the VIP flag and
 * toasts. Each test builds its own MainActivity, directly or through startHome, and reads outcomes
 * from DataSave, DataLocal, ConfigManager and the EventBus sticky deep link. An owned product is
 * set with setPurchasesForTest before the activity starts, and leaveNothingBehind clears it after
 * every test.
 */
package com.priberio.aiavatar.view

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.media3.ui.PlayerView
import com.norribex.admodule.manager.ConfigManager
import com.norribex.admodule.manager.PurchaseManager
import com.priberio.aiavatar.AppRobot.child
import com.priberio.aiavatar.AppRobot.idleUntil
import com.priberio.aiavatar.AppRobot.row
import com.priberio.aiavatar.AppRobot.navController
import com.priberio.aiavatar.AppRobot.screenshot
import com.priberio.aiavatar.AppRobot.settle
import com.priberio.aiavatar.AppRobot.shown
import com.priberio.aiavatar.AppRobot.startHome
import com.priberio.aiavatar.R
import com.priberio.aiavatar.data.DataSave
import com.priberio.aiavatar.data.model.FirebaseDeepLink
import com.priberio.aiavatar.server.StandInServer
import com.priberio.aiavatar.view.dialog.DialogConfirmWatchVideo
import com.priberio.aiavatar.view.fragment.AboutContentFragment
import com.priberio.aiavatar.view.fragment.HomeFragment
import com.priberio.aiavatar.view.main.MainActivity
import com.priberio.aiavatar.view.main.ViewPlayActivity
import com.priberio.aiavatar.view.preview.FragmentPreviewArtwork
import com.priberio.aiavatar.view.preview.FragmentPreviewWallpaper
import com.priberio.aiavatar.view.purchase.PurchaseCreditsFragment
import com.priberio.aiavatar.view.purchase.PurchasePreviewFragment
import com.priberio.mytools.mytools.datalocal.DataLocal
import com.priberio.mytools.mytools.datalocal.FirebaseManager
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Issue 9: splash, onboarding, premium and credits, with the billing stand-in answering unpaid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingPurchaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val unpaid get() = context.getString(R.string.buy_premium_fail)

    @After
    fun leaveNothingBehind() {
        // the billing stand-in, the VIP flag and the sticky deep link outlive a test in this process
        PurchaseManager.getInstance()!!.setPurchasesForTest(emptySet(), emptySet())
        ConfigManager.getInstance(context).setIsVip(false)
        EventBus.getDefault().removeAllStickyEvents()
    }

    @Test
    fun splashLoadsAdConfigAndPostsTheNotificationsActionType() {
        DataSave.firstOpen = true
        // Cleared so that the inter_splash check below can only pass if the splash loaded the ad
        // config during this test, not in an earlier one.
        ConfigManager.getInstance(context).adManagement = null
        val link = "aiavatar://open?screen=view_credit"
        // The link rides in the action_type extra, the key a push message carries it under in
        // SettingsDeepLinkTest; the splash must re-post it as a sticky FirebaseDeepLink.
        val tapped = Intent(context, ViewPlayActivity::class.java).putExtra("action_type", link)
        val splash = Robolectric.buildActivity(ViewPlayActivity::class.java, tapped).setup().get()
        // Nothing is checked until the splash finishes itself, since the ad config, the sticky
        // link and the started activity are its results.
        idleUntil { splash.isFinishing }

        assertTrue(ConfigManager.getInstance(context).adManagement!!.adUnitList!!.containsKey("inter_splash"))
        assertEquals(link, EventBus.getDefault().getStickyEvent(FirebaseDeepLink::class.java)?.message)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // MainActivity picks the posted link up and opens its screen
        StandInServer.start()
        // The type given to shown is the check: view_credit in the posted link must bring
        // MainActivity to the credit packs.
        Robolectric.buildActivity(MainActivity::class.java, next).setup().get().shown<PurchaseCreditsFragment>()
    }

    @Test
    fun onboardingPlaysItsVideosAndLeadsThroughPremiumToHome() {
        StandInServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val artwork = activity.shown<FragmentPreviewArtwork>()
        assertEquals("asset:///vd_preview_1.mp4", artwork.video())
        activity.screenshot("onboarding")

        // Continue on the first page leads to the second and Skip there leads to premium, so both
        // buttons are exercised in one pass.
        artwork.binding.btnContinue.performClick()
        val wallpaper = activity.shown<FragmentPreviewWallpaper>()
        assertEquals("asset:///vd_preview_2.mp4", wallpaper.video())
        wallpaper.binding.txtSkip.performClick()

        val premium = activity.shown<PurchasePreviewFragment>()
        // the previews are gone from the back stack
        assertNull(activity.navController.previousBackStackEntry)
        // Closing premium must land on HomeFragment, and the graph id shows MainActivity switched
        // to home_graph rather than stacking home on the onboarding graph.
        premium.binding.imvCLose.performClick()
        activity.shown<HomeFragment>()
        assertEquals(R.id.home_graph, activity.navController.graph.id)
    }

    @Test
    fun premiumListsOffersAndAnUnpaidPurchaseUnlocksNothing() {
        val activity = startHome()
        val credits = DataSave.countCredits
        // NAVIGATION true is the argument the in-app entries pass, as the settings banner and the
        // dialog's tag are shown to do in the other tests.
        activity.navController.navigate(R.id.purchaseFragment, bundleOf(PurchasePreviewFragment.NAVIGATION to true))
        val premium = activity.shown<PurchasePreviewFragment>()
        assertEquals("asset:///vd_inapp_preview.mp4", premium.video())
        premium.binding.txtOptions.performClick()
        val yearly = premium.binding.rcvPurchase.row(1)
        assertEquals(2, premium.binding.rcvPurchase.adapter!!.itemCount)
        activity.screenshot("premium")
        yearly.performClick()
        assertEquals("com.aiavatr.artgenerator.aimaker.yearly", premium.productId)

        premium.binding.btnContinue.performClick()
        // The purchase ends through a callback, so the test waits for the buy_premium_fail toast
        // and settles before checking VIP, credits and the destination.
        idleUntil { ShadowToast.getTextOfLatestToast() == unpaid }
        settle()
        assertFalse(DataLocal.isVip)
        assertEquals(credits, DataSave.countCredits)
        assertEquals(R.id.purchaseFragment, activity.navController.currentDestination?.id)

        premium.binding.txtPrivacy.performClick()
        assertEquals(context.getString(R.string.privacy_policy), activity.shown<AboutContentFragment>().binding.txtTitle.text)
        activity.onBackPressedDispatcher.onBackPressed()
        // Looked up again after back rather than reusing premium, since the fragment shown after
        // the return must handle the terms link.
        activity.shown<PurchasePreviewFragment>().binding.txtTerm.performClick()
        assertEquals(context.getString(R.string.term_of_use), activity.shown<AboutContentFragment>().binding.txtTitle.text)
    }

    @Test
    fun aBoughtSubscriptionMakesVipAndIsNotSoldAgain() {
        // The weekly id goes in the second set before startHome, so the app finds it owned as it
        // starts and VIP follows from it alone.
        PurchaseManager.getInstance()!!.setPurchasesForTest(emptySet(), setOf("com.aiavatr.artgenerator.aimaker.weekly"))
        val activity = startHome()
        idleUntil { DataLocal.isVip }
        activity.navController.navigate(R.id.purchaseFragment, bundleOf(PurchasePreviewFragment.NAVIGATION to true))
        activity.shown<PurchasePreviewFragment>().binding.btnContinue.performClick()
        settle()
        // No toast at all shows Continue ran no purchase, which would end in the unpaid toast as
        // before.
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun creditsPacksUnpaidAndAWatchedVideoAddsCredits() {
        val activity = startHome()
        val home = activity.shown<HomeFragment>()
        val before = DataSave.countCredits
        home.binding.btnGetCoins.performClick()
        home.child<DialogConfirmWatchVideo>().requireView().findViewById<android.view.View>(R.id.btnWatch).performClick()
        // For example, 10 credits before and plusCredits of 5 make after 15, and the wait ends
        // once the counter reads count_credits formatted with 15.
        val after = before + FirebaseManager.plusCredits
        idleUntil { home.binding.txtCountCredits.text == context.getString(R.string.count_credits).format(after) }
        assertEquals(after, DataSave.countCredits)

        // No new tap on btnGetCoins comes first, so the dialog from the first tap must still be
        // open after the reward.
        home.child<DialogConfirmWatchVideo>().requireView().findViewById<android.view.View>(R.id.btnBuy).performClick()
        val packs = activity.shown<PurchaseCreditsFragment>()
        packs.binding.rcvCredits.row(3)
        assertEquals(4, packs.binding.rcvCredits.adapter!!.itemCount)
        val smallest = packs.binding.rcvCredits.row(0)
        activity.screenshot("credits")
        smallest.performClick()
        packs.binding.btnContinue.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == unpaid }
        settle()
        assertEquals(after, DataSave.countCredits)

        activity.onBackPressedDispatcher.onBackPressed()
        activity.shown<HomeFragment>()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        home.binding.btnGetCoins.performClick()
        home.child<DialogConfirmWatchVideo>().requireView().findViewById<android.view.View>(R.id.imvTag).performClick()
        assertTrue(activity.shown<PurchasePreviewFragment>().requireArguments().getBoolean(PurchasePreviewFragment.NAVIGATION))
    }

    private fun Fragment.video(): String? {
        val view = requireView().findViewById<PlayerView>(R.id.playView)
        // The wait for a player comes first, so the !! below cannot fail once passed; an item
        // without a URI gives null.
        idleUntil { view.player != null }
        return view.player!!.currentMediaItem?.localConfiguration?.uri?.toString()
    }
}
