// Stand-in for the chart/Gantt library's plain activity (ilog.views.gantt.model); only what this project calls.
package ilog.views.gantt.model;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvTimeInterval;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ilog.views.gantt.property.IlvUserPropertyHolder;

public class IlvSimpleActivity implements IlvActivity, IlvUserPropertyHolder {
	private final Map<String, Object> properties = new HashMap<String, Object>();

	public Object getProperty(String name) { return properties.get(name); }
	public Object setProperty(String name, Object value) { return properties.put(name, value); }
	public boolean isUserProperty(String name) { return properties.containsKey(name); }
	public Iterator<String> propertyNameIterator() { return properties.keySet().iterator(); }

	private final String id;
	private String name;
	private IlvTimeInterval interval;
	private boolean autoCalcTimeIntervalFromChildren = true;

	public IlvSimpleActivity(String id, String name, Date start, Date end) {
		this.id = id;
		this.name = name;
		this.interval = new IlvTimeInterval(start, end);
	}

	public String getID() {
		return id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public IlvTimeInterval getTimeInterval() {
		return interval;
	}

	/**
	 * The setters here only store the value and tell no one, whereas in the library a change to an
	 * activity held by a Gantt model raises an activity event so that views update.
	 */
	public void setTimeInterval(IlvTimeInterval interval) {
		this.interval = interval;
	}

	public Date getStartTime() {
		return interval.getStart();
	}

	public Date getEndTime() {
		return interval.getEnd();
	}

	public void setAutoCalcTimeIntervalFromChildren(boolean b) {
		autoCalcTimeIntervalFromChildren = b;
	}

	public boolean isAutoCalcTimeIntervalFromChildren() {
		return autoCalcTimeIntervalFromChildren;
	}

	public String toString() {
		return name;
	}
}
