/*
 * Common base of calendar-domain types, narrowing getCollector to CalendarCollector.
 */
package com.ibm.optx.calendar.dmn;

public interface CalendarContext extends CrossDomainsConcept
{
	public CalendarCollector getCollector();
}
