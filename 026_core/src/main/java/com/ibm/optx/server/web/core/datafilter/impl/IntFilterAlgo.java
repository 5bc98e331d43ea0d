/*
 * Compares an Integer row value with an Integer argument under the comparison operator given at
 * construction, dispatching to one compareTo-based helper per operator.
 */
package com.ibm.optx.server.web.core.datafilter.impl;

import com.ibm.optx.server.web.core.datafilter.FilterAlgo;
import com.ibm.optx.server.web.core.datafilter.impl.operator.IntOperator;

import java.io.Serializable;

public class IntFilterAlgo implements FilterAlgo {
	
	private IntOperator operator;
	
	public IntFilterAlgo(IntOperator operator) {
		this.operator = operator;
	}

	/**
	 * Both values must be Integer instances; null or any other type, such as a Long, makes this
	 * false, so accept rejects the row.
	 */
	private boolean isValid(Serializable value, Serializable argument) {
		
		if ((value instanceof Integer) && (argument instanceof Integer))
			return true;
		if ((value == null) || (argument == null))
			return false;
		return false;
	}
	
	@Override
	public boolean accept(Serializable value, Serializable argument) {

		if (!isValid(value, argument))
			return false;

		Integer valueInt = (Integer) value;
		Integer argInt = (Integer) argument;
		
		// With value 5 and argument 5, equals, is_greater_than_or_equal_to and
		// is_less_than_or_equal_to pass, while is_greater_than, is_less_than and is_not_equal_to
		// fail.
		switch (operator) {
			case equals:
				return opEq(valueInt, argInt);
			case is_not_equal_to:
				return opNotEq(valueInt, argInt);
			case is_greater_than:
				return opGT(valueInt, argInt);
			case is_greater_than_or_equal_to:
				return opGTorEq(valueInt, argInt);
			case is_less_than:
				return opLT(valueInt, argInt);
			case is_less_than_or_equal_to:
				return opLTorEq(valueInt, argInt);
			default:
				return false;
		}
	}

	/**
	 * compareTo compares numeric values, not references, so two distinct Integer objects holding
	 * 200 count as equal.
	 */
	private boolean opEq(Integer val, Integer arg) {
		return val.compareTo(arg) == 0;
	}
	
	private boolean opNotEq(Integer val, Integer arg) {
		return val.compareTo(arg) != 0;
	}

	private boolean opGT(Integer val, Integer arg) {
		return val.compareTo(arg) > 0;
	}
	
	private boolean opGTorEq(Integer val, Integer arg) {
		return val.compareTo(arg) >= 0;
	}
	
	private boolean opLT(Integer val, Integer arg) {
		return val.compareTo(arg) < 0;
	}

	private boolean opLTorEq(Integer val, Integer arg) {
		return val.compareTo(arg) <= 0;
	}


}
