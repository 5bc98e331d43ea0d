package com.ibm.optx.cps.dmn;

/**
 * Violation tied to one SynchronizationType; the task-to-task and task-to-module violation types
 * extend it.
 */
public interface SynchronizationViolation extends Violation{

	public CpsCollector getCollector();

	

	public SynchronizationType getSynchronizationType();

	public void setSynchronizationType(SynchronizationType value);

	

}
