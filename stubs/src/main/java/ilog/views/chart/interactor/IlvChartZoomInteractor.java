// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart.interactor;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import ilog.views.chart.IlvAxis;
import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvChartInteractor;
import ilog.views.chart.IlvDataInterval;
import ilog.views.chart.event.ChartInteractionEvent;

/** Zooms the x axis with the mouse wheel, in animationStep steps per notch (at least 1). */
public class IlvChartZoomInteractor extends IlvChartInteractor {
	private int animationStep = 1;

	private final MouseWheelListener wheel = new MouseWheelListener() {
		@Override
		public void mouseWheelMoved(MouseWheelEvent e) {
			IlvAxis axis = getChart().getXAxis();
			IlvDataInterval r = axis.getVisibleRange();
			// Unlike the library, where animationStep counts frames of an animated zoom, this stub
			// zooms at once by a smaller step: with 4, one notch scales the range by 0.8^(1/4),
			// about 0.946.
			double factor = Math.pow(e.getWheelRotation() < 0 ? 0.8 : 1.25, 1.0 / Math.max(1, animationStep));
			double len = r.getLength() * factor;
			double mid = r.getMiddle();
			axis.setVisibleRange(new IlvDataInterval(mid - len / 2, mid + len / 2));
			fireChartInteractionEvent(new ChartInteractionEvent(IlvChartZoomInteractor.this));
		}
	};

	public void setAnimationStep(int steps) { animationStep = steps; }
	public int getAnimationStep() { return animationStep; }

	@Override
	protected void attach(IlvChart chart) {
		chart.addMouseWheelListener(wheel);
	}

	@Override
	protected void detach(IlvChart chart) {
		chart.removeMouseWheelListener(wheel);
	}
}
