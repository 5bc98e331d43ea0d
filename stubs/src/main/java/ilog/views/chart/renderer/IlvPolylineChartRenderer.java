// Stand-in for the chart/Gantt library (chart renderers); only what this project calls.
package ilog.views.chart.renderer;

import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.data.IlvDataSet;

/** Draws each data set through an IlvSinglePolylineRenderer. */
public class IlvPolylineChartRenderer extends IlvCompositeChartRenderer {
	private static final long serialVersionUID = 1L;

	public IlvPolylineChartRenderer() {
	}

	public IlvPolylineChartRenderer(int mode) {
		super(mode);
	}

	@Override
	protected IlvChartRenderer createChild(IlvDataSet dataSet) {
		IlvSinglePolylineRenderer r = new IlvSinglePolylineRenderer();
		r.setRenderingHint(getRenderingHint());
		return r;
	}
}
