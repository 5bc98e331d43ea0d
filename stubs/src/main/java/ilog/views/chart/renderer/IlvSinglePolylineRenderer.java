// Stand-in for the chart/Gantt library (chart renderers); only what this project calls.
package ilog.views.chart.renderer;

import ilog.views.chart.graphic.IlvMarker;

/** Draws one data set as a polyline. */
public class IlvSinglePolylineRenderer extends ilog.views.chart.IlvChartRenderer {
	private static final long serialVersionUID = 1L;
	private IlvMarker marker;
	private int markerSize;

	public void setMarker(IlvMarker m) { marker = m; }
	public IlvMarker getMarker() { return marker; }
	public void setMarkerSize(int s) { markerSize = s; }
	public int getMarkerSize() { return markerSize; }

	private ilog.views.chart.IlvStyle markerStyle;

	public void setMarkerStyle(ilog.views.chart.IlvStyle s) { markerStyle = s; }
	public ilog.views.chart.IlvStyle getMarkerStyle() { return markerStyle; }
}
