/*
 * KPI report scoped to one Task with start and end dates. It has no primitive fields, so it has no
 * unset or isSet methods.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface TaskKPIReport extends KPIReport{

	public CpsCollector getCollector();

	

	public Date getEndDate();

	public void setEndDate(Date value);

	

	public Date getStartDate();

	public void setStartDate(Date value);

	

	public Task getTask();

	public void setTask(Task value);

	

}
