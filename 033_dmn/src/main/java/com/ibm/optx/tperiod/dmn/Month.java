package com.ibm.optx.tperiod.dmn;

/**
 * This concept represents the time unit associated with
most calendars that defines how dates are organized
within a year. Examples of what might be denoted as a
month: May 2100; September 1975;.
 * The identifier of this month that uniquely identifies that
month in the format YYYY-MM
The quarter to which this month belongs
 *
 */


public interface Month extends TimePeriods {
	/**
	 * Unlike Day, the month id is a plain string, so its YYYY-MM format is not enforced by the
	 * type.
	 */
	String getId();
	void setId(String id);
	/**
	 * Links this month upward to its quarter in the calendar chain.
	 */
	Quarter getQuarter();
	void setQuarter(Quarter quarter);
  // method refinement to get objects with collector of common base class
  @Override
  TperiodCollector getCollector();
}
