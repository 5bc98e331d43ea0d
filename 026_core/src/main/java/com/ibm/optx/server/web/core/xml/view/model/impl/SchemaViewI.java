/*
 * Describes how a schema table is shown: its table id, column display settings, column order,
 * table hooks and columns that cannot be edited. Each list is filled one entry at a time through
 * an add method and read back through a getter that returns the list itself. Because of this,
 * later additions also appear in collections returned earlier.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.Column;
import com.ibm.optx.server.web.core.xml.view.model.ColumnDisplay;
import com.ibm.optx.server.web.core.xml.view.model.SchemaView;
import com.ibm.optx.server.web.core.xml.view.model.TableHook;
import com.ibm.optx.server.web.core.xml.view.model.ViewItemVisitor;

import java.util.ArrayList;
import java.util.Collection;

public class SchemaViewI extends AbstractViewItem implements SchemaView {
	
	private String tableId;
	Collection<ColumnDisplay> columnDisplays = new ArrayList<ColumnDisplay>();
	/**
	 * Entries keep the order addColumnOrder was called in, and duplicates are kept.
	 */
	Collection<Column> columnOrders = new ArrayList<Column>();
	Collection<TableHook> hooks = new ArrayList<TableHook>();
	Collection<Column> nonEditableColumns = new ArrayList<Column>();

	@Override
	public Collection<ColumnDisplay> getColumnDisplays() {
		return columnDisplays;
	}	
	public void addColumnDisplay(ColumnDisplay display) {
		columnDisplays.add(display);
	}
	@Override
	public Collection<Column> getColumnOrders() {
		return columnOrders;
	}
	public void addColumnOrder(Column attribute) {
		columnOrders.add(attribute);
	}
	public void addHook(TableHook hook){
		hooks.add(hook);
	}
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	@Override
	public String getTableId() {
		return this.tableId;
	}
	@Override
	public Collection<Column> getNonEditableColumns() {
		return this.nonEditableColumns;
	}
	public void addNonEditableColumn(Column column) {
		nonEditableColumns.add(column);
	}
	
	/**
	 * Does nothing for a null visitor.
	 */
	@Override
	public void accept(ViewItemVisitor visitor) {
		if (visitor != null) {
			visitor.visit(this);
		}
	}
	@Override
	public Collection<TableHook> getTableHooks() {
		return this.hooks;
	}

}
