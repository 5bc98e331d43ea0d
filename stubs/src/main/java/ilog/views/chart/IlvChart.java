// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import ilog.views.chart.data.IlvDataSet;
import ilog.views.chart.data.IlvDataSource;

/** A chart: renderers drawn over an x axis and y axes, with a header, a footer and a legend. */
public class IlvChart extends JComponent {
	private static final long serialVersionUID = 1L;

	private final List<IlvChartRenderer> renderers = new ArrayList<IlvChartRenderer>();
	private final List<IlvChartDecoration> decorations = new ArrayList<IlvChartDecoration>();
	private final List<IlvChartInteractor> interactors = new ArrayList<IlvChartInteractor>();
	private final IlvAxis xAxis = new IlvAxis(this, true);
	private final List<IlvAxis> yAxes = new ArrayList<IlvAxis>();
	private final IlvScale xScale = new IlvScale();
	private final List<IlvScale> yScales = new ArrayList<IlvScale>();
	private IlvDataSource dataSource;
	private IlvLegend legend;
	private boolean legendVisible;
	private String legendPosition = BorderLayout.EAST;
	private String headerText;
	private String footerText;
	private int type;
	private int renderingType;
	private boolean antiAliasing;
	private boolean antiAliasingText;
	private boolean dynamicStyling;

	public IlvChart() {
		setLayout(new BorderLayout());
		setOpaque(true);
		setBackground(Color.white);
		setPreferredSize(new Dimension(500, 300));
	}

	public void setType(int type) { this.type = type; }
	public int getType() { return type; }
	/**
	 * Rendering type, anti-aliasing kind and dynamic styling are only stored here. Painting reads
	 * just the two anti-aliasing flags, and the rendering type and dynamic styling play no part.
	 * In the library they change how the chart and the styles of its points are drawn.
	 */
	public void setRenderingType(int t) { renderingType = t; }
	public int getRenderingType() { return renderingType; }
	public void setAntiAliasing(boolean b) { antiAliasing = b; }
	public void setAntiAliasingText(boolean b) { antiAliasingText = b; }
	public void setDynamicStyling(boolean b) { dynamicStyling = b; }
	public void setHeaderText(String t) { headerText = t; repaint(); }
	public String getHeaderText() { return headerText; }
	public void setFooterText(String t) { footerText = t; repaint(); }
	public String getFooterText() { return footerText; }

	public List<IlvChartRenderer> getRenderers() { return renderers; }

	public void addRenderer(IlvChartRenderer r) {
		renderers.add(r);
		r.setChart(this);
		revalidateLegend();
	}

	public void removeRenderer(IlvChartRenderer r) {
		renderers.remove(r);
		r.setChart(null);
		revalidateLegend();
	}

	/** Gives the data source to every renderer of the chart. */
	public void setDataSource(IlvDataSource ds) {
		dataSource = ds;
		for (IlvChartRenderer r : renderers) {
			r.setDataSource(ds);
		}
		repaint();
	}

	public IlvDataSource getDataSource() { return dataSource; }

	public List<IlvChartDecoration> getDecorations() { return decorations; }

	public void addDecoration(IlvChartDecoration d) {
		decorations.add(d);
		d.setChart(this);
		repaint();
	}

	public void removeDecoration(IlvChartDecoration d) {
		decorations.remove(d);
		d.setChart(null);
		repaint();
	}

	public void addInteractor(IlvChartInteractor i) {
		interactors.add(i);
		i.setChart(this);
	}

	public void removeInteractor(IlvChartInteractor i) {
		interactors.remove(i);
		i.setChart(null);
	}

	public IlvChartInteractor[] getInteractors() { return interactors.toArray(new IlvChartInteractor[0]); }

	public IlvAxis getXAxis() { return xAxis; }

	public IlvAxis getYAxis(int index) {
		while (yAxes.size() <= index) yAxes.add(new IlvAxis(this, false));
		return yAxes.get(index);
	}

	public IlvScale getXScale() { return xScale; }

	public IlvScale getYScale(int index) {
		while (yScales.size() <= index) yScales.add(new IlvScale());
		return yScales.get(index);
	}

	public IlvLegend getLegend() { return legend; }

	public void setLegend(IlvLegend l) {
		if (legend != null) remove(legend);
		legend = l;
		if (legend != null) legend.setChart(this);
		revalidateLegend();
	}

	public void setLegendVisible(boolean b) { legendVisible = b; revalidateLegend(); }
	public boolean isLegendVisible() { return legendVisible; }

	public void setLegendPosition(String position) {
		legendPosition = position;
		revalidateLegend();
	}

	private void revalidateLegend() {
		if (legend != null) {
			remove(legend);
			if (legendVisible) add(legend, legendPosition);
			legend.repaint();
		}
		revalidate();
		repaint();
	}

	private Rectangle plotArea;

	/** Plot coordinates of a data point in the current plot area. */
	public Point2D toDisplay(double x, double y) {
		// Every point maps through y axis 0, whichever renderer it comes from, unlike the library,
		// which maps each renderer through its own y axis. Before the first paint, the whole
		// component, at least 1 by 1 pixel, serves as the plot area.
		Rectangle r = plotArea != null ? plotArea : new Rectangle(0, 0, Math.max(1, getWidth()), Math.max(1, getHeight()));
		IlvDataInterval xr = xAxis.getVisibleRange();
		IlvDataInterval yr = getYAxis(0).getVisibleRange();
		double px = r.x + (x - xr.getMin()) / Math.max(1e-12, xr.getLength()) * r.width;
		double py = r.y + r.height - (y - yr.getMin()) / Math.max(1e-12, yr.getLength()) * r.height;
		return new Point2D.Double(px, py);
	}

	public Rectangle getPlotArea() { return plotArea; }

	@Override
	protected void paintComponent(Graphics g0) {
		Graphics2D g = (Graphics2D) g0.create();
		if (antiAliasing) g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		if (antiAliasingText) g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		FontMetrics fm = g.getFontMetrics();
		int top = 10, bottom = getHeight() - 10 - 2 * fm.getHeight(), left = 60;
		int right = getWidth() - 10;
		if (legend != null && legendVisible && legend.getParent() == this && BorderLayout.EAST.equals(legendPosition)) {
			right -= legend.getWidth();
		}
		g.setColor(Color.black);
		if (headerText != null) {
			g.drawString(headerText, (getWidth() - fm.stringWidth(headerText)) / 2, top + fm.getAscent());
			top += fm.getHeight() + 4;
		}
		if (footerText != null) {
			g.drawString(footerText, (getWidth() - fm.stringWidth(footerText)) / 2, getHeight() - 4);
			bottom -= fm.getHeight();
		}
		plotArea = new Rectangle(left, top, Math.max(1, right - left), Math.max(1, bottom - top));
		g.setColor(Color.gray);
		g.drawRect(plotArea.x, plotArea.y, plotArea.width, plotArea.height);
		// y labels
		IlvDataInterval yr = getYAxis(0).getVisibleRange();
		// Labels sit at five evenly spaced values of the visible range, not at the scale's steps
		// as in the library. For 0 to 8 these are 0, 2, 4, 6 and 8. Grids from getXGrid and
		// getYGrid are never drawn.
		for (int i = 0; i <= 4; i++) {
			double v = yr.getMin() + yr.getLength() * i / 4;
			int py = (int) toDisplay(0, v).getY();
			g.drawString(getYScale(0).computeLabel(v), 4, py + fm.getAscent() / 2);
		}
		// x labels: category labels of the first data set, else values
		IlvDataSet labels = null;
		for (IlvChartRenderer r : renderers) {
			if (r.getDataSource() != null && r.getDataSource().getDataSets().length > 0) {
				labels = r.getDataSource().getDataSets()[0];
				break;
			}
		}
		IlvDataInterval xr = xAxis.getVisibleRange();
		if (labels != null && xScale.isCategory()) {
			for (int i = 0; i < labels.size(); i++) {
				double x = labels.getXData(i);
				if (x < xr.getMin() || x > xr.getMax()) continue;
				String s = labels.getDataLabel(i);
				if (s == null) s = xScale.computeLabel(x);
				int px = (int) toDisplay(x, 0).getX();
				g.drawString(s, px - fm.stringWidth(s) / 2, plotArea.y + plotArea.height + fm.getAscent() + 2 + xScale.getLabelOffset());
			}
		} else {
			for (int i = 0; i <= 4; i++) {
				double v = xr.getMin() + xr.getLength() * i / 4;
				String s = xScale.computeLabel(v);
				int px = (int) toDisplay(v, 0).getX();
				g.drawString(s, px - fm.stringWidth(s) / 2, plotArea.y + plotArea.height + fm.getAscent() + 2);
			}
		}
		Graphics2D clip = (Graphics2D) g.create();
		clip.clipRect(plotArea.x, plotArea.y, plotArea.width + 1, plotArea.height + 1);
		for (IlvChartRenderer r : renderers) {
			r.draw(clip, this);
		}
		for (IlvChartDecoration d : decorations) {
			d.draw(clip);
		}
		clip.dispose();
		g.dispose();
	}

	/** A chart of the given type; type 5 (treemap) comes with its treemap renderer. */
	public IlvChart(int type) {
		this();
		setType(type);
		if (type == 5) addRenderer(new ilog.views.chart.renderer.IlvTreemapChartRenderer());
	}

	public int getRendererCount() { return renderers.size(); }

	public IlvChartRenderer getRenderer(int index) { return renderers.get(index); }

	private final IlvGrid xGrid = new IlvGrid();
	private final List<IlvGrid> yGrids = new ArrayList<IlvGrid>();

	public IlvGrid getXGrid() { return xGrid; }

	public IlvGrid getYGrid(int index) {
		while (yGrids.size() <= index) yGrids.add(new IlvGrid());
		return yGrids.get(index);
	}

	/** Shows the legend at the given position ("South_Bottom" is below the chart). */
	public void addLegend(IlvLegend l, String position) {
		setLegend(l);
		// Any position starting with "South" becomes BorderLayout.SOUTH. Other strings go to the
		// BorderLayout unchanged, so the library's finer legend placements are lost.
		setLegendPosition(position != null && position.startsWith("South") ? BorderLayout.SOUTH : position);
		setLegendVisible(true);
	}
}
