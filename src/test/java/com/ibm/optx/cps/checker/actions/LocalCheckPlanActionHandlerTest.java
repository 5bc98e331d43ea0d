/*
 * Runs the backward plan check action through the UI action handler on a copy of the example
 * application that holds one scheduled task. It expects the written violation table to hold a time
 * window row for T4.
 */
package com.ibm.optx.cps.checker.actions;

import static com.ibm.optx.cps.CpsExample.row;
import static com.ibm.optx.cps.CpsExample.rows;
import static org.junit.Assert.assertNotNull;

import com.ibm.optx.cps.CpsExample;
import com.ibm.optx.example.ExampleStart;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LocalCheckPlanActionHandlerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void backwardCheckReportsViolations() throws Exception {
		File app = CpsExample.copy(tmp.newFolder());
		// T4 ends on the 11th, a week before its time window opens
		CpsExample.write(app, "app.ScheduledTask.csv", "task*,startDate:date,endDate:date", "T4,2027-01-11 08:00,2027-01-11 12:00");
		File out = tmp.newFolder();
		// Unlike CpsExample.run, an action name is passed here and the run report is not checked,
		// so the test rests only on the violation row.
		ExampleStart.run(app, "com.ibm.optx.client.ui.actions.UiActionHandler", "com.ibm.optx.cps.checker.actions.checkBackwardPlan", out);
		assertNotNull(row(rows(out, "app.TaskTimeWindowViolation"), "task", "T4"));
	}
}
