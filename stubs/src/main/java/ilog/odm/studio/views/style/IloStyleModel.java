// Stand-in for the host platform studio's style model (ilog.odm.studio.views.style); only what this project calls.
package ilog.odm.studio.views.style;

import java.util.ArrayList;
import java.util.List;

/** The styles of a view and the one selected. */
public class IloStyleModel {
	private IloStyle<?, ?>[] styles = new IloStyle<?, ?>[0];
	private IloStyle<?, ?> selectedStyle;
	private final List<Runnable> listeners = new ArrayList<Runnable>();

	public void setStyles(IloStyle<?, ?>[] styles) {
		this.styles = styles == null ? new IloStyle<?, ?>[0] : styles;
		for (IloStyle<?, ?> s : this.styles) s.setStyleModel(this);
		fire();
	}

	public IloStyle<?, ?>[] getStyles() { return styles; }

	public IloStyle<?, ?> getStyle(String id) {
		for (IloStyle<?, ?> s : styles) if (s.getId() != null && s.getId().equals(id)) return s;
		return null;
	}

	// getStyle(Class): called by the production planning Gantt filter actions
	public IloStyle<?, ?> getStyle(Class<?> type) {
		for (IloStyle<?, ?> s : styles) if (type.isInstance(s)) return s;
		return null;
	}

	public IloStyle<?, ?> getSelectedStyle() { return selectedStyle; }

	public void setSelectedStyle(IloStyle<?, ?> style) {
		selectedStyle = style;
		fire();
	}

	public void addChangeListener(Runnable r) { listeners.add(r); }

	private int changes;
	private boolean changed;

	/** Holds the change notices until stopChanges. */
	public void startChanges() { changes++; }

	public void stopChanges() {
		if (changes > 0) changes--;
		if (changes == 0 && changed) { changed = false; fire(); }
	}

	private java.text.DateFormat dateFormat;

	/** The format styles show dates in. */
	public void setDateFormat(java.text.DateFormat format) { dateFormat = format; }

	public java.text.DateFormat getDateFormat() { return dateFormat; }

	private void fire() {
		if (changes > 0) { changed = true; return; }
		for (Runnable r : new ArrayList<Runnable>(listeners)) r.run();
	}
}
