/*
 * Creates NotificationRepository instances for Dagger. get() delegates to createInstance, which
 * takes one value from each provider, constructs the repository and then injects its preferences
 * field. Nothing is cached, so each get() returns a new instance.
 */
package com.landaren.gcband.repository;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.api.ApiService;
import com.landaren.gcband.config.ConfigStore;
import com.landaren.gcband.db.NotificationDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NotificationRepositoryFactory implements Factory<NotificationRepository> {
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<NotificationDao> daoProvider;
    /**
     * Used only after construction, for field injection.
     */
    private final Provider<ConfigStore> preferencesProvider;

    /**
     * Parameter order is executors, API service, DAO, preferences, matching create.
     */
    public NotificationRepositoryFactory(Provider<AppExecutors> appExecutorsProvider, Provider<ApiService> apiServiceProvider, Provider<NotificationDao> daoProvider, Provider<ConfigStore> preferencesProvider) {


        this.appExecutorsProvider = appExecutorsProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.daoProvider = daoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public NotificationRepository get() {
        return createInstance();
    }

    public static NotificationRepositoryFactory create(Provider<AppExecutors> appExecutorsProvider, Provider<ApiService> apiServiceProvider, Provider<NotificationDao> daoProvider, Provider<ConfigStore> preferencesProvider) {
        // Static shortcut for the constructor with identical arguments.
        return new NotificationRepositoryFactory(appExecutorsProvider, apiServiceProvider, daoProvider, preferencesProvider);
    }

    public NotificationRepository createInstance() {
        // The repository must exist before injectPreferences can write its field, hence this
        // order.
        NotificationRepository instance = new NotificationRepository(appExecutorsProvider.get(), apiServiceProvider.get(), daoProvider.get());
        NotificationRepositoryInjector.injectPreferences(instance, preferencesProvider.get());
        return instance;
    }
}
