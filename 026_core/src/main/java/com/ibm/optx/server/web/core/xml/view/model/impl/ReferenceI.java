/*
 * Holds a table id and a column id that together point at one column of one table.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.Reference;

/**
 * A table id and column id pair.
 */
public class ReferenceI implements Reference {

	private String tableId;
	private String columnId;

	@Override
	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	@Override
	public String getColumnId() {
		return columnId;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

}
