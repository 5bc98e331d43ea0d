package com.ibm.optx.client.ui.tablehook;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ilog.odm.studio.views.IloPivotTableView;

/** A pivot row header holding an encoded key shown as the key, or marked when no row has it. */
public class PivotTablePolymorphKeyHookTest {
	@Test
	public void showsKeyOfHeader() throws Exception {
		IloPivotTableView v = HookViews.pivot("app.PlanRef", new PivotTablePolymorphKeyHook(), "fieldDisplayId", "ref");
		assertEquals("P1", v.getCellText(0, 0));
		// A key that no row has is shown as "?" followed by the target table and the key in
		// parentheses.
		assertEquals("? (app.Product;P9)", v.getCellText(1, 0));
	}
}
