/*
 * Parameters for actuals: a current Date, a flag that forces that date and can be unset, and a
 * Duration for computed date anticipation.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

import java.util.Date;

public interface ActualsParameters extends Parameters {
	
	Date getCurrentDate();
	
	void setCurrentDate(Date date);
	
	boolean	isForceCurrentDate();
	
	void setForceCurrentDate(boolean b);
	
	void unsetForceCurrentDate();
	
	boolean	isSetForceCurrentDate();
	
	Duration getComputedDateAnticipation();
	
	void setComputedDateAnticipation(Duration duration);
	
	CpsCollector getCollector();

}
