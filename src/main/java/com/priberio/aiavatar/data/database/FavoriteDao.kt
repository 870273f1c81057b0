package com.priberio.aiavatar.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.priberio.aiavatar.data.model.MyFavorite

import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteDao {
    /**
     * With IGNORE, a duplicate key returns -1 and the existing favorite stays.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertFavorite(favorite: MyFavorite): Long

    @Query("SELECT EXISTS(SELECT * FROM my_favorite WHERE name_file= :nameFile)")
    fun isExistsFavorite(nameFile: String): Boolean

    @Query("DELETE FROM my_favorite WHERE name_file= :nameFile")
    fun deleteFavorite(nameFile: String): Int

    @Query("SELECT * FROM my_favorite ORDER BY created_at DESC")
    fun getMyFavoriteAll(): Flow<List<MyFavorite>>

    @Query("SELECT * FROM my_favorite ORDER BY created_at DESC")
    fun getMyFavoriteAsync(): List<MyFavorite>

    /**
     * Prefix match: sizeRatio "1:1" matches any value starting with 1:1. A % or _ inside sizeRatio
     * also acts as a wildcard.
     */
    @Query("SELECT * FROM my_favorite WHERE size_ratio like :sizeRatio || '%' ORDER BY created_at DESC")
    fun getMyFavorite(sizeRatio: String): Flow<List<MyFavorite>>

}
