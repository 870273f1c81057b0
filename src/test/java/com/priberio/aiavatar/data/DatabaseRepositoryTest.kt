/*
 * Exercises DatabaseRepository on the app's Room database, both directly and through
 * PromptViewModel and ImageResultViewModel. It covers history grouped by date, prompts stored
 * once, downloads and favourites listed and deleted, and the trimming that keeps 20 of each. Every
 * test starts from empty tables. After each view-model call, settle() joins the coroutines that
 * call launched, so the rows are in place before they are read.
 */
package com.priberio.aiavatar.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.priberio.aiavatar.data.api.Resource
import com.priberio.aiavatar.data.database.AppDatabase
import com.priberio.aiavatar.data.model.HistoryModel
import com.priberio.aiavatar.data.model.HistoryPrompt
import com.priberio.aiavatar.data.model.ImageDetail
import com.priberio.aiavatar.data.model.MyDownloaded
import com.priberio.aiavatar.data.model.MyFavorite
import com.priberio.aiavatar.data.repository.DatabaseRepository
import com.priberio.aiavatar.extensions.convertToDate
import com.priberio.aiavatar.extensions.convertToHistoryAiByDate
import com.priberio.aiavatar.view.viewmodel.ImageResultViewModel
import com.priberio.aiavatar.view.viewmodel.PromptViewModel
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.getInstance(context)
    /**
     * Built on the same singleton the app uses, so the tests share its tables and clear() must
     * empty them.
     */
    private val repository = DatabaseRepository(db.historyDao(), db.downloadedDao(), db.favoriteDao(), db.promptDao())

    // The database is a process-wide singleton; Room refuses to clear it on the main thread
    @Before
    fun clear() = thread { db.clearAllTables() }.join()

    @Test
    fun historySavedAndReadBackByDate() {
        val now = System.currentTimeMillis()
        // 24 * 60 * 60 * 1000 is 86,400,000, small enough for Int before it widens to Long in the
        // subtraction.
        val yesterday = now - 24 * 60 * 60 * 1000
        repository.insertHistory(HistoryModel(listImage = listOf(ImageDetail("/h/1.jpg", "1.jpg")), prompt = "fox", date = yesterday))
        repository.insertHistory(HistoryModel(listImage = listOf(ImageDetail("/h/2.jpg", "2.jpg"), ImageDetail("/h/3.jpg", "3.jpg")), prompt = "owl", ratio = "16:9", date = now))

        // convertToHistoryAiByDate groups rows by day with the newest day first: today's owl row,
        // then yesterday's fox row.
        val byDate = success(repository.getHistory()).convertToHistoryAiByDate()
        assertEquals(listOf(now.convertToDate(), yesterday.convertToDate()), byDate.map { it.date })
        val latest = byDate[0].listData.single()
        assertEquals(listOf(ImageDetail("/h/2.jpg", "2.jpg"), ImageDetail("/h/3.jpg", "3.jpg")), latest.listImage)
        assertEquals("owl" to "16:9", latest.prompt to latest.ratio)
        assertEquals("fox", byDate[1].listData.single().prompt)
    }

    @Test
    fun promptSavedOnceAndFoundAgain() {
        val viewModel = PromptViewModel(context, repository)
        // settle() between the two inserts lets the second insert see the first, so a single row
        // afterwards shows the duplicate was skipped.
        repeat(2) { viewModel.insertHistoryPrompt(HistoryPrompt("a red fox")); viewModel.settle() }

        assertTrue(repository.isExistsPrompt("a red fox"))
        viewModel.getHistoryPrompt()
        assertEquals(listOf("a red fox"), success(viewModel.listHistoryPrompt).map { it.prompt })
    }

    @Test
    fun downloadAndFavouriteListedByRatioAndDeleted() {
        val viewModel = ImageResultViewModel(context, repository)
        viewModel.insertDownload(downloaded(1, "1:1"))
        viewModel.insertDownload(downloaded(2, "16:9"))
        viewModel.insertMyFavorite(favorite(2, "16:9"))
        viewModel.settle()

        // The ratio pages show the rows of their own ratio
        assertEquals(listOf("2.jpg"), runBlocking { repository.getMyDownloadedAll().first() }.filter { it.ratio == "16:9" }.map { it.nameFile })
        assertEquals(listOf("2.jpg"), success(repository.getFavoriteAll()).filter { it.ratio == "16:9" }.map { it.nameFile })

        viewModel.deleteMyDownloaded(downloaded(2, "16:9"))
        viewModel.deleteMyFavorite(favorite(2, "16:9"))
        viewModel.settle()
        // getDownloadAsync returns the list directly, with no Flow to wait on.
        assertEquals(listOf("1.jpg"), repository.getDownloadAsync().map { it.nameFile })
        assertFalse(repository.isExistsFavorite("2.jpg"))
    }

    @Test
    fun trimmingKeepsTheNewest20() {
        val viewModel = ImageResultViewModel(context, repository)
        // file(i) is the path that downloaded(i) and favorite(i) store, so the deletes the
        // trimming makes can be seen on disk.
        val file = { i: Int -> File(context.filesDir, "$i.jpg") }
        file(0).writeText("0"); file(1).writeText("1")
        (0 until 20).forEach { repository.insertFavorite(favorite(it)) }
        (listOf(0) + (2..20)).forEach { repository.insertDownloaded(downloaded(it)) }

        // the oldest favourite goes; its file stays while a download names it, else it goes too
        viewModel.insertMyFavorite(favorite(21)); viewModel.settle()
        // Favourite 21 makes 21 rows, so the oldest, seed 0, goes, but download 0 still names
        // 0.jpg.
        assertTrue(file(0).exists())
        viewModel.insertMyFavorite(favorite(22)); viewModel.settle()
        // Favourite 22 pushes out seed 1, and no download names 1.jpg, since only seeds 0 and 2 to
        // 20 were downloaded.
        assertFalse(file(1).exists())
        // Newest first: the two new seeds, then 19 down to 2, making 20 rows.
        assertEquals(listOf(22, 21) + (19 downTo 2), repository.getMyFavoriteAsync().map { it.seed })

        viewModel.insertDownload(downloaded(23)); viewModel.settle()
        assertEquals(listOf(23) + (20 downTo 2), repository.getDownloadAsync().map { it.seed })
        // Download 23 pushes out download 0, and with favourite 0 already gone, nothing names
        // 0.jpg.
        assertFalse(file(0).exists())
    }

    private fun downloaded(i: Int, ratio: String = "1:1") =
        MyDownloaded(base64 = File(context.filesDir, "$i.jpg").path, seed = i, prompt = "p$i", ratio = ratio, nameFile = "$i.jpg")

    private fun favorite(i: Int, ratio: String = "1:1") =
        MyFavorite(base64 = File(context.filesDir, "$i.jpg").path, seed = i, prompt = "p$i", ratio = ratio, nameFile = "$i.jpg")

    /**
     * first skips Loading values and waits for the first Success.
     */
    private fun <T> success(flow: Flow<Resource<T>>): T =
        runBlocking { (flow.first { it is Resource.Success } as Resource.Success).value }

    // Waits for the work the view model started on its own scope
    private fun ViewModel.settle() = runBlocking {
        // Children launched while others are being joined are missed by one snapshot, so the list
        // is read again until it is empty.
        while (true) {
            val running = viewModelScope.coroutineContext.job.children.toList()
            if (running.isEmpty()) break
            running.joinAll()
        }
    }
}
