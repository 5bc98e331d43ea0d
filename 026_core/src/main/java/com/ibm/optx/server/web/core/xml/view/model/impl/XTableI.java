/*
 * Holds a table id; the range column id is always null, since no such field is kept.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.XTable;

public class XTableI implements XTable {
	
	private String tableId;

	@Override
	public String getRangeColumnId() {
		return null;
	}

	@Override
	public String getTableId() {
		return this.tableId;
	}
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

}
