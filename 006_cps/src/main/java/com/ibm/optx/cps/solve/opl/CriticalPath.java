/*
 * Computes a makespan and per-task slack on the CP model of an OPL model by propagation only, with
 * no search. compute first forces tasks present through forcePerformedAndPropagate. It then picks
 * the task with the largest earliest start, caps every task's latest start at that value and
 * propagates again. If that succeeds, one tuple per task, with its earliest start, its slack in
 * seconds and a critical flag, is appended to pscCriticalPathInfos, and the returned makespan is
 * the earliest end of the chosen task.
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
 * Compute critical Path
 */
public class CriticalPath extends AbstractSubSolver {

	private static Logger logger = Logger.getLogger(CriticalPath.class.getName());
	protected Logger getLogger(){
		return logger;
	}
	

    /**
     * Compute the critical path in the opl Model and return the Makespan
     * @param oplModel
     * @return makespan of the problem, -1 if propagation fails, -2 on exception
     */
	public double compute(IloOplModel oplModel) {
		double makespan = -1;

		try {
			this.log("java- compute CriticalPath : ");
			IloIntervalVarMap titasks = oplModel.getElement("titasks").asIntervalVarMap();
			IloTupleSet pscTasks = oplModel.getElement("pscTasks").asTupleSet();
			IloTupleSet inputScheduledTasks = oplModel.getElement("pscInputScheduledTasks").asTupleSet();
			
			double secondsPerTimeUnit =  oplModel.getElement("secondsPerTimeUnit").asNum();

			IloCP cp = oplModel.getCP();

			// Set before the first propagation, so every propagate in this method runs at the
			// extended inference level.
			cp.setParameter(IloCP.IntParam.DefaultInferenceLevel,	IloCP.ParameterValues.Extended);

			boolean propagateOk = this.forcePerformedAndPropagate(cp, titasks, pscTasks, inputScheduledTasks);
			this.log("propagateOk=" + propagateOk);
			if (!propagateOk) {
				// -1 means none of the three presence steps could be propagated. No start is
				// capped and no info is written.
				return -1;
			}
			IloIntervalVar  maxStartMinIntervalVar =scheduleLatestTaskToStartMin(cp, pscTasks, titasks);

			
			propagateOk = propagate(cp);
			this.log("propagateOk=" + propagateOk);
			if (propagateOk) {
				IloTupleSet tasksInfo = oplModel.getElement("pscCriticalPathInfos").asTupleSet();
				createCriticalPathInfo(tasksInfo, secondsPerTimeUnit, cp, pscTasks, titasks);
			}
			// The makespan is read whether or not the second propagation succeeded; only the info
			// tuples depend on it. An exception anywhere returns -2.0 instead.
			makespan = cp.getEndMin(maxStartMinIntervalVar);
			return makespan;
		} catch (Exception e) {
			this.logError("Exception in CriticalPath : " + e.getMessage());
			return -2.0;
		}
	}
	
	/**
	 * Appends one tuple per task: the task's first field as a symbol, its earliest start, its
	 * slack (startMax minus startMin) converted to seconds and truncated to int, and 1 when the
	 * slack is zero, else 0. For example, startMin 10, startMax 13 and 60 seconds per time unit
	 * give a slack of 180 and a flag of 0.
	 */
	private void createCriticalPathInfo(IloTupleSet tasksInfo,
			double secondsPerTimeUnit, IloCP cp,
			IloTupleSet pscTasks2, IloIntervalVarMap titasksVarMap)
			throws IloException {
		for (int i = 0; i < pscTasks2.getSize(); i++) {
			IloTuple taskTuple = pscTasks2.makeTuple(i);
			IloIntervalVar intervalVar = titasksVarMap.get(taskTuple);
			int startMin = cp.getStartMin(intervalVar);
			int startMax = cp.getStartMax(intervalVar);
			int endMin = cp.getEndMin(intervalVar);
			
			
			// Only tasks with at most 100 time units of slack are fine-logged, and those with zero
			// slack are marked critical in that line.
			if ((startMax-startMin) <= 100) {
				String criticalMessage = "";
				if (startMax == startMin) {
					criticalMessage = "   CRITICAL ***********************";
				}
				this.logFine("pscTasks2 index  " + i + "---" + taskTuple.getStringValue(0) + "  min:" + startMin + " max:" + startMax
						+ " free:"	+ (startMax - startMin) + " end:" + endMin	+ criticalMessage);
			}
			this.log(" +" + tasksInfo.getSize());
			IloTupleBuffer newData = tasksInfo.makeTupleBuffer(-1);
			newData.setSymbolValue(0, taskTuple.getStringValue(0));
			newData.setIntValue(1, startMin * 1);
			newData.setIntValue(2,
					(int) ((startMax - startMin) * secondsPerTimeUnit));
			newData.setIntValue(3, startMax == startMin ? 1 : 0);
			newData.commit();
		}
	}

	/**
	 * Restrict every task to start no later than the latest of all earliest
	 * task starts
	 * @param cp
	 * @param pscTasks
	 * @param titasksVarMap
	 * @return the task interval with the latest earliest start
	 * @throws IloException
	 */
	private IloIntervalVar scheduleLatestTaskToStartMin(IloCP cp, IloTupleSet pscTasks , IloIntervalVarMap titasksVarMap) throws IloException {
		// The first task is always taken, so the result stays null only when there are no
		// tasks, and compute then reads its end from null.
		int maxStartMin = 0;
		int indexMaxStartMin = 0;
		IloIntervalVar  maxStartMinIntervalVar = null;
		for (int i = 0; i < pscTasks.getSize(); i++) {
			IloTuple taskTuple = pscTasks.makeTuple(i);
			IloIntervalVar intervalVar = titasksVarMap.get(taskTuple);
			int startMin = cp.getStartMin(intervalVar);
			int startMax = cp.getStartMax(intervalVar);
			this.logFine("pscTasks index  " + i + "---" + taskTuple.getStringValue(0) + "  min:" + startMin + " max:" + startMax				);
			// The strict comparison keeps the first task among those sharing the largest earliest
			// start: earliest starts 4, 9 and 9 select index 1.
			if (maxStartMinIntervalVar == null || maxStartMin < startMin) {
				maxStartMin = startMin;
				indexMaxStartMin = i;
				maxStartMinIntervalVar = intervalVar;
			}
		}
		this.log("-- max of min starts :=  " + maxStartMin + " for titasks[" + indexMaxStartMin + "]");
		for (int i = 0; i < pscTasks.getSize(); i++) {
			IloTuple taskTuple = pscTasks.makeTuple(i);
			IloIntervalVar intervalVar = titasksVarMap.get(taskTuple);
			// After the next propagation, a task whose latest start then equals its earliest start
			// is reported with zero slack, that is, as critical.
			intervalVar.setStartMax(maxStartMin);
		}
		return maxStartMinIntervalVar;
	}

}
