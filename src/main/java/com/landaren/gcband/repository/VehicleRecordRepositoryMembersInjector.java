/*
 * Sets the public sessionManager field on an already built RecordRepository after its constructor
 * has run.
 */
package com.landaren.gcband.repository;

import com.landaren.gcband.config.ConfigStore;

public final class VehicleRecordRepositoryMembersInjector {

    public static void injectSessionManager(RecordRepository instance, ConfigStore sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
