/*
 * Drives each file importer through CpsProbeTask in import mode, then reads back the tables the
 * example start wrote. It does this by writing the properties file that names the importer class
 * and the input file. load makes a fresh copy of the application on each call, so the tests do not
 * see each other's changes.
 */
package com.ibm.optx.cps.importer;

import static com.ibm.optx.cps.CpsExample.row;
import static com.ibm.optx.cps.CpsExample.rows;
import static org.junit.Assert.assertEquals;

import com.ibm.optx.cps.CpsExample;
import com.ibm.optx.cps.CpsProbeTask;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The file importers load the files of example/cps/input (the file dialog of their update left out). */
public class FileImportersTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File load(Class<?> importer, String file) throws Exception {
		File app = CpsExample.copy(tmp.newFolder());
		CpsExample.write(app, CpsProbeTask.class.getName() + ".properties", "probe=import", "importer=" + importer.getName(),
				"file=" + new File(CpsExample.APP + "/input/" + file).getAbsolutePath().replace('\\', '/'));
		return CpsExample.run(app, CpsProbeTask.class.getName(), tmp.newFolder());
	}

	@Test
	public void rcpspFileGivesTasksPrecedencesAndResourceRequests() throws Exception {
		File out = load(RCPSPFileImporter.class, "small.rcp");
		List<Map<String, String>> tasks = rows(out, "app.Task");
		assertEquals(6, tasks.size());
		assertEquals(180, Double.parseDouble(row(tasks, "id", "2").get("fixedDuration")), 0); // 3 minutes
		// task 1 precedes 2 and 3; 4 and 5 both precede 6
		List<Map<String, String>> precedences = rows(out, "app.TasksSynchronization");
		assertEquals(6, precedences.size());
		// Precedences are loaded as StartsAfterEnd links.
		assertEquals("StartsAfterEnd", row(precedences, "targetTask", "3").get("synchronizationType"));
		// resource 1 (capacity 2) is asked by tasks 2 and 4, resource 2 (capacity 1) by 3, 4 and 5
		assertEquals(5, rows(out, "app.FCResourceRequest").size());
		assertEquals("2", row(rows(out, "app.FiniteCapacityResource"), "id", "1").get("capacity"));
	}

	@Test
	public void travelMatrixGivesATransitionPerPairOfSites() throws Exception {
		File out = load(CPSTravelMatrixImporter.class, "travel.txt");
		List<Map<String, String>> transitions = rows(out, "app.TransitionData");
		// Only the A to B row has its values checked; if no such row were present the loop would
		// pass without asserting, so the count here is what guards that case.
		assertEquals(9, transitions.size());
		for (Map<String, String> t : transitions) {
			if ("A".equals(t.get("transitionStartType")) && "B".equals(t.get("transitionEndType"))) {
				assertEquals(1.5, Double.parseDouble(t.get("transitionCost")), 1e-9);
				assertEquals(540, Double.parseDouble(t.get("transitionTime")), 1e-9); // 1.5 * 360 s
			}
		}
	}

	/** The importer renames the project; its modules follow the new key. */
	@Test
	public void travelMatrixKeepsTheModulesOnTheRenamedProject() throws Exception {
		File out = load(CPSTravelMatrixImporter.class, "travel.txt");
		// After the import, the project row's key is the text "project".
		assertEquals("project", rows(out, "app.Project").get(0).get("id"));
		// Both module rows refer to the new key, listed in the order the module table was written.
		assertEquals("[project, project]", rows(out, "app.Module").stream().map(m -> m.get("project")).collect(Collectors.toList()).toString());
	}
}
