/*
 * Supplies MainRepository objects for Dagger by combining two API service providers and an Android
 * Context provider. The constructor or create() stores the providers. Every get() resolves all
 * three and hands them to newInstance(), which calls the MainRepository constructor in apiService,
 * apiAiService, context order.
 */
package com.priberio.aiavatar.data.repository;

import android.content.Context;

import com.priberio.aiavatar.data.api.ApiAiService;
import com.priberio.aiavatar.data.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainRepository_Factory implements Factory<MainRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ApiAiService> apiAiServiceProvider;

  private final Provider<Context> contextProvider;

  public MainRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ApiAiService> apiAiServiceProvider, Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiAiServiceProvider = apiAiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainRepository get() {
    // A new MainRepository is built on each call, and the three providers are queried in field
    // order every time.
    return newInstance(apiServiceProvider.get(), apiAiServiceProvider.get(), contextProvider.get());
  }

  public static MainRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<ApiAiService> apiAiServiceProvider, Provider<Context> contextProvider) {
    return new MainRepository_Factory(apiServiceProvider, apiAiServiceProvider, contextProvider);
  }

  public static MainRepository newInstance(ApiService apiService, ApiAiService apiAiService,
      Context context) {
    return new MainRepository(apiService, apiAiService, context);
  }
}
