// Stand-in for the host platform's compound data change (ilog.odm.scenario.data.event); only what this project calls.
package ilog.odm.scenario.data.event;

import ilog.odm.datasvc.IloTableContainer;

import java.util.ArrayList;
import java.util.List;

/** Several changes applied as one. */
public class IloCompositeEvent extends IloDataEvent {
	private static final long serialVersionUID = 1L;
	private final List<IloDataEvent> events = new ArrayList<IloDataEvent>();

	public IloCompositeEvent(Object source) {
		super(source);
	}

	public void addEvent(IloDataEvent event) {
		events.add(event);
	}

	public void doit(IloTableContainer container) {
		for (IloDataEvent e : events)
			e.doit(container);
	}
}
