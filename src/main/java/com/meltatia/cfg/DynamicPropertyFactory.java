package com.meltatia.cfg;

import com.netflix.archaius.api.Config;

/**
 * Source of the application's properties, backed by an Archaius configuration.
 */
public class DynamicPropertyFactory {
    private final Config config;

    private DynamicPropertyFactory(Config config) {
        this.config = config;
    }

    public static DynamicPropertyFactory from(Config config) {
        return new DynamicPropertyFactory(config);
    }
}
