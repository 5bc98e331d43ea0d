package com.ibm.optx.client.gantt.style;

import com.ibm.optx.client.gantt.view.GanttView;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.studio.views.gantt.style.IloGanttStyle;

/**
 * Base for styles that keep the Gantt view they are initialized with; the view stays null until
 * initialize is called.
 */
public abstract class GanttStyle<R, A, C> extends IloGanttStyle<R, A, C> {

	private GanttView<? extends IloDomCollector> ganttView;

	//@ ensures getId() != null;
	protected GanttStyle(final String displayName) {
		// Sets the id only when the superclass left it null, so a subclass gets its own class name
		// as id.
		setDefaultId(this);
		setDisplayName(displayName);
	}
	
	// package-private: sets an explicit id instead of the default one
	GanttStyle(final String id, final String displayName) {
		// An explicit id here replaces the class-name default, so two instances of one class can
		// carry different ids.
		setId(id);
		setDisplayName(displayName);
	}
	
	// default the id to the fully qualified class name
	//@ ensures style.getId() != null
	public static final void setDefaultId(final IloGanttStyle<?,?,?> style) {
		if (style.getId() == null) {
			style.setId(style.getClass().getName());
		}	
	}
	
	@Override
	public GanttView<? extends IloDomCollector> getGanttView() {
		return this.ganttView;
	}
	
	//@ ensures getGanttView() == view;
	public void initialize(final GanttView<? extends IloDomCollector> view) {
		this.ganttView = view;
	}

	/**
	 * Always visible here; subclasses override to hide themselves.
	 */
	public boolean isVisible() {
		return true;
	}

}
