/*
 * Spark partition reader that opens its own Ebean database on the JDBC url from the options and
 * turns each AccountBalance from EbeanQueryIterator into an InternalRow. Spark calls next to
 * advance and get to fetch the current row, so get pulls the next entity and relies on next having
 * just returned true. close shuts the iterator before the base reader.
 */
package com.meltatia.spark;

import static java.util.Objects.nonNull;
import static org.apache.spark.sql.execution.datasources.jdbc.JDBCOptions.JDBC_URL;

import com.google.common.collect.ImmutableList;
import com.meltatia.ebean.EbeanDatabaseConfig;
import com.meltatia.ups.H2ServiceInfo;

import io.ebean.DatabaseFactory;

import java.io.IOException;
import java.util.Map;

import lombok.val;

import org.apache.spark.sql.catalyst.InternalRow;
import org.apache.spark.sql.types.Decimal;
import org.apache.spark.unsafe.types.UTF8String;

import scala.collection.JavaConverters;

public class EbeanQueryReader extends AbstractEbeanPartitionReader<AccountBalance> {
    private final EbeanQueryIterator wrapper;

    public EbeanQueryReader(Map<String, String> options) throws Exception {
        // The JDBC url option is required. db and props, used on the next line, come from the
        // superclass.
        super(new H2ServiceInfo("h2-owner", options.get(JDBC_URL())));
        val cfg = new EbeanDatabaseConfig(db, props);
        // Registers the same three classes as the test's AppConfig, so both sides map the same
        // tables.
        cfg.addClass(Account.class);
        cfg.addClass(AccountBalance.class);
        cfg.addClass(AccountBalanceId.class);

        this.ebean = DatabaseFactory.create(cfg);
        this.wrapper = new EbeanQueryIterator(ebean, options);
    }

    @Override
    public boolean next() throws IOException {
        return wrapper.hasNext();
    }

    @Override
    public InternalRow get() {
        val po = wrapper.next();
        val builder = ImmutableList.builder();
        // Values are added in schema order: the UUID becomes its text form to fit the string
        // column, and Spark strings must be UTF8String.
        builder.add(UTF8String.fromBytes(po.getAccount().getId().toString().getBytes()));
        builder.add(UTF8String.fromBytes(po.getPk().getCurrency().getBytes()));
        builder.add(Decimal.fromDecimal(po.getAmount()));
        builder.add(po.isCrypto());

        val iterator = builder.build().iterator();
        return InternalRow.apply(JavaConverters.asScalaIteratorConverter(iterator).asScala().toSeq());
    }

    @Override
    public void close() throws IOException {
        try {
            // The finally block closes the base reader even when closing the iterator throws.
            if (nonNull(wrapper)) {
                wrapper.close();
            }
        }
        finally {
            super.close();
        }
    }
}
