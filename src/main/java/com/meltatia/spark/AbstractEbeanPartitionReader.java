/*
 * Base for Spark partition readers. The constructor opens a Hikari pool from a ServiceInfo, and
 * close() shuts down the Ebean Database assigned by subclasses before closing the pool.
 */
package com.meltatia.spark;

import com.netflix.archaius.config.DefaultCompositeConfig;
import com.meltatia.cfg.ApplicationProperties;
import com.meltatia.cfg.DynamicPropertyFactory;
import com.meltatia.jdbc.DatasourceCreator;
import com.meltatia.jdbc.JdbcPoolServiceConfig;
import com.zaxxer.hikari.HikariDataSource;

import io.ebean.Database;

import java.io.IOException;
import java.util.Objects;

import org.apache.spark.sql.catalyst.InternalRow;
import org.apache.spark.sql.connector.read.PartitionReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.service.ServiceInfo;

public abstract class AbstractEbeanPartitionReader<T> implements PartitionReader<InternalRow> {
    protected final Logger logger = LoggerFactory.getLogger(getClass());
    protected final HikariDataSource db;
    /**
     * Built over a fresh, empty composite config rather than one passed in.
     */
    protected ApplicationProperties props = new ApplicationProperties(DynamicPropertyFactory.from(new DefaultCompositeConfig()));
    /**
     * Left null here; close() skips the shutdown while it is still null.
     */
    protected Database ebean;

    public AbstractEbeanPartitionReader(ServiceInfo si) throws Exception {
        JdbcPoolServiceConfig jdbcCfg = new JdbcPoolServiceConfig(props, false);
        // Caps the pool at one connection for this reader.
        jdbcCfg.setMaxPoolSize(1);
        DatasourceCreator creator = new DatasourceCreator();
        db = creator.create(si, jdbcCfg);
    }

    @Override
    public void close() throws IOException {
        try {
            if (Objects.nonNull(ebean)) {
                ebean.shutdown();
            }
        } finally {
            if (Objects.nonNull(db)) {
                db.close();
            }
        }
    }
}
