/*
 * Supplies ApiService instances for Dagger. Each get call pulls an OkHttpClient and a GsonBuilder
 * from their providers and hands them to AppModule.provideApiService. The factory keeps no
 * instance, so every get builds a new Retrofit service. A null result fails at once with a
 * NullPointerException carrying the message below.
 */
package com.landaren.gcband.di;

import com.google.gson.GsonBuilder;
import com.landaren.gcband.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ApiServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  public ApiServiceFactory(
      AppModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonBuilder> gsonBuilderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonBuilderProvider = gsonBuilderProvider;
  }

  @Override
  public ApiService get() {
    // Both providers are queried before the module runs, so their own factories run first on every
    // call.
    return Preconditions.checkNotNull(
        module.provideApiService(okHttpClientProvider.get(), gsonBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiServiceFactory create(
      AppModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonBuilder> gsonBuilderProvider) {
    return new ApiServiceFactory(module, okHttpClientProvider, gsonBuilderProvider);
  }
}
