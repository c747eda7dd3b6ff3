/*
 * Builds UserRepository in Dagger's Factory style. It keeps one Provider per dependency. Each
 * get() pulls fresh values from them, constructs a new UserRepository, and then sets its
 * sessionManager through UserRepositoryMembersInjector. The factory keeps no instance, so every
 * get() returns a new object.
 */
package com.landaren.gcband.repository;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.api.ApiService;
import com.landaren.gcband.config.ConfigStore;
import com.landaren.gcband.db.UserDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserRepositoryFactory implements Factory {
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<UserDao> userDaoProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<ConfigStore> sessionManagerProvider;


    public UserRepositoryFactory(Provider<AppExecutors> appExecutorsProvider,
            Provider<UserDao> userDaoProvider, Provider<ApiService> apiServiceProvider,
            Provider<ConfigStore> sessionManagerProvider) {
        this.appExecutorsProvider = appExecutorsProvider;
        this.userDaoProvider = userDaoProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * Factory is used as a raw type, so get() returns Object and callers must cast to
     * UserRepository.
     */
    @Override
    public Object get() {
        return newInstance();
    }

    public static UserRepositoryFactory create(Provider<AppExecutors> appExececutorsProvider,
            Provider<UserDao> userDaoProvider, Provider<ApiService> apiServiceProvider,
                Provider<ConfigStore> sessionManagerProvider) {
        return new UserRepositoryFactory(appExececutorsProvider,
                userDaoProvider,
                apiServiceProvider,
                sessionManagerProvider);
    }

    /**
     * Construction must come before injection, because the injector writes a field on the finished
     * object. The repository's sessionManager is null between the two steps.
     */
    public UserRepository newInstance() {
        UserRepository userRepository =
                new UserRepository(appExecutorsProvider.get(),
                        userDaoProvider.get(),
                apiServiceProvider.get());
        UserRepositoryMembersInjector.injectSessionManager(
                userRepository, sessionManagerProvider.get());
        return userRepository;
    }


}
