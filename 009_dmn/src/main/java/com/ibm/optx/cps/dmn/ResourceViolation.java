/*
 * Adds start and end dates to Violation; the skill, task-duration and task-break violations build
 * on it.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface ResourceViolation extends Violation{

	public CpsCollector getCollector();

	

	public Date getStartDate();

	public void setStartDate(Date value);

	

	public Date getEndDate();

	public void setEndDate(Date value);

	

}
