/*
 * Runs the example application with a hand-written plan through CpsProbeTask, with its properties
 * file setting probe to kpi, and checks the KPI tables the run writes. The test copies the example
 * into a temporary folder and overwrites five input tables there: the schedule, the individual
 * assignments, the project and the module. It then runs the probe into a second temporary folder
 * and reads each output table back as rows of column-to-text maps through CpsExample.rows.
 */
package com.ibm.optx.cps.kpi.impl;

import static com.ibm.optx.cps.CpsExample.row;
import static com.ibm.optx.cps.CpsExample.rows;
import static org.junit.Assert.assertEquals;

import com.ibm.optx.cps.CpsExample;
import com.ibm.optx.cps.CpsProbeTask;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ComputeKPITest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Parses one column of a row as a double; an absent column gives null, and Double.parseDouble
	 * then throws a NullPointerException.
	 */
	private static double num(Map<String, String> row, String column) {
		return Double.parseDouble(row.get(column));
	}

	@Test
	public void costsTheAllocationsAndTheLatenessOfProjectAndModule() throws Exception {
		File app = CpsExample.copy(tmp.newFolder());
		CpsExample.write(app, "app.ScheduledTask.csv", "task*,startDate:date,endDate:date", "T1,2027-01-11 08:00,2027-01-11 12:00",
				"T2,2027-01-11 12:00,2027-01-11 20:00", "T3,2027-01-12 00:00,2027-01-12 16:00", "T4,2027-01-18 00:00,2027-01-18 04:00");
		CpsExample.write(app, "app.IndividualResourceAssignment.csv", "task*,pool*,individualIndex:int*,skill", "T1,TECHS,1,MECH",
				"T2,TECHS,1,INSP", "T3,TECHS,1,MECH", "T3,TECHS,2,MECH", "T4,TECHS,2,MECH");
		// the project (10 per hour late) ends on the 18th at 04:00, 76 hours after the 15th; the gearbox
		// module (5 per hour) ends with T3 on the 12th at 16:00, 16 hours after the 12th
		CpsExample.write(app, "app.Project.csv", "id*,longName,earliestStartDate:date,latestEndDate:date,tardinessCost:float", "P1,Overhaul,2027-01-11,2027-01-15,10");
		CpsExample.write(app, "app.Module.csv", "id*,longName,project,parentModule,latestEndDate:date,tardinessCost:float",
				"M1,Engine,P1,,,0", "M2,Gearbox,P1,M1,2027-01-12,5");
		// The properties file is named after the probe class and gives it the single setting
		// probe=kpi.
		CpsExample.write(app, CpsProbeTask.class.getName() + ".properties", "probe=kpi");
		File out = CpsExample.run(app, CpsProbeTask.class.getName(), tmp.newFolder());

		Map<String, String> kpi = rows(out, "app.ProjectPlanKPI").get(0);
		// skill costs per hour times hours: T1 10*4, T2 12*8 (Anna inspects), T3 10*16 twice, T4 10*4
		assertEquals(40 + 96 + 320 + 40, num(kpi, "allocationCost"), 1e-6);
		// Project tardiness is 10 per hour times the 76 hours after the 15th: 10 * 76 = 760.
		assertEquals(760, num(kpi, "projectTardinessCost"), 1e-6);
		// Module tardiness is 5 per hour times the 16 hours after the 12th: 5 * 16 = 80.
		assertEquals(80, num(kpi, "moduleTardinessCost"), 1e-6);
		assertEquals(840, num(kpi, "totalTardinessCost"), 1e-6);
		// Allocation cost 496 plus tardiness 840 gives 1336.
		assertEquals(496 + 840, num(kpi, "totalCost"), 1e-6);
		assertEquals(0, num(kpi, "numberOfUnperformed"), 0);

		List<Map<String, String>> allocations = rows(out, "app.PoolAllocationKPIReport");
		// There is one allocation row per assignment row, so T3, with two individuals, counts
		// twice: 5 rows for 4 tasks.
		assertEquals(5, allocations.size());
		assertEquals(96, num(row(allocations, "task", "T2"), "allocationCost"), 1e-6);
		assertEquals(4, rows(out, "app.TaskKPIReport").size());
		// The assignments use individual indexes 1 and 2 only, which gives two attendance rows.
		assertEquals(2, rows(out, "app.PoolAttendanceKPIReport").size());
	}
}
