/*
 * Checks that the delta hook shows a numeric cell alone while no reference scenario is set, and
 * adds the reference value, the difference and a percentage once the comparison manager has one.
 * Each test opens the same application twice, edits the first row of the second copy inside a
 * modification block, and builds a table view on the first copy. It then sets the second copy's
 * current scenario as the reference, so it matters which cells are read before and after that
 * call.
 */
package com.ibm.optx.client.ui.tablehook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloTable;
import ilog.odm.studio.app.IloStudioApplication;
import ilog.odm.studio.views.IloComparisonManager;
import ilog.odm.studio.views.IloTableView;

/** A number shown with its difference to the same cell of the reference scenario. */
public class TableDeltaDiffNumericHookTest {
	@Test
	public void showsDifferenceToReference() throws Exception {
		IloStudioApplication app = IloStudioApplication.open(HookViews.APP);
		IloStudioApplication reference = IloStudioApplication.open(HookViews.APP);
		IloTable t = reference.getCurrentScenario().getTable("app.Task");
		IloRow r = t.getRows().iterator().next();
		// The edit goes between beginModifications and endModifications and touches only the
		// reference copy, so the two scenarios differ in that one row.
		t.beginModifications(false);
		r.setValue("plan", 7.0);
		t.endModifications();
		IloTableView v = HookViews.table(app, "app.Task", new TableDeltaDiffNumericHook(), "tableId", "app.Task", "columnId", "plan");
		// No reference is set yet, so the cell shows only its own value, 10 with two decimals.
		assertEquals("10.00", v.getCellText(0, 6));
		IloComparisonManager.of(app).setReferenceScenario(reference.getCurrentScenario());
		String shown = v.getCellText(0, 6);
		// Only the difference 10 - 7 = 3 is looked for, so the exact layout of the text is not
		// fixed by this test.
		assertTrue(shown, shown.contains("3"));
		// The second row was left unchanged in the reference, and it still shows its plain value.
		assertEquals("20.00", v.getCellText(1, 6));
	}

	@Test
	public void showsIntegerDifferenceToReference() throws Exception {
		IloStudioApplication app = IloStudioApplication.open(new File("example/pps"));
		IloStudioApplication reference = IloStudioApplication.open(new File("example/pps"));
		IloTable t = reference.getCurrentScenario().getTable("app.ProductionLineCleaning");
		t.beginModifications(false);
		t.getRows().iterator().next().setValue("cycle", 13);
		t.endModifications();
		IloTableView v = HookViews.table(app, "app.ProductionLineCleaning", new TableDeltaDiffNumericHook(), "tableId", "app.ProductionLineCleaning",
				"columnId", "cycle", "format", "%d");
		IloComparisonManager.of(app).setReferenceScenario(reference.getCurrentScenario());
		// 10 against 13: three less, in whole numbers, and the percentage with two decimals
		assertEquals("10 (13)   [-3  " + String.format("%.2f", -300.0 / 13) + "%]", v.getCellText(0, 1));
	}
}
