/*
 * Builds NotificationRepository instances for Dagger from providers of ApiService and
 * AppExecutors. Each get() call resolves both providers and constructs a new repository; this
 * class caches nothing.
 */
package com.landaren.gcband.notification.paging;

import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.api.ApiService;

import javax.inject.Provider;

public final class NotificationRepositoryFactory implements dagger.internal.Factory {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<AppExecutors> appExecutorsProvider;

    public NotificationRepositoryFactory(Provider<ApiService> apiServiceProvider, Provider<AppExecutors> appExecutorsProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    /**
     * A static entry point that just wraps the two providers in a new factory.
     */
    public static NotificationRepositoryFactory create(Provider<ApiService> apiServiceProvider, Provider<AppExecutors> appExecutorsProvider) {
        return new NotificationRepositoryFactory(apiServiceProvider, appExecutorsProvider);
    }

    /**
     * The providers are resolved at call time, so each repository receives whatever instances they
     * return then.
     */
    public NotificationRepository newNotificationRepository() {
        return new NotificationRepository(this.apiServiceProvider.get(), this.appExecutorsProvider.get());
    }

    @Override
    public Object get() {
        return this.newNotificationRepository();
    }
}
