package com.priberio.aiavatar.di;

import com.priberio.aiavatar.data.database.AppDatabase;
import com.priberio.aiavatar.data.database.HistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get call fetches the database from its provider and asks the module for a HistoryDao.
 * Neither is kept.
 */
public final class AppModule_ProvideHistoryDaoFactory implements Factory<HistoryDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideHistoryDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HistoryDao get() {
    return provideHistoryDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideHistoryDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideHistoryDaoFactory(module, databaseProvider);
  }

  public static HistoryDao provideHistoryDao(AppModule instance, AppDatabase database) {
    // A null DAO from the module throws here instead of being handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryDao(database));
  }
}
