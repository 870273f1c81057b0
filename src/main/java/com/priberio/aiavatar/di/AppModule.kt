/*
 * Tells Hilt how to build the app-wide network services, the database with its data access
 * objects, and a plain Context binding, all in the singleton component. The DAO providers take the
 * AppDatabase binding as a parameter, so Hilt resolves provideDatabase before any of them.
 */
package com.priberio.aiavatar.di

import android.content.Context
import com.priberio.aiavatar.data.api.ApiAiService
import com.priberio.aiavatar.data.api.ApiService
import com.priberio.aiavatar.data.api.ApiUtils
import com.priberio.aiavatar.data.database.AppDatabase
import com.priberio.aiavatar.data.database.DownloadedDao
import com.priberio.aiavatar.data.database.FavoriteDao
import com.priberio.aiavatar.data.database.HistoryDao
import com.priberio.aiavatar.data.database.PromptDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppModule  {
    @Provides
    fun provideApiService() : ApiService {
        // Unscoped, so Hilt calls this on every injection and hands out whatever
        // ApiUtils.apiClient holds at that moment.
        return ApiUtils.apiClient
    }

    @Provides
    fun provideApiAiService() : ApiAiService {
        return ApiUtils.apiDeepAi
    }

    //Database
    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase {
        // @Singleton makes Hilt run this once per app component and reuse the result for every DAO
        // provider below.
        return AppDatabase.getInstance(context)
    }

    @Provides
    fun provideHistoryDao(database: AppDatabase): HistoryDao {
        // Each DAO provider is unscoped: every injection asks the shared database for the DAO
        // again.
        return database.historyDao()
    }

    @Provides
    fun provideDownloadedDao(database: AppDatabase): DownloadedDao {
        return database.downloadedDao()
    }

    @Provides
    fun provideFavoriteDao(database: AppDatabase): FavoriteDao {
        return database.favoriteDao()
    }

    @Provides
    fun providePromptDao(database: AppDatabase): PromptDao {
        return database.promptDao()
    }

    @Provides
    @Singleton
    fun provideAppContext(@ApplicationContext context: Context): Context {
        // Binds the unqualified Context type to the application context, so injecting Context
        // anywhere never yields an Activity.
        return context
    }
}
