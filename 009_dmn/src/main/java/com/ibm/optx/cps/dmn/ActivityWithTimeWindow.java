/*
 * Extends a rich activity with a time window, from the earliest start to the latest end. It also
 * carries earliness and tardiness costs, and each cost can be left unset.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface ActivityWithTimeWindow extends RichActivity {
	
	boolean isSetEarlinessCost();
	
	void unsetEarlinessCost();
	
	double getEarlinessCost();
	
	void setEarlinessCost(double cost);
	
	Date getLatestEndDate();
	
	void setLatestEndDate(Date date);
	
	boolean isSetTardinessCost();
	
	void unsetTardinessCost();
	
	double getTardinessCost();
	
	void setTardinessCost(double cost);
	
	Date getEarliestStartDate();
	
	void setEarliestStartDate(Date date);
	
	CpsCollector getCollector();

}
