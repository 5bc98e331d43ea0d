// Stand-in for the host platform's workspace implementation (ilog.odm.datasvc): scenarios by name.
package ilog.odm.datasvc.internal;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloWorkspace;
import ilog.odm.datasvc.IloWorkspaceFolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IloWorkspaceImpl implements IloWorkspace, IloWorkspaceFolder {
	private final String name;
	private final IloDataService dataService;
	private final List<IloScenario> scenarios = new ArrayList<IloScenario>();

	public IloWorkspaceImpl(IloDataService dataService, String name) {
		this.dataService = dataService;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public IloWorkspace getWorkspace() {
		return this;
	}

	public IloDataService getDataService() {
		return dataService;
	}

	public synchronized Collection<IloScenario> getScenarios() {
		return new ArrayList<IloScenario>(scenarios);
	}

	public synchronized IloScenario getScenario(String scenarioName) {
		for (IloScenario s : scenarios) {
			if (s.getName().equals(scenarioName))
				return s;
		}
		return null;
	}

	/** Creates an empty scenario in this workspace. */
	public synchronized IloScenarioImpl createScenario(String scenarioName) {
		IloScenarioImpl s = new IloScenarioImpl(this, scenarioName);
		scenarios.add(s);
		return s;
	}

	public synchronized void removeScenario(IloScenario scenario) {
		scenarios.remove(scenario);
	}
}
