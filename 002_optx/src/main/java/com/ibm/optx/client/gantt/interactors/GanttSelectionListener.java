package com.ibm.optx.client.gantt.interactors;

import ilog.views.gantt.event.SelectionListener;

/**
 * Selection listener that must release what it registered when dispose() is called.
 */
public interface GanttSelectionListener extends SelectionListener {

	/**
	 * Clean up any registered listeners, etc.
	 */
	public void dispose();
}
