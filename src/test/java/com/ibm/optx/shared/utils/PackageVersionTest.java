/*
 * Checks what the PackageVersion program prints. run() builds a command from this JVM's java
 * binary, its class path, the program's class name and the given flags, then returns the merged
 * output and error once the process has exited with status 0. With -nopopup the output holds the
 * version and release; adding -noconsole leaves it blank.
 */
package com.ibm.optx.shared.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Runs the PackageVersion program as a separate java process (its main ends with System.exit).
 */
public class PackageVersionTest {

	private static String run(String... args) throws Exception {
		List<String> cmd = new ArrayList<String>(Arrays.asList(
				System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
				PackageVersion.class.getName()));
		cmd.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		// The output is read to its end before waitFor, so a full pipe buffer cannot stall the
		// child process.
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, p.waitFor());
		return out;
	}

	@Test
	public void printsVersionUnlessConsoleIsOff() throws Exception {
		String out = run("-nopopup");
		assertTrue(out, out.contains("Version: 3.8.0"));
		assertTrue(out, out.contains("Release: 3.8.0.1.R1"));
		assertEquals("", run("-nopopup", "-noconsole").trim());
	}
}
