// Stand-in for the chart/Gantt library (chart renderers); only what this project calls.
package ilog.views.chart.renderer;

import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.data.IlvDataSet;

/** Draws each data set through an IlvSingleStairRenderer. */
public class IlvStairChartRenderer extends IlvCompositeChartRenderer {
	private static final long serialVersionUID = 1L;

	public IlvStairChartRenderer() {
	}

	public IlvStairChartRenderer(int mode) {
		super(mode);
	}

	@Override
	protected IlvChartRenderer createChild(IlvDataSet dataSet) {
		IlvSingleStairRenderer r = new IlvSingleStairRenderer();
		r.setRenderingHint(getRenderingHint());
		return r;
	}
}
