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

	public void setXGrid(IlvGanttGridRenderer grid) { xGrid = grid; }
	public IlvGanttGridRenderer getXGrid() { return xGrid; }
	public void setReservationDataPolicy(IlvReservationDataPolicy policy) { reservationDataPolicy = policy; }
	public IlvReservationDataPolicy getReservationDataPolicy() { return reservationDataPolicy; }
	public void addDecoration(IlvChartDecoration d) { decorations.add(d); repaint(); }
	public IlvChartDecoration[] getDecorations() { return decorations.toArray(new IlvChartDecoration[decorations.size()]); }
}
