/*
 * Supplies ImageDetailViewModel objects to Dagger. The factory keeps two providers, and each get()
 * asks both for a value and hands them to newInstance, which calls the constructor directly.
 */
package com.priberio.aiavatar.view.viewmodel;

import android.content.Context;

import com.priberio.aiavatar.data.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageDetailViewModel_Factory implements Factory<ImageDetailViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseRepository> repositoryProvider;

  public ImageDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<DatabaseRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ImageDetailViewModel get() {
    // Both providers are queried on every call rather than once at construction, so the binding's
    // scope decides whether view models share a repository instance.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static ImageDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DatabaseRepository> repositoryProvider) {
    return new ImageDetailViewModel_Factory(contextProvider, repositoryProvider);
  }

  public static ImageDetailViewModel newInstance(Context context, DatabaseRepository repository) {
    return new ImageDetailViewModel(context, repository);
  }
}
