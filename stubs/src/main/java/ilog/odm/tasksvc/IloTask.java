// Stand-in for the host platform's decision task (ilog.odm.tasksvc); only what this project calls.
package ilog.odm.tasksvc;

/** A named piece of work the task service runs with a progress monitor. */
public abstract class IloTask {
	private final String name;

	public IloTask(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public abstract void run(IloProgressMonitor monitor) throws Exception;
}
