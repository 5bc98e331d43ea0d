/*
 * Grows a repair cluster from a change set according to the flags the scope includes.
 * extendsCluster either puts every task and module in the cluster, or, for each task update, first
 * works out the individuals the move touches and then runs a fixed series of extractors. Most
 * extractors check their own scope flag and add related tasks and modules through the inherited,
 * filtered helpers. The cluster only grows, since nothing here removes elements. A move onto an
 * individual index that the task already holds aborts with DuplicateOnPoolResourceException.
 */
package com.ibm.optx.cps.repair.impl;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.DisableFCResourceRequest;
import com.ibm.optx.cps.dmn.FCResourceRequest;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.ModulesSynchronization;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.TaskModuleSynchronization;
import com.ibm.optx.cps.dmn.TasksSynchronization;
import com.ibm.optx.cps.model.utils.Individual;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.repair.ScopeClusterExtractorHandler;
import com.ibm.optx.cps.solution.update.CandidateIndividualResourceAssignment;
import com.ibm.optx.cps.solution.update.SolutionChangeSetImpl;
import com.ibm.optx.cps.solution.update.TaskUpdate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Implementation of {@link ScopeClusterExtractorHandler} for rule base scope
 */
public class BaseScopeClusterExtractorHandlerImpl extends
		AbstractScopeClusterExtractorHandlerImpl implements
		ScopeClusterExtractorHandler<CpsCollector, SolutionChangeSetImpl, Scope, ScopeClusterImpl> {

	@Override
	public boolean extendsCluster(CpsCollector collector,
			SolutionChangeSetImpl changeset, Scope scope,
			ScopeClusterImpl cluster) {
		// The cluster and change set come from the arguments here. The collector field, scope
		// field and unperformed-task flag are the ones stored by initialize.
		this.cluster = cluster;
		this.initialChangeSet = changeset;
		this.fine("extractAllTasksInClusterData");

		// AllElements skips all per-update extraction. Otherwise an empty change set adds nothing,
		// and the method still returns true.
		if (scope.includes(Scope.AllElements)) {
			extractAllTasksInClusterData(collector);
		} else {
			for (TaskUpdate taskMove : changeset.getTaskUpdates()) {

				Collection<Individual> directlyImpactedIndividualResources;

				// This runs before this update's extractors, so if
				// DuplicateOnPoolResourceException is thrown, the cluster holds only what earlier
				// updates added.
				directlyImpactedIndividualResources = extractMovedTaskIndividualResources(taskMove);

				extractClusterData(collector, scope, taskMove,
						directlyImpactedIndividualResources);
			}
		}

		return true;
	}

	protected void extractClusterData(CpsCollector collector, Scope scope,
			TaskUpdate taskMove, Collection<Individual> directlyImpactedIndividuals) {
		// Each extractor only adds to the cluster. The moved task itself always enters through
		// extractSynchronizationClusterData, which adds it directly and bypasses the
		// unperformed-task filter.
		extractImmediateSpanningModule(collector, taskMove.getTask(), scope);
		extractTasksAfterCurrentInClusterData(collector, taskMove.getTask(),
				scope);
		extractModuleOfTaskInClusterData(collector, taskMove.getTask(), scope);
		extractSynchronizationClusterData(collector, taskMove.getTask(), scope);
		extractIndividualResourceClusterData(collector,
				directlyImpactedIndividuals, scope);
		extractSharedEquipmentClusterData(collector, taskMove.getTask(), scope);
		extractDisableEquipmentRelatedClusterData(collector, taskMove.getTask(),
				scope);

		// TargetTask adds the moved task once more, this time through the filtered path.
		if (scope.includes(Scope.TargetTask)) {
			addTaskToCluster(taskMove.getTask());
		}

	}

	/*
	 * Adds every task and module of the collector to the cluster
	 */
	protected void extractAllTasksInClusterData(CpsCollector collector) {
		for (Task t : collector.getCpsTaskCollection()) {
			addTaskToCluster(t);
		}
		for (Module m : collector.getCpsModuleCollection()) {
			addModuleToCluster(m);
		}
	}

	protected void extractModuleOfTaskInClusterData(CpsCollector collector,
			Task targetTask, Scope scope) {
		// Either flag adds the moved task, its module and every task included in that module.
		// ModuleOfTaskModule also pulls in the parent module with all its included tasks. A task
		// without a module contributes only itself.
		if (scope.includes(Scope.ModuleOfTask)
				|| scope.includes(Scope.ModuleOfTaskModule)) {
			addTaskToCluster(targetTask);

			if (null != targetTask.getModule()) {
				addModuleAndTasksToCluster(targetTask.getModule());

				if (scope.includes(Scope.ModuleOfTaskModule)
						&& null != targetTask.getModule().getParentModule()) {
					addModuleAndTasksToCluster(targetTask.getModule()
							.getParentModule());
				}
			}
		}

		// Walks up from the task's module, adding each module with its tasks, and stops after the
		// first module with a positive setup cost. Example: module A (cost 0) inside B (cost 5)
		// inside C adds A and B but not C. If no module in the chain has a cost, every ancestor up
		// to the top is added.
		if (scope.includes(Scope.FirstModuleWithSetupCost)) {
			Module parentModule = targetTask.getModule();
			while (null != parentModule) {
				addModuleAndTasksToCluster(parentModule);

				if (parentModule.getSetupCost() > 0.0) {
					break;
				} else {
					parentModule = parentModule.getParentModule();
				}
			}
		}
	}

	protected void extractTasksAfterCurrentInClusterData(
			CpsCollector collector, Task targetTask, Scope scope) {
		if (scope.includes(Scope.LaterElements)) {

			// Example: if the moved task starts at time 100, a scheduled task ending at exactly
			// 100 is included because the test is >=, while one ending at 99 is not. Each match
			// also brings in its module.
			Date startDate = ModelDataAccess.getStart(targetTask);
			for (ScheduledTask st : collector
					.getCpsScheduledTaskCollection()) {
				if (st.getEndDate().getTime() >= startDate.getTime()) {
					addTaskToCluster(st.getTask());
					addModuleToCluster(st.getTask().getModule());
				}
			}
		}
	}

	protected void extractImmediateSpanningModule(CpsCollector collector,
			Task targetTask, Scope scope) {
		// Runs whatever the scope includes. If the task's module requests a pool resource, that
		// module is added along with its tasks from getTasks, rather than from the
		// getAllIncludedTasks used by addModuleAndTasksToCluster.
		if (ModelDataAccess.isModuleRequestingPoolResource(targetTask
				.getModule())) {
			addModuleToCluster(targetTask.getModule());
			for (Task t : targetTask.getModule().getTasks()) {
				addTaskToCluster(t);
			}
		}
	}

	protected void extractIndividualResourceClusterData(
			CpsCollector collector,Collection<Individual> individualWorkforces,
			Scope scope) {


		boolean includesAllResources = scope
				.includes(Scope.AllElements);
		if (scope.includes(Scope.ImpactedPoolResource)
				|| includesAllResources) {

			List<IndividualResourceAssignment> existingReservations = collector
					.getCpsIndividualResourceAssignmentCollection();
			// An assignment's task is added if the assignment uses any impacted individual,
			// matched on both individual index and pool. The break stops checking further
			// individuals once the task is added. Under AllElements the first individual always
			// matches, so every assignment's task is added, provided the individual list is not
			// empty.
			for (IndividualResourceAssignment iwa : existingReservations) {
				for (Individual iwf : individualWorkforces) {
					if (includesAllResources
							|| (iwa.getIndividualIndex() == iwf
									.getIndividualIndex() && iwa.getPool()
									.equals(iwf.getPool()))) {
						Task task = iwa.getTask();
						assert (task != null);
						addTaskToCluster(task);
						break;
					}
				}
			}
		}
	}

	protected void extractSharedEquipmentClusterData(
			CpsCollector collector, Task targetTask, Scope scope) {
		if (!scope
				.includes(Scope.ImpactedSharedFiniteCapacityResources)) {
			return;
		}
		boolean useDirectEquipmentOnly = false;
		TreeSet<String> allEquipmentsRequested = new TreeSet<String>();

		// First collects the ids of the resources that getHighestLevelEquipmentWithCapacity maps
		// each of the moved task's requested resources to. Example: the task asks for X, which
		// maps to Y; another task asking for Z, which also maps to Y, is then added.
		for (FCResourceRequest er : targetTask.getFiniteCapacityResourceRequests()) {

			FiniteCapacityResource consideredFCResource = null;

			if (useDirectEquipmentOnly == false) {
				FiniteCapacityResource highLevelFCResourceRequested = ModelDataAccess
						.getHighestLevelEquipmentWithCapacity(er
								.getFiniteCapacityResource());
				consideredFCResource = highLevelFCResourceRequested;

			} else { // useDirectEquipmentOnly == true
				FiniteCapacityResource directFCResourceRequested = er.getFiniteCapacityResource();
				consideredFCResource = directFCResourceRequested;
			}

			if (consideredFCResource != null) {
				allEquipmentsRequested.add(consideredFCResource.getId());
			}
		}

		// Requests made by the moved task itself are skipped by reference comparison. A task with
		// several matching requests is offered to the cluster once per match.
		if (allEquipmentsRequested.size() > 0) {
			for (FCResourceRequest er : collector
					.getCpsFCResourceRequestCollection()) {

				Task task = er.getTask();
				if (task == targetTask) {
					continue;
				}
				FiniteCapacityResource request = null;
				if (useDirectEquipmentOnly) {
					request = er.getFiniteCapacityResource();
				} else {
					request = ModelDataAccess
							.getHighestLevelEquipmentWithCapacity(er
									.getFiniteCapacityResource());
				}
				if ((request != null)
						&& allEquipmentsRequested.contains(request.getId())) {
					addTaskToCluster(task);
				}
			}
		}
	}

	protected void extractDisableEquipmentRelatedClusterData(
			CpsCollector collector, Task targetTask, Scope scope) {
		if (!scope
				.includes(Scope.ImpactedDisabledFiniteCapacityResources)) {
			return;
		}
		// The scope flag and the collector's support for disabled resource requests are both
		// required.
		if (!SolutionSelectionUtils
				.supportDisabledResourceRequests(collector)) {
			return;
		}
		TreeSet<String> allDisabledEquipments = new TreeSet<String>();

		for (DisableFCResourceRequest der : targetTask
				.getDisabledFiniteCapacityResourceRequests()) {
			allDisabledEquipments.add(der.getFiniteCapacityResource().getId());
		}
		List<FCResourceRequest> equipmentRequests = collector
				.getCpsFCResourceRequestCollection();
		for (FCResourceRequest er : equipmentRequests) {

			Task task = er.getTask();
			if (task == targetTask) {
				continue;
			}
			FiniteCapacityResource parentEquipment = er.getFiniteCapacityResource();
			// Starts from each other task's requested resource and walks up the getIncludedIn
			// chain, adding the task as soon as that resource or any container is among the
			// disabled ids. Example: the moved task disables L, so a task requesting M, which is
			// included in L, is added.
			while (null != parentEquipment) {
				if (allDisabledEquipments.contains(parentEquipment.getId())) {
					addTaskToCluster(task);
					break;
				} else {
					parentEquipment = parentEquipment.getIncludedIn();
				}
			}
		}
	}

	protected void extractSynchronizationClusterData(
			CpsCollector collector, Task task, Scope scope) {

		ArrayList<String> parentModules = new ArrayList<String>();

		// Adds the moved task straight to the cluster, bypassing the unperformed-task filter, so
		// it is present after every non-AllElements run.
		cluster.add(task);
		Module parentModule = task.getModule();
		while (null != parentModule) {
			parentModules.add(parentModule.getId());
			parentModule = parentModule.getParentModule();
		}

		// Either flag first gathers the ids of synchronized tasks and then resolves them to tasks.
		// Ids with no matching task are skipped by addTaskById.
		if (scope.includes(Scope.ImpactedTasksSynchronizations)
				|| scope.includes(Scope.RecursiveTasksSynchronizations)) {
			HashSet<String> synchronizedTasksIds = new HashSet<String>();
			extractTasksSynchronizations(task, synchronizedTasksIds, scope);

			for (String taskId : synchronizedTasksIds) {
				addTaskById(collector, taskId);
			}
		}

		if (SolutionSelectionUtils.supportConcept(collector,
				TaskModuleSynchronization.class)) {
			List<TaskModuleSynchronization> moduleTaskSynchros = collector
					.getCpsTaskModuleSynchronizationCollection();

			// A task-to-module link works both ways. If the moved task is the origin, the target
			// module and its tasks are added. If the moved task lies inside the target module, the
			// origin task is added.
			if (scope.includes(Scope.ImpactedTaskModulesSynchronizations)) {
				for (TaskModuleSynchronization moduleTaskSynchro : moduleTaskSynchros) {
					Task t1 = moduleTaskSynchro.getOriginTask();
					Module m2 = moduleTaskSynchro.getTargetModule();

					if (task == t1) {
						addModuleAndTasksToCluster(m2);
						fine("TM +M_" + m2.getId() + " "
								+ moduleTaskSynchro.getDescription());
					}

					if (ModelDataAccess.isInModule(task, m2)) {
						addTaskToCluster(t1);
						fine("TM +T_" + t1.getId() + " "
								+ moduleTaskSynchro.getDescription());

					}
				}
			}
		}

		if (SolutionSelectionUtils.supportConcept(collector,
				ModulesSynchronization.class)) {
			List<ModulesSynchronization> moduleSynchros = collector
					.getCpsModulesSynchronizationCollection();

			// Module links are symmetric: when the moved task lies inside either end, the other
			// end's module is added with all its tasks.
			if (scope.includes(Scope.ImpactedModulesSynchronizations)) {
				for (ModulesSynchronization moduleSyncro : moduleSynchros) {
					Module m1 = moduleSyncro.getOriginModule();
					Module m2 = moduleSyncro.getTargetModule();

					if (ModelDataAccess.isInModule(task, m1)) {
						addModuleAndTasksToCluster(m2);
						fine("MM + M_" + m2.getId() + " "
								+ moduleSyncro.getDescription());
					}

					if (ModelDataAccess.isInModule(task, m2)) {
						addModuleAndTasksToCluster(m1);
						fine("MM +M_" + m1.getId() + " "
								+ moduleSyncro.getDescription());

					}
				}

			}
		}

	}

	protected void extractTasksSynchronizations(Task task,
			Set<String> synchronizedTasksIds, Scope scope) {
		// Follows links in both directions: target-side links give origin tasks, and origin-side
		// links give target tasks. The id set records visited tasks, so recursion ends even on
		// cycles, and the starting task's own id can enter the set through a link back to it.
		// Example: with links A–B and B–C, starting at A, a non-recursive run gives {B} and a
		// recursive run gives {B, A, C}.
		for (TasksSynchronization taskSyncro : task
				.getTargetTasksSynchronizations()) {
			Task connectedTask = taskSyncro.getOriginTask();
			if (!synchronizedTasksIds.contains(connectedTask.getId())) {
				synchronizedTasksIds.add(connectedTask.getId());
				this.fine("TT +T_" + connectedTask.getId() + " "
						+ taskSyncro.getDescription());
				if (scope.includes(Scope.RecursiveTasksSynchronizations)) {
					extractTasksSynchronizations(connectedTask,
							synchronizedTasksIds, scope);
				}
			}
		}

		for (TasksSynchronization taskSyncro : task
				.getOriginTasksSynchronizations()) {
			Task connectedTask = taskSyncro.getTargetTask();
			if (!synchronizedTasksIds.contains(connectedTask.getId())) {
				synchronizedTasksIds.add(taskSyncro.getTargetTask().getId());
				this.fine("TT +T_" + connectedTask.getId() + " "
						+ taskSyncro.getDescription());
				if (scope.includes(Scope.RecursiveTasksSynchronizations)) {
					extractTasksSynchronizations(connectedTask,
							synchronizedTasksIds, scope);
				}
			}
		}
	}

	protected Collection<Individual> extractMovedTaskIndividualResources(
			TaskUpdate  taskMove) {
		Task movedTask = taskMove.getTask();
		PoolResource newWorkforce = taskMove.getPoolResource();
		int currentIndex = taskMove.getCurrentIndividualIndex();
		int newIndex = taskMove.getNewIndividualIndex();
		Collection<Individual> directlyImpactedIndividualResources = new ArrayList<>();
		for (IndividualResourceAssignment iwa : movedTask.getAssignedPool()) {
			fine("found IndividualResourceAssignment for task "
					+ movedTask.getId());
			fine("iwa.getIndividualIndex() =" + iwa.getIndividualIndex());
			fine("iwa.getPool().getId() =" + iwa.getPool().getId());
			fine("move =" + (newWorkforce == null ? "NULL" : newWorkforce.getId()) + " " + currentIndex
					+ "  to " + newIndex);
			// Collects every existing assignment except the one being moved, which is the one with
			// index currentIndex on the new pool. With currentIndex -1, all assignments are
			// collected. Example: a task assigned to individuals 2 and 5 on pool P, moving from 2
			// to 7 on P, collects (5,P), and (7,P) is added below. Moving from 2 to 5 throws,
			// because assignment 5 already holds the new index.
			if (currentIndex == -1
					|| (iwa.getIndividualIndex() != currentIndex)
					|| !iwa.getPool().equals(newWorkforce)) {
				directlyImpactedIndividualResources.add(new Individual(iwa
						.getIndividualIndex(), iwa.getPool()));

				// The comparison uses the index only, not the pool.
				if (iwa.getIndividualIndex() == newIndex) {
					throw new DuplicateOnPoolResourceException(iwa.getPool());
				}

			}
		}

		// The destination individual is added only when a pool is given and both indices are
		// non-negative.
		if ((newWorkforce != null) && (newIndex >= 0) && (currentIndex >= 0)) {
			directlyImpactedIndividualResources.add(new Individual(newIndex,
					newWorkforce));
		}

		List<CandidateIndividualResourceAssignment> listOfReservationInsertions = taskMove
				.getNewAssignments();
		// Each candidate assignment is appended unless an equal Individual is already present. A
		// null list adds nothing.
		if (listOfReservationInsertions != null) {
			for (CandidateIndividualResourceAssignment insertion : listOfReservationInsertions) {
				Individual indiv = new Individual(
						insertion.getIndividualIndex(),
						insertion.getPoolResource());
				if (!directlyImpactedIndividualResources.contains(indiv)) {
					directlyImpactedIndividualResources.add(indiv);
				}
			}
		}


		return directlyImpactedIndividualResources;
	}

	/**
	 * Unchecked inner exception thrown by extractMovedTaskIndividualResources. It carries the pool
	 * of the collected assignment that already holds the new index.
	 */
	public class DuplicateOnPoolResourceException extends RuntimeException {

		private static final long serialVersionUID = -683233751831210858L;
		PoolResource poolRes = null;

		public DuplicateOnPoolResourceException(PoolResource pool) {
			this.poolRes = pool;
		}

		public PoolResource getPoolResource() {
			return poolRes;
		}

	}
}
