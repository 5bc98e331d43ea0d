// Stand-in for the host platform studio's Gantt mapping (ilog.odm.studio.views.gantt.model); only what this project calls.
package ilog.odm.studio.views.gantt.model;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import ilog.odm.utils.filter.IloFilter;

/**
 * A node of a Gantt mapping: a titled group, or a collector whose objects become rows. The
 * children of a collector node hang under each object it collects.
 */
public class IloGanttMappingNode {
	final IloGanttMappingNode parent;
	final String title;
	final Comparator<Object> comparator;
	final IloFilter<Object> filter;
	final Object collector;
	final boolean activity;
	final List<IloGanttMappingNode> children = new ArrayList<IloGanttMappingNode>();

	IloGanttMappingNode(IloGanttMappingNode parent, String title, Comparator<Object> comparator, IloFilter<Object> filter, Object collector, boolean activity) {
		this.parent = parent;
		this.title = title;
		this.comparator = comparator;
		this.filter = filter;
		this.collector = collector;
		this.activity = activity;
	}

	boolean isGroup() { return collector == null; }

	public String getTitle() { return title; }

	@Override
	public String toString() { return title != null ? title : String.valueOf(collector); }
}
