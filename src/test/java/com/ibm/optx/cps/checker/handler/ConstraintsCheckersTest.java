package com.ibm.optx.cps.checker.handler;

import static com.ibm.optx.cps.CpsExample.row;
import static com.ibm.optx.cps.CpsExample.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ibm.optx.cps.CpsExample;
import com.ibm.optx.cps.CpsProbeTask;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The nine checkers run on a hand-made plan of the example application that breaks one rule of each:
 * T1 07:00-09:00, T2 08:00-16:00 (by Bob, who is no inspector; Anna really did it from 08:30),
 * T3 on the 13th (the maintenance day of the calendar), only by Anna though it needs two, T4
 * 08:00-12:00 (before its window, by Anna too, and in the hangar with T1); the engine module and the project
 * end at 10:00 on the 11th.
 */
public class ConstraintsCheckersTest {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();
	private static File out;

	@BeforeClass
	public static void checkThePlan() throws Exception {
		File app = CpsExample.copy(tmp.newFolder());
		CpsExample.write(app, "app.ScheduledTask.csv", "task*,startDate:date,endDate:date", "T1,2027-01-11 07:00,2027-01-11 09:00",
				"T2,2027-01-11 08:00,2027-01-11 16:00", "T3,2027-01-13 00:00,2027-01-13 16:00", "T4,2027-01-11 08:00,2027-01-11 12:00");
		CpsExample.write(app, "app.IndividualResourceAssignment.csv", "task*,pool*,individualIndex:int*,skill", "T1,TECHS,1,MECH",
				"T2,TECHS,2,INSP", "T3,TECHS,1,MECH", "T4,TECHS,1,MECH");
		// the technicians' pool follows the calendar, one free per working slot
		CpsExample.write(app, "app.PoolResource.csv", "id*,longName,poolGroup,calendar,capacity:float,defaultSkill", "TECHS,Technicians,CREW,WORK,2,MECH");
		CpsExample.write(app, "app.ActualTaskTime.csv", "task*,actualStart:date,actualOrEstimatedEnd:date,completionRatio:float",
				"T2,2027-01-11 08:30,2027-01-11 16:30,1");
		CpsExample.write(app, "app.ActualTaskPoolResource.csv", "task*,pool*,individualIndex:int*,skill", "T2,TECHS,1,INSP");
		// the engine module and the project are due by 10:00 on the 11th, which T2, T3 and T4 all miss
		CpsExample.write(app, "app.Module.csv",
				"id*,longName,project,parentModule,earliestStartDate:date,latestEndDate:date,earlinessCost:float,tardinessCost:float,setupCost:float,setupTime:float,iterativePriority:int,inactive:boolean,childrenAreAlternative:boolean,tasksAllDoneOrNone:boolean,description,internalData",
				"M1,Engine,P1,,,2027-01-11 10:00,0,0,0,0,0,false,false,false,,", "M2,Gearbox,P1,M1,,2027-01-25,0,5,0,0,0,false,false,false,,");
		CpsExample.write(app, "app.Project.csv", "id*,longName,earliestStartDate:date,latestEndDate:date,earlinessCost:float,tardinessCost:float,description,internalData",
				"P1,Overhaul,2027-01-11,2027-01-11 10:00,0,10,,");
		// actuals are relaxed, preassignments are not
		CpsExample.write(app, "app.RelaxationParameters.csv",
				"relaxActuals:boolean,relaxPreassignments:boolean,relaxTimeWindows:boolean", "true,false,true");
		CpsExample.write(app, CpsProbeTask.class.getName() + ".properties", "probe=check");
		out = CpsExample.run(app, CpsProbeTask.class.getName(), tmp.newFolder());
	}

	private static Map<String, String> violation(String table, String column, String value) throws Exception {
		List<Map<String, String>> rows = rows(out, "app." + table);
		Map<String, String> r = row(rows, column, value);
		assertNotNull(table + " " + column + "=" + value + " missing in " + rows, r);
		return r;
	}

	@Test
	public void taskDuration() throws Exception {
		// T3 is breakable: the maintenance day is a break, so none of its 16 hours is worked
		assertEquals("0", violation("TaskDurationViolation", "task", "T3").get("effectiveDuration"));
	}

	@Test
	public void synchronizationAndTimeWindow() throws Exception {
		assertEquals("T2", violation("TasksSynchronizationViolation", "originTask", "T1").get("targetTask"));
		assertEquals("T4", violation("TasksSynchronizationViolation", "originTask", "T3").get("targetTask"));
		assertEquals("true", violation("TaskTimeWindowViolation", "task", "T4").get("isRelaxed"));
	}

	@Test
	public void moduleAndProjectTimeWindowsOneRowEach() throws Exception {
		assertEquals(1, rows(out, "app.ModuleTimeWindowViolation").size());
		assertEquals(1, rows(out, "app.ProjectTimeWindowViolation").size());
	}

	@Test
	public void preassignedTime() throws Exception {
		assertEquals("false", violation("PreassignedTimeViolation", "task", "T1").get("isRelaxed"));
	}

	@Test
	public void resourceSkill() throws Exception {
		assertEquals("2", violation("ResourceSkillViolation", "task", "T2").get("individualIndex"));
	}

	@Test
	public void individualOverlap() throws Exception {
		assertEquals("T4", violation("IndividualResourceOverlapViolation", "originTask", "T1").get("targetTask"));
	}

	@Test
	public void individualCalendar() throws Exception {
		assertEquals("1", violation("IndividualResourceCalendarViolation", "startDate", "2027-01-13").get("individualIndex"));
	}

	@Test
	public void poolRequestAndPoolCapacity() throws Exception {
		assertEquals("2", violation("PoolResourceRequestViolation", "task", "T3").get("requiredCapacity"));
		// T1, T2 and T4 need three technicians from 08:00 to 09:00; only one is free then (capacity is read per calendar slot)
		assertEquals("3", violation("PoolResourceViolation", "startDate", "2027-01-11 08:00:00").get("requiredCapacity"));
	}

	@Test
	public void finiteCapacity() throws Exception {
		assertEquals("2", violation("FiniteCapacityResourceViolation", "finiteCapacityResource", "HANGAR").get("requiredCapacity"));
	}

	@Test
	public void actualsFollowTheRelaxationOfActuals() throws Exception {
		assertEquals("true", violation("ActualTimeViolation", "task", "T2").get("isRelaxed"));
		assertEquals("true", violation("ActualPoolResourceViolation", "task", "T2").get("isRelaxed"));
	}
}
