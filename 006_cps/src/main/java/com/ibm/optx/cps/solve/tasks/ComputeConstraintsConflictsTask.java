package com.ibm.optx.cps.solve.tasks;

import com.ibm.optx.client.ui.utils.tasks.DomScenarioCustomTask;
import com.ibm.optx.cps.conflict.ConstraintConflictDetection;
import com.ibm.optx.cps.context.CPSTaskContext;
import com.ibm.optx.cps.dmn.Conflict;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.solve.service.CPSServiceFactory;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.solution.session.SessionContext;
import com.ibm.optx.shared.solution.session.SessionContextProvider;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.dom.scenario.IloDomScenarioModelManager;
import ilog.odm.processingsvc.IloCustomTaskContext;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Task that computes constraint conflicts
 */
public class ComputeConstraintsConflictsTask extends
		DomScenarioCustomTask<CpsCollector> {

	// /////////////////////////////////////////////////////////////////////
	// Data Members
	// /////////////////////////////////////////////////////////////////////
	private static Logger logger = Logger
			.getLogger(ComputeConstraintsConflictsTask.class.getName());
	/**
	 * Set by run and returned by getFinalMessage on success; it stays null if run returns early on
	 * an empty model.
	 */
	protected String finalMessage = null;
	protected int nbConflicts = 0;

	// /////////////////////////////////////////////////////////////////////
	// Constructor
	// /////////////////////////////////////////////////////////////////////
	public ComputeConstraintsConflictsTask() {
		super(SolutionContextProvider.getSolutionModelId());
		// Connection is handled explicitly by run, not by set-up and tear-down.
		setConnectOnSetUp(false);
		setDisconnectOnTearDown(false);
		// Makes sure the solve message keys resolve even if the init hook has not loaded the
		// bundle.
		MessageHandler.addMessageBundle("com.ibm.optx.cps.solve.messages");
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
		// The class name is the key used to select the base solution entities; the critical path
		// task passes getClass().toString() instead, so the two keys differ.
		getModelManager().getInputEntities().addAll(
				ModelDataAccess.getBaseSolutionInputEntities(
						getModelManager(), getClass().getName()));
		getModelManager().getOutputEntities().addAll(
				ModelDataAccess.getBaseSolutionOutputEntities(
						getModelManager(), getClass().getName()));
	}

	/**
	 * Compute the constraint conflicts for the model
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
		// With no tasks it disconnects and returns success and leaves finalMessage null, so the
		// final message is null.
		if (pschedModel.getCpsTaskCollection().size() == 0) {
			disconnect(context);
			return true;
		}
		Date taskStart = new Date();
		// Old conflicts are cleared before detection, so on failure the collection is left empty.
		pschedModel.getCpsConflictCollection().clear();
		logger.info("ComputeConflicts");
		context.notifyProgress(getLocalizedText("ComputeConflicts"), 0);
		// Get the conflict detector
		ConstraintConflictDetection<CpsCollector> optimizer = CPSServiceFactory
				.getConstraintsFeasibilityChecker();
		// Compute conflicts
		logger.info("optimizer.computeConflicts ...");
		// A new session context for each run, marked as not using a backward schedule before it is
		// handed to the detector.
		SessionContext requirementsContext = SessionContextProvider
				.createSessionContext();

		// additional context data
		CPSTaskContext.applyOnBackwardSchedule(requirementsContext, false);
		List<Conflict> conflicts = optimizer.computeConflicts(pschedModel,
				requirementsContext);
		// A null list from the detector would throw here.
		nbConflicts = conflicts.size();
		logger.info("optimizer.computeConflicts done");
		// Drops the reference once the checker is no longer needed.
		optimizer = null;
		context.notifyProgress(getLocalizedText("ComputeConflicts"), 100);
		if (nbConflicts > 0)
			finalMessage = getLocalizedText("ConflictsExtracted", nbConflicts);
		else
			finalMessage = getLocalizedText("NoConflict");
		// "OK" when no conflict is found, "Error" otherwise.
		ModelDataAccess.logAction(pschedModel, "ComputeConflicts",
				finalMessage, taskStart, nbConflicts == 0 ? "OK" : "Error");
		// Only reached on a normal path; an exception above leaves the scenario connected.
		disconnect(context);
		return true;
	}

	protected String getLocalizedText(String Id) {
		// Keys are prefixed with the module namespace, so "NoConflict" becomes
		// "com.ibm.optx.cps.solve.NoConflict".
		return getString("com.ibm.optx.cps.solve." + Id);
	}

	protected String getLocalizedText(String Id, int nb) {
		return getString("com.ibm.optx.cps.solve." + Id, nb);
	}

	@Override
	protected String getDisconnectMessage(IloCustomTaskContext ctx) {
		return getLocalizedText("saveScenario");
	}

	@Override
	protected String getFinalMessage(
			IloCustomTaskContext ctx, boolean isSuccess) {
		// On failure a fixed message replaces whatever run set.
		return isSuccess ? finalMessage : getLocalizedText("ComputeConflictsFailed");
	}

	
}
