/*
 * The current cyclic maintenance state of one pool individual: an operation counter, an operation
 * time and an elapsed time.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

public interface CurrentMaintenanceCounter extends CyclicMaintenanceConcept {
	
	/**
	 * The counter and the index are ints with isSet/unset pairs, so an absent value differs from
	 * 0.
	 */
	int getOperationCounter();
	
	void setOperationCounter(int operationCounter);
	
	void unsetOperationCounter();
	
	boolean	isSetOperationCounter();

	int getIndividualIndex();
	
	void setIndividualIndex(int individualIndex);
	
	void unsetIndividualIndex();
	
	boolean	isSetIndividualIndex();
	
	Duration getElapsedTime();
	
	void setElapsedTime(Duration elapsedTime);
	
	Duration getOperationTime();
	
	void setOperationTime(Duration operationTime);
	
	PoolResource getPool();
	
	void setPool(PoolResource poolResource);
	
	CpsCollector getCollector();

}
