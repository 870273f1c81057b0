/*
 * Room access to the MyDownloaded table: rows are checked and deleted by nameFile and read
 * newest-first by id, either as a Flow that re-emits on table changes or as a blocking one-shot
 * list.
 */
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
     * With IGNORE a conflicting row is skipped and -1 comes back instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertDownloaded(downloaded: MyDownloaded): Long

    @Query("SELECT EXISTS(SELECT * FROM MyDownloaded WHERE nameFile= :nameFile)")
    fun isExistsDownloaded(nameFile: String): Boolean

    @Query("DELETE FROM MyDownloaded WHERE nameFile= :nameFile")
    fun deleteDownloaded(nameFile: String): Int

    @Query("SELECT * FROM MyDownloaded ORDER BY id DESC")
    fun getMyDownloadedAll(): Flow<List<MyDownloaded>>

    @Query("SELECT * FROM MyDownloaded ORDER BY id DESC")
    fun getDownloadAsync(): List<MyDownloaded>
}
