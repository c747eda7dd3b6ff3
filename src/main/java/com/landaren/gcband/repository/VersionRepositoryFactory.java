/*
 * Dagger factory for VersionRepository. Its get() builds a new instance from the API service
 * provider on every call, with no field-injection step, since the repository takes only its
 * constructor argument.
 */
package com.landaren.gcband.repository;

import com.landaren.gcband.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VersionRepositoryFactory implements
        Factory<VersionRepository> {
    private final Provider<ApiService> apiServiceProvider;

    public VersionRepositoryFactory(Provider<ApiService> apiServiceProvider) {


        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public VersionRepository get() {
        return createInstance();
    }

    public static VersionRepositoryFactory create(Provider<ApiService> apiServiceProvider) {
        return new VersionRepositoryFactory(apiServiceProvider);
    }

    public VersionRepository createInstance() {
        // Takes one ApiService from the provider for each repository it creates.
        return new VersionRepository(apiServiceProvider.get());
    }
}
