/*
 * Joins the cross-domain concept with the calendar-domain CalendarContext; the @Override
 * getCollector returns CpsCollector.
 */
package com.ibm.optx.cps.dmn;

public interface CalendarContext extends CrossDomainsConcept, com.ibm.optx.calendar.dmn.CalendarContext {
	
	@Override
	CpsCollector getCollector();

}
