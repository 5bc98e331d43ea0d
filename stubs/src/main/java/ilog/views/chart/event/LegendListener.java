// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart.event;

public interface LegendListener extends java.util.EventListener {
	void itemClicked(LegendEvent event);
}
