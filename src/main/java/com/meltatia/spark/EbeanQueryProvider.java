/*
 * Spark DataSource V2 entry point that exposes account balances as a fixed four-column table.
 * inferSchema returns the same schema whatever options are given. getTable chains anonymous
 * subclasses in order (table, scan builder, scan, batch), and each one passes the same schema and
 * properties down. The batch plans exactly one input partition, so a single reader from
 * EbeanPartitionReaderFactory reads the whole table.
 */
package com.meltatia.spark;

import static org.apache.spark.sql.types.DataTypes.BooleanType;
import static org.apache.spark.sql.types.DataTypes.StringType;
import static org.apache.spark.sql.types.DataTypes.createDecimalType;
import static org.apache.spark.sql.types.DataTypes.createStructField;
import static org.apache.spark.sql.types.DataTypes.createStructType;

import com.google.common.collect.ImmutableList;

import java.util.Map;

import org.apache.spark.sql.connector.catalog.Table;
import org.apache.spark.sql.connector.catalog.TableProvider;
import org.apache.spark.sql.connector.expressions.Transform;
import org.apache.spark.sql.connector.read.Batch;
import org.apache.spark.sql.connector.read.InputPartition;
import org.apache.spark.sql.connector.read.PartitionReaderFactory;
import org.apache.spark.sql.connector.read.Scan;
import org.apache.spark.sql.connector.read.ScanBuilder;
import org.apache.spark.sql.types.StructField;
import org.apache.spark.sql.types.StructType;
import org.apache.spark.sql.util.CaseInsensitiveStringMap;

public class EbeanQueryProvider implements TableProvider {

    @Override
    public StructType inferSchema(CaseInsensitiveStringMap options) {
        ImmutableList.Builder<StructField> fields = ImmutableList.builder();
        // Column order must match the order in which EbeanQueryReader.get adds values: account id,
        // currency, amount, crypto. The account id is a string column because the reader emits the
        // UUID as text.
        fields.add(createStructField("account_id", StringType, false));
        fields.add(createStructField("currency", StringType, false));
        // Precision and scale match the amount column, decimal(38,18), so no fraction is rounded off.
        fields.add(createStructField("amount", createDecimalType(38, 18), false));
        fields.add(createStructField("crypto", BooleanType, false));
        return createStructType(fields.build());
    }

    @Override
    public Table getTable(StructType schema, Transform[] partitioning, Map<String, String> properties) {
        return new AbstractEbeanRead(schema, properties) {
            @Override
            public ScanBuilder newScanBuilder(CaseInsensitiveStringMap options) {
                return new AbstractEbeanQueryScanBuilder(schema, properties, options) {
                    @Override
                    public Scan build() {
                        return new AbstractEbeanScan(schema, properties) {
                            @Override
                            public Batch toBatch() {
                                return new EbeanBatch(schema, properties) {
                                    @Override
                                    public InputPartition[] planInputPartitions() {
                                        // A single partition means Spark runs one task for the
                                        // scan, even when the session uses local[*].
                                        return new InputPartition[] { new EbeanInputPartition() };
                                    }

                                    @Override
                                    public PartitionReaderFactory createReaderFactory() {
                                        // The properties are the options given to the read, such
                                        // as the JDBC url and batch fetch size, which each reader
                                        // needs to open its own database.
                                        return new EbeanPartitionReaderFactory(properties);
                                    }
                                };
                            }
                        };
                    }
                };
            }
        };
    }
}
