/*
 * Runs a configured processing task against the scenario selected in the explorer, driven by the
 * action name. An action name either starts with "task:" and carries optional flags plus the task
 * name, which the inner TaskInfo parses, or is looked up in the optional taskNames map.
 * executeAction finds the task configuration by name and builds a controller scoped to the
 * scenario. It then lets initializeController prepare the controller (clearing the issues report
 * when flagged), saves a modified scenario, and submits the task. enabled turns the action off
 * when no scenario is selected, or when the checkJobs flag is set and a task submitted on the
 * current scenario has not completed. Each failure in executeAction is shown to the user in an
 * error dialog over the active window.
 */
package com.ibm.optx.client.ui.utils.tasks;

import com.ibm.optx.client.ui.actions.AbstractActionHandler;
import com.ibm.optx.client.ui.actions.ActionHandlerHelper;

import ilog.odm.config.dpc.IloTaskConfig;
import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.IloIssuesReport;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.processingsvc.IloExecutionScope;
import ilog.odm.processingsvc.IloTaskController;
import ilog.odm.processingsvc.scenario.IloScenarioExecutionScope;
import ilog.odm.processingsvc.scenario.IloScenarioProcessingService;

import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JOptionPane;

/**
 * Action handler that executes a configured task on the currently selected
 * scenario. User task action names have the form
 * "task:[clearIssues:][checkJobs:]TaskName":
 * <ul>
 * <li>clearIssues: clears the scenario issues report before the task is
 * submitted</li>
 * <li>checkJobs: disables the action while a submitted task on the current
 * scenario is not completed</li>
 * </ul>
 */
public class GenericTaskActionHandler extends AbstractActionHandler {
	// /////////////////////////////////////////////////////////////////////
	//
	// constants
	//
	// /////////////////////////////////////////////////////////////////////
	public static final String TASK_PREFIX = "task:";

	/**
	 * Flags may follow the task prefix in any order and may repeat, e.g.
	 * "task:checkJobs:clearIssues:Solve" sets both flags and leaves the task name "Solve".
	 */
	public static final String CLEAR_ISSUES_PREFIX = "clearIssues:";
	
	public static final String CHECK_JOBS_PREFIX = "checkJobs:";

	// the names of the resources
	private static final String STR_PREFIX = GenericTaskActionHandler.class
			.getPackage().getName()
			+ '.';
	private static final String STR_CREATE_TASK_TITLE = STR_PREFIX
			+ "error.creating.task.title";
	private static final String STR_CREATE_TASK_MESSAGE = STR_PREFIX
			+ "error.creating.task.message";

	private static final String STR_SAVE_SCENARIO_TITLE = STR_PREFIX
			+ "error.saving.scenario.title";
	private static final String STR_SAVE_SCENARIO_MESSAGE = STR_PREFIX
			+ "error.saving.scenario.message";

	private static final String STR_SUBMITTING_TASK_TITLE = STR_PREFIX
			+ "error.submitting.task.title";
	private static final String STR_SUBMITTING_TASK_MESSAGE = STR_PREFIX
			+ "error.submitting.task.message";

	private static final String STR_BAD_TASK_NAME = STR_PREFIX
			+ "bad.task.name";

	// the name of this bundle's properties file
	private static final String BUNDLE_NAME = "/"
			+ GenericTaskActionHandler.STR_PREFIX.replace('.', '/')
			+ "messages";

	// log

	private static final Logger logger = Logger
			.getLogger(GenericTaskActionHandler.class.getName());
	/**
	 * Used only when clearing the issues report fails, so those failures appear only when FINE
	 * logging is enabled for this logger.
	 */
	private static final Level logLevel = Level.FINE;

	// /////////////////////////////////////////////////////////////////////
	//
	// members
	//
	// /////////////////////////////////////////////////////////////////////
	private Map<String, String> taskNames = null;

	// /////////////////////////////////////////////////////////////////////
	//
	// ctors
	//
	// /////////////////////////////////////////////////////////////////////
	public GenericTaskActionHandler() {
		super();
	}

	/**
	 * Maps action IDs without the task prefix to task names; the map's keys are also the action
	 * names this handler reports.
	 */
	protected GenericTaskActionHandler(Map<String, String> taskNames) {
		super();
		this.taskNames = taskNames;
	}

	// /////////////////////////////////////////////////////////////////////
	//
	// AbstractActionHandler
	//
	// /////////////////////////////////////////////////////////////////////
	@Override
	public String[] getResourceFiles() {
		return new String[] { BUNDLE_NAME };
	}

	@Override
	public String getQualifiedName(String actionName) {
		if (isUserTask(actionName)) {
			TaskInfo taskInfo = new TaskInfo(actionName);
			// The flags are already stripped by TaskInfo, and spaces are removed, so
			// "task:clearIssues:Run Solver" gives the qualified name "RunSolver".
			return taskInfo.taskName.replace(" ", "");
		}
		return super.getQualifiedName(actionName);
	}

	@Override
	public boolean canHandleAction(String actionName) {
		if (isUserTask(actionName)) {
			return true;
		}
		return super.canHandleAction(actionName);
	}

	protected boolean isUserTask(String actionName) {
		return actionName.startsWith(TASK_PREFIX);
	}

	/**
	 * For prefixed IDs, parsing throws a RuntimeException if no task name remains; for other IDs
	 * this returns null when no map was given or the ID is not a key.
	 */
	public String getTaskName(String actionID) {
		if (isUserTask(actionID)) {
			TaskInfo taskInfo = new TaskInfo(actionID);
			return taskInfo.taskName;
		} else if (taskNames != null) {
			return taskNames.get(actionID);
		}
		return null;
	}

	@Override
	public String[] getActionNames() {
		// Without a map the handler returns null rather than an empty array.
		if (taskNames != null) {
			return taskNames.keySet().toArray(new String[taskNames.keySet().size()]);
		}
		return null;
	}
	
	/**
	 * A task in any state other than COMPLETED counts as pending, so one such task on the current
	 * scenario is enough to return true.
	 */
	protected boolean hasJobInQueue() {
		// where is the processing service we are going to use
		IloScenarioProcessingService processing = (IloScenarioProcessingService) getODMApplication()
				.getService(IloScenarioProcessingService.class);
		// The cast through the raw List lets the returned list be iterated as task controllers.
		List<IloTaskController> tasks = (List<IloTaskController>) (List) processing
				.getSubmittedTasks(processing
						.newScope(getODMApplication().getCurrentScenario()));
		for (IloTaskController task : tasks) {
			if (task.getTaskState() != IloTaskController.TaskState.COMPLETED) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean enabled(Action action) {
		// must select a scenario in the DPC explorer
		IloScenario scenario = ActionHandlerHelper
				.getSelectedScenario(getODMApplication());
		// Every branch returns true after setting the enabled state; only the value passed to
		// setEnabled differs.
		if (scenario == null) {
			action.setEnabled(false);
			return true;
		} else {
			String actionName = ActionHandlerHelper.getActionName(action);
			// The action name is parsed again on each enablement check, and only names carrying
			// the checkJobs flag query the processing service.
			if(isUserTask(actionName) && new TaskInfo(actionName).checkJobsInQueue) {
				boolean hasJobInQueue = hasJobInQueue();
				if (hasJobInQueue) {
					action.setEnabled(false);
					return true;
				} else {
					action.setEnabled(true);
					return true;
				}
			} else {
				action.setEnabled(true);
				return true;
			}
		}
	}

	@Override
	public void executeAction(String actionID) {
		// the selected scenario
		IloScenario scenario = ActionHandlerHelper
				.getSelectedScenario(getODMApplication());
		if (scenario == null) {
			return;
		}

		// where is the processing service we are going to use
		IloScenarioProcessingService processing = (IloScenarioProcessingService) getODMApplication()
				.getService(IloScenarioProcessingService.class);
		// If no window is active this is null, and JOptionPane then uses its default parent frame
		// for the dialogs.
		Window frame = KeyboardFocusManager
				.getCurrentKeyboardFocusManager().getActiveWindow();

		// look up the configuration of the task to run
		IloTaskConfig taskConfig = processing.getConfiguration().getTaskByName(
				getTaskName(actionID));
		// The log lists every configured task name so a misspelled name in an action ID can be
		// compared; the list keeps a trailing ", ".
		if (taskConfig == null) {
			// task not found
			StringBuilder buf = new StringBuilder();
			for (Iterator it = processing.getConfiguration().getTasks().iterator(); it.hasNext();) {
				IloTaskConfig conf = (IloTaskConfig) it.next();
				buf.append(conf.getName()).append(", ");
			}
			logger.severe("Task " + getTaskName(actionID)
					+ " not found. Available are : " + buf.toString());
			JOptionPane.showMessageDialog(frame,
					getString(STR_CREATE_TASK_MESSAGE, getTaskName(actionID)),
					getString(STR_CREATE_TASK_TITLE),
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		IloTaskController taskController = processing.newTask(taskConfig,
				processing.newScope(scenario));

		// A subclass that returns false stops the run before the scenario is saved or the task is
		// submitted.
		if (!initializeController(actionID, taskController, frame))
			return;

		// A failed save shows an error dialog and returns, so the task is then not submitted.
		if (scenario.isModified()) {
			// save the scenario before submitting the task
			try {
				scenario.save();
			} catch (IloDataException e) {
				JOptionPane.showMessageDialog(frame,
						getString(STR_SAVE_SCENARIO_MESSAGE,
								e.getLocalizedMessage()),
						getString(STR_SAVE_SCENARIO_TITLE),
						JOptionPane.ERROR_MESSAGE);
				return;
			}
		}

		// Any exception from submission, checked or unchecked, is shown in a dialog instead of
		// being thrown to the caller.
		try {
			// submit the task
			processing.submitTask(taskController);

		} catch (Exception e) {
			JOptionPane
					.showMessageDialog(frame,
							getString(STR_SUBMITTING_TASK_MESSAGE,
									e.getLocalizedMessage()),
							getString(STR_SUBMITTING_TASK_TITLE),
							JOptionPane.ERROR_MESSAGE);
		}
	}

	protected boolean initializeController(String actionID,
			IloTaskController controller, Window frame) {
		// Clearing runs during initialization, before the scenario is saved and the task
		// submitted; controllers whose scope is not scenario-based are skipped.
		if (isClearIssues(actionID)) {
			IloExecutionScope scope = controller.getExecutionScope();
			if (scope instanceof IloScenarioExecutionScope) {
				IloScenario scenario = ((IloScenarioExecutionScope) scope)
						.getScenario();
				clearIssues(scenario);
			}
		}
		return true;
	}

	protected boolean isClearIssues(String actionID) {
		if (isUserTask(actionID)) {
			TaskInfo taskInfo = new TaskInfo(actionID);
			return taskInfo.clearIssues;
		}
		return false;
	}

	protected void clearIssues(IloScenario scenario) {
		IloIssuesReport issuesReport = scenario.getIssuesReport();
		// The finally block makes endModifications run whether clearReport succeeds or throws, so
		// the begin/end pair stays balanced; a failure is only logged.
		issuesReport.beginModifications();
		try {
			issuesReport.clearReport("check", false);
		} catch (Exception e) {
			logger.log(logLevel, "Failed to clear issues report: "
					+ e.getLocalizedMessage(), e);
			return;
		} finally {
			issuesReport.endModifications();
		}
	}

	// /////////////////////////////////////////////////////////////////////
	//
	// helper
	//
	// /////////////////////////////////////////////////////////////////////
	private final class TaskInfo {
		public final String taskName;
		public final boolean clearIssues;
		public final boolean checkJobsInQueue;

		/**
		 * Example: "task: clearIssues: Solve" becomes "clearIssues: Solve" after the prefix, then
		 * "Solve" with clearIssues true. "task:" or "task:checkJobs:" leaves an empty name, and an
		 * ID without the prefix leaves null; both throw a RuntimeException with the localized
		 * bad-name message.
		 */
		private TaskInfo(String actionID) {
			// extract info from the command
			String command = null;
			boolean clearIssues = false;
			boolean checkJobs = false;
			if (actionID.startsWith(TASK_PREFIX)) {
				command = actionID.substring(TASK_PREFIX.length()).trim();
			}
			while (command != null && (command.startsWith(CLEAR_ISSUES_PREFIX)
					|| command.startsWith(CHECK_JOBS_PREFIX))) {
				if (command.startsWith(CLEAR_ISSUES_PREFIX)) {
					command = command.substring(CLEAR_ISSUES_PREFIX.length())
							.trim();
					clearIssues = true;
				} else if (command.startsWith(CHECK_JOBS_PREFIX)) {
					command = command.substring(CHECK_JOBS_PREFIX.length())
							.trim();
					checkJobs = true;
				}
			}
			if (command == null || command.length() < 1)
				throw new RuntimeException(getString(STR_BAD_TASK_NAME,
						actionID));
			this.taskName = command;
			this.clearIssues = clearIssues;
			this.checkJobsInQueue = checkJobs;
		}
	}
}
