/*
 * Holds only the id of one column, which is null until setColumnId is called.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.Column;

public class ColumnI implements Column {

	private String columnId;

	@Override
	public String getColumnId() {
		return columnId;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

}
