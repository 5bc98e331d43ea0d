/*
 * Holds a collection of column display settings for a range, returned as the same reference that
 * was set, or null before any set.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.RangeDisplay;

import java.util.Collection;

public class RangeDisplayI implements RangeDisplay {
	
	 private Collection<ColumnDisplayI> columnDislays;
	 
	@Override
	public Collection<ColumnDisplayI> getColumnDislays() {
		return this.columnDislays;
	}
	public void setColumnDislays(Collection<ColumnDisplayI> diplays) {
		this.columnDislays = diplays;
	}

}
