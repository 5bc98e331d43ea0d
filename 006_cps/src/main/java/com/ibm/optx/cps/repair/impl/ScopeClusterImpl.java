/*
 * Collects the tasks, modules and projects chosen for a repair, each kept in a map keyed by its
 * id. The maps are created lazily by initialize, which every add calls first. The includes checks
 * read these maps directly, so they expect an add or initialize to have run. After extraction,
 * synchonizeModulesWithTasks can pull in modules whose contents are already fully covered, and
 * extractionPostProcess runs it unless a collector property turns it off.
 */
package com.ibm.optx.cps.repair.impl;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.Project;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.repair.ScopeCluster;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ScopeClusterImpl implements ScopeCluster {

	private static Logger logger = Logger.getLogger(ScopeClusterImpl.class.getName());

	public Collection<Project> getProjectsInCluster() {
		return projectsInCluster.values();
	}

	public Collection<Task> getTasksInCluster() {
		return tasksInCluster.values();
	}

	public Collection<Module> getModulesInCluster() {
		return modulesInCluster.values();
	}

	/**
	 * All three maps stay null until initialize runs; isInitialized tests only the task map.
	 */
	Map<String, Project> projectsInCluster = null;
	Map<String, Task> tasksInCluster = null;
	Map<String, Module> modulesInCluster = null;

	protected boolean isInitialized() {
		return tasksInCluster != null;
	}

	protected void initialize() {
		if (tasksInCluster == null) {
			tasksInCluster = new HashMap<String, Task>();
		}
		if (modulesInCluster == null) {
			modulesInCluster = new HashMap<String, Module>();
		}
		if (projectsInCluster == null) {
			projectsInCluster = new HashMap<String, Project>();
		}
	}

	public boolean includes(Task task) {
		return tasksInCluster.containsKey(task.getId());
	}

	public boolean includes(Module module) {
		return modulesInCluster.containsKey(module.getId());
	}

	public boolean includes(Project project) {
		return projectsInCluster.containsKey(project.getId());
	}

	public void add(Task t) {
		initialize();
		// On a duplicate id the first object added is kept and the new one is ignored.
		if (!tasksInCluster.containsKey(t.getId())) {
			tasksInCluster.put(t.getId(), t);
		}

	}

	public void add(Module module) {
		initialize();
		if (!modulesInCluster.containsKey(module.getId())) {
			modulesInCluster.put(module.getId(), module);
		}

	}

	public void add(Project project) {
		initialize();

		if (!projectsInCluster.containsKey(project.getId())) {
			projectsInCluster.put(project.getId(), project);
		}

	}

	/**
	 * Returns one entry per task, in the unspecified iteration order of a HashMap.
	 */
	public List<ScheduledTask> getScheduledTasksInCluster() {
		List<ScheduledTask> updatedTasks = new ArrayList<ScheduledTask>();
		for (Task t : this.getTasksInCluster()) {
			ScheduledTask scheduledTask = ModelDataAccess.getScheduledTask(t);
			updatedTasks.add(scheduledTask);
		}
		return updatedTasks;
	}

	public boolean allDirectTasksIncluded(Module m) {
		// A module with no direct tasks counts as fully included.
		for (Task t : m.getTasks()) {
			if (!includes(t))
				return false;
		}
		return true;
	}

	public boolean allDirectSubModulesIncluded(Module m) {
		for (Module sub : m.getSubModules()) {
			if (!includes(sub))
				return false;
		}
		return true;
	}

	/**
	 * First adds the module of each cluster task whose direct tasks are all in the cluster. It
	 * then adds a parent of a cluster module once all of that parent's submodules and tasks are
	 * in.
	 */
	public void synchonizeModulesWithTasks() {
		for (Task t : this.getTasksInCluster()) {
			Module module = t.getModule();
			if (!includes(module)) {
				if (allDirectTasksIncluded(module)) {
					add(module);
				}
			}
		}
		// The second pass iterates over a copy, so parents added here are not revisited and only
		// one level is climbed per call. For example, if tasks A and B fill module M, and M is the
		// only child of a task-less P, then M and P are both added, but P's own parent is not
		// considered until a later call.
		ArrayList<Module> currentModules = new ArrayList<Module>();
		currentModules.addAll(getModulesInCluster());
		for (Module module : currentModules) {
			Module parent = module.getParentModule();
			if (parent != null) {
				if (!includes(parent)) {
					if (allDirectSubModulesIncluded(parent) && allDirectTasksIncluded(parent)) {
						add(parent);
					}
				}
			}
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Modules = ");
			for (Module module : getModulesInCluster()) {
				logger.fine(" " + module.getId());
			}
			logger.fine("");
		}
	}

	public void extractionPostProcess(CpsCollector collector) {
		// The property defaults to true, so parent modules are added unless it is explicitly set
		// to false.
		if (ModelDataAccess.getBooleanCustomProperty(collector, "repair.scope.includeParentModule", true)) {
			synchonizeModulesWithTasks();
		}

	}

}
