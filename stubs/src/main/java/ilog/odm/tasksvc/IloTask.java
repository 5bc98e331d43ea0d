// Stand-in for the host platform's decision task (ilog.odm.tasksvc); only what this project calls.
package ilog.odm.tasksvc;

public interface IloTask {
	String getName();
}
