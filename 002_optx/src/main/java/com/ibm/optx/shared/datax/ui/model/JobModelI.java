/*
 * Adapts a DataxJob to JobModel by delegating to it. Timestamps become Dates, and the job status
 * becomes a DisplayStatus, with a cancel request taking precedence. The scenario path is resolved
 * through the data service held in DataxUIContext, and the raw scenario ID is used when that is
 * not possible.
 */
package com.ibm.optx.shared.datax.ui.model;

import com.ibm.optx.shared.datax.DataxJob;
import com.ibm.optx.shared.datax.DataxJobBase;
import com.ibm.optx.shared.datax.config.xsdgen.JobParam;
import com.ibm.optx.shared.datax.odm.task.DataxOdmDataServiceUtil;
import com.ibm.optx.shared.datax.ui.DataxUIContext;
import com.ibm.optx.shared.datax.ui.DisplayStatus;
import com.ibm.optx.shared.datax.util.DataxException;

import ilog.odm.datasvc.IloScenario;

import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

/**
 * implementation Data about a job, for display in the jobs table
 *  
 *  
 */
public class JobModelI implements JobModel {
	
	protected static Logger logger = Logger.getLogger(JobModelI.class.getName());
	
	private DataxJobBase job = null;
	
	public JobModelI(DataxJob job) {
		// The cast means a DataxJob that is not a DataxJobBase fails here with ClassCastException.
		this.job = (DataxJobBase) job;
	}
	
	public int getId() {
		return job.getId();
	}
	public String getName() {
		if (job.getDef() == null)
			return null;
		return job.getDef().getName();
	}
	
	public String getScenarioId() {
		return job.getScenarioId();
	}
	
	public String getScenarioFullPath() {
		
		// This if guards the whole try. Without a data service, or when the lookup throws
		// DataxException, the method logs nothing or a warning respectively and falls through to
		// the scenario ID.
		if ( DataxUIContext.getDataService() != null)
		
		try {
			IloScenario scenario = DataxOdmDataServiceUtil.getScenario(DataxUIContext.getDataService(), getScenarioId());
			return DataxOdmDataServiceUtil.getScenarioPath(DataxUIContext.getDataService(),scenario);
		} catch (DataxException e) {
			// warning and keep ID 
			logger.warning("Unknown scenario "+getScenarioId() + " for Job :  " +getId());
		}
		
		return getScenarioId();
	}
	public String getOwner() {
		return job.getOwner();
	}
	public Date getStartTime() {
		// The registration time is reported as the start time; a null time stays null.
		if (job.getRegistrationTime() == null)
			return null;
		return new Date(job.getRegistrationTime().getTime());
	}
	
	public Date getStatusTime() {
		if (job.getStatusDate() == null)
			return null;
		return new Date((job.getStatusDate().getTime()));
	}
	
	public DisplayStatus getPrimaryStatus() {
		// A cancel request overrides the stored status; for example, a running job with cancel
		// requested shows CANCEL_REQUESTED.
		if (job.isCancelRequested())
			return DisplayStatus.CANCEL_REQUESTED;
		DataxJob.Status status = job.getPrimaryStatus();
		if (status == null)
			return null;
		// Maps by constant name, so DisplayStatus needs a constant whose name matches each
		// status's toString, or valueOf throws IllegalArgumentException.
		return DisplayStatus.valueOf(status.toString());
	}
	
	public String getSecondaryStatus() {
		return job.getSecondaryStatus();
	}
	
	public boolean isCancelRequested() {
		return job.isCancelRequested();
	}
	
	
	private void printParamException(Exception e) {
		System.out.println("Job Id = " + job.getId()
				+", parameter exception:  " + e.getMessage());
	}
	
	public List<JobParam> getParameterDefs() {
		// Returns null rather than an empty list when the job has no definition.
		if (job != null && job.getDef()!=null)
			return job.getDef().getParameter();
		return null;
	}
	
	public Object getParameterValue(String paramName) {
		return job.getParameter(paramName);
	}

	public String getComment() {
		return job.getComment();
	}
	
	
}
