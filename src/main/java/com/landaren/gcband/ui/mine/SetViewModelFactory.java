/*
 * Supplies a SetViewModel built from a notice repository, a notice-setting DAO and the app
 * executors, each drawn from its own provider.
 */
package com.landaren.gcband.ui.mine;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.db.NoticeSetDao;
import com.landaren.gcband.repository.NoticeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetViewModelFactory implements Factory {
    private final Provider<NoticeRepository> repositoryProvider;

    private final Provider<NoticeSetDao> noticeSetDaoProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    public SetViewModelFactory(Provider<NoticeRepository> repositoryProvider, Provider<NoticeSetDao> noticeSetDaoProvider, Provider<AppExecutors> appExecutorsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.noticeSetDaoProvider = noticeSetDaoProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    @Override
    public SetViewModel get() {
        // Every call builds a new view model and asks each provider again, so whether dependencies
        // are shared depends on how those providers are scoped.
        return new SetViewModel(repositoryProvider.get(), noticeSetDaoProvider.get(), appExecutorsProvider.get());
    }

    /**
     * Static entry point equivalent to calling the constructor with the same three providers.
     */
    public static SetViewModelFactory create(Provider<NoticeRepository> repositoryProvider, Provider<NoticeSetDao> noticeSetDaoProvider, Provider<AppExecutors> appExecutorsProvider) {
        return new SetViewModelFactory(repositoryProvider, noticeSetDaoProvider, appExecutorsProvider);
    }
}
