// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart.event;

import ilog.views.chart.IlvAxis;

/** An event of an axis. */
public class AxisEvent extends java.util.EventObject {
	private static final long serialVersionUID = 1L;

	public AxisEvent(IlvAxis axis) {
		super(axis);
	}

	public IlvAxis getAxis() { return (IlvAxis) getSource(); }
}
