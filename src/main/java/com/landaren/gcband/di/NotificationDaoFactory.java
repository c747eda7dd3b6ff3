/*
 * Supplies a NotificationDao by handing the AppDb from appDbProvider to
 * AppModule.provideNotificationDao. Nothing is cached: every get call fetches the database and
 * calls the module again, so any reuse of one DAO depends on what appDbProvider and the module
 * return.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.db.AppDb;
import com.landaren.gcband.db.NotificationDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for NotificationDao, obtained through provideNotificationDao.
 */
public final class NotificationDaoFactory implements Factory<NotificationDao> {
  private final AppModule module;

  private final Provider<AppDb> appDbProvider;

  public NotificationDaoFactory(AppModule module, Provider<AppDb> appDbProvider) {
    this.module = module;
    this.appDbProvider = appDbProvider;
  }

  /**
   * The database is fetched from its provider on every call, then asked for its notification DAO.
   */
  @Override
  public NotificationDao get() {
    // A null from the module becomes a NullPointerException with the message below instead of
    // reaching the caller.
    return Preconditions.checkNotNull(module.provideNotificationDao(appDbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor.
   */
  public static NotificationDaoFactory create(AppModule module, Provider<AppDb> appDbProvider) {
    return new NotificationDaoFactory(module, appDbProvider);
  }
}
