/*
 * Builds LoginViewModel from five providers: the user repository, the user DAO, the notification
 * DAO, the notice-set DAO and the app executors. The providers are only stored at construction;
 * each get goes through newInstance, which pulls one value from every provider and passes them on
 * in that order.
 */
package com.landaren.gcband.ui.login;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.db.NoticeSetDao;
import com.landaren.gcband.db.NotificationDao;
import com.landaren.gcband.db.UserDao;
import com.landaren.gcband.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<UserDao> userDaoProvider;

    /**
     * Supplies the NotificationDao argument, third in LoginViewModel's constructor.
     */
    private final Provider<NotificationDao> noticeDaoProvider;

    private final Provider<NoticeSetDao> noticeSetDaoProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    public LoginViewModelFactory(Provider<UserRepository> userRepositoryProvider,
                                 Provider<UserDao> userDaoProvider,
                                 Provider<NotificationDao> noticeDaoProvider,
                                 Provider<NoticeSetDao> noticeSetDaoProvider,
                                 Provider<AppExecutors> appExecutorsProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.userDaoProvider = userDaoProvider;
        this.noticeDaoProvider = noticeDaoProvider;
        this.noticeSetDaoProvider = noticeSetDaoProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    /**
     * Static counterpart of the constructor, taking the same providers in the same order.
     */
    public static LoginViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
                                               Provider<UserDao> userDaoProvider,
                                               Provider<NotificationDao> noticeDaoProvider,
                                               Provider<NoticeSetDao> noticeSetDaoProvider,
                                               Provider<AppExecutors> appExecutorsProvider) {
        return new LoginViewModelFactory(userRepositoryProvider, userDaoProvider, noticeDaoProvider,
                noticeSetDaoProvider, appExecutorsProvider);
    }

    /**
     * Builds a new view model on each call, taking every dependency from its provider at that
     * moment.
     */
    public LoginViewModel newInstance() {
        // Each parameter type differs, so reordering these arguments would fail to compile rather
        // than mix up dependencies.
        return new LoginViewModel(userRepositoryProvider.get(), userDaoProvider.get(),
                noticeDaoProvider.get(), noticeSetDaoProvider.get(), appExecutorsProvider.get());
    }

    @Override
    public LoginViewModel get() {
        // Every get yields a distinct LoginViewModel; a caller that needs one shared instance must
        // keep it itself.
        return newInstance();
    }
}
