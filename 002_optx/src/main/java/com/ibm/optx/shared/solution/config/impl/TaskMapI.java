/*
 * Keeps tasks in a hash map keyed by their instance URI string and looks them up by URI.
 */
package com.ibm.optx.shared.solution.config.impl;

import com.ibm.optx.shared.solution.config.Task;
import com.ibm.optx.shared.solution.config.TaskMap;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class TaskMapI implements TaskMap {
	Map<String, Task> taskByURIMap;
	
	//------------------------------------------------------------------

	public TaskMapI() {
		taskByURIMap = new HashMap<String,Task>();
	}

	//------------------------------------------------------------------
	
	@Override
	public void registerTask(Task task) {
		URI uri = task.getInstanceURI();
		// Tasks without an instance URI are dropped; a second task with the same URI replaces the
		// first.
		if (uri!=null) {
			taskByURIMap.put(uri.toString(),task);
		}
	}
	
	@Override
	public Task getTask(URI uri) {
		// A null URI gives null, as does one never registered.
		return uri==null? null : taskByURIMap.get(uri.toString());
	}

	//------------------------------------------------------------------
}
