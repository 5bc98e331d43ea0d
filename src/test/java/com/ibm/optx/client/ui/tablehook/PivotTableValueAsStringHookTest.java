package com.ibm.optx.client.ui.tablehook;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ilog.odm.studio.views.IloPivotTableView;

/** A numeric pivot row header shown as its plain text. */
public class PivotTableValueAsStringHookTest {
	@Test
	public void showsHeaderText() throws Exception {
		IloPivotTableView v = HookViews.pivot("app.PlanDay", new PivotTableValueAsStringHook(), "fieldDisplayId", "day");
		// The double's own text, neither grouped nor rounded, where the display format hook gives
		// 1,234,567.0.
		assertEquals("1234567.0", v.getCellText(1, 0));
	}
}
