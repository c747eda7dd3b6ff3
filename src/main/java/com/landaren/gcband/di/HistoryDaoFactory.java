package com.landaren.gcband.di;

import com.landaren.gcband.db.AppDb;
import com.landaren.gcband.db.NoticeSetDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for NoticeSetDao, obtained through provideHistoryDao.
 */
public final class HistoryDaoFactory implements Factory<NoticeSetDao> {
  private final AppModule module;

  private final Provider<AppDb> appDbProvider;

  public HistoryDaoFactory(AppModule module, Provider<AppDb> appDbProvider) {
    this.module = module;
    this.appDbProvider = appDbProvider;
  }

  /**
   * The database is fetched from its provider on every call, then asked for its notice-setting
   * DAO.
   */
  @Override
  public NoticeSetDao get() {
    return Preconditions.checkNotNull(module.provideHistoryDao(appDbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor.
   */
  public static HistoryDaoFactory create(AppModule module, Provider<AppDb> appDbProvider) {
    return new HistoryDaoFactory(module, appDbProvider);
  }
}
