/*
 * Compares a row's date, stored as a Double count of seconds, with a Date argument under one of
 * six comparison operators fixed at construction. accept turns the seconds into a millisecond
 * Date, then dispatches to one private helper per operator. A null value rejects the row before
 * any conversion.
 */
package com.ibm.optx.server.web.core.datafilter.impl;

import com.ibm.optx.server.web.core.datafilter.FilterAlgo;
import com.ibm.optx.server.web.core.datafilter.impl.operator.DateOperator;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DateFilterAlgo implements FilterAlgo {

	private DateOperator operator;

	public DateFilterAlgo(DateOperator operator) {
		this.operator = operator;
	}

	@Override
	public boolean accept(Serializable value, Serializable argument) {

		// The row value holds the date in seconds; convert it to milliseconds
		Double dateInSec = (Double) value;
		if (dateInSec == null) {
			return false;
		}
		// The row value is read as seconds and truncated to whole seconds, so 12.7 becomes 12 and
		// then 12000 ms; a null value is rejected above.
		long dateInSecLong = new Double(dateInSec).longValue();
		BigDecimal dateInSecLongDecimal = new BigDecimal(dateInSecLong);
		BigDecimal millisecondsDecimal = new BigDecimal(1000);
		BigDecimal dateLongDecimal = dateInSecLongDecimal.multiply(millisecondsDecimal);
		long dateLong = dateLongDecimal.longValue();
		Date valueDate = new Date(dateLong);

		// The argument is expected to be a Date. With a value of 12.7 and an argument of new
		// Date(12000), equals and is_greater_than_or_equal_to pass while is_greater_than fails.
		Date argDate = (Date) argument;
		switch (operator) {
			case equals:
				return opEq(valueDate, argDate);
			case is_not_equal_to:
				return opNotEq(valueDate, argDate);
			case is_greater_than:
				return opGT(valueDate, argDate);
			case is_greater_than_or_equal_to:
				return opGTorEq(valueDate, argDate);
			case is_less_than:
				return opLT(valueDate, argDate);
			case is_less_than_or_equal_to:
				return opLTorEq(valueDate, argDate);
			default:
				return false;
		}
	}

	private boolean opEq(Date valueDate, Date argDate) {
		return valueDate.equals(argDate);
	}

	private boolean opNotEq(Date valueDate, Date argDate) {
		return !valueDate.equals(argDate);
	}

	private boolean opGT(Date valueDate, Date argDate) {
		return valueDate.after(argDate);
	}

	/**
	 * Not before means after or equal, so equal instants pass here; opLTorEq mirrors this rule
	 * with not after.
	 */
	private boolean opGTorEq(Date valueDate, Date argDate) {
		return !valueDate.before(argDate);
	}

	private boolean opLT(Date valueDate, Date argDate) {
		return valueDate.before(argDate);
	}

	private boolean opLTorEq(Date valueDate, Date argDate) {
		return !valueDate.after(argDate);
	}
}
