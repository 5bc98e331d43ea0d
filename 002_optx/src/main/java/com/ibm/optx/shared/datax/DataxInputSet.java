/*
 * Buffers rows for JDBC batch insertion into the table of a mapping. The constructor prepares one
 * insert statement with a parameter for each table column. Callers start each row with nextRow and
 * fill its parameters with setValue or the typed setters, then synchronize or release pushes
 * whatever is still buffered. nextRow and synchronize share the pending counter, which counts the
 * rows already added to the batch plus the row currently being filled. Every setter refuses to run
 * once release has closed the statement.
 */
package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.config.DataxDataType;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.datax.util.DataxRuntimeException;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;
import java.util.logging.Logger;

public class DataxInputSet extends DataxIOSet
{
	static Logger logger = Logger.getLogger(DataxInputSet.class.getName());
	
	/**
	 * Equals the rows in the batch plus one for the row being filled; zero means no row has been
	 * started since the last flush.
	 */
	int pending = 0; // number of pending inserts
	/**
	 * Taken from the mapping; when positive, nextRow executes the batch each time it holds this
	 * many rows, otherwise rows accumulate until synchronize.
	 */
	int fetchSize;
// insert work tables
	PreparedStatement addRowsStat;
	
	public DataxInputSet(DataxTableAdapter mapping) throws DataxException
	{
		super(mapping);
		fetchSize = mapping.getFetchSize(); 
		try {
		DataxConnection conn = getConnection();
			String tabName = conn.getSQLTableName(mapping.getDataxTableName());
			addRowsStat = getSQLHelper().prepareInsertRow(conn.getSQLConnection(), tabName, getTableDef().getColumn().size());
		}
		catch (SQLException ex) {
			throw new DataxException(ex);
		}
	}
	
	public void release() throws DataxException 
	{
		try
		{
			// The last row's parameters are not yet in the batch until synchronize adds them, so
			// flushing must come before closing; clearing the field afterwards makes later setters
			// and nextRow throw.
			synchronize(); // flush any pending request
			if (addRowsStat != null)
			{
				addRowsStat.close(); 
				addRowsStat = null;
			}
		}
		catch (SQLException ex)
		{
			throw new DataxException(ex);
		}
	}
	
	public void synchronize() throws DataxException
	{
		try 
		{
			if (pending > 0)
			{
				// The row being filled is only added here, because nextRow adds a row when the
				// next one starts; after the execute pending returns to zero, so a second call
				// does nothing.
				addRowsStat.addBatch();
				addRowsStat.executeBatch();
				pending = 0;
			}
		}
		catch (SQLException ex)
		{
			// An executeBatch failure may chain further SQLExceptions; each chained cause is
			// logged before the first one is wrapped.
			SQLException cause = ex.getNextException();
			while (cause != null)
			{
				logger.severe("SQL executeBatch Exception "+ cause.toString());
				cause = cause.getNextException();
			}
			throw new DataxException(ex);
		}
	}

	@Override
	public boolean nextRow() throws DataxException
	{
		if (addRowsStat == null)
			throw new DataxRuntimeException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.request.init"));

		try 
		{
			// The first call only opens a row, since its parameters are set after this returns;
			// later calls batch the previous row and clear the parameters for the next. Trace with
			// fetchSize 2: calls one, two and three leave pending at 1, 2 and then 3, which
			// exceeds 2, so rows one and two are executed and pending drops back to 1 for row
			// three.
			if (pending > 0)
			{
				addRowsStat.addBatch();
				addRowsStat.clearParameters();
				pending++;
				if (fetchSize > 0 && pending > fetchSize)
				{
					addRowsStat.executeBatch();
					pending = 1;
				}
			}
			else
				pending++;
		}
		catch (SQLException ex)
		{
			throw new DataxException(ex);
		}

		return true;
	}
/**
 * must be called after nextRow() if values are provided
 */
    public void setValue(int idx, Object val, DataxDataType baseType) throws DataxException {
		if (addRowsStat == null)
			throw new DataxRuntimeException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.request.init"));

		if (val == null)
		{
		        try {
				// A null value is bound as SQL NULL using the JDBC type the helper maps the base
				// type to, since setNull needs a type code.
				addRowsStat.setNull(idx, getConnection().getSQLHelper().getSQLType(baseType));
			}
		    catch (SQLException ex)
		    {
			    throw new DataxException(ex);
		    }
		}
		else
		{
		      // Non-null values go through the data type, which chooses the setter; idx is the
		      // 1-based JDBC parameter index.
		      baseType.setSQLValue(addRowsStat, idx, val, getSQLHelper());
		}	
    }

	public void setBoolean(int idx, boolean val) throws DataxException {
		if (addRowsStat == null)
			throw new DataxRuntimeException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.request.init"));

			try
			{
				addRowsStat.setBoolean(idx, val);
			}
		    catch (SQLException ex)
		    {
			    throw new DataxException(ex);
		    }
	}

	public void setDate(int idx, Date val) throws DataxException {
		if (addRowsStat == null)
			throw new DataxRuntimeException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.request.init"));

			try
			{
				// Any other java.util.Date is rewrapped as a java.sql.Date built from its
				// millisecond value, since setDate takes only that type.
				if ( val instanceof java.sql.Date){
					addRowsStat.setDate(idx, (java.sql.Date) val);
				}else{
					addRowsStat.setDate(idx, new java.sql.Date(val.getTime()));
				}
			}
		    catch (SQLException ex)
		    {
			    throw new DataxException(ex);
		    }
	}

	public void setDouble(int idx, double val) throws DataxException {
		if (addRowsStat == null)
			throw new DataxRuntimeException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.request.init"));

			try
			{
				addRowsStat.setDouble(idx, val);
			}
		    catch (SQLException ex)
		    {
			    throw new DataxException(ex);
		    }
	}

	public void setFloat(int idx, float val) throws DataxException {
		if (addRowsStat == null)
			throw new DataxRuntimeException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.request.init"));

			try
			{
				addRowsStat.setFloat(idx, val);
			}
		    catch (SQLException ex)
		    {
			    throw new DataxException(ex);
		    }
	}

	public void setInteger(int idx, int val) throws DataxException {
		if (addRowsStat == null)
			throw new DataxRuntimeException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.request.init"));

			try
			{
				addRowsStat.setInt(idx, val);
			}
		    catch (SQLException ex)
		    {
			    throw new DataxException(ex);
		    }
	}

	public void setLong(int idx, long val) throws DataxException {
		if (addRowsStat == null)
			throw new DataxRuntimeException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.request.init"));

			try
			{
				addRowsStat.setLong(idx, val);
			}
		    catch (SQLException ex)
		    {
			    throw new DataxException(ex);
		    }
	}

	public void setString(int idx, String val) throws DataxException {
		if (addRowsStat == null)
			throw new DataxRuntimeException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.request.init"));

			try
			{
				addRowsStat.setString(idx, val);
			}
		    catch (SQLException ex)
		    {
			    throw new DataxException(ex);
		    }
	}

	public void setTime(int idx, Time val) throws DataxException {
		if (addRowsStat == null)
			throw new DataxRuntimeException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.request.init"));

			try
			{
				addRowsStat.setTime(idx, val);
			}
		    catch (SQLException ex)
		    {
			    throw new DataxException(ex);
		    }
	}

	public void setTimestamp(int idx, Timestamp val) throws DataxException {
		if (addRowsStat == null)
			throw new DataxRuntimeException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.request.init"));

			try
			{
				addRowsStat.setTimestamp(idx, val);
			}
		    catch (SQLException ex)
		    {
			    throw new DataxException(ex);
		    }
	}
}
