// Stand-in for the host platform's scenario data events (ilog.odm.scenario.data.event); only what this project calls.
package ilog.odm.scenario.data.event;

/** Hears the changes of a scenario's tables, between a notification start and end. */
public interface IloDataListener extends java.util.EventListener {
	void notificationStart();

	void notificationEnd();

	void rowAdded(IloAddRowEvent event);

	void rowRemoved(IloDeleteRowEvent event);

	void tableChanged(IloTableChangeEvent event);

	void valueChanged(IloValueChangeEvent event);
}
