package com.priberio.aiavatar.di;

import com.priberio.aiavatar.data.database.AppDatabase;
import com.priberio.aiavatar.data.database.DownloadedDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get call fetches the database from its provider and asks the module for a DownloadedDao.
 * Neither is kept.
 */
public final class AppModule_ProvideDownloadedDaoFactory implements Factory<DownloadedDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideDownloadedDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DownloadedDao get() {
    return provideDownloadedDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideDownloadedDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideDownloadedDaoFactory(module, databaseProvider);
  }

  public static DownloadedDao provideDownloadedDao(AppModule instance, AppDatabase database) {
    // A null DAO from the module throws here instead of being handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadedDao(database));
  }
}
