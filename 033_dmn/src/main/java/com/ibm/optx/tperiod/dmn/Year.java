package com.ibm.optx.tperiod.dmn;

/**
 * This concept represents the unit of time that
represents the duration of time the Earth takes to orbit
the sun once. Examples of what might be denoted as a
year: 2001; 972 B.C.
 * The identifier of this year that uniquely identifies that year in
the format YYYY
 *
 */


public interface Year extends TimePeriods {
	/**
	 * Year is the top of the chain and has no parent link, only its string id.
	 */
	String getId();
	void setId(String id);
  // method refinement to get objects with collector of common base class
  @Override
  TperiodCollector getCollector();
}
