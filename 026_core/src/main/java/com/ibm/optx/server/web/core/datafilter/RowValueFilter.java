/*
 * Tests a whole table row against one filter condition.
 */
package com.ibm.optx.server.web.core.datafilter;

import ilog.odm.datasvc.IloRow;

public interface RowValueFilter {
	public boolean accept(IloRow row);
}
