/*
 * Streams rows of one raw SQL query as mapped objects. The constructor opens a connection, lets
 * the subclass bind parameters, and executes the query. Each hasNext() advances the ResultSet and
 * maps the row through the subclass's RowMapper.map into a buffer that next() returns, so
 * hasNext() must precede every next(). When the rows run out, the count and elapsed time are
 * logged.
 */
package com.meltatia.spark;

import io.ebean.RowMapper;

import java.io.Closeable;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import javax.sql.DataSource;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.commons.lang3.mutable.MutableInt;
import org.apache.commons.lang3.time.StopWatch;
import org.flywaydb.core.internal.jdbc.JdbcUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractRawSQLIterator<T> implements Iterator<T>, RowMapper<T>, Closeable {
    private final Logger logger = LoggerFactory.getLogger(getClass());
    private final MutableInt totalRows = new MutableInt();
    private final StopWatch stopWatch;

    private Connection connection;
    private PreparedStatement stmt;
    private ResultSet resultSet;
    private T toReturn;

    protected final Map<String, String> options;

    public AbstractRawSQLIterator(DataSource ds, Map<String, String> options, String query) {
        this.options = Objects.requireNonNull(options);

        // Started before connecting, so the logged time covers connection setup and query
        // execution as well as fetching.
        stopWatch = StopWatch.createStarted();
        try {
            connection = ds.getConnection();
            stmt = connection.prepareStatement(query);
            // Runs inside the superclass constructor, so only options and the statement are usable
            // here; subclass fields are still unset.
            bindParameters(stmt);
            resultSet = stmt.executeQuery();
        } catch (SQLException err) {
            // The statement and connection opened so far are released, then SQLException is rethrown
            // unchecked, so construction fails rather than leaving a null resultSet.
            JdbcUtils.closeStatement(stmt);
            JdbcUtils.closeConnection(connection);
            ExceptionUtils.wrapAndThrow(err);
        }
    }

    @Override
    public boolean hasNext() {
        try {
            if (resultSet.next()) {
                // Row numbers start at 1: the counter is 0 before the first row, so
                // incrementAndGet gives 1.
                int rowNumber = totalRows.incrementAndGet();
                toReturn = map(resultSet, rowNumber);
                return true;
            }
        } catch (SQLException err) {
            // A SQL failure while advancing or mapping is rethrown unchecked, so the end-of-rows
            // logging below is skipped.
            ExceptionUtils.wrapAndThrow(err);
        }
        if (stopWatch.isStarted()) {
            stopWatch.stop();
        }
        logger.info("totally fetched {} rows in {}", totalRows.getValue(), stopWatch);
        // The count resets, so a hasNext() call after exhaustion logs 0 rows.
        totalRows.setValue(0);
        return false;
    }

    @Override
    public T next() {
        return toReturn;
    }

    @Override
    public void close() throws IOException {
        // JDBC resources are not closed by exhaustion; the caller must call close(), which
        // releases the connection, statement and result set in that order.
        JdbcUtils.closeConnection(connection);
        JdbcUtils.closeStatement(stmt);
        JdbcUtils.closeResultSet(resultSet);
    }

    protected abstract void bindParameters(PreparedStatement statement) throws SQLException;
}
