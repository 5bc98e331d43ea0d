package com.ibm.optx.client.ui.tablehook;

import static org.junit.Assert.assertEquals;

import javax.swing.JComboBox;

import org.junit.Test;

import ilog.odm.studio.views.IloTableView;

/** A column edited by choosing one of the configured names. */
public class TableComboBoxHookTest {
	@Test
	public void editsWithTheConfiguredChoices() throws Exception {
		// taskNames is separated by semicolons, so there are three choices.
		IloTableView v = HookViews.table("app.Task", new TableComboBoxHook(), "tableId", "app.Task", "columnId", "kind", "taskNames", "A;B;C");
		// Column 5 is the kind column of app.Task.
		JComboBox<?> combo = (JComboBox<?>) v.startEditing(0, 5);
		assertEquals(3, combo.getItemCount());
		combo.setSelectedItem("C");
		v.stopEditing(0, 5);
		// Checks the stored value of the row, not only the cell text.
		assertEquals("C", v.getTable().getRows().iterator().next().getStringValue("kind"));
	}

	@Test
	public void showsTheEditedCellsValue() throws Exception {
		IloTableView v = HookViews.table("app.Task", new TableComboBoxHook(), "tableId", "app.Task", "columnId", "kind", "taskNames", "A;B;C");
		((JComboBox<?>) v.startEditing(0, 5)).setSelectedItem("C");
		v.stopEditing(0, 5);
		// the next cell's edit starts from its own value, and ending it unchanged keeps that value
		JComboBox<?> combo = (JComboBox<?>) v.startEditing(1, 5);
		// Row 1's own kind is B, so the editor must not keep the C chosen in row 0.
		assertEquals("B", combo.getSelectedItem());
		v.stopEditing(1, 5);
		assertEquals("B", v.getJTable().getValueAt(1, 5));
	}
}
