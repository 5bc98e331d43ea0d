package com.ibm.optx.client.ui.tablehook;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ilog.odm.studio.views.IloPivotTableView;

/** A pivot row header holding seconds since 1970 shown as a date. */
public class PivotTableDateHookTest {
	@Test
	public void showsHeaderAsDate() throws Exception {
		IloPivotTableView v = HookViews.pivot("app.PlanDay", new PivotTableDateHook(), "fieldDisplayId", "day", "dateFormat", "yyyy-MM-dd");
		// Row 0, column 0 is the first row header, printed with the configured dateFormat.
		assertEquals("2023-11-14", v.getCellText(0, 0));
	}
}
