package com.ibm.optx.client.chart.renderer;

import com.ibm.optx.client.chart.util.ChartRenderingHint;

import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.IlvStyle;
import ilog.views.chart.data.IlvDataSet;
import ilog.views.chart.renderer.IlvPolylineChartRenderer;
import ilog.views.chart.renderer.IlvSinglePolylineRenderer;

/**
 * A specialization of the {@link IlvPolylineChartRenderer} that provides a
 * custom implementation to access the styling information of a datasource.
 */
public class PolylineChartRenderer extends IlvPolylineChartRenderer {
	private static final long serialVersionUID = -3808527791123623800L;

	public PolylineChartRenderer() {
		super();
	}

	public PolylineChartRenderer(int layout) {
		super(layout);
	}

	/**
	 * Creates a new renderer for the specified dataset, with custom colour
	 * mappings.
	 */
	@Override
	protected IlvChartRenderer createChild(final IlvDataSet dataSet) {
		// The anonymous subclass holds on to the data set, so the legend entry uses the same
		// colour and width as the line drawn for it.
		final IlvSinglePolylineRenderer res = new IlvSinglePolylineRenderer() {

			private static final long serialVersionUID = 6144515513136606563L;

			/**
			 * Overrides the legend style to use a custom rendering hint.
			 */
			@Override
			public IlvStyle getLegendStyle() {
				IlvStyle style = super.getLegendStyle();
				if (getRenderingHint() instanceof ChartRenderingHint) {
					style = ((ChartRenderingHint) getRenderingHint()).getStyle(dataSet, style, true);
				}
				return style;
			}
		};

		// Update the renderer with the required settings
		res.setRenderingHint(getRenderingHint());
		// Marker settings are copied only when the parent has a marker.
		if (getMarker() != null) {
			res.setMarker(getMarker());
			res.setMarkerSize(getMarkerSize());
		}

		return res;
	}
}
