/*
 * A cyclic maintenance task type for a pool. It has limits on operation count, operation time and
 * elapsed time, a fixed Duration and a calendar. Resets and transition types are held as strings.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

public interface CyclicMaintenanceTaskType extends CyclicMaintenanceConcept {

	/**
	 * The counter limit is an int with an isSet/unset pair, so an absent limit differs from a
	 * stored 0.
	 */
	int	getOperationCounterLimit();

	void setOperationCounterLimit(int operationCounterLimit);

	void unsetOperationCounterLimit();

	boolean isSetOperationCounterLimit();

	String getId();

	void setId(String string);

	String getLongName();

	void setLongName(String string);

	Duration getOperationTimeLimit();

	void setOperationTimeLimit(Duration operationTimeLimit);

	String getResets();

	void setResets(String string);

	Duration getElapsedTimeLimit();

	void setElapsedTimeLimit(Duration elapsedTimeLimit);

	Duration getFixedDuration();

	void setFixedDuration(Duration fixedDuration);

	String getTransitionTypes();

	void setTransitionTypes(String string);

	PoolResource getPool();

	void setPool(PoolResource poolResource);
	
	ResourceCalendar getCalendar();

	void setCalendar(ResourceCalendar resourceCalendar);

	CpsCollector getCollector();

}
