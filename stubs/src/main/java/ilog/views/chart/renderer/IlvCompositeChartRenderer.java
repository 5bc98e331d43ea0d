// Stand-in for the chart/Gantt library (chart renderers); only what this project calls.
package ilog.views.chart.renderer;

import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.graphic.IlvMarker;

/** A renderer that draws each data set through a child renderer; it keeps its layout mode. */
public abstract class IlvCompositeChartRenderer extends IlvChartRenderer {
	private static final long serialVersionUID = 1L;
	private int mode;
	private boolean stacked100Percent;
	private IlvMarker marker;
	private int markerSize = 3;

	protected IlvCompositeChartRenderer() {
	}

	protected IlvCompositeChartRenderer(int mode) {
		this.mode = mode;
	}

	public int getMode() { return mode; }
	public void setMode(int mode) { this.mode = mode; }
	public boolean isStacked100Percent() { return stacked100Percent; }
	public void setStacked100Percent(boolean b) { stacked100Percent = b; }
	public IlvMarker getMarker() { return marker; }
	public void setMarker(IlvMarker m) { marker = m; }
	public int getMarkerSize() { return markerSize; }
	public void setMarkerSize(int s) { markerSize = s; }
}
