package com.meltatia.cfg;

import com.netflix.archaius.api.Config;
import com.netflix.archaius.config.DefaultSettableConfig;

/**
 * Holds the application's configuration. mock() gives an empty one kept in memory.
 */
public class ApplicationConfig {
    private final Config config;

    private ApplicationConfig(Config config) {
        this.config = config;
    }

    public static ApplicationConfig mock() {
        return new ApplicationConfig(new DefaultSettableConfig());
    }

    public DynamicPropertyFactory factory() {
        return DynamicPropertyFactory.from(config);
    }
}
