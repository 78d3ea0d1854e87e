/*
 * Base Spark Batch that always plans exactly one input partition, so a whole read runs as a single
 * task. Schema and properties are only stored here, and the reader factory is left to subclasses.
 */
package com.meltatia.spark;

import java.util.Map;

import org.apache.spark.sql.connector.read.Batch;
import org.apache.spark.sql.connector.read.InputPartition;
import org.apache.spark.sql.types.StructType;

public abstract class EbeanBatch implements Batch {
    protected final StructType schema;
    protected final Map<String, String> properties;

    public EbeanBatch(StructType schema, Map<String, String> properties) {
        this.schema = schema;
        this.properties = properties;
    }

    @Override
    public InputPartition[] planInputPartitions() {
        // The partition carries no data of its own, so the reader works only from what the batch
        // passes it.
        return new InputPartition[] { new EbeanInputPartition() };
    }
}
