/*
 * Room access to the HistoryPrompt table, which lists saved prompts newest-first and checks for a
 * prompt by exact text.
 */
package com.priberio.aiavatar.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.priberio.aiavatar.data.model.HistoryPrompt

import kotlinx.coroutines.flow.Flow

@Dao
interface PromptDao {

    /**
     * IGNORE skips a row that conflicts on a key, leaving the stored one unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPrompt(historyPrompt: HistoryPrompt)

    @Query("SELECT EXISTS(SELECT * FROM HistoryPrompt WHERE prompt= :prompt)")
    fun isExistsPrompt(prompt: String): Boolean

    @Query("SELECT * FROM HistoryPrompt ORDER BY id DESC")
    fun getHistoryPrompt(): Flow<List<HistoryPrompt>>

    @Delete
    fun deleteHistoryPrompt(historyPrompt: HistoryPrompt): Int

}
