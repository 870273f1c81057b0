package com.priberio.aiavatar.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.priberio.aiavatar.data.model.HistoryModel

import kotlinx.coroutines.flow.Flow

@Dao
interface HistoryDao {

    /**
     * REPLACE deletes the conflicting row and inserts this one, so saving an existing key
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistory(historyModel: HistoryModel)

    @Delete
    fun deleteHistory(historyModel: HistoryModel): Int

    /**
     * HistoryModel rows live in the HistoryModel table; the newest, with the highest id, come first.
     */
    @Query("SELECT * FROM HistoryModel ORDER BY id DESC")
    fun getHistory(): Flow<List<HistoryModel>>

    @Query("SELECT * FROM HistoryModel ORDER BY id DESC")
    fun getHistoryAsync(): List<HistoryModel>
}
