/*
 * Supplies a NotificationViewModel built from a notification repository, the app executors and a
 * notification DAO, each drawn from its own provider.
 */
package com.landaren.gcband.ui.notification;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.db.NotificationDao;
import com.landaren.gcband.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModelFactory implements Factory {
    private final Provider<NotificationRepository> repositoryProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    private final Provider<NotificationDao> noticeDaoProvider;

    public NotificationViewModelFactory(Provider<NotificationRepository> repositoryProvider, Provider<AppExecutors> appExecutorsProvider, Provider<NotificationDao> noticeDaoProvider) {
        this.repositoryProvider = repositoryProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.noticeDaoProvider = noticeDaoProvider;
    }

    @Override
    public NotificationViewModel get() {
        // Providers are read in the order the view model's constructor expects, repository,
        // executors and then DAO, and a new view model is built on every call.
        return new NotificationViewModel(repositoryProvider.get(), appExecutorsProvider.get(), noticeDaoProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, taking the providers in the same order.
     */
    public static NotificationViewModelFactory create(Provider<NotificationRepository> repositoryProvider, Provider<AppExecutors> appExecutorsProvider, Provider<NotificationDao> noticeDaoProvider) {
        return new NotificationViewModelFactory(repositoryProvider, appExecutorsProvider, noticeDaoProvider);
    }
}
