package com.priberio.aiavatar.data.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.priberio.aiavatar.data.model.HistoryModel
import com.priberio.aiavatar.data.model.HistoryPrompt
import com.priberio.aiavatar.data.model.MyDownloaded
import com.priberio.aiavatar.data.model.MyFavorite

@Database(
    entities = [HistoryPrompt::class, HistoryModel::class, MyFavorite::class, MyDownloaded::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(DataTypeConverter::class)
 abstract class AppDatabase : RoomDatabase() {

    abstract fun promptDao(): PromptDao
    abstract fun historyDao(): HistoryDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun downloadedDao(): DownloadedDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null
        private const val DATABASE_NAME = "database_avatar"
        fun getInstance(context: Context): AppDatabase {
            if (INSTANCE == null) {
                synchronized(this) {
                    // Built from the application context so the singleton holds no Activity. A
                    // version bump with no migration drops and recreates every table, losing
                    // stored history, favorites and downloads. Checked again under the lock, so
                    // two first callers get the same instance.
                    if (INSTANCE == null) INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        DATABASE_NAME,
                    ).fallbackToDestructiveMigration().allowMainThreadQueries().build()
                }
            }
            return INSTANCE!!
        }
    }

}
