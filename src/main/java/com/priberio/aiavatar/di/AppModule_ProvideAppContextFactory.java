package com.priberio.aiavatar.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a Context by passing the provided one through AppModule.provideAppContext.
 */
public final class AppModule_ProvideAppContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppContextFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    // The provider is read on every get call, and nothing is cached here.
    return provideAppContext(module, contextProvider.get());
  }

  public static AppModule_ProvideAppContextFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAppContextFactory(module, contextProvider);
  }

  public static Context provideAppContext(AppModule instance, Context context) {
    // Throws if the module returns null instead of a Context.
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext(context));
  }
}
