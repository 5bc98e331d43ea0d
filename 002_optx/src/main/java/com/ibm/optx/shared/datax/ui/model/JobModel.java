/*
 * A read-only view of one job for the jobs table. It covers identity, scenario, owner, times,
 * status and comment, plus the declared parameter definitions and a lookup of each parameter's
 * value by name.
 */
package com.ibm.optx.shared.datax.ui.model;

import com.ibm.optx.shared.datax.config.xsdgen.JobParam;
import com.ibm.optx.shared.datax.ui.DisplayStatus;

import java.util.Date;
import java.util.List;

/**
 * Data about a job, for display in the jobs table
 *  
 *  
 */
public interface JobModel {
	
	public int getId();
	public String getName();
	public String getScenarioId();
	public String getScenarioFullPath();
	public String getOwner();
	public Date getStartTime();
	public Date getStatusTime();
	public boolean isCancelRequested();
	public DisplayStatus getPrimaryStatus();
	public String getSecondaryStatus();
	public String getComment();
	
	public List<JobParam> getParameterDefs() ;

	public Object getParameterValue(String paramName) ;

}
