/*
 * Builds an as-soon-as-possible schedule by propagation alone: tasks are forced present,
 * preassignments are applied by priority, and each task's earliest start and earliest end are then
 * appended to pscScheduledTasks. It returns false if forcing presence fails or any exception
 * occurs, and true once the tuples are written.
 */
package com.ibm.optx.cps.solve.opl;

import ilog.concert.IloException;
import ilog.concert.IloIntervalVar;
import ilog.concert.IloIntervalVarMap;
import ilog.concert.IloTuple;
import ilog.concert.IloTupleBuffer;
import ilog.concert.IloTupleSet;
import ilog.cp.IloCP;
import ilog.opl.IloOplModel;

import java.util.logging.Logger;

/**
 * propagate the schedule and save resulting task time window into OPL data
 */
public class PropagateAsap extends AbstractSubSolver {
	private static Logger logger = Logger.getLogger(PropagateAsap.class.getName());
	protected Logger getLogger(){
		return logger;
	}

	/**
	 * Propagation of the allocation and force feasable ASAP (As Soon As
	 * Possible)
	 * 
	 * @param oplModel
	 * @return whether propagate is sucessful
	 */
	public boolean compute(IloOplModel oplModel) {
		try {
			this.log("java- propagate only : ");
			IloTupleSet scheduledTasks = oplModel.getElement("pscScheduledTasks").asTupleSet();

			double secondsPerTimeUnit = oplModel.getElement("secondsPerTimeUnit").asNum();
			IloCP cp = oplModel.getCP();

			cp.setParameter(IloCP.IntParam.DefaultInferenceLevel,	IloCP.ParameterValues.Extended);

			IloIntervalVarMap titasks = oplModel.getElement("titasks").asIntervalVarMap();
			IloTupleSet pscTasks = oplModel.getElement("pscTasks").asTupleSet();
			IloTupleSet inputScheduledTasks = oplModel.getElement("pscInputScheduledTasks").asTupleSet();

			// Same three-step presence forcing as in the critical path computation. If all three
			// steps fail, the method stops before any preassignment is posted.
			boolean propagateOk = this.forcePerformedAndPropagate(cp, titasks, pscTasks, inputScheduledTasks);
			if (!propagateOk) {
				return false;
			}

			// The relaxed count is ignored. Preassignments rejected on propagation are simply
			// absent when the times are read.
			tryPropagateAllPreassignementsByPriority(oplModel, cp);

			createScheduledTasks(scheduledTasks, secondsPerTimeUnit, cp,
					pscTasks, titasks);
			return true;
		} catch (Exception e) {
			logError("Exception in CriticalPath : " + e.getMessage());
			return false;
		}
	}

	/**
	 * Appends one tuple per task: the task's first field, then startMin and endMin as read after
	 * all propagation. This places each task at the earliest position the kept constraints allow.
	 */
	private void createScheduledTasks(IloTupleSet scheduledTasks,
			double secondsPerTimeUnit, IloCP cp,
			IloTupleSet pscTasks2, IloIntervalVarMap titasksVarMap)
			throws IloException {
		for (int i = 0; i < pscTasks2.getSize(); i++) {
			IloTuple taskTuple = pscTasks2.makeTuple(i);
			IloIntervalVar intervalVar = titasksVarMap.get(taskTuple);
			int startMin = cp.getStartMin(intervalVar);
			int startMax = cp.getStartMax(intervalVar);
			int endMin = cp.getEndMin(intervalVar);
			this.logFine(taskTuple.getStringValue(0) + " startMin = " + startMin + " startMax=" + startMax + " endMin=" + endMin);
			this.logFine(" +" + scheduledTasks.getSize());
			IloTupleBuffer newData = scheduledTasks.makeTupleBuffer(-1);
			newData.setSymbolValue(0, taskTuple.getStringValue(0));
			newData.setIntValue(1, startMin * 1);
			newData.setIntValue(2, endMin * 1);
			newData.commit();
		}
	}


}
