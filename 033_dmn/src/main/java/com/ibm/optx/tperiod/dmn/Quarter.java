package com.ibm.optx.tperiod.dmn;

/**
 * This concept represents the calendar interval that
defines a three-month time period. Examples of what
might be denoted as a quarter: 3rd Quarter 2000;
3rd Quarter 1982.
 * The identifier of this quarter that uniquely identifies that quarter
in the format YYYY-Q
The year to which this quarter belongs
 *
 */


public interface Quarter extends TimePeriods {
	/**
	 * A plain string in the YYYY-Q form, for example "2000-3"; the type does not check the format.
	 */
	String getId();
	void setId(String id);
	/**
	 * Links this quarter upward to its year, the top of the calendar chain.
	 */
	Year getYear();
	void setYear(Year year);
  // method refinement to get objects with collector of common base class
  @Override
  TperiodCollector getCollector();
}
