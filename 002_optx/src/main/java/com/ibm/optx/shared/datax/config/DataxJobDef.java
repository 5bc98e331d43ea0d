/*
 * Finishes a job definition after it is read from the configuration. Parameters complete first,
 * which gives them typed values. Requests then complete in declared order and get indices 1..n.
 * After that, the last request of each worker and the last request of the job are flagged. A
 * dataset name of the form "parameter:NAME" is tied to a string job parameter, and its value is
 * read from the running job.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.DataxJob;
import com.ibm.optx.shared.datax.DataxParameterSet;
import com.ibm.optx.shared.datax.config.xsdgen.Job;
import com.ibm.optx.shared.datax.config.xsdgen.JobParam;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlTransient;

public class DataxJobDef extends Job {

	/**
	 * A dataset attribute starting with this prefix names a job parameter instead of a literal
	 * dataset.
	 */
	final static String PARAM_PREFIX = "parameter:";
	
	/**
	 * -1 means the dataset attribute is literal, or absent.
	 */
	@XmlTransient int datasetParamIdx = -1;
    /**
     * Incremented for each request in complete and not reset there, so after one call it equals
     * the request count.
     */
    @XmlTransient int lastReqIdx = 0;
    
	public void complete(DataxConfiguration config, boolean checkCompleteness) throws DataxException  {
		Map<String, DataxJobRequestDef> req = new HashMap<String, DataxJobRequestDef>();
		DataxJobRequestDef lastReq = null;
		for (JobParam pxp : getParameter()) {
			DataxJobParamDef prxp = ((DataxJobParamDef)pxp); 
			// Parameters are completed before requests, so their types are available to request
			// completion.
			prxp.complete(this);
		}
		for (DataxJobRequestDef rxp : getExtractOrLoadOrExecute()) {
			rxp.complete(++lastReqIdx, config, this, checkCompleteness);
			// Keyed by worker: a later request of the same worker replaces the earlier one, so
			// only the last per worker gets flagged.
			req.put(rxp.getWorker(), rxp);
			lastReq = rxp;
		}					
		for (DataxJobRequestDef rxp : req.values()) {
		  rxp.setWorkerLast();	
		}
		if (getDataset() != null) {
		  datasetParamIdx = getDatasetParamIndex(getDataset());				
		}
		if (lastReq != null) {
		  lastReq.setJobLast();	
		}
	}
	
	public int getLastReqIndex() { return lastReqIdx; }
	
	public static int getStartReqIndex() { return 1; }
	
	/**
	 * Indices are 1-based as assigned in complete; 0, negatives and values past the list size give
	 * null.
	 */
	public DataxJobRequestDef getJobRequestDef(int index) {
		if (index > 0 && index <= getExtractOrLoadOrExecute().size())
			return getExtractOrLoadOrExecute().get(index-1);
	    return null;
	}
	
	public DataxParameterSet createParameterSet() {
		return new DataxParameterSet(this);
	}
    
    
	public DataxJobParamDef getParameter(String name) {
		for (JobParam p : getParameter()) {
			if (p.getName().equals(name))
				return (DataxJobParamDef) p;
		}
		return null;
	}
	 
	/**
	 * Zero-based position in declared order, matching job parameter indices; -1 if no parameter
	 * has that name.
	 */
	public int getParameterIndex(String name) {
		int idx = 0;
		for (JobParam p : getParameter()) {
			if (p.getName().equals(name))
				return idx;
			idx++;
		}
		return -1;
	}
	
	
	/**
	 * Example: "parameter:dsn" returns the index of parameter dsn, and throws if dsn is missing or
	 * not STRING; null or unprefixed names return -1.
	 */
	public int getDatasetParamIndex(String dsn) throws DataxException {
		int idx = -1;
		if (dsn!= null && dsn.startsWith(PARAM_PREFIX)) {
	      String paramName = dsn.substring(PARAM_PREFIX.length());
          idx = getParameterIndex(paramName);
          if (idx < 0) {              			
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", 
				       	               "Cannot find job parameter " + paramName + " used in dataset name " 
	           	                       + " in job " + getName());        
          }
          if (getParameter(paramName).getDataType()!= DataxDataType.STRING) {
            throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", 
      				                   "Illegal type for job parameter " + paramName +
      				                   " used in dataset definition of table " +
	                                   " in job " + getName() + 
	                                   ". Should be a string.");        
	      }
		}
		return idx;
	}
	
	/**
	 * With a parameter-bound dataset, returns that parameter's current value as text, or "" when
	 * it is unset; otherwise returns the literal dataset attribute.
	 */
	public String getDefaultDataset(DataxJob job) {
	  if (datasetParamIdx >= 0) {
        if (job.getParameter(datasetParamIdx) == null) {
   		  return "";
    	}
    	return job.getParameter(datasetParamIdx).toString();
      }
	  return getDataset();
	}
}
