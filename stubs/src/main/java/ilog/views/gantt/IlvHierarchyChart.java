// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt;

import java.awt.BorderLayout;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;

import ilog.views.gantt.graphic.IlvGanttSheet;

/** A Gantt chart: a sheet that draws the rows of a model over a visible time interval. */
public abstract class IlvHierarchyChart extends JComponent {
	private static final long serialVersionUID = 1L;
	private IlvGanttModel ganttModel;
	private final IlvGanttSheet sheet;
	private Date visibleStart;
	private IlvDuration visibleDuration;
	private final Set<IlvHierarchyNode> selectedRows = new HashSet<IlvHierarchyNode>();
	private boolean selectionAdjusting;

	protected IlvHierarchyChart() {
		setLayout(new BorderLayout());
		sheet = new IlvGanttSheet(this);
		add(sheet, BorderLayout.CENTER);
	}

	/** True when rows are resources and activities are reservations. */
	public boolean isScheduleChart() {
		return false;
	}

	public IlvGanttModel getGanttModel() { return ganttModel; }

	public void setGanttModel(IlvGanttModel model) {
		ganttModel = model;
		sheet.modelChanged();
	}

	public IlvGanttSheet getGanttSheet() { return sheet; }

	/** The visible interval: the one set, else the span of all activities. */
	public IlvTimeInterval getVisibleInterval() {
		if (visibleStart != null && visibleDuration != null) {
			return new IlvTimeInterval(visibleStart, visibleDuration);
		}
		long min = Long.MAX_VALUE, max = Long.MIN_VALUE;
		if (ganttModel != null) {
			for (IlvHierarchyNode row : ganttModel.getRows()) {
				for (IlvActivity a : ganttModel.getActivities(row)) {
					min = Math.min(min, a.getStartTime().getTime());
					max = Math.max(max, a.getEndTime().getTime());
				}
			}
		}
		if (min > max) {
			min = System.currentTimeMillis();
			max = min + 86400000L;
		}
		long pad = Math.max(1, (max - min) / 20);
		return new IlvTimeInterval(new Date(min - pad), new Date(max + pad));
	}

	public IlvDuration getVisibleDuration() { return getVisibleInterval().getDuration(); }

	public void setVisibleInterval(Date start, IlvDuration duration) {
		visibleStart = start;
		visibleDuration = duration;
		sheet.repaint();
	}

	public Date getVisibleTime() { return getVisibleInterval().getStart(); }

	public void makeRowVisible(IlvHierarchyNode row) {
	}

	public void makeRowDisplayed(IlvHierarchyNode row) {
	}

	public void selectRow(IlvHierarchyNode row, boolean selected) {
		if (selected) selectedRows.add(row); else selectedRows.remove(row);
		sheet.repaint();
	}

	public boolean isRowSelected(IlvHierarchyNode row) { return selectedRows.contains(row); }

	public void deSelectAllRows() {
		selectedRows.clear();
		sheet.repaint();
	}

	public void setSelectionAdjusting(boolean b) { selectionAdjusting = b; }
	public boolean isSelectionAdjusting() { return selectionAdjusting; }
}
