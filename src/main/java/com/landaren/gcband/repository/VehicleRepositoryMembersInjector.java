/*
 * Assigns a ConfigStore to an already built VehicleRepository's sessionManager field; the
 * repository must exist before this runs.
 */
package com.landaren.gcband.repository;

import com.landaren.gcband.config.ConfigStore;

public final class VehicleRepositoryMembersInjector {
    /**
     * Sets the field after construction, so the constructor never sees this value.
     */
    public static void injectSessionManager(VehicleRepository instance, ConfigStore preferences) {
        instance.sessionManager = preferences;
    }
}
