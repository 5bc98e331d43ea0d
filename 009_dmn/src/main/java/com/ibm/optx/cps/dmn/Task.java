/*
 * Central activity contract that many concepts link to. It holds a scheduled time, actual times,
 * critical path info, resource requests and assignments, preassigned resources and times, a
 * module, a task type and an unperformed state, along with its id, names and transition types.
 * Single-valued relations have getter and setter pairs. List-valued relations expose only a
 * getter. Synchronizations are listed from both the origin side and the target side.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

import java.util.List;

public interface Task extends BaseActivity{

	public CpsCollector getCollector();

	

	public String getTransitionStartType();

	public void setTransitionStartType(String value);

	

	public String getInternalData();

	public void setInternalData(String value);

	

	public String getLongName();

	public void setLongName(String value);

	

	public String getId();

	public void setId(String value);

	

	public String getDescription();

	public void setDescription(String value);

	

	public String getTransitionEndType();

	public void setTransitionEndType(String value);

	

	/**
	 * The fixed duration uses the shared Duration type, the same type used for synchronization
	 * delays and transition times.
	 */
	public Duration getFixedDuration();

	public void setFixedDuration(Duration value);

	

	/**
	 * The actual assignments, like every List relation on this interface, have no setter.
	 */
	public List<ActualTaskPoolResource> getActualAssignments();

	

	public ActualTaskTime getActualTimes();

	public void setActualTimes(ActualTaskTime value);

	

	public CriticalPathInfo getCriticalPathInfo();

	public void setCriticalPathInfo(CriticalPathInfo value);

	

	public List<DisableFCResourceRequest> getDisabledFiniteCapacityResourceRequests();

	

	public List<FCResourceRequest> getFiniteCapacityResourceRequests();

	

	public List<IndividualResourceAssignment> getAssignedPool();

	

	public List<PoolResourceRequest> getPoolResourceRequests();

	

	public List<PreassignedPoolResource> getPreassignedPoolResources();

	

	public List<PreassignedTime> getPreassignedTimes();

	

	public ScheduledTask getScheduledTime();

	public void setScheduledTime(ScheduledTask value);

	

	public Module getModule();

	public void setModule(Module value);

	

	public TaskType getTaskType();

	public void setTaskType(TaskType value);

	

	/**
	 * Task-module synchronizations are listed only from the origin side, because the target of
	 * such a synchronization is a Module, returned by getTargetModule.
	 */
	public List<TaskModuleSynchronization> getOriginTaskModuleSynchronisations();

	

	/**
	 * Works with getTargetTasksSynchronizations, since a TasksSynchronization names both an origin
	 * Task and a target Task.
	 */
	public List<TasksSynchronization> getOriginTasksSynchronizations();

	

	public List<TasksSynchronization> getTargetTasksSynchronizations();

	

	public UnperformedTask getUnperformed();

	public void setUnperformed(UnperformedTask value);

	

}
