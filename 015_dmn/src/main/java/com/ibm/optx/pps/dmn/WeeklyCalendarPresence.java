/*
 * Declares a weekly calendar presence for the pps domain, joining its weekly availability contract
 * with the calendar domain's presence interface. It carries the same time, day, date, description
 * and calendar accessors as the break type, redeclared with pps types, and adds a presence type.
 */
package com.ibm.optx.pps.dmn;

import java.sql.Time;
import java.util.Date;

public interface WeeklyCalendarPresence extends AbstractWeeklyAvailability, com.ibm.optx.calendar.dmn.WeeklyCalendarPresence {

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

	PresenceType getPresenceType(); //presencetype value
	void setPresenceType(PresenceType presencetype);

	@Override
	DayOfWeek getEndDay(); //endday value
	@Override
	void setEndDay(DayOfWeek endday);

	@Override
	void setStartDay(com.ibm.optx.calendar.dmn.DayOfWeek dayofweek);
	@Override
	void setEndDay(com.ibm.optx.calendar.dmn.DayOfWeek dayofweek);

	/**
	 * Overload taking the calendar domain's PresenceType, so callers that hold only that type can
	 * set it too.
	 */
	void setPresenceType(com.ibm.optx.calendar.dmn.PresenceType presencetype);

	@Override
	void setCalendar(com.ibm.optx.calendar.dmn.ResourceCalendar resourcecalendar);

	@Override
	PpsCollector getCollector(); //ppscollector value
}
