/*
 * Assigns the sessionManager field on an already built UserRepository, which works only because
 * that field is public.
 */
package com.landaren.gcband.repository;

import com.landaren.gcband.config.ConfigStore;

public final class UserRepositoryMembersInjector {

    public static void injectSessionManager(UserRepository instance, ConfigStore sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
