/*
 * Calendar parameters that hold a horizon start Date and a horizon end Date, for both the cps and
 * the calendar domain.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface CalendarParameters extends Parameters, com.ibm.optx.calendar.dmn.CalendarParameters {
	
	Date getHorizonStart();
	
	void setHorizonStart(Date date);
	
	Date getHorizonEnd();
	
	void setHorizonEnd(Date date);
	
	CpsCollector getCollector();

}
