package com.priberio.aiavatar.di;

import com.priberio.aiavatar.data.api.ApiAiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps no instance, so each get call asks the module for a new ApiAiService.
 */
public final class AppModule_ProvideApiAiServiceFactory implements Factory<ApiAiService> {
  private final AppModule module;

  public AppModule_ProvideApiAiServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApiAiService get() {
    return provideApiAiService(module);
  }

  public static AppModule_ProvideApiAiServiceFactory create(AppModule module) {
    return new AppModule_ProvideApiAiServiceFactory(module);
  }

  public static ApiAiService provideApiAiService(AppModule instance) {
    // Throws if the module returns null, so null is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideApiAiService());
  }
}
