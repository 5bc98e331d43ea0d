// Stand-in for the host platform's scenario updater base (ilog.odm.dataproc.datasource); only what this project calls.
package ilog.odm.dataproc.datasource;

import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloTemplateInstance;

/** Writes data into a scenario; the host calls updateScenario. */
public abstract class IloAbstractScenarioUpdater {
	private final boolean multithreaded;

	public IloAbstractScenarioUpdater(boolean multithreaded) {
		this.multithreaded = multithreaded;
	}

	public boolean isMultithreaded() {
		return multithreaded;
	}

	public abstract void updateScenario(IloScenario scenario, IloTemplateInstance childScenarioAlias, IloDataServiceContext context)
			throws Exception;

	/** The tables of this stand-in are in memory: a modified table needs no commit before the scenario is saved. */
	protected void commitIfNeeded(IloScenario scenario, IloTable table) {
	}
}
