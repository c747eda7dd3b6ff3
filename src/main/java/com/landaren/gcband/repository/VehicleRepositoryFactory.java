/*
 * Creates VehicleRepository from providers in Dagger's Factory style. Each get() constructs a new
 * instance from freshly pulled dependencies and then sets its sessionManager through
 * VehicleRepositoryMembersInjector.
 */
package com.landaren.gcband.repository;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.api.ApiService;
import com.landaren.gcband.config.ConfigStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VehicleRepositoryFactory implements Factory {
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<ConfigStore> sessionManagerProvider;

    public VehicleRepositoryFactory(Provider<AppExecutors> appExecutorsProvider,
            Provider<ApiService> apiServiceProvider,
            Provider<ConfigStore> sessionManagerProvider) {
        this.appExecutorsProvider = appExecutorsProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * The raw Factory type makes get() return Object, which callers cast to VehicleRepository.
     */
    @Override
    public Object get() {
        return newInstance();
    }

    public static VehicleRepositoryFactory create(Provider<AppExecutors> appExecutorsProvider,
                Provider<ApiService> apiServiceProvider,
                Provider<ConfigStore> sessionManagerProvider) {
        return new VehicleRepositoryFactory(appExecutorsProvider, apiServiceProvider, sessionManagerProvider);
    }

    /**
     * The field is injected after the constructor returns, so sessionManager is null during
     * construction.
     */
    public VehicleRepository newInstance() {
        VehicleRepository vehicleRepository =
            new VehicleRepository(appExecutorsProvider.get(), apiServiceProvider.get());
        VehicleRepositoryMembersInjector.injectSessionManager(vehicleRepository, sessionManagerProvider.get());
        return vehicleRepository;
    }

}
