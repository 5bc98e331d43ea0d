/*
 * Computes per-task slack and critical flags by constraint propagation only. initialize disables
 * finite-capacity constraints and sets basic propagation with one worker. computeCriticalPathInfo
 * builds the model, then scheduleAsap propagates, caps every task's latest start at the largest
 * earliest start found and propagates again. populateCriticalPathInfo reads each interval's
 * bounds: equal earliest and latest starts mark a critical task, and their gap becomes the freedom
 * duration. In inverse time only the backward end is written. The cp engine is ended in the
 * finally block whatever the outcome.
 */
package com.ibm.optx.cps.solve;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.CriticalPathInfo;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.config.Concept;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.planning.CriticalPathGenerator;
import com.ibm.optx.shared.solution.session.SessionContext;
import com.ibm.optx.shared.utils.Duration;

import ilog.concert.IloException;
import ilog.concert.IloIntervalVar;
import ilog.cp.IloCP;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CriticalPathOptimizer extends BaseScheduleOptimizer implements
		CriticalPathGenerator {

	private static Logger logger = Logger
			.getLogger(CriticalPathOptimizer.class.getName());

	@Override
	public void initialize(CpsCollector pschedModel,
			SessionContext sessionTaskContext) {
		super.initialize(pschedModel, sessionTaskContext);
		applyFiniteCapacityConstraints(false);
		IloCP.ParameterValues propagationLevel = IloCP.ParameterValues.Basic;
		setPropagationLevel(propagationLevel);
		useSolve(false);
		setNoOfWorkers(1);
		considerPreassignedLatestTime = false;

		ignoreFixedTimeTaskSynchroPredecessors = true;
	}

	@Override
	public boolean computeCriticalPathInfo(CpsCollector pschedModel,
			SessionContext sessionTaskContext) {
		try {
			// The call is repeated on every invocation, so each computation starts from a fresh
			// initialization of this instance.
			this.initialize(pschedModel, sessionTaskContext);
			boolean modelOk = createSchedulingModel(pschedModel);
			if (!modelOk) {
				return false;
			}

			logger.info("scheduleAsap ...");
			// A false result means the second propagation found the capped bounds inconsistent.
			if (!scheduleAsap()) {
				errorMessage = "Critical path inconcistency";
				logger.severe(errorMessage);
				return false;
			}
			cp.printInformation();
			logger.info("Populate results...");
			// The return expression is evaluated before the finally block ends cp, so
			// populateCriticalPathInfo still reads bounds from a live engine.
			return populateCriticalPathInfo(pschedModel);

		} catch (IloException e) {
			logger.log(Level.SEVERE, e.toString(), e);
			errorMessage = e.toString();
		} finally {
			// This also runs after the early returns and after a RuntimeException from
			// scheduleAsap, which the IloException handler does not catch and which therefore
			// leaves the method.
			if (cp != null) {
				cp.end();
				cp = null;
			}
		}
		return false;
	}

	protected boolean scheduleAsap() throws IloException {
		if (skipIntermediatePropagate) {
			logger.warning("Performing propagate once ...");
			// A failed single propagation throws instead of returning false.
			boolean propagateOK = cp.propagate();
			logger.warning("propagate done... " + propagateOK);

			if (!propagateOK) {
				throw new RuntimeException(
						"CriticalPathOptimizer - propagate fails, problem not feasible");
			}
		}

		IloIntervalVar maxStartMinIntervalVar = null;
		// The search starts at 0, so if no earliest start exceeds 0 the cap stays 0 and
		// maxStartMinIntervalVar stays null, which the log line below guards against.
		int maxStartMin = 0;
		for (IloIntervalVar intervalVar : getAllTasksIntervalVar()) {
			int startMin = cp.getStartMin(intervalVar);
			int startMax = cp.getStartMax(intervalVar);

			logger.finer("pscTasks  " + intervalVar.getName() + "  min:"
					+ startMin + " max:" + startMax);

			if (maxStartMin < startMin) {
				maxStartMin = startMin;
				maxStartMinIntervalVar = intervalVar;
			}

		}

		logger.fine("max of min starts := " + maxStartMin + " for titasks "
				+ (maxStartMinIntervalVar == null ? null
						: maxStartMinIntervalVar.getName()));

		// set max for all tasks
		for (IloIntervalVar intervalVar : getAllTasksIntervalVar()) {
			// Example: earliest starts 0, 5 and 12 give a cap of 12 on every task; the next
			// propagation pushes these caps back through the precedences, so tasks with no room
			// end with start min equal to start max.
			intervalVar.setStartMax(maxStartMin);
		}

		logger.info("Propagate 2 for critical path...");
		return cp.propagate();
	}

	protected CriticalPathInfo getCriticalPathInfo(Task task) {
		if (task == null)
			return null;

		// An existing info object for the task is reused; only when none exists is one created and
		// linked to the task.
		CriticalPathInfo info = ModelDataAccess.getCriticalPathInfo(task);
		if (info == null) {
			info = task.getCollector().createCpsCriticalPathInfo();
			info.setTask(task);
		}
		return info;
	}

	protected boolean populateCriticalPathInfo(CpsCollector pschedModel) {
		// In forward time old entries are cleared before being rewritten; in inverse time they are
		// kept so that only their backward end is updated.
		if (!inverseTime) {
			pschedModel.getCpsCriticalPathInfoCollection().clear();
		}

		for (Map.Entry<String, IloIntervalVar> taskAndInterval : intervalOfTask
				.entrySet()) {
			IloIntervalVar intervalVar = taskAndInterval.getValue();
			int startMin = cp.getStartMin(intervalVar);
			int startMax = cp.getStartMax(intervalVar);
			int endMin = cp.getEndMin(intervalVar);

			// Trace
			if (startMax == startMin) {
				logger.fine("Task " + intervalVar.getName() + "  min:"
						+ startMin + " max:" + startMax + " free:"
						+ (startMax - startMin) + " end:" + endMin
						+ "   CRITICAL **********");
			} else {
				logger.fine("Task " + intervalVar.getName() + "  min:"
						+ startMin + " max:" + startMax + " free:"
						+ (startMax - startMin) + " end:" + endMin);
			}
			Task task = ModelDataAccess.getTask(pschedModel,
					taskAndInterval.getKey());

			boolean storeFreedomDuration = SolutionSelectionUtils
					.isPropertySelected(Concept.CriticalPathInfo.SINGLETON,
							Concept.CriticalPathInfo.freedomDuration);

			// A task is critical exactly when propagation leaves it no start freedom.
			boolean isCritical = startMax == startMin;

			// When freedom duration is not selected, non-critical tasks get no info object at all.
			if (!storeFreedomDuration && !isCritical) {
				continue;
			}

			CriticalPathInfo info = getCriticalPathInfo(task);

			if (!inverseTime) {
				if (storeFreedomDuration) {
					// Example: start min 10, start max 14 and 60 seconds per time unit give a
					// Duration built from 240.
					info.setFreedomDuration(new Duration((startMax - startMin)
							* secondsPerTimeUnit));
				}
				info.setIsCritical(isCritical);
				info.setStartMin(schedUnitToDate(startMin));
			} else {
				// In inverse time the flags and freedom are left untouched and only the backward
				// end is set from the earliest start.
				info.setBackwardEnd(schedUnitToDate(startMin));
			}
		}

		logger.info("Critical path computation done.");

		return true;
	}

}
