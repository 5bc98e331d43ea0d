// Stand-in for the host platform's task progress monitor (ilog.odm.tasksvc); only what this project calls.
package ilog.odm.tasksvc;

public interface IloProgressMonitor {
	void setMessage(String message);
}
