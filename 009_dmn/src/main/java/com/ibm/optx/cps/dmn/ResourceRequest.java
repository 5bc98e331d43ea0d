/*
 * Declares a resource request for a Task with internal data, extending ResourceConcept.
 */
package com.ibm.optx.cps.dmn;

public interface ResourceRequest extends ResourceConcept {

	public abstract String getInternalData();

	public abstract void setInternalData(String value);

	public abstract Task getTask();

	public abstract void setTask(Task value);

	public abstract CpsCollector getCollector();

}
