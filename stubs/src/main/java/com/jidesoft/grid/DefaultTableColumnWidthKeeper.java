// Stand-in for the grid library part that jide-oss lacks (com.jidesoft.grid); only what this project calls.
package com.jidesoft.grid;

import javax.swing.JTable;

/** Remembers the column widths of a table. */
public class DefaultTableColumnWidthKeeper {
	private int[] widths;

	public void saveTableColumnWidth(JTable table) {
		widths = new int[table.getColumnCount()];
		for (int c = 0; c < widths.length; c++) widths[c] = table.getColumnModel().getColumn(c).getWidth();
	}

	public void restoreTableColumnWidth(JTable table) {
		if (widths == null) return;
		for (int c = 0; c < widths.length && c < table.getColumnCount(); c++) table.getColumnModel().getColumn(c).setPreferredWidth(widths[c]);
	}
}
