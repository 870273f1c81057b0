/*
 * Builds DatabaseRepository objects for Dagger from four DAO providers kept in final fields. The
 * constructor or create() stores the providers. Each get() takes one DAO from every provider, in
 * history, downloaded, favorite, prompt order, and passes them to newInstance(), which calls the
 * DatabaseRepository constructor with that argument order.
 */
package com.priberio.aiavatar.data.repository;

import com.priberio.aiavatar.data.database.DownloadedDao;
import com.priberio.aiavatar.data.database.FavoriteDao;
import com.priberio.aiavatar.data.database.HistoryDao;
import com.priberio.aiavatar.data.database.PromptDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseRepository_Factory implements Factory<DatabaseRepository> {
  private final Provider<HistoryDao> historyDaoProvider;

  private final Provider<DownloadedDao> downloadedDaoProvider;

  private final Provider<FavoriteDao> favoriteDaoProvider;

  private final Provider<PromptDao> promptDaoProvider;

  public DatabaseRepository_Factory(Provider<HistoryDao> historyDaoProvider,
      Provider<DownloadedDao> downloadedDaoProvider, Provider<FavoriteDao> favoriteDaoProvider,
      Provider<PromptDao> promptDaoProvider) {
    this.historyDaoProvider = historyDaoProvider;
    this.downloadedDaoProvider = downloadedDaoProvider;
    this.favoriteDaoProvider = favoriteDaoProvider;
    this.promptDaoProvider = promptDaoProvider;
  }

  @Override
  public DatabaseRepository get() {
    // Every call builds a new DatabaseRepository. Whether the DAO instances are shared between
    // calls depends only on what the providers return.
    return newInstance(historyDaoProvider.get(), downloadedDaoProvider.get(), favoriteDaoProvider.get(), promptDaoProvider.get());
  }

  public static DatabaseRepository_Factory create(Provider<HistoryDao> historyDaoProvider,
      Provider<DownloadedDao> downloadedDaoProvider, Provider<FavoriteDao> favoriteDaoProvider,
      Provider<PromptDao> promptDaoProvider) {
    return new DatabaseRepository_Factory(historyDaoProvider, downloadedDaoProvider, favoriteDaoProvider, promptDaoProvider);
  }

  /**
   * Callers that already hold the four DAOs can build the repository here without providers; get()
   * also goes through this method.
   */
  public static DatabaseRepository newInstance(HistoryDao historyDao,
      DownloadedDao downloadedDao, FavoriteDao favoriteDao, PromptDao promptDao) {
    return new DatabaseRepository(historyDao, downloadedDao, favoriteDao, promptDao);
  }
}
