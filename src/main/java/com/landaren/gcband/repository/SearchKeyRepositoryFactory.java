/*
 * Creates SearchKeyRepository instances for Dagger. get() delegates to createInstance, which
 * builds the repository from the DAO and executor providers and then sets its preferences field
 * via SearchKeyRepositoryInjector. Each get() builds a new instance.
 */
package com.landaren.gcband.repository;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.config.ConfigStore;
import com.landaren.gcband.db.SearchKeyDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchKeyRepositoryFactory implements Factory<SearchKeyRepository> {

    private final Provider<SearchKeyDao> searchKeyDaoProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<ConfigStore> preferencesProvider;

    /**
     * Argument order is DAO, executors, preferences, unlike the other repository factories; create
     * uses the same order.
     */
    public SearchKeyRepositoryFactory(Provider<SearchKeyDao> searchKeyDaoProvider, Provider<AppExecutors> AppExecutorsProvider, Provider<ConfigStore> preferences) {


        this.searchKeyDaoProvider = searchKeyDaoProvider;
        this.appExecutorsProvider = AppExecutorsProvider;
        this.preferencesProvider = preferences;
    }

    @Override
    public SearchKeyRepository get() {
        return createInstance();
    }

    public static SearchKeyRepositoryFactory create(Provider<SearchKeyDao> searchKeyDaoProvider, Provider<AppExecutors> AppExecutorsProvider, Provider<ConfigStore> preferences) {
        // Static shortcut for the constructor.
        return new SearchKeyRepositoryFactory(searchKeyDaoProvider, AppExecutorsProvider, preferences);
    }

    public SearchKeyRepository createInstance() {
        // Construct first, then inject, since the injector writes into the built instance.
        SearchKeyRepository instance = new SearchKeyRepository(searchKeyDaoProvider.get(), appExecutorsProvider.get());
        SearchKeyRepositoryInjector.injectPreferences(instance, preferencesProvider.get());
        return instance;
    }
}
