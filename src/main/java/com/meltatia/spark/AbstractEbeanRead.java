/*
 * Base Spark table for the Ebean source. It reports the fixed name "ebean", the schema given at
 * construction, and batch reading as its one capability; the scan builder is left to subclasses.
 */
package com.meltatia.spark;

import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.spark.sql.connector.catalog.SupportsRead;
import org.apache.spark.sql.connector.catalog.TableCapability;
import org.apache.spark.sql.types.StructType;

public abstract class AbstractEbeanRead implements SupportsRead {
    protected final StructType schema;
    protected final Map<String, String> properties;

    public AbstractEbeanRead(StructType schema, Map<String, String> properties) {
        this.schema = Objects.requireNonNull(schema);
        this.properties = Objects.requireNonNull(properties);

    }

    @Override
    public String name() {
        return "ebean";
    }

    @Override
    public StructType schema() {
        return schema;
    }

    @Override
    public Set<TableCapability> capabilities() {
        // A new mutable set on each call. With only BATCH_READ declared, Spark will not accept
        // this table for streaming reads or for writes.
        return Sets.newHashSet(TableCapability.BATCH_READ);
    }
}
