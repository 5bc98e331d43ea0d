/*
 * Abstract base for walking rows of Datax input through a DataxTableAdapter. The SQL helper,
 * connection and table definition are all taken from that adapter. Subclasses define how nextRow
 * advances. The constructor leaves requestDef unset.
 */
package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.config.DataxJobRequestDef;
import com.ibm.optx.shared.datax.config.DataxTableDef;
import com.ibm.optx.shared.datax.sql.DataxSQLHelper;
import com.ibm.optx.shared.datax.util.DataxException;

/**
 * Abstract class to wrap various kind of Datax input to work set
 */
public abstract class DataxIOSet {

	DataxTableAdapter table;
	DataxJobRequestDef requestDef;
	
	protected DataxIOSet(DataxTableAdapter table) {
		this.table=table;
	}
	
	public DataxSQLHelper getSQLHelper() {
		return table.getSQLHelper();
	}
	
	public DataxConnection getConnection() {
		return table.getConnection();
	}
	
	public abstract boolean nextRow() throws DataxException;

    protected DataxTableDef getTableDef() {
        return table.getMappingDef().getTableDef();
    }

    public DataxTableAdapter getTable() {
    	return table;
    }
}
