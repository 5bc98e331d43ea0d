package com.ibm.optx.shared.datax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.tools.datax.DataxConfiguratorTest;

import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.internal.IloDataService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Registers the example's two jobs with DataxCreateJob and lets the job processor run them on a
 * copy of the example application: the products go from the scenario to the database, then back
 * into the scenario with the callbacks' changes; a third job runs a stream through the modeler
 * worker.
 */
public class DataxJobProcessorTest {

	@Test
	public void movesRowsBothWays() throws Exception {
		File config = schema(DataxConfiguratorTest.copyConfig("jobs"), "jobs");
		String url = "jdbc:db2:memory:jobs";

		IloDataService ds = IloDataService.openApplication(config);
		IloScenario scenario = ds.getScenario();

		DataxCreateJob creator = creator(url);
		int export = creator.createJob("exportProducts", "tester", "app", false, new String[0], new String[0], null);
		int imp = creator.createJob("importProducts", "tester", "app", false, new String[] { "horizon" }, new String[] { "21" }, null);
		int stream = creator.createJob("runStream", "tester", "app", false, new String[0], new String[0], null);
		assertTrue(export > 0 && imp > export && stream > imp);

		process(config, ds);

		// scenario to database
		try (Connection c = DriverManager.getConnection(url, "datax", "datax");
				ResultSet rs = c.createStatement().executeQuery("SELECT ID, PRICE FROM DATAX.PRODUCT ORDER BY ID")) {
			List<String> rows = new ArrayList<String>();
			while (rs.next()) {
				rows.add(rs.getString(1) + "=" + rs.getDouble(2));
			}
			assertEquals("[p1=0.25, p2=0.1, p3=12.5]", rows.toString());
		}
		// the modeler worker ran its stream
		try (Connection c = DriverManager.getConnection(url, "datax", "datax");
				PreparedStatement ps = c.prepareStatement("SELECT PRIM_STATUS, DETAIL FROM DATAX.DATAX_JOB WHERE ID = ?")) {
			ps.setInt(1, stream);
			ResultSet rs = ps.executeQuery();
			assertTrue(rs.next());
			assertEquals("DONE OK", rs.getString(1) + " " + rs.getString(2));
		}
		// database to scenario, plus the row added and the parameter changed by the callbacks
		List<String> ids = new ArrayList<String>();
		for (IloRow r : scenario.getTable("app.Product").getRows()) {
			ids.add((String) r.getValue("id"));
		}
		assertEquals("[p1, p2, p3, p4]", ids.toString());
		IloRow param = scenario.getTable("app.Parameters").getRows().iterator().next();
		assertEquals(21, ((Number) param.getValue("horizon")).intValue());
	}

	/** Registered without values, the import job hands its callback the declared default horizon 14. */
	@Test
	public void aParameterWithoutValueTakesItsDefault() throws Exception {
		File config = schema(DataxConfiguratorTest.copyConfig("defaults"), "defaults");
		String url = "jdbc:db2:memory:defaults";
		IloDataService ds = IloDataService.openApplication(config);
		creator(url).createJob("importProducts", "tester", "app", false, new String[0], new String[0], null);
		process(config, ds);
		IloRow param = ds.getScenario().getTable("app.Parameters").getRows().iterator().next();
		assertEquals(14, ((Number) param.getValue("horizon")).intValue());
	}

	/** Run by the modeler batch program, a stream that fails (it copies a file no parameter names) fails its job. */
	@Test
	public void aFailedStreamRunFailsTheJob() throws Exception {
		File config = failingStreamConfig("stream");
		String url = "jdbc:db2:memory:stream";
		IloDataService ds = IloDataService.openApplication(config);
		int stream = creator(url).createJob("runStream", "tester", "app", false, new String[0], new String[0], null);
		process(config, ds);
		try (Connection c = DriverManager.getConnection(url, "datax", "datax");
				PreparedStatement ps = c.prepareStatement("SELECT PRIM_STATUS FROM DATAX.DATAX_JOB WHERE ID = ?")) {
			ps.setInt(1, stream);
			ResultSet rs = ps.executeQuery();
			assertTrue(rs.next());
			assertEquals("FAILED", rs.getString(1));
		}
	}

	/** With exit-on-failure set, a failed job ends the processing loop and its failure is rethrown. */
	@Test
	public void exitOnFailureStopsAtAFailedJob() throws Exception {
		File config = failingStreamConfig("exitOnFailure");
		String url = "jdbc:db2:memory:exitOnFailure";
		IloDataService ds = IloDataService.openApplication(config);
		creator(url).createJob("runStream", "tester", "app", false, new String[0], new String[0], null);
		DataxJobProcessor processor = new DataxJobProcessor(config, ds);
		processor.setExitOnJobFailure(true);
		processor.connect();
		try {
			processor.start();
			fail("the failed job is not reported");
		} catch (DataxException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Job failed"));
		} finally {
			processor.disconnect();
		}
	}

	/** A known job whose row can no longer be read is marked failed and kept in the job list. */
	@Test
	public void aJobFailingItsRefreshStaysListed() throws Exception {
		File config = schema(DataxConfiguratorTest.copyConfig("refresh"), "refresh");
		String url = "jdbc:db2:memory:refresh";
		IloDataService ds = IloDataService.openApplication(config);
		int export = creator(url).createJob("exportProducts", "tester", "app", false, new String[0], new String[0], null);
		DataxJobProcessor processor = new DataxJobProcessor(config, ds);
		processor.connect();
		try {
			processor.refreshJobList();
			try (Connection c = DriverManager.getConnection(url, "datax", "datax");
					PreparedStatement ps = c.prepareStatement("UPDATE DATAX.DATAX_JOB SET PRIM_STATUS = NULL WHERE ID = ?")) {
				ps.setInt(1, export);
				ps.executeUpdate();
			}
			processor.refreshJobList();
			DataxJob job = processor.getJob(export);
			assertTrue(job != null && job.getPrimaryStatus() == DataxJob.Status.FAILED);
		} finally {
			processor.disconnect();
		}
	}

	/** A configuration whose modeler stream fails (it copies a file no parameter names), with its schema in the in-memory database named name. */
	private static File failingStreamConfig(String name) throws Exception {
		File config = DataxConfiguratorTest.copyConfig(name);
		Path props = new File(config, "config.properties").toPath();
		String text = new String(Files.readAllBytes(props), StandardCharsets.UTF_8)
				.replace("spss.modeler.dir=.", "spss.modeler.executable=" + new File("example/spss/modeler/clemb").getAbsolutePath());
		Files.write(props, text.getBytes(StandardCharsets.UTF_8));
		Files.write(new File(config, "score.str").toPath(), "copy products scores\n".getBytes(StandardCharsets.UTF_8));
		return schema(config, name);
	}

	/** Configures config and creates its schema in the in-memory database named name. */
	private static File schema(File config, String name) throws Exception {
		DataxConfiguratorTest.configure(config);
		DataxConfiguratorTest.runScript("jdbc:db2:memory:" + name, new File(config, "datax_schema_create.sql"));
		return config;
	}

	private static DataxCreateJob creator(String url) {
		DataxCreateJob creator = new DataxCreateJob();
		creator.setDataxUrl(url);
		creator.setDataxUser("datax");
		creator.setDataxPassword("datax");
		creator.setDataxSchema("DATAX");
		return creator;
	}

	private static void process(File config, IloDataService ds) throws Exception {
		DataxJobProcessor processor = new DataxJobProcessor(config, ds);
		processor.connect();
		processor.start();
		processor.disconnect();
	}
}
