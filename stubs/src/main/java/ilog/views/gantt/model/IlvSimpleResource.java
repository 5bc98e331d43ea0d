// Stand-in for the chart/Gantt library's plain resource row (ilog.views.gantt.model); only what this project calls.
package ilog.views.gantt.model;

import ilog.views.gantt.IlvResource;

public class IlvSimpleResource implements IlvResource {
	private final String id;
	private final String name;

	public IlvSimpleResource(String id, String name) {
		this.id = id;
		this.name = name;
	}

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
