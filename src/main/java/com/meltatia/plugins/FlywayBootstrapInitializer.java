package com.meltatia.plugins;

import com.meltatia.cfg.ApplicationProperties;
import com.meltatia.ups.H2ServiceInfo;

import org.flywaydb.core.Flyway;
import org.springframework.boot.BootstrapRegistry;
import org.springframework.boot.BootstrapRegistryInitializer;

/**
 * Migrates one schema with the migrations under db/migration on the classpath, through the owner's
 * service, as the application starts and before any bean is created.
 */
public class FlywayBootstrapInitializer implements BootstrapRegistryInitializer {
    private final H2ServiceInfo owner;
    private final String schema;

    public FlywayBootstrapInitializer(ApplicationProperties props, H2ServiceInfo owner, String schema) {
        this.owner = owner;
        this.schema = schema;
    }

    @Override
    public void initialize(BootstrapRegistry registry) {
        Flyway.configure().dataSource(owner.getJdbcUrl(), null, null).schemas(schema).load().migrate();
    }
}
