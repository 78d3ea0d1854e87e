package com.meltatia.cfg;

/**
 * The application's properties, handed to every platform component that is configured.
 */
public class ApplicationProperties {
    private final DynamicPropertyFactory factory;

    public ApplicationProperties(DynamicPropertyFactory factory) {
        this.factory = factory;
    }
}
