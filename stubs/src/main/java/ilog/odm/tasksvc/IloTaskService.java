// Stand-in for the host platform's task service (ilog.odm.tasksvc); only what this project calls.
package ilog.odm.tasksvc;

/** Runs tasks with a progress monitor. */
public interface IloTaskService {
	void submit(IloTask task);
}
