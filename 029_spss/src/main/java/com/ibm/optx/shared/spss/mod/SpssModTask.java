/*
 * Entry point of the custom task. Each run finds the scenario and task name, gets the cached task
 * configuration and takes a progress object from the factory registered for the task. It then
 * creates and runs a job, and in every case terminates it and reports interruption, success or
 * failure. Running jobs sit in jobTable, keyed by task context, so abort with the same context can
 * reach the job. Subclasses may override createJob to supply their own job type.
 */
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
 * Custom task for calling SPSS Modeler
 *
 */
public class SpssModTask implements IloCustomTaskImplementation {

	private static final String BUNDLE_NAME = "optx_shared_spss_mod_msg";
	
	/**
	 * Lets only the first task created register the message bundle for localized messages.
	 */
	private static boolean firstTask = true;
	
	Logger logger;
	public Hashtable<IloCustomTaskContext, SpssModJob>  jobTable = 
			new Hashtable<IloCustomTaskContext, SpssModJob>();

	public SpssModTask() {
		synchronized (this) {
			if (firstTask) {
				//
				// Very first task
				// Add bundle for localizable messages 
				//
				MessageHandler.addMessageBundle(BUNDLE_NAME);
				firstTask = false;
			}
		}
	}
	
	protected SpssModJob createJob(
			SpssModTaskConfig config, 
			IloScenario scenario, 
			IloCustomTaskContext taskCtxt) {
		return new SpssModJob(config, scenario, taskCtxt);
	}

	public boolean run(IloCustomTaskContext taskCtxt) {
		boolean res = false;
		IloScenario scenario = 
			((IloScenarioExecutionScope)taskCtxt.getExecutionScope()).getScenario();
		String taskName = CustomTaskUtil.getTaskName(taskCtxt);
		logger = taskCtxt.getLogger();
		if (taskName != null) {
			SpssModProgress progress = null;
			SpssModJob job = null;
			try {
				SpssModTaskConfig config = SpssModTaskConfig.getTaskConfig(
						taskName, taskCtxt);
				progress = SpssModProgress.Factory.getFactory(taskName)
						.newTaskProgress(taskCtxt);
				job = createJob(config, scenario, taskCtxt);
				// Registered before the run so that abort from another thread can find the job
				// while its process runs; finally removes it.
				jobTable.put(taskCtxt, job);
				// A failed initialize skips the run and leaves res false, so failure is reported.
				if (job.initialize(progress))
					res = job.run();
			} catch (SpssModException e) {
				logger.severe(e.getMessage());
				res = false;
			} finally {
				if (job != null) {
					// Read before terminate. An abort takes precedence over the run result when
					// the outcome is reported.
					final boolean aborted = job.isAborted();
					job.terminate();
					jobTable.remove(taskCtxt);
					if (progress != null) {
						if (aborted) {
							progress.onInterrupt(taskCtxt, scenario);
						} else if (res)
							progress.onTerminatedJob(taskCtxt, scenario);
						else
							progress.onFailure(taskCtxt, scenario);
					}
				}
			}
		} else {
			String text = MessageHandler.getLocalizedText("optx.shared.spss.mod.task.NoName", new Object[0]);
			logger.severe(text);
			res = false;
		}		
		return res;
	}
	
	/**
	 * Does nothing when no job is registered for the context, for example before createJob or
	 * after the run has finished.
	 */
	public void abort(IloCustomTaskContext taskCtxt) {
		SpssModJob job = jobTable.get(taskCtxt);
		if (job != null) {
			job.abort();
		}
	}

	public void interaction(
		IloCustomTaskContext taskCtxt, 
		String fromClient,
		Map<String,String> content) {
	}

	public void setUp(IloCustomTaskContext taskCtxt) {
	}

	public void tearDown(IloCustomTaskContext taskCtxt) {
	} 
}
