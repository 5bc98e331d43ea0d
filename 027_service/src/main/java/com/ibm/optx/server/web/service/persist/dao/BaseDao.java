package com.ibm.optx.server.web.service.persist.dao;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Common operations of the data access objects on one table keyed by ID.
 */
public interface BaseDao<T, ID extends Serializable> {

    Connection getConnection() throws SQLException;

    /**
     * UserDaoI passes one value for the single "?" of its query.
     */
    PreparedStatement getStatement(String sql, Object[] parmValues) throws SQLException;

    T findById(ID id);

    void remove(ID id);

    Collection<T> findAll();

    /**
     * Inserts the entry; the database generates the id, which is returned (null on failure).
     */
    ID save(T entry);

    void update(T entry);
}
