/*
 * Dagger factory that builds a NoticeSetDao by passing the current AppDb from its provider to
 * AppModule.provideNoticeSetDao and rejecting a null result.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.db.AppDb;
import com.landaren.gcband.db.NoticeSetDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for NoticeSetDao, obtained through provideNoticeSetDao.
 */
public final class NoticeSetDaoFactory implements Factory<NoticeSetDao> {
  private final AppModule module;

  /**
   * Held as a Provider, so no AppDb is obtained when the factory is built, only when get runs.
   */
  private final Provider<AppDb> appDbProvider;

  public NoticeSetDaoFactory(AppModule module, Provider<AppDb> appDbProvider) {
    this.module = module;
    this.appDbProvider = appDbProvider;
  }

  /**
   * The database is fetched from its provider on every call, then asked for its notice-setting
   * DAO.
   */
  @Override
  public NoticeSetDao get() {
    // checkNotNull throws a NullPointerException carrying this message when the module method
    // returns null.
    return Preconditions.checkNotNull(module.provideNoticeSetDao(appDbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor.
   */
  public static NoticeSetDaoFactory create(AppModule module, Provider<AppDb> appDbProvider) {
    return new NoticeSetDaoFactory(module, appDbProvider);
  }
}
