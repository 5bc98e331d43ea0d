/*
 * Runs the Probe custom task inside the example application. The probe moves T2 four hours later
 * through a SolutionChangeSetImpl, then runs the repair manager with the target task and the
 * recursive task synchronizations as scope. Each test reads the ScheduledTask output the run
 * writes and compares dates. The second test first appends a project, module, task,
 * synchronization and schedule row to the copied inputs, so a task of another project is pulled
 * into the repair.
 */
package com.ibm.optx.cps.solve;

import static org.junit.Assert.assertFalse;

import com.ibm.optx.client.ui.utils.tasks.DomScenarioCustomTask;
import com.ibm.optx.cps.CpsExample;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.repair.impl.Scope;
import com.ibm.optx.cps.solution.update.SolutionChangeSetImpl;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

import ilog.odm.processingsvc.IloCustomTaskContext;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Date;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The repair a drop in the schedule Gantt runs: T2 moved 4 h later with the recursive task
 * synchronizations in scope, so T3 and T4 (after T2) move after it.
 */
public class RepairScopeTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Run by the example start as a custom task: repairs the move of T2 as the Gantt's handleRepair does. */
	public static class Probe extends DomScenarioCustomTask<CpsCollector> {
		public Probe() {
			super(SolutionContextProvider.getSolutionModelId());
		}

		@Override
		public void setupModelManager(IloCustomTaskContext context) {
			// Every entity is marked as both an input and an output of the task, so the repaired
			// schedule is among what the run writes.
			getModelManager().getInputEntities().addAll(getModelManager().getEntities());
			getModelManager().getOutputEntities().addAll(getModelManager().getEntities());
		}

		public boolean run(IloCustomTaskContext context) {
			Task t2 = ModelDataAccess.getTask(getModelManager().getCollector(), "T2");
			SolutionChangeSetImpl move = new SolutionChangeSetImpl();
			// 4 * 3600000L is 14,400,000 ms, or four hours. The L suffix keeps the product in long
			// arithmetic before it is added to the epoch milliseconds.
			move.setTaskUpdate(t2, new Date(ModelDataAccess.getScheduledStartDate(t2, false).getTime() + 4 * 3600000L),
					new Date(ModelDataAccess.getScheduledEndDate(t2, false).getTime() + 4 * 3600000L), null, -1, -1);
			// The scope combines the target task with the tasks reached through synchronizations,
			// recursively, so tasks after T2 may be moved as well.
			com.ibm.optx.cps.solve.service.CPSServiceFactory.getRepairManager().executeRepair(getModelManager().getCollector(), move,
					Scope.TargetTask.and(Scope.RecursiveTasksSynchronizations), null);
			return true;
		}

		public void abort(IloCustomTaskContext context) {
		}

		public void interaction(IloCustomTaskContext context, String name, Map<String, String> parameters) {
		}
	}

	@Test
	public void tasksAfterTheMovedOneFollowIt() throws Exception {
		File out = CpsExample.run(CpsExample.copy(tmp.newFolder()), Probe.class.getName(), tmp.newFolder());
		java.util.List<Map<String, String>> rows = CpsExample.rows(out, "app.ScheduledTask");
		Date t2End = CpsExample.date(CpsExample.row(rows, "task", "T2").get("endDate"));
		Date t3Start = CpsExample.date(CpsExample.row(rows, "task", "T3").get("startDate"));
		// A start exactly at T2's end passes, because only a strictly earlier start fails.
		assertFalse("T3 starts " + t3Start + " before T2 ends " + t2End, t3Start.before(t2End));
	}

	@Test
	public void aTaskOfAnotherProjectStaysWithinItsProjectStart() throws Exception {
		// T5 of project P2 (not before the 20th) follows T2, so it is repaired with it
		File app = CpsExample.copy(tmp.newFolder());
		// Appended lines carry no header, so their fields must follow the column order of the
		// existing file.
		append(app, "app.Project.csv", "P2,Paint,2027-01-20,2027-01-29,0,0,,");
		append(app, "app.Module.csv", "M3,Paint,P2,,,,0,0,0,0,0,false,false,false,,");
		append(app, "app.Task.csv", "T5,Paint engine,M3,INSPECT,14400,,,,");
		append(app, "app.TasksSynchronization.csv", "T2,StartsAfterEnd,T5,0,0,true,");
		// In this file's column order the end date, 20th 12:00, comes before the start date, 20th
		// 08:00. The OPL test's T3 row shows the same order.
		append(app, "app.ScheduledTask.csv", ",,2027-01-20 12:00:00,,2027-01-20 08:00:00,T5,");
		File out = CpsExample.run(app, Probe.class.getName(), tmp.newFolder());
		Date t5Start = CpsExample.date(CpsExample.row(CpsExample.rows(out, "app.ScheduledTask"), "task", "T5").get("startDate"));
		// The 20th is P2's earliest start date, taken from the appended project row.
		assertFalse("T5 starts " + t5Start + " before its project", t5Start.before(CpsExample.date("2027-01-20")));
	}

	private static void append(File app, String table, String line) throws Exception {
		// Adds one line with a trailing newline. Only APPEND is given and CREATE is not, so the
		// table file must already exist.
		Files.write(new File(app, table).toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
	}
}
