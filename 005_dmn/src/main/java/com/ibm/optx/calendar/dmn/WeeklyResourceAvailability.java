package com.ibm.optx.calendar.dmn;

import java.sql.Time;
import java.util.Date;

/**
 * The resource availability during a period of a week.
 */
public interface WeeklyResourceAvailability extends  AbstractWeeklyAvailability {

	/**
	 * @return the StartTime
	 */
	Time getStartTime();

	/**
	 * Sets the startTime
	 * 
	 * @param startTime
	 */
	void setStartTime(Time startTime);

	/**
	 * @return the Description
	 */
	String getDescription();

	/**
	 * Sets the description
	 * 
	 * @param description
	 */
	void setDescription(String description);

	/**
	 * @return the AvailableCapacity
	 */
	double getAvailableCapacity();

	/**
	 * Sets the availableCapacity
	 * 
	 * @param availableCapacity
	 */
	void setAvailableCapacity(double availableCapacity);

	/**
	 * Clears the available capacity so that isSetAvailableCapacity reports false; a primitive
	 * double cannot hold null, so this pair tracks absence separately from a stored value such as
	 * 0.0.
	 */
	void unsetAvailableCapacity();

	/**
	 * True only after a capacity was set and not since unset; callers should check this before
	 * trusting getAvailableCapacity, whose value when unset is not defined here.
	 */
	boolean isSetAvailableCapacity();

	/**
	 * @return the EffectiveDate
	 */
	Date getEffectiveDate();

	/**
	 * Sets the effectiveDate
	 * 
	 * @param effectiveDate
	 */
	void setEffectiveDate(Date effectiveDate);

	/**
	 * @return the ExpirationDate
	 */
	Date getExpirationDate();

	/**
	 * Sets the expirationDate
	 * 
	 * @param expirationDate
	 */
	void setExpirationDate(Date expirationDate);

	/**
	 * @return the EndTime
	 */
	Time getEndTime();

	/**
	 * Sets the endTime
	 * 
	 * @param endTime
	 */
	void setEndTime(Time endTime);

	/**
	 * @return the EndDay
	 */
	DayOfWeek getEndDay();

	/**
	 * Sets the endDay
	 * 
	 * @param endDay
	 */
	void setEndDay(DayOfWeek endDay);

	/**
	 * @return the Calendar
	 */
	ResourceCalendar getCalendar();

	/**
	 * Sets the calendar
	 * 
	 * @param calendar
	 */
	void setCalendar(ResourceCalendar calendar);

	/**
	 * @return the StartDay
	 */
	DayOfWeek getStartDay();

	/**
	 * Sets the startDay
	 * 
	 * @param startDay
	 */
	void setStartDay(DayOfWeek startDay);

	/**
	 * @return the Collector
	 */
	CalendarCollector getCollector();

}
