/*
 * Runs the main of RenameLegacyFKColumns in a separate JVM whose working folder sits beside a copy
 * of the legacy example application. It then opens the rewritten legacy.xls with POI and checks
 * the header cells of two sheets.
 */
package com.ibm.optx.cps.migrate;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;

import org.apache.commons.io.FileUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RenameLegacyFKColumnsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void dropsTheLegacyPrefixOfForeignKeyColumnsInEveryWorkbookBesideTheWorkingFolder() throws Exception {
		// the main reads ../ComplexProjectSched_app from its working folder and rewrites each .xls in place
		File base = tmp.newFolder();
		File app = new File(base, "ComplexProjectSched_app");
		FileUtils.copyDirectory(new File("example/cps/migrate/ComplexProjectSched_app"), app);
		File work = new File(base, "run");
		work.mkdirs();
		// Starts the current Java binary with the test's own class path, so the main runs with the
		// run folder as its working directory. inheritIO sends its output to the test's console.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), RenameLegacyFKColumns.class.getName()).directory(work).inheritIO().start();
		// waitFor blocks until the child exits, and an exit code other than 0 fails the test.
		assertEquals(0, p.waitFor());

		try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(new File(app, "legacy.xls")))) {
			Row sync = wb.getSheet("Tasks Synchronization").getRow(0);
			assertEquals("Origin Task", sync.getCell(0).getStringCellValue());
			assertEquals("Target Task", sync.getCell(1).getStringCellValue());
			assertEquals("Synchronization Type", sync.getCell(2).getStringCellValue()); // the prefix is matched ignoring case
			assertEquals("Module", wb.getSheet("Task").getRow(0).getCell(1).getStringCellValue());
			// A column without the prefix keeps its header unchanged.
			assertEquals("Id", wb.getSheet("Task").getRow(0).getCell(0).getStringCellValue());
		}
	}
}
