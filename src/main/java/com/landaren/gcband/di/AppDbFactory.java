/*
 * Supplies the Room database for Dagger by fetching the App from its provider and passing it to
 * AppModule.provideAppDb. A new database builder runs on each get, since nothing here caches the
 * result.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.App;
import com.landaren.gcband.db.AppDb;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDbFactory implements Factory<AppDb> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public AppDbFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppDb get() {
    // A null database is rejected with a NullPointerException carrying the message rather than
    // returned.
    return Preconditions.checkNotNull(module.provideAppDb(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppDbFactory create(AppModule module, Provider<App> appProvider) {
    return new AppDbFactory(module, appProvider);
  }
}
