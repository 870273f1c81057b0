package com.priberio.aiavatar.di;

import com.priberio.aiavatar.data.database.AppDatabase;
import com.priberio.aiavatar.data.database.PromptDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get call fetches the database from its provider and asks the module for a PromptDao.
 * Neither is kept.
 */
public final class AppModule_ProvidePromptDaoFactory implements Factory<PromptDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvidePromptDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PromptDao get() {
    return providePromptDao(module, databaseProvider.get());
  }

  public static AppModule_ProvidePromptDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvidePromptDaoFactory(module, databaseProvider);
  }

  public static PromptDao providePromptDao(AppModule instance, AppDatabase database) {
    // A null DAO from the module throws here instead of being handed out.
    return Preconditions.checkNotNullFromProvides(instance.providePromptDao(database));
  }
}
