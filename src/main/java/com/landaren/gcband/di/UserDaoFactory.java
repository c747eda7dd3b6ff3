/*
 * Supplies a UserDao through AppModule.provideUserDao, passing it the AppDb taken from
 * appDbProvider on each call.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.db.AppDb;
import com.landaren.gcband.db.UserDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for UserDao, obtained through provideUserDao.
 */
public final class UserDaoFactory implements Factory<UserDao> {
  private final AppModule module;

  /**
   * Held as a Provider rather than an AppDb, so the database is looked up only when get runs, not
   * when the factory is built.
   */
  private final Provider<AppDb> appDbProvider;

  public UserDaoFactory(AppModule module, Provider<AppDb> appDbProvider) {
    this.module = module;
    this.appDbProvider = appDbProvider;
  }

  /**
   * The database is fetched from its provider on every call, then asked for its user DAO.
   */
  @Override
  public UserDao get() {
    // A null result throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideUserDao(appDbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor.
   */
  public static UserDaoFactory create(AppModule module, Provider<AppDb> appDbProvider) {
    return new UserDaoFactory(module, appDbProvider);
  }
}
