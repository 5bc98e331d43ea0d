/*
 * Stores tasks and finds them again by URI, as TaskMapI does by URI string.
 */
package com.ibm.optx.shared.solution.config;

import java.net.URI;

public interface TaskMap {
	//------------------------------------------------------------------
	
	public void registerTask(Task task);
	public Task getTask(URI uri);
}
