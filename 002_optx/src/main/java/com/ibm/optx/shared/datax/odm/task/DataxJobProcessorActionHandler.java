/*
 * Starts the job manager as an ODM custom task on a technical scenario. The scenario is found once
 * through DataxOdmDataServiceUtil and cached in a field that both enabled and runJobProcessor use.
 * enabled turns the action off when the job processor runs locally, when no technical scenario is
 * found, or when that scenario holds an exclusive lock. runJobProcessor saves pending changes,
 * looks up the "runJobManager" task configuration, and creates a task scoped to the technical
 * scenario with a logging listener. It then submits the task without waiting for it.
 */
package com.ibm.optx.shared.datax.odm.task;

import com.ibm.optx.shared.datax.DataxJobProcessor;
import com.ibm.optx.shared.datax.util.DataxMessage;

import ilog.odm.config.dpc.IloTaskConfig;
import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloLock;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.processingsvc.IloCustomTaskController;
import ilog.odm.processingsvc.IloInProgressException;
import ilog.odm.processingsvc.IloTaskCompletionEvent;
import ilog.odm.processingsvc.IloTaskEvent;
import ilog.odm.processingsvc.IloTaskListener;
import ilog.odm.processingsvc.scenario.IloScenarioProcessingService;
import ilog.odm.studio.actions.IloActionHandler;
import ilog.odm.studio.views.IloMessageMapper;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloActionDescription;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JOptionPane;

/**
 * Run the DataxJob processor
 */
public class DataxJobProcessorActionHandler extends IloActionHandler {

	private final static String TASK_NAME = "runJobManager";
	private final static String ACTION_NAME = "runJobProcessor";
	private final static String ENABLED_NAME = "enabled";
	/**
	 * This is null until a lookup succeeds, and once set it is reused by every later call.
	 */
	IloScenario technicalScenario = null;

	private static Logger logger = Logger.getLogger(DataxJobProcessorActionHandler.class.getName());


	public DataxJobProcessorActionHandler(IloODMApplication application, IloActionDescription description) {
		super(application, description);
	}
		
		
	/**
	 * A failed lookup logs the error and returns null without setting the field, so the next call
	 * tries again.
	 */
	IloScenario getTechnicalDataxScenario(IloODMApplication app) {
		if (technicalScenario != null) {
			return technicalScenario;
		}
			
		IloDataService ds = (IloDataService) app.getDataServiceContext().getService(IloDataService.class);
		try {
			technicalScenario = DataxOdmDataServiceUtil.getJobManagerTechnicalScenario(ds);
		} catch (IloDataException e) {
			logger.log(Level.SEVERE, e.toString(), e);
			return null;
		}
		return technicalScenario;
	}
	

	public void runJobProcessor() {
		logger.warning(ACTION_NAME + "  AsCustomTask");

		IloODMApplication app = getODMApplication();
		technicalScenario = getTechnicalDataxScenario(app);
		if (technicalScenario == null) {
			return;
		}
		
		// A failed save is only logged, and the task is still submitted.
		if ( technicalScenario.isModified() ) {
			try {
				technicalScenario.save();
			} catch (IloDataException e) {
				logger.log(Level.SEVERE, e.toString(), e);	
			}
		}

		IloScenarioProcessingService processingService = (IloScenarioProcessingService) app.getService(IloScenarioProcessingService.class);
		IloTaskConfig taskConf = processingService.getConfiguration().getTaskByName(TASK_NAME);
		// A missing task configuration is logged and reported in a dialog, and nothing is
		// submitted.
		if (taskConf == null) {
			logger.severe("error bad " + "TASK_NAME : " + TASK_NAME);
			JOptionPane.showMessageDialog(null, DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.msgbox.content.datax.bad.taskname", TASK_NAME));
			return;
		}


		// The cast requires the configured task to be a custom task and throws ClassCastException
		// otherwise.
		IloCustomTaskController timedTask = (IloCustomTaskController) processingService.newTask(
				taskConf,
				processingService.newScope(technicalScenario));
		
		// The listener only logs each event, including the phase and completion level as progress
		// changes.
		timedTask.addTaskListener(new IloTaskListener() {
			public void taskSubmitted(IloTaskEvent e) {
				logger.warning("jobProcessorTask submitted");
			}
			public void taskStarted(IloTaskEvent e) {
				logger.warning("jobProcessorTask started");
			}
			public void taskCompleted(IloTaskEvent e) {
				logger.warning("jobProcessorTask completed");
			}
			public void taskCancelled(IloTaskEvent e) {
				logger.warning("jobProcessorTask cancelled");
			}
			public void taskCancelledbyOtherUser(IloTaskEvent e) {
				logger.warning("jobProcessorTask cancelled by other user");
			}
			public void completionChanged(IloTaskCompletionEvent e) {
				logger.warning("jobProcessorTask "+"Current phase:"     + e.getPhase() + " ; "+"Completion level:" + e.getCompletion());
			}
		});
		
		try {
			// Unlike DefaultSolve, no waitForCompletion follows, so the method returns once the
			// task is submitted. An IloInProgressException is only logged.
			processingService.submitTask(timedTask);
		} catch (IloInProgressException e) {
			logger.log(Level.SEVERE, e.toString(), e);
		}
	}


	@Override
	public String[] getResourceFiles() {
		// TASK_NAME is also the action id passed to the mapper in registerMappings.
		return new String[] { TASK_NAME };
	}


	public String[] getSettingsFiles() {
		return new String[] { "jobManagerAction.xml", "jobManagerInsertion.xml" };
	}

	public boolean enabled(Action action) {
		// While the processor runs locally, the action is disabled without looking up the
		// scenario.
		if (DataxJobProcessor.isRunningLocally()) {
			action.setEnabled(false);
			return true;
		}

		IloODMApplication app = getODMApplication();

		boolean isRunJobManagerEnabled;
		IloLock lock = null;
		technicalScenario = getTechnicalDataxScenario(app);
		if ( technicalScenario != null) {
			lock = DataxOdmDataServiceUtil.getFirstExclusiveLocks(technicalScenario);			
			logger.fine("exclusive lock tech s  = " + (lock == null ? "no" : lock.toString()));
			// The action is enabled only when a technical scenario exists and has no exclusive
			// lock.
			isRunJobManagerEnabled =  lock == null;
		}
		else {
			isRunJobManagerEnabled = false;
		}
		logger.fine("isRunJobManagerEnabled = " + isRunJobManagerEnabled);
		action.setEnabled(isRunJobManagerEnabled);
		return true;
	}

	public void registerMappings(IloMessageMapper mapper) {
		// Action id "runJobManager" is bound to the state method "enabled" and the action method
		// "runJobProcessor", so renaming either method means changing these constants.
		mapper.registerActionStateMethod(TASK_NAME, ENABLED_NAME);
		mapper.registerActionMethod(TASK_NAME, ACTION_NAME);
	}
}
