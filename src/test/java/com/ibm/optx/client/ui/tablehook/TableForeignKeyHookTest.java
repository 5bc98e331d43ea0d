package com.ibm.optx.client.ui.tablehook;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ilog.odm.studio.views.IloTableView;

/** A key column shown with an attribute of the row it refers to. */
public class TableForeignKeyHookTest {
	@Test
	public void showsReferencedName() throws Exception {
		IloTableView v = HookViews.table("app.Task", new TableForeignKeyHook(), "tableId", "app.Task", "columnId", "product",
				"foreignTableId", "app.Product", "foreignAttribute1", "name");
		// The key, a dash, and foreignAttribute1 of the Product row the key refers to.
		assertEquals("P1 - Bolt", v.getCellText(0, 3));
		assertEquals("P2 - Nut", v.getCellText(1, 3));
	}
}
