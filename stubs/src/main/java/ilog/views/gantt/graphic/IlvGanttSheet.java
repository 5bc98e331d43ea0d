// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.graphic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvPoint;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.IlvReservation;
import ilog.views.gantt.IlvTimeInterval;
import ilog.views.gantt.event.ActivityTimeIntervalEvent;
import ilog.views.gantt.event.ReservedResourceEvent;
import ilog.views.gantt.graphic.interactor.IlvGanttSelectInteractor;
import ilog.views.gantt.swing.IlvPopupMenuActivityContext;
import ilog.views.interactor.IlvSelectInteractor;
import ilog.views.swing.IlvSimplePopupMenu;

/**
 * Draws the rows of the chart's model, one row name and one bar per activity; a styler may set
 * the colours and label of each bar before it is drawn. A bar pressed with a select interactor that
 * allows moves can be dragged in time and (a reservation) onto another resource row.
 */
public class IlvGanttSheet extends JComponent implements IlvManagerView {
	private static final long serialVersionUID = 1L;
	/**
	 * This stub draws row names in the sheet's own left 140 pixels and starts the time axis after
	 * them, while in the library the names sit in the chart's separate table and the sheet shows
	 * only the time area.
	 */
	private static final int NAME_WIDTH = 140;

	/** Sets the look of a bar before it is drawn. */
	public interface GraphicStyler {
		void style(IlvActivityGraphic graphic);
	}

	private final IlvHierarchyChart chart;
	private final IlvManager manager = new IlvManager();
	// keyed by reservation (an activity may be drawn on several resource rows), else by activity
	private final Map<Object, IlvActivityGraphic> graphics = new IdentityHashMap<Object, IlvActivityGraphic>();
	private final List<IlvManagerViewInteractor> interactors = new ArrayList<IlvManagerViewInteractor>();
	private GraphicStyler styler;
	private int rowHeight = 24;
	private IlvSimplePopupMenu popupMenu;

	public IlvGanttSheet(IlvHierarchyChart chart) {
		this.chart = chart;
		setOpaque(true);
		setBackground(Color.white);
		// takes the keyboard focus when clicked, so the chart's key bindings work
		setFocusable(true);
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (getInteractor() != null) getInteractor().dispatchEvent(e);
			}

			@Override
			public void mousePressed(MouseEvent e) {
				requestFocusInWindow();
				IlvPoint p = new IlvPoint(e.getX(), e.getY());
				IlvGraphic g = manager.getObject(p, IlvGanttSheet.this);
				if (e.isPopupTrigger() && popupMenu == null && popupMenusEnabled && manager.getPopupMenu() instanceof IlvSimplePopupMenu && g != null) {
					((IlvSimplePopupMenu) manager.getPopupMenu()).show(new IlvPopupMenuActivityContext(IlvGanttSheet.this, p, g), IlvGanttSheet.this, e.getX(), e.getY());
				} else if (e.isPopupTrigger() && popupMenu != null) {
					popupMenu.show(new IlvPopupMenuActivityContext(IlvGanttSheet.this, p, g), IlvGanttSheet.this, e.getX(), e.getY());
				} else if (e.getX() < NAME_WIDTH) {
					// a click on a row's name selects that row alone
					IlvGanttRow row = ganttRowFromPosition(e.getY());
					chart.deSelectAllRows();
					if (row != null) chart.selectRow(row.getIdentifier(), true); else chart.fireSelectionChanged(null, false);
				} else if (getInteractor() instanceof IlvSelectInteractor) {
					IlvSelectInteractor si = (IlvSelectInteractor) getInteractor();
					si.deSelectAll();
					if (g != null) si.selectObject(g);
					repaint();
					chart.fireSelectionChanged(g, g != null);
					// a bar pressed with a select interactor that allows moves may be dragged
					if (g != null && si.isMoveAllowed() && e.getButton() == MouseEvent.BUTTON1 && movementAxis() != 3) {
						dragged = (IlvActivityGraphic) g;
						pressX = e.getX();
						pressInterval = dragged.getActivity().getTimeInterval();
					}
				}
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				if (dragged == null || (!moving && Math.abs(e.getX() - pressX) < 4 && movedReservation(e.getY()) == null)) return;
				if (!moving) {
					moving = true;
					if (moveObserver != null) moveObserver.moveStarted();
				}
				dragTo(e.getX(), e.getY());
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				boolean wasMoving = moving;
				dragged = null;
				moving = false;
				if (wasMoving && moveObserver != null) moveObserver.moveFinished();
				repaint();
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	/** Hears the moves of bars dragged with the select interactor. */
	public interface MoveObserver {
		void moveStarted();

		void moveFinished();
	}

	private MoveObserver moveObserver;
	private IlvActivityGraphic dragged;
	private boolean moving;
	private int pressX;
	private IlvTimeInterval pressInterval;

	public void setMoveObserver(MoveObserver o) { moveObserver = o; }

	/** The movement axis of the select interactor (0 when it sets none). */
	private int movementAxis() {
		return (getInteractor() instanceof IlvGanttSelectInteractor) ? ((IlvGanttSelectInteractor) getInteractor()).getMovementAxis() : 0;
	}

	/** The reservation of the dragged bar when the pointer is on another resource row (and the axis allows it). */
	private IlvReservation movedReservation(int y) {
		int axis = movementAxis();
		IlvGanttRow row = ganttRowFromPosition(y);
		if (!(dragged instanceof IlvReservationGraphic) || (axis != 0 && axis != 2) || row == null || !(row.getIdentifier() instanceof ilog.views.gantt.IlvResource)) return null;
		IlvReservation r = ((IlvReservationGraphic) dragged).getReservation();
		return r.getResource() == row.getIdentifier() ? null : r;
	}

	/**
	 * Moves the dragged activity by the time under the pointer's shift and its reservation to the
	 * resource row under the pointer; each change is told to the model's listeners before (they may
	 * veto it, or change the interval) and after it is made.
	 */
	private void dragTo(int x, int y) {
		IlvGanttModel model = chart.getGanttModel();
		int axis = movementAxis();
		IlvActivity a = dragged.getActivity();
		if (model != null && (axis == 0 || axis == 1)) {
			long dt = Math.round((x - pressX) / getTransformer().getx11());
			IlvTimeInterval from = a.getTimeInterval();
			IlvTimeInterval to = new IlvTimeInterval(new java.util.Date(pressInterval.getStart().getTime() + dt), new java.util.Date(pressInterval.getEnd().getTime() + dt));
			if (!to.equals(from)) {
				ActivityTimeIntervalEvent before = new ActivityTimeIntervalEvent(a, from, to, true);
				model.fireActivityEvent(before);
				if (!before.isVetoed()) {
					a.setTimeInterval(before.getNewTimeInterval());
					model.fireActivityEvent(new ActivityTimeIntervalEvent(a, from, a.getTimeInterval(), false));
				}
			}
		}
		IlvReservation r = movedReservation(y);
		if (model != null && r != null) {
			ilog.views.gantt.IlvResource from = r.getResource(), to = (ilog.views.gantt.IlvResource) ganttRowFromPosition(y).getIdentifier();
			ReservedResourceEvent before = new ReservedResourceEvent(r, from, to, true);
			model.fireReservationEvent(before);
			if (!before.isVetoed()) {
				r.setResource(to);
				model.fireReservationEvent(new ReservedResourceEvent(r, from, to, false));
			}
		}
		repaint();
	}

	public IlvHierarchyChart getGanttChart() { return chart; }

	@Override
	public IlvManager getManager() { return manager; }

	public void setGraphicStyler(GraphicStyler s) { styler = s; repaint(); }

	public void setPopupMenu(IlvSimplePopupMenu menu) { popupMenu = menu; }

	public IlvManagerViewInteractor getInteractor() {
		return interactors.isEmpty() ? null : interactors.get(interactors.size() - 1);
	}

	/** Makes the interactor the only one (null: none). */
	public void setInteractor(IlvManagerViewInteractor i) {
		interactors.clear();
		if (i != null) pushInteractor(i);
	}

	public void pushInteractor(IlvManagerViewInteractor i) {
		interactors.add(i);
		i.attach(this);
	}

	public void popInteractor() {
		if (!interactors.isEmpty()) interactors.remove(interactors.size() - 1).detach();
	}

	public void modelChanged() {
		graphics.clear();
		manager.removeAll();
		revalidate();
		repaint();
	}

	/** The (first) bar drawn for an activity. */
	public IlvActivityGraphic getActivityGraphic(IlvActivity activity) {
		layoutGraphics();
		return findGraphic(activity);
	}

	private IlvActivityGraphic findGraphic(IlvActivity activity) {
		IlvActivityGraphic g = graphics.get(activity);
		if (g != null) return g;
		for (IlvGraphic d : manager.getObjects()) {
			if (((IlvActivityGraphic) d).getActivity() == activity) return (IlvActivityGraphic) d;
		}
		return null;
	}

	public IlvReservationGraphic getReservationGraphic(IlvReservation reservation) {
		layoutGraphics();
		IlvActivityGraphic g = graphics.get(reservation);
		return (g instanceof IlvReservationGraphic) ? (IlvReservationGraphic) g : null;
	}

	/** The reservation of an activity on a row, when the model gives reservations. */
	protected IlvReservation getReservation(IlvHierarchyNode row, IlvActivity activity) {
		if (activity instanceof IlvReservation) return (IlvReservation) activity;
		IlvGanttModel model = chart.getGanttModel();
		if (row instanceof ilog.views.gantt.IlvResource && model != null && model.getRootResource() != null) {
			for (java.util.Iterator<IlvReservation> it = model.reservationIterator((ilog.views.gantt.IlvResource) row); it.hasNext();) {
				IlvReservation r = it.next();
				if (r.getActivity() == activity) return r;
			}
		}
		return null;
	}

	/** The rows drawn, top to bottom: the model's rows less those under a collapsed row. */
	public List<IlvHierarchyNode> getDisplayedRows() {
		IlvGanttModel model = chart.getGanttModel();
		List<IlvHierarchyNode> l = new ArrayList<IlvHierarchyNode>();
		if (model == null) return l;
		List<IlvHierarchyNode> rows;
		if (model.getRootResource() == null && model.getRootActivity() == null) {
			rows = model.getRows();
		} else {
			// a schedule chart shows the resource tree, a Gantt chart the activity tree
			rows = new ArrayList<IlvHierarchyNode>();
			if (chart.isScheduleChart() && model.getRootResource() != null) {
				for (java.util.Iterator<ilog.views.gantt.IlvResource> it = model.resourcePreorderIterator(model.getRootResource()); it.hasNext();) rows.add(it.next());
			} else if (model.getRootActivity() != null) {
				for (java.util.Iterator<IlvActivity> it = model.activityPreorderIterator(model.getRootActivity()); it.hasNext();) rows.add(it.next());
			}
		}
		for (IlvHierarchyNode row : rows) {
			boolean hidden = false;
			for (IlvHierarchyNode p = model.getParent(row); p != null && !hidden; p = model.getParent(p)) hidden = !chart.isRowExpanded(p);
			if (!hidden) l.add(row);
		}
		return l;
	}

	public int getRowHeight() { return rowHeight; }

	public void setRowHeight(int h) { if (h > 0) { rowHeight = h; revalidate(); repaint(); } }

	/** The bounds of the row of a node, or null when it is not drawn. */
	public java.awt.Rectangle getRowBounds(IlvHierarchyNode node) {
		int i = getDisplayedRows().indexOf(node);
		return i < 0 ? null : new java.awt.Rectangle(0, rowHeight * (i + 1), getWidth(), rowHeight);
	}

	public IlvGanttRow ganttRowFromPosition(int y) {
		List<IlvHierarchyNode> rows = getDisplayedRows();
		int i = y / rowHeight - 1;
		return i >= 0 && i < rows.size() ? new IlvGanttRow(rows.get(i)) : null;
	}

	public IlvGanttRow getGanttRowByIdentifier(IlvHierarchyNode node) {
		return getDisplayedRows().contains(node) ? new IlvGanttRow(node) : null;
	}

	/** The index of a row among the drawn rows, -1 when it is not drawn. */
	public int getVisibleGanttRowIndex(IlvGanttRow row) {
		return row == null ? -1 : getDisplayedRows().indexOf(row.getIdentifier());
	}

	/** Times are milliseconds. */
	public IlvTimeConverter getTimeConverter() {
		return new IlvTimeConverter() {
			public double getUnits(java.util.Date time) { return time.getTime(); }
			public java.util.Date getTime(double units) { return new java.util.Date((long) units); }
		};
	}

	/** Maps milliseconds to the x pixels of the sheet. */
	public ilog.views.IlvTransformer getTransformer() {
		IlvTimeInterval vi = chart.getVisibleInterval();
		double t0 = vi.getStart().getTime(), span = Math.max(1, vi.getEnd().getTime() - t0);
		double scale = Math.max(1, getWidth() - NAME_WIDTH) / span;
		return new ilog.views.IlvTransformer(scale, NAME_WIDTH - t0 * scale, 1, 0);
	}

	public java.util.Date getTime(int x) {
		return ilog.views.gantt.IlvTimeScrollUtil.getTime(x, getTimeConverter(), getTransformer());
	}

	private final List<ilog.views.event.TransformerListener> transformerListeners = new ArrayList<ilog.views.event.TransformerListener>();

	public void addTransformerListener(ilog.views.event.TransformerListener l) { transformerListeners.add(l); }

	public void removeTransformerListener(ilog.views.event.TransformerListener l) { transformerListeners.remove(l); }

	/** Tells the transformer listeners that the time scale changed. */
	public void fireTransformerChanged() {
		// Listeners hear only this explicit call: a resize or a new visible interval changes what
		// getTransformer returns without firing anything, while the library's view tells its
		// transformer listeners whenever its transformer changes.
		for (ilog.views.event.TransformerListener l : new ArrayList<ilog.views.event.TransformerListener>(transformerListeners)) l.transformerChanged(new ilog.views.event.TransformerChangedEvent(this));
	}

	public IlvGraphic getGraphic(java.awt.Point p) {
		layoutGraphics();
		return manager.getObject(new IlvPoint(p.x, p.y), this);
	}

	private final List<IlvTimeIndicator> timeIndicators = new ArrayList<IlvTimeIndicator>();

	public void addTimeIndicator(IlvTimeIndicator i) { timeIndicators.add(i); repaint(); }

	public void removeTimeIndicator(IlvTimeIndicator i) { timeIndicators.remove(i); repaint(); }

	public java.util.Collection<IlvTimeIndicator> getTimeIndicators() { return new ArrayList<IlvTimeIndicator>(timeIndicators); }

	private final IlvActivityTileLayout activityLayout = new IlvActivityTileLayout();

	public IlvActivityLayout getActivityLayout() { return activityLayout; }

	/** The settings of the sheet's layout. */
	public class Configuration {
		public ilog.views.gantt.IlvVerticalDisplayController getVerticalDisplayController() {
			return new ilog.views.gantt.IlvVerticalDisplayController(IlvGanttSheet.this);
		}
	}

	public Configuration getGanttConfiguration() { return new Configuration(); }

	public void setDoubleBuffering(boolean b) { setDoubleBuffered(b); }

	private boolean optimizedTranslation;
	private boolean popupMenusEnabled = true;
	private boolean displayingConstraints;

	/**
	 * The flag is only stored and nothing in this stub reads it, while the library's view uses it
	 * to scroll by copying pixels it has already drawn.
	 */
	public void setOptimizedTranslation(boolean b) { optimizedTranslation = b; }
	public boolean isOptimizedTranslation() { return optimizedTranslation; }
	public void setPopupMenusEnabled(boolean b) { popupMenusEnabled = b; }
	public boolean isPopupMenusEnabled() { return popupMenusEnabled; }
	public void setDisplayingConstraints(boolean b) { displayingConstraints = b; repaint(); }
	public boolean isDisplayingConstraints() { return displayingConstraints; }

	private IlvConstraintGraphicFactory constraintGraphicFactory;

	public void setConstraintGraphicFactory(IlvConstraintGraphicFactory f) { constraintGraphicFactory = f; }

	private int redrawSessions;

	/** Holds repaints until endRedrawSession. */
	public void beginRedrawSession(boolean b) { redrawSessions++; }

	public void endRedrawSession() { if (redrawSessions > 0 && --redrawSessions == 0) repaint(); }

	private void layoutGraphics() {
		IlvGanttModel model = chart.getGanttModel();
		// Every call empties the manager and re-adds one graphic per drawn bar, so the manager
		// holds only what the last layout placed, and graphics outlive a layout only through the
		// identity map, while the library's sheet keeps its graphics in its manager as the model
		// changes.
		manager.removeAll();
		if (model == null) return;
		IlvTimeInterval vi = chart.getVisibleInterval();
		double t0 = vi.getStart().getTime(), span = Math.max(1, vi.getEnd().getTime() - t0);
		int w = Math.max(1, getWidth() - NAME_WIDTH);
		int y = rowHeight;
		for (IlvHierarchyNode row : getDisplayedRows()) {
			for (IlvActivity a : model.getActivities(row)) {
				IlvReservation r = getReservation(row, a);
				IlvActivityGraphic g = graphics.get(r != null ? r : a);
				if (g == null) {
					g = (r != null) ? new IlvReservationGraphic(this, r) : new IlvActivityGraphic(this, a);
					graphics.put(r != null ? r : a, g);
				}
				float x0 = (float) (NAME_WIDTH + (a.getStartTime().getTime() - t0) / span * w);
				float x1 = (float) (NAME_WIDTH + (a.getEndTime().getTime() - t0) / span * w);
				g.setBounds(x0, y + 3, Math.max(2, x1 - x0), rowHeight - 6);
				manager.addObject(g);
			}
			y += rowHeight;
		}
	}

	@Override
	public Dimension getPreferredSize() {
		IlvGanttModel model = chart.getGanttModel();
		int rows = model == null ? 1 : getDisplayedRows().size();
		return new Dimension(700, rowHeight * (rows + 1) + 4);
	}

	@Override
	protected void paintComponent(Graphics g0) {
		Graphics2D g = (Graphics2D) g0.create();
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		layoutGraphics();
		FontMetrics fm = g.getFontMetrics();
		IlvTimeInterval vi = chart.getVisibleInterval();
		g.setColor(Color.black);
		// The first row band shows the visible interval's two ends as text, while in the library
		// the time scale is a separate component above the sheet.
		g.drawString(String.valueOf(vi.getStart()), NAME_WIDTH + 2, fm.getAscent() + 2);
		String end = String.valueOf(vi.getEnd());
		g.drawString(end, getWidth() - fm.stringWidth(end) - 2, fm.getAscent() + 2);
		IlvGanttModel model = chart.getGanttModel();
		if (model != null) {
			int y = rowHeight;
			for (IlvHierarchyNode row : getDisplayedRows()) {
				if (chart.isRowSelected(row)) {
					g.setColor(new Color(220, 230, 250));
					g.fillRect(0, y, getWidth(), rowHeight);
				}
				g.setColor(Color.lightGray);
				g.drawLine(0, y, getWidth(), y);
				g.setColor(Color.black);
				String name = row.getName() != null ? row.getName() : row.getID();
				g.drawString(String.valueOf(name), 4, y + rowHeight / 2 + fm.getAscent() / 2 - 1);
				y += rowHeight;
			}
		}
		for (IlvGraphic gr : manager.getObjects()) {
			IlvActivityGraphic ag = (IlvActivityGraphic) gr;
			if (styler != null) styler.style(ag);
			ag.draw(g);
		}
		if (displayingConstraints && model != null) {
			g.setColor(Color.darkGray);
			for (java.util.Iterator<ilog.views.gantt.IlvConstraint> it = model.constraintIterator(); it.hasNext();) {
				ilog.views.gantt.IlvConstraint c = it.next();
				IlvActivityGraphic from = findGraphic(c.getFromActivity()), to = findGraphic(c.getToActivity());
				if (from != null && to != null && manager.getObjects().contains(from) && manager.getObjects().contains(to)) {
					// A new constraint graphic is made on each paint and never added to the
					// manager, so getGraphic never returns one, while the library keeps constraint
					// graphics in its manager.
					IlvConstraintGraphic cg = constraintGraphicFactory != null ? constraintGraphicFactory.createConstraintGraphic(from, to, c) : new IlvConstraintGraphic(from, to, c);
					if (cg != null && cg.isVisible()) cg.draw(g, getTransformer());
				}
			}
		}
		ilog.views.IlvTransformer t = getTransformer();
		for (IlvTimeIndicator ti : timeIndicators) {
			if (ti.getTime() != null && ti.isVisible()) ti.draw(g, (int) Math.round(t.getx0() + ti.getTime().getTime() * t.getx11()), getHeight());
		}
		g.dispose();
	}
}
