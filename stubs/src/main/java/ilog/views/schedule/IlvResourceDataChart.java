// Stand-in for the chart/Gantt library (ilog.views.schedule); only what this project calls.
package ilog.views.schedule;

import java.util.ArrayList;
import java.util.List;

import ilog.views.chart.IlvChartDecoration;
import ilog.views.gantt.graphic.grid.IlvGanttGridRenderer;
import ilog.views.schedule.data.IlvReservationDataPolicy;

/** The load chart of a schedule chart: its grid, load policy and decorations. */
public class IlvResourceDataChart extends javax.swing.JComponent {
	private static final long serialVersionUID = 1L;
	private IlvGanttGridRenderer xGrid;
	private IlvReservationDataPolicy reservationDataPolicy;
	private final List<IlvChartDecoration> decorations = new ArrayList<IlvChartDecoration>();
	private final ilog.views.gantt.IlvScheduleChart scheduleChart;

	/** The load chart of a schedule chart: it follows the chart's time scale and selected rows. */
	public IlvResourceDataChart(ilog.views.gantt.IlvScheduleChart chart) {
		scheduleChart = chart;
		setOpaque(true);
		setBackground(java.awt.Color.white);
		setPreferredSize(new java.awt.Dimension(100, 120));
		chart.addSelectionListener(e -> repaint());
	}

	/** Draws, as steps, the load the reservations of the selected rows (else of all rows) give, then the visible indicators as lines. */
	@Override
	protected void paintComponent(java.awt.Graphics g0) {
		java.awt.Graphics2D g = (java.awt.Graphics2D) g0;
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		ilog.views.gantt.IlvGanttModel model = scheduleChart.getGanttModel();
		if (model == null) return;
		ilog.views.gantt.graphic.IlvGanttSheet sheet = scheduleChart.getGanttSheet();
		List<ilog.views.gantt.IlvHierarchyNode> rows = java.util.Arrays.asList(scheduleChart.getSelectedRows());
		if (rows.isEmpty()) rows = sheet.getDisplayedRows();
		java.util.TreeMap<Long, Double> changes = new java.util.TreeMap<Long, Double>();
		for (ilog.views.gantt.IlvHierarchyNode row : rows) {
			if (!(row instanceof ilog.views.gantt.IlvResource) || reservationDataPolicy == null) continue;
			for (java.util.Iterator<ilog.views.gantt.IlvReservation> it = model.reservationIterator((ilog.views.gantt.IlvResource) row); it.hasNext();) {
				List<ilog.views.schedule.data.IlvDataValue> values = reservationDataPolicy.computeValues(model, it.next());
				double last = 0;
				if (values != null) for (ilog.views.schedule.data.IlvDataValue v : values) {
					changes.merge(v.getTime().getTime(), v.getValue() - last, Double::sum);
					last = v.getValue();
				}
			}
		}
		double load = 0, max = 1;
		for (double d : changes.values()) max = Math.max(max, load += d);
		for (IlvChartDecoration d : decorations)
			if (d instanceof ilog.views.chart.graphic.IlvDataIndicator && ((ilog.views.chart.graphic.IlvDataIndicator) d).isVisible()) max = Math.max(max, ((ilog.views.chart.graphic.IlvDataIndicator) d).getValue());
		ilog.views.IlvTransformer t = sheet.getTransformer();
		double h = getHeight() - 4;
		g.setColor(new java.awt.Color(120, 160, 220));
		load = 0;
		Long from = null;
		for (java.util.Map.Entry<Long, Double> e : changes.entrySet()) {
			if (from != null && load > 0) {
				int x0 = (int) (t.getx11() * from + t.getx0()), x1 = (int) (t.getx11() * e.getKey() + t.getx0()), y = (int) (getHeight() - load / max * h);
				g.fillRect(x0, y, Math.max(1, x1 - x0), getHeight() - y);
			}
			load += e.getValue();
			from = e.getKey();
		}
		for (IlvChartDecoration d : decorations) {
			if (!(d instanceof ilog.views.chart.graphic.IlvDataIndicator) || !((ilog.views.chart.graphic.IlvDataIndicator) d).isVisible()) continue;
			ilog.views.chart.graphic.IlvDataIndicator ind = (ilog.views.chart.graphic.IlvDataIndicator) d;
			ilog.views.chart.IlvStyle st = ind.getStyle();
			g.setPaint(st != null && st.getStrokePaint() != null ? st.getStrokePaint() : java.awt.Color.black);
			if (st != null && st.getStroke() != null) g.setStroke(st.getStroke());
			int y = (int) (getHeight() - ind.getValue() / max * h);
			g.drawLine(0, y, getWidth(), y);
			if (ind.getLabel() != null) g.drawString(ind.getLabel(), 4, y + 14);
		}
	}

	/**
	 * The grid is only stored here and paintComponent never draws it, unlike the library's load
	 * chart, which draws its time grid.
	 */
	public void setXGrid(IlvGanttGridRenderer grid) { xGrid = grid; }
	public IlvGanttGridRenderer getXGrid() { return xGrid; }
	public void setReservationDataPolicy(IlvReservationDataPolicy policy) { reservationDataPolicy = policy; }
	public IlvReservationDataPolicy getReservationDataPolicy() { return reservationDataPolicy; }
	public void addDecoration(IlvChartDecoration d) { decorations.add(d); repaint(); }
	public IlvChartDecoration[] getDecorations() { return decorations.toArray(new IlvChartDecoration[decorations.size()]); }
}
