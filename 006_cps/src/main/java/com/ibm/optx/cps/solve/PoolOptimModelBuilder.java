/*
 * Extends the optimization model builder with transition distances between intervals.
 * createIloTransitionDistance chooses a TransitionTypeMatrix when the model supports
 * TransitionData and has at least one entry, and a TransitionModuleSetup otherwise. It limits that
 * manager to the given tasks, or to all model tasks when none are given, and lets it build the
 * distance. The transition getters delegate to the stored manager, so they need one of the create
 * methods to have run first. TypedIntervalVar pairs an interval with its transition type and task.
 */
package com.ibm.optx.cps.solve;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.TransitionData;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.solve.transition.TransitionMatrixManager;
import com.ibm.optx.cps.solve.transition.TransitionModuleSetup;
import com.ibm.optx.cps.solve.transition.TransitionTypeMatrix;

import ilog.concert.IloException;
import ilog.concert.IloIntExpr;
import ilog.concert.IloIntervalVar;
import ilog.concert.IloTransitionDistance;

import java.util.Collection;

public class PoolOptimModelBuilder  extends OptimModelBuilder {

	TransitionMatrixManager transitionManager;

	protected IloTransitionDistance getIloTransitionDistanceTime() {
		return transitionManager.getIloTransitionDistanceTime();
	}

	protected IloTransitionDistance getIloTransitionDistanceCost() {
		return transitionManager.getIloTransitionDistanceCost();
	}

	/**
	 * Holds an interval with its transition type and task; costOfNextExpr is not set by the
	 * constructor.
	 */
	public class TypedIntervalVar {
		IloIntervalVar interval;
		int type;
		IloIntExpr costOfNextExpr;
		private Task task;

		public TypedIntervalVar(IloIntervalVar interval, int type, Task task) {
			this.interval = interval;
			this.type = type;
			this.task = task;
		}

		public IloIntervalVar getInterval() {
			return interval;
		}

		public Task getTask() {
			return task;
		}
	}

	int getTransitionType(Task task) {
		return transitionManager.getTransitionType(task);
	}
	int getNumberOfTransitionTypes() {
		return transitionManager.getNumberOfTransitionTypes();
	}

	protected TransitionMatrixManager createTransitionMatrixManager(CpsCollector pschedModel, Collection<Task> tasks){
	
		// A model with the TransitionData concept but no entries falls back to the module-based
		// setup.
		if (SolutionSelectionUtils.supportConcept(pschedModel, TransitionData.class) && pschedModel.getCpsTransitionDataCollection().size()>0){
			transitionManager = new TransitionTypeMatrix(cp, secondsPerTimeUnit);
		} else {
			transitionManager = new TransitionModuleSetup(cp, secondsPerTimeUnit);
		}
		// A null task collection means every task of the model is considered.
		transitionManager.setConsideredTasks(tasks == null ? pschedModel.getCpsTaskCollection() : tasks);
		return transitionManager;
	}
	
	protected IloTransitionDistance createIloTransitionDistance(CpsCollector pschedModel, Collection<Task> tasks) throws IloException {
		// Overwrites any previously stored manager, so later getter calls use the one built here.
		transitionManager = createTransitionMatrixManager(pschedModel, tasks);
		return transitionManager.createIloTransitionDistanceType(pschedModel);
	}

	@Override
	protected boolean needIntervalForModule(Module m) {
		return super.needIntervalForModule(m);	
	}

}
