// Stand-in for the chart/Gantt library (chart renderers); only what this project calls.
package ilog.views.chart.renderer;

import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.data.IlvDataSet;

/** Draws each data set through an IlvSingleAreaRenderer. */
public class IlvAreaChartRenderer extends IlvCompositeChartRenderer {
	private static final long serialVersionUID = 1L;

	public IlvAreaChartRenderer() {
	}

	public IlvAreaChartRenderer(int mode) {
		super(mode);
	}

	@Override
	protected IlvChartRenderer createChild(IlvDataSet dataSet) {
		IlvSingleAreaRenderer r = new IlvSingleAreaRenderer();
		r.setRenderingHint(getRenderingHint());
		return r;
	}

	/** The renderer drawing the data set. */
	public IlvSinglePolylineRenderer getPolyline(IlvDataSet dataSet) {
		IlvChartRenderer r = getDataSetMainRenderer(dataSet);
		return r instanceof IlvSinglePolylineRenderer ? (IlvSinglePolylineRenderer) r : null;
	}
}
