// Stand-in for the host platform's processing service (ilog.odm.processingsvc); only what this project calls.
package ilog.odm.processingsvc;

import ilog.odm.config.dpc.IloDecisionProcessConfiguration;
import ilog.odm.config.dpc.IloTaskConfig;
import ilog.odm.service.IloService;

public interface IloProcessingService extends IloService {
	IloDecisionProcessConfiguration getConfiguration();

	IloTaskController newTask(IloTaskConfig task, IloExecutionScope scope);

	/** Runs the task (in the caller's thread). */
	void submitTask(IloTaskController controller) throws IloInProgressException;

	// added for the model-language solve hooks (cps OPLServiceInitHook): a hook object replaces the default step of its type
	void registerServiceHook(Class<?> hookType, Object hook);
}
