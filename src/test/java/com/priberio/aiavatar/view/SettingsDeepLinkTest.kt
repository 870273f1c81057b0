/*
 * Robolectric tests for the settings screen, the language picker, the about pages, the
 * notification built from a push message and the screens MainActivity opens for a DEEP_LINK extra.
 * Settings is reached through HomeFragment's My Art tab, and the intents its entries start are
 * read back from the activity's shadow. open follows an intent the app itself produced into a new
 * MainActivity. JUnit makes a new instance per test, so locale holds the default as each test
 * began, and restoreLocale puts it back after the language change.
 */
package com.priberio.aiavatar.view

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import com.priberio.aiavatar.AppRobot.idleUntil
import com.priberio.aiavatar.AppRobot.navController
import com.priberio.aiavatar.AppRobot.screenshot
import com.priberio.aiavatar.AppRobot.settle
import com.priberio.aiavatar.AppRobot.shown
import com.priberio.aiavatar.AppRobot.startHome
import com.priberio.aiavatar.R
import com.priberio.aiavatar.data.DataSave
import com.priberio.aiavatar.extensions.listDataLanguage
import com.priberio.aiavatar.extensions.service.NotificationService
import com.priberio.aiavatar.server.StandInServer
import com.priberio.aiavatar.view.fragment.AboutContentFragment
import com.priberio.aiavatar.view.fragment.HomeFragment
import com.priberio.aiavatar.view.fragment.LanguageFragment
import com.priberio.aiavatar.view.fragment.SettingFragment
import com.priberio.aiavatar.view.main.MainActivity
import com.priberio.aiavatar.view.purchase.PurchaseCreditsFragment
import com.priberio.aiavatar.view.purchase.PurchasePreviewFragment
import com.priberio.mytools.tools.fromHtml
import com.priberio.mytools.tools.loadData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.Locale

/** Issue 9: settings, language, about, notifications and deep links. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsDeepLinkTest {
    private val context = RuntimeEnvironment.getApplication()
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    /** MainActivity on its home graph, started by [intent]. */
    private fun open(intent: Intent): MainActivity {
        StandInServer.start()
        DataSave.firstOpen = true
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * Builds the same intent the notification's tap carries in
     * aNotificationTapOpensMainActivityWithItsDeepLink: the aiavatar link for screen under
     * DEEP_LINK.
     */
    private fun deepLink(screen: String) =
        Intent(context, MainActivity::class.java).putExtra("DEEP_LINK", "aiavatar://open?screen=$screen")

    /** Settings as a user reaches it: the My Art tab shows the settings button. */
    private fun MainActivity.settings(): SettingFragment {
        val home = shown<HomeFragment>()
        home.requireView().findViewById<View>(R.id.tabMyArt).performClick()
        // isShown is true only once the button and all its ancestors are visible, so the click
        // waits for the My Art page to show it.
        idleUntil { home.binding.imvSettings.isShown }
        home.binding.imvSettings.performClick()
        // The type argument of shown is inferred from the return type, SettingFragment.
        return shown()
    }

    @Test
    fun settingsEntriesDoWhatTheCodeDoes() {
        val activity = startHome()
        val settings = activity.settings()
        activity.screenshot("settings")
        // Each nextStartedActivity read below consumes one recorded intent and each click starts
        // one, so clicks and reads must stay paired.
        val started = shadowOf(activity)
        assertEquals("English", settings.binding.txtLanguage.text)

        settings.binding.btnRate.performClick()
        assertEquals("market://details?id=com.aiavatr.artgenerator.aimaker", started.nextStartedActivity.dataString)
        settings.binding.btnShare.performClick()
        val chooser = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated from API 33; the suppression is for that.
        @Suppress("DEPRECATION") val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain"), listOf(share.action, share.type))
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://link.example/share"))
        // the contact entries open the studio's pages
        settings.binding.imvFacebook.performClick()
        assertEquals("https://www.facebook.com/examplestudio", started.nextStartedActivity.dataString)
        settings.binding.imvTikTok.performClick()
        assertEquals("https://www.tiktok.com/@examplestudio", started.nextStartedActivity.dataString)
        settings.binding.imvInstagram.performClick()
        assertEquals("https://www.instagram.com/examplestudio/", started.nextStartedActivity.dataString)

        settings.binding.imvBanner.performClick()
        assertTrue(activity.shown<PurchasePreviewFragment>().requireArguments().getBoolean(PurchasePreviewFragment.NAVIGATION))
        // Back from premium returns to settings, which is looked up again before its language
        // entry is clicked.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.shown<SettingFragment>().binding.btnLanguage.performClick()
        activity.shown<LanguageFragment>()
    }

    @Test
    fun aboutShowsPrivacyAndTermsFromTheirAssets() {
        val activity = startHome()
        activity.settings().binding.btnPrivacy.performClick()
        val privacy = activity.shown<AboutContentFragment>()
        assertEquals(context.getString(R.string.privacy_policy), privacy.binding.txtTitle.text)
        // Both texts are compared through toString, so only the characters must match, not the
        // spans fromHtml adds.
        assertEquals(context.loadData("privacy_policy.html").fromHtml().toString(), privacy.binding.txtContent.text.toString())
        // The back arrow must return to SettingFragment, where the terms entry is then clicked.
        privacy.binding.imvBack.performClick()

        activity.shown<SettingFragment>().binding.btnTerm.performClick()
        val terms = activity.shown<AboutContentFragment>()
        assertEquals(context.getString(R.string.term_of_use), terms.binding.txtTitle.text)
        assertEquals(context.loadData("term_of_use.html").fromHtml().toString(), terms.binding.txtContent.text.toString())
    }

    @Test
    fun aPickedLanguageIsSavedAndTheAppRecreatedInIt() {
        val activity = startHome()
        activity.settings().binding.btnLanguage.performClick()
        val list = activity.shown<LanguageFragment>().binding.rcvView
        // indexOfFirst gives -1 when listDataLanguage has no es entry, so the test relies on it
        // being there.
        val spanish = listDataLanguage().indexOfFirst { it.code == "es" }
        list.scrollToPosition(spanish)
        // RecyclerView makes holders only for rows laid out on screen, so the list is scrolled and
        // the holder waited for before the click.
        idleUntil { list.findViewHolderForAdapterPosition(spanish) != null }
        list.findViewHolderForAdapterPosition(spanish)!!.itemView.performClick()

        assertEquals("es", DataSave.language)
        // Picking saves the code and finishes the activity; the intent it started next is opened
        // with open to check the new locale took hold.
        assertTrue(activity.isFinishing)
        val recreated = open(shadowOf(activity).nextStartedActivity)
        assertEquals("es", recreated.resources.configuration.locales[0].language)
        assertEquals("Spanish", recreated.settings().binding.txtLanguage.text)
        // a later start keeps it
        assertEquals("es", startHome().resources.configuration.locales[0].language)
    }

    @Test
    fun aNotificationTapOpensMainActivityWithItsDeepLink() {
        val link = "aiavatar://open?screen=view_credit"
        val message = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("action_type", link)
            .putExtra("gcm.notification.title", "Free credits")
            .putExtra("gcm.notification.body", "Come back for them")
        // startCommand passes the intent to onStartCommand, where FirebaseMessagingService
        // dispatches it by action to onMessageReceived.
        Robolectric.buildService(NotificationService::class.java, message).create().startCommand(0, 1)

        // single fails unless exactly one notification was posted.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Free credits", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Come back for them", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent inside the PendingIntent, so the tap is checked without
        // sending it: it must target MainActivity and carry the link under DEEP_LINK.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals(link, tap.getStringExtra("DEEP_LINK"))
        open(tap).shown<PurchaseCreditsFragment>()
    }

    @Test
    fun deepLinksOpenTheirScreensAndAnUnknownOneLeavesHome() {
        val premium = open(deepLink("view_purchase")).shown<PurchasePreviewFragment>()
        assertTrue(premium.requireArguments().getBoolean(PurchasePreviewFragment.NAVIGATION))

        val aiArt = open(deepLink("view_ai_art")).shown<HomeFragment>()
        // view_ai_art must turn the home pager to its second page, index 1.
        idleUntil { aiArt.binding.viewPager.currentItem == 1 }

        val unknown = open(deepLink("view_nothing"))
        val home = unknown.shown<HomeFragment>()
        // An unknown screen must change nothing: after settle(1000), home is still the destination
        // and the pager still on page 0.
        settle(1000)
        assertEquals(R.id.homeScreen, unknown.navController.currentDestination?.id)
        assertEquals(0, home.binding.viewPager.currentItem)
    }
}
