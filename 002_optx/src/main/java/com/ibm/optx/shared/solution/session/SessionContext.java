package com.ibm.optx.shared.solution.session;

import com.ibm.optx.shared.solution.tasks.TaskContext;

/**
 * A Session Context, as its name implies, is used to manage session specific
 * data for the current solution session. As such there is a single session
 * context per solution session.
 * <p>
 * In addition to the details of the solution configuration the session context
 * is intended to hold details of the data sets that a solution session operates on. 
 */
public interface SessionContext extends TaskContext {
	/**
	 * Set a string property on this context
	 * 
	 * @param key identifier for this property
	 * @param value value to attach to the specified property identifier.
	 */
	public void setProperty(String key, String value);

	/**
	 * Set a boolean valued property on this context
	 * 
	 * @param key identifier for this property
	 * @param value value to attach to the specified property identifier.
	 */
	public void setProperty(String key, boolean value);

	/**
	 * Set a long valued property on this context
	 * 
	 * @param key identifier for this property
	 * @param value value to attach to the specified property identifier.
	 */
	public void setProperty(String key, long value);

	/**
	 * Set a double valued property on this context
	 * 
	 * @param key identifier for this property
	 * @param value value to attach to the specified property identifier.
	 */
	public void setProperty(String key, double value);

}
