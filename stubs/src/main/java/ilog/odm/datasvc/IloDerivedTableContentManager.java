// Stand-in for the host platform's derived table content manager (ilog.odm.datasvc): keeps a derived table in step with its master tables.
package ilog.odm.datasvc;

public abstract class IloDerivedTableContentManager {
	private IloTable table;

	public void setTable(IloTable table) {
		this.table = table;
	}

	public IloTable getTable() {
		return table;
	}

	/** Called by the host when a master table changed; dispatches on the event kind. */
	public void masterTableChanged(IloTableEvent event) {
		if (event instanceof IloRowAddedEvent)
			masterTableRowAdded((IloRowAddedEvent) event);
		else if (event instanceof IloRowChangedEvent)
			masterTableRowChanged((IloRowChangedEvent) event);
		else if (event instanceof IloRowDeletedEvent)
			masterTableRowDeleted((IloRowDeletedEvent) event);
		else
			masterTableContentChanged(event);
	}

	protected void masterTableContentChanged(IloTableEvent event) {
	}

	protected void masterTableRowAdded(IloRowAddedEvent event) {
	}

	protected void masterTableRowChanged(IloRowChangedEvent event) {
	}

	protected void masterTableRowDeleted(IloRowDeletedEvent event) {
	}

	// getScenario and masterTablesChanged: added for the scheduling derived table hook (cps ScheduledTaskDerivedColumnHook)
	private IloScenario scenario;

	public void setScenario(IloScenario scenario) {
		this.scenario = scenario;
	}

	/** The scenario of the derived table. */
	public IloScenario getScenario() {
		return scenario;
	}

	/** Called when the master tables changed as a whole: the derived table is to be recomputed. */
	protected void masterTablesChanged() {
	}
}
