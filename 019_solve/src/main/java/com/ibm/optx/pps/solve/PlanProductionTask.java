package com.ibm.optx.pps.solve;

import com.ibm.icu.text.DecimalFormat;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.updaters.CleanDuplicateData;
import com.ibm.optx.pps.updaters.CleanIncompleteData;
import com.ibm.optx.pps.utils.XomUtils;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.utils.ServiceLoaderFactory;

import ilog.concert.IloException;
import ilog.cplex.IloCplex;
import ilog.cplex.cppimpl.IloCplex__Aborter;
import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.processingsvc.IloCustomTaskContext;
import ilog.odm.processingsvc.scenario.IloScenarioCustomTaskContext;

import java.util.Map;
import java.util.logging.Level;

/**
 * Runs the plan production solve as a scenario task: loads the collector, lets the selected engine
 * build and solve a CPLEX model, and reports progress from 0 to 100.
 */
public class PlanProductionTask extends IloDomScenarioCustomTaskImpl<PpsCollector> {
	protected PpsCollector collector;
	protected IloCplex cplex;
	protected IloCplex__Aborter cplexAborter;
	protected AbstractPlanProductionEngine engine;
	protected boolean success;
	protected double objValue;

	// Set to true to get some more debugging
	public boolean DEBUG_CPLEX = false;

	/**
	 * Constructor
	 * <p>
	 * calls IloDomScenarioCustomTaskImpl super constructor with correct Solution Model Id
	 */

	public PlanProductionTask() {
		// Connection is handled by the task itself: connect happens in prepare, and disconnect
		// when run ends.
		super(SolutionContextProvider.getSolutionModelId());
		setConnectOnSetUp(false);
		setDisconnectOnTearDown(false);
	}

	/**
	 * Application main
	 */
	public boolean run(IloCustomTaskContext ctx) {
		try {
			cplex = new IloCplex();
			cplexAborter = new IloCplex__Aborter();
			cplex.use(cplexAborter);
			// A single solver thread is used for every run.
			cplex.setParam(IloCplex.IntParam.Threads, 1);
			
			ctx.notifyProgress("LOADING DATA", 0);

			prepare(ctx);

			// Abort is polled between phases, so a phase already running finishes before the task
			// returns false.
			if (ctx.isAborted())
				return false;

			// Duplicates are removed before incomplete records are cleaned, and both run before
			// the engine builds its own structures from the collector.
			CleanDuplicateData.cleanDuplicateData(collector);
			CleanIncompleteData.cleanIncompleteData(collector);
			ctx.notifyProgress("PREPARING DATA", 10);
			engine.prepareData();

			if (ctx.isAborted())
				return false;
			
			// Default of 60 seconds; the optimization parameters override it when the
			// planTimeLimit property is selected, and the "timelimit" runtime option overrides
			// both.
			int limit = 60; // time in seconds
	        if (XomUtils.isSelectedProperty(Concept.OptimizationParameters.SINGLETON,
					Concept.OptimizationParameters.planTimeLimit))
	        	limit = collector.getPpsOptimizationParameters().getPlanTimeLimit();
	        
			 // The optim time can be overridden via the runtime option "timelimit".
			 
			limit = ctx.getIntegerRuntimeParameter("timelimit", limit);
			
			// A limit of zero or below leaves the solver's own time limit untouched.
			if (limit>0)
				cplex.setParam(IloCplex.DoubleParam.TiLim, limit);
			ctx.notifyProgress("PREPARING DATA", 20);
			engine.defineVariables();

			if (ctx.isAborted())
				return false;

			ctx.notifyProgress("DEFINING OBJECTIVE", 30);
			engine.defineObjective();

			if (ctx.isAborted())
				return false;

			ctx.notifyProgress("DEFINING CONSTRAINTS", 40);
			engine.subjectTo();

			if (ctx.isAborted())
				return false;

			if (DEBUG_CPLEX) {
				ctx.getLogger().log(Level.INFO, "Exporting lp file");
				// The file name is relative, so it lands in the process working directory.
				cplex.exportModel("PlanProduction2.lp");
			}

			ctx.notifyProgress("SOLVING", 50);
			ctx.getLogger().log(Level.INFO, "Starting CPLEX Solve");

			// A false result means no feasible solution was found, so nothing is exported.
			if (cplex.solve()) {
				ctx.getLogger().log(Level.INFO, "Successfully solved");
				ctx.getLogger().log(Level.INFO, "Optimal Objective value  = " + cplex.getObjValue());
				objValue = cplex.getObjValue();
				success = true;
				engine.exportData();
			} else {
				ctx.getLogger().log(Level.WARNING, "CPLEX solve failed with status : " + cplex.getStatus());
				success = false;
			}
		} catch (IloException exc) {
			ctx.getLogger().log(Level.SEVERE, "Concert exception '" + exc + "' caught");
			throw new RuntimeException(exc);
		} finally {
			// The fields are cleared on every path, so abort does nothing once a run has ended.
			if (cplex != null)
				cplex.end();
			cplex = null;
			cplexAborter = null;
			// The connection opened in prepare is closed on every path: solved, failed, aborted or thrown.
			disconnect(ctx);
		}
		DecimalFormat formatter = new DecimalFormat();
		formatter.setMaximumSignificantDigits(4);
		// Example: objective 123456.7 shows as 123500 with four significant digits.
		ctx.notifyProgress("DONE (" + (success ? "SUCCESS (" + formatter.format(objValue)+ ")": "FAILED") + ")", 100);

		// True is returned even when the solve fails; the outcome only shows in the progress
		// message.
		return true;
	}

	/**
	 * Called by the Decision Optimization Service to abort the task.
	 */
	public void abort(IloCustomTaskContext ctx) {
		// Does nothing once the run has ended and cleared both fields.
		if (cplex != null && cplexAborter != null)
			cplexAborter.abort();
	}
	
	
	/**
	 * Called by the Decision Optimization Service to give the opportunity 
	 * to check the data is valid. The implementation calls the data service checker.
	 */
	public boolean checkData(IloCustomTaskContext ctx)
	{
		IloScenarioCustomTaskContext sctx = (IloScenarioCustomTaskContext) ctx;
		IloScenario scenario = sctx.getExecutionScope().getScenario();
		IloDataService ds = sctx.getProcessingService().getDataService();
		// Any data service exception is logged and reported as invalid data.
		boolean res = false;
		try {
			res = ds.checkData(scenario);
		} catch (IloDataException e) {
			ctx.getLogger().log(Level.WARNING, "Exception while checking data", e);
		}

		return res;
	}
	
	
	
	
	/**
	 * Initialize the task. Connect the collector and load the appropriate 
	 * engine
	 */
	public void prepare(IloCustomTaskContext ctx) {
		connect(ctx);
		collector = (PpsCollector) getModelManager().getCollector();
		engine = ServiceLoaderFactory
				.loadSelectedImplementation(AbstractPlanProductionEngine.class, PlanProductionEngine.class);
		// The engine gets the solver object created in run, so prepare must be called after it
		// exists.
		engine.init(collector, ctx, cplex);
		
	}
	
	@Override
	public void interaction(IloCustomTaskContext ctx, String reason, Map<String, String> resultData) {	}
}
