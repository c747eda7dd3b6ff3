/*
 * Gives Dagger a way to build VehNoticeViewModel. create and the constructor do the same thing.
 * get asks the provider for a repository on every call, so the provider's scope decides whether
 * ViewModels share one repository.
 */
package com.landaren.gcband.ui.notification.veh;

import com.landaren.gcband.notification.paging.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; every get() builds a new VehNoticeViewModel with a repository taken from the
 * provider at that moment.
 */
public final class VehNoticeViewModelFactory implements Factory<VehNoticeViewModel> {
    private final Provider<NotificationRepository> repositoryProvider;

    public VehNoticeViewModelFactory(Provider<NotificationRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static VehNoticeViewModelFactory create(Provider<NotificationRepository> repositoryProvider) {
        return new VehNoticeViewModelFactory(repositoryProvider);
    }

    @Override
    public VehNoticeViewModel get() {
        return new VehNoticeViewModel(repositoryProvider.get());
    }
}
