/*
 * Shared base for the sub-solvers that work on the CP Optimizer engine of an OPL model: it posts
 * constraints, runs propagation, and keeps the constraints that propagate while removing those
 * that fail. Subclasses supply the logger, and info and error lines are also collected in a
 * message buffer that getMessage returns. forcePerformedAndPropagate and
 * tryPropagateAllPreassignementsByPriority are the two paths subclasses call. Both change the
 * engine's model in place, so whatever they keep stays for any later propagate or solve on the
 * same IloCP. Each failed attempt removes the constraints it added before the next step runs.
 */
package com.ibm.optx.cps.solve.opl;

import com.ibm.optx.cps.solve.PropagateUtils;

import ilog.concert.IloConstraint;
import ilog.concert.IloException;
import ilog.concert.IloIntExpr;
import ilog.concert.IloIntMap;
import ilog.concert.IloIntervalVar;
import ilog.concert.IloIntervalVarMap;
import ilog.concert.IloTuple;
import ilog.concert.IloTupleBuffer;
import ilog.concert.IloTupleSet;
import ilog.cp.IloCP;
import ilog.opl.IloOplModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Subclasses only implement getLogger. The message buffer belongs to the instance, so one instance
 * gathers the log of every call made on it.
 */
public abstract class AbstractSubSolver {

	/**
	 * Grows across calls and is only ever appended to here. Each log or logError entry is prefixed
	 * with a newline, so a non-empty text starts with an empty line.
	 */
	public StringBuilder message = new StringBuilder();
	
	public String getMessage() {
		return this.message.toString(); 
	}

	
	protected abstract Logger getLogger();

	/**
	 * Fine-level lines go to the logger only and are not added to the message buffer.
	 */
	protected void logFine(String msg) {
		getLogger().fine(msg);
	}

	protected void log(String text) {
		getLogger().info(text);
		this.message.append("\n" + text);
	}

	protected void logError(String text) {
		getLogger().severe(text);
		this.message.append("\n" + text);
	}
	
	
	/**
	 * Posts assigCt, then propagates. If propagation fails, the constraint is removed again and
	 * false is returned, so the model is left without it. Otherwise it stays and true is returned.
	 */
	protected boolean acceptOrRemove(IloCP cp, IloConstraint assigCt) throws IloException {	
		cp.add(assigCt);
		if (!propagate(cp)) {
			log("fail. removed");
			if (null != assigCt) {
				cp.remove(assigCt);
			}
			return false;
		} else {
			log(" accepted. kept");
			return true;
		}
	}

	/**
	 * Turns an IloException from propagation into a false result plus an error entry, so callers
	 * treat an engine error the same way as a failed propagation.
	 */
	protected boolean propagate(IloCP cp)  {
		try {
			return cp.propagate();
		} catch (IloException ex) {
			logError("propagate generate an exeption " + ex.toString());
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * Adds a presence constraint for every task tuple that has an interval in titasks and
	 * propagates once with all of them. If that fails, they are removed together, so it is all or
	 * nothing.
	 */
	protected boolean tryPropagateAllForcedPerformed(IloCP cp, IloIntervalVarMap titasks, IloTupleSet pscTasks)
			throws IloException {

		IloConstraint[] forcedPresences = new IloConstraint[pscTasks.getSize()];
		for (int t = 0; t < pscTasks.getSize(); t++) {
			IloTuple task = pscTasks.makeTuple(t);
			IloIntervalVar interval = titasks.get(task);
			if (null != interval) {
				IloConstraint forcedPresenceCst = cp.presenceOf(interval);
				forcedPresences[t] = forcedPresenceCst;
				cp.add(forcedPresenceCst);
			}
		}
		boolean propagateAllPerformedOk = propagate(cp);
		log("propagateAllPerformedOk=" + propagateAllPerformedOk);
		if (!propagateAllPerformedOk) {
			cp.remove(forcedPresences);
		}
		return propagateAllPerformedOk;
	}

	/**
	 * Same all-or-nothing pattern, but only for the tasks listed in scheduledTasks. Each is
	 * matched to allTasks by comparing its taskId against the id field.
	 */
	protected boolean tryPropagateAllScheduledTasksPerformed(IloCP cp, IloIntervalVarMap titasks, IloTupleSet allTasks,
			IloTupleSet scheduledTasks) throws IloException {

		IloConstraint[] forcedPresences = new IloConstraint[scheduledTasks.getSize()];
		for (int i = 0; i < scheduledTasks.getSize(); i++) {
			IloTuple scheduleTask = scheduledTasks.makeTuple(i);
			String taskId = scheduleTask.getStringValue("taskId");
			// Looks the task up with a buffer holding only the id. When find returns null, a
			// linear scan comparing the id strings is the fallback.
			IloTupleBuffer tmp = allTasks.makeTupleBuffer(-1);
			tmp.setSymbolValue("id", taskId);
			IloTuple task = allTasks.find(tmp);
			if (null == task) {
				for (int t = 0; t < allTasks.getSize(); t++) {
					IloTuple candidateTask = allTasks.makeTuple(t);
					if (taskId.equals(candidateTask.getStringValue("id"))) {
						task = candidateTask;
						break;
					}
				}
			}
			IloIntervalVar interval = titasks.get(task);
			if (null != interval) {
				IloConstraint forcedPresenceCst = cp.presenceOf(interval);
				forcedPresences[i] = forcedPresenceCst;
				cp.add(forcedPresenceCst);
			}
		}
		boolean propagateExistingPerformedOk = propagate(cp);
		log("propagateExistingPerformedOk=" + propagateExistingPerformedOk);
		if (!propagateExistingPerformedOk) {
			cp.remove(forcedPresences);
		}
		return propagateExistingPerformedOk;
	}

	/**
	 * apply presence constraints to allow the propagation
	 * 
	 * @param cp
	 * @param titasks
	 * @param allTasks
	 * @param scheduledTasks
	 * @return
	 * @throws IloException
	 */
	boolean forcePerformedAndPropagate(IloCP cp, IloIntervalVarMap titasks,
			IloTupleSet allTasks, IloTupleSet scheduledTasks)
			throws IloException {

		// Three steps, each tried only when the previous one failed: every task present, then only
		// the input scheduled tasks present, then plain propagation with nothing forced. Because a
		// failed step removes what it added, the result reflects only the step that succeeded.
		boolean propagateOk = tryPropagateAllForcedPerformed(cp, titasks,
				allTasks);
		if (!propagateOk) {
			propagateOk = tryPropagateAllScheduledTasksPerformed(cp, titasks,
					allTasks, scheduledTasks);
			if (!propagateOk) {
				propagateOk = propagate(cp);
				log("propagateOk=" + propagateOk);
			}
		}
		return propagateOk;
	}

	/**
	 * Adds the tuple's priorityLevel only if it is not already in the list, so each distinct level
	 * is held once.
	 */
	private void insertPriority(ArrayList<Integer> allPriorities,
			IloTuple preassignedStart) {

		getLogger().fine("insertPriority... task="
				+ preassignedStart.getStringValue("taskId"));
		getLogger().fine(
				"insertPriority...priority = "
						+ preassignedStart.getIntValue("priorityLevel"));
		Integer priority = new Integer(
				preassignedStart.getIntValue("priorityLevel"));
		getLogger().fine("insertPriority..." + priority);
		if (!allPriorities.contains(priority)) {
			allPriorities.add(priority);
		}
	}

	/**
	 * Collects the distinct priorityLevel values from both tuple sets and returns them in
	 * ascending order. For example, levels 3 and 1 in the starts and 1 and 5 in the pool resources
	 * give [1, 3, 5]. Two empty sets give an empty array, and then no level is processed.
	 */
	private Integer[] extractAllSortedPriorities(
			IloTupleSet pscPreassignedStarts,
			IloTupleSet pscPreassignedPoolResources) {
		// build a sorted list of all priorities
		ArrayList<Integer> allPriorities = new ArrayList<Integer>();
		for (int i = 0; i < pscPreassignedStarts.getSize(); i++) {
			IloTuple preassignedStart = pscPreassignedStarts.makeTuple(i);
			insertPriority(allPriorities, preassignedStart);
		}
		for (int i = 0; i < pscPreassignedPoolResources.getSize(); i++) {
			IloTuple preassignedWorkforce = pscPreassignedPoolResources
					.makeTuple(i);
			insertPriority(allPriorities, preassignedWorkforce);
		}
		Integer[] allSortedPriorities = new Integer[allPriorities.size()];
		allSortedPriorities = allPriorities.toArray(allSortedPriorities);
		Arrays.sort(allSortedPriorities);
		return allSortedPriorities;
	}

	/**
	 * Try to propagate all preassignments, highest priority first, to help the
	 * solver in the next phase.
	 * 
	 * @param oplModel
	 * @param cp
	 * @return number of relaxed preassignments
	 * @throws IloException
	 */
	protected int tryPropagateAllPreassignementsByPriority(IloOplModel oplModel, IloCP cp) throws

	IloException {
		log("extractAllSortedPriorities...");

		IloIntMap priorityOfFrozenAlloc = oplModel.getElement("priorityOfFrozenAlloc").asIntMap();
		IloTupleSet pscPreassignedTimes = oplModel.getElement("pscPreassignedTimes").asTupleSet();
		IloIntervalVarMap tiPoolResourceallocs = oplModel.getElement("tiPoolResourceallocs").asIntervalVarMap();
		IloIntervalVarMap titasks = oplModel.getElement("titasks").asIntervalVarMap();
		IloTupleSet pscTasks = oplModel.getElement("pscTasks").asTupleSet();
		IloTupleSet individualAllocs = oplModel.getElement("individualAllocs").asTupleSet();
		IloTupleSet pscPreassignedPoolResources = oplModel.getElement("pscPreassignedPoolResources").asTupleSet();
		// Every preassignment tried is counted in noOfPreassignments. noOfRelaxedPreassignments
		// gathers both those found infeasible against the current domains and those rejected on
		// propagation.
		int noOfRelaxedPreassignments = 0;
		int noOfPreassignments = 0;
		Integer[] sortedPriorities = extractAllSortedPriorities(pscPreassignedTimes, pscPreassignedPoolResources);
		log("process by priority ");
		// Walks the ascending array from the end, so the highest level comes first: with [1, 3, 5]
		// the order is 5, 3, 1. Constraints kept for one level are already in the model when the
		// next, lower level is checked. Only levels found in pscPreassignedTimes or
		// pscPreassignedPoolResources are visited, so a frozen allocation whose
		// priorityOfFrozenAlloc value is in neither set is not tried.
		for (int p = sortedPriorities.length - 1; p >= 0; p--) {
			int currentPriority = sortedPriorities[p].intValue();
			log("priority =" + currentPriority);
			//
			// try to propagate all pre assignment with the same priorities
			//
			ArrayList<IloConstraint> allConstraints = new ArrayList<IloConstraint>();
			// first, try to propagate all frozen allocations with the same
			// priority
			for (int i = 0; i < individualAllocs.getSize(); i++) {
				IloTuple individualAlloc = individualAllocs.makeTuple(i);
				if (priorityOfFrozenAlloc.get(individualAlloc) == currentPriority) {
					// A frozen allocation becomes a presence constraint on its pool-resource
					// interval. It is only gathered here and is posted together with the rest of
					// this level.
					IloConstraint assigCt = cp.presenceOf(tiPoolResourceallocs.get(individualAlloc));
					noOfPreassignments++;
					this.logFine("try frozen workforce allocation "+ individualAlloc.toString());
					allConstraints.add(assigCt);
				}
			}
			// then, try to propagate all frozen start or end times with the same
			// priority
			int accepted = 0;
			for (int i = 0; i < pscPreassignedTimes.getSize(); i++) {
				IloTuple pscPreassignedTime = pscPreassignedTimes.makeTuple(i);
				if (pscPreassignedTime.getIntValue("priorityLevel") == currentPriority) {
					String taskId = pscPreassignedTime.getStringValue("taskId");
					// Same id lookup with a linear-scan fallback as for scheduled tasks.
					IloTupleBuffer tmp = pscTasks.makeTupleBuffer(-1);
					tmp.setSymbolValue("id", taskId);
					IloTuple task = pscTasks.find(tmp);
					if (null == task) {
						for (int t = 0; t < pscTasks.getSize(); t++) {
							IloTuple candidateTask = pscTasks.makeTuple(t);
							if (taskId.equals(candidateTask
									.getStringValue("id"))) {
								task = candidateTask;
								break;
							}
						}
					}
					// Here a task that cannot be found aborts the whole method with a
					// RuntimeException instead of being skipped.
					if (task == null) {
						throw new RuntimeException(
								"Note able to find in OPL the task Id = "
										+ taskId);
					}
					IloIntervalVar intervalVar = titasks.get(task);
					long preassignedStartValue = (long) (pscPreassignedTime
							.getNumValue("startDate") / 1.0);
					long preassignedEndValue = (long) (pscPreassignedTime
							.getNumValue("endDate") / 1.0);
					int isEarliestDate = pscPreassignedTime.getIntValue("isEarliestDate");
					// A start value of zero or less means this tuple has no frozen start, and it
					// is neither tried nor counted.
					if (preassignedStartValue > 0) {
						IloIntExpr startOfTaskExp = cp.startOf(intervalVar);
						int startMin = cp.getStartMin(intervalVar);
						int startMax = cp.getStartMax(intervalVar);
						this.logFine("try frozen start time "+ pscPreassignedTime.toString() + " "
								+ preassignedStartValue);
						this.logFine("new value is: " + preassignedStartValue + " for domain: " + startMin + " " + startMax);
						
						// Checked against the current domain before anything is posted. An exact
						// start (isEarliestDate 0) is infeasible outside [startMin, startMax],
						// while an earliest start is infeasible only above startMax. With a domain
						// of [10, 20], an exact 5 or any 25 is dropped, but an earliest 5 is kept
						// as start >= 5.
						boolean infeasible = ((isEarliestDate == 0 && preassignedStartValue < startMin) || preassignedStartValue > startMax);
						if (infeasible){
							this.log("direct infeasible. removed preasigned start time for " + taskId);
						} 
						
						IloConstraint assigCt = null;
						if (!infeasible){
							// isEarliestDate 1 gives start >= value, and any other value gives
							// start == value.
							if (pscPreassignedTime.getIntValue("isEarliestDate") == 1) {
								assigCt = cp.ge(startOfTaskExp, preassignedStartValue);
							} else {
								assigCt = cp.eq(startOfTaskExp,	preassignedStartValue);
							}
							allConstraints.add(assigCt);
						} else {
							noOfRelaxedPreassignments++; // because not propageted
						}
						noOfPreassignments++;
					}
					// Same rules apply to the end date, checked against the interval's [endMin,
					// endMax]. An end value of zero or less is skipped.
					if (preassignedEndValue > 0) {
						int endMin = cp.getEndMin(intervalVar);
						int endMax = cp.getEndMax(intervalVar);
						IloIntExpr endOfTaskExp = cp.endOf(intervalVar);
						this.logFine("try frozen end time "	+ pscPreassignedTime.toString() + " "
								+ preassignedEndValue);

						boolean infeasible = ((isEarliestDate == 0 && preassignedEndValue < endMin) || preassignedEndValue > endMax);
						if (infeasible){
							this.log("direct infeasible. removed preasigned end time for "	+ taskId);
						}
						IloConstraint assigCt = null;
						if (!infeasible){
							if (pscPreassignedTime.getIntValue("isEarliestDate") == 1) {
								assigCt = cp.ge(endOfTaskExp, preassignedEndValue);
							} else {
								assigCt = cp.eq(endOfTaskExp, preassignedEndValue);
							}
							allConstraints.add(assigCt);
						} else {
							noOfRelaxedPreassignments++;
						}
						noOfPreassignments++;
					}
				}
			}

			// All constraints of this level are handed over together. The returned count is taken
			// as the number kept, and the difference from the list size is added to the relaxed
			// total.
			accepted = PropagateUtils.applyOrRemoveConstraintsAndCount(cp, allConstraints);
			log(" constraint accepted for priority = " + accepted + "/"	+ allConstraints.size());
			noOfRelaxedPreassignments += (allConstraints.size() - accepted);

		}
		log("Total no of relaxations required = "+ noOfRelaxedPreassignments + "/"+ noOfPreassignments);
		return noOfRelaxedPreassignments;
	}
	
}
