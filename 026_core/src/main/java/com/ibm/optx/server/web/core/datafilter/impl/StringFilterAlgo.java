/*
 * Tests a String row value against a String argument with the operator set at construction: exact
 * equality, substring, prefix, suffix or regular expression. A null or non-String value or
 * argument rejects the row before any operator runs.
 */
package com.ibm.optx.server.web.core.datafilter.impl;

import com.ibm.optx.server.web.core.datafilter.FilterAlgo;
import com.ibm.optx.server.web.core.datafilter.impl.operator.StringOperator;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringFilterAlgo implements FilterAlgo {


	private StringOperator operator;

	public StringFilterAlgo(StringOperator operator) {
		this.operator = operator;
	}

	private boolean isValid(Serializable value, Serializable argument) {

		if ((value instanceof String) && (argument instanceof String))
			return true;
		if ((value == null) || (argument == null))
			return false;
		return false;
	}

	@Override
	public boolean accept(Serializable value, Serializable argument) {

		if (!isValid(value, argument))
			return false;

		String valueStr = (String) value;
		String argStr = (String) argument;

		switch (operator) {
		case is:
			return valueStr.equals(argStr);
		case is_not:
			return !valueStr.equals(argStr);
		case contains:
			return valueStr.contains(argStr);
		case matches:
			return (opMatches(valueStr, argStr));
		case does_not_match:
			return !(opMatches(valueStr, argStr));
		case starts_with:
			return valueStr.startsWith(argStr);
		case ends_with:
			return valueStr.endsWith(argStr);
		default:
			return false;
		}
	}

	/**
	 * The argument is compiled as a regex on every call and must match the whole value. So "ab"
	 * fails on "xaby" although contains passes, and bad syntax throws PatternSyntaxException.
	 */
	public boolean opMatches(String valueStr, String argStr) {

		Pattern pat = Pattern.compile(argStr);
		Matcher matcher = pat.matcher(valueStr);

		return matcher.matches();
	}
}
