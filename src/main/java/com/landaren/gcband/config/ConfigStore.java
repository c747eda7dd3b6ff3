/*
 * Empty singleton with an injectable no-argument constructor, so the injector can create it.
 */
package com.landaren.gcband.config;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ConfigStore {
    @Inject
    public ConfigStore() {
    }
}
