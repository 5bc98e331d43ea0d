/*
 * Enumerates the six comparison operators for integer filters; allOperators walks values() and
 * returns the constant names, such as "is_less_than", in a new HashSet on each call.
 */
package com.ibm.optx.server.web.core.datafilter.impl.operator;

import com.ibm.optx.server.web.core.datafilter.FilterOperator;

import java.util.HashSet;
import java.util.Set;

public enum IntOperator implements FilterOperator{
	equals,
	is_not_equal_to,
	is_greater_than,
	is_greater_than_or_equal_to,
	is_less_than,
	is_less_than_or_equal_to;
	
	public static Set<String> allOperators(){
		Set<String> operators = new HashSet<String>();
		for (IntOperator operator : IntOperator.values()){
			if (operator != null){
				operators.add(operator.name());
			}
		}
		return operators;
	}
}
