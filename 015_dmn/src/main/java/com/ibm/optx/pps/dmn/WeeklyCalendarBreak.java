/*
 * Declares a weekly calendar break for the pps domain by joining its weekly availability contract
 * with the calendar domain's break interface. Each accessor is redeclared with @Override so its
 * types resolve to the pps types in this package, such as ResourceCalendar and DayOfWeek, and
 * getCollector returns PpsCollector.
 */
package com.ibm.optx.pps.dmn;

import java.sql.Time;
import java.util.Date;

public interface WeeklyCalendarBreak extends AbstractWeeklyAvailability, com.ibm.optx.calendar.dmn.WeeklyCalendarBreak {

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
	 * Overloads that take the calendar domain types sit beside the pps-typed setters, so
	 * implementers must accept both.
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
