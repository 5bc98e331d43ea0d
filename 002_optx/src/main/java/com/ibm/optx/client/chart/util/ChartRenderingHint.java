package com.ibm.optx.client.chart.util;

import com.ibm.optx.client.ui.utils.ColorAllocator;

import ilog.views.chart.IlvDisplayPoint;
import ilog.views.chart.IlvStyle;
import ilog.views.chart.data.IlvDataSet;
import ilog.views.chart.graphic.IlvDataRenderingHint;
import ilog.views.util.IlvColorUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;

/**
 * Provides rendering hints for charts that take the colour and line width of a
 * data set from its properties.
 * <p> The colour of a dataset is determined in one of the following ways:
 * <ol>
 * <li>By the {@code chart:color} property, given as a {@link Color} or as a
 * colour string.</li>
 * <li>Otherwise by the {@link ColorAllocator}, keyed by the
 * {@code chart:color_key} property if it is a string, or else by the name of
 * the dataset.</li>
 * </ol>
 * The line width is taken from the {@code chart:line_width} property; a
 * negative width turns the stroke off.
 */
public class ChartRenderingHint implements IlvDataRenderingHint {

	/**
	 * Used only for data sets that have no chart:color property.
	 */
	private final ColorAllocator colorAllocator;

	public ChartRenderingHint(ColorAllocator colorAllocator) {
		this.colorAllocator = colorAllocator;
	}

	/**
	 * Obtains the line width defined for the supplied {@link IlvDataSet}.
	 * 
	 * @param ds The data set
	 * @return The line width, or null if none is defined or it cannot be parsed.
	 */
	private Float getLineWidth(IlvDataSet ds) {
		Object prop = ds.getProperty("chart:line_width");
		// A Number or a String that parses is accepted; anything else, including bad text, gives
		// null, which leaves the stroke as it is.
		if (prop instanceof Number) {
			return ((Number) prop).floatValue();
		} else if (prop instanceof String) {
			try {
				return Float.parseFloat((String) prop);
			} catch (Exception ex) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Obtains the {@link Color} used to plot the supplied {@link IlvDataSet}. If
	 * no explicit color is defined then the color allocator is used.
	 * 
	 * @param ds The data set
	 * @return The color for the data set.
	 */
	private Color getColor(IlvDataSet ds) {
		Object prop = ds.getProperty("chart:color");
		// An explicit colour wins over the allocator; a colour string is passed to
		// IlvColorUtil.toColor as it stands.
		if (prop instanceof Color) {
			// We have a color defined, so use it explicitly
			return (Color) prop;
		} else if (prop instanceof String) {
			// We have a color defined as a string constant (i.e. red, green etc)
			return IlvColorUtil.toColor((String) prop);
		}

		// Use the color allocator to get the color for this optimization result
		String color_key = ds.getName();
		// A color_key that is not a String is ignored and the data set name is used instead, so
		// data sets can share a colour by sharing a key.
		Object name = ds.getProperty("chart:color_key");
		if (name instanceof String)
			color_key = (String) name;

		return colorAllocator.getColor(color_key);
	}

	/**
	 * Adapts a style to use a given color.
	 * 
	 * @param color The color to apply, may be null to keep the style unchanged
	 * @param style The style to adapt
	 * @return The adapted style.
	 */
	private IlvStyle getStyle(Color color, IlvStyle style) {
		// The ColorChange replaces every colour in the style, stroke and fill alike, with the
		// single given colour.
		if (color != null) {
			// Use Ilog's color change to replace the colors of the base representation
			// with our value
			return ((IlvStyle.ColorChange) new IlvStyle.ColorChange() {
				private static final long serialVersionUID = 1L;

				@Override
				protected Color changeColor(Color colour) {
					return color;
				}
			}).change(style);
		} else {
			return style;
		}
	}

	private IlvStyle getStyle(Float width, IlvStyle style) {
		if (width != null) {
			// Any negative width hides the stroke; zero keeps it on with a zero width.
			if (width < 0) {
				style = style.setStrokeOn(false);
			} else {
				style = style.setStrokeOn(true);
				Stroke stroke = style.getStroke();
				// Only a BasicStroke is rebuilt with the new width, keeping its cap, join, miter
				// and dash. Other stroke types keep their width but are still turned on.
				if (stroke instanceof BasicStroke) {
					BasicStroke tmpStroke = (BasicStroke) stroke;
					stroke = new BasicStroke(width, tmpStroke.getEndCap(),
							tmpStroke.getLineJoin(), tmpStroke.getMiterLimit(),
							tmpStroke.getDashArray(), tmpStroke.getDashPhase());
					style = style.setStroke(stroke);
				}
			}
		}
		return style;
	}

	/**
	 * Creates a custom style for the specified dataset, applying its color and
	 * line width. This allows a matching style to be easily obtained between
	 * charts.
	 * 
	 * @param dataSet    The data set object
	 * @param baseStyle  The style that we want to replicate
	 * @param forLegend  True if this style is to be used in a legend, false if it
	 *                   is to be used in a chart.
	 * @return The adapted style.
	 */
	public IlvStyle getStyle(IlvDataSet dataSet, IlvStyle baseStyle,
			boolean forLegend) {
		// The colour is applied before the width, so the rebuilt stroke keeps the new colour.
		// forLegend does not change the result.
		baseStyle = getStyle(getColor(dataSet), baseStyle);
		return getStyle(getLineWidth(dataSet), baseStyle);
	}

	/**
	 * Creates a custom style for the specified display point.
	 */
	@Override
	public IlvStyle getStyle(IlvDisplayPoint point, IlvStyle baseStyle) {
		IlvDataSet ds = point.getDataSet();
		// Chart points get the same style as the legend, so both views match.
		return getStyle(ds, baseStyle, false);
	}
}
