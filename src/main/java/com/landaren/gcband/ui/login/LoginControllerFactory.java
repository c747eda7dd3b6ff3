/*
 * Injection factory that builds a new LoginController on every get, passing whatever activity the
 * provider returns at that moment. Nothing is cached, so each call yields a separate controller.
 */
package com.landaren.gcband.ui.login;

import javax.inject.Provider;

public final class LoginControllerFactory implements dagger.internal.Factory {

    private final Provider<LoginActivity> activityProvider;

    public LoginControllerFactory(Provider<LoginActivity> provider) {
        this.activityProvider = provider;
    }

    @Override
    public Object get() {
        return createController();
    }

    public LoginController createController() {
        return new LoginController(activityProvider.get());
    }

    public static LoginControllerFactory create(Provider<LoginActivity> provider) {
        return new LoginControllerFactory(provider);
    }

}
