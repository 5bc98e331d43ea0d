// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.IdentityHashMap;
import java.util.Map;

import ilog.views.chart.data.IlvDataSet;
import ilog.views.chart.data.IlvDataSource;
import ilog.views.chart.data.IlvDefaultDataSource;
import ilog.views.chart.graphic.IlvDataRenderingHint;

/**
 * Draws the data sets of its data source. A renderer whose createChild gives a child per data set
 * draws each data set through that child; otherwise it draws a polyline per data set.
 */
public abstract class IlvChartRenderer implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private boolean visible = true;
	private boolean visibleInLegend = true;
	private IlvDataSource dataSource = new IlvDefaultDataSource();
	private IlvDataRenderingHint renderingHint;
	private double xShift;
	private IlvStyle style = new IlvStyle(new BasicStroke(1.5f), Color.darkGray, Color.gray);
	private transient IlvChart chart;
	private final Map<IlvDataSet, IlvChartRenderer> children = new IdentityHashMap<IlvDataSet, IlvChartRenderer>();

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public boolean isVisible() { return visible; }
	public void setVisible(boolean b) { visible = b; if (chart != null) chart.repaint(); }
	public boolean isVisibleInLegend() { return visibleInLegend; }
	public void setVisibleInLegend(boolean b) { visibleInLegend = b; }
	public IlvDataSource getDataSource() { return dataSource; }

	public void setDataSource(IlvDataSource ds) {
		dataSource = ds;
		children.clear();
		if (chart != null) chart.repaint();
	}

	public IlvDataRenderingHint getRenderingHint() { return renderingHint; }
	public void setRenderingHint(IlvDataRenderingHint hint) { renderingHint = hint; }
	public double getXShift() { return xShift; }
	public void setXShift(double s) { xShift = s; }
	public IlvStyle getStyle() { return style; }
	public void setStyle(IlvStyle s) { style = s; }
	public IlvChart getChart() { return chart; }
	void setChart(IlvChart c) { chart = c; }

	/** The title shown for this renderer when its data set has no name. */
	public String getDefaultLegendTitle() {
		return name;
	}

	/** The style shown in the legend. */
	public IlvStyle getLegendStyle() {
		return style;
	}

	/** A renderer for one data set; null when this renderer draws all data sets itself. */
	protected IlvChartRenderer createChild(IlvDataSet dataSet) {
		return null;
	}

	/** The renderer that draws the given data set. */
	public IlvChartRenderer getDataSetMainRenderer(IlvDataSet dataSet) {
		IlvChartRenderer child = children.get(dataSet);
		if (child == null && !children.containsKey(dataSet)) {
			child = createChild(dataSet);
			if (child != null) {
				child.chart = chart;
				child.name = name;
				child.dataSource = new IlvDefaultDataSource(new IlvDataSet[] { dataSet });
			}
			children.put(dataSet, child);
		}
		return child != null ? child : this;
	}

	/** The style of a data set: the rendering hint applied to the base style. */
	protected IlvStyle getStyle(IlvDataSet ds, int index) {
		if (renderingHint != null) {
			return renderingHint.getStyle(new IlvDisplayPoint(ds, index), style);
		}
		return style;
	}

	/** Draws every data set of the data source. */
	public void draw(Graphics2D g, IlvChart chart) {
		if (!visible || dataSource == null) return;
		IlvDataSet[] sets = dataSource.getDataSets();
		for (int i = 0; i < sets.length; i++) {
			IlvChartRenderer r = getDataSetMainRenderer(sets[i]);
			if (r.isVisible()) {
				r.drawDataSet(g, chart, sets[i], i, sets.length, xShift);
			}
		}
	}

	/** Draws one data set: a polyline through its points. */
	protected void drawDataSet(Graphics2D g, IlvChart chart, IlvDataSet ds, int index, int count, double shift) {
		IlvStyle s = getStyle(ds, 0);
		Path2D.Double path = new Path2D.Double();
		boolean started = false;
		for (int i = 0; i < ds.size(); i++) {
			double y = ds.getYData(i);
			if (Double.isNaN(y)) { started = false; continue; }
			java.awt.geom.Point2D p = chart.toDisplay(ds.getXData(i) + shift, y);
			if (started) path.lineTo(p.getX(), p.getY()); else path.moveTo(p.getX(), p.getY());
			started = true;
		}
		if (s.isStrokeOn()) {
			g.setStroke(s.getStroke());
			g.setPaint(s.getFillPaint() != null ? s.getFillPaint() : s.getStrokePaint());
			g.draw(path);
		}
	}

	private IlvStyle[] styles;

	/** One style per data set, in data set order; the renderers of the current data sets take theirs now. */
	public void setStyles(IlvStyle[] styles) {
		this.styles = styles;
		if (styles.length > 0) setStyle(styles[0]);
		IlvDataSet[] sets = dataSource == null ? new IlvDataSet[0] : dataSource.getDataSets();
		for (int i = 0; i < sets.length && i < styles.length; i++) {
			IlvChartRenderer child = getDataSetMainRenderer(sets[i]);
			if (child != this) child.setStyle(styles[i]);
		}
	}

	/** The style of the data set at the index. */
	public IlvStyle getStyle(int index) {
		IlvDataSet[] sets = dataSource == null ? new IlvDataSet[0] : dataSource.getDataSets();
		if (index < sets.length && getDataSetMainRenderer(sets[index]) != this) return getDataSetMainRenderer(sets[index]).getStyle();
		return styles != null && index < styles.length ? styles[index] : style;
	}

	public void setStyle(int index, IlvStyle s) {
		if (styles != null && index < styles.length) styles[index] = s;
		IlvDataSet[] sets = dataSource == null ? new IlvDataSet[0] : dataSource.getDataSets();
		if (index < sets.length && getDataSetMainRenderer(sets[index]) != this) getDataSetMainRenderer(sets[index]).setStyle(s);
		else if (index == 0) setStyle(s);
		if (chart != null) chart.repaint();
	}
}
