/*
 * Filters Boolean cell values by the TRUE or FALSE operator and ignores the argument. A null
 * value, or an operator that is neither of these, rejects the row; a non-Boolean value fails the
 * cast.
 */
package com.ibm.optx.server.web.core.datafilter.impl;

import com.ibm.optx.server.web.core.datafilter.FilterAlgo;
import com.ibm.optx.server.web.core.datafilter.impl.operator.BooleanOperator;

import java.io.Serializable;

public class BooleanFilterAlgo implements FilterAlgo {

	private BooleanOperator operator;

	public BooleanFilterAlgo(BooleanOperator operator) {
		this.operator = operator;
	}

	@Override
	public boolean accept(Serializable value, Serializable argument) {

		Boolean valueBoolean = (Boolean) value;

		if (valueBoolean == null) return false;

		if (BooleanOperator.TRUE.equals(operator)) {
			return valueBoolean;
		}

		if (BooleanOperator.FALSE.equals(operator)) {
			return !valueBoolean;
		}
		return false;
	}

}
