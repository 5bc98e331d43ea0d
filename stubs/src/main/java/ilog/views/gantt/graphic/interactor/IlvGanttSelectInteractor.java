// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.graphic.interactor;

import ilog.views.gantt.graphic.IlvGanttSheet;

/** Selects and moves the bars of a Gantt sheet; the movement axis is 0..3 (free, horizontal, vertical, none). */
public class IlvGanttSelectInteractor extends ilog.views.interactor.IlvSelectInteractor {
	private int movementAxis;

	public int getMovementAxis() { return movementAxis; }
	public void setMovementAxis(int axis) { movementAxis = axis; }

	public IlvGanttSheet getGanttSheet() {
		return (getManagerView() instanceof IlvGanttSheet) ? (IlvGanttSheet) getManagerView() : null;
	}
}
