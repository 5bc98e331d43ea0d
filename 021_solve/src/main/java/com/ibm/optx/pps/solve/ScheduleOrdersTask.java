/*
 * Runs one constraint-programming schedule solve as a scenario task. It checks the scenario data,
 * opens the connection, loads the selected engine and then drives it through prepareData,
 * defineVariables, defineObjective, subjectTo and, if a solution is found, exportData against a
 * single-worker IloCP. Progress goes out at fixed percentages, and the abort flag is polled
 * between stages.
 */
package com.ibm.optx.pps.solve;

import com.ibm.icu.text.DecimalFormat;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.utils.XomUtils;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.utils.ServiceLoaderFactory;

import ilog.concert.IloException;
import ilog.cp.IloCP;
import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.processingsvc.IloCustomTaskContext;
import ilog.odm.processingsvc.scenario.IloScenarioCustomTaskContext;

import java.util.Map;
import java.util.logging.Level;

public class ScheduleOrdersTask extends IloDomScenarioCustomTaskImpl<PpsCollector> {
	protected PpsCollector collector;

	protected IloCP cp;

	protected AbstractScheduleOrdersEngine engine;

	protected boolean success;
	protected double  objValue;

	public ScheduleOrdersTask() {
		super(SolutionContextProvider.getSolutionModelId());
		// Connecting and disconnecting are done by hand instead: connect in prepare, disconnect in
		// run's finally block.
		setConnectOnSetUp(false);
		setDisconnectOnTearDown(false);
	}

	/**
	 * Returns false only if the data check fails or the task is aborted; a failed solve still
	 * returns true, with the outcome kept in success.
	 */
	public boolean run(IloCustomTaskContext ctx) {
		ctx.notifyProgress("CHECKING DATA", 0);

		if (!checkData(ctx)) {
			return false;
		}

		try {
			// The solver must exist before prepare, because prepare hands cp to engine.init; the
			// finally block nulls it, so each run creates a fresh one.
			cp = new IloCP();
			cp.setParameter(IloCP.IntParam.Workers, 1);

			// load data
			ctx.notifyProgress("LOADING DATA", 0);
			this.prepare(ctx);

			// Returning on abort here leaves cp.end() to the finally block.
			if (ctx.isAborted()) {
				return false;
			}

			// pre-process data
			ctx.notifyProgress("PREPARING DATA", 10);
			engine.prepareData();
			if (ctx.isAborted()) {
				return false;
			}

			// 60 seconds by default
			int limit = 60;
			// The limit is chosen in order: 60, replaced by the collector's scheduling limit when
			// that property is selected, then by any "timelimit" runtime parameter; for example a
			// runtime value of 0 leaves the solver with no time limit.
			if (XomUtils.isSelectedProperty(Concept.OptimizationParameters.SINGLETON, Concept.OptimizationParameters.schedulingTimeLimit)) {
				limit = collector.getPpsOptimizationParameters().getSchedulingTimeLimit();
			}
			limit = ctx.getIntegerRuntimeParameter("timelimit", limit);

			if (limit > 0) {
				cp.setParameter(IloCP.DoubleParam.TimeLimit, limit);
			}
			// define variables
			ctx.notifyProgress("PREPARING DATA", 20);
			engine.defineVariables();
			if (ctx.isAborted()) {
				return false;
			}

			// define objective
			ctx.notifyProgress("DEFINING OBJECTIVE", 30);
			engine.defineObjective();
			if (ctx.isAborted()) {
				return false;
			}

			// define constraints
			ctx.notifyProgress("DEFINING CONSTRAINTS", 40);
			engine.subjectTo();
			if (ctx.isAborted()) {
				return false;
			}

			// solve
			ctx.notifyProgress("SOLVING", 50);
			ctx.getLogger().log(Level.INFO, "Starting CP Solve");


			if (cp.solve()) {
				ctx.getLogger().log(Level.INFO, "Successfully solved");
				ctx.getLogger().log(Level.INFO, "Optimal Objective value  = " + cp.getObjValue());
				objValue = cp.getObjValue();
				success = true;
				// export results
				engine.exportData();
			} else {
				ctx.getLogger().log(Level.WARNING, "CP solve failed");
				// The conflict refiner runs under this much larger limit instead of the solve's
				// limit.
				cp.setParameter(IloCP.DoubleParam.TimeLimit, 999999.0);
				ctx.getLogger().log(Level.WARNING, "CP refiner");
				cp.refineConflict();
				cp.writeConflict(System.out);
				success = false;
			}

		} catch (IloException exc) {
			ctx.getLogger().log(Level.SEVERE, "Concert exception '" + exc + "' caught");
			// Solver errors propagate unchecked after logging, but the finally block still runs
			// first.
			throw new RuntimeException(exc);
		} finally {
			// release the solver if still held and drop the reference
			if (cp != null) {
				cp.end();
			}
			cp = null;
			// Every path (solved, failed, aborted or thrown) disconnects the connection opened in prepare.
			this.disconnect(ctx);
		}
		// Keeps at most four significant digits, so an objective of 3.14159 is shown as 3.142.
		DecimalFormat formatter = new DecimalFormat();
		formatter.setMaximumSignificantDigits(4);
		ctx.notifyProgress("DONE ("+(success ? "SUCCESS ("+formatter.format(objValue) +")" : "FAILED")+")", 100);

		return true;
	}

	@Override
	public void abort(IloCustomTaskContext ctx) {
	}

	/**
	 * Does nothing; run notices aborts only through ctx.isAborted between stages.
	 */
	@Override
	public boolean checkData(IloCustomTaskContext ctx) {
		// Any context that is not a scenario context fails this cast; a data exception is logged
		// and yields false.
		IloScenarioCustomTaskContext sctx = (IloScenarioCustomTaskContext) ctx;
		IloScenario scenario = sctx.getExecutionScope().getScenario();
		IloDataService ds = ((IloScenarioCustomTaskContext) ctx).getProcessingService().getDataService();
		boolean res = false;
		try {
			res = ds.checkData(scenario);
		} catch (IloDataException e) {
			ctx.getLogger().log(Level.WARNING, "Exception while checking data", e);
		}
		return res;
	}

	@Override
	public void prepare(IloCustomTaskContext ctx) {
		this.connect(ctx);
		collector = super.getModelManager().getCollector();

		this.engine = ServiceLoaderFactory.loadSelectedImplementation(AbstractScheduleOrdersEngine.class, ScheduleOrdersEngine.class);
		// cp here is the instance run has just created.
		engine.init(collector, ctx, cp);
	}

	public void interaction(IloCustomTaskContext ctx, String message, Map<String, String> params) {

	}
}
