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
 * This class represents a generic factitious table which is used to read data from
 * the Rule Manager (when there is single instance of data modeled in OPL 
 * that is expected to be read/write from/to the Rule Manager) or to write
 * data back.
 * The purpose of the virtual table is to have an artificial table having one row
 * validating the interface of a table.
 * Since this class represents the generic virtual table,
 * which require a schema, an instance of a VirtualSchema is created to do the
 * job. This special schema, unlike real schemas, is built from OPL elements
 * (and mappings) instead from columns/fields retrieved directly from the
 * Rule Manager data source.
 * As the goal of the virtual table with one row is to do data read with the
 * Rule Manager of single instances data, only the read only methods return
 * data; all mutator operations do nothing.
 */
public class VirtualOrderedTable implements IloOrderedTable {
	protected VirtualSchema virtualSchema;
	protected List<IloRow> singleRow;
	
	/**
	 * Starts with no rows and an empty schema; a subclass fills singleRow and replaces
	 * virtualSchema.
	 */
	public VirtualOrderedTable() {	
		super();
		singleRow = new ArrayList<IloRow>();
		virtualSchema=new VirtualSchema(Collections.emptyList());
	}

	/**
	 * Mutators do nothing, so the contents never change after construction.
	 */
	public void addRowAtIndex(final int index, final IloRow row) {
	}

	@Override
	public List<IloRow> getOrderedRows() {
		// The live list is returned, not a copy.
		return singleRow;
	}

	public void removeRowAtIndex(final int index) {
	}

	@Override
	public void addRow(final IloRow row) throws IloRuntimeDataException {
	}

	@Override
	public void beginModifications(final boolean useUndoStack)
			throws IloRuntimeDataException {
	}

	@Override
	public void endModifications() {
	}

	@Override
	public String getId() {
		// The virtual table has no id.
		return null;
	}

	public IloRow getRowAtId(final Long rowID) {
		return null;
	}

	@Override
	public IloRow getRowAtKey(final IloRowKey key) {
		return null;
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

	public IloRow makeNewRow(final Serializable[] data) {
		return null;
	}

	public IloRowKey makeRowKey(final Serializable[] data) {
		return null;
	}

	@Override
	public void removeAllRows() {
	}

	public void removeRow(final IloRow obsoleteRow)
			throws IloRuntimeDataException {
	}

	public void removeRowById(final Long id) {
	}

	public void removeRowByKey(final IloRowKey key) {
	}

	public Date getLastModificationDate() {
		return null;
	}

	public IloUser getLastModifier() {
		return null;
	}

	public void prepareBulkInsert(final int table) {
	}

}
