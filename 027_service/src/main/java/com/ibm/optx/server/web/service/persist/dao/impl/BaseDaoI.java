/*
 * Provides generic CRUD over a JDBC table for subclasses that supply the table name, the id column
 * and the conversions between a row and an object or a column map. A single DatabaseManager,
 * created from the runtime database configuration when the class is first initialized, hands out
 * connections and the current schema name shared by all subclasses. Each operation prepares a
 * statement on a connection from getConnection, runs it, and in a finally block closes the result
 * set and then the statement together with its connection. SQLExceptions are printed; reads return
 * what was gathered so far and writes return null or nothing.
 */
package com.ibm.optx.server.web.service.persist.dao.impl;

import com.ibm.optx.server.web.core.utils.WebLogger;
import com.ibm.optx.server.web.service.persist.DatabaseManager;
import com.ibm.optx.server.web.service.persist.DatabaseManagerFactory;
import com.ibm.optx.server.web.service.persist.dao.BaseDao;
import com.ibm.optx.server.web.service.utils.RuntimeEnv;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Common Data Access Object implementation.
 *
 */
public abstract class BaseDaoI<T, ID extends Serializable> implements BaseDao<T, ID> {

    protected static DatabaseManager dbManager = null;

    /**
     * Final but assigned in the static block, so subclasses' static SQL strings that concatenate
     * it see the resolved schema, since a superclass is initialized before its subclass.
     */
    protected static final String CURRENT_SCHEMA;
    static {
        try {
            dbManager =
                    DatabaseManagerFactory.INSTANCE.createDatabaseManager(RuntimeEnv.getInstance().getDBConfigProp());
            CURRENT_SCHEMA = dbManager.getCurrentSchema();
            WebLogger.info("Using " + dbManager.getManagerName() + " as database");
        }
        catch (Exception e) {
            e.printStackTrace();
            // Rethrowing makes class initialization fail, so no DAO subclass can be used without a
            // database manager.
            throw new RuntimeException(e);
        }
    }

    protected abstract String getIDColumnName();

    protected abstract String getTableName();

    protected abstract T toObject(ResultSet entry) throws SQLException;

    protected abstract Map<String, Object> toColumnMap(T entry);


    @Override
    public Connection getConnection() throws SQLException {
        return dbManager.getConnection();
    }

    @Override
    public PreparedStatement getStatement(String sql, Object[] parmValues) throws SQLException {
        // Always asks for generated keys so executeSave can read the new id; parameters bind
        // positionally from index 1, and a null array binds none.
        PreparedStatement stmt = getConnection().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);

        if (parmValues != null) {
            for (int i = 0; i < parmValues.length; i++) {
                stmt.setObject(i + 1, parmValues[i]);
            }
        }

        return stmt;
    }

    /**
     * Closes only the result set; the statement and connection are left for close(Statement).
     */
    protected void close(ResultSet rs) {
        try {
            close(rs, false);
        }
        catch (SQLException ex) {
            // TODO log exception
            ex.printStackTrace();
        }
    }

    /**
     * Closes the statement and its connection; each finally block calls it after close(ResultSet)
     * because under JDBC closing a statement also closes its result set, which then can no longer
     * report its statement.
     */
    protected void close(Statement stmt) {
        try {
            close(stmt, true);
        }
        catch (SQLException ex) {
            // TODO log exception
            ex.printStackTrace();
        }
    }

    public void close(Statement stmt, boolean closeConnection) throws SQLException {
        if (stmt == null) {
            return;
        }

        // The connection is fetched before the statement closes, since a closed statement can no
        // longer report it.
        Connection con = stmt.getConnection();

        stmt.close();

        if (closeConnection) { // closing the connection if the statement is request to close the connection
            con.close();
        }

    }

    private void close(ResultSet rs, boolean closeStmtAndCon) throws SQLException {
        if (rs == null) {
            return;
        }

        Statement stmt = rs.getStatement();

        Connection con = stmt.getConnection();

        rs.close();

        if (closeStmtAndCon) { // closing the stmt and connection if the result set is request to close the stmts and
                                // connections
            stmt.close();
            con.close();
        }

    }

    @Override
    public T findById(ID id) {
        T entry = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            String sql = "SELECT * FROM " + getTableName() + " WHERE " + getIDColumnName() + " = ? ";
            st = getStatement(sql, new Object[] {id });
            rs = st.executeQuery();
            // Keeps the last matching row if the id column is not unique; returns null when
            // nothing matches.
            while (rs.next()) {
                entry = toObject(rs);
            }
        }
        catch (SQLException sqlEx) {
            sqlEx.printStackTrace();
            return entry;
        }
        finally {
            close(rs);
            close(st);
        }

        return entry;
    }

    @Override
    public void remove(ID id) {
        try {
            String sqlUpdate = "DELETE FROM " + getTableName() + " WHERE " + getIDColumnName() + " = ? ";
            executeUpdate(sqlUpdate, new Object[] {id });
        }
        catch (SQLException sqlEx) {
            sqlEx.printStackTrace();
        }
    }

    @Override
    public Collection<T> findAll() {
        Collection<T> entries = new ArrayList<T>();
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            String sql = "SELECT * FROM " + getTableName();
            st = getConnection().prepareStatement(sql);
            rs = st.executeQuery();
            while (rs.next()) {
                T entry = toObject(rs);
                entries.add(entry);
            }
        }
        catch (SQLException sqlEx) {
            sqlEx.printStackTrace();
            return entries;
        }
        finally {
            close(rs);
            close(st);
        }

        return entries;
    }

    @Override
    public ID save(T entry) {
        try {
            Map<String, Object> map = toColumnMap(entry);
            // The id column is dropped so the database assigns the key, and executeSave returns
            // that key cast to ID.
            map.remove(getIDColumnName());
            Object[] dataList = new Object[map.size()];
            String[] keys = new String[map.size()];
            Set<String> columnNames = map.keySet();
            columnNames.toArray(keys);
            StringBuilder builder = new StringBuilder();
            builder.append("INSERT INTO ").append(getTableName()).append("(");
            // Column names and values are filled in the same loop over the HashMap's key order, so
            // each placeholder lines up with its value; e.g. a map of ID, NAME and STATUS gives
            // INSERT INTO T(NAME,STATUS) VALUES (?,?) with the two names in whatever order the map
            // iterates.
            for (int i = 0; i < keys.length; i++) {
                builder.append(keys[i]);
                dataList[i] = map.get(keys[i]);
                if (i != keys.length - 1) {
                    builder.append(",");
                }
            }
            builder.append(") VALUES (");
            for (int i = 0; i < keys.length; i++) {
                builder.append("?");
                if (i != keys.length - 1) {
                    builder.append(",");
                }
            }
            builder.append(")");
            ID id = (ID) executeSave(builder.toString(), dataList);
            return id;
        }
        catch (SQLException sqlEx) {
            sqlEx.printStackTrace();
            return null;
        }
    }

    @Override
    public void update(T entry) {
        try {
            Map<String, Object> map = toColumnMap(entry);
            // The id is read before its key is removed, because removing from keySet also removes
            // the entry from the backing map.
            Object id = map.get(getIDColumnName());
            // Sized for all columns including the id, leaving the last slot for the WHERE value;
            // e.g. five columns give four SET pairs at indexes 0 to 3 and the id at index 4.
            Object[] dataList = new Object[map.size()];
            Set<String> columnNameSet = map.keySet();
            columnNameSet.remove(getIDColumnName());

            String[] keys = new String[columnNameSet.size()];
            columnNameSet.toArray(keys);
            StringBuilder builder = new StringBuilder();
            builder.append("UPDATE ").append(getTableName()).append(" SET ");
            int i = 0;
            for (i = 0; i < keys.length; i++) {
                builder.append(keys[i] + " = ?");
                dataList[i] = map.get(keys[i]);
                if (i != keys.length - 1) {
                    builder.append(",");
                }
            }
            dataList[i] = id;
            builder.append(" WHERE ").append(getIDColumnName()).append(" = ?");
            executeUpdate(builder.toString(), dataList);
        }
        catch (SQLException sqlEx) {
            sqlEx.printStackTrace();
        }
    }

    public Object executeSave(String sql, Object[] parmValues) throws SQLException {
        PreparedStatement st = null;
        ResultSet rs = null;
        Object key = null;
        try {
            st = getStatement(sql, parmValues);
            st.executeUpdate();

            rs = st.getGeneratedKeys();

            if (rs.next()) {
                // The first generated key is read as an int and boxed, so the key is an Integer,
                // matching the Integer id type of the subclasses shown.
                key = rs.getInt(1);
            }
            else {
                key = null;
            }
        }
        catch (SQLException sqlEx) {
            sqlEx.printStackTrace();
            // Rethrown so the calling save, update or remove handles the failure after the finally
            // block has closed the statement and connection.
            throw sqlEx;
        }
        finally {
            close(rs);
            close(st);
        }

        return key;
    }

    public void executeUpdate(String sql, Object[] parmValues) throws SQLException {
        PreparedStatement st = null;
        try {
            st = getStatement(sql, parmValues);
            st.executeUpdate();
        }
        catch (SQLException sqlEx) {
            sqlEx.printStackTrace();
            throw sqlEx;
        }
        finally {
            close(st);
        }
    }
}
