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
import ilog.views.gantt.swing.IlvPopupMenuActivityContext;
import ilog.views.interactor.IlvSelectInteractor;
import ilog.views.swing.IlvSimplePopupMenu;

/**
 * Draws the rows of the chart's model, one row name and one bar per activity; a styler may set
 * the colours and label of each bar before it is drawn.
 */
public class IlvGanttSheet extends JComponent implements IlvManagerView {
	private static final long serialVersionUID = 1L;
	private static final int ROW_HEIGHT = 24;
	private static final int NAME_WIDTH = 140;

	/** Sets the look of a bar before it is drawn. */
	public interface GraphicStyler {
		void style(IlvActivityGraphic graphic);
	}

	private final IlvHierarchyChart chart;
	private final IlvManager manager = new IlvManager();
	private final Map<IlvActivity, IlvActivityGraphic> graphics = new IdentityHashMap<IlvActivity, IlvActivityGraphic>();
	private final List<IlvManagerViewInteractor> interactors = new ArrayList<IlvManagerViewInteractor>();
	private GraphicStyler styler;
	private IlvSimplePopupMenu popupMenu;

	public IlvGanttSheet(IlvHierarchyChart chart) {
		this.chart = chart;
		setOpaque(true);
		setBackground(Color.white);
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				IlvPoint p = new IlvPoint(e.getX(), e.getY());
				IlvGraphic g = manager.getObject(p, IlvGanttSheet.this);
				if (e.isPopupTrigger() && popupMenu != null) {
					popupMenu.show(new IlvPopupMenuActivityContext(IlvGanttSheet.this, p, g), IlvGanttSheet.this, e.getX(), e.getY());
				} else if (getInteractor() instanceof IlvSelectInteractor) {
					IlvSelectInteractor si = (IlvSelectInteractor) getInteractor();
					si.deSelectAll();
					if (g != null) si.selectObject(g);
					repaint();
				}
			}
		};
		addMouseListener(mouse);
	}

	public IlvHierarchyChart getGanttChart() { return chart; }

	@Override
	public IlvManager getManager() { return manager; }

	public void setGraphicStyler(GraphicStyler s) { styler = s; repaint(); }

	public void setPopupMenu(IlvSimplePopupMenu menu) { popupMenu = menu; }

	public IlvManagerViewInteractor getInteractor() {
		return interactors.isEmpty() ? null : interactors.get(interactors.size() - 1);
	}

	public void setInteractor(IlvManagerViewInteractor i) {
		interactors.clear();
		pushInteractor(i);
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

	public IlvActivityGraphic getActivityGraphic(IlvActivity activity) {
		layoutGraphics();
		return graphics.get(activity);
	}

	public IlvReservationGraphic getReservationGraphic(IlvReservation reservation) {
		IlvActivityGraphic g = getActivityGraphic(reservation.getActivity());
		return (g instanceof IlvReservationGraphic) ? (IlvReservationGraphic) g : null;
	}

	/** The reservation of an activity on a row, when the model gives reservations. */
	protected IlvReservation getReservation(IlvHierarchyNode row, IlvActivity activity) {
		return (activity instanceof IlvReservation) ? (IlvReservation) activity : null;
	}

	private void layoutGraphics() {
		IlvGanttModel model = chart.getGanttModel();
		manager.removeAll();
		if (model == null) return;
		IlvTimeInterval vi = chart.getVisibleInterval();
		double t0 = vi.getStart().getTime(), span = Math.max(1, vi.getEnd().getTime() - t0);
		int w = Math.max(1, getWidth() - NAME_WIDTH);
		int y = ROW_HEIGHT;
		for (IlvHierarchyNode row : model.getRows()) {
			for (IlvActivity a : model.getActivities(row)) {
				IlvActivityGraphic g = graphics.get(a);
				if (g == null) {
					IlvReservation r = getReservation(row, a);
					g = (r != null) ? new IlvReservationGraphic(this, r) : new IlvActivityGraphic(this, a);
					graphics.put(a, g);
				}
				float x0 = (float) (NAME_WIDTH + (a.getStartTime().getTime() - t0) / span * w);
				float x1 = (float) (NAME_WIDTH + (a.getEndTime().getTime() - t0) / span * w);
				g.setBounds(x0, y + 3, Math.max(2, x1 - x0), ROW_HEIGHT - 6);
				manager.addObject(g);
			}
			y += ROW_HEIGHT;
		}
	}

	@Override
	public Dimension getPreferredSize() {
		IlvGanttModel model = chart.getGanttModel();
		int rows = model == null ? 1 : model.getRows().size();
		return new Dimension(700, ROW_HEIGHT * (rows + 1) + 4);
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
		g.drawString(String.valueOf(vi.getStart()), NAME_WIDTH + 2, fm.getAscent() + 2);
		String end = String.valueOf(vi.getEnd());
		g.drawString(end, getWidth() - fm.stringWidth(end) - 2, fm.getAscent() + 2);
		IlvGanttModel model = chart.getGanttModel();
		if (model != null) {
			int y = ROW_HEIGHT;
			for (IlvHierarchyNode row : model.getRows()) {
				if (chart.isRowSelected(row)) {
					g.setColor(new Color(220, 230, 250));
					g.fillRect(0, y, getWidth(), ROW_HEIGHT);
				}
				g.setColor(Color.lightGray);
				g.drawLine(0, y, getWidth(), y);
				g.setColor(Color.black);
				String name = row.getName() != null ? row.getName() : row.getID();
				g.drawString(String.valueOf(name), 4, y + ROW_HEIGHT / 2 + fm.getAscent() / 2 - 1);
				y += ROW_HEIGHT;
			}
		}
		for (IlvGraphic gr : manager.getObjects()) {
			IlvActivityGraphic ag = (IlvActivityGraphic) gr;
			if (styler != null) styler.style(ag);
			ag.draw(g);
		}
		g.dispose();
	}
}
