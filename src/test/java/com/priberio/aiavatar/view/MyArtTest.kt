/*
 * Robolectric tests drive the main activity through the My Art page's three tabs (history,
 * downloads, favourites) and check both what the screens show and which rows the database holds.
 * Each test starts from emptied tables, seeds rows through a DatabaseRepository, and writes small
 * real PNG files so that every stored path points at a readable image. The myArt helper opens
 * home, moves to My Art and picks a tab. Navigation is checked through the activity's nav
 * controller and current screen, and the effects of taps are checked by polling the repository.
 * The last test checks that starting home keeps only the newest twenty rows of each list and
 * deletes the files of the rows it drops.
 */
package com.priberio.aiavatar.view

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.priberio.aiavatar.AppRobot.assertShown
import com.priberio.aiavatar.AppRobot.child
import com.priberio.aiavatar.AppRobot.idleUntil
import com.priberio.aiavatar.AppRobot.row
import com.priberio.aiavatar.AppRobot.settle
import com.priberio.aiavatar.AppRobot.navController
import com.priberio.aiavatar.AppRobot.screen
import com.priberio.aiavatar.AppRobot.shown
import com.priberio.aiavatar.AppRobot.startHome
import com.priberio.aiavatar.AppRobot.view
import com.priberio.aiavatar.R
import com.priberio.aiavatar.data.database.AppDatabase
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.data.model.DataResponse
import com.priberio.aiavatar.data.model.HistoryModel
import com.priberio.aiavatar.data.model.ImageDetail
import com.priberio.aiavatar.data.model.MyDownloaded
import com.priberio.aiavatar.data.model.MyFavorite
import com.priberio.aiavatar.data.repository.DatabaseRepository
import com.priberio.aiavatar.extensions.convertToDate
import com.priberio.aiavatar.view.bottom.MoreMyArtBottomFragment
import com.priberio.aiavatar.view.dialog.DialogConfirmDelete
import com.priberio.aiavatar.view.fragment.AiArtFragment
import com.priberio.aiavatar.view.fragment.HistoryDetailFragment
import com.priberio.aiavatar.view.fragment.HistoryFragment
import com.priberio.aiavatar.view.fragment.HomeFragment
import com.priberio.aiavatar.view.fragment.MyArtFragment
import com.priberio.aiavatar.view.fragment.MyDownloadedFragment
import com.priberio.aiavatar.view.fragment.MyFavoriteDetailFragment
import com.priberio.aiavatar.view.fragment.MyFavoriteFragment
import com.priberio.aiavatar.view.fragment.MyRatioDownloadedFragment
import com.priberio.aiavatar.view.fragment.MyRatioFavoriteFragment
import com.priberio.aiavatar.view.main.MainActivity
import com.priberio.aiavatar.view.viewmodel.ImageDetailViewModel
import java.io.File
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Issue #8, My Art: history, downloads, favourites, and the home screen's trim for users without premium. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyArtTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Same singleton the app opens, so rows seeded here are the rows its screens read.
     */
    private val db = AppDatabase.getInstance(context)
    /**
     * Built on that database's own DAOs, so inserts and lookups in the tests hit the app's tables.
     */
    private val repository = DatabaseRepository(db.historyDao(), db.downloadedDao(), db.favoriteDao(), db.promptDao())

    // The database is a process-wide singleton; Room refuses to clear it on the main thread
    @Before
    fun clear() = thread { db.clearAllTables() }.join()

    // ---- History ----

    @Test
    fun historyGroupedByDayAndAnImageOpened() {
        // One day in milliseconds, 86,400,000. Owl sits three days back, cat one day back, and fox
        // today with two pictures, so each entry falls on a different day.
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        history("owl", now - 3 * day, "h1.png")
        history("cat", now - day, "h2.png")
        history("fox", now, "h3.png", "h4.png")
        val activity = startHome()
        // Tab 0 is history.
        val list = myArt(activity, 0).child<HistoryFragment>().view<RecyclerView>(R.id.rcvHistory)

        // One row per distinct day, so three.
        idleUntil { list.adapter?.itemCount == 3 }
        val days = (0..2).map { list.row(it).findViewById<TextView>(R.id.txtCreateDate).text.toString() }
        // Newest day first. Only today and yesterday get words; the day three days back is shown
        // as convertToDate's text.
        assertEquals(listOf("Today", "Yesterday", (now - 3 * day).convertToDate()), days)

        // today's second picture opens in the detail, where it is favourited
        val today = list.row(0).findViewById<RecyclerView>(R.id.rcvHistory).row(0).findViewById<RecyclerView>(R.id.rcvHistory)
        // Day row 0 holds today's entries, its first entry is fox, and that entry's inner list
        // holds h3 then h4. Row 1 is therefore h4.png, which is why the favourite and download
        // checks below look for that name.
        today.row(1).performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.historyDetailFragment }
        val detail = activity.screen as HistoryDetailFragment
        assertEquals("fox", detail.binding.txtPrompt.text.toString())
        // The picture must be loaded as a bitmap before the favourite and download taps act on it.
        idleUntil { detail.binding.imvAi.drawable is BitmapDrawable }
        detail.binding.imvFavorite.performClick()
        idleUntil { repository.isExistsFavorite("h4.png") }
        // Called only to make the Pictures folder before the download tap; the returned folder is
        // unused here.
        pictures()
        detail.binding.imvDownload.performClick()
        idleUntil { repository.isExistsDownload("h4.png") }

        // back on My Art, the history list shows again
        detail.binding.imvBack.performClick()
        assertShown(list)

        // today's list collapsed, then its row shown for another day: that day's list is open
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS) // the app takes one tap a second on a view
        // Tapping the day row's more icon toggles its nested list, and here it hides today's.
        list.row(0).findViewById<View>(R.id.imvMore).performClick()
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.rcvHistory).visibility)
        // Removing fox empties today, so that day group goes and yesterday moves up to row 0. The
        // check below expects its list open, so the collapse did not carry over to the other day.
        repository.deleteHistory(repository.getHistoryAsync().first { it.prompt == "fox" })
        idleUntil { list.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.rcvHistory).visibility)
    }

    @Test
    fun emptyHistoryLeadsToAiArt() {
        val activity = startHome()
        val history = myArt(activity, 0).child<HistoryFragment>()
        // With no history rows, the empty view replaces the list.
        idleUntil { history.binding.emptyData.root.visibility == View.VISIBLE }
        history.binding.emptyData.btnCreate.performClick()
        val home = activity.screen as HomeFragment
        // Create switches the home pager to page 1.
        idleUntil { home.binding.viewPager.currentItem == 1 }
    }

    // ---- Downloads ----

    @Test
    fun deletedDownloadLeavesItsRatioList() {
        // Two downloads in different ratios, so each ratio tab lists one row. The favourite f1
        // shares the 1:1 ratio.
        repository.insertDownloaded(MyDownloaded(base64 = picture("d1.png").path, seed = 1, prompt = "cat", ratio = "1:1", nameFile = "d1.png"))
        repository.insertDownloaded(MyDownloaded(base64 = picture("d2.png").path, seed = 2, prompt = "fox", ratio = "16:9", nameFile = "d2.png"))
        repository.insertFavorite(MyFavorite(base64 = picture("f1.png").path, seed = 3, prompt = "owl", ratio = "1:1", nameFile = "f1.png"))
        val activity = startHome()
        // a favourite's more sheet closed with no action: the save below is not recorded for it
        val favourites = myArt(activity, 2).child<MyFavoriteFragment>().child<MyRatioFavoriteFragment>()
        idleUntil { favourites.binding.rcvHistory.adapter?.itemCount == 1 }
        favourites.binding.rcvHistory.row(0).findViewById<View>(R.id.imvMore).performClick()
        // Cancelled with no button pressed.
        favourites.child<MoreMyArtBottomFragment>().dialog!!.cancel()
        val downloads = myArt(activity, 1).child<MyDownloadedFragment>()
        // Picks the tab by its "16:9" text rather than by position, so the order of the ratio tabs
        // does not matter.
        downloads.view<TabLayout>(R.id.tabLayout).let { tabs -> tabs.getTabAt((0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == "16:9" })!!.select() }
        val ratio = downloads.child<MyRatioDownloadedFragment>()
        val list = ratio.binding.rcvHistory
        idleUntil { list.adapter?.itemCount == 1 }

        // the more sheet's Download writes the picture under Pictures/AiAvatar
        val pictures = pictures()
        // Granted before the Download tap so that the write to shared storage is allowed.
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        list.row(0).findViewById<View>(R.id.imvMore).performClick()
        ratio.child<MoreMyArtBottomFragment>().view<View>(R.id.btnDownload).performClick()
        // Exactly one new file under Pictures/AiAvatar, from d2.
        idleUntil { File(pictures, "AiAvatar").list()?.size == 1 }
        myArt(activity, 2)
        // Gives any pending save a second to land before the check that f1 was not recorded as a
        // download.
        settle(1000)
        assertFalse(repository.isExistsDownload("f1.png"))
        // Back on downloads, so list and ratio point at the live 16:9 page again.
        myArt(activity, 1)

        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS) // the app takes one tap a second on a view
        list.row(0).findViewById<View>(R.id.imvMore).performClick()
        ratio.child<MoreMyArtBottomFragment>().view<View>(R.id.btnDelete).performClick()
        // Deleting takes the sheet's Delete and then Yes in the confirm dialog.
        ratio.child<DialogConfirmDelete>().view<View>(R.id.btnYes).performClick()

        idleUntil { list.adapter?.itemCount == 0 }
        assertEquals(View.VISIBLE, ratio.binding.emptyData.root.visibility)
        // Only the 16:9 row goes; d1 in the other ratio stays stored.
        assertEquals(listOf("d1.png"), repository.getDownloadAsync().map { it.nameFile })
    }

    // ---- Favourites ----

    @Test
    fun favouriteDownloaded() {
        val pictures = pictures()
        val file = picture("f1.png")
        repository.insertFavorite(MyFavorite(base64 = file.path, seed = 7, prompt = "a dog", ratio = "1:1", nameFile = "f1.png"))
        val activity = startHome()
        val ratio = myArt(activity, 2).child<MyFavoriteFragment>().child<MyRatioFavoriteFragment>()
        idleUntil { ratio.binding.rcvHistory.adapter?.itemCount == 1 }

        // Tapping a favourite row opens its detail screen.
        ratio.binding.rcvHistory.row(0).performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.favoriteDetailFragment }
        (activity.screen as MyFavoriteDetailFragment).binding.imvDownload.performClick()

        idleUntil { repository.isExistsDownload("f1.png") }
        val downloaded = repository.getDownloadAsync().single()
        // The download row copies path, seed, prompt and ratio from the favourite.
        assertEquals(listOf(file.path, 7, "a dog", "1:1"), listOf(downloaded.base64, downloaded.seed, downloaded.prompt, downloaded.ratio))
        assertEquals(1, File(pictures, "AiAvatar").listFiles()?.size)

        // Try this prompt: back on home, AI Art shows the favourite's prompt
        (activity.screen as MyFavoriteDetailFragment).binding.btnTryPrompt.performClick()
        // Try this prompt leaves the detail screen, so home is the shown screen again.
        val aiArt = activity.shown<HomeFragment>().child<AiArtFragment>()
        idleUntil { aiArt.view<EditText>(R.id.txtAnyThings).text.toString() == "a dog" }
        assertShown(aiArt.view(R.id.txtAnyThings))
    }

    @Test
    fun aPictureThatCannotBeReadEndsItsLoadAndIsNotFavourited() {
        val activity = startHome()
        // "A" is no base-64: the load ends as failed (so its error placeholder shows) instead of never ending
        val load = Glide.with(context).asBitmap().load("icon:A").submit()
        var failure: Throwable? = null
        // Glide's blocking get must not run on the main thread, so it runs on a worker joined
        // here. An ExecutionException means the load failed; a TimeoutException after ten seconds
        // would mean it never ended.
        thread { failure = runCatching { load.get(10, TimeUnit.SECONDS) }.exceptionOrNull() }.join()
        assertTrue(failure is ExecutionException)

        // its favourite is not added, and the app goes on
        val crashes = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Collects any uncaught exception from any thread while the favourite is saved, so a crash
        // off the main thread still fails the test.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // The response carries the same unreadable "A" as its picture data.
            ViewModelProvider(activity)[ImageDetailViewModel::class.java].insertFavorite(DataResponse("A", 1, "SUCCESS"), AvatarModel())
            settle(1000)
        } finally {
            // Restored in finally, so later tests keep the original handler even if this one
            // throws.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // Both results are compared as one pair: no crashes and no stored favourite.
        assertEquals(emptyList<Throwable>() to emptyList<MyFavorite>(), crashes to repository.getMyFavoriteAsync())
    }

    // ---- Trimming ----

    @Test
    fun homeKeepsTheNewest20OfEachList() {
        // Twenty-two rows per list, inserted in index order, with the index carried in the prompt
        // and seed so that the survivors can be named.
        val files = (0 until 22).map { i ->
            val h = picture("h$i.png"); val d = picture("d$i.png"); val f = picture("f$i.png")
            repository.insertHistory(HistoryModel(listImage = listOf(ImageDetail(h.path, h.name)), prompt = "p$i"))
            repository.insertDownloaded(MyDownloaded(base64 = d.path, seed = i, nameFile = d.name))
            repository.insertFavorite(MyFavorite(base64 = f.path, seed = i, nameFile = f.name))
            listOf(h, d, f)
        }
        // Starting home is the only step before the check, so the trim must happen on that start.
        startHome()

        idleUntil { listOf(repository.getHistoryAsync(), repository.getDownloadAsync(), repository.getMyFavoriteAsync()).all { it.size == 20 } }
        // The twenty newest are indices 21 down to 2, newest first. Indices 0 and 1, the two
        // oldest, are dropped.
        assertEquals((21 downTo 2).map { "p$it" }, repository.getHistoryAsync().map { it.prompt })
        assertEquals((21 downTo 2).toList(), repository.getDownloadAsync().map { it.seed })
        assertEquals((21 downTo 2).toList(), repository.getMyFavoriteAsync().map { it.seed })
        // the dropped rows' files go with them
        assertEquals(List(2) { listOf(false, false, false) } + List(20) { listOf(true, true, true) }, files.map { row -> row.map { it.exists() } })
    }

    // ---- helpers ----

    private fun history(prompt: String, date: Long, vararg names: String) = repository.insertHistory(
        HistoryModel(listImage = names.map { ImageDetail(picture(it).path, it) }, prompt = prompt, ratio = "1:1", date = date)
    )

    /** The public Pictures folder, made: a download makes only its own AiAvatar folder inside it. */
    private fun pictures() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }

    /** A small picture where the app keeps its own (files/AiAvatar/History). */
    private fun picture(name: String) = File(context.filesDir, "AiAvatar/History/$name").apply {
        // The History folder may not exist yet; the path always has a parent, so the !! holds.
        parentFile!!.mkdirs()
        // An 8×8 ARGB bitmap saved as PNG, which is lossless, so the quality of 100 has no effect.
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Home, its My Art page through the bottom navigation, then My Art's [tab] (0 history, 1 downloaded, 2 favourite). */
    private fun myArt(activity: MainActivity, tab: Int): MyArtFragment {
        val home = activity.screen as HomeFragment
        // Bottom navigation's My Art entry.
        home.view<View>(R.id.tabMyArt).performClick()
        val myArt = home.child<MyArtFragment>()
        // Waits until the page's tab layout exists with all three tabs; selecting earlier could
        // find a null tab.
        idleUntil { myArt.view?.findViewById<TabLayout>(R.id.tabLayout)?.tabCount == 3 }
        // A tab index outside 0..2 gives a null here and fails at the !!.
        myArt.view<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        return myArt
    }
}
