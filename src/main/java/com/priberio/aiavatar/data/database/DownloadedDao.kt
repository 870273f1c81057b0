package com.priberio.aiavatar.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.priberio.aiavatar.data.model.MyDownloaded

import kotlinx.coroutines.flow.Flow

@Dao
interface DownloadedDao {
    /**
     * With IGNORE, a conflicting row is skipped and -1 is returned instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertDownloaded(downloaded: MyDownloaded): Long

    @Query("SELECT EXISTS(SELECT * FROM download_history WHERE name_file= :nameFile)")
    fun isExistsDownloaded(nameFile: String): Boolean

    @Query("DELETE FROM download_history WHERE name_file= :nameFile")
    fun deleteDownloaded(nameFile: String): Int

    /**
     * The Flow re-emits on every table change; getDownloadAsync is a one-off blocking read.
     */
    @Query("SELECT * FROM download_history ORDER BY created_at DESC")
    fun getMyDownloadedAll(): Flow<List<MyDownloaded>>

    @Query("SELECT * FROM download_history ORDER BY created_at DESC")
    fun getDownloadAsync(): List<MyDownloaded>
}
