package com.ibm.optx.client.ui.tablehook;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

import ilog.odm.studio.app.IloStudioApplication;
import ilog.odm.studio.views.IloTableView;

/** A duration column in seconds shown in the configured unit, and typed back in that unit. */
public class TableDurationHookTest {
	@Test
	public void showsAndEditsHours() throws Exception {
		IloTableView v = HookViews.table("app.Task", new TableDurationHook(), "tableId", "app.Task", "columnId", "duration", "valueType", "HOUR");
		// Stored seconds are divided by 3600: 7200 s shows as 2 h and 5400 s as 1.5 h.
		assertEquals("2 h", v.getCellText(0, 2));
		assertEquals("1.5 h", v.getCellText(1, 2));
		((javax.swing.JTextField) ((java.awt.Container) v.startEditing(0, 2)).getComponent(0)).setText("3");
		v.stopEditing(0, 2);
		// 3 h typed in is stored as 3 × 3600 = 10800 s.
		assertEquals(10800.0, v.getTable().getRows().iterator().next().getDoubleValue("duration"), 0);
	}

	@Test
	public void editsUnroundedHoursOfAnIntegerColumn() throws Exception {
		IloTableView v = HookViews.table(IloStudioApplication.open(new File("example/pps")), "app.ProductionLineCleaning", new TableDurationHook(),
				"tableId", "app.ProductionLineCleaning", "columnId", "duration", "valueType", "HOUR", "roundValue", "false");
		javax.swing.JTextField field = (javax.swing.JTextField) ((java.awt.Container) v.startEditing(0, 2)).getComponent(0);
		// With roundValue false the editor shows the unrounded hours: 3600 s is 1.0.
		assertEquals("1.0", field.getText());
		field.setText("1.5");
		v.stopEditing(0, 2);
		// 1.5 h = 5400 s, stored in the integer column.
		assertEquals(5400, v.getTable().getRows().iterator().next().getIntValue("duration"));
	}
}
