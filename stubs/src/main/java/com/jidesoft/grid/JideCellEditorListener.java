// Stand-in for the grid library part that jide-oss lacks (com.jidesoft.grid); only what this project calls.
package com.jidesoft.grid;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

/** Hears a cell editor start and stop, before and after. */
public interface JideCellEditorListener extends CellEditorListener {
	boolean editingStarting(ChangeEvent e);

	void editingStarted(ChangeEvent e);

	boolean editingStopping(ChangeEvent e);
}
