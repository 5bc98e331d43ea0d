package com.ibm.optx.pps.solve;

import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.utils.ServiceLoaderFactory;

import ilog.concert.IloException;
import ilog.cp.IloCP;
import ilog.odm.processingsvc.IloCustomTaskContext;

import java.util.Map;
import java.util.logging.Level;

/**
 * Schedules the recipe steps of the final production orders with the selected steps engine, in the steps
 * of ScheduleOrdersTask; the base connects the model manager on set-up and disconnects it on tear-down.
 */
public class ScheduleStepsTask extends IloDomScenarioCustomTaskImpl<PpsCollector> {

	/**
	 * The solution model id is read once, when the task is constructed.
	 */
	public ScheduleStepsTask() {
		super(SolutionContextProvider.getSolutionModelId());
	}

	public boolean run(IloCustomTaskContext ctx) {
		IloCP cp = null;
		try {
			cp = new IloCP();
			// This limits the CP solver to a single worker thread.
			cp.setParameter(IloCP.IntParam.Workers, 1);
			// The engine steps must run in this order, because each one builds on what the
			// previous step created in the solver.
			AbstractScheduleStepsEngine engine = ServiceLoaderFactory.loadSelectedImplementation(AbstractScheduleStepsEngine.class, ScheduleStepsEngine.class);
			engine.init(getModelManager().getCollector(), ctx, cp);
			engine.prepareData();
			engine.defineVariables();
			engine.defineObjective();
			engine.subjectTo();
			// When no solution is found, exportData is skipped and nothing is written back.
			if (!cp.solve()) {
				ctx.getLogger().log(Level.WARNING, "CP solve failed");
				return false;
			}
			ctx.getLogger().log(Level.INFO, "Objective value = " + cp.getObjValue());
			engine.exportData();
			return true;
		} catch (IloException exc) {
			// The checked solver exception is rethrown unchecked, so run never returns false for
			// it.
			throw new RuntimeException(exc);
		} finally {
			// This runs on every path, including exceptions, and releases the solver's native
			// resources.
			if (cp != null)
				cp.end();
		}
	}

	public void abort(IloCustomTaskContext ctx) {
	}

	public void interaction(IloCustomTaskContext ctx, String message, Map<String, String> params) {
	}
}
