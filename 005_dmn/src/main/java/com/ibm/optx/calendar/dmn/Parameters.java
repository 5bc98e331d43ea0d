/*
 * Calendar-domain parameter concept extending the base Parameters type, which CalendarParameters
 * builds on.
 */
package com.ibm.optx.calendar.dmn;

public interface Parameters extends Concept, com.ibm.optx.base.dmn.Parameters
{
	public CalendarCollector getCollector();
}
