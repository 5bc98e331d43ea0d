// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;

import javax.swing.JComponent;

import ilog.views.chart.data.IlvDataSet;

/** Lists the data sets of a chart, a colour box and a name each. */
public class IlvLegend extends JComponent {
	private static final long serialVersionUID = 1L;
	private IlvChart chart;
	private boolean antiAliasing;
	private boolean antiAliasingText;
	private boolean movable;

	public void setAntiAliasing(boolean b) { antiAliasing = b; }
	public void setAntiAliasingText(boolean b) { antiAliasingText = b; }
	/**
	 * Only stored here: this stub adds no drag handling, unlike the library, where a movable
	 * legend can be dragged by the user.
	 */
	public void setMovable(boolean b) { movable = b; }
	public boolean isMovable() { return movable; }
	public IlvChart getChart() { return chart; }
	void setChart(IlvChart chart) { this.chart = chart; }

	private java.util.List<Object[]> entries() {
		java.util.List<Object[]> list = new java.util.ArrayList<Object[]>();
		if (chart != null) {
			for (IlvChartRenderer r : chart.getRenderers()) {
				if (r.getDataSource() == null) continue;
				for (IlvDataSet ds : r.getDataSource().getDataSets()) {
					IlvChartRenderer child = r.getDataSetMainRenderer(ds);
					if (!child.isVisibleInLegend()) continue;
					IlvStyle style = child.getLegendStyle();
					String name = ds.getName() != null ? ds.getName() : r.getName();
					list.add(new Object[] { name, style != null ? style.getFillPaint() : Color.gray });
				}
			}
		}
		return list;
	}

	@Override
	public Dimension getPreferredSize() {
		int w = 20;
		for (Object[] e : entries()) w = Math.max(w, 30 + 7 * String.valueOf(e[0]).length());
		return new Dimension(w, 16 * Math.max(1, entries().size()) + 4);
	}

	@Override
	protected void paintComponent(Graphics g0) {
		Graphics2D g = (Graphics2D) g0;
		// Either flag turns on only KEY_ANTIALIASING; unlike the library's text flag, this stub
		// never sets KEY_TEXT_ANTIALIASING.
		if (antiAliasing || antiAliasingText) g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int y = 2;
		for (Object[] e : entries()) {
			g.setPaint((Paint) e[1]);
			g.fillRect(2, y + 2, 10, 10);
			g.setColor(Color.black);
			g.drawString(String.valueOf(e[0]), 16, y + 12);
			y += 16;
		}
	}

	private final java.util.List<ilog.views.chart.event.LegendListener> legendListeners = new java.util.ArrayList<ilog.views.chart.event.LegendListener>();

	/** Clicks on the entries go to the legend listeners: the item of the event is an IlvRendererLegendItem. */
	{
		addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent e) {
				java.util.List<IlvChartRenderer> items = new java.util.ArrayList<IlvChartRenderer>();
				if (chart != null) {
					for (IlvChartRenderer r : chart.getRenderers()) {
						if (r.getDataSource() == null) continue;
						for (IlvDataSet ds : r.getDataSource().getDataSets()) {
							IlvChartRenderer child = r.getDataSetMainRenderer(ds);
							if (child.isVisibleInLegend()) items.add(child);
						}
					}
				}
				int index = (e.getY() - 2) / 16;
				if (index >= 0 && index < items.size()) {
					ilog.views.chart.event.LegendEvent ev = new ilog.views.chart.event.LegendEvent(IlvLegend.this, new IlvRendererLegendItem(items.get(index)));
					for (ilog.views.chart.event.LegendListener li : new java.util.ArrayList<ilog.views.chart.event.LegendListener>(legendListeners)) li.itemClicked(ev);
				}
			}
		});
	}

	public void addLegendListener(ilog.views.chart.event.LegendListener l) {
		legendListeners.add(l);
	}

	public void removeLegendListener(ilog.views.chart.event.LegendListener l) {
		legendListeners.remove(l);
	}
}
