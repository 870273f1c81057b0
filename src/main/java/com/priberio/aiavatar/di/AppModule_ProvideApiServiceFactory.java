package com.priberio.aiavatar.di;

import com.priberio.aiavatar.data.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps no instance, so each get call asks the module for a new ApiService.
 */
public final class AppModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  public AppModule_ProvideApiServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideApiService(module);
  }

  public static AppModule_ProvideApiServiceFactory create(AppModule module) {
    return new AppModule_ProvideApiServiceFactory(module);
  }

  public static ApiService provideApiService(AppModule instance) {
    // Throws if the module returns null, so null is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService());
  }
}
