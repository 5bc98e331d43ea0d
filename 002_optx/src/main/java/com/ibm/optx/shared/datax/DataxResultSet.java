/*
 * Wraps a JDBC query over one Datax table behind the DataxIOSet reading interface. The constructor
 * selects the rows of the adapter's load job and keeps the statement and its result set; nextRow
 * moves the cursor and the getters read columns of the current row through the manager's SQL
 * helper. release closes both and should come after the last read.
 */
package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.config.DataxDataType;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.datax.util.DataxRuntimeException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

/**
 * JDBC result set adapter
 */
public class DataxResultSet extends DataxIOSet {

    /**
     * The statement prepared in the constructor, held so that it can be closed with the
     * result set.
     */
    PreparedStatement stat;
    /**
     * Cursor over the selected rows, set once in the constructor and read by every method below.
     */
    ResultSet rs;

    /**
     * The connection maps the table name to its SQL name, and rows are filtered by the adapter's
     * load job id, which DataxTableAdapter.setDataset may have set to another job or to -1.
     */
    public DataxResultSet( DataxTableAdapter adapter ) throws DataxException {
        super( adapter );
        try {
            DataxConnection conn = getConnection();
            String tableName = conn.getSQLTableName( adapter.getDataxTableName() );
            PreparedStatement ps = getSQLHelper().prepareSelectRows( conn.getSQLConnection(),
                    tableName, adapter.getLoadJobId() );
            // Stored before the fetch size and the query run, so a failure in either step can
            // still close the statement in the catch block.
            stat = ps;
            int fetchSz = adapter.getFetchSize();
            // A fetch size of zero, the adapter default, or below keeps the driver's own fetch
            // size.
            if( fetchSz > 0 ) {
                ps.setFetchSize( fetchSz );
            }

            rs = ps.executeQuery();
        }
        catch( SQLException e ) {
            // stat is still null when preparing the statement failed, so nothing is closed then;
            // an error on close is dropped so the first SQLException is the one wrapped.
            if( stat != null ) {
                try {
                    stat.close();
                }
                catch( SQLException ignored ) {
                }
            }
            throw new DataxException( e );
        }

    }

    /**
     * The result set and its statement are closed; later reads go on through rs since the field is not cleared.
     */
    public void release() throws DataxException {
        try {
            try {
                // The statement is closed in the finally even when closing the result set throws;
                // a SQLException from either is wrapped.
                rs.close();
            }
            finally {
                if( stat != null ) {
                    stat.close();
                }
            }
        }
        catch( SQLException e ) {
            throw new DataxException( e );
        }
    }

    @Override
    public boolean nextRow() throws DataxException {
        // A null cursor raises the unchecked DataxRuntimeException, not DataxException; every
        // getter below repeats this guard.
        if( rs == null )
            throw new DataxRuntimeException(
                    DataxMessage.getMessage( "com.ibm.optx.shared.datax.exception.job.resultset.not.prepared" ) );
        try {
            // False past the last row, which DataxTableAdapter.nextValues turns into a null row to
            // mark end of data.
            return rs.next();
        }
        catch( SQLException e ) {
            throw new DataxException( e );
        }
    }

    /**
     * idx is a JDBC column index starting at 1: DataxTableAdapter passes the mapped Datax column
     * position plus one, so position 0 reads column 1.
     */
    public Object getValue( int idx, DataxDataType type ) throws DataxException {
        if( rs == null )
            throw new DataxRuntimeException(
                    DataxMessage.getMessage( "com.ibm.optx.shared.datax.exception.job.resultset.not.prepared" ) );
        // Without a type no column is read.
        if( type == null )
            return null;
        return type.getSQLValue( rs, idx, getSQLHelper() );
    }

    /**
     * Each typed getter leaves conversion and null handling to the SQL helper.
     */
    public Boolean getBoolean( int idx ) throws DataxException {
        if( rs == null )
            throw new DataxRuntimeException(
                    DataxMessage.getMessage( "com.ibm.optx.shared.datax.exception.job.resultset.not.prepared" ) );
        return getSQLHelper().getBoolean( rs, idx );
    }

    public Date getDate( int idx ) throws DataxException {
        if( rs == null )
            throw new DataxRuntimeException(
                    DataxMessage.getMessage( "com.ibm.optx.shared.datax.exception.job.resultset.not.prepared" ) );
        return getSQLHelper().getDate( rs, idx );
    }

    public Float getFloat( int idx ) throws DataxException {
        if( rs == null )
            throw new DataxRuntimeException(
                    DataxMessage.getMessage( "com.ibm.optx.shared.datax.exception.job.resultset.not.prepared" ) );
        return getSQLHelper().getFloat( rs, idx );
    }

    public Double getDouble( int idx ) throws DataxException {
        if( rs == null )
            throw new DataxRuntimeException(
                    DataxMessage.getMessage( "com.ibm.optx.shared.datax.exception.job.resultset.not.prepared" ) );
        return getSQLHelper().getDouble( rs, idx );
    }

    public Integer getInteger( int idx ) throws DataxException {
        if( rs == null )
            throw new DataxRuntimeException(
                    DataxMessage.getMessage( "com.ibm.optx.shared.datax.exception.job.resultset.not.prepared" ) );
        return getSQLHelper().getInteger( rs, idx );
    }

    public Long getLong( int idx ) throws DataxException {
        if( rs == null )
            throw new DataxRuntimeException(
                    DataxMessage.getMessage( "com.ibm.optx.shared.datax.exception.job.resultset.not.prepared" ) );
        return getSQLHelper().getLong( rs, idx );
    }

    public Character getCharacter( int idx ) throws DataxException {
        if( rs == null )
            throw new DataxRuntimeException(
                    DataxMessage.getMessage( "com.ibm.optx.shared.datax.exception.job.resultset.not.prepared" ) );
        return getSQLHelper().getCharacter( rs, idx );
    }

    public String getString( int idx ) throws DataxException {
        if( rs == null )
            throw new DataxRuntimeException(
                    DataxMessage.getMessage( "com.ibm.optx.shared.datax.exception.job.resultset.not.prepared" ) );
        return getSQLHelper().getString( rs, idx );
    }

    public Time getTime( int idx ) throws DataxException {
        if( rs == null )
            throw new DataxRuntimeException(
                    DataxMessage.getMessage( "com.ibm.optx.shared.datax.exception.job.resultset.not.prepared" ) );
        return getSQLHelper().getTime( rs, idx );
    }

    public Timestamp getTimestamp( int idx ) throws DataxException {
        if( rs == null )
            throw new DataxRuntimeException(
                    DataxMessage.getMessage( "com.ibm.optx.shared.datax.exception.job.resultset.not.prepared" ) );
        return getSQLHelper().getTimestamp( rs, idx );
    }
}
