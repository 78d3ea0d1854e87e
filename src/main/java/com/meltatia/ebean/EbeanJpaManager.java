/*
 * Passes transaction start and bean saves straight to the wrapped Ebean Database and keeps no
 * state of its own.
 */
package com.meltatia.ebean;

import io.ebean.Database;
import io.ebean.Transaction;

/**
 * JpaManager on an Ebean Database.
 */
public class EbeanJpaManager implements JpaManager {
    private final Database database;

    public EbeanJpaManager(Database database) {
        this.database = database;
    }

    public Transaction beginTransaction() {
        return database.beginTransaction();
    }

    /**
     * The bean is written inside the caller's transaction, which the caller commits or ends.
     */
    public void save(Object bean, Transaction tx) {
        database.save(bean, tx);
    }
}
