/*
 * Enumerates the comparison operators allowed on date filters, including is_defined, which the
 * integer operators lack; allOperators walks values() and returns the constant names in a new
 * HashSet.
 */
package com.ibm.optx.server.web.core.datafilter.impl.operator;

import com.ibm.optx.server.web.core.datafilter.FilterOperator;

import java.util.HashSet;
import java.util.Set;

public enum DateOperator implements FilterOperator{
	equals,
	is_not_equal_to,
	is_greater_than,
	is_greater_than_or_equal_to,
	is_less_than,
	is_less_than_or_equal_to,
	is_defined;
	
	public static Set<String> allOperators(){
		Set<String> operators = new HashSet<String>();
		for (DateOperator operator : DateOperator.values()){
			if (operator != null){
				operators.add(operator.name());
			}
		}
		return operators;
	}
}
