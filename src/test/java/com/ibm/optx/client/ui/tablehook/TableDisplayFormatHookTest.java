/*
 * Checks that the plan column is shown through the format class and pattern given as hook
 * parameters: the value 10 becomes 10.00 under #0.00.
 */
package com.ibm.optx.client.ui.tablehook;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ilog.odm.studio.views.IloTableView;

/** A value shown through a configured format class and pattern. */
public class TableDisplayFormatHookTest {
	@Test
	public void showsThroughFormat() throws Exception {
		IloTableView v = HookViews.table("app.Task", new TableDisplayFormatHook(), "tableId", "app.Task", "columnId", "plan",
				"classNameId", "com.ibm.optx.shared.utils.format.DecimalFormat", "displayPatternId", "#0.00");
		assertEquals("10.00", v.getCellText(0, 6));
	}
}
