// Stand-in for the host platform's scenario processing service (ilog.odm.processingsvc.scenario); only what this project calls.
package ilog.odm.processingsvc.scenario;

import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.processingsvc.IloProcessingService;

public interface IloScenarioProcessingService extends IloProcessingService {
	IloDataService getDataService();

	IloScenarioExecutionScope newScope(IloScenario scenario);

	/** The tasks submitted on the scope's scenario. */
	java.util.List<ilog.odm.processingsvc.IloTaskController> getSubmittedTasks(IloScenarioExecutionScope scope);
}
