package com.priberio.aiavatar.extras

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.norribex.admodule.manager.PurchaseManager
import com.priberio.aiavatar.R
import com.priberio.aiavatar.data.DataSave
import com.priberio.aiavatar.extensions.listDataLanguage
import com.priberio.aiavatar.extensions.service.NotificationService
import com.priberio.aiavatar.view.dialog.DialogConfirmWatchVideo
import com.priberio.aiavatar.view.fragment.AboutContentFragment
import com.priberio.aiavatar.view.fragment.HomeFragment
import com.priberio.aiavatar.view.fragment.LanguageFragment
import com.priberio.aiavatar.view.fragment.SettingFragment
import com.priberio.aiavatar.view.main.MainActivity
import com.priberio.aiavatar.view.preview.FragmentPreviewWallpaper
import com.priberio.aiavatar.view.purchase.PurchaseCreditsFragment
import com.priberio.aiavatar.view.purchase.PurchasePreviewFragment
import com.priberio.mytools.mytools.datalocal.DataLocal
import com.priberio.mytools.mytools.datalocal.FirebaseManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Onboarding, premium, credits, settings, language, about, notifications and deep links (issue 9). */
@RunWith(RobolectricTestRunner::class)
class ExtrasScreensTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val unpaid get() = context.getString(R.string.buy_premium_fail)

    private fun deepLink(screen: String) =
        Intent(context, MainActivity::class.java).putExtra("DEEP_LINK", "aiavatar://open?screen=$screen")

    private fun View.tap(id: Int) = findViewById<View>(id).performClick()

    /** Lets the single-click guard of the screen's buttons pass again. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun settings(activity: MainActivity): SettingFragment {
        (activity.screen(R.id.homeScreen) as HomeFragment).binding.imvSettings.performClick()
        return activity.screen(R.id.settingsFragment) as SettingFragment
    }

    @Test
    fun onboardingWallpaperLeadsToPremium() {
        val activity = startMain(home = false)
        activity.screen(R.id.previewArtwork).requireView().tap(R.id.btnContinue)
        val wallpaper = activity.screen(R.id.previewWallpaper) as FragmentPreviewWallpaper
        assertEquals(context.getString(R.string.wallpapers), wallpaper.binding.txtTitle.text.toString())
        wallpaper.binding.btnContinue.performClick()
        val premium = activity.screen(R.id.purchaseFragment) as PurchasePreviewFragment
        assertNull(activity.nav.previousBackStackEntry)
        premium.binding.imvCLose.performClick()
        activity.screen(R.id.homeScreen)
        assertEquals(R.id.home_graph, activity.nav.graph.id)
    }

    @Test
    fun premiumBuyAnsweredUnpaidStaysLocked() {
        val activity = startMain()
        activity.nav.navigate(R.id.purchaseFragment, bundleOf("NAVIGATION" to true))
        val premium = activity.screen(R.id.purchaseFragment) as PurchasePreviewFragment
        premium.binding.txtOptions.performClick()
        waitFor("weekly and yearly offers") { premium.binding.rcvPurchase.findViewHolderForAdapterPosition(1) != null }
        assertEquals(2, premium.binding.rcvPurchase.adapter!!.itemCount)
        premium.binding.rcvPurchase.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("com.aiavatr.artgenerator.aimaker.yearly", premium.productId)

        premium.binding.btnContinue.performClick()
        waitFor("the failure message") { ShadowToast.getTextOfLatestToast() == unpaid }
        assertFalse(DataLocal.isVip())
        assertFalse(PurchaseManager.getInstance()!!.isRemovedAds(activity))
        assertEquals(R.id.purchaseFragment, activity.nav.currentDestination?.id)

        premium.binding.txtPrivacy.performClick()
        val about = activity.screen(R.id.aboutSettings) as AboutContentFragment
        assertEquals(context.getString(R.string.privacy_policy), about.binding.txtTitle.text.toString())
    }

    @Test
    fun creditsPacksUnpaidAndWatchedVideoAddsCredits() {
        val activity = startMain()
        val home = activity.screen(R.id.homeScreen) as HomeFragment
        val before = DataSave.countCredits
        home.binding.btnGetCoins.performClick()
        home.child<DialogConfirmWatchVideo>().requireView().tap(R.id.btnWatch)
        val after = before + FirebaseManager.plusCredits
        waitFor("credits on home") { home.binding.txtCountCredits.text.toString() == context.getString(R.string.count_credits).format(after) }
        assertEquals(after, DataSave.countCredits)

        home.child<DialogConfirmWatchVideo>().requireView().tap(R.id.btnBuy)
        val credits = activity.screen(R.id.creditsFragment) as PurchaseCreditsFragment
        waitFor("4 credit packs") { credits.binding.rcvCredits.adapter?.itemCount == 4 }
        credits.binding.btnContinue.performClick()
        waitFor("the failure message") { ShadowToast.getTextOfLatestToast() == unpaid }
        assertEquals(after, DataSave.countCredits)

        activity.onBackPressedDispatcher.onBackPressed()
        activity.screen(R.id.homeScreen)
        later()
        home.binding.btnGetCoins.performClick()
        home.child<DialogConfirmWatchVideo>().requireView().tap(R.id.imvTag)
        assertTrue((activity.screen(R.id.purchaseFragment) as PurchasePreviewFragment).requireArguments().getBoolean("NAVIGATION"))
    }

    @Test
    fun settingsEntriesStartTheirIntents() {
        val activity = startMain()
        val settings = settings(activity)
        val started = shadowOf(activity)
        assertEquals("English", settings.binding.txtLanguage.text.toString())
        settings.binding.btnRate.performClick()
        assertEquals("market://details?id=com.aiavatr.artgenerator.aimaker", started.nextStartedActivity.dataString)
        settings.binding.btnShare.performClick()
        val share = started.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain"), listOf(share.action, share.type))
        settings.binding.imvInstagram.performClick()
        assertEquals("https://www.instagram.com/examplestudio/", started.nextStartedActivity.dataString)
        settings.binding.imvBanner.performClick()
        activity.screen(R.id.purchaseFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        activity.screen(R.id.settingsFragment)
        settings.binding.btnLanguage.performClick()
        activity.screen(R.id.languageFragment)
    }

    @Test
    fun languagePickedIsSavedAndAppliedAfterRecreate() {
        val activity = startMain()
        settings(activity).binding.btnLanguage.performClick()
        val list = (activity.screen(R.id.languageFragment) as LanguageFragment).binding.rcvView
        val spanish = listDataLanguage().indexOfFirst { it.code == "es" }
        list.scrollToPosition(spanish)
        waitFor("Spanish row") { list.findViewHolderForAdapterPosition(spanish) != null }
        list.findViewHolderForAdapterPosition(spanish)!!.itemView.performClick()

        assertEquals("es", DataSave.language)
        assertTrue(activity.isFinishing)
        val again = startMain(shadowOf(activity).nextStartedActivity)
        assertEquals("es", again.resources.configuration.locales[0].language)
        assertEquals("Spanish", settings(again).binding.txtLanguage.text.toString())
    }

    @Test
    fun aboutShowsTheTermsFromItsAsset() {
        val activity = startMain()
        settings(activity).binding.btnTerm.performClick()
        val about = activity.screen(R.id.aboutSettings) as AboutContentFragment
        assertEquals(context.getString(R.string.term_of_use), about.binding.txtTitle.text.toString())
        assertTrue(about.binding.txtContent.text.startsWith("Terms of Use"))
        assertTrue(about.binding.txtContent.text.contains("By using this app you agree to these terms."))
    }

    @Test
    fun notificationTapOpensMainActivityWithItsDeepLink() {
        val message = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("action_type", "aiavatar://open?screen=view_credit")
            .putExtra("gcm.notification.title", "Free credits")
            .putExtra("gcm.notification.body", "Come back for them")
        Robolectric.buildService(NotificationService::class.java, message).create().startCommand(0, 1)

        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Free credits", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("aiavatar://open?screen=view_credit", tap.getStringExtra("DEEP_LINK"))
        startMain(tap).screen(R.id.creditsFragment)
    }

    @Test
    fun deepLinksRouteTheirScreensAndUnknownLeavesHome() {
        startMain(deepLink("view_credit")).screen(R.id.creditsFragment)
        val premium = startMain(deepLink("view_purchase")).screen(R.id.purchaseFragment)
        assertTrue(premium.requireArguments().getBoolean("NAVIGATION"))
        val aiArt = startMain(deepLink("view_ai_art")).screen(R.id.homeScreen) as HomeFragment
        waitFor("AI Art page") { aiArt.binding.viewPager.currentItem == 1 }

        val unknown = startMain(deepLink("view_nothing"))
        val home = unknown.screen(R.id.homeScreen) as HomeFragment
        later()
        assertEquals(listOf(R.id.homeScreen, 0), listOf(unknown.nav.currentDestination?.id, home.binding.viewPager.currentItem))
    }
}
