/*
 * Creates ReportRepository instances for Dagger. get() delegates to createInstance, which builds
 * the repository from the executor and API providers and then sets its preferences field via
 * ReportRepositoryInjector. Each get() builds a new instance.
 */
package com.landaren.gcband.repository;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.api.ApiService;
import com.landaren.gcband.config.ConfigStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReportRepositoryFactory implements Factory<ReportRepository> {
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<ConfigStore> preferencesProvider;

    /**
     * Argument order is executors, API service, preferences, matching create.
     */
    public ReportRepositoryFactory(Provider<AppExecutors> appExecutorsProvider, Provider<ApiService> apiServiceProvider, Provider<ConfigStore> preferencesProvider) {


        this.appExecutorsProvider = appExecutorsProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ReportRepository get() {
        return createInstance();
    }

    public static ReportRepositoryFactory create(Provider<AppExecutors> appExecutorsProvider, Provider<ApiService> apiServiceProvider, Provider<ConfigStore> preferencesProvider) {
        // Static shortcut for the constructor.
        return new ReportRepositoryFactory(appExecutorsProvider, apiServiceProvider, preferencesProvider);
    }

    public ReportRepository createInstance() {
        // Construction comes before injection because the injector assigns a field on the built
        // instance.
        ReportRepository instance = new ReportRepository(appExecutorsProvider.get(), apiServiceProvider.get());
        ReportRepositoryInjector.injectPreferences(instance, preferencesProvider.get());
        return instance;
    }
}
