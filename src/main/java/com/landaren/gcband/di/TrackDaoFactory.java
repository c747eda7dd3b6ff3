package com.landaren.gcband.di;

import com.landaren.gcband.db.AppDb;
import com.landaren.gcband.db.SearchKeyDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for SearchKeyDao, obtained through provideTrackDao.
 */
public final class TrackDaoFactory implements Factory<SearchKeyDao> {
  private final AppModule module;

  private final Provider<AppDb> appDbProvider;

  public TrackDaoFactory(AppModule module, Provider<AppDb> appDbProvider) {
    this.module = module;
    this.appDbProvider = appDbProvider;
  }

  /**
   * The database is fetched from its provider on every call, then asked for its search-key DAO.
   */
  @Override
  public SearchKeyDao get() {
    return Preconditions.checkNotNull(module.provideTrackDao(appDbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor.
   */
  public static TrackDaoFactory create(AppModule module, Provider<AppDb> appDbProvider) {
    return new TrackDaoFactory(module, appDbProvider);
  }
}
