/*
 * Builds a Hikari connection pool from a database service and pool settings: the service id names
 * the pool, and the service's JDBC URL is its target.
 */
package com.meltatia.jdbc;

import com.meltatia.ups.H2ServiceInfo;
import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import org.springframework.cloud.service.ServiceInfo;

/**
 * Opens a Hikari pool on a database service.
 */
public class DatasourceCreator {

    public HikariDataSource create(ServiceInfo si, JdbcPoolServiceConfig cfg) {
        HikariConfig hikari = new HikariConfig();
        hikari.setPoolName(si.getId());
        // The cast makes any service other than an H2ServiceInfo fail with ClassCastException.
        hikari.setJdbcUrl(((H2ServiceInfo) si).getJdbcUrl());
        hikari.setAutoCommit(cfg.isAutoCommit());
        hikari.setMaximumPoolSize(cfg.getMaxPoolSize());
        // The HikariDataSource constructor starts the pool at once.
        return new HikariDataSource(hikari);
    }
}
