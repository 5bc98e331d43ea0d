package com.ibm.optx.cps.solve.tasks;

import static com.ibm.optx.cps.CpsExample.rows;
import static org.junit.Assert.assertEquals;

import com.ibm.optx.cps.CpsExample;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A solve on the schedule that the same solve wrote finds every task unchanged: its internal copy is found by task. */
public class ScheduleDeltaTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void solvingAgainChangesNoTask() throws Exception {
		File app = CpsExample.copy(tmp.newFolder());
		// The schedule written by the first solve is copied over the application, so the second
		// solve starts from it.
		FileUtils.copyDirectory(CpsExample.run(app, ComputeScheduleTask.class.getName(), tmp.newFolder()), app);
		File out = CpsExample.run(app, ComputeScheduleTask.class.getName(), tmp.newFolder());
		// An empty RepairScope table means the second solve changed no task.
		assertEquals("[]", rows(out, "app.RepairScope").toString());
	}
}
