package com.meltatia.jdbc;

import com.meltatia.cfg.ApplicationProperties;
import com.zaxxer.hikari.HikariDataSource;

import io.micrometer.core.instrument.MeterRegistry;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.cloud.service.ServiceInfo;

/**
 * The pool of one database service, as a Spring bean. The pool opens with the bean, reports to the
 * meter registry and closes with the context.
 */
public class HikariDataSourceFactoryBean implements FactoryBean<HikariDataSource>, DisposableBean {
    private final HikariDataSource ds;

    public HikariDataSourceFactoryBean(ApplicationProperties props, MeterRegistry meterRegistry, ServiceInfo si) {
        ds = new DatasourceCreator().create(si, new JdbcPoolServiceConfig(props, false));
        ds.setMetricRegistry(meterRegistry);
    }

    @Override
    public HikariDataSource getObject() {
        return ds;
    }

    @Override
    public Class<?> getObjectType() {
        return HikariDataSource.class;
    }

    @Override
    public void destroy() {
        ds.close();
    }
}
