/*
 * Shared state and helpers for handlers that grow a repair cluster of tasks and modules.
 * initialize stores the collector, scope, cluster and initial change set and reads the
 * unperformed-task property. Subclasses implement extendsCluster and add elements through the
 * helpers below, all of which write into the stored cluster. Task additions pass through one
 * filter that reads the property flag and the change set, so those fields must be set before any
 * task is added.
 */
package com.ibm.optx.cps.repair.impl;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.Project;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.repair.ScopeClusterExtractorHandler;
import com.ibm.optx.cps.solution.update.SolutionChangeSetImpl;

import java.util.logging.Logger;

/**
 * Abstract implementation of {@link ScopeClusterExtractorHandler} for temporal
 * modeling objects
 */
public abstract class AbstractScopeClusterExtractorHandlerImpl implements
		ScopeClusterExtractorHandler<CpsCollector, SolutionChangeSetImpl, Scope, ScopeClusterImpl> {

	CpsCollector collector;
	/**
	 * See Property
	 * <b>com.ibm.optx.cps.repairScope.handler.ignoreUnperformedTask</b>
	 */
	boolean ignoreUnperformedTask = true;
	ScopeClusterImpl cluster;
	SolutionChangeSetImpl initialChangeSet;

	public ScopeClusterImpl getScopeCluster() {
		return cluster;
	}

	public SolutionChangeSetImpl getInitialChangeSet() {
		return initialChangeSet;
	}

	public CpsCollector getCollector() {
		return collector;
	}

	Scope scope;


	private static Logger logger = Logger.getLogger(AbstractScopeClusterExtractorHandlerImpl.class.getName());

	protected void fine(String msg) {
		logger.fine(msg);
	}

	/**
	 * With the flag true, every task is added. With it false, a task is added only if the initial
	 * change set contains it or it has a scheduled task, so tasks without a schedule stay out
	 * unless the change set names them.
	 */
	protected void addTaskToCluster(Task task) {
		if (ignoreUnperformedTask
				|| initialChangeSet.contains(task)
				|| ModelDataAccess.getScheduledTask(task) != null) {
			cluster.add(task);
		}
	}

	protected void addModuleToCluster(Module m) {
		cluster.add(m);
	}

	protected void addModuleAndTasksToCluster(Module m) {
		cluster.add(m);
		addAllTasksToCluster(m);
	}

	/**
	 * Takes the module's tasks from getAllIncludedTasks, and each one passes the same filter as a
	 * single addition.
	 */
	protected void addAllTasksToCluster(Module m) {
		for (Task aTask : ModelDataAccess.getAllIncludedTasks(m)) {
			addTaskToCluster(aTask);
			logger.finer("AllTaskId + T_" + aTask.getId());
		}
	}

	@Override
	public abstract boolean extendsCluster(CpsCollector collector, SolutionChangeSetImpl changeset, Scope scope, ScopeClusterImpl cluster);

	/**
	 * Prepares the handler to extend cluster scope
	 */
	@Override
	public void initialize(CpsCollector collector, SolutionChangeSetImpl changeset, Scope scope, ScopeClusterImpl cluster) {
		this.collector = collector;
		this.scope = scope;
		this.cluster = cluster;
		this.initialChangeSet = changeset;
		
		// Read only here, so a later change to the property has no effect on this handler until
		// initialize runs again.
		this.ignoreUnperformedTask = ModelDataAccess.getBooleanCustomProperty(
				collector, "com.ibm.optx.cps.repairScope.handler.ignoreUnperformedTask", true);
	}

	protected Task getTask(String taskId, CpsCollector collector) {
		return ModelDataAccess.getTask(collector, taskId);
	}

	protected Module getModule(String moduleId, CpsCollector collector) {
		return ModelDataAccess.getModule(collector, moduleId);
	}

	protected Project getProject(String id, CpsCollector collector) {
		return ModelDataAccess.getProject(collector, id);
	}

	/**
	 * When the lookup yields null for an id, nothing is added and no error is raised.
	 */
	protected void addTaskById(CpsCollector collector, String tasksId) {

		Task t = getTask(tasksId, collector);
		if (t != null) {
			addTaskToCluster(t);
		}
	}
}
