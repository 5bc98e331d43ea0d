/*
 * Runs the recipe checker on the example and on a copy with one more recipe, and checks the
 * warnings it reports. The example alone gives two lines, the first a warning about R_FG3 and
 * PACK1. The added recipe adds exactly one more line.
 */
package com.ibm.optx.pps.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.optx.example.ExampleStart;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RecipeCheckerTest {
	private static final String CHECKER = "com.ibm.optx.pps.check.RecipeChecker";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void warnsAboutTheRecipeConsumingAProductNobodyMakes() throws Exception {
		List<String> report = ExampleStart.run(new File("example/pps"), CHECKER, null, tmp.newFolder());
		assertEquals(2, report.size());
		assertTrue(report.get(0), report.get(0).startsWith("WARNING") && report.get(0).contains("R_FG3") && report.get(0).contains("PACK1"));
	}

	@Test
	public void warnsAboutAnActiveRecipeWithZeroSpeed() throws Exception {
		File app = tmp.newFolder();
		FileUtils.copyDirectory(new File("example/pps"), app);
		// R_SLOW makes FG1 on LINE1 with a 0 in its fifth field, which this test treats as its
		// speed; the true flags mark it active.
		FileUtils.writeStringToFile(new File(app, "app.Recipe.csv"), "R_SLOW,FG1,LINE1,BOM_FG1,0,50,1000,10,2,true,true,\n", StandardCharsets.UTF_8, true);
		List<String> report = ExampleStart.run(app, CHECKER, null, tmp.newFolder());
		// The example's two lines plus one line for R_SLOW.
		assertEquals(3, report.size());
		assertTrue(report.toString(), report.toString().contains("R_SLOW"));
	}
}
