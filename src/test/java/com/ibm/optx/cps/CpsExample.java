package com.ibm.optx.cps;

import static org.junit.Assert.assertTrue;

import com.ibm.optx.example.ExampleStart;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

/** The project scheduling example application (example/cps) run through the example start, for the tests. */
public final class CpsExample {
	public static final String APP = "example/cps";
	public static final String TASK_URI = "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#";

	private CpsExample() {
	}

	/** A copy of the example application in the folder, where the test may change tables. */
	public static File copy(File folder) throws Exception {
		FileUtils.copyDirectory(new File(APP), folder, f -> !f.getName().equals("input") && !f.getName().equals("migrate"));
		return folder;
	}

	/** Writes a table (or a properties file) of the application. */
	public static void write(File app, String file, String... lines) throws Exception {
		// Files.write replaces the whole file, so it holds only these lines, with the header
		// first. Each line ends with \n, and the text is UTF-8.
		Files.write(new File(app, file).toPath(), String.join("\n", lines).concat("\n").getBytes(StandardCharsets.UTF_8));
	}

	/** Runs the class on the application; the tables are written to out. */
	public static File run(File app, String className, File out) throws Exception {
		List<String> report = ExampleStart.run(app, className, null, out);
		// The report must mention the written tables; the whole report is the failure message.
		assertTrue(report.toString(), report.toString().contains("Tables written"));
		return out;
	}

	/** Rows of a table written by the example start, as maps from column name to text. */
	public static List<Map<String, String>> rows(File folder, String table) throws Exception {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		File f = new File(folder, table + ".csv");
		// A table with no file gives no rows instead of an error.
		if (!f.isFile())
			return rows;
		List<String> lines = Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
		// The limit -1 keeps trailing empty fields, so every column still gets a cell.
		String[] head = lines.get(0).split(",", -1);
		for (int i = 0; i < head.length; i++)
			head[i] = head[i].replaceAll("[:*].*$", "");
		for (String line : lines.subList(1, lines.size())) {
			String[] v = line.split(",", -1);
			Map<String, String> row = new LinkedHashMap<String, String>();
			for (int i = 0; i < head.length; i++)
				row.put(head[i], i < v.length ? v[i] : "");
			rows.add(row);
		}
		return rows;
	}

	/** A date as the example start writes it (the time left out at midnight). */
	public static java.util.Date date(String text) throws Exception {
		// A text longer than the 10 characters of yyyy-MM-dd includes the time. It is parsed in
		// the default time zone.
		return new java.text.SimpleDateFormat(text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(text);
	}

	/** The row whose column has the value, or null. */
	public static Map<String, String> row(List<Map<String, String>> rows, String column, String value) {
		for (Map<String, String> r : rows)
			if (value.equals(r.get(column)))
				return r;
		return null;
	}
}
