package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

import java.util.Date;
import java.util.List;

/**
 * A module groups tasks and sub modules under one time window, and it also takes part in module
 * synchronizations. Its primitive attributes keep a separate "set" flag, so a value of false or 0
 * can be told apart from a value that was never given.
 */
public interface Module extends ActivityWithTimeWindow {
	/**
	 * @return the inactive
	 */
	boolean isInactive();

	/**
	 * @param inactive the inactive to set
	 */
	void setInactive(boolean inactive);
	
	/**
	 * Unsets the value of the "inactive" attribute
	 */
	public void unsetInactive();
	
	/**
	 * Checks if the "inactive" attribute is set
	 * @return {@code true} if the "inactive" attribute is set, {@code false} otherwise
	 */
	public boolean isSetInactive();

	/**
	 * @return the internal data
	 */
	@Override
	String getInternalData();

	/**
	 * @param internalData
	 *            the internal data to set
	 */
	@Override
	void setInternalData(String internalData);

	/**
	 * @return the all done or none
	 */
	boolean isTasksAllDoneOrNone();

	/**
	 * @param allDoneOrNone
	 *            the all done or none to set
	 */
	void setTasksAllDoneOrNone(boolean allDoneOrNone);
	
	/**
	 * Unsets the value of the "tasksAllDoneOrNone" attribute
	 */
	public void unsetTasksAllDoneOrNone();
	
	/**
	 * Checks if the "tasksAllDoneOrNone" attribute is set
	 * @return {@code true} if the "tasksAllDoneOrNone" attribute is set, {@code false} otherwise
	 */
	public boolean isSetTasksAllDoneOrNone();

	/**
	 * @return the setup time
	 */
	Duration getSetupTime();

	/**
	 * @param setupTime
	 *            the setup time to set
	 */
	void setSetupTime(Duration setupTime);

	/**
	 * @return the children are alternative
	 */
	boolean isChildrenAreAlternative();

	/**
	 * @param childrenAreAlternative
	 *            the children are alternative to set
	 */
	void setChildrenAreAlternative(boolean childrenAreAlternative);
	
	/**
	 * Unsets the value of the "childrenAreAlternative" attribute
	 */
	public void unsetChildrenAreAlternative();
	
	/**
	 * Checks if the "childrenAreAlternative" attribute is set
	 * @return {@code true} if the "childrenAreAlternative" attribute is set, {@code false} otherwise
	 */
	public boolean isSetChildrenAreAlternative();

	/**
	 * @return the long name
	 */
	@Override
	String getLongName();

	/**
	 * @param longName
	 *            the long name to set
	 */
	@Override
	void setLongName(String longName);

	/**
	 * @return the setup cost
	 */
	double getSetupCost();

	/**
	 * @param setupCost
	 *            the setup cost to set
	 */
	void setSetupCost(double setupCost);
	
	/**
	 * Unsets the value of the "setupCost" attribute
	 */
	public void unsetSetupCost();
	
	/**
	 * Checks if the "setupCost" attribute is set
	 * @return {@code true} if the "setupCost" attribute is set, {@code false} otherwise
	 */
	public boolean isSetSetupCost();

	/**
	 * @return the iterative priority
	 */
	int getIterativePriority();

	/**
	 * @param iterativePriority
	 *            the iterative priority to set
	 */
	void setIterativePriority(int iterativePriority);
	
	/**
	 * Unsets the value of the "iterativePriority" attribute
	 */
	public void unsetIterativePriority();
	
	/**
	 * Checks if the "iterativePriority" attribute is set
	 * @return {@code true} if the "iterativePriority" attribute is set, {@code false} otherwise
	 */
	public boolean isSetIterativePriority();

	/**
	 * @return the latest end date
	 */
	@Override
	Date getLatestEndDate();

	/**
	 * @param latestEndDate
	 *            the latest end date to set
	 */
	@Override
	void setLatestEndDate(Date latestEndDate);

	/**
	 * @return the earliness cost
	 */
	@Override
	double getEarlinessCost();

	/**
	 * @param earlinessCost
	 *            the earliness cost to set
	 */
	@Override
	void setEarlinessCost(double earlinessCost);

	/**
	 * Unsets the value of the "earlinessCost" attribute
	 */
	@Override
	public void unsetEarlinessCost();

	/**
	 * Checks if the "earlinessCost" attribute is set
	 * @return {@code true} if the "earlinessCost" attribute is set, {@code false} otherwise
	 */
	@Override
	public boolean isSetEarlinessCost();

	/**
	 * @return the tardiness cost
	 */
	@Override
	double getTardinessCost();

	/**
	 * @param tardinessCost
	 *            the tardiness cost to set
	 */
	@Override
	void setTardinessCost(double tardinessCost);

	/**
	 * Unsets the value of the "tardinessCost" attribute
	 */
	@Override
	public void unsetTardinessCost();

	/**
	 * Checks if the "tardinessCost" attribute is set
	 * @return {@code true} if the "tardinessCost" attribute is set, {@code false} otherwise
	 */
	@Override
	public boolean isSetTardinessCost();

	/**
	 * @return the earliest start date
	 */
	@Override
	Date getEarliestStartDate();

	/**
	 * @param earliestStartDate
	 *            the earliest start date to set
	 */
	@Override
	void setEarliestStartDate(Date earliestStartDate);

	/**
	 * @return the id
	 */
	@Override
	String getId();

	/**
	 * @param id
	 *            the id to set
	 */
	@Override
	void setId(String id);

	/**
	 * @return the description
	 */
	@Override
	String getDescription();

	/**
	 * @param description
	 *            the description to set
	 */
	@Override
	void setDescription(String description);

	/**
	 * @return the project
	 */
	Project getProject();

	/**
	 * @param project
	 *            the project to set
	 */
	void setProject(Project project);

	/**
	 * @return the parent module
	 */
	Module getParentModule();

	/**
	 * @param parentModule
	 *            the parent module to set
	 */
	void setParentModule(Module parentModule);

	/**
	 * @return the sub modules
	 */
	List<Module> getSubModules();

	/**
	 * @return the target modules synchronizations
	 */
	List<ModulesSynchronization> getTargetModulesSynchronizations();

	/**
	 * @return the origin modules synchronizations
	 */
	List<ModulesSynchronization> getOriginModulesSynchronizations();

	/**
	 * @return the tasks
	 */
	List<Task> getTasks();

	/**
	 * @return the target task module synchronizations
	 */
	List<TaskModuleSynchronization> getTargetTaskModuleSynchronizations();

	/**
	 * @return the collector
	 */
	@Override
	CpsCollector getCollector();
}
