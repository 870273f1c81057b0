package com.priberio.aiavatar.view

import android.os.Looper
import android.os.SystemClock
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.priberio.aiavatar.data.api.Resource
import com.priberio.aiavatar.view.dialog.PreviewTemplateDialog
import com.priberio.aiavatar.view.fragment.DiscoverSortFragment
import com.priberio.aiavatar.view.fragment.ExploreFragment
import com.priberio.aiavatar.view.viewmodel.MainViewModel
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.slider.Slider
import com.priberio.aiavatar.AppRobot.idleUntil
import com.priberio.aiavatar.AppRobot.navController
import com.priberio.aiavatar.AppRobot.screen
import com.priberio.aiavatar.AppRobot.screenshot
import com.priberio.aiavatar.AppRobot.settle
import com.priberio.aiavatar.AppRobot.startHome
import com.priberio.aiavatar.AppRobot.view
import com.priberio.aiavatar.R
import com.priberio.aiavatar.constans.Const
import com.priberio.aiavatar.data.DataSave
import com.priberio.aiavatar.data.database.AppDatabase
import com.priberio.aiavatar.view.dialog.DialogConfirmWatchVideo
import com.priberio.aiavatar.view.fragment.AiArtFragment
import com.priberio.aiavatar.view.fragment.CreateResultFragment
import com.priberio.aiavatar.view.fragment.HomeFragment
import com.priberio.aiavatar.view.main.MainActivity
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateArtTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.getInstance(context)

    @Before
    fun clear() = thread { db.clearAllTables() }.join()

    private fun MainViewModelOf(app: MainActivity) = ViewModelProvider(app)[MainViewModel::class.java]

    private val MainActivity.home get() = screen as HomeFragment
    private inline fun <reified F : Fragment> MainActivity.page(): F =
        home.childFragmentManager.fragments.filterIsInstance<F>().single()

    /** A tap on a tab of the app's bottom navigation (behind the interstitial stand-in). */
    private fun MainActivity.tab(id: Int) {
        home.view<View>(R.id.bottomNavView).findViewById<View>(id).performClick()
        settle()
    }

    /** Waits for a snackbar with [message] (the clock moves on while the previous one leaves). */
    private fun MainActivity.awaitSnackbar(message: String) {
        val texts = ArrayList<String>()
        fun collect(view: View) {
            if (view.id == com.google.android.material.R.id.snackbar_text) texts += (view as TextView).text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        repeat(50) {
            texts.clear(); collect(window.decorView)
            if (message in texts) return
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        }
        assertEquals(message, texts.lastOrNull())
    }

    /** Drags the slider as a finger would, to the middle (the value halfway along). */
    private fun Slider.touchMiddle() {
        val x = width / 2f; val y = height / 2f; val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEach {
            dispatchTouchEvent(MotionEvent.obtain(t, t, it, x, y, 0))
        }
    }

    /** A user's tap; the app ignores a second tap on one view within a second, so the clock moves on. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        view.performClick()
        settle()
    }

    private fun RecyclerView.tapItem(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 320, 2000)
        tap(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun homeShowsCreditsPagesAndButtons() {
        val app = startHome()
        val home = app.home
        assertEquals(context.getString(R.string.count_credits).format(DataSave.countCredits), home.view<TextView>(R.id.txtCountCredits).text.toString())
        app.screenshot("home")
        tap(home.view(R.id.btnGetCoins))
        assertTrue(home.childFragmentManager.fragments.any { it is DialogConfirmWatchVideo })

        app.tab(R.id.tabMyArt)
        assertEquals(2, home.view<ViewPager2>(R.id.viewPager).currentItem)
        assertEquals(View.VISIBLE to View.GONE, home.view<View>(R.id.imvSettings).visibility to home.view<View>(R.id.btnGetCoins).visibility)
        tap(home.view(R.id.imvSettings))
        assertEquals(R.id.settingsFragment, app.navController.currentDestination?.id)
    }

    @Test
    fun exploreTemplateFillsAiArt() {
        val app = startHome()
        val explore = app.page<ExploreFragment>()
        val trending = explore.childFragmentManager.fragments.filterIsInstance<DiscoverSortFragment>().first()
        val list = trending.view<RecyclerView>(R.id.rcvDiscover)
        idleUntil { list.adapter!!.itemCount > 0 }
        val home = (app.home.let { MainViewModelOf(app) }.homeData.value as Resource.Success).value
        assertEquals(home.trending.size, list.adapter!!.itemCount)
        list.tapItem(1)
        val preview = trending.childFragmentManager.fragments.filterIsInstance<PreviewTemplateDialog>().single()
        tap(preview.view(R.id.btnUseTemplate))

        assertEquals(1, app.home.view<ViewPager2>(R.id.viewPager).currentItem)
        val aiArt = app.page<AiArtFragment>()
        assertEquals(home.trending[1].prompt, aiArt.view<EditText>(R.id.txtAnyThings).text.toString())
        assertEquals(home.trending[1].ratio, aiArt.view<TextView>(R.id.txtRatio).text.toString())
        assertEquals(home.trending[1].stylePreset to home.trending[1].model, aiArt.currentModel!!.stylePreset to aiArt.currentModel!!.model)
    }

    @Test
    fun generateNeedsAPromptAndEnoughCredits() {
        val app = startHome()
        app.tab(R.id.tabTools)
        val aiArt = app.page<AiArtFragment>()
        tap(aiArt.view(R.id.btnGeneration))
        app.awaitSnackbar(context.getString(R.string.please_input_text_prompt))

        DataSave.countCredits = 0
        aiArt.view<EditText>(R.id.txtAnyThings).setText("a red fox")
        tap(aiArt.view(R.id.btnGeneration))
        app.awaitSnackbar(context.getString(R.string.if_your_do_not_have_enough_credits))
        assertTrue(aiArt.childFragmentManager.fragments.any { it is DialogConfirmWatchVideo })
        assertEquals(R.id.homeScreen, app.navController.currentDestination?.id)
    }

    @Test
    fun aiArtGeneratesAskedImagesSpendsCreditsAndKeepsHistory() {
        val app = startHome()
        val credits = DataSave.countCredits
        app.tab(R.id.tabTools)
        assertEquals(1, app.home.view<ViewPager2>(R.id.viewPager).currentItem)
        val aiArt = app.page<AiArtFragment>()
        aiArt.view<EditText>(R.id.txtAnyThings).setText("a red fox")
        aiArt.view<Slider>(R.id.sliderImage).touchMiddle()
        assertEquals("2", aiArt.view<TextView>(R.id.txtNumberImage).text.toString())
        app.screenshot("ai_art")
        aiArt.view<View>(R.id.btnGeneration).performClick()
        settle()

        val result = app.screen as CreateResultFragment
        val images = result.view<RecyclerView>(R.id.rcvData)
        idleUntil { images.adapter!!.itemCount == 2 && DataSave.countCredits != credits }
        assertEquals(credits - 2 * Const.CREDITS_USED, DataSave.countCredits)
        idleUntil { historyCount() == 1 }
        settle()
        app.screenshot("result")
    }

    private fun historyCount(): Int {
        var n = 0
        thread { n = db.historyDao().getHistoryAsync().size }.join()
        return n
    }
}
