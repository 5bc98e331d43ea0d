package com.ibm.optx.client.ui.tablehook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
		t.beginModifications(false);
		r.setValue("plan", 7.0);
		t.endModifications();
		IloTableView v = HookViews.table(app, "app.Task", new TableDeltaDiffNumericHook(), "tableId", "app.Task", "columnId", "plan");
		assertEquals("10.00", v.getCellText(0, 6));
		IloComparisonManager.of(app).setReferenceScenario(reference.getCurrentScenario());
		String shown = v.getCellText(0, 6);
		assertTrue(shown, shown.contains("3"));
		assertEquals("20.00", v.getCellText(1, 6));
	}
}
