// Stand-in for the host platform's scenario custom task context (ilog.odm.processingsvc.scenario).
package ilog.odm.processingsvc.scenario;

import ilog.odm.processingsvc.IloCustomTaskContext;

import java.util.List;

public interface IloScenarioCustomTaskContext extends IloCustomTaskContext {
	IloScenarioExecutionScope getExecutionScope();

	IloScenarioProcessingService getProcessingService();

	List<String> getInputTables();

	List<String> getOutputTables();
}
