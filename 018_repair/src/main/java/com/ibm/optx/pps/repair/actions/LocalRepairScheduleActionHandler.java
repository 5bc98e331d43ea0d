/*
 * UI action that repairs the current scenario's schedule by running ScheduleRepairer over the
 * whole collector, then shows a popup when it finishes. The superclass runs the edit as a model
 * transaction labelled with the localized repair title, and a progress monitor from the task
 * service accompanies it. The action is enabled only while a scenario is selected. Message keys
 * are looked up in a bundle registered in the constructor, and a missing key falls back to the key
 * itself.
 */
package com.ibm.optx.pps.repair.actions;

import com.ibm.optx.client.ui.utils.actions.AbstractDomEditActionHandler;
import com.ibm.optx.client.ui.utils.actions.ActionExecutionContext;
import com.ibm.optx.client.ui.utils.actions.ProgressMonitorContext;
import com.ibm.optx.client.ui.view.PopupMessage;
import com.ibm.optx.pps.dmn.Customer;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.dmn.ProductionLine;
import com.ibm.optx.pps.dmn.ProductionOrder;
import com.ibm.optx.pps.dmn.ProductionOrderDependency;
import com.ibm.optx.pps.dmn.SetupForProductTypes;
import com.ibm.optx.pps.dmn.SetupForRecipes;
import com.ibm.optx.pps.repair.ScheduleRepairer;
import com.ibm.optx.pps.utils.XomUtils;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.solution.tasks.TaskContextProvider;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.datasvc.IloScenarioLink;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.transaction.IloDomTransaction;
import ilog.odm.tasksvc.IloProgressMonitor;
import ilog.odm.tasksvc.IloTaskService;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;

/**
 * Executing a repair forms a transaction. This transaction is applied to the
 * PPS model.
 *
 */
public class LocalRepairScheduleActionHandler extends AbstractDomEditActionHandler<PpsCollector> {


	/**
	 * The single action name this handler exposes; every localized lookup gets MESSAGE_PREFIX in
	 * front of its key.
	 */
	private static final String ACTION_REPAIR = "repair.actions.repairSchedule";
	private static final String PROPERTIES_FILE = "ppsactions";
	private static final String MESSAGE_PREFIX = "repair.";
	
	private static Logger logger = Logger.getLogger(LocalRepairScheduleActionHandler.class.getName());

	/**
	 * The message bundle must be registered before any getLocalizedText call can resolve keys.
	 */
	public LocalRepairScheduleActionHandler() {
		super(true);
		MessageHandler.addMessageBundle("com.ibm.optx.pps.repair.messages");
		logger.log(Level.WARNING, "LocalRepairScheduleActionHandler  ");
	}

	public String[] getResourceFiles() {
		return new String[] { PROPERTIES_FILE };
	}

	/**
	 * The transaction shares its label with the progress monitor title.
	 */
	@Override
	protected String getTransactionLabel(String actionName, PpsCollector solutionConfig, IloDomTransaction transaction) {
		return getLocalizedText("RepairSchedule");
	}

	protected ActionExecutionContext getExecutionContext() {
		IloTaskService taskService = (IloTaskService) getODMApplication().getService(IloTaskService.class);
		return new ProgressMonitorContext(taskService, getLocalizedText("RepairSchedule"));
	}

	void setProgressMessage(String msg) {
		// Relies on a progress monitor being available from ProgressMonitorContext; the message is
		// set on whatever it returns.
		IloProgressMonitor monitor = ProgressMonitorContext.currentProgressMonitor.get();

		monitor.setMessage(msg);
	}

	/**
	 * Looks up a message under the repair prefix; returns the key itself if
	 * the lookup fails.
	 */
	private static String getLocalizedText(String key, Object... params) {
		try {
			logger.log(Level.WARNING, "LocalRepairScheduleActionHandler key = " + key);
			
			// Non-empty params select the parameterized lookup; for example "RepairSchedule" is
			// looked up as "repair.RepairSchedule".
			if (params != null && params.length > 0)
				return MessageHandler.getLocalizedText(MESSAGE_PREFIX + key, params);
			else
				return MessageHandler.getLocalizedText(MESSAGE_PREFIX + key);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Not able to find resource key: " + key + " : " + e.getLocalizedMessage());
			// The fallback is the bare key without the prefix.
			return key;
		}

	}

	@Override
	protected PopupMessage execute(PpsCollector model) throws Exception {

		// A fixed task context URI is passed to the repairer, which may replace it with the
		// selected ScheduleOrders task's context.
		URI schedulingTaskContextURI_new = new URI(
				"http://www.ibm.com/asf/solutions/pps_plant_scheduling_default/pps_test_scheduling2#_000RepairSchedule");
		TaskContext tcxt = TaskContextProvider.createTaskContext(schedulingTaskContextURI_new);
		ScheduleRepairer pr = new ScheduleRepairer(tcxt);
		// The repairer edits the collector in place, so its changes become part of this action's
		// transaction.
		pr.execute(model);
		String title = getLocalizedText("RepairSchedule");
		// The popup takes the repair title and the localized end message, with 0 as its third
		// argument.
		return new PopupMessage(title, getLocalizedText("RepairScheduleEnded"), 0);
	}

	/**
	 * The action's enabled state follows whether a current scenario exists; the method returns
	 * true either way.
	 */
	public boolean enabled(Action a) {
		IloScenarioLink sl = getODMApplication().getScenarioSelectionInteractor().getCurrentScenario();
		a.setEnabled(sl != null);
		return true;
	}

	@Override
	public void executeAction(String actionName) {
		super.executeAction(actionName);
	}

	public String getQualifiedName(String actionName) {
        return actionName;
	}

	public String[] getActionNames() {
        return new String[]{ ACTION_REPAIR };
	}

	/**
	 * A failure to obtain the collector is rethrown unchecked; the list collects the concrete
	 * subclasses of seven domain types.
	 */
	protected Collection<Class<? extends IloDomObject>> getEntities() {
		PpsCollector collector = null;
		try {
			collector = getCollector();
		} catch (Exception e) {
			throw new RuntimeException(
					"LocalRepairScheduleActionHandler - cannot get collector " + e.toString(), e);
		}
		List<Class<? extends IloDomObject>> solEntities = new ArrayList<>();
		solEntities.addAll(XomUtils.getConcreteClasses(Product.class));
		solEntities.addAll(XomUtils.getConcreteClasses(Customer.class));
		solEntities.addAll(XomUtils.getConcreteClasses(ProductionLine.class));
		solEntities.addAll(XomUtils.getConcreteClasses(SetupForProductTypes.class));
		solEntities.addAll(XomUtils.getConcreteClasses(SetupForRecipes.class));
		solEntities.addAll(XomUtils.getConcreteClasses(ProductionOrder.class));
		solEntities.addAll(XomUtils.getConcreteClasses(ProductionOrderDependency.class));

		return solEntities;
	}
	
}
