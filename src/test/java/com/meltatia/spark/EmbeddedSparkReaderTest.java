/*
 * End-to-end test that seeds an embedded H2 database through a Spring-bootstrapped Ebean context,
 * then reads it back through the custom Spark source. It saves 128 accounts, each with a USD and
 * an EUR balance, and keeps each account's expected total at scale 18. After the context shuts
 * down, Spark loads the table using the owner JDBC url. The test then checks row counts, sums, a
 * join with usernames and per-currency row numbering. AppConfig supplies the data source and Ebean
 * beans that the bootstrap needs, and GroupByFunction only prints per-group totals.
 */
package com.meltatia.spark;

import static java.math.BigDecimal.ONE;
import static java.math.BigDecimal.TEN;
import static java.math.RoundingMode.HALF_UP;
import static org.apache.spark.sql.execution.datasources.jdbc.JDBCOptions.JDBC_BATCH_FETCH_SIZE;
import static org.apache.spark.sql.execution.datasources.jdbc.JDBCOptions.JDBC_URL;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.meltatia.boot.SimpleBootstrap;
import com.meltatia.cfg.ApplicationConfig;
import com.meltatia.cfg.ApplicationProperties;
import com.meltatia.common.PlatformUtil;
import com.meltatia.ebean.EbeanDatabaseConfig;
import com.meltatia.ebean.EbeanJpaManager;
import com.meltatia.ebean.JpaManager;
import com.meltatia.jdbc.HikariDataSourceFactoryBean;
import com.meltatia.plugins.FlywayBootstrapInitializer;
import com.meltatia.ups.H2ServiceInfo;
import com.meltatia.ups.UPSs;

import io.ebean.Transaction;
import io.micrometer.core.instrument.MeterRegistry;
import io.opentracing.Tracer;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.Random;

import lombok.val;

import org.apache.spark.api.java.JavaSparkContext;
import org.apache.spark.api.java.function.VoidFunction;
import org.apache.spark.sql.Row;
import org.apache.spark.sql.SparkSession;
import org.apache.spark.sql.expressions.Window;
import org.apache.spark.sql.functions;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.cloud.DynamicCloud;
import org.springframework.context.annotation.Bean;

import scala.Tuple2;

public class EmbeddedSparkReaderTest {

    @Configurable
    public static class AppConfig {

        @Bean
        public HikariDataSourceFactoryBean ds(ApplicationProperties props, MeterRegistry meterRegistry, DynamicCloud cloud) {
            // The application data source uses the h2-app service, while the Spark reader later
            // connects through h2-owner.
            val appUps = UPSs.findRequiredServiceInfoByName(cloud, "h2-app");
            return new HikariDataSourceFactoryBean(props, meterRegistry, appUps);
        }

        @Bean
        public EbeanDatabaseConfig ebeanConfig(ApplicationProperties props, HikariDataSourceFactoryBean factory) throws Exception {
            val cfg = new EbeanDatabaseConfig(factory.getObject(), props);
            cfg.addClass(Account.class);
            cfg.addClass(AccountBalance.class);
            cfg.addClass(AccountBalanceId.class);
            return cfg;
        }

        @Bean
        public EbeanFactoryBean ebean(ApplicationProperties props, MeterRegistry meterRegistry, Tracer tracer, EbeanDatabaseConfig config) throws Exception {
            return new EbeanFactoryBean(props, meterRegistry, tracer, config);
        }
    }

    @Test
    public void works() throws Throwable {
        val cfg = ApplicationConfig.mock();
        val props = new ApplicationProperties(cfg.factory());
        val bootstrap = new SimpleBootstrap(props, AppConfig.class);
        bootstrap.withH2(true, bootstrap.spaceName());

        val ownerUps = (H2ServiceInfo) UPSs.findRequiredServiceInfoByName(bootstrap.cloud(), "h2-owner");
        // The initializer is registered before run so that it takes part when the context starts.
        bootstrap.addBootstrapRegistryInitializer(new FlywayBootstrapInitializer(props, ownerUps, "CORE"));

        val applicationContext = bootstrap.run();
        List<Tuple2<String, String>> accounts = Lists.newArrayList();
        // Amounts saved per account id, at the scale of the amount column.
        Map<String, BigDecimal> saved = Maps.newHashMap();

        try {
            val ebean = (EbeanJpaManager) applicationContext.getBean(JpaManager.class);
            val random = new SecureRandom();
            // All 384 inserts (128 accounts and 256 balances) share one transaction, committed
            // only after the loop. If an exception skips the commit, try-with-resources still
            // closes the transaction.
            try (Transaction tx = ebean.beginTransaction()) {
                for (int i = 0; i < 128; i++) {
                    val account = new Account();
                    account.setId(PlatformUtil.randomUUID());
                    account.setUsername("username_" + account.getId());

                    ebean.save(account, tx);
                    accounts.add(Tuple2.apply(account.getId().toString(), account.getUsername()));

                    val ab1 = new AccountBalance(account, "USD");
                    // USD amounts fall in [1, 13): 1 plus an int from 0 to 11 plus a double in [0,
                    // 1). EUR uses base 10 instead, e.g. 10 + 3 + 0.25 = 13.25.
                    ab1.setAmount(ONE.add(BigDecimal.valueOf(random.nextInt(12)).add(BigDecimal.valueOf(Math.random()))));
                    ab1.setCrypto(new Random().nextBoolean());
                    ebean.save(ab1, tx);

                    val ab2 = new AccountBalance(account, "EUR");
                    ab2.setAmount(TEN.add(BigDecimal.valueOf(random.nextInt(12)).add(BigDecimal.valueOf(Math.random()))));
                    ab2.setCrypto(new Random().nextBoolean());
                    ebean.save(ab2, tx);
                    // Both amounts are set to scale 18, matching the amount column, so the
                    // expected sum lines up with the totals read back.
                    saved.put(account.getId().toString(), ab1.getAmount().setScale(18, HALF_UP).add(ab2.getAmount().setScale(18, HALF_UP)));
                }
                tx.commit();
            }
        }
        finally {
            // Spark later opens its own connection through the owner JDBC url, not through this
            // context's data source.
            bootstrap.shutdown();
        }

        // Spark code to read H2
        val builder = SparkSession.builder().appName("junit").master("local[*]");
        // Binding the driver to loopback and turning off the UI keep the local session from
        // depending on the host network or a free UI port.
        builder.config("spark.driver.bindAddress", "127.0.0.1").config("spark.ui.enabled", false);
        try (SparkSession session = builder.getOrCreate()) {
            try (JavaSparkContext sparkCtx = new JavaSparkContext(session.sparkContext())) {
                val usernames = sparkCtx.parallelize(accounts);
                // The batch fetch size option is required because the iterator parses it.
                val ds = session.read()
                        .format(EbeanQueryProvider.class.getName())
                        .option(JDBC_URL(), ownerUps.getJdbcUrl())
                        .option(JDBC_BATCH_FETCH_SIZE(), 16)
                        .load();

                // Whichever way the random crypto flags fell, the counts of both groups together
                // must cover all 256 balances, and their totals must add up to the saved grand
                // total.
                val groups = ds.groupBy("crypto").agg(functions.count(functions.col("amount")).alias("count"), functions.sum(functions.col("amount")).alias("total"));
                groups.show();
                long groupCount = 0;
                BigDecimal groupTotal = BigDecimal.ZERO;
                for (Row group : groups.collectAsList()) {
                    // count yields a bigint column, which reads back as Long.
                    groupCount += group.<Long> getAs("count");
                    groupTotal = groupTotal.add(group.getAs("total"));
                }
                assertEquals(256, groupCount);
                // compareTo ignores scale, e.g. 2.50 and 2.5 compare equal, where equals would
                // not.
                assertEquals(0, saved.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add).compareTo(groupTotal));
                // Only prints per-flag totals from the executors; nothing is asserted here.
                ds.javaRDD().groupBy(it -> it.<Boolean> getAs("crypto")).foreach(new GroupByFunction());

                // Keys usernames by account id and inner-joins them with the read rows grouped by
                // account_id. 128 results means every saved account was matched by rows from the
                // source.
                List<Tuple2<String, Tuple2<Tuple2<String, String>, Iterable<Row>>>> joined =
                        usernames.keyBy(it -> it._1()).join(ds.toJavaRDD().groupBy(it -> it.<String> getAs("account_id"))).collect();
                assertEquals(128, joined.size());

                for (Tuple2<String, Tuple2<Tuple2<String, String>, Iterable<Row>>> it : joined) {
                    val account = it._1;
                    val username = it._2._1._2;
                    val rows = it._2._2;
                    BigDecimal total = BigDecimal.ZERO;
                    int count = 0;

                    for (Row row : rows) {
                        count++;
                        total = total.add(row.getAs("amount"));
                    }

                    System.out.println(username + " total: " + total + " count: " + count);
                    // Each account has exactly one USD row and one EUR row, so its group holds two
                    // rows, and their sum must equal the saved value.
                    assertEquals(2, count);
                    assertEquals(0, saved.get(account).compareTo(total), username);
                }

                // row_number restarts for each currency and is ordered by amount. Its maximum
                // within a currency therefore equals that currency's row count, 128, when each
                // account contributed one row.
                val numbered = ds.withColumn("row_num", functions.row_number().over(Window.partitionBy("currency").orderBy("amount")));
                numbered.show(1024);
                val rows = numbered.collectAsList();
                assertEquals(256, rows.size());
                for (String currency : List.of("USD", "EUR")) {
                    assertEquals(128, rows.stream().filter(it -> currency.equals(it.getAs("currency"))).count());
                    assertEquals(128, rows.stream().filter(it -> currency.equals(it.getAs("currency"))).mapToInt(it -> it.<Integer> getAs("row_num")).max().getAsInt());
                }
            }
        }
    }

    /**
     * A static nested class with a serialVersionUID, because Spark serializes the function to ship
     * it to executors.
     */
    public static class GroupByFunction implements VoidFunction<Tuple2<Boolean, Iterable<Row>>> {

        private static final long serialVersionUID = 1L;

        @Override
        public void call(Tuple2<Boolean, Iterable<Row>> t) throws Exception {
            BigDecimal total = BigDecimal.ZERO;
            int count = 0;
            for (Row row : t._2) {
                count++;
                total = total.add(row.getAs("amount"));
            }

            System.out.println("crypto: " + t._1 + " total: " + total + " count: " + count);
        }
    }
}
