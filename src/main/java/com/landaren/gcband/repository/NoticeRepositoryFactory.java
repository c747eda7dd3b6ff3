/*
 * Builds NoticeRepository instances from Providers. Each get() calls createInstance, which takes
 * one value from each provider, constructs the repository and then sets its preferences field
 * through NoticeRepositoryInjector. No instance is cached here, so every get() yields a new
 * repository.
 */
package com.landaren.gcband.repository;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.api.ApiService;
import com.landaren.gcband.config.ConfigStore;
import com.landaren.gcband.db.NoticeSetDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NoticeRepositoryFactory implements Factory<NoticeRepository> {


    private final Provider<ApiService> apiServiceProvider;
    private final Provider<NoticeSetDao> noticeDaoProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    /**
     * Read only in createInstance, after the repository is constructed.
     */
    private final Provider<ConfigStore> preferencesProvider;

    /**
     * Argument order is executors, API service, DAO, preferences; create takes the same order.
     */
    public NoticeRepositoryFactory(Provider<AppExecutors> AppExecutorsProvider, Provider<ApiService> apiServiceProvider, Provider<NoticeSetDao> noticeDaoProvider, Provider<ConfigStore> preferences) {


        this.appExecutorsProvider = AppExecutorsProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.noticeDaoProvider = noticeDaoProvider;
        this.preferencesProvider = preferences;
    }

    @Override
    public NoticeRepository get() {
        return createInstance();
    }

    public static NoticeRepositoryFactory create(Provider<AppExecutors> AppExecutorsProvider,
                                                 Provider<ApiService> apiServiceProvider,
                                                 Provider<NoticeSetDao> noticeDaoProvider,
                                                 Provider<ConfigStore> preferences) {
        // Static entry point equivalent to calling the constructor.
        return new NoticeRepositoryFactory(AppExecutorsProvider, apiServiceProvider, noticeDaoProvider, preferences);
    }

    public NoticeRepository createInstance() {
        // Construction must come before field injection, because injectPreferences writes into the
        // built instance.
        NoticeRepository instance = new NoticeRepository(appExecutorsProvider.get(), apiServiceProvider.get(), noticeDaoProvider.get());
        NoticeRepositoryInjector.injectPreferences(instance, preferencesProvider.get());
        return instance;
    }
}
