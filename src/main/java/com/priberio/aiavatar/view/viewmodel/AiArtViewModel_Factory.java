/*
 * Builds AiArtViewModel instances for Dagger's injection graph: get() pulls a Context from the
 * stored provider on every call and passes it to newInstance, so each call yields a fresh view
 * model.
 */
package com.priberio.aiavatar.view.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AiArtViewModel_Factory implements Factory<AiArtViewModel> {
  private final Provider<Context> contextProvider;

  public AiArtViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AiArtViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static AiArtViewModel_Factory create(Provider<Context> contextProvider) {
    return new AiArtViewModel_Factory(contextProvider);
  }

  public static AiArtViewModel newInstance(Context context) {
    return new AiArtViewModel(context);
  }
}
