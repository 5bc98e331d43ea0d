package com.ibm.optx.cps.solve.tasks;

import static com.ibm.optx.cps.CpsExample.row;
import static com.ibm.optx.cps.CpsExample.rows;
import static org.junit.Assert.assertEquals;

import com.ibm.optx.cps.CpsExample;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ComputeCriticalPathTaskTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void onlyTheTaskHeldByItsWindowIsCritical() throws Exception {
		File out = CpsExample.run(new File(CpsExample.APP), ComputeCriticalPathTask.class.getName(), tmp.newFolder());
		List<Map<String, String>> info = rows(out, "app.CriticalPathInfo");
		// One row per task of the example.
		assertEquals(4, info.size());
		// T4 cannot start before the 18th: it has no slack, while T1..T3 (done by the 12th noon) can wait; T3 (breakable,
		// 16 h) does no work over the weekend, so it must start by Friday 08:00, 84 h after its earliest start
		assertEquals("true", row(info, "task", "T4").get("isCritical"));
		assertEquals(0, Double.parseDouble(row(info, "task", "T4").get("freedomDuration")), 0);
		for (String t : new String[] { "T1", "T2", "T3" }) {
			assertEquals("false", row(info, "task", t).get("isCritical"));
			// freedomDuration is in seconds: 84 * 3600 = 302400.
			assertEquals(84 * 3600, Double.parseDouble(row(info, "task", t).get("freedomDuration")), 0);
		}
	}
}
