/*
 * Declares a repair scope as a parameter concept that names one Task.
 */
package com.ibm.optx.cps.dmn;

public interface RepairScope extends ParameterConcept {

	public abstract Task getTask();

	public abstract void setTask(Task value);

	public abstract CpsCollector getCollector();

}
