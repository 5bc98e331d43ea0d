// Stand-in for the host platform's task controller (ilog.odm.processingsvc); only what this project calls.
package ilog.odm.processingsvc;

import ilog.odm.config.dpc.IloTaskConfig;

/** A task created by the processing service; submitting it runs it in the caller's thread. */
public interface IloTaskController {
	enum TaskState {
		CREATED, SUBMITTED, RUNNING, COMPLETED
	}

	TaskState getTaskState();

	IloTaskConfig getTaskConfig();

	IloExecutionScope getExecutionScope();

	void addTaskListener(IloTaskListener listener);

	/** Waits until the task is completed, at most timeout milliseconds (no limit when negative). */
	void waitForCompletion(long timeout) throws InterruptedException;
}
