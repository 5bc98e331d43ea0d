// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.graphic;

import ilog.views.gantt.IlvHierarchyNode;

/** A row of a sheet, showing one node (a resource or an activity). */
public class IlvGanttRow {
	private final IlvHierarchyNode identifier;

	public IlvGanttRow(IlvHierarchyNode identifier) {
		this.identifier = identifier;
	}

	public IlvHierarchyNode getIdentifier() { return identifier; }

	@Override
	public boolean equals(Object o) { return o instanceof IlvGanttRow && ((IlvGanttRow) o).identifier == identifier; }

	@Override
	public int hashCode() { return System.identityHashCode(identifier); }
}
