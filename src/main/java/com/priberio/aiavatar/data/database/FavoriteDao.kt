/*
 * Room access to the MyFavorite table: rows are checked and deleted by nameFile and read
 * newest-first by id, as a live Flow, a blocking list, or a Flow filtered to one ratio.
 */
package com.priberio.aiavatar.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.priberio.aiavatar.data.model.MyFavorite

import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertFavorite(favorite: MyFavorite): Long

    @Query("SELECT EXISTS(SELECT * FROM MyFavorite WHERE nameFile= :nameFile)")
    fun isExistsFavorite(nameFile: String): Boolean

    /**
     * Returns how many rows were removed, 0 when no favorite has that nameFile.
     */
    @Query("DELETE FROM MyFavorite WHERE nameFile= :nameFile")
    fun deleteFavorite(nameFile: String): Int

    @Query("SELECT * FROM MyFavorite ORDER BY id DESC")
    fun getMyFavoriteAll(): Flow<List<MyFavorite>>

    @Query("SELECT * FROM MyFavorite ORDER BY id DESC")
    fun getMyFavoriteAsync(): List<MyFavorite>

    /**
     * Only favorites whose ratio equals sizeRatio, such as "1:1".
     */
    @Query("SELECT * FROM MyFavorite WHERE ratio= :sizeRatio ORDER BY id DESC")
    fun getMyFavorite(sizeRatio: String): Flow<List<MyFavorite>>

}
