/*
 * Supplies ConfigStore objects to the injector from one shared factory instance; each get call
 * builds a fresh ConfigStore and nothing is cached.
 */
package com.landaren.gcband.config;

import dagger.internal.Factory;

public final class ConfigStoreFactory implements Factory<ConfigStore> {
    private static final ConfigStoreFactory INSTANCE = new ConfigStoreFactory();

    public static ConfigStoreFactory getInstance() {
        return INSTANCE;
    }

    public ConfigStore newInstance() {
        return new ConfigStore();
    }

    @Override
    public ConfigStore get() {
        return newInstance();
    }
}
