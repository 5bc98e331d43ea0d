// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt;

import java.util.List;

/** The data of a Gantt chart: rows and the activities (or reservations) shown on each row. */
public interface IlvGanttModel {
	/** The parent row of a row, or null for a top row. */
	IlvHierarchyNode getParent(IlvHierarchyNode node);

	/** The rows, top to bottom. */
	List<IlvHierarchyNode> getRows();

	/** The activities drawn on a row. */
	List<IlvActivity> getActivities(IlvHierarchyNode row);
}
