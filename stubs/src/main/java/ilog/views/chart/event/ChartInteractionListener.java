// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart.event;

/** Hears interactor actions. */
public interface ChartInteractionListener extends java.util.EventListener {
	void interactionPerformed(ChartInteractionEvent event);
}
