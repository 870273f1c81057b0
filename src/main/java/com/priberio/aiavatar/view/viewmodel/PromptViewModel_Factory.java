/*
 * Constructs PromptViewModel objects for Dagger from a Context and a DatabaseRepository. The
 * factory only holds providers; nothing is resolved until get(), which fetches the context, then
 * the repository, and passes both to newInstance.
 */
package com.priberio.aiavatar.view.viewmodel;

import android.content.Context;

import com.priberio.aiavatar.data.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromptViewModel_Factory implements Factory<PromptViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public PromptViewModel_Factory(Provider<Context> contextProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public PromptViewModel get() {
    return newInstance(contextProvider.get(), databaseRepositoryProvider.get());
  }

  public static PromptViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new PromptViewModel_Factory(contextProvider, databaseRepositoryProvider);
  }

  /**
   * Static, so code that already holds both values can build a view model without any factory or
   * provider.
   */
  public static PromptViewModel newInstance(Context context, DatabaseRepository databaseRepository) {
    return new PromptViewModel(context, databaseRepository);
  }
}
