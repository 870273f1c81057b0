package com.priberio.aiavatar.extras

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.priberio.aiavatar.R
import com.priberio.aiavatar.data.database.AppDatabase
import com.priberio.aiavatar.data.model.HistoryModel
import com.priberio.aiavatar.data.model.ImageDetail
import com.priberio.aiavatar.data.model.MyDownloaded
import com.priberio.aiavatar.data.model.MyFavorite
import com.priberio.aiavatar.data.repository.DatabaseRepository
import com.priberio.aiavatar.extensions.convertToDate
import com.priberio.aiavatar.view.bottom.MoreMyArtBottomFragment
import com.priberio.aiavatar.view.dialog.DialogConfirmDelete
import com.priberio.aiavatar.view.fragment.HistoryFragment
import com.priberio.aiavatar.view.fragment.HomeFragment
import com.priberio.aiavatar.view.fragment.MyArtFragment
import com.priberio.aiavatar.view.fragment.MyDownloadedFragment
import com.priberio.aiavatar.view.fragment.MyFavoriteDetailFragment
import com.priberio.aiavatar.view.fragment.MyFavoriteFragment
import com.priberio.aiavatar.view.fragment.MyRatioDownloadedFragment
import com.priberio.aiavatar.view.fragment.MyRatioFavoriteFragment
import com.priberio.aiavatar.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** My Art (issue 8): history, downloads, favourites and the trim, on rows put in through the app's repository. */
@RunWith(RobolectricTestRunner::class)
class MyArtTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = AppDatabase.getInstance(context).apply { clearAllTables() }
    private val repository = DatabaseRepository(db.historyDao(), db.downloadedDao(), db.favoriteDao(), db.promptDao())

    private fun picture(name: String) = File(context.filesDir, name).apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Home, then the My Art page and its [tab] (0 history, 1 downloaded, 2 favourite). */
    private fun myArt(activity: MainActivity, tab: Int): MyArtFragment {
        val home = activity.screen(R.id.homeScreen) as HomeFragment
        home.binding.viewPager.currentItem = 2
        val myArt = home.child<MyArtFragment>()
        waitFor("My Art tabs") { myArt.view?.findViewById<TabLayout>(R.id.tabLayout) != null }
        myArt.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        return myArt
    }

    private fun RecyclerView.row(position: Int): android.view.View {
        waitFor("row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun historyIsGroupedByDayAndItsEmptyStateLeadsToAiArt() {
        val activity = startMain()
        val home = activity.screen(R.id.homeScreen) as HomeFragment
        val history = myArt(activity, 0).child<HistoryFragment>()
        waitFor("empty history") { history.binding.emptyData.root.isVisible }
        history.binding.emptyData.btnCreate.performClick()
        waitFor("AI Art page") { home.binding.viewPager.currentItem == 1 }

        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        listOf(now, now - 1000, now - day, now - 3 * day).forEachIndexed { i, date ->
            repository.insertHistory(HistoryModel(listImage = listOf(ImageDetail(picture("h$i.png").path, "h$i.png")), prompt = "p$i", ratio = "1:1", date = date))
        }
        home.binding.viewPager.currentItem = 2
        val list = history.binding.rcvHistory
        waitFor("3 day groups") { list.adapter?.itemCount == 3 }
        val days = (0..2).map { list.row(it).findViewById<TextView>(R.id.txtCreateDate).text.toString() }
        assertEquals(listOf("Today", "Yesterday", (now - 3 * day).convertToDate()), days)
        assertEquals(2, list.row(0).findViewById<RecyclerView>(R.id.rcvHistory).adapter!!.itemCount)
        assertFalse(history.binding.emptyData.root.isVisible)
    }

    @Test
    fun deletedDownloadLeavesItsList() {
        val file = picture("d1.png")
        repository.insertDownloaded(MyDownloaded(base64 = file.path, seed = 3, prompt = "a cat", ratio = "1:1", nameFile = "d1.png"))
        val ratio = myArt(startMain(), 1).child<MyDownloadedFragment>().child<MyRatioDownloadedFragment>()
        val list = ratio.binding.rcvHistory
        waitFor("the download listed") { list.adapter?.itemCount == 1 }

        list.row(0).findViewById<android.view.View>(R.id.imvMore).performClick()
        ratio.child<MoreMyArtBottomFragment>().requireView().findViewById<android.view.View>(R.id.btnDelete).performClick()
        ratio.child<DialogConfirmDelete>().requireView().findViewById<android.view.View>(R.id.btnYes).performClick()

        waitFor("the download gone") { list.adapter?.itemCount == 0 && ratio.binding.emptyData.root.isVisible }
        assertFalse(repository.isExitsDownload("d1.png"))
        // The code removes only the row: the picture file, which history may share by name, stays.
        assertTrue(file.exists())
    }

    @Test
    fun favouriteIsDownloaded() {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs()
        val file = picture("f1.png")
        repository.insertFavorite(MyFavorite(base64 = file.path, seed = 7, prompt = "a dog", ratio = "1:1", nameFile = "f1.png"))
        val activity = startMain()
        val ratio = myArt(activity, 2).child<MyFavoriteFragment>().child<MyRatioFavoriteFragment>()
        waitFor("the favourite listed") { ratio.binding.rcvHistory.adapter?.itemCount == 1 }

        ratio.binding.rcvHistory.row(0).performClick()
        val detail = activity.screen(R.id.favoriteDetailFragment) as MyFavoriteDetailFragment
        detail.binding.imvDownload.performClick()

        waitFor("the download recorded") { repository.isExitsDownload("f1.png") }
        val downloaded = repository.getDownloadAsync().single()
        assertEquals(listOf(file.path, 7, "a dog", "1:1"), listOf(downloaded.base64, downloaded.seed, downloaded.prompt, downloaded.ratio))
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AiAvatar").listFiles()
        assertEquals(1, saved?.size)
    }

    @Test
    fun homeTrimsEachListToTheNewest20() {
        val start = System.currentTimeMillis() - 100_000
        val files = (0 until 25).map { i ->
            val h = picture("h$i.png")
            val d = picture("d$i.png")
            val f = picture("f$i.png")
            repository.insertHistory(HistoryModel(listImage = listOf(ImageDetail(h.path, "h$i.png")), ratio = "1:1", date = start + i))
            repository.insertDownloaded(MyDownloaded(base64 = d.path, seed = i, ratio = "1:1", nameFile = "d$i.png"))
            repository.insertFavorite(MyFavorite(base64 = f.path, seed = i, ratio = "1:1", nameFile = "f$i.png"))
            listOf(h, d, f)
        }
        startMain()
        waitFor("lists trimmed to 20") {
            listOf(repository.getHistoryAsync().size, repository.getDownloadAsync().size, repository.getMyFavoriteAsync().size) == listOf(20, 20, 20)
        }
        // The newest 20 of each list stay with their files; the 5 oldest rows and files are gone.
        assertEquals((5 until 25).map { "h$it.png" }.toSet(), repository.getHistoryAsync().map { it.listImage[0].nameFile }.toSet())
        assertEquals((5 until 25).map { "d$it.png" }.toSet(), repository.getDownloadAsync().map { it.nameFile }.toSet())
        assertEquals((5 until 25).map { "f$it.png" }.toSet(), repository.getMyFavoriteAsync().map { it.nameFile }.toSet())
        assertEquals(List(5) { listOf(false, false, false) } + List(20) { listOf(true, true, true) }, files.map { row -> row.map { it.exists() } })
    }
}
