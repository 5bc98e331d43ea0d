/*
 * Binds a column id, a comparison algorithm and its argument into a row filter. accept reads that
 * column's value from the row and asks the algorithm to judge it.
 */
package com.ibm.optx.server.web.core.datafilter.impl;

import com.ibm.optx.server.web.core.datafilter.FilterAlgo;
import com.ibm.optx.server.web.core.datafilter.RowValueFilter;

import ilog.odm.datasvc.IloRow;

import java.io.Serializable;

public class TableDataFilterImpl implements RowValueFilter {

	String columnId;
	FilterAlgo filter;
	Serializable argument;
	
	public TableDataFilterImpl(String cId, FilterAlgo f, Serializable arg) {
		columnId = cId;
		filter = f;
		argument = arg;
	}
	
	@Override
	public boolean accept(IloRow row) {
		
		Serializable value = row.getValue(columnId);
		
		return filter.accept(value, argument);
	}
	



}
