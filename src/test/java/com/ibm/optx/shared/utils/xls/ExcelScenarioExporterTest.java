/*
 * Each test opens its own copy of the example application in a fresh temporary folder, so the data
 * service can change files without touching example/datax/app. The first test exports one copy's
 * scenario to an xlsx file, then reads that file into a second, unrelated copy and compares the
 * Product rows. The second test adds a table before opening the copy, then inspects the written
 * workbook directly with POI.
 */
package com.ibm.optx.shared.utils.xls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.internal.IloDataService;
import ilog.odm.datasvc.internal.IloTemplateInstanceImpl;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;

/**
 * Round trip: a scenario written to an Excel file by the exporter is read back into another
 * scenario by the updater (which replaces the rows) and by the appender (which keeps the rows
 * already there).
 */
public class ExcelScenarioExporterTest {

	/**
	 * Files.createDirectories accepts a folder that already exists, which the implicitIndex test
	 * relies on. Files.copy is called without REPLACE_EXISTING, so a file written into app
	 * beforehand must not share its name with an example file, or the copy throws.
	 */
	private static IloDataService open(Path parent) throws Exception {
		Path app = parent.resolve("app");
		Files.createDirectories(app);
		for (File f : new File("example/datax/app").listFiles()) {
			Files.copy(f.toPath(), app.resolve(f.getName()));
		}
		return IloDataService.openApplication(app.toFile());
	}

	/**
	 * One "id:price:active" string per row, in table order, so an assertEquals on two such lists
	 * checks both the values and the row order.
	 */
	private static List<String> ids(IloScenario s) {
		List<String> ids = new ArrayList<String>();
		for (IloRow r : s.getTable("app.Product").getRows()) {
			ids.add(r.getValue("id") + ":" + r.getValue("price") + ":" + r.getValue("active"));
		}
		return ids;
	}

	private static void addProduct(IloScenario s, String id) {
		IloTable t = s.getTable("app.Product");
		IloRow r = t.makeNewRow();
		r.setValue("id", id);
		t.addRow(r);
	}

	@Test
	public void writesAndReadsBackAScenario() throws Exception {
		IloDataService source = open(Files.createTempDirectory("xls"));
		// The workbook goes into the temporary folder, beside the app folder rather than inside
		// it.
		File xlsx = new File(source.getOdmAppDir().getParentFile(), "scenario.xlsx");
		IloTemplateInstanceImpl out = new IloTemplateInstanceImpl(null, source.getOdmAppDir());
		out.setValue("filename", xlsx.getPath());
		new ExcelScenarioExporter(new Properties()).exportScenario(source.getScenario(), out, source.getApplicationContext());
		// This checks only that something was written; the read-back below checks the content.
		assertTrue(xlsx.length() > 0);

		// A second copy, so that what is read back can only come from the file.
		IloDataService target = open(Files.createTempDirectory("xls"));
		IloScenario scenario = target.getScenario();
		IloTemplateInstanceImpl in = new IloTemplateInstanceImpl(null, target.getOdmAppDir());
		in.setValue("filename", xlsx.getPath());
		// This row is absent from the file, so the equality below holds only if the updater
		// removes rows it does not read.
		addProduct(scenario, "p9");
		new ExcelScenarioUpdater(new Properties()).updateScenario(scenario, in, target.getApplicationContext());
		assertEquals(ids(source.getScenario()), ids(scenario));

		addProduct(scenario, "p9");
		// The appender keeps the p9 row added just before; the expected count of 4 covers it
		// together with the rows taken from the file.
		new ExcelScenarioAppender(new Properties()).updateScenario(scenario, in, target.getApplicationContext());
		assertEquals(4, scenario.getTable("app.Product").getRows().size());
	}

	/** An implicitIndex column before others is left out without shifting the values after it. */
	@Test
	public void skipsAnImplicitIndexInFirstPlace() throws Exception {
		Path dir = Files.createTempDirectory("xls");
		Files.createDirectories(dir.resolve("app"));
		// The table file must exist before open, because opening the copy loads the tables of the
		// app folder.
		Files.write(dir.resolve("app/app.Rank.csv"), "implicitIndex:int,name*,value:int\n5,A,10\n".getBytes());
		IloDataService source = open(dir);
		File xlsx = dir.resolve("rank.xlsx").toFile();
		IloTemplateInstanceImpl out = new IloTemplateInstanceImpl(null, source.getOdmAppDir());
		out.setValue("filename", xlsx.getPath());
		new ExcelScenarioExporter(new Properties()).exportScenario(source.getScenario(), out, source.getApplicationContext());
		try (Workbook wb = WorkbookFactory.create(xlsx)) {
			Row row = wb.getSheet("Rank").getRow(1);
			// Row 1 is the first row after row 0. Name "A" in cell 0 and 10 in cell 1 show that
			// the implicitIndex value 5 was not written and the other columns each moved one place
			// left.
			assertEquals("A|10.0", row.getCell(0).getStringCellValue() + "|" + row.getCell(1).getNumericCellValue());
		}
	}
}
