/*
 * Process-wide access point between the DataX UI and a DataxJobManager: it turns the manager's job
 * definitions, jobs and datasets into UI model objects and forwards register, cancel and delete
 * requests. getOrCreateInstance must run first with the ODM data service; it builds the manager,
 * connects it and only then publishes the singleton, and getInstance throws until that has
 * happened. Reads of jobs and datasets ask the manager to refresh before copying, so each call
 * reflects current state. registerJob also checks the ODM scenario that a job will use.
 */
package com.ibm.optx.shared.datax.ui;

import com.ibm.optx.shared.datax.DataxDataset;
import com.ibm.optx.shared.datax.DataxJob;
import com.ibm.optx.shared.datax.DataxJobBase;
import com.ibm.optx.shared.datax.DataxJobManager;
import com.ibm.optx.shared.datax.DataxParameterSet;
import com.ibm.optx.shared.datax.config.DataxJobDef;
import com.ibm.optx.shared.datax.odm.task.DataxOdmDataServiceUtil;
import com.ibm.optx.shared.datax.ui.model.DatasetModel;
import com.ibm.optx.shared.datax.ui.model.JobDefModel;
import com.ibm.optx.shared.datax.ui.model.JobModel;
import com.ibm.optx.shared.datax.ui.model.JobModelI;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;

import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.studio.views.IloODMApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * A singleton DAO to interface with the jobs client.
 * <br/>
 * Interfaces directly with the DataX API and transforms objects into 
 * DataObjects' that are application specific. It is used to transform 
 * objects into objects that are displayable from the UI layer.
 */
public class DataxJobDAO  {
	private static DataxJobDAO instance;
	private DataxJobManager jobMonitor;
	private IloDataService dataService;
    private IloODMApplication odmApp;
	
	
	public static DataxJobDAO getInstance() throws DataxException {
	    // Throws rather than creating, since only getOrCreateInstance has the data service and
	    // application needed to build one.
	    if (instance == null) {
            throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.jobdao.not.initialized"));
	    }
	    return instance;
	}
	
	/**
	 * Constructs a DataxJobDAO if it does not exist.
	 * @throws DataxException
	 */
	public static DataxJobDAO getOrCreateInstance(IloDataService dataService, IloODMApplication odmApp) throws DataxException {
	    if (instance == null) {
	        synchronized (DataxJobDAO.class) {
	            if (instance == null) {
	                DataxJobDAO temp = new DataxJobDAO(dataService, odmApp);
	                // Connecting before publishing means a failed connect leaves instance null, so
	                // a later call tries again instead of returning an unconnected DAO.
	                temp.connect();
	                instance = temp;
	            }
	        }
	    } else {
	        // An existing instance keeps its data service; only a missing ODM application is
	        // filled in, and later dataService arguments are ignored.
	        if (instance.odmApp == null && odmApp != null) {
	            instance.odmApp = odmApp;
	        }
	    }
		return instance;
	}
	
	public IloDataService getOdmDataService() { return dataService; }
	
	/**
	 * Simply constructs a new DataxJobDAO instance for us.
	 * @throws DataxException
	 */
	private DataxJobDAO(IloDataService dataService, IloODMApplication odmApp) throws DataxException {
        this.dataService = dataService;
        this.odmApp = odmApp;
        // The config directory is passed only when it is set and exists on disk; otherwise the
        // manager gets null.
        jobMonitor = new DataxJobManager(DataxUIContext.isConfigDirSet() ? DataxUIContext.getDataxConfigDir() : null, dataService);
	}
	
	public void connect() throws DataxException {
		jobMonitor.connect();
	}
	
	public void disconnect() throws DataxException {
        jobMonitor.disconnect();
	}
	
	/** 
	 * Gets all jobDefs.
	 */
	public List<JobDefModel> getAllJobDefs() {
		List<JobDefModel> out = new ArrayList<JobDefModel>();
		List<DataxJobDef> jobDefs = jobMonitor.getConfiguration().getJobDefs();
		if (jobDefs != null) {
			for (DataxJobDef o : jobDefs) {
				out.add(new JobDefModel(o));
			}
		}
		return out;
	}
	
	public JobModel registerJob(String jobDefName, String userName, String scenarioName, Map<String,Object> params) throws DataxException {
        // check for valid selected scenario
		if (odmApp != null) {
			IloScenario scenario = DataxOdmDataServiceUtil.getScenario(dataService, scenarioName, false);
			if (scenario == null) {
	            throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.scenario.cannot.find", ""));	    		
			} else if ((scenario == odmApp.getCurrentScenario()) && (params == null || !"true".equals(params.get("scenarioReadOnly")))) {
	            throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.register.scenario.locked"));
			}
		}
		DataxJobDef jobDef = jobMonitor.getJobDef(jobDefName);
		DataxParameterSet paramSet = jobDef.createParameterSet();
		if (params != null) {
			// Every entry is copied into the job definition's parameter set, including
			// scenarioReadOnly itself.
			for (Map.Entry<String,Object> entry : params.entrySet()) {
				paramSet.setParameter(entry.getKey(), entry.getValue());
			}
		}
		DataxJobBase job = jobMonitor.registerJob(jobDef, userName, scenarioName, paramSet);
		// A null job from the manager is passed on as null, not as an exception.
		if (job == null) return null;
		return new JobModelI(job);
	}
	
    public List<JobModel> getJobs(JobFilter jobFilter) throws DataxException {
    	jobMonitor.refreshJobList();
        List<JobModel> out = new ArrayList<JobModel>();
        for (DataxJob job : jobMonitor.getJobs()) {
            JobModelI jobModel = new JobModelI(job);
            // A null filter accepts every job, and a filter that throws stops the whole listing.
            if (jobFilter == null) {
                out.add(jobModel);
            } else if (jobFilter.accept(jobModel)) {
                out.add(jobModel);
            }
        }
        
        return out;
    }
    
    public interface JobFilter {
        public boolean accept(JobModel jobModel) throws DataxException;
    }
	
	/**
	 * Retrieves all jobs.
	 * @throws DataxException
	 */
	public Collection<JobModel> getAllJobs() throws DataxException {
		return getJobs(null);
	}
	
	/**
	 * Gets a Job.
	 */
	public JobModel getJob(int jobId) {
		return new JobModelI(jobMonitor.getJob(jobId));
	}
	
	/**
	 * Cancels a job.
	 * @throws DataxException
	 */
	public void cancelJob(int jobId) throws DataxException {
		DataxJob job = jobMonitor.getJob(jobId);
		// An unknown id is ignored without an error.
		if (job!=null) {
			jobMonitor.cancelJob(job);
		}
	}
	
	/**
     * Looks up a job; deletion is not performed.
     * @param jobId
     * @throws DataxException
     */
    public void deleteJob(int jobId) throws DataxException {
        DataxJob job = jobMonitor.getJob(jobId);
        if (job!=null) {
        }
    }
	
	/** 
	 * Retrieves the Jobs owned by a user.
	 * @throws DataxException 
	 */
    
	public Collection<JobModel> getOwnerJobs(final String ownerStr) throws DataxException {
	    JobFilter filter = new JobFilter() {
            @Override
            public boolean accept(JobModel jobModel) throws DataxException {
                // Jobs without an owner never match; the rest need an exact, case-sensitive match.
                if (jobModel.getOwner() == null) return false;
                return jobModel.getOwner().equals(ownerStr);
            }
        };
        
	    return getJobs(filter);
	}

    /**
     * Retrieves all Datasets.
     * @throws DataxException
     */
	public Collection<DatasetModel> getDatasets() throws DataxException {
        Collection<DatasetModel> out = new ArrayList<DatasetModel>();
        // Refreshing first makes the result reflect the manager's current datasets; a null
        // collection from the manager gives an empty list.
        jobMonitor.refreshDatasets();
        Collection<DataxDataset> datasets = jobMonitor.getDatasets();
        if (datasets != null) {
        	for (DataxDataset o : datasets) {
            	out.add(new DatasetModel(o));
            }
        }
        return out;
	}

	public void deleteDataset(String datasetName) throws DataxException {
		jobMonitor.deleteDataset(datasetName);
	}

    public DataxJobManager getJobManager() {
        return jobMonitor;
    }
	 
}
