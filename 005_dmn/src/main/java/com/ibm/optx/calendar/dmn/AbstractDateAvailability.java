/*
 * Date-bounded availability of a calendar; the collector looks these up by calendar, start date
 * and end date.
 */
package com.ibm.optx.calendar.dmn;

public interface AbstractDateAvailability extends AbstractResourceAvailability { 	
	public java.util.Date getStartDate();
	public void setStartDate(java.util.Date arg);
	public java.util.Date getEndDate();
	public void setEndDate(java.util.Date arg);
	public CalendarCollector getCollector();
}
