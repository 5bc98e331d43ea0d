/*
 * Enumerates the seven text-matching operators for string filters; allOperators returns their
 * constant names in a new, unordered HashSet built on every call.
 */
package com.ibm.optx.server.web.core.datafilter.impl.operator;

import com.ibm.optx.server.web.core.datafilter.FilterOperator;

import java.util.HashSet;
import java.util.Set;

public enum StringOperator implements FilterOperator{
	is,
	is_not,
	contains,
	matches,
	does_not_match,
	starts_with,
	ends_with;
	
	public static Set<String> allOperators(){
		Set<String> operators = new HashSet<String>();
		for (StringOperator operator : StringOperator.values()){
			if (operator != null){
				operators.add(operator.name());
			}
		}
		return operators;
	}

}
