package com.ibm.optx.cps.solve.tasks;

import static com.ibm.optx.cps.CpsExample.date;
import static com.ibm.optx.cps.CpsExample.row;
import static com.ibm.optx.cps.CpsExample.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.optx.cps.CpsExample;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ComputeScheduleTaskTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void schedulesEveryTaskAfterItsPredecessorsWithinItsWindowsAndStaffsItsRequests() throws Exception {
		File out = CpsExample.run(new File(CpsExample.APP), ComputeScheduleTask.class.getName(), tmp.newFolder());
		List<Map<String, String>> schedule = rows(out, "app.ScheduledTask");
		assertEquals(4, schedule.size());
		// each task takes its fixed duration (T1 4h, T2 8h, T3 16h, T4 4h)
		long[] hours = { 4, 8, 16, 4 };
		for (int t = 1; t <= 4; t++) {
			Map<String, String> st = row(schedule, "task", "T" + t);
			assertNotNull("T" + t + " not scheduled", st);
			assertEquals(hours[t - 1] * 3600000L, date(st.get("endDate")).getTime() - date(st.get("startDate")).getTime());
		}
		// T1 -> T2 -> T3 -> T4, T1 not before its preassigned 08:00, T4 not before its window (18th)
		for (int t = 1; t < 4; t++) {
			assertFalse(date(row(schedule, "task", "T" + (t + 1)).get("startDate")).before(date(row(schedule, "task", "T" + t).get("endDate"))));
		}
		assertEquals(date("2027-01-11 08:00:00"), date(row(schedule, "task", "T1").get("startDate")));
		assertEquals(date("2027-01-18"), date(row(schedule, "task", "T4").get("startDate")));

		// one individual per request, two distinct ones for T3 (quantity 2), and only skilled ones (T2 needs an inspector: Anna)
		List<Map<String, String>> assignments = rows(out, "app.IndividualResourceAssignment");
		Set<String> t3 = new HashSet<String>();
		for (Map<String, String> a : assignments) {
			if ("T3".equals(a.get("task")))
				t3.add(a.get("individualIndex"));
		}
		assertEquals(5, assignments.size());
		assertEquals(2, t3.size());
		assertEquals("1", row(assignments, "task", "T2").get("individualIndex"));

		// the checker ran on the new plan, which breaks no constraint
		assertTrue(rows(out, "app.TaskTimeWindowViolation").isEmpty());
		assertEquals("OK", row(rows(out, "app.ActionLog"), "action", "ScheduleComputation ").get("status"));
	}
}
