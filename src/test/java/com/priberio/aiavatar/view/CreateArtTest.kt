/*
 * Drives the app from its home screen under Robolectric and checks the views, DataSave credits and
 * Room rows each flow leaves. It covers the Explore feed and its templates, the AI Art form with
 * its sheets, generation against StandInServer, and the result and image-detail screens. Each test
 * begins with emptied tables and AppRobot.startHome. Taps go through tap(), which moves the looper
 * clock a second first, and tapItem lays lists out before their rows are read. Room is read on a
 * side thread through rows. Images from the server are decoded from base64 to check their size or
 * colour.
 */
package com.priberio.aiavatar.view

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import androidx.core.view.isVisible
import com.priberio.aiavatar.data.repository.DatabaseRepository
import com.priberio.aiavatar.view.fragment.ImageDetailFragment
import java.io.File
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import org.robolectric.Robolectric
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import android.util.Base64
import com.priberio.aiavatar.data.model.HistoryPrompt
import com.priberio.aiavatar.extensions.utils.getHeight
import com.priberio.aiavatar.extensions.utils.getWidth
import com.priberio.aiavatar.view.bottom.AdvancedBottomFragment
import com.priberio.aiavatar.view.bottom.AspectRatioBottomFragment
import com.priberio.aiavatar.view.bottom.HistoryPromptFragment
import com.priberio.aiavatar.view.bottom.ModelBottomFragment
import com.priberio.aiavatar.view.dialog.DialogConfirmDelete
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
import com.priberio.aiavatar.AppRobot.assertShown
import com.priberio.aiavatar.AppRobot.child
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
import com.priberio.aiavatar.view.fragment.HistoryFragment
import com.priberio.aiavatar.view.fragment.MyArtFragment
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateArtTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * This is the same singleton the app writes to, so rows the screens save can be read back
     * through repository.
     */
    private val db = AppDatabase.getInstance(context)
    private val repository = DatabaseRepository(db.historyDao(), db.downloadedDao(), db.favoriteDao(), db.promptDao())

    /**
     * Tables are emptied on a side thread before each test, so rows from earlier tests don't count
     * in the asserts.
     */
    @Before
    fun clear() = thread { db.clearAllTables() }.join()

    /**
     * ViewModelProvider on the activity returns its activity-scoped instance, whose homeData holds
     * the feed the lists are compared with.
     */
    private fun mainViewModel(app: MainActivity) = ViewModelProvider(app)[MainViewModel::class.java]

    /**
     * Throws ClassCastException while the current destination isn't a HomeFragment.
     */
    private val MainActivity.home get() = screen as HomeFragment
    /**
     * The home pager's pages live in HomeFragment's child manager; single() fails unless the page
     * type is there exactly once.
     */
    private inline fun <reified F : Fragment> MainActivity.page(): F =
        home.childFragmentManager.fragments.filterIsInstance<F>().single()

    /** A tap on a tab of the app's bottom navigation (behind the interstitial stand-in). */
    private fun MainActivity.tab(id: Int) {
        // The tab is found by its menu id inside bottomNavView and clicked directly, without
        // tap()'s one-second wait.
        home.view<View>(R.id.bottomNavView).findViewById<View>(id).performClick()
        settle()
    }

    /** Waits for a snackbar with [message] (the clock moves on while the previous one leaves). */
    private fun MainActivity.awaitSnackbar(message: String) {
        val texts = ArrayList<String>()
        fun collect(view: View) {
            // Only views with the material snackbar_text id count, and the whole window tree is
            // searched each round.
            if (view.id == com.google.android.material.R.id.snackbar_text) texts += (view as TextView).text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        // Fifty rounds of 100 ms give up to five seconds of looper time.
        repeat(50) {
            texts.clear(); collect(window.decorView)
            if (message in texts) return
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        }
        // On timeout this fails, showing the last snackbar text seen, or null when none appeared.
        assertEquals(message, texts.lastOrNull())
    }

    /** Drags the slider as a finger would, to the middle (the value halfway along). */
    private fun Slider.touchMiddle() {
        val x = width / 2f; val y = height / 2f; val t = SystemClock.uptimeMillis()
        // All three events share time t and the centre point, so the slider takes the middle as
        // both the start and the end of the drag.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEach {
            dispatchTouchEvent(MotionEvent.obtain(t, t, it, x, y, 0))
        }
    }

    /** A user's tap; the app ignores a second tap on one view within a second, so the clock moves on. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // performClick calls the listener on this thread; settle then runs what it posted, such as
        // navigation.
        view.performClick()
        settle()
    }

    /** Lays the list out (tall enough for all its rows) and taps row [position]; -1 only lays it out. */
    private fun RecyclerView.tapItem(position: Int) {
        // Exact 320 × 2000 px specs make the list bind every row that fits; a row beyond that has
        // no holder, and the !! below throws.
        measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 320, 2000)
        if (position >= 0) tap(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun homeShowsCreditsPagesAndButtons() {
        val app = startHome()
        val home = app.home
        // The credit label is count_credits formatted with the stored count.
        assertEquals(context.getString(R.string.count_credits).format(DataSave.countCredits), home.view<TextView>(R.id.txtCountCredits).text.toString())
        app.screenshot("home")
        tap(home.view(R.id.btnGetCoins))
        // Closes the watch-video dialog that Get Coins opened, found in the home fragment's child
        // manager.
        tap(home.childFragmentManager.fragments.filterIsInstance<DialogConfirmWatchVideo>().single().view(R.id.imvClose))

        app.tab(R.id.tabMyArt)
        // My Art is page 2: it shows Settings and hides Get Coins.
        assertEquals(2, home.view<ViewPager2>(R.id.viewPager).currentItem)
        assertEquals(View.VISIBLE to View.GONE, home.view<View>(R.id.imvSettings).visibility to home.view<View>(R.id.btnGetCoins).visibility)
        tap(home.view(R.id.imvSettings))
        assertEquals(R.id.settingsFragment, app.navController.currentDestination?.id)

        // back on home, My Art and then Explore show their views again
        tap(app.screen.view(R.id.imvBack))
        // child() waits until the history page inside My Art is resumed before its list is
        // checked.
        assertShown(app.page<MyArtFragment>().child<HistoryFragment>().view(R.id.rcvHistory))
        app.tab(R.id.tabExplore)
        assertShown(app.page<ExploreFragment>().view(R.id.rcvDiscover))
    }

    @Test
    fun exploreTemplateFillsAiArt() {
        val app = startHome()
        val explore = app.page<ExploreFragment>()
        val pages = explore.childFragmentManager.fragments.filterIsInstance<DiscoverSortFragment>()
        val trending = pages.first()
        val list = trending.view<RecyclerView>(R.id.rcvDiscover)
        // Both the Trending list and the banner's discoverAdapter must be filled before their
        // counts are compared.
        idleUntil { list.adapter!!.itemCount > 0 && explore.discoverAdapter.itemCount > 0 }
        val home = (mainViewModel(app).homeData.value as Resource.Success).value
        assertEquals(home.trending.size, list.adapter!!.itemCount)
        // The banner follows the rule ApiTest checks: at most ten items from the three lists
        // together.
        assertEquals(minOf(10, home.trending.size + home.new.size + home.top.size), explore.discoverAdapter.itemCount)
        // the feed's pictures come from the server
        list.tapItem(-1)
        idleUntil { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.imageView).drawable != null }
        // the New and Top tabs list their own part of the feed
        listOf(1 to home.new.size, 2 to home.top.size).forEach { (tab, size) ->
            explore.view<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
            settle()
            // Only the selected tab's page is resumed, so that page's list is the one counted.
            assertEquals(size, pages.single { it.isResumed }.view<RecyclerView>(R.id.rcvDiscover).adapter!!.itemCount)
        }
        explore.view<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        settle()
        // Back on Trending, row 1 is laid out and tapped, which opens its preview dialog.
        list.tapItem(1)
        // The preview is a child of the Trending page, not of Explore.
        val preview = trending.childFragmentManager.fragments.filterIsInstance<PreviewTemplateDialog>().single()
        tap(preview.view(R.id.btnUseTemplate))

        // Using the template switches the pager to page 1, AI Art.
        assertEquals(1, app.home.view<ViewPager2>(R.id.viewPager).currentItem)
        val aiArt = app.page<AiArtFragment>()
        assertEquals(home.trending[1].prompt, aiArt.view<EditText>(R.id.txtAnyThings).text.toString())
        assertEquals(home.trending[1].ratio, aiArt.view<TextView>(R.id.txtRatio).text.toString())
        // The form takes row 1's prompt, ratio, style preset and model.
        assertEquals(home.trending[1].stylePreset to home.trending[1].model, aiArt.currentModel!!.stylePreset to aiArt.currentModel!!.model)
    }

    @Test
    fun generateNeedsAPromptAndEnoughCredits() {
        val app = startHome()
        app.tab(R.id.tabTools)
        val aiArt = app.page<AiArtFragment>()
        // An empty prompt is refused with a snackbar.
        tap(aiArt.view(R.id.btnGeneration))
        app.awaitSnackbar(context.getString(R.string.please_input_text_prompt))
        // a prompt typed and cleared again is no prompt either
        aiArt.view<EditText>(R.id.txtAnyThings).setText("a red fox")
        aiArt.view<EditText>(R.id.txtAnyThings).setText("")
        tap(aiArt.view(R.id.btnGeneration))
        app.awaitSnackbar(context.getString(R.string.please_input_text_prompt))
        // The refusal leaves the app on homeScreen, with no navigation.
        assertEquals(R.id.homeScreen, app.navController.currentDestination?.id)

        // With no credits, a valid prompt is refused for lack of credits instead.
        DataSave.countCredits = 0
        aiArt.view<EditText>(R.id.txtAnyThings).setText("a red fox")
        tap(aiArt.view(R.id.btnGeneration))
        app.awaitSnackbar(context.getString(R.string.if_your_do_not_have_enough_credits))
        // The watch-video dialog offered for credits opens inside AiArtFragment's child manager.
        assertTrue(aiArt.childFragmentManager.fragments.any { it is DialogConfirmWatchVideo })
        assertEquals(R.id.homeScreen, app.navController.currentDestination?.id)
    }

    @Test
    fun aiArtChoicesShapeTheRequest() {
        // Two prompts are saved on a side thread before the app starts, so the history sheet lists
        // exactly two.
        thread { listOf("a fox", "a castle").forEach { db.promptDao().insertPrompt(HistoryPrompt(it)) } }.join()
        val app = startHome()
        app.tab(R.id.tabTools)
        val aiArt = app.page<AiArtFragment>()
        // currentModel is read again at each call, so each assert sees the model after the latest
        // choice.
        val model = { aiArt.currentModel!! }

        val inspiration = aiArt.view<RecyclerView>(R.id.rcvInspiration)
        idleUntil { inspiration.adapter!!.itemCount > 0 }
        // Tapping inspiration row 0 copies its prompt into the prompt field.
        inspiration.tapItem(0)
        assertEquals(model().prompt, aiArt.view<EditText>(R.id.txtAnyThings).text.toString())
        // Style row 2 sets the preset to photographic.
        aiArt.view<RecyclerView>(R.id.rcvStyle).tapItem(2)
        assertEquals("photographic", model().stylePreset)

        // a saved prompt deleted, another one picked
        tap(aiArt.view(R.id.imvHistory))
        val saved = aiArt.childFragmentManager.fragments.filterIsInstance<HistoryPromptFragment>().single()
        // The saved-prompt sheet's list reuses the rcvRatio id.
        val prompts = saved.view<RecyclerView>(R.id.rcvRatio)
        idleUntil { prompts.adapter!!.itemCount == 2 }
        prompts.tapItem(-1)
        // The sheet's row order isn't fixed here, so the row showing a fox is looked up first.
        val foxAt = (0..1).first { prompts.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.txtContent).text == "a fox" }
        tap(prompts.findViewHolderForAdapterPosition(foxAt)!!.itemView.findViewById(R.id.imvDelete))
        // The deletion waits for the confirm dialog, which the sheet opens in its own child
        // manager.
        tap(saved.childFragmentManager.fragments.filterIsInstance<DialogConfirmDelete>().single().view(R.id.btnYes))
        idleUntil { prompts.adapter!!.itemCount == 1 }
        prompts.tapItem(-1)
        // Tapping the one remaining text fills the prompt field with it.
        tap(prompts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.txtContent))
        assertEquals("a castle", aiArt.view<EditText>(R.id.txtAnyThings).text.toString())

        tap(aiArt.view(R.id.txtRatio))
        aiArt.childFragmentManager.fragments.filterIsInstance<AspectRatioBottomFragment>().single().view<RecyclerView>(R.id.rcvRatio).tapItem(1)
        // Row 1 of the ratio sheet sets the model's ratio and also shows it in txtRatio.
        assertEquals(model().ratio, aiArt.view<TextView>(R.id.txtRatio).text.toString())
        assertTrue(model().ratio != "1:1")

        // the advanced sheet: another model, a negative prompt and the steps
        tap(aiArt.view(R.id.btnChooseSettings))
        val advanced = aiArt.childFragmentManager.fragments.filterIsInstance<AdvancedBottomFragment>().single()
        tap(advanced.view(R.id.ctrlChooseModel))
        // The model list opens inside the advanced sheet, so it is found in that sheet's child
        // manager.
        val engines = advanced.childFragmentManager.fragments.filterIsInstance<ModelBottomFragment>().single().view<RecyclerView>(R.id.rcvRatio)
        // More than one row is needed before row 1 can be tapped.
        idleUntil { engines.adapter!!.itemCount > 1 }
        engines.tapItem(1)
        advanced.view<EditText>(R.id.txtNegativeContent).setText("blurry")
        advanced.view<EditText>(R.id.txtStepsNumber).setText("-") // no number yet: the step stays
        advanced.view<EditText>(R.id.txtStepsNumber).setText("30")
        // Cancelling the sheet is enough for its choices to reach currentModel, as the next assert
        // shows.
        advanced.dialog!!.cancel()
        settle()
        // Engine row 1 is Const.ID_MODEL_2, and the steps field gives 30.
        assertEquals(Triple(Const.ID_MODEL_2, "blurry", 30), Triple(model().model, model().negative, model().step))

        tap(aiArt.view(R.id.btnGeneration))
        val result = app.screen as CreateResultFragment
        idleUntil { result.dataResponse != null }
        val image = result.dataResponse!!.base64.let { Base64.decode(it, Base64.DEFAULT) }.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // The server's image is exactly as wide and tall as getWidth and getHeight give for the
        // chosen ratio and engine.
        assertEquals(getWidth(model().ratio, model().model) to getHeight(model().ratio, model().model), image.width to image.height)
    }

    private fun MainActivity.generate(twoImages: Boolean): CreateResultFragment {
        // Storage permissions are granted first, so saving and sharing from the result screen
        // aren't refused.
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        tab(R.id.tabTools)
        val aiArt = page<AiArtFragment>()
        aiArt.view<EditText>(R.id.txtAnyThings).setText("a red fox")
        // The middle of the slider asks for two images, as
        // aiArtGeneratesAskedImagesSpendsCreditsAndKeepsHistory shows; left alone, the slider
        // gives the one-image runs.
        if (twoImages) aiArt.view<Slider>(R.id.sliderImage).touchMiddle()
        tap(aiArt.view(R.id.btnGeneration))
        // Throws if the tap didn't navigate to CreateResultFragment.
        return screen as CreateResultFragment
    }

    /** The item that the app's share chooser carries. */
    private fun sharedIntent(): Intent {
        idleUntil { shadowOf(context).peekNextStartedActivity() != null }
        // The started activity is the share chooser, and the share itself rides in its
        // EXTRA_INTENT.
        return shadowOf(context).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    private fun <T> rows(read: DatabaseRepository.() -> List<T>): List<T> {
        var rows = emptyList<T>()
        // Room queries run on a side thread, and join() makes that thread's write to rows visible
        // here.
        thread { rows = repository.read() }.join()
        return rows
    }

    @Test
    fun resultImagesSelectedDownloadedSharedAndCreatedAgain() {
        val app = startHome()
        val result = app.generate(twoImages = true)
        val images = result.view<RecyclerView>(R.id.rcvData)
        // Both results must arrive before the screen is used; settle then lets the list bind them.
        idleUntil { result.mainViewModel.dataResponse.value is Resource.Success }
        settle()
        // After imvDownload, each row's imvSelected tick is counted in txtCreate, so two ticks
        // show select_count with 2.
        tap(result.view(R.id.imvDownload))
        images.tapItem(-1)
        (0..1).forEach { tap(images.findViewHolderForAdapterPosition(it)!!.itemView.findViewById(R.id.imvSelected)) }
        assertEquals(context.getString(R.string.select_count).format(2), result.view<TextView>(R.id.txtCreate).text.toString())

        tap(result.view(R.id.btnDownload))
        app.awaitSnackbar(context.getString(R.string.download_image_success))
        // Downloads are written in the background, so the wait polls until there are two rows.
        idleUntil { rows { getDownloadAsync() }.size == 2 }
        // Each row's base64 field holds a file path, and that file must exist.
        assertTrue(rows { getDownloadAsync() }.all { File(it.base64).exists() })
        // A copy also lands in the public Pictures/AiAvatar folder.
        assertTrue(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AiAvatar").list()!!.isNotEmpty())

        tap(result.view(R.id.btnShareMore))
        val share = sharedIntent()
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        val uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // Both images are shared as content URIs under the app's own provider authority.
        assertEquals(listOf("com.priberio.aiavatar.provider", "com.priberio.aiavatar.provider"), uris.map { it.authority })

        tap(result.view(R.id.btnAgainMore))
        // btnAgainMore returns to homeScreen.
        assertEquals(R.id.homeScreen, app.navController.currentDestination?.id)
        // AI Art shows its prompt again, and Explore its lists after a tab switch
        assertShown(app.page<AiArtFragment>().view(R.id.txtAnyThings))
        app.tab(R.id.tabExplore)
        assertShown(app.page<ExploreFragment>().view(R.id.rcvDiscover))
    }

    @Test
    fun oneImageFavouritedAndDownloadedFromItsDetail() {
        val app = startHome()
        val result = app.generate(twoImages = false)
        idleUntil { result.dataResponse != null }
        // The saved favourite, and later the download, must carry the generated image's name.
        val name = result.dataResponse!!.nameImage
        tap(result.view(R.id.imvFavorite))
        // The heart is selected once the favourite row is saved.
        idleUntil { result.view<View>(R.id.imvFavorite).isSelected }
        assertEquals(listOf(name), rows { getMyFavoriteAsync() }.map { it.nameFile })


        tap(result.view(R.id.imvAi))
        // imvAi opens ImageDetailFragment for the same image, which shows it as already
        // favourited.
        val detail = app.screen as ImageDetailFragment
        idleUntil { detail.view<View>(R.id.imvFavorite).isSelected }
        tap(detail.view(R.id.imvFavorite))
        // Un-favouriting on the detail screen deletes the row.
        idleUntil { rows { getMyFavoriteAsync() }.isEmpty() }
        tap(detail.view(R.id.imvDownload))
        idleUntil { rows { getDownloadAsync() }.size == 1 }
        assertEquals(name, rows { getDownloadAsync() }.single().nameFile)
        tap(detail.view(R.id.imvBack))
        // imvBack pops back to the result screen.
        assertEquals(R.id.createReuslt, app.navController.currentDestination?.id)
    }

    @Test
    fun oneImageThatFailedHasNothingToDownload() {
        val app = startHome()
        app.tab(R.id.tabTools)
        // The unknown engine survives the tab() in generate, so the request goes out with it and
        // fails.
        app.page<AiArtFragment>().currentModel!!.model = "no-such-engine"
        val result = app.generate(twoImages = false)
        idleUntil { result.view<TextView>(R.id.txtCreate).text == context.getString(R.string.create_falied) }
        tap(result.view(R.id.imvDownload))
        // With no image, the download tap does nothing: dataResponse stays null and no navigation
        // happens.
        assertEquals(null to R.id.createReuslt, result.dataResponse to app.navController.currentDestination?.id)
    }

    /** The gallery that the picker returns a picture from: its rows name the picture's file. */
    class Gallery : ContentProvider() {
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(uri.getQueryParameter("path"))) }
        /**
         * The other operations do nothing.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun uploadedPictureGoesImageToImage() {
        val picture = File(context.cacheDir, "picked.png")
        picture.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Robolectric.setupContentProvider(Gallery::class.java, "gallery")
        val app = startHome()
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        app.tab(R.id.tabTools)
        val aiArt = app.page<AiArtFragment>()
        aiArt.view<EditText>(R.id.txtAnyThings).setText("a red fox")
        tap(aiArt.view(R.id.btnChooseSettings))
        val advanced = aiArt.childFragmentManager.fragments.filterIsInstance<AdvancedBottomFragment>().single()
        // a picture whose file path the gallery does not give is refused, and the user is told
        tap(advanced.view(R.id.addImage))
        // This pick returns a uri with no path parameter, which is answered with a toast while the
        // upload preview stays hidden.
        shadowOf(app).receiveResult(shadowOf(app).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery/0")))
        settle()
        assertEquals(context.getString(R.string.image_can_not_be_used) to View.GONE, ShadowToast.getTextOfLatestToast() to advanced.view<View>(R.id.upLoadImage).visibility)
        tap(advanced.view(R.id.addImage))
        // Taking the started intent also checks that the picker is an ACTION_PICK.
        val pick = shadowOf(app).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // This time the row names the red PNG, which the sheet shows and passes into currentModel.
        shadowOf(app).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery/1?path=${picture.path}")))
        settle()
        assertEquals(View.VISIBLE, advanced.view<View>(R.id.upLoadImage).visibility)
        advanced.dialog!!.cancel()
        settle()
        // The picked file's own path is kept as imageLocal.
        assertEquals(picture.path, aiArt.currentModel!!.imageLocal)

        tap(aiArt.view(R.id.btnGeneration))
        val result = app.screen as CreateResultFragment
        idleUntil { result.dataResponse != null }
        // the stand-in paints its answer in the colour of the picture it was sent
        val image = result.dataResponse!!.base64.let { Base64.decode(it, Base64.DEFAULT) }.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(Color.RED, image.getPixel(image.width / 2, image.height / 2))
    }

    @Test
    fun aiArtGeneratesAskedImagesSpendsCreditsAndKeepsHistory() {
        val app = startHome()
        val credits = DataSave.countCredits
        app.tab(R.id.tabTools)
        // The Tools tab is pager page 1, AI Art.
        assertEquals(1, app.home.view<ViewPager2>(R.id.viewPager).currentItem)
        val aiArt = app.page<AiArtFragment>()
        aiArt.view<EditText>(R.id.txtAnyThings).setText("a red fox")
        aiArt.view<Slider>(R.id.sliderImage).touchMiddle()
        // The middle of the slider reads as 2 images.
        assertEquals("2", aiArt.view<TextView>(R.id.txtNumberImage).text.toString())
        app.screenshot("ai_art")
        // A plain click is enough, as nothing was tapped on this button earlier in the test.
        aiArt.view<View>(R.id.btnGeneration).performClick()
        settle()

        val result = app.screen as CreateResultFragment
        val images = result.view<RecyclerView>(R.id.rcvData)
        // Credits may change after the response arrives, so the wait covers both.
        idleUntil { result.mainViewModel.dataResponse.value is Resource.Success && DataSave.countCredits != credits }
        assertEquals(2, images.adapter!!.itemCount)
        // Two images cost twice Const.CREDITS_USED.
        assertEquals(credits - 2 * Const.CREDITS_USED, DataSave.countCredits)
        // One job of two images is saved as a single history row.
        idleUntil { rows { getHistoryAsync() }.size == 1 }
        // The prompt used is also kept in the prompt history.
        assertEquals(listOf(true), rows { listOf(isExistsPrompt("a red fox")) })
        settle()
        app.screenshot("result")
    }
}
