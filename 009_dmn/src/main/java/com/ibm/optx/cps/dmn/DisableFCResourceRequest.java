/*
 * Declares a resource request linking a task to a finite capacity resource, with a string of
 * internal data; FiniteCapacityResource lists these through getDisabledResourceRequests.
 */
package com.ibm.optx.cps.dmn;

public interface DisableFCResourceRequest extends ResourceRequest {

	public abstract String getInternalData();
	public abstract void setInternalData(String value);

	public abstract Task getTask();
	public abstract void setTask(Task value);

	public abstract FiniteCapacityResource getFiniteCapacityResource();
	public abstract void setFiniteCapacityResource(FiniteCapacityResource value);

	public abstract CpsCollector getCollector();

}
