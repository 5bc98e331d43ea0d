package com.ibm.optx.cps.views.gantt;

import com.ibm.optx.cps.dmn.Task;

/**
 * Interface for classes interested in whether or not a given task is relevant to different views
 */
public interface RelevantTask
{
	/**
	 * Test for whether a task is relevant to the current view
	 * 
	 * @param task The task to test
	 * @return True if the view wants to be notified of updates to the task
	 */
	public boolean isRelevant( Task task );
	
	/**
	 * Indicates whether the entity can be created
	 * 
	 * @param task The parent task
	 * @return True if can be created for that task
	 */
	public boolean canCreate( Task task );
}
