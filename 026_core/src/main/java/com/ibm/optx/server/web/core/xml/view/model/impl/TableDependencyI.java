/*
 * Holds only a table id, exposed as a Dependency; it is null until setTableId is called.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.Dependency;

public class TableDependencyI implements Dependency {
	private String tableId;
	@Override
	public String getTableId() {
		return this.tableId;
	}
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
}
