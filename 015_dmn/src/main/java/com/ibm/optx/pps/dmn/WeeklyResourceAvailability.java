/*
 * Declares a weekly resource availability for the pps domain, joining its weekly availability
 * contract with the calendar domain's availability interface. Besides the shared time, day, date,
 * description and calendar accessors redeclared with pps types, it adds an available capacity with
 * unset and isSet methods.
 */
package com.ibm.optx.pps.dmn;

import java.sql.Time;
import java.util.Date;

public interface WeeklyResourceAvailability extends AbstractWeeklyAvailability, com.ibm.optx.calendar.dmn.WeeklyResourceAvailability {

	//properties
	@Override
	Time getEndTime(); //endtime value
	@Override
	void setEndTime(Time endtime);
	@Override
	Time getStartTime(); //starttime value
	@Override
	void setStartTime(Time starttime);

	@Override
	String getDescription(); //description value
	@Override
	void setDescription(String description);

	@Override
	Date getEffectiveDate(); //effectivedate value
	@Override
	void setEffectiveDate(Date effectivedate);

	/**
	 * Capacity is a primitive double, so isSetAvailableCapacity, not a null check, tells whether
	 * it has a value.
	 */
	double getAvailableCapacity(); //availablecapacity value
	void setAvailableCapacity(double availablecapacity);
	void unsetAvailableCapacity();
	boolean isSetAvailableCapacity();

	@Override
	Date getExpirationDate(); //expirationdate value
	@Override
	void setExpirationDate(Date expirationdate);

	@Override
	ResourceCalendar getCalendar(); //calendar value
	@Override
	void setCalendar(ResourceCalendar calendar);

	@Override
	DayOfWeek getStartDay(); //startday value
	@Override
	void setStartDay(DayOfWeek startday);

	@Override
	DayOfWeek getEndDay(); //endday value
	@Override
	void setEndDay(DayOfWeek endday);

	/**
	 * Calendar domain overloads of the setters, kept alongside the pps-typed ones.
	 */
	@Override
	void setStartDay(com.ibm.optx.calendar.dmn.DayOfWeek dayofweek);
	@Override
	void setEndDay(com.ibm.optx.calendar.dmn.DayOfWeek dayofweek);

	@Override
	void setCalendar(com.ibm.optx.calendar.dmn.ResourceCalendar resourcecalendar);

	@Override
	PpsCollector getCollector(); //ppscollector value
}
