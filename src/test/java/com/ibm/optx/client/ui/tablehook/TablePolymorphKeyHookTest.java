package com.ibm.optx.client.ui.tablehook;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ilog.odm.studio.views.IloTableView;

/** A key that may refer to rows of several tables, shown through the configured format. */
public class TablePolymorphKeyHookTest {
	@Test
	public void showsKeyThroughFormat() throws Exception {
		IloTableView v = HookViews.table("app.Task", new TablePolymorphKeyHook(), "tableId", "app.Task", "columnId", "ref",
				"targetTableIds", "app.Product", "format", "<{0}>");
		// {0} in the format receives the key.
		assertEquals("<P1>", v.getCellText(0, 7));
		// a key with no row
		assertEquals("? (app.Product;P9)", v.getCellText(1, 7));
	}
}
