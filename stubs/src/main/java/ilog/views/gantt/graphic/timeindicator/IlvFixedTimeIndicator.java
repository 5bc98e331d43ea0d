// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.graphic.timeindicator;

import java.util.Date;

import ilog.views.gantt.graphic.IlvTimeIndicator;

/** A time mark at a time that is set. */
public class IlvFixedTimeIndicator extends IlvTimeIndicator implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public IlvFixedTimeIndicator(Date time, ilog.views.IlvGraphic renderer, String label) {
		super(renderer, label);
		setTime(time);
	}
}
