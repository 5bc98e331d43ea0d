/*
 * Runs the incomplete-data updater on the example and reads the inbound lane and recipe tables it
 * writes. Only the SUP1 lane is left, and the recipe table keeps a header and three rows.
 */
package com.ibm.optx.pps.updaters;

import static org.junit.Assert.assertEquals;

import com.ibm.optx.example.ExampleStart;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CleanIncompleteDataTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The example's lane from SUP2 has the placeholder cost of a lane imported without one. */
	@Test
	public void removesTheLaneWithoutARealCost() throws Exception {
		File out = tmp.newFolder();
		ExampleStart.run(new File("example/pps"), "com.ibm.optx.pps.updaters.CleanIncompleteData", null, out);
		List<String> lanes = Files.readAllLines(new File(out, "app.LaneIn.csv").toPath(), StandardCharsets.UTF_8);
		// A header and the one remaining lane.
		assertEquals(2, lanes.size());
		// The remaining lane is PLANT1's lane from SUP1, and its values are unchanged.
		assertEquals("PLANT1,SUP1,0,1.5,1", lanes.get(1));
		assertEquals(4, Files.readAllLines(new File(out, "app.Recipe.csv").toPath(), StandardCharsets.UTF_8).size());
	}
}
