// Stand-in for the host platform's workspace implementation (ilog.odm.datasvc): scenarios by name.
package ilog.odm.datasvc.internal;

import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioLink;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloWorkspace;
import ilog.odm.datasvc.IloWorkspaceFolder;
import ilog.odm.datasvc.IloWorkspaceItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Scenarios are kept in a list in creation order and found by name with a linear scan that returns
 * the first match. Each child is wrapped in a new scenario link whose delete drops the scenario
 * from that list. Both createChildScenario overloads ignore the index and append at the end. A
 * copy reuses the source's schemas, adds a shallow clone of each row's values and is then saved,
 * so it starts unmodified.
 */
public class IloWorkspaceImpl implements IloWorkspace, IloWorkspaceFolder, ilog.odm.datasvc.internal.IloWorkspace {
	private String name;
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

	// ---- members the web application calls: persistent id, rename, scenario links, locks, delete

	private static int nextId = 1;
	private final String persistentID = nextPersistentID();
	private final List<ilog.odm.datasvc.IloLock> locks = new ArrayList<ilog.odm.datasvc.IloLock>();

	private static synchronized String nextPersistentID() {
		return "workspace" + nextId++;
	}

	public String getPersistentID() {
		return persistentID;
	}

	public void setName(String name) {
		this.name = name;
	}

	public synchronized List<IloWorkspaceItem> getChildren() {
		List<IloWorkspaceItem> children = new ArrayList<IloWorkspaceItem>();
		for (IloScenario s : scenarios)
			children.add(link(s));
		return children;
	}

	private IloScenarioLink link(final IloScenario scenario) {
		return new IloScenarioLink() {
			public IloScenario getScenario() {
				return scenario;
			}

			public String getName() {
				return scenario.getName();
			}

			public IloWorkspace getWorkspace() {
				return IloWorkspaceImpl.this;
			}

			public void delete() {
				removeScenario(scenario);
			}
		};
	}

	public synchronized ilog.odm.datasvc.internal.IloLock addLock(int lockType) {
		ilog.odm.datasvc.internal.IloLock l = new ilog.odm.datasvc.internal.IloLock(lockType, dataService.getCurrentUser());
		locks.add(l);
		return l;
	}

	public synchronized void removeLock(ilog.odm.datasvc.IloLock lock) {
		locks.remove(lock);
	}

	public void delete() throws IloDataException {
		dataService.removeWorkspace(this);
	}

	/** A new scenario with the application's tables, empty, named after its persistent id, at the end of the workspace. */
	public IloScenarioLink createChildScenario(int index) {
		IloScenarioImpl s = createScenario(null);
		s.setName(s.getPersistentID());
		for (ilog.odm.datasvc.IloSchema schema : dataService.getSchemaCatalog().getTableSchemas())
			s.addTable((IloSchemaImpl) schema);
		return link(s);
	}

	/** A new scenario holding a copy of the source's tables and rows, named "Copy of <source>". */
	public IloScenarioLink createChildScenario(int index, IloScenario source) {
		IloScenarioImpl s = createScenario("Copy of " + source.getName());
		for (IloTable t : source.getTables()) {
			IloTableImpl copy = s.addTable((IloSchemaImpl) t.getTableSchema());
			for (IloRow row : t.getRows())
				copy.addRow(copy.makeNewRow(row.getValues().clone()));
		}
		s.save();
		return link(s);
	}
}
