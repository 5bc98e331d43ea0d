/*
 * Contract a job exposes to the code that runs it: its identity and definition, parameter values
 * by name or index, a primary status from the Status enum with a free-text secondary status and
 * timestamps, cancellation request and check, runtime properties, and connecting a mapping's table
 * for a worker.
 */
package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.config.DataxJobDef;
import com.ibm.optx.shared.datax.config.DataxMappingDef;
import com.ibm.optx.shared.datax.util.DataxException;

import java.sql.Timestamp;

public interface DataxJob
{
/**
 * canonical status for jobs 
 */	
	public enum Status { 		NEW,		IN_PROCESS,		DONE,		FAILED, CANCELED, UNDEFINED};

	
	public int getId();
		
// JobManager level
	public Object getParameter(String paramName);
	/**
	 * Index form of getParameter(String); indexes come from getParameterIndex.
	 */
	public Object getParameter(int paramId);
	public String getParameterName(int paramId);
	public Object [] getParameters();

	public boolean isCancelRequested();
		
	public Status getPrimaryStatus();
	public String getSecondaryStatus();

	public Timestamp getRegistrationTime();
	public Timestamp getStatusDate();
	public DataxJobDef getDef();

	/**
	 * 
	 * @param paramName parameter name
	 * @return parameter index, negative if the parameter is unknown
	 */
	public int getParameterIndex(String paramName) throws DataxException;
	
	
	public String getComment();
	public String getOwner();
	public String getScenarioId();

	public Object getRuntimeProperty(String key);
	public void setRuntimeProperty(String key, Object value);

	boolean isFinished();

	public String getDefaultDataset();

	public void doCancel();
	public DataxTableAdapter connectTable(DataxMappingDef mapping, DataxWorker worker) throws DataxException;
}
