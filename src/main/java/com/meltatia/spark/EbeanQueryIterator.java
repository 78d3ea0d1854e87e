/*
 * Streams every AccountBalance row through an Ebean query set up for bulk reading, and hands the
 * rows to the base iterator class that the partition reader drives. The query is read-only, has
 * lazy loading off and takes its JDBC fetch size from the batch-fetch-size option.
 */
package com.meltatia.spark;

import static org.apache.spark.sql.execution.datasources.jdbc.JDBCOptions.JDBC_BATCH_FETCH_SIZE;

import com.meltatia.spark.query.QAccountBalance;

import io.ebean.Database;
import io.ebean.ProfileLocation;
import io.ebean.bean.EnhancedTransactional;

import java.util.Iterator;
import java.util.Map;

import lombok.val;

public class EbeanQueryIterator extends AbstractEbeanIterator<AccountBalance> implements EnhancedTransactional {
    /**
     * Static and created once in the static block, so every query built here reports to the same
     * profile location.
     */
    private static ProfileLocation profileLocation;

    /**
     * construct iterator
     */
    public EbeanQueryIterator(Database ebean, Map<String, String> options) {
        super(ebean, options);
    }

    @Override
    protected Iterator<AccountBalance> iterator() {
        return q().findIterate();
    }

    private QAccountBalance q() {
        val q = new QAccountBalance(ebean).setProfileLocation(profileLocation);
        // The option must be present and numeric, since parseInt throws NumberFormatException on
        // null or non-numeric text; the test passes 16.
        q.setBufferFetchSizeHint(Integer.parseInt(options.get(JDBC_BATCH_FETCH_SIZE())));
        q.setReadOnly(true);
        q.setDisableLazyLoading(true);
        return q;
    }

    private static void initProfileLocations() {
        profileLocation = ProfileLocation.create();
    }

    static {
        initProfileLocations();
    }
}
