/*
 * For one task type and pool, holds the operation counter usage and the operation time usage ratio
 * for cyclic maintenance. Both values have isSet/unset pairs that separate an absent value from 0.
 */
package com.ibm.optx.cps.dmn;

public interface CyclicMaintenanceUsage extends CyclicMaintenanceConcept {

	int	getOperationCounterUsage();

	void setOperationCounterUsage(int operationCounterUsage);

	void unsetOperationCounterUsage();

	boolean	isSetOperationCounterUsage();

	double getOperationTimeUsageRatio();

	void setOperationTimeUsageRatio(double operationTimeUsageRatio);

	void unsetOperationTimeUsageRatio();

	boolean	isSetOperationTimeUsageRatio();

	TaskType getTaskType();

	void setTaskType(TaskType taskType);
	
	PoolResource getPool();
	
	void setPool(PoolResource poolResource);

	CpsCollector getCollector();

}
