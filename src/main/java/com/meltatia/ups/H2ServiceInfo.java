package com.meltatia.ups;

import org.springframework.cloud.service.BaseServiceInfo;

/**
 * An H2 database service. Its JDBC URL is all it takes to connect, as the database's own user.
 */
public class H2ServiceInfo extends BaseServiceInfo {
    private final String jdbcUrl;

    public H2ServiceInfo(String id, String jdbcUrl) {
        super(id);
        this.jdbcUrl = jdbcUrl;
    }

    public String getJdbcUrl() {
        return jdbcUrl;
    }
}
