/*
 * Supplies OkHttpClient for Dagger. Each get first obtains an Interceptor from its provider, then
 * has AppModule.provideOkHttpClient build a complete client around it.
 */
package com.landaren.gcband.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<Interceptor> interceptorProvider;

  public OkHttpClientFactory(AppModule module, Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so each call builds a client with its own connection pool and
    // dispatcher; a null client throws a NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideOkHttpClient(interceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClientFactory create(AppModule module, Provider<Interceptor> interceptorProvider) {
    return new OkHttpClientFactory(module, interceptorProvider);
  }
}
