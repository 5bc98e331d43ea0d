package com.ibm.optx.tperiod.dmn;

/**
 * This concept represents the time period size type. Values 
are day, month and quarter.
 * The identifier of this time period size type that uniquely identifies that time 
period size type.
 *
 */


public interface TimePeriodSizeType extends TimePeriods {
	/**
	 * This id is the only attribute, so it alone distinguishes one size type from another.
	 */
	String getId();
	void setId(String id);
  // method refinement to get objects with collector of common base class
  @Override
  TperiodCollector getCollector();
}
