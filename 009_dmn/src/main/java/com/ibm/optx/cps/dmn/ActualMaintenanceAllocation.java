/*
 * Records an actual allocation of a pool individual to a task, with an operation counter and an
 * operation Duration.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

public interface ActualMaintenanceAllocation extends ActualSchedule {
	
	/**
	 * The counter and the individual index are ints, so their isSet/unset pairs tell a stored 0
	 * from no value.
	 */
	int getOperationCounter();
	
	void setOperationCounter(int operationCounter);
	
	void unsetOperationCounter();
	
	boolean	isSetOperationCounter();
	
	Duration getOperationTime();
	
	void setOperationTime(Duration duration);
	
	int getIndividualIndex();
	
	void setIndividualIndex(int individualIndex);
	
	void unsetIndividualIndex();
	
	boolean	isSetIndividualIndex();
	
	Task getTask();
	
	void setTask(Task task);
	
	PoolResource getPool();
	
	void setPool(PoolResource poolResource);
	
	CpsCollector getCollector();

}
