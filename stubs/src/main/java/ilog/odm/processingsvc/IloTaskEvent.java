// Stand-in for the host platform's task event (ilog.odm.processingsvc).
package ilog.odm.processingsvc;

public class IloTaskEvent {
	private final IloTaskController taskController;

	public IloTaskEvent(IloTaskController taskController) {
		this.taskController = taskController;
	}

	public IloTaskController getTaskController() {
		return taskController;
	}
}
