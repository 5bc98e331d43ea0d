/*
 * Enumerates the boolean filter operators TRUE and FALSE; allOperators returns their two constant
 * names in a new HashSet on every call.
 */
package com.ibm.optx.server.web.core.datafilter.impl.operator;

import com.ibm.optx.server.web.core.datafilter.FilterOperator;

import java.util.HashSet;
import java.util.Set;

public enum BooleanOperator implements FilterOperator{
	TRUE,
	FALSE;
	
	public static Set<String> allOperators(){
		Set<String> operators = new HashSet<String>();
		operators.add(TRUE.name());
		operators.add(FALSE.name());
		return operators;
	}

}
