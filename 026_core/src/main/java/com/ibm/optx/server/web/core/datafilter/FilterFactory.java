/*
 * Builds row filters from column, data type, operator name and argument; INSTANCE is one shared
 * FilterFactoryI.
 */
package com.ibm.optx.server.web.core.datafilter;

import com.ibm.optx.server.web.core.datafilter.impl.FilterFactoryI;

import java.io.Serializable;

public interface FilterFactory {
	public static FilterFactory INSTANCE = new FilterFactoryI();
	public RowValueFilter createRowFilter(final String columnId, String dataType, String operator, Serializable filterArgument);
}
