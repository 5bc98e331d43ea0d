/*
 * Declares a resource availability bounded by a start and end Date, and joins the cps and
 * calendar-domain availability contracts.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface AbstractDateAvailability extends AbstractResourceAvailability, com.ibm.optx.calendar.dmn.AbstractDateAvailability {

	Date getStartDate();
	
	void setStartDate(Date date);
	
	Date getEndDate();
	
	void setEndDate(Date date);
	
	CpsCollector getCollector();

}
