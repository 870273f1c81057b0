/*
 * Creates ImageResultViewModel objects for Dagger, pairing a Context with a DatabaseRepository.
 * create() wraps the two providers, get() resolves them context first, and newInstance() does the
 * construction, so callers holding plain values can skip the providers.
 */
package com.priberio.aiavatar.view.viewmodel;

import android.content.Context;

import com.priberio.aiavatar.data.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageResultViewModel_Factory implements Factory<ImageResultViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseRepository> repositoryProvider;

  public ImageResultViewModel_Factory(Provider<Context> contextProvider,
      Provider<DatabaseRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ImageResultViewModel get() {
    // Resolving here instead of in the constructor defers both lookups until a view model is
    // actually requested.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static ImageResultViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DatabaseRepository> repositoryProvider) {
    return new ImageResultViewModel_Factory(contextProvider, repositoryProvider);
  }

  public static ImageResultViewModel newInstance(Context context, DatabaseRepository repository) {
    return new ImageResultViewModel(context, repository);
  }
}
