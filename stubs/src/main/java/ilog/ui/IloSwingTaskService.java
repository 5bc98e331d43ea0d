// Stand-in for the host platform's task service of the Swing studio (ilog.ui); only what this project calls.
package ilog.ui;

import ilog.odm.tasksvc.IloProgressMonitor;
import ilog.odm.tasksvc.IloTaskService;

/** A task service whose tasks report to the studio's progress monitor. */
public interface IloSwingTaskService extends IloTaskService {
	IloProgressMonitor getProgressMonitor();
}
