// Stand-in for the host platform's workspace (ilog.odm.datasvc): a named set of scenarios.
package ilog.odm.datasvc;

import java.util.Collection;

public interface IloWorkspace {
	String getName();

	Collection<IloScenario> getScenarios();

	IloScenario getScenario(String name);
}
