/*
 * Runs the processing service's configured default task on the job's scenario and waits for it to
 * finish or for the timeout to pass. The worker's write lock on the scenario is released for the
 * run, and the scenario is prepared for writing again afterwards, so it is writable once execute
 * returns.
 */
package com.ibm.optx.shared.datax.odm.callback;

import com.ibm.optx.shared.datax.DataxJob;
import com.ibm.optx.shared.datax.DataxWorker;
import com.ibm.optx.shared.datax.odm.DataxOdmWorker;
import com.ibm.optx.shared.datax.util.DataxException;

import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.processingsvc.IloInProgressException;
import ilog.odm.processingsvc.IloSolveTaskController;
import ilog.odm.processingsvc.scenario.IloScenarioExecutionScope;
import ilog.odm.processingsvc.scenario.IloScenarioProcessingService;

/**
 * DefaultSolve - runs the default solve task on the job scenario and waits for its completion
 */
public class DefaultSolve {

	DataxOdmWorker	odmWorker;
	DataxJob		job;

	public DefaultSolve(DataxJob inJob, DataxWorker inWorker) {
		// The cast throws ClassCastException unless the worker is a DataxOdmWorker.
		odmWorker = (DataxOdmWorker) inWorker;
		job = inJob;
	}

	public void execute() throws DataxException {
		// Uses 1000 as the timeout handed to waitForCompletion.
		this.execute(Integer.valueOf(1000));
	}

	public void execute(Integer timeout) throws DataxException {
		odmWorker.getLogger().fine("DefaultSolve ...");

		IloScenario scenario = odmWorker.getScenario(job);
		final IloScenarioProcessingService processingService = (IloScenarioProcessingService) odmWorker.getProcessingService();
		IloScenarioExecutionScope scope = processingService.newScope(scenario);
		IloSolveTaskController controller = (IloSolveTaskController) processingService.newTask(processingService.getConfiguration().getDefaultTask(), scope);

		try {
			// the write lock is released while the solve task runs
			odmWorker.releaseWriteLock(scenario, job);
			// The finally calls prepareWrite even when submitting or waiting throws, so the
			// scenario is not left released.
			try {
				processingService.submitTask(controller);
				controller.waitForCompletion(timeout.intValue());
			} finally {
				// here we have prepared back the scenario for write.
				odmWorker.prepareWrite(job);
			}
		} catch (IloInProgressException e) {
			// These three exceptions are only printed, so execute then returns normally and the
			// caller cannot tell from it whether the solve ran to completion.
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (IloDataException e) {
			e.printStackTrace();
		}
	}

}
