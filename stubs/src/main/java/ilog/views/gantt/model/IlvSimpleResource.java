// Stand-in for the chart/Gantt library's plain resource row (ilog.views.gantt.model); only what this project calls.
package ilog.views.gantt.model;

import ilog.views.gantt.IlvResource;
import ilog.views.gantt.property.IlvUserPropertyHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IlvSimpleResource implements IlvResource, IlvUserPropertyHolder {
	private final Map<String, Object> properties = new HashMap<String, Object>();

	public Object getProperty(String name) { return properties.get(name); }
	public Object setProperty(String name, Object value) { return properties.put(name, value); }
	public boolean isUserProperty(String name) { return properties.containsKey(name); }
	public Iterator<String> propertyNameIterator() { return properties.keySet().iterator(); }

	private final String id;
	private final String name;

	public IlvSimpleResource(String id, String name) {
		this.id = id;
		this.name = name;
	}

	private float quantity = 1;

	public float getQuantity() { return quantity; }

	public void setQuantity(float quantity) { this.quantity = quantity; }

	public String getID() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}
}
