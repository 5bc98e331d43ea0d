/*
 * Calendar-domain parameters holding the planning horizon as a start and end date, reached through
 * CalendarCollector's calendar parameters accessors.
 */
package com.ibm.optx.calendar.dmn;

public interface CalendarParameters extends Parameters { 	
	public java.util.Date getHorizonStart();
	public void setHorizonStart(java.util.Date arg);
	public java.util.Date getHorizonEnd();
	public void setHorizonEnd(java.util.Date arg);
	public CalendarCollector getCollector();
}
