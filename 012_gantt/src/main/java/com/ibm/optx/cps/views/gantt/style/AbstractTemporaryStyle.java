/*
 * Base for temporary styles: each starts inactive and reports itself temporary, so isVisible
 * returns false unless isTemporary is overridden.
 */
package com.ibm.optx.cps.views.gantt.style;

public abstract class AbstractTemporaryStyle<R, A, C> extends AbstractNamedGanttStyle<R, A, C> implements TemporaryStyle {

	protected AbstractTemporaryStyle(String displayName) {
		super(displayName);
		setActive(false);
	}
	
	@Override
	public boolean isTemporary() {
		return true;
	}
	
	// Temporary styles are not visible
	public boolean isVisible() {
		return !isTemporary();
	}
	
}
