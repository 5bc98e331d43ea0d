package com.ibm.optx.tperiod.dmn;

/**
 * This concept represents a time interval with specific
start and end time (periods), for example 1-Jul-2009
(start) and 30-Jun-2010 (end). It's an interval between day x and day y.
 * The identifier of this time period that uniquely
identifies the time period. In the format start -end
A day which marks the beginning of this time
period
Indicates if the time period is a day, month or a quarter
for example.
A day which marks the end of this time period
 *
 */


public interface TimePeriod extends TimePeriods {
	/**
	 * The interval is bounded by two Day objects, so its granularity is whole days.
	 */
	String getId();
	void setId(String id);
	Day getStart();
	void setStart(Day start);
	/**
	 * The size type is a separate concept object, not an enum, so its allowed values live in the
	 * collector's size type collection.
	 */
	TimePeriodSizeType getSizeType();
	void setSizeType(TimePeriodSizeType sizeType);
	Day getEnd();
	void setEnd(Day end);
  // method refinement to get objects with collector of common base class
  @Override
  TperiodCollector getCollector();
}
