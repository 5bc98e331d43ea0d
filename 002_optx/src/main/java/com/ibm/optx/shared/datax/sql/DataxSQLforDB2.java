/*
 * Generates DB2-specific SQL pieces for the shared helper: column definitions for CREATE TABLE
 * text, the JDBC type code for each data type, the schema-switch prefix and the two fragments of a
 * schema drop. The methods are independent and keep no state beyond two constant strings.
 */
package com.ibm.optx.shared.datax.sql;

import com.ibm.optx.shared.datax.config.DataxDataType;
import com.ibm.optx.shared.datax.config.xsdgen.DataType;
import com.ibm.optx.shared.datax.util.DataxRuntimeException;
import com.ibm.optx.shared.utils.IndentedTextBuilder;

import java.sql.Types;

/**
 * This class is a SQL database helper class used to generate DB2 specific SQL
 */
public class DataxSQLforDB2 extends DataxSQLHelper {
    protected static final String SET_CURRENT_SCHEMA = "SET CURRENT SCHEMA = ";
    /**
     * Two fragments that sit on either side of a schema name: joined around S they read DROP
     * SCHEMA S RESTRICT. Any index other than 0 or 1 makes getDropSchema throw
     * ArrayIndexOutOfBoundsException.
     */
    protected static final String[] DROP_SCHEMA = {"DROP SCHEMA ", " RESTRICT"};
    
    @Override
    public void write(IndentedTextBuilder sb, String colName, DataType colType, Integer colSize) {
        sb.append(colName).append(" ");
        switch (colType) {
        case BOOLEAN:
            sb.append("CHAR(1)");
            break;
        case STRING:
            // A missing size falls back to 64, so a STRING column named title with a null size is
            // written as title VARCHAR(64).
            int length = colSize != null ? colSize : 64;
            sb.append("VARCHAR(").append(length).append(')');
            break;
        case AUTOINCRKEY:
            sb.append("INT PRIMARY KEY NOT NULL GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1, NO CACHE)");
            break;
        case LONG:
            sb.append("BIGINT");
            break;
        default:
            // Any other type is written by its enum constant name, so the SQL is only valid when
            // that name is itself a DB2 type, as DATE or TIMESTAMP are.
            sb.append(colType.name());
            break;
        }
    }
    
    @Override
    public int getSQLType(DataxDataType type) {
        if (type == DataxDataType.AUTOINCRKEY) return Types.INTEGER;
        // booleans are stored as CHAR(1)
        if (type == DataxDataType.BOOLEAN) return Types.CHAR;
        if (type == DataxDataType.INTEGER) return Types.INTEGER;
        if (type == DataxDataType.LONG) return Types.BIGINT;
        if (type == DataxDataType.FLOAT) return Types.FLOAT;
        if (type == DataxDataType.DOUBLE) return Types.DOUBLE;
        if (type == DataxDataType.CHAR) return Types.CHAR;
        if (type == DataxDataType.STRING) return Types.VARCHAR;
        if (type == DataxDataType.DATE) return Types.DATE;
        if (type == DataxDataType.TIME) return Types.TIME;
        if (type == DataxDataType.TIMESTAMP) return Types.TIMESTAMP;
        // Any type not listed above ends here with a DataxRuntimeException that carries the type
        // name.
        throw new DataxRuntimeException("Type " + type.getName() + " not supported");
    }
    
    @Override
    public String getSetCurrentSchema() {
        return SET_CURRENT_SCHEMA;
    }
    
    @Override
    public String getDropSchema(int idx) {
        return DROP_SCHEMA[idx];
    }
    
    @Override
    public boolean useSelectInsertedJob() {
        return true;
    }
    
}
