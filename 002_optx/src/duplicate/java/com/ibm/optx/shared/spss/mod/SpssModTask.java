package com.ibm.optx.shared.spss.mod;

import com.ibm.optx.shared.spss.util.SpssModException;
import com.ibm.optx.shared.utils.MessageHandler;
import com.ibm.optx.shared.utils.odm.CustomTaskUtil;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.processingsvc.IloCustomTaskContext;
import ilog.odm.processingsvc.IloCustomTaskImplementation;
import ilog.odm.processingsvc.scenario.IloScenarioExecutionScope;

import java.util.Hashtable;
import java.util.Map;
import java.util.logging.Logger;

/**
 * a custom task on the scenario execution scope running SPSS Modeler Batch
 */
public class SpssModTask implements IloCustomTaskImplementation {

	/**
	 * for each active custom task context, keeps track of the running job to allow aborting
	 */
	public Hashtable<IloCustomTaskContext, SpssModJob> jobTable = new Hashtable<IloCustomTaskContext, SpssModJob>();

	/**
	 * logger for the current scenario
	 */
	Logger logger;
	
	// name of the bundle containing the specific messages
	private static final String BUNDLE_NAME = "optx_shared_spss_mod_msg"; //$NON-NLS-1$

	/**
	 * add the current SPSS Modeler message bundle only for the first instantiated task
	 */
	private static boolean firstTask = true;
	
	public SpssModTask() {
		// Locks only this new instance, so two constructors running at once can both see the flag
		// still true.
		synchronized (this) {
			if (firstTask) {
				MessageHandler.addMessageBundle(BUNDLE_NAME);
				firstTask = false;
			}
		}
	}

	protected SpssModJob createJob(SpssModTaskConfig config, IloScenario scenario, IloCustomTaskContext taskCtxt) {
		return new SpssModJob(config, scenario, taskCtxt); 
	}

	// <BEGIN> IloCustomTaskImplementation
	
	@Override
	public void interaction(IloCustomTaskContext context, String commandName, Map<String, String> commandParams) {
		// No interaction supported
	}

	@Override
	public void setUp(IloCustomTaskContext context) {
		// No separate set up needed for this in this implementation
	}


	@Override
	public void tearDown(IloCustomTaskContext context) {
		// Nothing needed in tearDown for this implementation
	}

	@Override
	public boolean run(IloCustomTaskContext context) {
		// Assumes the task runs in a scenario execution scope; any other scope makes this cast
		// fail.
		IloScenario scenario = ((IloScenarioExecutionScope) context.getExecutionScope()).getScenario();
		
		String taskName = CustomTaskUtil.getTaskName(context);
		logger = context.getLogger();
		if (taskName == null) {
			String msg = MessageHandler.getLocalizedText("optx.shared.spss.mod.task.NoName");
			logger.severe(msg);
			return false;
		}
		
		boolean isOK = false;
		SpssModJob job = null;
		SpssModProgress taskProgress = null;
		try {
			// Loads the configuration of this task
			SpssModTaskConfig config = SpssModTaskConfig.getTaskConfig(taskName, context);

			taskProgress = SpssModProgress.Factory.getFactory(taskName).newTaskProgress(context);
			job = createJob(config, scenario, context);
			// Registered before running so abort for this context can find the job while it runs.
			jobTable.put(context, job);

			if (job.initialize(taskProgress)) {
				isOK = job.run();
			}
		} catch (SpssModException e) {
			isOK = false;
			logger.severe(e.getMessage());
		} finally {
			if (job != null) {
				// Read before terminate so the outcome reported reflects an abort that happened
				// during the run.
				boolean aborted = job.isAborted();
				job.terminate();
				// Removed in all cases, so a later abort on this context finds nothing.
				jobTable.remove(context); 
				if (taskProgress != null) {
					// Abort takes priority over success or failure when reporting the end of the
					// job.
					if (aborted) {
						taskProgress.onInterrupt(context, scenario);
					} else if (isOK) {
						taskProgress.onTerminatedJob(context, scenario);
					} else {
						taskProgress.onFailure(context, scenario);
					}
				}
			}
		}
		return isOK;
	}

	@Override
	public void abort(IloCustomTaskContext context) {
		SpssModJob job = jobTable.get(context);
		if (job != null) {
			job.abort();
		}
	}
	
	// <END> IloCustomTaskImplementation
}
