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
			for (IlvHierarchyNode row : sheet.getDisplayedRows()) {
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
		sheet.fireTransformerChanged();
	}

	public Date getVisibleTime() { return getVisibleInterval().getStart(); }

	/**
	 * Empty in this stub; the library scrolls the chart until the row is in view.
	 */
	public void makeRowVisible(IlvHierarchyNode row) {
	}

	/**
	 * Empty in this stub; the library expands the row's ancestors so that the row is displayed.
	 */
	public void makeRowDisplayed(IlvHierarchyNode row) {
	}

	public void selectRow(IlvHierarchyNode row, boolean selected) {
		if (selected) selectedRows.add(row); else selectedRows.remove(row);
		sheet.repaint();
		fireSelectionChanged(row, selected);
	}

	private final java.util.List<ilog.views.gantt.event.SelectionListener> selectionListeners = new java.util.ArrayList<ilog.views.gantt.event.SelectionListener>();

	public void addSelectionListener(ilog.views.gantt.event.SelectionListener l) { selectionListeners.add(l); }

	public void removeSelectionListener(ilog.views.gantt.event.SelectionListener l) { selectionListeners.remove(l); }

	/** Tells the selection listeners that a row or a drawn item was (de)selected. */
	public void fireSelectionChanged(Object object, boolean selected) {
		ilog.views.gantt.event.SelectionEvent e = new ilog.views.gantt.event.SelectionEvent(this, object, selected, selectionAdjusting);
		for (ilog.views.gantt.event.SelectionListener l : new java.util.ArrayList<ilog.views.gantt.event.SelectionListener>(selectionListeners)) l.selectionChanged(e);
	}

	public IlvHierarchyNode[] getSelectedRows() {
		java.util.List<IlvHierarchyNode> l = new java.util.ArrayList<IlvHierarchyNode>();
		for (IlvHierarchyNode n : sheet.getDisplayedRows()) if (selectedRows.contains(n)) l.add(n);
		return l.toArray(new IlvHierarchyNode[l.size()]);
	}

	public ilog.views.IlvGraphic[] getSelectedGraphics() {
		java.util.List<ilog.views.IlvGraphic> l = new java.util.ArrayList<ilog.views.IlvGraphic>();
		for (ilog.views.IlvGraphic g : sheet.getManager().getObjects()) if (g.isSelected()) l.add(g);
		return l.toArray(new ilog.views.IlvGraphic[l.size()]);
	}

	// rows under a collapsed row are not drawn
	private final Set<IlvHierarchyNode> collapsedRows = new HashSet<IlvHierarchyNode>();

	public boolean isRowExpanded(IlvHierarchyNode row) { return !collapsedRows.contains(row); }

	public void collapseRow(IlvHierarchyNode row) { collapsedRows.add(row); sheet.revalidate(); sheet.repaint(); }

	public void expandRow(IlvHierarchyNode row) { collapsedRows.remove(row); sheet.revalidate(); sheet.repaint(); }

	public void expandAllRows() { collapsedRows.clear(); sheet.revalidate(); sheet.repaint(); }

	/** Expands a row and every row under it. */
	public void expandAllRows(IlvHierarchyNode row) {
		collapsedRows.remove(row);
		if (ganttModel != null) {
			for (int i = 0; i < ganttModel.getChildCount(row); i++) expandAllRows(ganttModel.getChild(row, i));
		}
		sheet.revalidate();
		sheet.repaint();
	}

	/** The top row: the root resource of a schedule chart, else the root activity. */
	public IlvHierarchyNode getRootRow() {
		if (ganttModel == null) return null;
		if (isScheduleChart() && ganttModel.getRootResource() != null) return ganttModel.getRootResource();
		return ganttModel.getRootActivity();
	}

	public boolean isRootRowVisible() { return true; }

	private int verticalPosition;

	/** The first row shown, in pixels from the top. */
	public int getVerticalPosition() { return verticalPosition; }

	/**
	 * This stub only stores the position; the library scrolls the chart to it.
	 */
	public void setVerticalPosition(int position) { verticalPosition = position; }

	public void setRowHeight(int h) { sheet.setRowHeight(h); }

	public ilog.views.gantt.graphic.IlvTimeConverter getTimeConverter() { return sheet.getTimeConverter(); }

	/** The rows as a table: a row index gives the node shown there. */
	public class RowTable extends javax.swing.JTable {
		private static final long serialVersionUID = 1L;

		public IlvHierarchyNode getNode(int index) { return sheet.getDisplayedRows().get(index); }

		@Override
		public int[] getSelectedRows() {
			java.util.List<IlvHierarchyNode> rows = sheet.getDisplayedRows();
			java.util.List<Integer> l = new java.util.ArrayList<Integer>();
			for (int i = 0; i < rows.size(); i++) if (selectedRows.contains(rows.get(i))) l.add(i);
			int[] a = new int[l.size()];
			for (int i = 0; i < a.length; i++) a[i] = l.get(i);
			return a;
		}
	}

	private RowTable table;

	public RowTable getTable() {
		if (table == null) table = new RowTable();
		return table;
	}

	public boolean isRowSelected(IlvHierarchyNode row) { return selectedRows.contains(row); }

	public void deSelectAllRows() {
		selectedRows.clear();
		sheet.repaint();
	}

	public void setSelectionAdjusting(boolean b) { selectionAdjusting = b; }
	public boolean isSelectionAdjusting() { return selectionAdjusting; }
}
