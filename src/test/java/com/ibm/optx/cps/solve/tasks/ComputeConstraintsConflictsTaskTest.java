/*
 * Runs ComputeConstraintsConflictsTask twice. The first run uses the example application as it is
 * and expects no conflict and an OK status. The second uses a copy made infeasible by a hard
 * latest end for T4 and expects the conflicting constraints to be listed with an Error status in
 * the ActionLog.
 */
package com.ibm.optx.cps.solve.tasks;

import static com.ibm.optx.cps.CpsExample.row;
import static com.ibm.optx.cps.CpsExample.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.optx.cps.CpsExample;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ComputeConstraintsConflictsTaskTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void findsNoConflictInAFeasiblePlan() throws Exception {
		// This run writes no input, so it uses the example folder directly and sends its output to
		// a temporary folder.
		File out = CpsExample.run(new File(CpsExample.APP), ComputeConstraintsConflictsTask.class.getName(), tmp.newFolder());
		assertEquals(0, rows(out, "app.Conflict").size());
		assertEquals("OK", row(rows(out, "app.ActionLog"), "action", "ComputeConflicts").get("status"));
	}

	@Test
	public void reportsTheChainThatCannotFitTheWindowAsAnError() throws Exception {
		File app = CpsExample.copy(tmp.newFolder());
		// T4 must end by the 11th noon (a hard latest end, not relaxed), but follows T3 that lasts 16 hours from the 11th
		CpsExample.write(app, "app.TaskTimeWindow.csv", "task*,earliestStartDate:date,latestEndDate:date", "T4,,2027-01-11 12:00");
		// Time windows are not relaxed, so the latest end stays a hard constraint.
		CpsExample.write(app, "app.RelaxationParameters.csv", "relaxTimeWindows:boolean", "false");
		// Appends a key, value and empty third field to the custom properties. The file must
		// already exist, since CREATE is not given.
		Files.write(new File(app, "app.CustomProperties.csv").toPath(), "forceTaskTimeWindowEnd,true,\n".getBytes(StandardCharsets.UTF_8),
				StandardOpenOption.APPEND);
		File out = CpsExample.run(app, ComputeConstraintsConflictsTask.class.getName(), tmp.newFolder());
		List<Map<String, String>> conflicts = rows(out, "app.Conflict");
		// the smallest set of constraints without solution: the precedence T3 -> T4; both tasks are in it
		assertTrue(row(conflicts, "task", "T3").get("constraint").contains("TasksSynchro-T4-StartsAfterEnd-T3"));
		assertEquals("Task T4 ConflictMember", row(conflicts, "task", "T4").get("constraint"));
		// The conflict set has three rows, one more than the two checked above.
		assertEquals(3, conflicts.size());
		assertEquals("Error", row(rows(out, "app.ActionLog"), "action", "ComputeConflicts").get("status"));
	}
}
