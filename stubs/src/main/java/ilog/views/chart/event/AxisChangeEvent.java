// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart.event;

import ilog.views.chart.IlvAxis;

/** A property of an axis changed. */
public class AxisChangeEvent extends AxisEvent {
	private static final long serialVersionUID = 1L;

	public AxisChangeEvent(IlvAxis axis) {
		super(axis);
	}
}
