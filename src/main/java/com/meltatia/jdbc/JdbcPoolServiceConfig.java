package com.meltatia.jdbc;

import com.meltatia.cfg.ApplicationProperties;

import lombok.Getter;
import lombok.Setter;

/**
 * Settings of one JDBC pool. autoCommit is the mode of the pool's connections; Ebean runs its own
 * transactions and wants it off.
 */
@Getter
public class JdbcPoolServiceConfig {
    private final boolean autoCommit;
    @Setter
    private int maxPoolSize = 10;

    public JdbcPoolServiceConfig(ApplicationProperties props, boolean autoCommit) {
        this.autoCommit = autoCommit;
    }
}
