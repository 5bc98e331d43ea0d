package com.ibm.optx.server.web.core.datafilter;

import com.ibm.optx.server.web.core.datafilter.impl.operator.DateOperator;
import com.ibm.optx.server.web.core.datafilter.impl.operator.IntOperator;
import com.ibm.optx.server.web.core.datafilter.impl.operator.StringOperator;

import java.util.Map;
import java.util.Set;

public class FilterManager {

	/**
	 * This map is never read or written by the methods here.
	 */
	static Map<String, Set<String>> dataTypes;


	/*
	 *
	 * Look up supported filter types
	 *
	 * @param: dataType
	 * @return: Set of <String>, or null for an unsupported data type
	 */
	public static Set<String> getSupportedFilterType(String dataType) {

		// Type names are case-sensitive, and a null dataType returns null.
		if ("string".equals(dataType)) {
			return StringOperator.allOperators();
		}

		if ("int".equals(dataType)) {
			return IntOperator.allOperators();
		}

		if ("date".equals(dataType)) {
			return DateOperator.allOperators();
		}

		return null;
	}
}
