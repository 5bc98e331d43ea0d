// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart.event;

import java.util.EventObject;

/** A click on a legend entry. */
public class LegendEvent extends EventObject {
	private static final long serialVersionUID = 1L;
	private final Object item;

	public LegendEvent(Object legend, Object item) {
		super(legend);
		this.item = item;
	}

	public Object getItem() {
		return item;
	}
}
