/*
 * Produces PreviewViewModel instances from a single Context provider: create() stores the
 * provider, and each get() resolves it and delegates to newInstance, which returns a new view
 * model per call.
 */
package com.priberio.aiavatar.view.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewViewModel_Factory implements Factory<PreviewViewModel> {
  private final Provider<Context> contextProvider;

  public PreviewViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreviewViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static PreviewViewModel_Factory create(Provider<Context> contextProvider) {
    return new PreviewViewModel_Factory(contextProvider);
  }

  public static PreviewViewModel newInstance(Context context) {
    return new PreviewViewModel(context);
  }
}
