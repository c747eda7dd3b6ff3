/*
 * Assigns the preferences field of an already constructed NotificationRepository, the
 * field-injection half of its creation.
 */
package com.landaren.gcband.repository;

import com.landaren.gcband.config.ConfigStore;

public final class NotificationRepositoryInjector {
    public static void injectPreferences(NotificationRepository instance, ConfigStore preferences) {
        instance.preferences = preferences;
    }
}
