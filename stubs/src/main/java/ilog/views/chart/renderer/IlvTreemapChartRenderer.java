// Stand-in for the chart/Gantt library (chart renderers); only what this project calls.
package ilog.views.chart.renderer;

import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.IlvColor;
import ilog.views.chart.data.IlvTreeTableDataSource;
import ilog.views.chart.datax.IlvDataColumnInfo;
import ilog.views.chart.datax.IlvModelWithColumns;
import ilog.views.chart.graphic.IlvDataLabelAnnotation;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws the rows of a tree table data source as nested rectangles: one level per partitioner,
 * each group sized by the sum of its area column, leaves coloured by the colour column.
 */
public class IlvTreemapChartRenderer extends IlvChartRenderer {
	private static final long serialVersionUID = 1L;
	public static final int COLORSCHEME_QUALITATIVE = 1;
	public static final int COLORSCHEME_SEQUENTIAL_HUE = 2;

	private IlvDataColumnInfo areaColumn;
	private IlvDataColumnInfo colorColumn;
	private int colorScheme = COLORSCHEME_QUALITATIVE;
	private IlvDataLabelAnnotation annotation;
	private int annotationVisibility;
	private final Map<Object, Color> colors = new LinkedHashMap<Object, Color>();
	private double minColor, maxColor;

	public void setAreaColumn(IlvDataColumnInfo c) { areaColumn = c; }
	public IlvDataColumnInfo getAreaColumn() { return areaColumn; }
	public void setColorColumn(IlvDataColumnInfo c) { colorColumn = c; }
	public IlvDataColumnInfo getColorColumn() { return colorColumn; }
	public void setColorScheme(int scheme) { colorScheme = scheme; }
	public int getColorScheme() { return colorScheme; }
	public void setAnnotation(IlvDataLabelAnnotation a) { annotation = a; }
	public void setAnnotationVisibility(int levels) { annotationVisibility = levels; }
	/** The level shown at the top: the root. */
	public int getFocusLevel() { return 0; }

	public void draw(Graphics2D g, IlvChart chart) {
		if (!isVisible() || !(getDataSource() instanceof IlvTreeTableDataSource))
			return;
		IlvTreeTableDataSource ds = (IlvTreeTableDataSource) getDataSource();
		IlvModelWithColumns model = ds.getUnderlyingModel();
		if (model == null || areaColumn == null)
			return;
		List<Integer> rows = new ArrayList<Integer>();
		minColor = Double.MAX_VALUE;
		maxColor = -Double.MAX_VALUE;
		for (int r = 0; r < model.getRowCount(); r++) {
			rows.add(r);
			Object c = colorColumn == null ? null : model.getValueAt(r, colorColumn);
			if (c instanceof Number) {
				minColor = Math.min(minColor, ((Number) c).doubleValue());
				maxColor = Math.max(maxColor, ((Number) c).doubleValue());
			}
		}
		Rectangle area = chart.getPlotArea() != null ? chart.getPlotArea() : new Rectangle(0, 0, chart.getWidth(), chart.getHeight());
		layout(g, model, ds, rows, 0, area, true);
	}

	private double size(IlvModelWithColumns model, List<Integer> rows) {
		double s = 0;
		for (int r : rows) {
			Object v = model.getValueAt(r, areaColumn);
			s += v instanceof Number ? Math.abs(((Number) v).doubleValue()) : 0;
		}
		return s;
	}

	private void layout(Graphics2D g, IlvModelWithColumns model, IlvTreeTableDataSource ds, List<Integer> rows, int level, Rectangle r, boolean horizontal) {
		int levels = ds.getPartitionerFactories().length;
		Map<String, List<Integer>> groups = new LinkedHashMap<String, List<Integer>>();
		for (int row : rows) {
			String key = level < levels ? String.valueOf(model.getValueAt(row, ds.getPartitionerFactories()[level].getColumn())) : String.valueOf(row);
			if (!groups.containsKey(key))
				groups.put(key, new ArrayList<Integer>());
			groups.get(key).add(row);
		}
		double total = size(model, rows);
		double offset = 0;
		for (Map.Entry<String, List<Integer>> e : groups.entrySet()) {
			double part = total <= 0 ? 1.0 / groups.size() : size(model, e.getValue()) / total;
			Rectangle cell = horizontal
					? new Rectangle(r.x + (int) Math.round(offset * r.width), r.y, (int) Math.round(part * r.width), r.height)
					: new Rectangle(r.x, r.y + (int) Math.round(offset * r.height), r.width, (int) Math.round(part * r.height));
			offset += part;
			if (level < levels) {
				layout(g, model, ds, e.getValue(), level + 1, cell, !horizontal);
			} else {
				g.setColor(color(model.getValueAt(e.getValue().get(0), colorColumn)));
				g.fill(cell);
			}
			g.setColor(Color.darkGray);
			g.draw(cell);
			// The annotation here only switches labels on, and none of its own settings are read;
			// each group within annotationVisibility levels gets its key drawn at its top left.
			if (annotation != null && level < levels && level < annotationVisibility) {
				g.setColor(Color.black);
				g.drawString(e.getKey(), cell.x + 3, cell.y + 12 + 12 * level);
			}
		}
	}

	private Color color(Object value) {
		if (colorScheme == COLORSCHEME_SEQUENTIAL_HUE && value instanceof Number) {
			double t = maxColor > minColor ? (((Number) value).doubleValue() - minColor) / (maxColor - minColor) : 0.5;
			return Color.getHSBColor(0.6f, (float) (0.2 + 0.7 * t), 0.9f);
		}
		Color c = colors.get(value);
		if (c == null) {
			c = IlvColor.generateColors(colors.size() + 1)[colors.size()];
			colors.put(value, c);
		}
		return c;
	}
}
