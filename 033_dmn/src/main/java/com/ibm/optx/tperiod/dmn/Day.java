package com.ibm.optx.tperiod.dmn;

/**
 * This concept represents the occurrence of a unit of time
that begins at midnight and continues until midnight
minus 1 millisecond (whenever the millisecond event
occurs). Examples of what might be denoted as a day:
January 1,2014; July 28,1997
 * The identifier of this day that uniquely identifies that day in the
format YYYY-MM-DD
The month to which this day belongs
 *
 */


public interface Day extends TimePeriods {
	/**
	 * The id is a java.sql.Date rather than a string, so lookups by id in the collector compare
	 * dates, not formatted YYYY-MM-DD text.
	 */
	java.sql.Date getId();
	void setId(java.sql.Date id);
	/**
	 * Links this day upward to its month, one level of the day, month, quarter, year chain.
	 */
	Month getMonth();
	void setMonth(Month month);
  // method refinement to get objects with collector of common base class
  @Override
  TperiodCollector getCollector();
}
