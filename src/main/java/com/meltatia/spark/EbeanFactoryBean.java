package com.meltatia.spark;

import com.meltatia.cfg.ApplicationProperties;
import com.meltatia.ebean.EbeanDatabaseConfig;
import com.meltatia.ebean.EbeanJpaManager;
import com.meltatia.ebean.JpaManager;

import io.ebean.Database;
import io.ebean.DatabaseFactory;
import io.micrometer.core.instrument.MeterRegistry;
import io.opentracing.Tracer;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.FactoryBean;

/**
 * Creates the Ebean Database from its configuration and gives it to the context as the JpaManager.
 * The Database shuts down with the context.
 */
public class EbeanFactoryBean implements FactoryBean<JpaManager>, DisposableBean {
    private final Database database;
    private final EbeanJpaManager jpaManager;

    public EbeanFactoryBean(ApplicationProperties props, MeterRegistry meterRegistry, Tracer tracer, EbeanDatabaseConfig config) {
        database = DatabaseFactory.create(config);
        jpaManager = new EbeanJpaManager(database);
    }

    @Override
    public JpaManager getObject() {
        return jpaManager;
    }

    @Override
    public Class<?> getObjectType() {
        return JpaManager.class;
    }

    @Override
    public void destroy() {
        database.shutdown();
    }
}
