/*
 * Supplies the header-stamping Interceptor for Dagger. Each get calls
 * AppModule.provideInterceptor, which creates a new anonymous interceptor, and rejects null with a
 * NullPointerException.
 */
package com.landaren.gcband.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

public final class InterceptorFactory implements Factory<Interceptor> {
  private final AppModule module;

  public InterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return Preconditions.checkNotNull(module.provideInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InterceptorFactory create(AppModule module) {
    return new InterceptorFactory(module);
  }
}
