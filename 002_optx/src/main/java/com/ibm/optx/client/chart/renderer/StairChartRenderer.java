/*
 * Builds one stair renderer per data set in createChild, where the child's legend style goes
 * through the shared rendering hint when that hint is a ChartRenderingHint, so legend entries take
 * the data set's colour and line width. The parent's hint, marker and marker size are copied onto
 * each child when it is created.
 */
package com.ibm.optx.client.chart.renderer;

import com.ibm.optx.client.chart.util.ChartRenderingHint;

import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.IlvStyle;
import ilog.views.chart.data.IlvDataSet;
import ilog.views.chart.renderer.IlvSingleStairRenderer;
import ilog.views.chart.renderer.IlvStairChartRenderer;

/**
 * A specialization of the {@link IlvStairChartRenderer} that provides a custom
 * implementation to access the styling information of a datasource.
 */
public class StairChartRenderer extends IlvStairChartRenderer {

	private static final long serialVersionUID = -8239207032589731232L;

	public StairChartRenderer() {
		super();
	}

	public StairChartRenderer(int layout) {
		super(layout);
	}

	@Override
	protected IlvChartRenderer createChild(final IlvDataSet dataSet) {
		// The anonymous child keeps the final dataSet because getLegendStyle takes no argument to
		// find the data set from.
		final IlvSingleStairRenderer res = new IlvSingleStairRenderer() {

			private static final long serialVersionUID = 8255684574277247564L;

			@Override
			public IlvStyle getLegendStyle() {
				IlvStyle style = super.getLegendStyle();
				// Any other hint, or none, leaves the inherited legend style unchanged.
				if (getRenderingHint() instanceof ChartRenderingHint) {
					style = ((ChartRenderingHint) getRenderingHint()).getStyle(dataSet, style, true);
				}
				return style;
			}
		};

		// Update the renderer with the required settings
		res.setRenderingHint(getRenderingHint());
		// With no marker on the parent, the child's own marker setting is left as it is.
		if (getMarker() != null) {
			res.setMarker(getMarker());
			res.setMarkerSize(getMarkerSize());
		}

		return res;
	}
}
