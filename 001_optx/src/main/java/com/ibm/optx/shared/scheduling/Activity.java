package com.ibm.optx.shared.scheduling;

import java.util.Date;

/**
 * Generic interface for all activities in PPS list
 */
public interface Activity{

	/**
	 * Returns the start time of the activity
	 */
	public Date getStartTime();
	/**
	 * Returns the end time of the activity
	 */
	public Date getEndTime();
}
