package com.meltatia.ebean;

import com.meltatia.cfg.ApplicationProperties;

import io.ebean.config.DatabaseConfig;

import javax.sql.DataSource;

/**
 * Ebean configuration on a given DataSource. The entity classes are added by the caller.
 */
public class EbeanDatabaseConfig extends DatabaseConfig {

    public EbeanDatabaseConfig(DataSource ds, ApplicationProperties props) {
        setDataSource(ds);
    }
}
