// Stand-in for the chart/Gantt library (chart renderers); only what this project calls.
package ilog.views.chart.renderer;

import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.data.IlvDataSet;

/** Draws each data set through an IlvSingleBarRenderer, side by side. */
public class IlvBarChartRenderer extends IlvCompositeChartRenderer {
	private static final long serialVersionUID = 1L;
	private double widthPercent = 80;
	private boolean useCategorySpacingAtBorders;
	private int barShape;
	private double clusterWidth = 80;
	private double overlap;
	private boolean diverging;

	public IlvBarChartRenderer() {
	}

	public IlvBarChartRenderer(int mode) {
		super(mode);
	}

	public double getWidthPercent() { return widthPercent; }
	public void setWidthPercent(double w) { widthPercent = w; }
	public boolean isUseCategorySpacingAtBorders() { return useCategorySpacingAtBorders; }
	public void setUseCategorySpacingAtBorders(boolean b) { useCategorySpacingAtBorders = b; }
	public int getBarShape() { return barShape; }
	public void setBarShape(int s) { barShape = s; }
	public void setClusterWidth(double w) { clusterWidth = w; widthPercent = w; }
	public double getClusterWidth() { return clusterWidth; }
	public void setOverlap(double o) { overlap = o; }
	public double getOverlap() { return overlap; }
	public void setDiverging(boolean b) { diverging = b; }
	public boolean isDiverging() { return diverging; }

	@Override
	protected IlvChartRenderer createChild(IlvDataSet dataSet) {
		// Only widthPercent reaches the bars in this stub; bar shape, border spacing, overlap and
		// diverging are stored but never change the drawing.
		IlvSingleBarRenderer r = new IlvSingleBarRenderer(null, widthPercent);
		r.setRenderingHint(getRenderingHint());
		return r;
	}
}
