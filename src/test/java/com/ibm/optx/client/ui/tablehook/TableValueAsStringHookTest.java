/*
 * Checks that the value-as-string hook shows the plan value 10 as its plain text, 10.0, with no
 * number format applied.
 */
package com.ibm.optx.client.ui.tablehook;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ilog.odm.studio.views.IloTableView;

/** A value shown as its plain text. */
public class TableValueAsStringHookTest {
	@Test
	public void showsValueText() throws Exception {
		IloTableView v = HookViews.table("app.Task", new TableValueAsStringHook(), "tableId", "app.Task", "columnId", "plan");
		assertEquals("10.0", v.getCellText(0, 6));
	}
}
