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
			// Dates are compared in milliseconds: 4 h is 4 * 3600000.
			assertEquals(hours[t - 1] * 3600000L, date(st.get("endDate")).getTime() - date(st.get("startDate")).getTime());
		}
		// T1 -> T2 -> T3 -> T4, T1 not before its preassigned 08:00, T4 not before its window (18th)
		for (int t = 1; t < 4; t++) {
			// Not-before allows a task to start exactly when its predecessor ends.
			assertFalse(date(row(schedule, "task", "T" + (t + 1)).get("startDate")).before(date(row(schedule, "task", "T" + t).get("endDate"))));
		}
		assertEquals(date("2027-01-11 08:00:00"), date(row(schedule, "task", "T1").get("startDate")));
		// A date without a time is midnight, the start of T4's window.
		assertEquals(date("2027-01-18"), date(row(schedule, "task", "T4").get("startDate")));

		// one individual per request, two distinct ones for T3 (quantity 2), and only skilled ones (T2 needs an inspector: Anna)
		List<Map<String, String>> assignments = rows(out, "app.IndividualResourceAssignment");
		Set<String> t3 = new HashSet<String>();
		for (Map<String, String> a : assignments) {
			if ("T3".equals(a.get("task")))
				t3.add(a.get("individualIndex"));
		}
		// One each for T1, T2 and T4, plus two for T3: 5.
		assertEquals(5, assignments.size());
		assertEquals(2, t3.size());
		assertEquals("1", row(assignments, "task", "T2").get("individualIndex"));

		// the checker ran on the new plan, which breaks no constraint
		assertTrue(rows(out, "app.TaskTimeWindowViolation").isEmpty());
		// The action name is matched with its trailing space.
		assertEquals("OK", row(rows(out, "app.ActionLog"), "action", "ScheduleComputation ").get("status"));
	}

	@Test
	public void keepsTheHangarAndEachTechnicianToOneTaskAtATime() throws Exception {
		// T5 needs the hangar (capacity 1) with T1 and T2, T6 an inspector (only Anna, who does T2); both may start at noon
		File app = CpsExample.copy(tmp.newFolder());
		// Writing a table replaces the whole file, so every task is listed again, T5 and T6
		// included.
		CpsExample.write(app, "app.Task.csv", "id*,module,taskType,fixedDuration:float", "T1,M1,INSPECT,14400", "T2,M1,INSPECT,28800",
				"T3,M2,REPAIR,57600", "T4,M1,INSPECT,14400", "T5,M1,INSPECT,14400", "T6,M1,INSPECT,14400");
		CpsExample.write(app, "app.FCResourceRequest.csv", "finiteCapacityResource*,task*,quantity:float,isReleasedAtEnd:boolean",
				"HANGAR,T1,1,true", "HANGAR,T2,1,true", "HANGAR,T5,1,true");
		CpsExample.write(app, "app.PoolResourceRequest.csv", "pool*,skill*,task*,quantity:float", "TECHS,MECH,T1,1", "TECHS,INSP,T2,1",
				"TECHS,MECH,T3,2", "TECHS,MECH,T4,1", "TECHS,MECH,T5,1", "TECHS,INSP,T6,1");
		CpsExample.write(app, "app.TaskTimeWindow.csv", "task*,earliestStartDate:date,latestEndDate:date", "T4,2027-01-18,2027-01-29",
				"T5,2027-01-11 12:00,", "T6,2027-01-11 12:00,");
		File out = CpsExample.run(app, ComputeScheduleTask.class.getName(), tmp.newFolder());
		List<Map<String, String>> schedule = rows(out, "app.ScheduledTask");
		assertEquals(6, schedule.size());
		// T2 holds the hangar and Anna from 12:00 to 20:00: T5 and T6 wait for it
		String t2End = row(schedule, "task", "T2").get("endDate");
		// Not-before allows T5 to start exactly at T2's end.
		assertFalse(date(row(schedule, "task", "T5").get("startDate")).before(date(t2End)));
		assertFalse(date(row(schedule, "task", "T6").get("startDate")).before(date(t2End)));
		// and the plan checker finds no overlap
		assertTrue(rows(out, "app.FiniteCapacityResourceViolation").isEmpty());
		assertTrue(rows(out, "app.IndividualResourceOverlapViolation").isEmpty());
		assertTrue(rows(out, "app.PoolResourceViolation").isEmpty());
	}

	@Test
	public void schedulesEveryTaskWhenAModuleHasAnIterativePriorityAndNoChunkSizeIsSet() throws Exception {
		// M1 (with its sub-module M2) has priority 2, so the plan is solved by chunks; without optim.chunk one chunk takes them all
		File app = CpsExample.copy(tmp.newFolder());
		// The eleventh column is iterativePriority: 2 on M1, 0 on M2.
		CpsExample.write(app, "app.Module.csv",
				"id*,longName,project,parentModule,earliestStartDate:date,latestEndDate:date,earlinessCost:float,tardinessCost:float,setupCost:float,setupTime:float,iterativePriority:int,inactive:boolean,childrenAreAlternative:boolean,tasksAllDoneOrNone:boolean,description,internalData",
				"M1,Engine,P1,,,,0,0,0,0,2,false,false,false,,", "M2,Gearbox,P1,M1,,2027-01-25,0,5,0,0,0,false,false,false,,");
		// Header only, so no task starts from an earlier schedule.
		CpsExample.write(app, "app.ScheduledTask.csv", "task*,startDate:date,endDate:date");
		File out = CpsExample.run(app, ComputeScheduleTask.class.getName(), tmp.newFolder());
		List<Map<String, String>> schedule = rows(out, "app.ScheduledTask");
		assertEquals(4, schedule.size());
		for (int t = 1; t < 4; t++) {
			assertFalse(date(row(schedule, "task", "T" + (t + 1)).get("startDate")).before(date(row(schedule, "task", "T" + t).get("endDate"))));
		}
		// Solving by chunks still keeps T4 at the start of its window.
		assertEquals(date("2027-01-18"), date(row(schedule, "task", "T4").get("startDate")));
	}

	@Test
	public void schedulesATaskWithoutFixedDurationWhenTheAllocationCostCounts() throws Exception {
		// the allocation cost is minimized (not ASAP) and T1 has no fixed duration
		File app = CpsExample.copy(tmp.newFolder());
		// runMode is not ASAP here, so the allocation cost is part of what is minimized.
		CpsExample.write(app, "app.OptimizationParameters.csv", "runMode,timeLimit:float,extraPoolResource:int,fcQuantityMultiplier:float",
				"extra pool,30,0,1");
		// The empty fixedDuration of T1 leaves its length to the solver.
		CpsExample.write(app, "app.Task.csv", "id*,module,taskType,fixedDuration:float", "T1,M1,INSPECT,", "T2,M1,INSPECT,28800",
				"T3,M2,REPAIR,57600", "T4,M1,INSPECT,14400");
		File out = CpsExample.run(app, ComputeScheduleTask.class.getName(), tmp.newFolder());
		assertEquals("OK", row(rows(out, "app.ActionLog"), "action", "ScheduleComputation ").get("status"));
		assertEquals(4, rows(out, "app.ScheduledTask").size());
		// T1 is still staffed although it has no fixed duration.
		assertNotNull(row(rows(out, "app.IndividualResourceAssignment"), "task", "T1"));
	}
}
