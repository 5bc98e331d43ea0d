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

	// added for the scheduling services (cps PivotTableCustomizerService): named properties of the task, e.g. "postTask"
	private final java.util.Map<String, Object> properties = new java.util.HashMap<String, Object>();

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}
}
