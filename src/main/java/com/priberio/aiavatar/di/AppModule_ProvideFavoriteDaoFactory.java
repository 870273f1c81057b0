package com.priberio.aiavatar.di;

import com.priberio.aiavatar.data.database.AppDatabase;
import com.priberio.aiavatar.data.database.FavoriteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get call fetches the database from its provider and asks the module for a FavoriteDao.
 * Neither is kept.
 */
public final class AppModule_ProvideFavoriteDaoFactory implements Factory<FavoriteDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideFavoriteDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FavoriteDao get() {
    return provideFavoriteDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideFavoriteDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideFavoriteDaoFactory(module, databaseProvider);
  }

  public static FavoriteDao provideFavoriteDao(AppModule instance, AppDatabase database) {
    // A null DAO from the module throws here instead of being handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteDao(database));
  }
}
