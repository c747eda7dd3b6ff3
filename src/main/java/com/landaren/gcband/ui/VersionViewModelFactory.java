/*
 * Dagger factory that builds a VersionViewModel from a repository provider; create only wraps the
 * provider, and each get or newInstance call asks it for a repository and returns a new view
 * model, with nothing cached here.
 */
package com.landaren.gcband.ui;

import com.landaren.gcband.repository.VersionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionViewModelFactory implements Factory<VersionViewModel> {
    private final Provider<VersionRepository> repositoryProvider;

    public VersionViewModelFactory(Provider<VersionRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static VersionViewModelFactory create(Provider<VersionRepository>
                                                         repositoryProvider) {
        return new VersionViewModelFactory(repositoryProvider);
    }

    public VersionViewModel newInstance() {
        return new VersionViewModel(repositoryProvider.get());
    }

    @Override
    public VersionViewModel get() {
        return newInstance();
    }
}
