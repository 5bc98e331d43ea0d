// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart.graphic;

import java.awt.Graphics2D;

import ilog.views.chart.IlvStyle;

/** A horizontal line at a value of a y axis, with a label. */
public class IlvDataIndicator extends ilog.views.chart.IlvChartDecoration implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private final int axisIndex;
	private double value;
	private final String label;
	private IlvStyle style;
	private int drawOrder;
	private boolean visible = true;

	public IlvDataIndicator(int axisIndex, double value, String label) {
		this.axisIndex = axisIndex;
		this.value = value;
		this.label = label;
	}

	public int getAxisIndex() { return axisIndex; }
	public double getValue() { return value; }
	public void setValue(double v) { value = v; }
	public String getLabel() { return label; }
	public IlvStyle getStyle() { return style; }
	public void setStyle(IlvStyle s) { style = s; }
	public int getDrawOrder() { return drawOrder; }
	public void setDrawOrder(int o) { drawOrder = o; }
	public boolean isVisible() { return visible; }
	public void setVisible(boolean b) { visible = b; }

	/** Draws nothing by itself: the chart that holds it places the line. */
	@Override
	public void draw(Graphics2D g) {
	}
}
