/*
 * Provides the shared JDBC close helpers and the one-time schema setup used by each concrete
 * database manager. Subclasses supply getConnection and getCurrentSchema. initializeDB uses them
 * to read a SQL script from the classpath, split it on semicolons, and run each statement. It runs
 * the script only when the configured schema is not yet reported by the database metadata. CREATE
 * TABLE statements are also skipped when a table of that name already exists.
 */
package com.ibm.optx.server.web.service.persist.impl;

import com.ibm.optx.server.web.core.utils.WebLogger;
import com.ibm.optx.server.web.service.persist.DatabaseManager;
import com.ibm.optx.server.web.service.utils.WebStringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;

public abstract class CommonDatabaseManagerI implements DatabaseManager {

    /**
     * The trailing space is part of the match, and its length (13 characters) is where
     * getTableNameFromSQL starts cutting.
     */
    private static final String STMT_CREATE_TABLE = "CREATE TABLE ";

    @Override
    public void close(Statement stmt) throws SQLException {
        // Closes the statement's connection too, because close(Statement, true) is used.
        close(stmt, true);
    }
    
    @Override
    public void close(ResultSet rs) throws SQLException {
        // Closes only the result set; its statement and connection stay open.
        close(rs, false);
    }

    @Override
    public void close(Connection connection) throws SQLException {
        if (connection == null)
            return;

        connection.close();
    }

    @Override
    public void close(Statement stmt, boolean closeConnection) throws SQLException {
        if (stmt == null)
            return;

        // The connection is fetched before closing, because JDBC objects reject most calls once
        // they are closed.
        Connection con = stmt.getConnection();
        stmt.close();
        if (closeConnection) {
            con.close();
        }
    }

    @Override
    public void close(ResultSet rs, boolean closeStatement) throws SQLException {
        if (rs == null)
            return;

        // Both owners are captured first, so they can still be reached after rs.close() when
        // closeStatement is true.
        Statement stmt = rs.getStatement();
        Connection con = stmt.getConnection();
        rs.close();
        if (closeStatement) {
            stmt.close();
            con.close();
        }
    }

    protected void initializeDB() {
        Connection con = null;
        try {
            con = getConnection();
            // load sql string from resource file
            String sqls = readSQLStringFromFile();
            StringTokenizer st = new StringTokenizer(sqls, ";");
            // The whole script is skipped once the schema exists, so tables added to the script
            // later are not created on an existing schema.
            if (!isSchemaExisting(con, getCurrentSchema())) {
                WebLogger.debug("Create tables for database");
                Statement stmt = con.createStatement();
                while (st.hasMoreElements()) {
                    String sql = st.nextToken();
                    // Blank pieces, such as the text after the final semicolon, are skipped.
                    if (WebStringUtils.isEmpty(sql))
                        continue;
                    // Each statement fails on its own: a SQLException is logged and the loop moves
                    // on to the next piece.
                    try {
                        WebLogger.debug("Execute SQL = " + sql);
                        // Tokens are not trimmed, so a statement preceded by spaces does not match
                        // here and runs without the existence check.
                        if (sql.toUpperCase().startsWith(STMT_CREATE_TABLE)) {
                            String tableName = getTableNameFromSQL(sql);
                            // check if table already exists
                            if (!isTableExisting(con, tableName)) {
                                stmt.execute(sql);
                            } else {
                                WebLogger.info("Table " + tableName + " already exists");
                            }
                        } else {
                            stmt.execute(sql);
                        }
                    } catch (SQLException e) {
                        WebLogger.warn(e.getMessage() + " SQL = " + sql);
                    }
                }
                stmt.close();
            }
        } catch (SQLException e) {
            WebLogger.warn("initializeDB ERROR SQLException ", e);
        } catch (IOException e) {
            WebLogger.warn("initializeDB ERROR IOException ", e);
        } finally {
            // The connection is closed on every path, including when script loading or the schema
            // check fails.
            if (con != null) {
                try {
                    con.close();
                } catch (SQLException e) {
                    WebLogger.warn("close connection ERROR ", e);
                }
            }
        }
    }

    private String getTableNameFromSQL(String sql) {
        // For example, "CREATE TABLE USERS (ID INT)" becomes "USERS (ID INT)" here and then
        // "USERS". If there is no space after the name, indexOf returns -1 and substring throws.
        String str = sql.substring(STMT_CREATE_TABLE.length());
        return str.substring(0, str.indexOf(' '));
    }

    @SuppressWarnings("resource")
    private String readSQLStringFromFile() throws IOException {
        InputStream is = DerbyDatabaseManagerI.class.getResourceAsStream("/resources/db.sql");
        BufferedReader brd = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        // Lines are joined with no separator, so each statement must end with ';' and line breaks
        // carry no meaning.
        while ((line = brd.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }

    private boolean isSchemaExisting(Connection connection, String currentSchema) {
        boolean isExisting = false;
        try {
            ResultSet shcemas = connection.getMetaData().getSchemas();
            while (shcemas.next()) {
                // This compares the schema column with an exact, case-sensitive match against
                // every row returned.
                if (shcemas.getString(1).equals(currentSchema)) {
                    isExisting = true;
                }
            }
            shcemas.close();
        } catch (SQLException e) {
            WebLogger.warn("SQLException thrown when check schema ", e);
        }
        return isExisting;
    }

    private boolean isTableExisting(Connection connection, String tableName) {
        boolean isExisting = false;
        try {
            // Catalog and schema are null, so a table with this name in any schema counts. The
            // name acts as a JDBC pattern, so '_' and '%' match as wildcards.
            ResultSet tbls = connection.getMetaData().getTables(null, null, tableName, null);
            if (tbls.next()) {
                isExisting = true;
            }
            tbls.close();
        } catch (SQLException e) {
            WebLogger.warn("SQLException thrown when check table ", e);
        }
        return isExisting;
    }

}
