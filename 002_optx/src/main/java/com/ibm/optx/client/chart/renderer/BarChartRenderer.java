package com.ibm.optx.client.chart.renderer;

import com.ibm.optx.client.chart.util.ChartRenderingHint;

import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.IlvStyle;
import ilog.views.chart.data.IlvDataSet;
import ilog.views.chart.renderer.IlvBarChartRenderer;
import ilog.views.chart.renderer.IlvSingleBarRenderer;

/**
 * A specialization of the {@link IlvBarChartRenderer} that provides custom
 * implementations to create a legend that accesses the styling information of
 * a data set.
 */
public class BarChartRenderer extends IlvBarChartRenderer {
	private static final long serialVersionUID = 2522445943201052695L;

	public BarChartRenderer() {
		super();
	}

	public BarChartRenderer(int layout) {
		super(layout);
	}

	@Override
	protected IlvChartRenderer createChild(final IlvDataSet dataSet) {

		// Create the renderer
		final IlvSingleBarRenderer renderer = new IlvSingleBarRenderer(null, getWidthPercent()) {
			private static final long serialVersionUID = -4316259707914612971L;

			@Override
			public IlvStyle getLegendStyle() {
				IlvStyle style = super.getLegendStyle();
				// The legend gets the same data set colour and line width as the bars, but only
				// when the parent's hint is a ChartRenderingHint.
				if (getRenderingHint() instanceof ChartRenderingHint) {
					style = ((ChartRenderingHint) getRenderingHint()).getStyle(dataSet, style, true);
				}
				return style;
			}
		};

		// Update the renderer with the required settings
		renderer.setRenderingHint(getRenderingHint());
		// Category spacing and bar shape are copied so every bar series looks like its parent.
		renderer.setUseCategorySpacingAtBorders(isUseCategorySpacingAtBorders());
		renderer.setBarShape(getBarShape());

		return renderer;
	}
}
