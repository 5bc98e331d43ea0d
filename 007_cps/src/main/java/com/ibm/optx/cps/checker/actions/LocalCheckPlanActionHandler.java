/*
 * Menu action handler that checks the current plan against forward and/or backward schedule
 * validation, or recomputes KPI reports instead. executeAction turns the chosen action name into
 * three instance flags, then delegates to the base class. execute reads those flags, so they are
 * state shared between the two methods. Each check counts relaxed violations as warnings and all
 * others as violations, and createPopupMessage turns the two totals into a localized popup. KPI
 * mode deletes the old KPI report objects in executeAction, computes new ones in execute and
 * returns its own popup.
 */
package com.ibm.optx.cps.checker.actions;

import com.ibm.optx.client.ui.utils.actions.AbstractDomEditActionHandler;
import com.ibm.optx.client.ui.utils.actions.ActionExecutionContext;
import com.ibm.optx.client.ui.utils.actions.ProgressMonitorContext;
import com.ibm.optx.client.ui.view.PopupMessage;
import com.ibm.optx.cps.checker.SolutionValidation;
import com.ibm.optx.cps.checker.impl.SolutionCheckerScopeImpl;
import com.ibm.optx.cps.checker.service.CPSServiceFactory;
import com.ibm.optx.cps.dmn.BreakdownAllocationKPIReport;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.FCResourceAllocationKPIReport;
import com.ibm.optx.cps.dmn.PoolAttendanceKPIReport;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.kpi.KPICalculator;
import com.ibm.optx.cps.kpi.impl.ComputeKPI;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SamplePopulate;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.datasvc.IloScenarioLink;
import ilog.odm.dom.transaction.IloDomTransaction;
import ilog.odm.tasksvc.IloProgressMonitor;
import ilog.odm.tasksvc.IloTaskService;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JOptionPane;

public class LocalCheckPlanActionHandler extends AbstractDomEditActionHandler<CpsCollector> {
	/**
	 * Action names are matched case-insensitively in executeAction, and getActionNames lists the
	 * same constants.
	 */
	private static final String ACTION_CHECK_FORWARD = "com.ibm.optx.cps.checker.actions.checkPlan";
	private static final String ACTION_CHECK_BACKWARD = "com.ibm.optx.cps.checker.actions.checkBackwardPlan";
	private static final String ACTION_CHECK_BOTH = "com.ibm.optx.cps.checker.actions.checkBothPlans";
	private static final String PROPERTIES_FILE = "cpsactions";
	/**
	 * Prepended to every key in getLocalizedText, so key "CheckPlan" is looked up as
	 * "com.ibm.optx.cps.checker.CheckPlan".
	 */
	private static final String MESSAGE_PREFIX = "com.ibm.optx.cps.checker.";
	private static Logger logger = Logger.getLogger(LocalCheckPlanActionHandler.class.getName());
	/**
	 * Set by executeAction before delegating and read by execute; the defaults run the forward
	 * check only.
	 */
	private boolean checkBackwardSchedule = false;
	private boolean checkForwardSchedule = true;

	private static final String ACTION_KPI_ONLY = "computeKPI";
	/**
	 * When true, both schedule flags are false, so execute only computes KPIs and returns early.
	 */
	private boolean computeKPIOnly = false;
	
	public LocalCheckPlanActionHandler() {
		super(false, "CPS_SCOPE");

		// Registers the checker's message bundle with MessageHandler, which getLocalizedText then
		// queries with its prefixed keys.
		MessageHandler.addMessageBundle("com.ibm.optx.cps.checker.messages");
	}

	public String[] getResourceFiles() {
		return new String[] { PROPERTIES_FILE };
	}

	@Override
	protected String getTransactionLabel(String actionName, CpsCollector model, IloDomTransaction transaction) {
		return getLocalizedText("CheckPlan");
	}

	/**
	 * The progress context is built from the application's task service and labelled with the
	 * localized "CheckPlan" text.
	 */
	protected ActionExecutionContext getExecutionContext() {
		IloTaskService taskService = (IloTaskService) getODMApplication().getService(IloTaskService.class);
		return new ProgressMonitorContext(taskService, getLocalizedText("CheckPlan"));
	}

	/**
	 * Requires a monitor from ProgressMonitorContext.currentProgressMonitor; if get() returns
	 * null, setMessage throws NullPointerException.
	 */
	void setProgressMessage(String message) {
		IloProgressMonitor monitor = ProgressMonitorContext.currentProgressMonitor.get();
		monitor.setMessage(message);
	}

	protected static String getLocalizedText(String key, Object... args) {
		try {
			logger.log(Level.FINER, "LocalCheckPlanActionHandler key = " + key);

			// Arguments are passed only when at least one is given; the no-argument lookup is used
			// otherwise.
			if (args != null && args.length > 0)
				return MessageHandler.getLocalizedText(MESSAGE_PREFIX + key, args);
			else
				return MessageHandler.getLocalizedText(MESSAGE_PREFIX + key);
		} catch (Exception e) {
			// Any lookup failure is logged and the bare key is returned, so the popup shows
			// "CheckPlan" rather than failing.
			logger.log(Level.WARNING, "Not able to find resource key: " + key + " : " + e.getLocalizedMessage());
			return key;
		}
	}

	@Override
	protected PopupMessage execute(CpsCollector model) throws Exception {
		int noOfViolations = 0;
		int noOfWarnings = 0;
		// Custom property "test.populate.model" defaults to false; when it is true, the dataset is
		// updated before any check runs.
		if (ModelDataAccess.getBooleanCustomProperty(model, "test.populate.model", false)) {
			SamplePopulate.updateDataset(model);
		}
		if (checkForwardSchedule) {
			// Invoke the CPS service factory.
			setProgressMessage(getLocalizedText("CheckForwardPlan"));
			// The forward and backward checks differ only in the last argument to
			// getSolutionCheckerScope: false here, true in the backward branch.
			SolutionValidation<CpsCollector> checker = CPSServiceFactory.getSolutionChecker();
			// Both checks pass the checker's task context; the backward check also sets the backward flag.
			TaskContext tctx = SolutionCheckerScopeImpl.getCheckerTaskContext(model);
			List<Violation> violations = checker.validatePlan(model,
					SolutionCheckerScopeImpl.getSolutionCheckerScope(model, tctx, false));
			// The two counters are shared across both checks, so totals accumulate when both run.
			for (Violation v : violations) {
				if (v.isIsRelaxed())
					noOfWarnings++;
				else
					noOfViolations++;
			}
			logger.info("Checker ForwardSchedule Validation " + noOfViolations + " issues");
		}
		if (checkBackwardSchedule) {
			// Invoke the CPS service factory.
			setProgressMessage(getLocalizedText("CheckBackwardPlan"));
			SolutionValidation<CpsCollector> checker = CPSServiceFactory.getSolutionChecker();
			TaskContext tctx = SolutionCheckerScopeImpl.getCheckerTaskContext(model);
			List<Violation> violations = checker.validatePlan(model,
					SolutionCheckerScopeImpl.getSolutionCheckerScope(model, tctx, true));
			for (Violation v : violations) {
				if (v.isIsRelaxed())
					noOfWarnings++;
				else
					noOfViolations++;
			}
			// This logs the running total: with 2 forward and 3 backward violations, it reports 5.
			logger.info("Checker BackwardSchedule Validation " + noOfViolations + " issues");
		}
		// KPI mode returns here, so createPopupMessage is never reached.
		if (computeKPIOnly) {
			String title = getLocalizedText("ComputeKPI");
			setProgressMessage(title);
			KPICalculator kpiCalc = CPSServiceFactory.getKPICalculator();
			((ComputeKPI) kpiCalc).generateAllReport(true);
			kpiCalc.evaluatePlan(model,true);
			logger.info("KPI Computed");
			return new PopupMessage(title, getLocalizedText("KPIComputed"), JOptionPane.INFORMATION_MESSAGE);			
		}

		return createPopupMessage(noOfViolations, noOfWarnings);
	}

	/**
	 * Four cases: violations and warnings give an error listing both counts; violations only give
	 * an error; neither gives "valid"; warnings only give info with their count, for example (0,
	 * 2) gives CheckPlanValidWithWarning with 2.
	 */
	protected PopupMessage createPopupMessage(int noOfViolations, int noOfWarnings) {
		String title = getLocalizedText("CheckPlan");

		if (noOfViolations > 0 && noOfWarnings > 0)
			return new PopupMessage(title,
					getLocalizedText("CheckPlanFailedWithViolationAndWarning", noOfViolations, noOfWarnings),
					JOptionPane.ERROR_MESSAGE);
		else if (noOfViolations > 0)
			return new PopupMessage(title, getLocalizedText("CheckPlanFailed", noOfViolations),
					JOptionPane.ERROR_MESSAGE);

		else if (noOfWarnings == 0)
			return new PopupMessage(title, getLocalizedText("CheckPlanValid"), JOptionPane.INFORMATION_MESSAGE);

		else
			return new PopupMessage(title, getLocalizedText("CheckPlanValidWithWarning", noOfWarnings),
					JOptionPane.INFORMATION_MESSAGE);
	}

	/*
	 * This method associates the menu button status with the current scenario.
	 */
	public boolean enabled(Action action) {
		// Enables the action only when a scenario is selected; the method returns true in every
		// case.
		IloScenarioLink currentScenario = getODMApplication().getScenarioSelectionInteractor().getCurrentScenario();
		action.setEnabled(currentScenario != null);
		return true;
	}

	@Override
	public void executeAction(String actionName) {
		// Each branch sets all three flags, so no setting left over from a previous action carries
		// into the next run.
		if (ACTION_CHECK_FORWARD.equalsIgnoreCase(actionName)) {
			checkBackwardSchedule = false;
			checkForwardSchedule = true;
			computeKPIOnly = false;
		} else if (ACTION_CHECK_BACKWARD.equalsIgnoreCase(actionName)) {
			checkBackwardSchedule = true;
			checkForwardSchedule = false;
			computeKPIOnly = false;
		} else if (ACTION_CHECK_BOTH.equalsIgnoreCase(actionName)) {
			checkBackwardSchedule = true;
			checkForwardSchedule = true;
			computeKPIOnly = false;
		} else if (ACTION_KPI_ONLY.equalsIgnoreCase(actionName)) {
			// delete all KPI tables and report
			try {
				// Old KPI report objects are deleted before recomputation; a failure is only
				// printed, and the action still continues in KPI mode.
				getCollector().getModelManager().bulkDeleteEntityObjects(PoolAttendanceKPIReport.class);
				getCollector().getModelManager().bulkDeleteEntityObjects(FCResourceAllocationKPIReport.class);
				getCollector().getModelManager().bulkDeleteEntityObjects(BreakdownAllocationKPIReport.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			checkBackwardSchedule = false;
			checkForwardSchedule = false;
			computeKPIOnly = true;
		} else {
			// An unknown name throws before the base class is called, so nothing runs.
			throw new RuntimeException("Error: unrecognized check plan action: " + actionName);
		}

		// Delegates only after the flags have been set for this action.
		super.executeAction(actionName);
	}

	public String getQualifiedName(String actionName) {
		return actionName;
	}

	/**
	 * These four names match the four branches in executeAction.
	 */
	public String[] getActionNames() {
		return new String[] { ACTION_CHECK_FORWARD, ACTION_CHECK_BACKWARD, ACTION_CHECK_BOTH,ACTION_KPI_ONLY };
	}
}
