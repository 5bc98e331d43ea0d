package com.ibm.optx.client.ui.tablehook;

import static org.junit.Assert.assertTrue;

import com.ibm.optx.example.ExampleStart;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The example start shows a pivot hook's table in the pivot view: the row headers are the hook's. */
public class PivotHookExampleStartTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void printsTheRowHeadersTheHookGives() throws Exception {
		// No action name is given, and the tables go to a fresh temporary folder. The whole report
		// is the failure message, so a miss prints every line.
		List<String> report = ExampleStart.run(new File("example/cps"), PivotTableDisplayFormatHook.class.getName(), null, tmp.newFolder());
		// individual 1 of the pool TECHS, its index through the format #000
		assertTrue(report.toString(), report.stream().anyMatch(line -> line.startsWith("001 | TECHS | ANNA")));
	}
}
