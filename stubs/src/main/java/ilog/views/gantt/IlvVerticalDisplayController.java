// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt;

import java.awt.Rectangle;

import ilog.views.gantt.graphic.IlvGanttSheet;

/** Knows where the rows of a sheet are. */
public class IlvVerticalDisplayController {
	private final IlvGanttSheet sheet;

	public IlvVerticalDisplayController(IlvGanttSheet sheet) {
		this.sheet = sheet;
	}

	/** The bounds of the row of a node, or null when it has no row. */
	public Rectangle getNodeBounds(IlvHierarchyNode node) {
		return sheet.getRowBounds(node);
	}
}
