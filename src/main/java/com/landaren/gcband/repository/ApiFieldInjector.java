package com.landaren.gcband.repository;

import com.landaren.gcband.config.ConfigStore;

public final class ApiFieldInjector {
    /**
     * Sets the field after construction, so the constructor never sees this value.
     */
    public static void injectService(VehicleRepository instance, ConfigStore preferences) {
        instance.sessionManager = preferences;
    }
}
