/*
 * Turns filter settings into a TableDataFilterImpl. The data type string picks the comparison
 * algorithm, the operator name is parsed into that type's operator enum, and the column id and
 * argument are stored alongside it.
 */
package com.ibm.optx.server.web.core.datafilter.impl;

import com.ibm.optx.server.web.core.datafilter.FilterAlgo;
import com.ibm.optx.server.web.core.datafilter.FilterFactory;
import com.ibm.optx.server.web.core.datafilter.RowValueFilter;
import com.ibm.optx.server.web.core.datafilter.impl.operator.DateOperator;
import com.ibm.optx.server.web.core.datafilter.impl.operator.IntOperator;
import com.ibm.optx.server.web.core.datafilter.impl.operator.StringOperator;

import java.io.Serializable;

public class FilterFactoryI implements FilterFactory {

	@Override
	public RowValueFilter createRowFilter(final String columnId, String dataType, String operator, Serializable filterArgument) {

		FilterAlgo filterType = createFilterAlgorithm(dataType, operator);

		return new TableDataFilterImpl(columnId, filterType, filterArgument);
	}

	/*
	 *
	 * Create filter algorithm by data type and operator name.
	 * Unknown data types get a filter that accepts every value.
	 */
	private FilterAlgo createFilterAlgorithm(String dataType, String operator) {

		// Data types are matched case-sensitively, so "String" falls through to accept-all.
		// valueOf throws IllegalArgumentException for an operator name that is not in the enum.
		if ("string".equals(dataType)) {
			return new StringFilterAlgo(StringOperator.valueOf(operator));
		}

		if ("int".equals(dataType)) {
			return new IntFilterAlgo(IntOperator.valueOf(operator));
		}
		
		if ("date".equals(dataType)) {
			return new DateFilterAlgo(DateOperator.valueOf(operator));
		}

		return new AcceptAllFilterAlgo();
	}
}
