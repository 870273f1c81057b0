/*
 * Passes each local-storage call for history, downloads, favorites and prompt history to the
 * matching injected DAO, with one DAO per kind of record. The reads getHistory, getFavoriteAll and
 * getHistoryPrompt are wrapped with asResult. The Async reads and getMyDownloadedAll return the
 * DAO result unchanged. The class keeps no state of its own beyond the four DAOs, so sharing the
 * singleton adds no coordination between callers.
 */
package com.priberio.aiavatar.data.repository

import com.priberio.aiavatar.data.api.asResult
import com.priberio.aiavatar.data.database.DownloadedDao
import com.priberio.aiavatar.data.database.FavoriteDao
import com.priberio.aiavatar.data.database.HistoryDao
import com.priberio.aiavatar.data.database.PromptDao
import com.priberio.aiavatar.data.model.HistoryModel
import com.priberio.aiavatar.data.model.HistoryPrompt
import com.priberio.aiavatar.data.model.MyDownloaded
import com.priberio.aiavatar.data.model.MyFavorite
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository Database manager
 */

@Singleton
class DatabaseRepository @Inject constructor(private val historyDao: HistoryDao,private val downloadedDao: DownloadedDao,private val favoriteDao: FavoriteDao,private val promptDao: PromptDao) {

    fun insertHistory(historyModel: HistoryModel) = historyDao.insertHistory(historyModel)

    /**
     * History can be read two ways: this form wrapped with asResult, or getHistoryAsync below with
     * the DAO's own return type.
     */
    fun getHistory() = historyDao.getHistory().asResult()

    fun getHistoryAsync() = historyDao.getHistoryAsync()

    fun getDownloadAsync() = downloadedDao.getDownloadAsync()

    fun getMyFavoriteAsync() = favoriteDao.getMyFavoriteAsync()

    /**
     * History rows are deleted by passing the whole HistoryModel entity, unlike downloads and
     * favorites, which are deleted by file name.
     */
    fun deleteHistory(historyModel: HistoryModel) = historyDao.deleteHistory(historyModel)

    fun insertDownloaded(downloaded: MyDownloaded) = downloadedDao.insertDownloaded(downloaded)

    fun getMyDownloadedAll() = downloadedDao.getMyDownloadedAll()

    /**
     * The file name is the same key used by isExistsDownload, so a record can be checked and then
     * removed by one string.
     */
    fun deleteDownload(nameFile: String) = downloadedDao.deleteDownloaded(nameFile)

    fun insertFavorite(myFavorite: MyFavorite) = favoriteDao.insertFavorite(myFavorite)

    fun getFavoriteAll() = favoriteDao.getMyFavoriteAll().asResult()

    fun deleteFavorite(nameFile: String) = favoriteDao.deleteFavorite(nameFile)

    /**
     * Favorites and downloads are both looked up by file name, so one image name can be checked
     * against each table independently.
     */
    fun isExistsFavorite(nameFile : String) = favoriteDao.isExistsFavorite(nameFile)

    fun isExistsDownload(nameFile : String) = downloadedDao.isExistsDownloaded(nameFile)

    fun insertHistoryPrompt(historyPrompt: HistoryPrompt) = promptDao.insertPrompt(historyPrompt)

    fun getHistoryPrompt() = promptDao.getHistoryPrompt().asResult()

    /**
     * Removal goes by the whole HistoryPrompt entity, while isExistsPrompt checks by prompt text
     * only.
     */
    fun deleteHistoryPrompt(historyPrompt: HistoryPrompt) = promptDao.deleteHistoryPrompt(historyPrompt)

    fun isExistsPrompt(prompt: String) = promptDao.isExistsPrompt(prompt)
}
