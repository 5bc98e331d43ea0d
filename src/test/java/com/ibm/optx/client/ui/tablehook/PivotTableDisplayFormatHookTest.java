package com.ibm.optx.client.ui.tablehook;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ilog.odm.studio.views.IloPivotTableView;

/** A pivot row header shown through a configured format class and pattern. */
public class PivotTableDisplayFormatHookTest {
	@Test
	public void showsHeaderThroughFormat() throws Exception {
		IloPivotTableView v = HookViews.pivot("app.PlanDay", new PivotTableDisplayFormatHook(), "fieldDisplayId", "day",
				"classNameId", "com.ibm.optx.shared.utils.format.DecimalFormat", "displayPatternId", "#,##0.0");
		// The expected text uses the default locale's separators, as the pattern #,##0.0 must; in
		// English that is 1,234,567.0.
		assertEquals(String.format("%,.1f", 1234567.0), v.getCellText(1, 0));
	}
}
