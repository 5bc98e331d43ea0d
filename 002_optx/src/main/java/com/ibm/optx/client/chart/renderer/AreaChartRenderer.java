package com.ibm.optx.client.chart.renderer;

import com.ibm.optx.client.chart.util.ChartRenderingHint;

import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.IlvStyle;
import ilog.views.chart.data.IlvDataSet;
import ilog.views.chart.graphic.IlvDataRenderingHint;
import ilog.views.chart.renderer.IlvAreaChartRenderer;
import ilog.views.chart.renderer.IlvSingleAreaRenderer;

/**
 * A specialization of the {@link IlvAreaChartRenderer} that provides a custom
 * implementation to access the styling information of a datasource.
 */
public class AreaChartRenderer extends IlvAreaChartRenderer {

	private static final long serialVersionUID = 2147675964481098505L;

	public AreaChartRenderer() {
		super();
	}

	public AreaChartRenderer(int layout) {
		super(layout);
	}

	/**
	 * Creates a new renderer for the specified dataset, with custom colour
	 * mappings.
	 */
	@Override
	protected IlvChartRenderer createChild(final IlvDataSet dataSet) {
		// Each child renderer captures its own data set, so its legend style is looked up for that
		// data set and not for the parent's.
		final IlvSingleAreaRenderer res = new IlvSingleAreaRenderer() {

			private static final long serialVersionUID = 6144515513136606563L;

			/**
			 * Overrides the legend style to use a custom rendering hint.
			 */
			@Override
			public IlvStyle getLegendStyle() {
				IlvStyle style = super.getLegendStyle();
				// Without a ChartRenderingHint the default legend style is returned unchanged;
				// passing true asks for the legend form of the style.
				IlvDataRenderingHint hint = getRenderingHint();
				if (hint instanceof ChartRenderingHint)
					style = ((ChartRenderingHint) hint).getStyle(dataSet, style, true);
				return style;
			}
		};

		// Update the renderer with the required settings
		res.setRenderingHint(getRenderingHint());
		// The marker and its size are copied only when a marker is set, so children of a renderer
		// without markers keep their own default.
		if (getMarker() != null) {
			res.setMarker(getMarker());
			res.setMarkerSize(getMarkerSize());
		}

		return res;
	}
}
