/*
 * Violation of a task-to-module synchronization, naming the origin Task, the target Module and the
 * SynchronizationType, with a description and relaxed and backward-schedule flags.
 */
package com.ibm.optx.cps.dmn;

public interface TaskModuleSynchronizationViolation extends SynchronizationViolation{

	public CpsCollector getCollector();

	

	/**
	 * Both flags have unset and isSet methods. Unlike TaskModuleSynchronization, no delay values
	 * are kept.
	 */
	public boolean isOnBackwardSchedule();

	public void setOnBackwardSchedule(boolean value);

	public void unsetOnBackwardSchedule();

	public boolean isSetOnBackwardSchedule();

	

	public String getDescription();

	public void setDescription(String value);

	

	public boolean isIsRelaxed();

	public void setIsRelaxed(boolean value);

	public void unsetIsRelaxed();

	public boolean isSetIsRelaxed();

	

	public SynchronizationType getSynchronizationType();

	public void setSynchronizationType(SynchronizationType value);

	

	public Module getTargetModule();

	public void setTargetModule(Module value);

	

	public Task getOriginTask();

	public void setOriginTask(Task value);

	

}
