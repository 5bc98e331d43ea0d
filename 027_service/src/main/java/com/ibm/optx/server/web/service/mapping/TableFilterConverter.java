package com.ibm.optx.server.web.service.mapping;

import com.ibm.optx.server.web.core.TableConverter;
import com.ibm.optx.server.web.core.datafilter.RowValueFilter;

/**
 * Converts IloTable equivalent to JSON Object with filtering
 * 
 *
 */
public interface TableFilterConverter extends TableConverter {

	/**
	 * Add filter
	 * 
	 * @param filter
	 */
	public void addFilter( RowValueFilter filter );

}
