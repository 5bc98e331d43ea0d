/*
 * Runs the two Excel importers as custom tasks on the example application, each writing to its own
 * temporary folder, and compares the written Task and ActionLog tables. The appender keeps the
 * existing tasks and adds those of the workbook, while the updater replaces them.
 */
package com.ibm.optx.cps.importer;

import static com.ibm.optx.cps.CpsExample.row;
import static com.ibm.optx.cps.CpsExample.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ibm.optx.cps.CpsExample;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The workbook example/cps/tasks.xls holds one task sheet with the task T5. */
public class ExcelScenarioImportersTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void appenderAddsTheRowsOfTheWorkbookAndLogsTheTaskCount() throws Exception {
		File out = CpsExample.run(new File(CpsExample.APP), CPSExcelScenarioAppender.class.getName(), tmp.newFolder());
		List<Map<String, String>> tasks = rows(out, "app.Task");
		// The four tasks of the application plus T5 from the workbook.
		assertEquals(5, tasks.size());
		assertEquals("7200", row(tasks, "id", "T5").get("fixedDuration"));
		assertEquals("Load file tasks.xls. 5 tasks", row(rows(out, "app.ActionLog"), "action", "ExcelScenarioAppender").get("description"));
	}

	@Test
	public void updaterReplacesTheTablesOfTheWorkbook() throws Exception {
		File out = CpsExample.run(new File(CpsExample.APP), CPSExcelScenarioUpdater.class.getName(), tmp.newFolder());
		List<Map<String, String>> tasks = rows(out, "app.Task");
		// Only the workbook's single task is left after the update.
		assertEquals(1, tasks.size());
		assertNotNull(row(tasks, "id", "T5"));
		assertEquals("OK", row(rows(out, "app.ActionLog"), "action", "ExcelScenarioUpdater").get("status"));
	}
}
