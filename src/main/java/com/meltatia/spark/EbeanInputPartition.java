package com.meltatia.spark;

import org.apache.spark.sql.connector.read.InputPartition;

/**
 * we actually support only one partition per job.
 */
public class EbeanInputPartition implements InputPartition {

}
