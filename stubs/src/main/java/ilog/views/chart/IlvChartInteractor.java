// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart;

import java.util.ArrayList;
import java.util.List;

import ilog.views.chart.event.ChartInteractionEvent;
import ilog.views.chart.event.ChartInteractionListener;

/** Handles the mouse on a chart; kinds are classes named ilog.views.chart.interactor.IlvChart&lt;Type&gt;Interactor. */
public abstract class IlvChartInteractor {
	private IlvChart chart;
	private final List<ChartInteractionListener> listeners = new ArrayList<ChartInteractionListener>();

	/** Creates an interactor of the named kind, or null when the kind is unknown. */
	public static IlvChartInteractor create(String type, boolean unused) {
		try {
			Class<?> c = Class.forName("ilog.views.chart.interactor.IlvChart" + type + "Interactor");
			return (IlvChartInteractor) c.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			return null;
		}
	}

	public IlvChart getChart() { return chart; }

	void setChart(IlvChart chart) {
		if (this.chart != null) detach(this.chart);
		this.chart = chart;
		if (chart != null) attach(chart);
	}

	protected void attach(IlvChart chart) {
	}

	protected void detach(IlvChart chart) {
	}

	public void addChartInteractionListener(ChartInteractionListener l) { listeners.add(l); }
	public void removeChartInteractionListener(ChartInteractionListener l) { listeners.remove(l); }

	protected void fireChartInteractionEvent(ChartInteractionEvent e) {
		for (ChartInteractionListener l : new ArrayList<ChartInteractionListener>(listeners)) {
			l.interactionPerformed(e);
		}
	}
}
