/*
 * Maps each configuration DataType to a stateless converter that turns configuration text or loose
 * Java objects into one fixed Java class, and moves that class in and out of JDBC statements and
 * result sets. Every nested type follows one pattern: parse reads a string, and convert accepts
 * null, the target class, a few compatible classes or a string, which it hands to parse.
 * setSQLValue runs convert before casting, so the cast matches what the DataxSQLHelper setter
 * takes. Database reads and writes go through the helper rather than JDBC directly. One shared
 * instance per type sits in the static constants, and getType resolves an enum constant or its
 * exact name to that instance.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.config.xsdgen.DataType;
import com.ibm.optx.shared.datax.sql.DataxSQLHelper;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public abstract class DataxDataType {
    
    /** Types */
    public static class DataxBoolean extends DataxDataType {
        public DataType getName() {
            return DataType.BOOLEAN;
        }

        public Class getJavaType() {
            return Boolean.class;
        }

        /**
         * Numeric text is tried first: "0" gives false, "1" gives true, and any other integer such
         * as "2" throws. That DataxException is not a NumberFormatException, so the catch below
         * does not swallow it. Non-numeric text goes to Boolean.parseBoolean, which gives true
         * only for "true" in any letter case, so "yes" or "" yields false rather than an error.
         */
        public Boolean parse(String s) throws DataxException {
            if (s == null) return null;
            try {
                // numeric values other than 0 or 1 are an error
                int i = Integer.parseInt(s);
                switch (i) {
                case 0 : return Boolean.FALSE;
                case 1 : return Boolean.TRUE;
                default :
                    throw DataxMessage.CreateDataxException(
                            "com.ibm.optx.shared.datax.exception.config.internal", 
                            "Bad boolean value " + s);
                }                
            } catch (NumberFormatException e) {
                // if we can't parse it just try to parse as a normal boolean
                return Boolean.parseBoolean(s);
            }
        }
        
        /**
         * Any nonzero Integer is true here, so Integer 2 gives true while the string "2" throws in
         * parse. Other Number classes such as Long are rejected.
         */
        public Boolean convert(Object o) throws DataxException {
            if (o == null) return null;
            if (o instanceof Boolean) return (Boolean)o;
            if (o instanceof Integer) return ((Integer)o) != 0;
            if (o instanceof String) return parse((String)o);
            throw DataxMessage.CreateDataxException(
                    "com.ibm.optx.shared.datax.exception.config.internal", 
                    "Cannot convert " + o.getClass().getName() + " to boolean");
        }

        /**
         * Reading is left to the helper, which decides what a SQL NULL comes back as.
         */
        public Object getSQLValue(ResultSet rs, int col, DataxSQLHelper helper) throws DataxException {
            return helper.getBoolean(rs, col);
        }

        public void setSQLValue(PreparedStatement stmt, int col, Object value, DataxSQLHelper helper) throws DataxException {
            // Non-null values of another class are converted first, so the cast below cannot fail.
            // A null passes straight to the helper, and convert errors propagate as
            // DataxException.
            if (value != null && !(value instanceof Boolean)) value = convert(value);
            helper.setBoolean(stmt, col, (Boolean)value);
        }
    }
    
    public static class DataxInteger extends DataxDataType {
        public DataType getName() {
            return DataType.INTEGER;
        }

        public Class getJavaType() {
            return Integer.class;
        }

        /**
         * Integer.parseInt takes an optional sign and decimal digits only, so " 5", "5.0" or a
         * value above 2147483647 throws.
         */
        public Integer parse(String s) throws DataxException {
            if (s == null) return null;
            try {
                return Integer.parseInt(s);
            } catch (NumberFormatException e) {
                throw DataxMessage.CreateDataxException(
                        "com.ibm.optx.shared.datax.exception.config.internal", 
                        "Bad integer value " + s);
            }
        }
        
        public Integer convert(Object o) throws DataxException {
            if (o == null) return null;
            // Any Number is narrowed with intValue and no range check: Double 2.9 becomes 2 and
            // Long 4294967297 becomes 1.
            if (o instanceof Number) return ((Number)o).intValue();
            if (o instanceof String) return parse((String)o);
            throw DataxMessage.CreateDataxException(
                    "com.ibm.optx.shared.datax.exception.config.internal", 
                    "Cannot convert " + o.getClass().getName() + " to integer");
        }
        
        public Object getSQLValue(ResultSet rs, int col, DataxSQLHelper helper) throws DataxException {
            return helper.getInteger(rs, col);
        }
        
        public void setSQLValue(PreparedStatement stmt, int col, Object value, DataxSQLHelper helper) throws DataxException {
            // Same pattern as the boolean setter: only non-null values that are not already
            // Integer go through convert.
            if (value != null && !(value instanceof Integer)) value = convert(value);
            helper.setInteger(stmt, col, (Integer)value);
        }

    }
    
    public static class DataxLong extends DataxDataType {
        public DataType getName() {
            return DataType.LONG;
        }

        public Class getJavaType() {
            return Long.class;
        }

        public Long parse(String s) throws DataxException {
            if (s == null) return null;
            try {
                // Long.parseLong accepts up to about plus or minus 9.2e18; decimals and
                // surrounding spaces throw.
                return Long.parseLong(s);
            } catch (NumberFormatException e) {
                throw DataxMessage.CreateDataxException(
                        "com.ibm.optx.shared.datax.exception.config.internal", 
                        "Bad integer value " + s);
            }
        }
        
        public Long convert(Object o) throws DataxException {
            if (o == null) return null;
            // longValue truncates, so Double 7.9 becomes 7.
            if (o instanceof Number) return ((Number)o).longValue();
            if (o instanceof String) return parse((String)o);
            throw DataxMessage.CreateDataxException(
                    "com.ibm.optx.shared.datax.exception.config.internal", 
                    "Cannot convert " + o.getClass().getName() + " to long");
        }

        public Object getSQLValue(ResultSet rs, int col, DataxSQLHelper helper) throws DataxException {
            return helper.getLong(rs, col);
        }
        
        public void setSQLValue(PreparedStatement stmt, int col, Object value, DataxSQLHelper helper) throws DataxException {
            if (value != null && !(value instanceof Long)) value = convert(value);
            helper.setLong(stmt, col, (Long)value);
        }

    }

    public static class DataxDouble extends DataxDataType {
        public DataType getName() {
            return DataType.DOUBLE;
        }

        public Class getJavaType() {
            return Double.class;
        }
        
        public Double parse(String s) throws DataxException {
            if (s == null) return null;
            try {
                // Double.parseDouble trims surrounding whitespace and also accepts forms such as
                // "1e3", "NaN" and "Infinity".
                return Double.parseDouble(s);
            } catch (NumberFormatException e) {
                throw DataxMessage.CreateDataxException(
                        "com.ibm.optx.shared.datax.exception.config.internal", 
                        "Bad double value " + s);
            }
        }

        public Double convert(Object o) throws DataxException {
            if (o == null) return null;
            // Long values beyond 2^53 lose precision in doubleValue; for example 9007199254740993
            // becomes 9007199254740992.
            if (o instanceof Number) return ((Number)o).doubleValue();
            if (o instanceof String) return parse((String)o);
            throw DataxMessage.CreateDataxException(
                    "com.ibm.optx.shared.datax.exception.config.internal", 
                    "Cannot convert " + o.getClass().getName() + " to double");
        }

        public Object getSQLValue(ResultSet rs, int col, DataxSQLHelper helper) throws DataxException {
            return helper.getDouble(rs, col);
        }
        
        public void setSQLValue(PreparedStatement stmt, int col, Object value, DataxSQLHelper helper) throws DataxException {
            if (value != null && !(value instanceof Double)) value = convert(value);
            helper.setDouble(stmt, col, (Double)value);
        }

    }

    public static class DataxFloat extends DataxDataType {
        public DataType getName() {
            return DataType.FLOAT;
        }

        public Class getJavaType() {
            return Float.class;
        }

        public Float parse(String s) throws DataxException {
            if (s == null) return null;
            try {
                // Float.parseFloat rounds to float precision, so "0.1" is held as the nearest
                // float, not the nearest double.
                return Float.parseFloat(s);
            } catch (NumberFormatException e) {
                throw DataxMessage.CreateDataxException(
                        "com.ibm.optx.shared.datax.exception.config.internal", 
                        "Bad float value " + s);
            }
        }
        
        public Float convert(Object o) throws DataxException {
            if (o == null) return null;
            // floatValue narrows without a check, so Double 1e40 becomes Float infinity.
            if (o instanceof Number) return ((Number)o).floatValue();
            if (o instanceof String) return parse((String)o);
            throw DataxMessage.CreateDataxException(
                    "com.ibm.optx.shared.datax.exception.config.internal", 
                    "Cannot convert " + o.getClass().getName() + " to float");
        }

        public Object getSQLValue(ResultSet rs, int col, DataxSQLHelper helper) throws DataxException {
            return helper.getFloat(rs, col);
        }
        
        public void setSQLValue(PreparedStatement stmt, int col, Object value, DataxSQLHelper helper) throws DataxException {
            if (value != null && !(value instanceof Float)) value = convert(value);
            helper.setFloat(stmt, col, (Float)value);
        }

    }

    public static class DataxChar extends DataxDataType {
        public DataType getName() {
            return DataType.CHAR;
        }

        public Class getJavaType() {
            return Character.class;
        }

        public Character parse(String s) throws DataxException {
            if (s == null) return null;
            // Exactly one char is required, so "" and "ab" both throw. A character written as a
            // surrogate pair has length 2 and is rejected too.
            if (s.length() == 1) return s.charAt(0);
            throw DataxMessage.CreateDataxException(
                    "com.ibm.optx.shared.datax.exception.config.internal", 
                    "Bad char value " + s);
        }
        
        public Character convert(Object o) throws DataxException {
            if (o == null) return null;
            // Numbers are not accepted, so Integer 65 throws rather than becoming 'A'.
            if (o instanceof Character) return (Character)o;
            if (o instanceof String) return parse((String)o);
            throw DataxMessage.CreateDataxException(
                    "com.ibm.optx.shared.datax.exception.config.internal", 
                    "Cannot convert " + o.getClass().getName() + " to character");
        }

        public Object getSQLValue(ResultSet rs, int col, DataxSQLHelper helper) throws DataxException {
            return helper.getCharacter(rs, col);
        }
        
        public void setSQLValue(PreparedStatement stmt, int col, Object value, DataxSQLHelper helper) throws DataxException {
            if (value != null && !(value instanceof Character)) value = convert(value);
            helper.setCharacter(stmt, col, (Character)value);
        }

    }

    public static class DataxString extends DataxDataType {
        public DataType getName() {
            return DataType.STRING;
        }

        public Class getJavaType() {
            return String.class;
        }

        public String parse(String s) throws DataxException {
            // Returns the text unchanged, null included, with no trimming.
            return s;
        }

        public String convert(Object o) throws DataxException {
            if (o == null) return null;
            // Only real Strings pass. An Integer is not turned into text through toString; it
            // throws.
            if (o instanceof String) return (String)o;
            throw DataxMessage.CreateDataxException(
                    "com.ibm.optx.shared.datax.exception.config.internal", 
                    "Cannot convert " + o.getClass().getName() + " to string");
        }

        public Object getSQLValue(ResultSet rs, int col, DataxSQLHelper helper) throws DataxException {
            return helper.getString(rs, col);
        }
        
        public void setSQLValue(PreparedStatement stmt, int col, Object value, DataxSQLHelper helper) throws DataxException {
            if (value != null && !(value instanceof String)) value = convert(value);
            helper.setString(stmt, col, (String)value);
        }

    }

    public static class DataxDate extends DataxDataType {
        public DataType getName() {
            return DataType.DATE;
        }

        public Class getJavaType() {
            return Date.class;
        }
        
        /**
         * Formats with the default locale, so the text matches what parse below reads back on the
         * same host; a null value gives null.
         */
        public String toString(Object value) throws DataxException {
            if (value == null) return null;
            if (value instanceof Date) {
                // Any java.util.Date subclass is accepted, including the java.sql.Date values that
                // convert produces.
                return DateFormat.getInstance().format((Date)value);
            }
            throw DataxMessage.CreateDataxException(
                    "com.ibm.optx.shared.datax.exception.config.internal", 
                "Expecting date value, got " + value.getClass().getName());
            
        }
        
        /**
         * A new formatter is fetched on each call, so no formatter is shared across threads. The
         * full millisecond value, including any time of day in the text, is copied into the
         * java.sql.Date.
         */
        public java.sql.Date parse(String s) throws DataxException {
            try {
                // relies on the default locale
                DateFormat f = DateFormat.getInstance();
                // DateFormat.parse(String) reads from the start and may stop before the end, so
                // trailing text after a valid date is ignored.
                Date d = f.parse(s);
                return new java.sql.Date(d.getTime());
            } catch (ParseException e) {
                throw DataxMessage.CreateDataxException(
                        "com.ibm.optx.shared.datax.exception.config.internal", 
                        "Bad date value " + s);
            }
        }

        public java.sql.Date convert(Object o) throws DataxException {
            if (o == null) return null;
            // A value already of the target class is returned as is, not copied.
            if (o instanceof java.sql.Date) return (java.sql.Date)o;
            // Other java.util.Date values such as Timestamp are copied by millisecond, so any
            // sub-millisecond part of a Timestamp is dropped.
            if (o instanceof Date) return new java.sql.Date(((Date)o).getTime());
            if (o instanceof String) return parse((String)o);
            throw DataxMessage.CreateDataxException(
                    "com.ibm.optx.shared.datax.exception.config.internal", 
                    "Cannot convert " + o.getClass().getName() + " to date");
        }

        public Object getSQLValue(ResultSet rs, int col, DataxSQLHelper helper) throws DataxException {
            return helper.getDate(rs, col);
        }
        
        public void setSQLValue(PreparedStatement stmt, int col, Object value, DataxSQLHelper helper) throws DataxException {
            if (value != null && !(value instanceof java.sql.Date)) value = convert(value);
            helper.setDate(stmt, col, (java.sql.Date) value);
        }
        
    }

    public static class DataxTime extends DataxDataType {

        public DataType getName() {
            return DataType.TIME;
        }

        public Class getJavaType() {
            return java.sql.Time.class;
        }

        public java.sql.Time parse(String s) throws DataxException {
            try {
                // Time.valueOf needs the JDBC escape form hh:mm:ss, such as "13:05:00". "1:05 PM"
                // throws IllegalArgumentException, which is rethrown as DataxException.
                return java.sql.Time.valueOf(s);
            } catch (IllegalArgumentException e) {
                throw DataxMessage.CreateDataxException(
                        "com.ibm.optx.shared.datax.exception.config.internal", 
                        "Bad time value " + s);
            }
        }

        public java.sql.Time convert(Object o) throws DataxException {
            if (o == null) return null;
            if (o instanceof java.sql.Time) return (java.sql.Time)o;
            // The whole millisecond value is kept, so the date part of a java.util.Date stays
            // inside the Time object.
            if (o instanceof Date) return new java.sql.Time(((Date)o).getTime());
            if (o instanceof String) return parse((String)o);
            throw DataxMessage.CreateDataxException(
                    "com.ibm.optx.shared.datax.exception.config.internal", 
                    "Cannot convert " + o.getClass().getName() + " to time");
        }

        public Object getSQLValue(ResultSet rs, int col, DataxSQLHelper helper) throws DataxException {
            return helper.getTime(rs, col);
        }
        
        public void setSQLValue(PreparedStatement stmt, int col, Object value, DataxSQLHelper helper) throws DataxException {
            if (value != null && !(value instanceof java.sql.Time)) value = convert(value);
            helper.setTime(stmt, col, (java.sql.Time) value);
        }

    }

    public static class DataxTimestamp extends DataxDataType {
        public DataType getName() {
            return DataType.TIMESTAMP;
        }

        public Class getJavaType() {
            return java.sql.Timestamp.class;
        }

        public java.sql.Timestamp parse(String s) throws DataxException {
            try {
                // Timestamp.valueOf needs yyyy-[m]m-[d]d hh:mm:ss with optional fractional
                // seconds, so a date with no time part throws.
                return java.sql.Timestamp.valueOf(s);
            } catch (IllegalArgumentException e) {
                throw DataxMessage.CreateDataxException(
                        "com.ibm.optx.shared.datax.exception.config.internal", 
                        "Bad timestamp value " + s);
            }
        }
        
        public java.sql.Timestamp convert(Object o) throws DataxException {
            if (o == null) return null;
            if (o instanceof java.sql.Timestamp) return (java.sql.Timestamp)o;
            // A java.sql.Date or Time becomes a Timestamp at the same millisecond.
            if (o instanceof Date) return new java.sql.Timestamp(((Date)o).getTime());
            if (o instanceof String) return parse((String)o);
            throw DataxMessage.CreateDataxException(
                    "com.ibm.optx.shared.datax.exception.config.internal", 
                    "Cannot convert " + o.getClass().getName() + " to timestamp");
        }

        public Object getSQLValue(ResultSet rs, int col, DataxSQLHelper helper) throws DataxException {
            return helper.getTimestamp(rs, col);
        }
        
        public void setSQLValue(PreparedStatement stmt, int col, Object value, DataxSQLHelper helper) throws DataxException {
            if (value != null && !(value instanceof java.sql.Timestamp)) value = convert(value);
            helper.setTimestamp(stmt, col, (java.sql.Timestamp) value);
        }

    }
    
    /**
     * Parses, converts, reads and writes exactly as DataxInteger. Only the reported DataType
     * differs, so getName keeps the two apart.
     */
    public static class DataxAutoIncrKey extends DataxInteger {
        public DataType getName() {
            return DataType.AUTOINCRKEY;
        }
    }
    
    /**
     * Shared singletons returned by getType. The type classes have no fields, so one instance
     * serves all callers.
     */
    public static final DataxBoolean BOOLEAN = new DataxBoolean();
    public static final DataxInteger INTEGER = new DataxInteger();
    public static final DataxLong LONG = new DataxLong();
    public static final DataxFloat FLOAT = new DataxFloat();
    public static final DataxDouble DOUBLE = new DataxDouble();
    public static final DataxChar CHAR = new DataxChar();
    public static final DataxString STRING = new DataxString();
    public static final DataxDate DATE = new DataxDate();
    public static final DataxTime TIME = new DataxTime();
    public static final DataxTimestamp TIMESTAMP = new DataxTimestamp();
    public static final DataxAutoIncrKey AUTOINCRKEY = new DataxAutoIncrKey();
    
    /** Constructor */
    protected DataxDataType() {}
    
    /** Resolution */
    public static DataxDataType getType(String val) throws DataxException {
        // DataType.valueOf needs the exact constant name, case included: "INTEGER" resolves,
        // "integer" does not. The catch covers every failure in the call, including a null name
        // and the DataxException from the switch below, and reports each as an illegal type.
        try {
            return getType(DataType.valueOf(val));
        } catch (Exception e) {
            throw DataxMessage.CreateDataxException(
                    "com.ibm.optx.shared.datax.exception.config.internal", 
                    "Illegal Datax data type " + val);
        }
    }
    
    public static DataxDataType getType(DataType type) throws DataxException {
        // A null type throws NullPointerException from the switch itself, before any case is
        // tested.
        switch (type) {
        case BOOLEAN :
            return BOOLEAN;
        case INTEGER :
            return INTEGER;
        case LONG :
            return LONG;
        case FLOAT :
            return FLOAT;
        case DOUBLE :
            return DOUBLE;
        case CHAR :
            return CHAR;
        case STRING :
            return STRING;
        case DATE :
            return DATE;
        case TIME :
            return TIME;
        case TIMESTAMP :
            return TIMESTAMP;
        case AUTOINCRKEY :
            return AUTOINCRKEY;
        default :
            // Reached for any DataType constant without a case above.
            throw DataxMessage.CreateDataxException(
                    "com.ibm.optx.shared.datax.exception.config.internal", 
                    "Unknown type " + type);
        }
    }
    
    /** Type operations */
    public abstract DataType getName();
    /**
     * DataxEvaluatorDef uses this class as the argument and return class when it matches eval
     * methods by reflection.
     */
    public abstract Class getJavaType();
    public abstract Object parse(String s) throws DataxException;
    public abstract Object convert(Object o) throws DataxException;
    /**
     * The default text form is the value's own toString, and null stays null; DataxDate overrides
     * this with a DateFormat.
     */
    public String toString(Object value) throws DataxException {
        return value == null ? null : value.toString();
    }
    /**
     * Implementations accept null or any value their convert accepts and pass the converted value
     * to the helper.
     */
    public abstract void setSQLValue(PreparedStatement stmt, int col, Object value, DataxSQLHelper helper) throws DataxException;
    public abstract Object getSQLValue(ResultSet rs, int col, DataxSQLHelper helper) throws DataxException;
}
