/*
 * Supplies a SearchKeyDao from AppModule.provideSearchKeyDao, fed with the AppDb that
 * appDbProvider yields. The factory holds no instance of its own, so each get repeats the provider
 * lookup and the module call.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.db.AppDb;
import com.landaren.gcband.db.SearchKeyDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for SearchKeyDao, obtained through provideSearchKeyDao.
 */
public final class SearchKeyDaoFactory implements Factory<SearchKeyDao> {
  private final AppModule module;

  private final Provider<AppDb> appDbProvider;

  public SearchKeyDaoFactory(AppModule module, Provider<AppDb> appDbProvider) {
    this.module = module;
    this.appDbProvider = appDbProvider;
  }

  /**
   * The database is fetched from its provider on every call, then asked for its search-key DAO.
   */
  @Override
  public SearchKeyDao get() {
    // The module must not return null; if it does, checkNotNull throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideSearchKeyDao(appDbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor.
   */
  public static SearchKeyDaoFactory create(AppModule module, Provider<AppDb> appDbProvider) {
    return new SearchKeyDaoFactory(module, appDbProvider);
  }
}
