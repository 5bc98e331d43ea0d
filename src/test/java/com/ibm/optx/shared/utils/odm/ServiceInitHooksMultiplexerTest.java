package com.ibm.optx.shared.utils.odm;

import static org.junit.Assert.assertEquals;

import com.ibm.optx.example.ExampleStart;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The project scheduling application names its init hooks through the multiplexer; the hook it runs registers
 * the DOM controller of the CPS scope that the skill rules action then finds.
 */
public class ServiceInitHooksMultiplexerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void runsTheConfiguredHooksBeforeTheAction() throws Exception {
		final List<String> severe = new ArrayList<String>();
		// Collects SEVERE records from every logger, because a hook may log its failure instead of
		// throwing, so the action's success alone proves nothing.
		Handler handler = new Handler() {
			public void publish(LogRecord r) {
				if (r.getLevel() == Level.SEVERE)
					severe.add(String.valueOf(r.getThrown() != null ? r.getThrown() : r.getMessage()));
			}

			public void flush() {
			}

			public void close() {
			}
		};
		Logger.getLogger("").addHandler(handler);
		try {
			List<String> report = ExampleStart.run(new File("example/cps"), "com.ibm.optx.client.ui.actions.UiActionHandler", "applyRules",
					tmp.newFolder());
			assertEquals("Action applyRules performed", report.get(0));
		} finally {
			// Removed in finally so that the handler does not outlive the test.
			Logger.getLogger("").removeHandler(handler);
		}
		// Checked after the run, so any SEVERE record logged during it fails the test.
		assertEquals(new ArrayList<String>(), severe);
	}
}
