// Stand-in for the grid library part that jide-oss lacks (com.jidesoft.grid); only what this project calls.
package com.jidesoft.grid;

/** Makes cell editors. */
public interface CellEditorFactory {
	javax.swing.CellEditor create();
}
