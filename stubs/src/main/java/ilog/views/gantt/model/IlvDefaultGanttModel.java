// Stand-in for the chart/Gantt library's in-memory Gantt model (ilog.views.gantt.model); only what this project calls.
package ilog.views.gantt.model;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Holds the rows it is given (each under an optional parent) and the activities put on each row. */
public class IlvDefaultGanttModel implements IlvGanttModel {
	private final List<IlvHierarchyNode> rows = new ArrayList<IlvHierarchyNode>();
	private final Map<IlvHierarchyNode, IlvHierarchyNode> parents = new HashMap<IlvHierarchyNode, IlvHierarchyNode>();
	private final Map<IlvHierarchyNode, List<IlvActivity>> activities = new HashMap<IlvHierarchyNode, List<IlvActivity>>();

	public IlvDefaultGanttModel() {
	}

	/** Adds a row under the parent row (null for a top row). */
	public void addRow(IlvHierarchyNode row, IlvHierarchyNode parent) {
		rows.add(row);
		if (parent != null)
			parents.put(row, parent);
	}

	/** Puts an activity on a row. */
	public void addActivity(IlvHierarchyNode row, IlvActivity activity) {
		List<IlvActivity> l = activities.get(row);
		if (l == null)
			activities.put(row, l = new ArrayList<IlvActivity>());
		l.add(activity);
	}

	/** Removes every row and activity. */
	public void clear() {
		rows.clear();
		parents.clear();
		activities.clear();
	}

	public IlvHierarchyNode getParent(IlvHierarchyNode node) {
		return parents.get(node);
	}

	public List<IlvHierarchyNode> getRows() {
		return rows;
	}

	public List<IlvActivity> getActivities(IlvHierarchyNode row) {
		List<IlvActivity> l = activities.get(row);
		return l != null ? l : new ArrayList<IlvActivity>();
	}
}
