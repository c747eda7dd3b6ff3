/*
 * Creates PlaybackRepository instances for Dagger. get() delegates to createInstance, which builds
 * the repository from the executor and API providers and then sets its preferences field via
 * PlaybackRepositoryInjector. Each get() builds a new instance.
 */
package com.landaren.gcband.repository;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.api.ApiService;
import com.landaren.gcband.config.ConfigStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PlaybackRepositoryFactory implements Factory<PlaybackRepository> {
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<ConfigStore> preferencesProvider;

    /**
     * Argument order is executors, API service, preferences, the same as create.
     */
    public PlaybackRepositoryFactory(Provider<AppExecutors> appExecutorsProvider, Provider<ApiService> apiServiceProvider, Provider<ConfigStore> preferencesProvider) {


        this.appExecutorsProvider = appExecutorsProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public PlaybackRepository get() {
        return createInstance();
    }

    public static PlaybackRepositoryFactory create(Provider<AppExecutors> appExecutorsProvider, Provider<ApiService> apiServiceProvider, Provider<ConfigStore> preferencesProvider) {
        // Static shortcut for the constructor.
        return new PlaybackRepositoryFactory(appExecutorsProvider, apiServiceProvider, preferencesProvider);
    }

    public PlaybackRepository createInstance() {
        // Construct first, then inject, because the injector writes into the finished instance.
        PlaybackRepository instance = new PlaybackRepository(appExecutorsProvider.get(), apiServiceProvider.get());
        PlaybackRepositoryInjector.injectPreferences(instance, preferencesProvider.get());
        return instance;
    }
}
