package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.config.DataxColumnDef;
import com.ibm.optx.shared.datax.config.DataxDataType;
import com.ibm.optx.shared.datax.config.DataxJobDef;
import com.ibm.optx.shared.datax.config.DataxJobParamDef;
import com.ibm.optx.shared.datax.config.DataxTableDef;
import com.ibm.optx.shared.datax.config.xsdgen.DataType;
import com.ibm.optx.shared.datax.sql.DataxSQLHelper;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Values of the parameters of a job, stored as rows of the DATAX_JOB_PARAMS table.
 */
public class DataxParameterSet {

    public static final String TABLE_NAME = "DATAX_JOB_PARAMS";
    public static final String JOB_ID = "JOB_ID";
    public static final String NAME = "NAME";
    public static final String VALUE = "VALUE";
    /**
     * Column positions are filled in by initSchema and stay 0 until it runs, so rows read or
     * written before that use column 0.
     */
    public static int JOB_ID_IDX;
    public static int NAME_IDX;
    public static int VALUE_IDX;
    private static DataxTableDef SCHEMA;

    DataxJobDef jobDef;
    Object[] values;

    private static final Logger logger = Logger.getLogger(DataxParameterSet.class.getName());

    public DataxParameterSet( DataxJobDef jobDef ) {
        this.jobDef = jobDef;
    }

    /**
     * Looks up by name and falls back to the definition's default when the stored value is null,
     * also when no value was ever set.
     */
    public Object getParameter( String name ) throws DataxException {
        int idx = getParameterIndex( name );
        if( idx < 0 )
            throw new DataxException( DataxMessage.getMessage(
                    "com.ibm.optx.shared.datax.exception.job.param.undef", name, jobDef.getName() ) );
        Object rc = values == null ? null : values[idx];
        if( rc == null ) {
            DataxJobParamDef def = jobDef.getParameter( name );
            String defval = def.getDefault();
            // A default of null or the empty string means no default, so the parameter reads as
            // null.
            if( defval == null || defval.isEmpty() )
                return null;
            rc = def.getDataType().convert( defval );
        }
        return rc;
    }

    public void setParameter( String name, Object val ) throws DataxException {
        int idx = getParameterIndex( name );
        if( idx < 0 )
            throw new DataxException( DataxMessage.getMessage(
                    "com.ibm.optx.shared.datax.exception.job.param.undef", name, jobDef.getName() ) );
        setParameter( idx, val );
    }

    /** As {@link #getParameter(String)}: the declared default when no value is set. */
    public Object getParameter( int idx ) {
        if( idx < 0 || idx >= getSize() )
            return null;
        try {
            return getParameter( jobDef.getParameter().get( idx ).getName() );
        }
        catch( DataxException e ) {
            throw new IllegalStateException( e.getMessage(), e );
        }
    }

    /**
     * Allocates the value array on first write, sized by the job definition, so a set never
     * written to keeps values null.
     */
    public void setParameter( int idx, Object val ) throws DataxException {
        if( values == null )
            values = new Object[jobDef.getParameter().size()];
        if( idx < 0 || idx >= values.length )
            throw new DataxException( DataxMessage.getMessage(
                    "com.ibm.optx.shared.datax.exception.job.param.out.of.range", jobDef.getName() ) );

        // The value is converted to the parameter's declared type before it is stored, so callers
        // may pass any form that type accepts.
        values[idx] = getDataType( idx ).convert( val );
    }

    /**
     * Relies on values being allocated; calling this on a set that was never written throws a
     * NullPointerException.
     */
    public String getParameterName( int idx ) {
        if( idx < 0 || idx >= values.length )
            return null;
        return jobDef.getParameter().get( idx ).getName();
    }

    public int getParameterIndex( String name ) {
        return jobDef.getParameterIndex( name );
    }

    public int getSize() {
        return jobDef.getParameter().size();
    }

    public Object[] getValues() {
        return values;
    }

    /**
     * Clears every slot before copying, so a shorter array leaves the trailing parameters null;
     * three values for a five-parameter job fill indices 0 to 2 only.
     */
    public void setParameters( Object[] vals ) throws DataxException {
        if( values == null )
            values = new Object[jobDef.getParameter().size()];
        Arrays.fill( values, null );
        if( vals != null ) {

            // More values than declared parameters is rejected, but only after the existing values
            // were already cleared.
            if( vals.length > values.length )
                throw new DataxException( DataxMessage.getMessage(
                        "com.ibm.optx.shared.datax.exception.job.param.number", jobDef.getName(), "" + values.length ) );
            int idx = 0;
            for( Object val : vals ) {
                values[idx] = ( val == null ) ? null : getDataType( idx ).convert( val );
                idx++;
            }
        }
    }

    public DataxDataType getDataType( int idx ) {
        DataxJobParamDef def = (DataxJobParamDef) jobDef.getParameter().get( idx );
        if( def != null )
            return def.getDataType();
        return null;
    }

    public static int getSchemaColumnCount() {
        return SCHEMA.getColumns().size();
    }

    /**
     * Parameter set for a job is loaded from the parameter repository (table). The columns are
     * declared as JobID, ParamName, ParamValue. The rows are loaded into the set by matching the
     * param name to the job definition, and the value is parsed according to the data type defined
     * in the job definition.
     * 
     * @param rs
     *            rows of the parameter repository table for the job.
     * 
     * @throws DataxException
     *             if reading the rows fails.
     */
    void setParameters( ResultSet rs ) throws DataxException {
        if( values == null )
            values = new Object[jobDef.getParameter().size()];
        try {
            while( rs.next() ) {
                String pName = getParamName( rs );
                String pVariableValue = getParamValue( rs );
                int ix = getParameterIndex( pName );
                if( ix == -1 ) {
                    // parameters unknown to the job definition are logged and skipped
                    logger.severe( "Job parameter value for " + pName
                            + " defined in Datax but not declared in XML config file "
                            + jobDef.getName() + " skipped " );

                    continue;
                }

                // Only checked when assertions are enabled; the index comes from the same job
                // definition that sized the array.
                assert( ( ix >= 0 && ix < values.length ) );

                // convert input value to desired type and put into right place
                Object parValue = getDataType( ix ).parse( pVariableValue );
                values[ix] = parValue;

            }
        }
        catch( SQLException e ) {
            throw new DataxException( DataxMessage.getMessage(
                    "com.ibm.optx.shared.datax.exception.job.param.load", jobDef.getName(), e.getErrorCode(),
                    e.getSQLState(), e.getMessage() ) );
        }
    }

    // static method to initialize Schema and positional indices for columns
    public synchronized static DataxTableDef initSchema() {
        if( SCHEMA == null ) {
            SCHEMA = new DataxTableDef( TABLE_NAME, false );
            SCHEMA.addColumn( new DataxColumnDef( JOB_ID, DataType.INTEGER ) );
            SCHEMA.addColumn( new DataxColumnDef( NAME, DataType.STRING, 64 ) );
            SCHEMA.addColumn( new DataxColumnDef( VALUE, DataType.STRING, 1024 ) );
        }
        JOB_ID_IDX = SCHEMA.getColumnIndex( JOB_ID );
        NAME_IDX = SCHEMA.getColumnIndex( NAME );
        VALUE_IDX = SCHEMA.getColumnIndex( VALUE );
        return SCHEMA;
    }

    /**
     * Adds a batch row to the argument prepared statement for each set parameter value.
     * 
     * @param ps
     *            statement the rows are added to
     * @param jobId
     *            job id written to each row
     * @param sql
     *            helper used to set the statement parameters
     * @return the number of added rows (number of set parameter values).
     * @throws DataxException
     *             if setting the statement parameters fails.
     */
    public int setParamsInBatch( PreparedStatement ps, int jobId, DataxSQLHelper sql )
            throws DataxException {
        if( values == null )
            return 0;
        int count = 0;
        int idx = 0;
        try {
            for( Object val : values ) {
                if( val != null ) {
                    // Column indices come from initSchema and must be set before batching.
                    sql.setInteger( ps, JOB_ID_IDX, jobId );
                    sql.setString( ps, NAME_IDX, getParameterName( idx ) );
                    // Values are stored in the type's string form, matching the parse done when
                    // loading them back.
                    sql.setString( ps, VALUE_IDX, getDataType( idx ).toString( val ) );
                    ps.addBatch();
                    ++count;
                }
                ++idx;
            }
            return count;
        }
        catch( SQLException e ) {
            throw new DataxException( e.getMessage() );
        }

    }

    // extract parameter name from parameter repository row
    static String getParamName( ResultSet resultSet ) throws SQLException {
        return resultSet.getString( NAME_IDX );
    }

    // extract internal string representation of parameter value from parameter repository row
    static String getParamValue( ResultSet resultSet ) throws SQLException {
        return resultSet.getString( VALUE_IDX );
    }
}
