/*
 * Builds a table view of app.Task with a scope exporter set to read the id column, then runs its
 * popup action. It checks that the global scope then holds the rows' ids, T1 and T2, in table
 * order.
 */
package com.ibm.optx.client.ui.scope;

import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.io.File;
import java.util.Arrays;
import java.util.Properties;

import org.junit.Test;

import ilog.odm.studio.app.IloStudioApplication;
import ilog.odm.studio.views.IloTableView;
import ilog.odm.viewconfig.IloPropertiesAccessor;

/** The popup action puts the configured column of the table's rows into the global scope. */
public class TableScopeExporterTest {
	@Test
	public void exportsColumnToGlobalScope() throws Exception {
		final IloTableView view = new IloTableView(IloStudioApplication.open(new File("src/test/resources/client/app")), "app.Task");
		TableScopeExporter exporter = new TableScopeExporter() {
			@Override
			protected Container getTableContainer() {
				return view.getPanel();
			}
		};
		Properties p = new Properties();
		p.setProperty("columnName", "id");
		exporter.setPropertiesAccessor(new IloPropertiesAccessor(p));
		view.addHook(exporter);
		// Called directly, and the result is read through the static GlobalScope, which other
		// tests in the same run also set.
		exporter.executeAction("exportScopeFromTable");
		assertEquals(Arrays.asList("T1", "T2"), new java.util.ArrayList<String>(GlobalScope.getScope()));
	}
}
