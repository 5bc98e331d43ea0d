/*
 * Builds table views with the duration hook set to hours and reads and edits column 2, the
 * duration. It checks the text shown for stored seconds and the seconds stored after an edit. It
 * also checks that text which is no number leaves the stored value unchanged, and that an integer
 * column can be edited without rounding.
 */
package com.ibm.optx.client.ui.tablehook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Test;

import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.datasvc.IloRow;
import ilog.odm.studio.app.IloStudioApplication;
import ilog.odm.studio.views.IloTableView;
import ilog.odm.studio.views.hook.IloTableCellData;

/** A duration column in seconds shown in the configured unit, and typed back in that unit. */
public class TableDurationHookTest {
	@Test
	public void showsAndEditsHours() throws Exception {
		// The view is configured through name and value pairs; the duration is column 2 of the
		// view.
		IloTableView v = HookViews.table("app.Task", new TableDurationHook(), "tableId", "app.Task", "columnId", "duration", "valueType", "HOUR");
		// 7200 stored seconds divided by 3600 give "2 h"; the second row shows 1.5 h, which is
		// 5400 seconds.
		assertEquals("2 h", v.getCellText(0, 2));
		assertEquals("1.5 h", v.getCellText(1, 2));
		((javax.swing.JTextField) ((java.awt.Container) v.startEditing(0, 2)).getComponent(0)).setText("3");
		// Stopping the edit commits the text: 3 hours times 3600 give 10800 seconds.
		v.stopEditing(0, 2);
		assertEquals(10800.0, v.getTable().getRows().iterator().next().getDoubleValue("duration"), 0);
	}

	/** Text that is no number is refused, typed into the cell or handed to the hook, and the duration stays. */
	@Test
	public void textThatIsNoNumberIsRefused() throws Exception {
		// The hook is kept in a variable so it can also be called directly below.
		TableDurationHook hook = new TableDurationHook();
		IloTableView v = HookViews.table("app.Task", hook, "tableId", "app.Task", "columnId", "duration", "valueType", "HOUR");
		((javax.swing.JTextField) ((java.awt.Container) v.startEditing(0, 2)).getComponent(0)).setText("abc");
		v.stopEditing(0, 2);
		IloRow row = v.getTable().getRows().iterator().next();
		// The row keeps its 7200 seconds, the 2 h it showed before the edit.
		assertEquals(7200.0, row.getDoubleValue("duration"), 0);
		try {
			// The cell data wraps the row's column-2 value and its location; parsing "abc" must
			// throw ParseException.
			hook.getStringAsData(new IloTableCellData(row.getValue(2), new IloDataLocation("app.Task", 2, row.getRowId()), false), "abc");
			fail("no number was accepted");
		} catch (java.text.ParseException e) {
			// refused
		}
	}

	@Test
	public void editsUnroundedHoursOfAnIntegerColumn() throws Exception {
		// The example pps application, whose cleaning duration column holds integers.
		IloTableView v = HookViews.table(IloStudioApplication.open(new File("example/pps")), "app.ProductionLineCleaning", new TableDurationHook(),
				"tableId", "app.ProductionLineCleaning", "columnId", "duration", "valueType", "HOUR", "roundValue", "false");
		javax.swing.JTextField field = (javax.swing.JTextField) ((java.awt.Container) v.startEditing(0, 2)).getComponent(0);
		// The editor shows the unrounded hours: 3600 stored seconds appear as "1.0".
		assertEquals("1.0", field.getText());
		field.setText("1.5");
		v.stopEditing(0, 2);
		// 1.5 hours times 3600 gives 5400, stored as an integer.
		assertEquals(5400, v.getTable().getRows().iterator().next().getIntValue("duration"));
	}
}
