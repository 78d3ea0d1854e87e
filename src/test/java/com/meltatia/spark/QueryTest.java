/*
 * Builds an in-memory H2 database once for all tests, migrates CORE with Flyway, opens a Hikari
 * pool and an Ebean Database on it, and seeds two accounts with three balances. The tests read
 * those rows back through query beans and a raw SQL iterator, also checking the pool's count of
 * active connections.
 */
package com.meltatia.spark;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.meltatia.cfg.ApplicationConfig;
import com.meltatia.cfg.ApplicationProperties;
import com.meltatia.common.PlatformUtil;
import com.meltatia.ebean.EbeanDatabaseConfig;
import com.meltatia.jdbc.DatasourceCreator;
import com.meltatia.jdbc.JdbcPoolServiceConfig;
import com.meltatia.plugins.FlywayBootstrapInitializer;
import com.meltatia.spark.query.QAccount;
import com.meltatia.spark.query.QAccountBalance;
import com.meltatia.ups.H2ServiceInfo;
import com.zaxxer.hikari.HikariDataSource;

import io.ebean.Database;
import io.ebean.DatabaseFactory;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import lombok.val;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.DefaultBootstrapContext;

/**
 * Typed queries through the query beans and raw SQL iteration, on a database built as the
 * connector builds it, with CORE migrated by the project's migration.
 */
public class QueryTest {
    private static HikariDataSource ds;
    private static Database db;

    @BeforeAll
    public static void seed() {
        val props = new ApplicationProperties(ApplicationConfig.mock().factory());
        // A random database name keeps each run's data apart; DB_CLOSE_DELAY=-1 keeps the
        // in-memory database alive between connections until the JVM ends.
        val h2 = new H2ServiceInfo("h2-owner", "jdbc:h2:mem:" + PlatformUtil.randomUUID() + ";DB_CLOSE_DELAY=-1");
        // Migration runs before the pool opens, so CORE's tables exist when Ebean starts; the
        // initializer does not read its registry argument.
        new FlywayBootstrapInitializer(props, h2, "CORE").initialize(new DefaultBootstrapContext());
        ds = new DatasourceCreator().create(h2, new JdbcPoolServiceConfig(props, false));
        val cfg = new EbeanDatabaseConfig(ds, props);
        // Each mapped class is added explicitly; a class left out here is unknown to this
        // Database.
        cfg.addClass(Account.class);
        cfg.addClass(AccountBalance.class);
        cfg.addClass(AccountBalanceId.class);
        db = DatabaseFactory.create(cfg);

        val alice = account("alice");
        val bob = account("bob");
        // Accounts come before the balances that refer to them; the seed is alice USD 1.5, alice
        // EUR 2.25 and bob USD 3.75.
        db.saveAll(alice, bob, balance(alice, "USD", "1.5"), balance(alice, "EUR", "2.25"), balance(bob, "USD", "3.75"));
    }

    @AfterAll
    public static void close() {
        db.shutdown();
        ds.close();
    }

    @Test
    public void typedQueries() {
        // Of the three seeded balances only alice/USD/1.5 and bob/USD/3.75 match USD; the next
        // query filters through the account relation instead.
        assertEquals(Set.of("alice/USD/1.5", "bob/USD/3.75"), keys(new QAccountBalance(db).pk.currency.eq("USD").findList()));
        assertEquals(Set.of("alice/USD/1.5", "alice/EUR/2.25"), keys(new QAccountBalance(db).account.username.eq("alice").findList()));
        assertEquals("bob", new QAccount(db).username.eq("bob").findOne().getUsername());
    }

    @Test
    public void rawSqlIteration() throws Exception {
        val sql = "select a.username from CORE.account_balances b join CORE.account a on a.id = b.account_id where b.currency = ? order by a.username";
        List<String> rows = new ArrayList<>();
        // try-with-resources closes the iterator, which the final assertion shows frees its
        // connection.
        try (val it = new UsernamesOfCurrency(ds, "USD", sql)) {
            while (it.hasNext()) {
                rows.add(it.next());
            }
            // While iterating, the iterator holds exactly one pooled connection.
            assertEquals(1, ds.getHikariPoolMXBean().getActiveConnections());
        }
        // Row numbers start at 1 and follow the query's order by username.
        assertEquals(List.of("1:alice", "2:bob"), rows);
        assertEquals(0, ds.getHikariPoolMXBean().getActiveConnections());

        // A bad column fails already in the constructor, with the SQLException as cause, and the
        // pool is left with no active connection.
        val err = assertThrows(RuntimeException.class, () -> new UsernamesOfCurrency(ds, "USD", "select nope from CORE.account where username = ?"));
        assertInstanceOf(SQLException.class, err.getCause());
        assertEquals(0, ds.getHikariPoolMXBean().getActiveConnections());
    }

    private static Account account(String username) {
        val account = new Account();
        account.setId(PlatformUtil.randomUUID());
        account.setUsername(username);
        return account;
    }

    private static AccountBalance balance(Account account, String currency, String amount) {
        val balance = new AccountBalance(account, currency);
        balance.setAmount(new BigDecimal(amount));
        return balance;
    }

    /**
     * stripTrailingZeros makes the text independent of the column's scale, so 1.50 read back
     * becomes 1.5 and matches the seeded value.
     */
    private static Set<String> keys(List<AccountBalance> balances) {
        return balances.stream()
                .map(it -> it.getAccount().getUsername() + "/" + it.getPk().getCurrency() + "/" + it.getAmount().stripTrailingZeros())
                .collect(Collectors.toSet());
    }

    /**
     * "row number:username" of each row of the query, whose one parameter is the currency.
     */
    private static class UsernamesOfCurrency extends AbstractRawSQLIterator<String> {

        UsernamesOfCurrency(DataSource ds, String currency, String query) {
            // The currency travels in the options map, from which bindParameters reads it.
            super(ds, Map.of("currency", currency), query);
        }

        @Override
        protected void bindParameters(PreparedStatement statement) throws SQLException {
            // Fills the first placeholder, the only one the test queries have.
            statement.setString(1, options.get("currency"));
        }

        @Override
        public String map(ResultSet resultSet, int rowNumber) throws SQLException {
            return rowNumber + ":" + resultSet.getString("username");
        }
    }
}
