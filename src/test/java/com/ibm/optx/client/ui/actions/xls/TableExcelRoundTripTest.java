/*
 * Attaches an Excel exporter and importer to a table view of app.Product, both configured with the
 * same file and column mapping. The test exports, edits one row in memory, imports, and checks
 * that the row got back the values stored in the file.
 */
package com.ibm.optx.client.ui.actions.xls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.io.File;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.junit.Test;

import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloTable;
import ilog.odm.studio.app.IloStudioApplication;
import ilog.odm.studio.views.IloTableView;
import ilog.odm.viewconfig.IloPropertiesAccessor;

/** The popup actions on a table view write the table to an Excel file and read it back. */
public class TableExcelRoundTripTest {

	/**
	 * Mapping pairs are separated by semicolons, each pair being two column names joined by a
	 * comma.
	 */
	private static Properties args(File xls) {
		Properties p = new Properties();
		p.setProperty("tableId", "Product");
		p.setProperty("excelFileName", xls.getPath());
		p.setProperty("columnsMapping", "id,id;name,name;qty,qty");
		return p;
	}

	@Test
	public void exportThenImportRestoresTheTable() throws Exception {
		IloStudioApplication app = IloStudioApplication.open(new File("src/test/resources/client/app"));
		final IloTableView view = new IloTableView(app, "app.Product");
		File xls = File.createTempFile("product", ".xlsx");
		// Deleting the fresh temp file means only the export can create it, so the length check
		// proves the export wrote something.
		xls.delete();
		xls.deleteOnExit();

		final TableExcelExporter exporter = new TableExcelExporter() {
			@Override
			protected Container getTableContainer() {
				return view.getPanel();
			}
		};
		exporter.setPropertiesAccessor(new IloPropertiesAccessor(args(xls)));
		view.addHook(exporter);
		final TableExcelImporter importer = new TableExcelImporter() {
			@Override
			protected Container getTableContainer() {
				return view.getPanel();
			}
		};
		importer.setPropertiesAccessor(new IloPropertiesAccessor(args(xls)));
		view.addHook(importer);

		// Runs on the event thread, since the action works on Swing components; invokeAndWait
		// returns once the file is written.
		SwingUtilities.invokeAndWait(() -> exporter.executeAction("exportExcelFromTable"));
		assertTrue(xls.length() > 0);

		IloTable table = view.getTable();
		IloRow p1 = table.getRowAtKey(table.makeRowKey(new java.io.Serializable[] { "P1" }));
		// The edits, 99.0 and changed, differ from the exported 3.0 and Bolt, so the later checks
		// show the import took effect.
		table.beginModifications(false);
		p1.setValue("qty", 99.0);
		p1.setValue("name", "changed");
		table.endModifications();

		SwingUtilities.invokeAndWait(() -> importer.executeAction("importExcelToTable"));
		// Read from the same row object fetched before the import.
		assertEquals(3.0, p1.getDoubleValue("qty"), 0);
		assertEquals("Bolt", p1.getStringValue("name"));
	}
}
