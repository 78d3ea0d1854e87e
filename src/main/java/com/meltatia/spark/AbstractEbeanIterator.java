/*
 * Adapts the iterator built by the subclass's iterator() into one that counts and times the rows
 * it yields. hasNext() pulls the next element into a buffer and next() only returns that buffer,
 * so callers must call hasNext() exactly once before each next(). When the source runs dry, the
 * row count and elapsed time are logged and the count resets.
 */
package com.meltatia.spark;

import io.ebean.Database;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.mutable.MutableInt;
import org.apache.commons.lang3.time.StopWatch;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractEbeanIterator<T> implements Iterator<T>, Closeable {
    private final Logger logger = LoggerFactory.getLogger(getClass());
    private final MutableInt totalRows = new MutableInt();
    private final StopWatch stopWatch;
    private final Iterator<T> iterator;
    private T toReturn;

    protected final Database ebean;
    protected final Map<String, String> options;

    public AbstractEbeanIterator(Database ebean, Map<String, String> options) {
        this.ebean = Objects.requireNonNull(ebean);
        this.options = Objects.requireNonNull(options);

        stopWatch = StopWatch.createStarted();
        // ebean and options are assigned before this call, so subclass iterator() implementations
        // can use them, but subclass fields are still unset here.
        iterator = iterator();
    }

    @Override
    public boolean hasNext() {
        if (iterator.hasNext()) {
            toReturn = iterator.next();
            totalRows.increment();
            return true;
        } else {
            // StopWatch.stop() throws on a watch that is not running, which would happen on a
            // second hasNext() after the end.
            if (stopWatch.isStarted()) {
                stopWatch.stop();
            }
            logger.info("totally fetched {} rows in {}", totalRows.getValue(), stopWatch);
            totalRows.setValue(0);
            return false;
        }
    }

    @Override
    public T next() {
        return toReturn;
    }

    @Override
    public void close() throws IOException {
        if (iterator instanceof Closeable) {
            ((Closeable) iterator).close();
        }
    }

    protected abstract Iterator<T> iterator();
}
