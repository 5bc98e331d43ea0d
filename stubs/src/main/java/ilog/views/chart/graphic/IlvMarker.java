// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart.graphic;

/** A marker drawn at each point of a data set. */
public interface IlvMarker {
	void draw(java.awt.Graphics g, int x, int y, int size, ilog.views.chart.IlvStyle style);
}
