// Stand-in for the host platform's scenario execution scope (ilog.odm.processingsvc.scenario).
package ilog.odm.processingsvc.scenario;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.processingsvc.IloExecutionScope;

public interface IloScenarioExecutionScope extends IloExecutionScope {
	IloScenario getScenario();
}
