// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart.event;

import ilog.views.chart.IlvAxis;

/** The visible range of an axis changed (or is about to). */
public class AxisRangeEvent extends AxisEvent {
	private static final long serialVersionUID = 1L;
	private final boolean aboutToChange;

	public AxisRangeEvent(IlvAxis axis, boolean aboutToChange) {
		super(axis);
		this.aboutToChange = aboutToChange;
	}

	public boolean isAboutToChangeEvent() { return aboutToChange; }

	// added for the resource load chart (cps 011): a change done (not about to be done), of the visible range
	public boolean isChangedEvent() { return !aboutToChange; }

	public boolean isVisibleRangeEvent() { return true; }
}
