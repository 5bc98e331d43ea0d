// Stand-in for the host platform's task service (ilog.odm.tasksvc.internal): runs a task in the caller's thread.
package ilog.odm.tasksvc.internal;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import ilog.odm.tasksvc.IloProgressMonitor;
import ilog.odm.tasksvc.IloTask;
import ilog.odm.tasksvc.IloTaskService;

/** Runs each submitted task at once, in the caller's thread, so a task is complete when submit returns. */
public class IloTaskServiceImpl implements IloTaskService {
	private static final IloTaskServiceImpl instance = new IloTaskServiceImpl();
	private final Set<IloTask> done = Collections.newSetFromMap(new WeakHashMap<IloTask, Boolean>());

	public static IloTaskServiceImpl getInstance() {
		return instance;
	}

	/** Runs the task; a failure is logged, as the host reports task failures rather than throwing them. */
	@Override
	public void submit(IloTask task) {
		try {
			task.run(new IloProgressMonitor() {
				public void setMessage(String message) {
				}
			});
		} catch (Exception e) {
			java.util.logging.Logger.getLogger(IloTaskServiceImpl.class.getName()).log(java.util.logging.Level.SEVERE, "Task " + task.getName() + " failed", e);
		} finally {
			synchronized (done) {
				done.add(task);
			}
		}
	}

	/** Returns at once: a submitted task has already run. */
	public void waitForCompletion(IloTask task) {
	}

	/**
	 * Returns at once and ignores the timeout, since submit has already run the task before
	 * returning.
	 */
	public void waitForCompletion(IloTask task, long timeout) {
	}
}
