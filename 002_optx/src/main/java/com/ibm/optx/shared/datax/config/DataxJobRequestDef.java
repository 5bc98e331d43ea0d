/*
 * Base for job request definitions. It holds the 1-based index assigned by the job's completion
 * and flags marking the last request of the worker and of the whole job. getOperation,
 * createRequest and accept throw unless a subclass overrides them.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.DataxJobBase;
import com.ibm.optx.shared.datax.DataxJobRequest;
import com.ibm.optx.shared.datax.config.xsdgen.JobRequest;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxRuntimeException;

import javax.xml.bind.annotation.XmlTransient;

public class DataxJobRequestDef extends JobRequest {
	
  @XmlTransient private int index;
  @XmlTransient private boolean workerLast = false;		
  @XmlTransient private boolean jobLast    = false;
  
  /**
   * Only records the position; config, job and checkCompleteness are not used at this level.
   */
  protected void complete(int idx, DataxConfiguration config, DataxJobDef job, boolean checkCompleteness) throws DataxException {
    index = idx;
  }
  
  public int getIndex() { return index; }
  
  public DataxJobRequest.Operation getOperation() {
  	throw new DataxRuntimeException("Method should be overriden");		
  }

  public DataxJobRequest createRequest(DataxJobBase job) {
  	throw new DataxRuntimeException("Method should be overriden");		
  }	
  
  public void accept(DataxConfiguration config) {
  	throw new DataxRuntimeException("Method should be overriden");		  	
  }
  
  public boolean isWorkerLast() { return workerLast; }
  
  /**
   * Flags are one-way: once set by job completion they are never cleared.
   */
  public void setWorkerLast() {
	workerLast = true;
  }
  
  public boolean isJobLast() { return jobLast; }
  
  public void setJobLast() {
    jobLast = true;		
  }
  
}
