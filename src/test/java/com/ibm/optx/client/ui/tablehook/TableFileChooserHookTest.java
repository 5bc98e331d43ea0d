/*
 * Checks that the file chooser hook's editor offers the cell's path in a text field, and that text
 * typed there is stored when editing stops.
 */
package com.ibm.optx.client.ui.tablehook;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTextField;

import org.junit.Test;

import ilog.odm.studio.views.IloTableView;

/** A file path column edited in a text field with a browse button. */
public class TableFileChooserHookTest {
	/**
	 * Searches the editor component depth first and returns its first text field, since the field
	 * may sit inside a container with other parts; returns null when there is none.
	 */
	private static JTextField field(Component c) {
		if (c instanceof JTextField) return (JTextField) c;
		if (c instanceof Container) for (Component k : ((Container) c).getComponents()) {
			JTextField f = field(k);
			if (f != null) return f;
		}
		return null;
	}

	@Test
	public void editsThePath() throws Exception {
		IloTableView v = HookViews.table("app.Task", new TableFileChooserHook(), "tableId", "app.Task", "columnId", "file");
		JTextField f = field(v.startEditing(1, 4));
		assertEquals("/tmp/weld.csv", f.getText());
		f.setText("/tmp/other.csv");
		v.stopEditing(1, 4);
		assertEquals("/tmp/other.csv", v.getCellText(1, 4));
	}
}
