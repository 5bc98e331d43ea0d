// Stand-in for the chart/Gantt library (ilog.views.gantt.model.general); only what this project calls.
package ilog.views.gantt.model.general;

import java.util.HashMap;
import java.util.Map;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvReservation;
import ilog.views.gantt.IlvResource;
import ilog.views.gantt.property.IlvUserPropertyHolder;

/** A reservation of an activity on a resource, with user properties. */
public class IlvGeneralReservation implements IlvReservation, IlvUserPropertyHolder {
	private IlvResource resource;
	private final IlvActivity activity;
	private final Map<String, Object> properties = new HashMap<String, Object>();

	public IlvGeneralReservation(IlvResource resource, IlvActivity activity) {
		this.resource = resource;
		this.activity = activity;
	}

	public IlvActivity getActivity() { return activity; }
	public IlvResource getResource() { return resource; }
	public void setResource(IlvResource resource) { this.resource = resource; }
	public Object getProperty(String name) { return properties.get(name); }
	public Object setProperty(String name, Object value) { return properties.put(name, value); }
	public boolean isUserProperty(String name) { return properties.containsKey(name); }
	public java.util.Iterator<String> propertyNameIterator() { return properties.keySet().iterator(); }

	@Override
	public String toString() { return activity + "@" + resource; }
}
