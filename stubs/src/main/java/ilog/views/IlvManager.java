// Stand-in for the chart/Gantt library (holder of drawn items); only what this project calls.
package ilog.views;

import java.util.ArrayList;
import java.util.List;

/** Holds the drawn items of a view and their selection. */
public class IlvManager {
	private final List<IlvGraphic> objects = new ArrayList<IlvGraphic>();

	public void addObject(IlvGraphic g) { objects.add(g); }

	public void removeAll() { objects.clear(); }

	public List<IlvGraphic> getObjects() { return objects; }

	/** The topmost item at a point, or null. */
	public IlvGraphic getObject(IlvPoint p, IlvManagerView view) {
		for (int i = objects.size() - 1; i >= 0; i--) {
			if (objects.get(i).contains(p)) return objects.get(i);
		}
		return null;
	}

	/**
	 * Ignores redraw; the library's manager repaints when it is true.
	 */
	public void deSelectAll(boolean redraw) {
		for (IlvGraphic g : objects) g.setSelected(false);
	}

	public void setSelected(IlvGraphic g, boolean selected, boolean redraw) {
		g.setSelected(selected);
	}

	private javax.swing.JPopupMenu popupMenu;

	/** The popup menu of the items of this manager. */
	public void setPopupMenu(javax.swing.JPopupMenu menu) { popupMenu = menu; }

	public javax.swing.JPopupMenu getPopupMenu() { return popupMenu; }
}
