package com.ibm.optx.cps.solve.tasks;

import com.ibm.optx.client.ui.utils.tasks.DomScenarioCustomTask;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.planning.CriticalPathGenerator;
import com.ibm.optx.cps.solve.service.CPSServiceFactory;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.solution.session.SessionContext;
import com.ibm.optx.shared.solution.session.SessionContextProvider;

import ilog.odm.dom.scenario.IloDomScenarioModelManager;
import ilog.odm.processingsvc.IloCustomTaskContext;

import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Task that computes the critical path information
 */
public class ComputeCriticalPathTask extends
		DomScenarioCustomTask<CpsCollector> {

	// /////////////////////////////////////////////////////////////////////
	// Data Members
	// /////////////////////////////////////////////////////////////////////
	private static Logger logger = Logger
			.getLogger(ComputeCriticalPathTask.class.getName());

	// /////////////////////////////////////////////////////////////////////
	// Constructor
	// /////////////////////////////////////////////////////////////////////
	public ComputeCriticalPathTask() {
		super(SolutionContextProvider.getSolutionModelId());
		// Connection is handled explicitly by run, not by set-up and tear-down.
		setConnectOnSetUp(false);
		setDisconnectOnTearDown(false);
	}

	// /////////////////////////////////////////////////////////////////////
	// Interface IloCustomTask
	// /////////////////////////////////////////////////////////////////////
	/**
	 * This method gives the custom task context to ask for interruption.
	 * 
	 * @param context
	 *            The context which let us requesting to our custom task to
	 *            interrupt itself.
	 */
	@Override
	public void abort(IloCustomTaskContext context) {
	}

	/**
	 * This is a callback from the context (the task uses it to notify some
	 * event to the context)
	 * 
	 * @param context
	 * @param interactionID
	 * @param parameters
	 *            The key and values of the parameter
	 */
	@Override
	public void interaction(IloCustomTaskContext context, String interactionID,
			Map<String, String> parameters) {
	}

	/**
	 * Registers the base solution input and output entities with the model
	 * manager.
	 * 
	 * @param ctx
	 *            The task context
	 */
	@Override
	public void setupModelManager(IloCustomTaskContext ctx) {
		// getClass().toString() gives "class " followed by the name, which is not the same key as
		// getName().
		getModelManager().getInputEntities().addAll(
				ModelDataAccess.getBaseSolutionInputEntities(
						getModelManager(), getClass().toString()));
		getModelManager().getOutputEntities().addAll(
				ModelDataAccess.getBaseSolutionOutputEntities(
						getModelManager(), getClass().toString()));
	}

	/**
	 * Compute the critical path information for the model
	 * 
	 * @param context
	 *            The task context
	 */
	@Override
	public boolean run(IloCustomTaskContext context) {
		// Get model
		connect(context);
		IloDomScenarioModelManager<CpsCollector> mgr = getModelManager();
		CpsCollector pschedModel = mgr.getCollector();
		// With no tasks it disconnects and returns success without running the computation.
		if (pschedModel.getCpsTaskCollection().size() == 0) {
			disconnect(context);
			return true;
		}
		Date taskStart = new Date();
		// Previous critical path results are cleared before recomputation, so on failure they stay
		// empty.
		pschedModel.getCpsCriticalPathInfoCollection().clear();

		logger.info("ComputeCriticalPathTask");
		context.notifyProgress("Compute Critical Path started", 0); //$NON-NLS-1$
		// Get the critical path generator
		CriticalPathGenerator optimizer = CPSServiceFactory
				.getCriticalPathGenerator();
		// Compute critical path information
		logger.info("optimizer.computeCriticalPathInfo ...");
		SessionContext sessionTaskContext = SessionContextProvider
				.createSessionContext();
		// The loader result is not null-checked; a missing implementation throws
		// NullPointerException here.
		boolean isOK = optimizer.computeCriticalPathInfo(pschedModel,
				sessionTaskContext);
		logger.info("optimizer.computeCriticalPathInfo done");
		// Drops the reference once the generator is no longer needed.
		optimizer = null;

		context.notifyProgress("Compute Critical Path  done  ", 100); //$NON-NLS-1$
		// A false result is recorded as "Error" in the action log and returned as the task
		// result.
		ModelDataAccess.logAction(pschedModel, "ComputeCriticalPath", //$NON-NLS-1$
				"Scheduling "
						+ pschedModel.getCpsTaskCollection().size()
						+ " tasks",
				taskStart, isOK ? "OK" : "Error"); //$NON-NLS-1$ //$NON-NLS-2$
		// Skipped if an exception is thrown above, leaving the scenario connected.
		disconnect(context);
		return isOK;
	}

	@Override
	protected String getDisconnectMessage(IloCustomTaskContext ctx) {
		// Unlike the conflicts task, the full key is given here because no prefixing helper is
		// used.
		return getLocalizedMessage("com.ibm.optx.cps.solve.saveScenario");
	}

	/**
	 * Get localized message
	 * 
	 * @param key
	 *            message id
	 * @param variables
	 *            message variables
	 * @return the localized message, or the key if the lookup fails
	 */
	protected String getLocalizedMessage(String key, Object ... variables) {
		// Never throws; any lookup failure is logged as a warning and the raw key is returned
		// instead.
		try {
			return super.getString(key, variables);
		} catch (Exception ex) {
			logger.warning(ex.toString());
		}
		return key;
	}
}
