package com.ibm.optx.shared.solution.tasks;

import com.ibm.optx.shared.solution.config.Feature;
import com.ibm.optx.shared.solution.config.Task;

/**
 * Source of the current task for a context; implementations may return null when no task applies.
 */
public interface TaskProvider {
	/**
	 * Returns the task that corresponds to the task context, if any. 
	 * The return value is generic to avoid casting problems; an unchecked
	 * warning should be acceptable as the input task class must be the expected
	 * target class.
	 * 
	 * @return the task
	 */
	public <F extends Feature, T extends Task<F>> T getTask(Class<T> taskClazz, Class<F> featureClazz);

	/**
	 * Returns the task that corresponds to the task context, if any. 
	 * 
	 * @return the task
	 */
	Task<? extends Feature> getTask();

}
