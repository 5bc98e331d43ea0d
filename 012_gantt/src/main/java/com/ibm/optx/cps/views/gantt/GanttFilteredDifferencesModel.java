/*
 * Builds a Gantt activity tree that shows how the current model's tasks differ from a reference
 * model. Each module node gets separate collectors for created, moved, optionally unchanged, and
 * deleted tasks. Tasks are matched across the two models by id. Each collector reports its
 * category through the DifferenceType custom property.
 */
package com.ibm.optx.cps.views.gantt;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.views.gantt.collector.activity.ModuleTasksActivityCollector;
import com.ibm.optx.cps.views.gantt.collector.activity.TaskCollector;
import com.ibm.optx.shared.solution.tasks.TaskContext;

import ilog.odm.dom.ui.edit.IloDomEditModelManager;
import ilog.odm.studio.views.gantt.model.IloGanttMappingNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class GanttFilteredDifferencesModel extends GanttModel {
	public enum DiffType {
		SAME,
		MOVED,
		CREATED,
		DELETED
	};

	private final boolean keepAllResources = true;
	/**
	 * When false, tasks whose start and end match the reference get no collector and are hidden.
	 */
	private final boolean keepUnmodifiedActivities;
	
	public GanttFilteredDifferencesModel(AbstractPSchedGantt.GanttDiffMode ganttDiffMode,
			IloDomEditModelManager<CpsCollector> referenceModelMgr,
			RelevantTask relevantTask, String activityPopupName,
			TaskContext taskContext, boolean keepUnmodifiedActivities) {
		super(null, referenceModelMgr, relevantTask, activityPopupName,
				taskContext, false);
		this.keepUnmodifiedActivities = keepUnmodifiedActivities;
		// Lets the tree keep a module node that has no activity children, for example when all its
		// tasks are unchanged and hidden.
		setEmptyGroupsAllowed(true);
	}

	/**
	 * Looks the task up by id in the reference model. A null result means the task is new.
	 */
	private Task getRefTask(CpsCollector refModel, Task task) {
		return ModelDataAccess.getTask(refModel, task.getId());
	}
	
	private Module getRefModule(CpsCollector refModel, Module module) {
		return ModelDataAccess.getModule(refModel, module.getId());
	}
	
	/**
	 * Only start and end dates are compared. For example, the same start with an end one hour
	 * later counts as moved.
	 */
	private boolean taskMoved(Task refTask, Task task) {
		Date s1 = ModelDataAccess.getStart(refTask);
		Date e1 = ModelDataAccess.getEnd(refTask);
		Date s2 = ModelDataAccess.getStart(task);
		Date e2 = ModelDataAccess.getEnd(task);
		if (!s1.equals(s2)) {
			return true;
		}
		if (!e1.equals(e2)) {
			return true;
		}
		return false;
	}

	/**
	 * DELETED is never returned here, because deleted tasks do not exist in the current model.
	 * addModules finds them instead.
	 */
	private DiffType getDiffType(CpsCollector refModel, Task task) {
		Task refTask = getRefTask(refModel, task);
		if (refTask == null) {
			return DiffType.CREATED;
		}
		
		if (taskMoved(refTask, task)) {
			return DiffType.MOVED;
		}
		
		return DiffType.SAME;
	}

	/**
	 * Removes at most the first reference task with the same id. If nothing matches, the list is
	 * unchanged.
	 */
	protected void removeTask(List<Task> refTasks, Task task) {
		for (Iterator<Task> it = refTasks.iterator(); it.hasNext();) {
			Task refTask = it.next();
			if (refTask.getId().equals(task.getId())) {
				it.remove();
				return;
			}
		}
	}
	
	@Override
	protected int addModules(Collection<Module> modules, IloGanttMappingNode parent) throws Exception {
		// nact counts the current model's tasks, including submodule totals, and leaves out
		// deleted tasks.
		int nact = 0;
		if (modules != null && modules.size() > 0) {
			CpsCollector refModel = getReferenceModel();
			for (Module module : modules) {
				// A module without children is skipped together with its submodules.
				if (haveChildren(module)) {
					IloGanttMappingNode currentParent = addActivityCollector(parent, 
							new ModuleTasksActivityCollector(module));
					if (module.getSubModules().size() > 0) {
						nact += addModules(module.getSubModules(), currentParent);
					}
					
					if (module.getTasks().size() > 0) {
						Module refModule = getRefModule(refModel, module);
						// deleted starts as a copy of the reference module's tasks, and each
						// current task is removed from it by id. For example, reference {A,B,C}
						// and current {A,C,D} leave deleted = [B], while D is classed as created.
						List<Task> created = null, moved = null, same = null, deleted = refModule != null ? new ArrayList<Task>(refModule.getTasks()) : null;
						nact += module.getTasks().size();
						for (Task task : module.getTasks()) {
							// a module missing from the reference model has no deleted tasks
							if (deleted != null) {
								removeTask(deleted, task);
							}
							switch (getDiffType(refModel, task)) {
							case CREATED: {
								if (created == null) {
									created = new ArrayList<Task>();
								}
								created.add(task);
								break;
							}
							case MOVED: {
								if (moved == null) {
									moved = new ArrayList<Task>();
								}
								moved.add(task);
								break;
							}
							case SAME: {
								if (keepUnmodifiedActivities) {
									if (same == null) {
										same = new ArrayList<Task>();
									}
									same.add(task);
								}
								break;
							}
							}
						}
						// Collectors are added in the order created, moved, same, deleted, and
						// only for lists that exist. A module found in the reference always gets a
						// DELETED collector, even when it is empty.
						if (created != null) {
							addActivityCollector(currentParent, new DiffTaskCollector(created, DiffType.CREATED));
						}
						if (moved != null) {
							addActivityCollector(currentParent, new DiffTaskCollector(moved, DiffType.MOVED));
						}
						if (same != null) {
							addActivityCollector(currentParent, new DiffTaskCollector(same, DiffType.SAME));
						}
						if (deleted != null) {
							addActivityCollector(currentParent, new DiffTaskCollector(deleted, DiffType.DELETED));
						}
					}
				}
			}
		}
		return nact;
	}

	
	@Override
	protected void createReservations(CpsCollector model) throws Exception {
		super.createReservations(model);
	}
	
	/**
	 * Tags every task it holds with one difference type. The property name is matched ignoring
	 * case, and any other name falls through to TaskCollector.
	 */
	protected class DiffTaskCollector extends TaskCollector {
		private final DiffType diffType;

		protected DiffTaskCollector(List<Task> tasks, DiffType diffType) {
			super(tasks);
			this.diffType = diffType;
		}

		@Override
		public Object getCustomPropertyValue(String propertyName, Task task) {
			if ("DifferenceType".equalsIgnoreCase(propertyName)) {
				return this.diffType;
			}
			return super.getCustomPropertyValue(propertyName, task);
		}
	}


}
