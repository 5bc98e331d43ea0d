package com.ibm.optx.shared.solution.odme;

import com.ibm.optx.shared.solution.SolutionExecutionException;
import com.ibm.optx.shared.solution.global.SolutionContext;

import java.net.URI;

/**
 * This interface defines the methods needed to do the mapping between a visual view and
 * the {@link URI} of the task implementing that visual view
 */
public interface TaskInstanceLookup
{
	/**
	 * Get the {@link URI} of the task behind the visual view ID
	 * @param viewId The ID of the view
	 * @param context The solution context
	 * @return The task {@link URI}
	 */
	public URI getTaskInstanceURIFromViewId(String viewId, SolutionContext context) throws SolutionExecutionException;
}
