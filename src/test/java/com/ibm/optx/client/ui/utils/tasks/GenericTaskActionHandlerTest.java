/*
 * Builds a one-task process configuration in code and registers it as a scenario processing
 * service on a test application. It then records an error issue on the current scenario and drives
 * the action handler with the task action string. The handler is initialized with the application
 * first, then asked whether it handles the string, then run. Afterwards the test reads the same
 * scenario object to find the renamed row and the emptied issues report.
 */
package com.ibm.optx.client.ui.utils.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Map;

import org.junit.Test;

import ilog.odm.config.dpc.IloDecisionProcessConfiguration;
import ilog.odm.config.dpc.IloTaskConfig;
import ilog.odm.datasvc.IloIssue;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.processingsvc.IloCustomTaskContext;
import ilog.odm.processingsvc.IloCustomTaskImplementation;
import ilog.odm.processingsvc.scenario.IloScenarioCustomTaskContext;
import ilog.odm.processingsvc.scenario.IloScenarioProcessingServiceImpl;
import ilog.odm.studio.app.IloStudioApplication;

/** "task:clearIssues:Name" clears the check issues of the current scenario and runs the configured task on it. */
public class GenericTaskActionHandlerTest {

	/** A configured task that renames the first task row. */
	public static class RenameTask implements IloCustomTaskImplementation {
		public void setUp(IloCustomTaskContext context) { }
		/**
		 * The cast assumes a scenario custom task context, from whose execution scope the scenario
		 * is reached; returning true reports success.
		 */
		public boolean run(IloCustomTaskContext context) {
			IloScenario s = ((IloScenarioCustomTaskContext) context).getExecutionScope().getScenario();
			s.getTable("app.Task").getRows().iterator().next().setValue("name", "renamed");
			return true;
		}
		public void tearDown(IloCustomTaskContext context) { }
		public void abort(IloCustomTaskContext context) { }
		public void interaction(IloCustomTaskContext context, String action, Map<String, String> parameters) { }
	}

	@Test
	public void runsConfiguredTask() throws Exception {
		IloStudioApplication app = IloStudioApplication.open(new File("src/test/resources/client/app"));
		IloTaskConfig task = new IloTaskConfig("Rename");
		// The task's class parameter points at RenameTask, whose run makes the rename checked at
		// the end.
		task.setParameter("class", RenameTask.class.getName());
		IloDecisionProcessConfiguration process = new IloDecisionProcessConfiguration();
		process.addTask(task);
		app.getDataService().addService(new IloScenarioProcessingServiceImpl(app.getDataService(), process));
		IloScenario scenario = app.getCurrentScenario();
		// An issue is added first so that the empty report at the end shows the clearing step ran.
		scenario.getIssuesReport().addIssue("check", IloIssue.IssueType.ERROR, "bad", new Object[0]);

		GenericTaskActionHandler handler = new GenericTaskActionHandler();
		handler.initialize(app);
		assertTrue(handler.canHandleAction("task:clearIssues:Rename"));
		handler.executeAction("task:clearIssues:Rename");
		assertEquals("renamed", scenario.getTable("app.Task").getRows().iterator().next().getStringValue("name"));
		assertTrue(scenario.getIssuesReport().getIssues().isEmpty());
	}
}
