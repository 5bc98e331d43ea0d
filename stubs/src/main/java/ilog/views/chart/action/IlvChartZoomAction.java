// Stand-in for the chart/Gantt library (chart actions); only what this project calls.
package ilog.views.chart.action;

import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import ilog.views.chart.IlvAxis;
import ilog.views.chart.IlvDataInterval;

/** Zooms the allowed axes about their middle: a factor above 1 zooms in, below -1 zooms out. */
public class IlvChartZoomAction extends IlvChartAction {
	private static final long serialVersionUID = 1L;
	private final double zoomFactor;
	private boolean xZoomAllowed = true;
	private boolean yZoomAllowed = true;

	public IlvChartZoomAction(String name, Icon icon, KeyStroke accelerator, String shortDescription, String longDescription, double zoomFactor) {
		super(name, icon, accelerator, shortDescription, longDescription);
		this.zoomFactor = zoomFactor;
	}

	public double getZoomFactor() { return zoomFactor; }
	public void setXZoomAllowed(boolean b) { xZoomAllowed = b; }
	public boolean isXZoomAllowed() { return xZoomAllowed; }
	public void setYZoomAllowed(boolean b) { yZoomAllowed = b; }
	public boolean isYZoomAllowed() { return yZoomAllowed; }

	@Override
	public void actionPerformed(ActionEvent e) {
		if (xZoomAllowed) zoom(getChart().getXAxis());
		if (yZoomAllowed) zoom(getChart().getYAxis(0));
	}

	private void zoom(IlvAxis axis) {
		IlvDataInterval r = axis.getVisibleRange();
		double len = (zoomFactor > 0) ? r.getLength() / zoomFactor : r.getLength() * -zoomFactor;
		axis.setVisibleRange(new IlvDataInterval(r.getMiddle() - len / 2, r.getMiddle() + len / 2));
	}
}
