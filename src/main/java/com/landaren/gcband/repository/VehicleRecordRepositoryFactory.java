/*
 * Builds RecordRepository from providers in Dagger's Factory style. Each get() pulls fresh
 * provider values, calls the constructor with the executors and API service, and then sets
 * sessionManager through VehicleRecordRepositoryMembersInjector. No instance is kept, so every
 * call returns a new object.
 */
package com.landaren.gcband.repository;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.api.ApiService;
import com.landaren.gcband.config.ConfigStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VehicleRecordRepositoryFactory implements Factory {
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<ConfigStore> sessionManagerProvider;


    public VehicleRecordRepositoryFactory(Provider<AppExecutors> appExecutorsProvider,
            Provider<ApiService> apiServiceProvider,
            Provider<ConfigStore> sessionManagerProvider) {
        this.appExecutorsProvider = appExecutorsProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * With the raw Factory type, get() returns Object, and callers cast to RecordRepository.
     */
    @Override
    public Object get() {
        return newInstance();
    }

    public static VehicleRecordRepositoryFactory create(Provider<AppExecutors> appExecutorsProvider,
            Provider<ApiService> apiServiceProvider,
            Provider<ConfigStore> sessionManagerProvider) {
        return new VehicleRecordRepositoryFactory(appExecutorsProvider, apiServiceProvider, sessionManagerProvider);
    }

    /**
     * The constructor takes only two dependencies. The third provider is used solely for the field
     * set right after construction.
     */
    public RecordRepository newInstance() {
        RecordRepository recordRepository =
                new RecordRepository(appExecutorsProvider.get(), apiServiceProvider.get());
        VehicleRecordRepositoryMembersInjector
                .injectSessionManager(recordRepository, sessionManagerProvider.get());
        return recordRepository;
    }

}
