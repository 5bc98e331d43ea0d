// Stand-in for the grid library part that jide-oss lacks (com.jidesoft.grid); only what this project calls.
package com.jidesoft.grid;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

/** Table helpers. */
public class TableUtils {
	/** Sets each column to the width of its widest cell or header. */
	public static void autoResizeAllColumns(JTable table) {
		for (int c = 0; c < table.getColumnCount(); c++) {
			TableColumn col = table.getColumnModel().getColumn(c);
			int w = 20;
			Component h = table.getTableHeader() == null ? null
					: table.getTableHeader().getDefaultRenderer().getTableCellRendererComponent(table, col.getHeaderValue(), false, false, -1, c);
			if (h != null) w = Math.max(w, h.getPreferredSize().width);
			for (int r = 0; r < table.getRowCount(); r++) {
				Component comp = table.prepareRenderer(table.getCellRenderer(r, c), r, c);
				w = Math.max(w, comp.getPreferredSize().width);
			}
			col.setPreferredWidth(w + 8);
		}
	}
}
