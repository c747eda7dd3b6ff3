/*
 * Supplies GsonBuilder for Dagger by delegating each get to AppModule.provideGsonBuilder, so each
 * call yields a new builder with null serialization on. Null is rejected with a
 * NullPointerException.
 */
package com.landaren.gcband.di;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonBuilderFactory implements Factory<GsonBuilder> {
  private final AppModule module;

  public GsonBuilderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GsonBuilder get() {
    return Preconditions.checkNotNull(module.provideGsonBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GsonBuilderFactory create(AppModule module) {
    return new GsonBuilderFactory(module);
  }
}
