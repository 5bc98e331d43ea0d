/*
 * Stands in for an ordered table and holds no data of its own: adding, removing and modification
 * calls do nothing, and most lookups return null or false. Only getOrderedRows and getTableSchema
 * return state, namely a fixed row list and a schema that has no columns.
 */
package com.ibm.optx.shared.utils.oplodm.mapping;

import ilog.odm.datasvc.IloOrderedTable;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRowKey;
import ilog.odm.datasvc.IloRuntimeDataException;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Dummy ordered table
 */
public class VirtualOrderedTable implements IloOrderedTable {

	/**
	 * Built from an empty mapper list, so the schema has no columns and getColumnIndex returns -1
	 * for every id.
	 */
	protected VirtualSchema virtualSchema;
	/**
	 * getOrderedRows returns this list itself and not a copy, so any change a caller makes to it
	 * shows up in every later call; the row methods of this class never touch it.
	 */
	protected List<IloRow> singleRow = new ArrayList<IloRow>();

	public VirtualOrderedTable() {
		// The explicit type witness gives emptyList the mapper element type that VirtualSchema
		// iterates over.
		virtualSchema = new VirtualSchema(Collections.<CpsRMToOplMappingHandler.IloValueMapper<?>>emptyList());
	}

	@Override
	public void addRow(IloRow row) throws IloRuntimeDataException {
		
	}

	public void addRowAtIndex(int index, IloRow row) {
		
	}

	@Override
	public void beginModifications(boolean clearTable) throws IloRuntimeDataException {

	}

	@Override
	public void endModifications() {
		
	}

	@Override
	public String getId() {
		return null;
	}

	@Override
	public IloRow getRowAtId(Long rowId) {
		return null;
	}

	@Override
	public IloRow getRowAtKey(IloRowKey key) {
		return null;
	}

	@Override
	public List<IloRow> getOrderedRows() {
		return singleRow;
	}

	@Override
	public Collection<IloRow> getRows() {
		return null;
	}

	@Override
	public IloSchema getTableSchema() {
	    return virtualSchema;
	}

	public boolean isKeyIndexValid() {
		return false;
	}

	public boolean isModified() {
		return false;
	}

	@Override
	public IloRow makeNewRow() {
		return null;
	}

	public IloRow makeNewRow(Serializable[] values) {
		return null;
	}

    @Override
    public IloRowKey makeRowKey(Serializable[] values){
        return null;
    }

	@Override
	public void removeAllRows() {
		
	}
	
	@Override
	public void removeRow(IloRow row) throws IloRuntimeDataException {
		
	}

	public void removeRowAtIndex(int rowIndex) {
		
	}

	@Override
	public void removeRowById(Long rowId) {
		
	}

	public void removeRowByKey(IloRowKey key) {
		
	}

	public Date getLastModificationDate() {
		return null;
	}

	public IloUser getLastModifier() {
		return null;
	}

	@Override
	public void prepareBulkInsert(int numberOfRowsToAdd) {
		
	}
}
