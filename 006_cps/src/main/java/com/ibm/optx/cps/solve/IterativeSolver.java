/*
 * Schedules a model in passes by module iterative priority and, within each pass, in topologically
 * ordered chunks. computeSchedule initializes once and collects the priorities. Without positive
 * priorities and within the chunk size, it hands the whole model to one non-iterative generator.
 * Otherwise it goes from the highest priority down to the default one. Each pass extracts the
 * unscheduled tasks of that priority together with linked unscheduled tasks of other priorities.
 * It then solves them chunk by chunk with a fresh generator, carrying the cumulative resource
 * profiles from one chunk to the next. Whether a task counts as scheduled comes from the result
 * collector when one is set, else from the model. abort sets a flag checked between chunks and
 * forwards to the running generator.
 */
package com.ibm.optx.cps.solve;

import com.ibm.optx.cps.checker.SolutionValidation;
import com.ibm.optx.cps.checker.impl.SolutionCheckerScopeImpl;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.TasksSynchronization;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.planning.IterationSinglePlanGenerator;
import com.ibm.optx.cps.planning.NotIterativeSinglePlanGenerator;
import com.ibm.optx.cps.planning.SinglePlanGenerator;
import com.ibm.optx.cps.planning.UsedCumulSegment;
import com.ibm.optx.cps.planning.data.OptimDataCollector;
import com.ibm.optx.cps.planning.result.OptimResultCollector;
import com.ibm.optx.cps.solve.service.CPSServiceFactory;
import com.ibm.optx.shared.solution.session.SessionContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

public class IterativeSolver extends AbstractParameterizedSolver implements
		SinglePlanGenerator {

	/**
	 * Priority of tasks whose module chain sets none; it is always added as the last pass.
	 */
	private static final int DEFAULT_ITERATIVE_PRIORITY = -1;

	private static Logger logger = Logger.getLogger(IterativeSolver.class
			.getName());

	/**
	 * Guards initialize so later calls keep the chunk size and result collector chosen by the
	 * first call.
	 */
	boolean initialized = false;

	List<Integer> allIterationPriorities = new ArrayList<Integer>();

	OptimResultCollector resultCollector = null;
	OptimDataCollector extraInfo = null;

	SinglePlanGenerator iterationOptimizer = null;

	public void initialize(CpsCollector pschedModel,
			SessionContext sessionTaskContext) {
		if (pschedModel == null || initialized) {
			return;
		}

		super.initParams(pschedModel, sessionTaskContext);

		// The optim.chunk property replaces the 20000 field default, and its absence yields -1,
		// which disables size-based chunking.
		this.setTaskChunkSize(ModelDataAccess.getIntCustomProperty(
				pschedModel, "optim.chunk", -1));

		// Without this property no result collector is created, and scheduled status is read from
		// the model instead.
		if (sessionTaskContext.getProperty("useResultCollector", false)) {
			this.setResultCollector(new OptimResultCollector());
		}

		initialized = true;
	}

	public void setTaskChunkSize(int chunkSize) {
		taskChunkSize = chunkSize;
	}

	int taskChunkSize = 20000;

	boolean isAborted = false;

	@Override
	public void abort() {
		// The flag is checked at the top of each chunk iteration and again just before each chunk
		// solve.
		isAborted = true;
		if (iterationOptimizer != null) {
			iterationOptimizer.abort();
		}
	}

	protected IterationSinglePlanGenerator getBaseChunkSolver() {
		return CPSServiceFactory.getIterationSinglePlanGenerator();
	}

	protected NotIterativeSinglePlanGenerator getBaseOneChunkSolver() {
		return CPSServiceFactory.getNotIterativeSinglePlanGenerator();
	}

	/**
	 * Gives tasks internal names whose text order follows the chosen order, and does nothing when
	 * no extra data collector is set.
	 */
	protected void sortAllTasksOnInternalData(CpsCollector pschedModel,
			List<Task> listOfTasks, boolean useTopologicalSort) {
		List<Task> sortedTasks = null;
		if (extraInfo == null)
			return;
		// BIG plus a running index keeps the number at eight digits for the first 89,999,999
		// tasks, so the names compare as text in sort order.
		final long BIG = 10000000;

		if (useTopologicalSort) {
			logger.info("Using topological sort..");
			TopologicalSort sorter = new TopologicalSort(pschedModel);
			sorter.setIsToSortAccordingToInternalCriteria(extraInfo);
			sortedTasks = sorter.getOrderedList(listOfTasks, inverseTime);
			logger.info("topological sort done");
		} else {
			sortedTasks = listOfTasks;
		}

		long index = 1;
		for (Task task : sortedTasks) {
			if (ModelDataAccess.isActiveActualByPreassignment(task, inverseTime)
					|| ModelDataAccess.hasActivePreassignedFixedTime(task,
							inverseTime)) {
				// Tasks with an active actual or fixed preassigned time all share the same name,
				// which takes them out of the running index.
				extraInfo
						.setInternalName(task, Long.toString(BIG) + "-BLK");
			} else {
				// Example: the third task that is not blocked, with internal data "X", is named
				// "10000003-X"; null internal data leaves the part after '-' empty.
				extraInfo
						.setInternalName(
								task,
								new StringBuilder()
										.append(Long.toString(BIG + index++))
										.append('-')
										.append(task.getInternalData() == null ? ""
												: task.getInternalData())
										.toString());
			}
		}

	}

	@Override
	public boolean computeSchedule(CpsCollector pschedModel,
			SessionContext sessionTaskContext) {
		final boolean scheduleByInternalName = sessionTaskContext.getProperty(
				"scheduleByInternalName", false);
		
		this.initialize(pschedModel, sessionTaskContext);

		boolean hasIterationPriority = checkAndExtractIterationPriority(pschedModel);
		// Example: with no positive priority and a chunk size of 20000, a model of 15000 tasks is
		// solved in one go and one of 25000 is chunked; a chunk size of zero or less chunks only
		// when priorities exist.
		boolean solveByChunk = hasIterationPriority
				|| (taskChunkSize > 0 && taskChunkSize < pschedModel
						.getCpsTaskCollection().size());

		if (!solveByChunk) {
			NotIterativeSinglePlanGenerator optimizer = getBaseOneChunkSolver();

			iterationOptimizer = optimizer;

			optimizer.setResultCollector(resultCollector);
			optimizer.setExtraDataInfo(extraInfo);

			optimizer.setProgressMonitor(taskProgressMonitor,
					baseProgressMessage);
			// The single-solve path is always recorded as iteration 1.
			sessionTaskContext.setProperty("SchedulingIteration", 1L);
			sessionTaskContext.setProperty("forcePreassignedTimeConstraint", true);

			if (scheduleByInternalName) {
				sortAllTasksOnInternalData(pschedModel,
						pschedModel.getCpsTaskCollection(), true);
			}
			boolean status = optimizer.computeSchedule(pschedModel, sessionTaskContext);

			// Cleared after the solve so a later abort is not forwarded to a finished generator.
			iterationOptimizer = null;

			return status;
		}

		// Null for the very first chunk; afterwards it holds the profiles of the last successful
		// chunk, across priority passes too.
		Map<FiniteCapacityResource, ArrayList<UsedCumulSegment>> usedCumulProfiles = null;
		boolean isOk = true;
		int noOfTasksScheduled = 0;

		// Tasks already in actuals join only the first non-empty pass in forward time and never in
		// inverse time.
		boolean addActuals = !inverseTime;
		
		for (Integer iterationPriority : allIterationPriorities) {
			Date now = new Date();
			logger.info("extractTasksForpriority " + iterationPriority + "... ");
			Collection<Task> tasksForpriority = extractTasksForpriority(
					pschedModel, iterationPriority, addActuals);
			// An empty priority is skipped without consuming addActuals.
			if (tasksForpriority.size() == 0)
				continue;
			addActuals = false;
			logger.info("extractTasksForpriority done in "
					+ (new Date().getTime() - now.getTime()) / 1000
					+ " secs");

			int iteration = 1;
			ArrayList<Task> topologicalSortedList = null;

			logger.info("Using topological sort..");
			TopologicalSort sorter = new TopologicalSort(pschedModel);
			if (scheduleByInternalName) {
				sorter.setIsToSortAccordingToInternalCriteria(getExtraDataInfo());
			}

			topologicalSortedList = sorter.getOrderedList(tasksForpriority,
					inverseTime);

			if (scheduleByInternalName) {
				sortAllTasksOnInternalData(pschedModel, topologicalSortedList,
						false);
			}

			// A value of -1 leaves the iteration cap below disabled.
			int maxIteration = -1;

			int taskProcessed = 0;
			do {
				if (isAborted) {
					return false;
				}

				// Integer percentage over the whole model, e.g. 5000 of 20000 tasks give 25.
				int completion = 100 * noOfTasksScheduled
						/ pschedModel.getCpsTaskCollection().size();
				notifyProgress(completion);

				// The chunk count is an estimate, e.g. 45000 tasks with chunks of 20000 give 3.
				logger.info("Solving chunk " + iteration
						+ "/"
						+ (taskChunkSize > 0 ? 1 + tasksForpriority.size() / taskChunkSize : 1)
						+ "   " + completion + "%   for "
						+ taskChunkSize
						+ " tasks " + "    already scheduled:"
						+ tasksForpriority.size());

				// The next chunk is chosen by skipping tasks that isAlreadyScheduled reports as
				// done, so it depends on the previous solve having recorded its results where that
				// check looks.
				ArrayList<Task> chunk = extractNextChunkTopological(
						taskChunkSize, topologicalSortedList);

				IterationSinglePlanGenerator optimizer = getBaseChunkSolver();

				iterationOptimizer = optimizer;

				optimizer.setTaskListScope(chunk);
				optimizer.setAlreadyUsedCumulProfiles(usedCumulProfiles);
				sessionTaskContext.setProperty("forcePreassignedTimeConstraint", true);
				optimizer.setResultCollector(resultCollector);
				optimizer.setExtraDataInfo(extraInfo);

				logger.info("Solve on chunk "  + iteration
						+ " pass= " + sessionTaskContext.getProperty("SchedulingPass", 1L) + "...");
				
				
				boolean displayChunkDetail = logger.isLoggable(Level.FINE);

				if (displayChunkDetail) {
					logger.fine("Solve on chunk "  + iteration
							+ " pass= " + sessionTaskContext.getProperty("SchedulingPass", 1L) + "...");

					logger.fine("Chunk detail  (size=" + chunk.size() + ")");
					for (Task task : chunk) {
						logger.fine(" " + task.getId());
					}
					logger.fine("");
				}

				if (isAborted) {
					return false;
				}
				sessionTaskContext.setProperty("SchedulingIteration", iteration);
				// A failed chunk ends only this priority's loop; the remaining priorities are
				// still attempted and the method then returns false.
				if (!optimizer.computeSchedule(pschedModel, sessionTaskContext)) {
					logger.severe("Impossible to solve new chunk on iteration "
							+ iteration
							+ "  scheduled "
							+ noOfTasksScheduled
							+ "/"
							+ pschedModel.getCpsTaskCollection().size());
					isOk = false;
					break;
				}

				usedCumulProfiles = optimizer.getUsedCumulProfiles();

				noOfTasksScheduled += chunk.size();

				boolean runCheckerAfterEachChunk = ModelDataAccess
						.getBooleanCustomProperty(pschedModel,
								"optim.checkAfterChunk", false);
				// The checker only logs a violation count, and its exceptions are swallowed, so it
				// never changes the outcome.
				if (runCheckerAfterEachChunk) {
					try {
						logger.info("Run solution checker ...");

						SolutionValidation<CpsCollector> checker = com.ibm.optx.cps.checker.service.CPSServiceFactory
								.getSolutionChecker();
						List<Violation> violations = checker.validatePlan(
								pschedModel, SolutionCheckerScopeImpl
										.getSolutionCheckerScope(null,
												inverseTime));
						int noviolations = violations.size();
						logger.info("Solution checker found : " + noviolations
								+ " violations");
					} catch (Exception e) {
					}
				}
				optimizer = null;

				// The pass ends once the tasks handed out in chunks reach the number extracted for
				// this priority.
				taskProcessed += chunk.size();

				if ((maxIteration > 0) && iteration >= maxIteration) {
					break;
				}

				iteration++;

			} while (taskProcessed < tasksForpriority.size());

		}

		return isOk;
	}

	/**
	 * Walks up the parent modules and returns the largest iterative priority set anywhere in the
	 * chain, or -1 if none is set, e.g. a module with 2 inside a parent with 5 gives 5.
	 */
	int getTaskPriority(Task task) {
		Module module = task.getModule();
		int maxPriority = -1;
		while (module != null) {
			if (module.isSetIterativePriority()
					&& module.getIterativePriority() > maxPriority) {
				maxPriority = module.getIterativePriority();
			}

			module = module.getParentModule();
		}
		return maxPriority;
	}

	boolean isInActuals(Task task, boolean inverseTime) {
		// A recorded actual time alone is enough; otherwise an active actual by preassignment
		// decides.
		if (ModelDataAccess.getActualTime(task) != null)
			return true;

		return ModelDataAccess.isActiveActualByPreassignment(task,
				inverseTime);
	}

	protected boolean isAlreadyScheduled(Task task, boolean inverseTime) {
		// With a result collector, only a task result stored there counts as scheduled; the model
		// is not consulted.
		if (resultCollector == null) {
			return ModelDataAccess.isAlreadyScheduled(task, inverseTime);
		} else {
			return resultCollector.getTaskResult(task) != null;
		}
	}

	/**
	 * Only master tasks that are neither ignored nor scheduled are considered, and the TreeSet of
	 * ids removes duplicates and returns the tasks in id text order rather than model order.
	 */
	protected Collection<Task> extractTasksForpriority(CpsCollector pschedModel,
			Integer iterationPriority, boolean addActuals) {
		Set<String> extractedTasks = new TreeSet<String>();
		for (Task task : pschedModel.getCpsTaskCollection()) {
			if (ModelDataAccess
					.getIdenticalMasterTask(task) != null) {
				continue;
			}

			if (ignoreTask(task))
				continue;

			if(isAlreadyScheduled(task, inverseTime))
				continue;

			if (getTaskPriority(task) == iterationPriority) {
				extractedTasks.add(task.getId());
				// Dependencies are followed backwards in forward time and forwards in inverse
				// time, so a pass also contains the unscheduled tasks of other priorities that its
				// tasks need.
				if (!inverseTime)
					extractUnscheduledPredecessors(extractedTasks, task);
				else
					extractUnscheduledSuccessors(extractedTasks, task);
			} else if (addActuals && isInActuals(task, inverseTime))
				extractedTasks.add(task.getId());
		}

		ArrayList<Task> extractedTasksObj = new ArrayList<Task>();
		for (String id : extractedTasks) {
			extractedTasksObj.add(ModelDataAccess.getTask(pschedModel, id));
		}

		return extractedTasksObj;
	}

	/**
	 * Follows StartsAfterEnd links that target the master's identical tasks, adding unscheduled
	 * predecessors of a different priority and recursing from each one with that predecessor's own
	 * priority.
	 */
	protected void extractUnscheduledPredecessors(Set<String> extractedTasks,
			Task masterTask) {
		int currentPriority = getTaskPriority(masterTask);

		for (Task task : ModelDataAccess.getIdenticalTasks(
				masterTask, true)) {
			for (TasksSynchronization synchro : task
					.getTargetTasksSynchronizations()) {
				if (synchro.getSynchronizationType() != null
						&& "StartsAfterEnd".equals(synchro
								.getSynchronizationType().getId())) {
					Task predecessor = synchro.getOriginTask();
					if (isAlreadyScheduled(predecessor, inverseTime))
						continue;

					// Reaching a task already collected skips that link, which also stops
					// endless recursion on cycles.
					if (extractedTasks.contains(predecessor.getId())) {
						continue;
					}
					// Predecessors with the same priority are extracted by the main loop, so the
					// link is skipped here too.
					if (getTaskPriority(predecessor) == currentPriority) {
						continue; // do not have to extract prdecessor
					}
					extractedTasks.add(predecessor.getId());
					extractUnscheduledPredecessors(extractedTasks, predecessor);
				}
			}

		}
	}

	/**
	 * Mirror of extractUnscheduledPredecessors for inverse time, following StartsAfterEnd links
	 * from the identical tasks to their targets.
	 */
	protected void extractUnscheduledSuccessors(Set<String> extractedTasks,
			Task masterTask) {
		int currentPriority = getTaskPriority(masterTask);

		for (Task task : ModelDataAccess.getIdenticalTasks(
				masterTask, true)) {
			for (TasksSynchronization synchro : task
					.getOriginTasksSynchronizations()) {
				if (synchro.getSynchronizationType() != null
						&& "StartsAfterEnd".equals(synchro
								.getSynchronizationType().getId())) {
					Task successsor = synchro.getTargetTask();
					if (isAlreadyScheduled(successsor, inverseTime))
						continue;

					if (extractedTasks.contains(successsor.getId())) {
						continue;
					}
					if (getTaskPriority(successsor) == currentPriority) {
						continue; // do not have to extract successor
					}
					extractedTasks.add(successsor.getId());
					extractUnscheduledSuccessors(extractedTasks, successsor);
				}
			}

		}
	}

	/**
	 * Example: module priorities 3, 1 and 3 give the pass order [3, 1, -1] and a true result; zero
	 * or negative module values are not added.
	 */
	protected boolean checkAndExtractIterationPriority(CpsCollector pschedModel) {
		TreeSet<Integer> prioritiesSet = new TreeSet<Integer>();
		for (Module module : pschedModel.getCpsModuleCollection()) {
			if (module.isSetIterativePriority()
					&& module.getIterativePriority() > 0
					&& !prioritiesSet.contains(module.getIterativePriority())) {
				prioritiesSet.add(module.getIterativePriority());
			}
		}

		prioritiesSet.add(DEFAULT_ITERATIVE_PRIORITY);

		allIterationPriorities.addAll(prioritiesSet);

		Collections.sort(allIterationPriorities);
		Collections.reverse(allIterationPriorities);

		// True only if at least one positive priority exists besides the default.
		return allIterationPriorities.size() > 1;
	}

	protected ArrayList<Task> extractNextChunkTopological(
			int chunkSize,
			ArrayList<Task> topologicalSortedList) {

		ArrayList<Task> chunk = null;
		chunk = new ArrayList<Task>();
		for (Task task : topologicalSortedList) {
			if (!isAlreadyScheduled(task, inverseTime)) {
				chunk.add(task);
			}
			// A chunk size of zero or less never breaks, so the chunk takes every unscheduled task
			// in the list.
			if (chunkSize > 0 && chunk.size() >= chunkSize) {
				break;
			}
		}
		return chunk;
	}

	public static ArrayList<OptimModelBuilder.PropagateInfo> reverseOrder(
			ArrayList<OptimModelBuilder.PropagateInfo> orderedList) {
		// Builds a new list in reverse order and leaves the input unchanged.
		ArrayList<OptimModelBuilder.PropagateInfo> reversedList = new ArrayList<OptimModelBuilder.PropagateInfo>(
				orderedList.size());
		for (int i = (orderedList.size() - 1); i >= 0; i--) {
			reversedList.add(orderedList.get(i));
		}

		return reversedList;
	}

	public OptimResultCollector getResultCollector() {
		return resultCollector;
	}

	public void setResultCollector(OptimResultCollector rc) {
		resultCollector = rc;
	}

	public OptimDataCollector getExtraDataInfo() {
		return extraInfo;
	}

	public void setExtraDataInfo(OptimDataCollector inputData) {
		extraInfo = inputData;
	}

	public OptimDataCollector getOrCreateExtraDataInfo() {
		// Creates the collector lazily on first use and returns the same instance afterwards.
		if (this.extraInfo != null) {
			return this.extraInfo;
		}

		this.extraInfo = new OptimDataCollector();

		return this.extraInfo;
	}

}
