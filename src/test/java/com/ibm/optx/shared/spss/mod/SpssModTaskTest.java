package com.ibm.optx.shared.spss.mod;

import static org.junit.Assert.assertEquals;

import ilog.odm.config.dpc.IloDecisionProcessConfiguration;
import ilog.odm.config.dpc.IloTaskConfig;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.internal.IloDataService;
import ilog.odm.processingsvc.IloTaskController;
import ilog.odm.processingsvc.scenario.IloScenarioProcessingServiceImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Runs the modeler task "score" of example/spss on a copy of its application: the products and the
 * horizon parameter go out as CSV and -P parameters, the stand-in modeler batch runs the stream
 * (which copies the products file to the scores file), and the scores come back into the scenario.
 */
public class SpssModTaskTest {

	@Test
	public void exportsRunsTheStreamAndImportsTheResult() throws Exception {
		Path app = copyApp();
		IloScenario scenario = runScoreTask(app);

		List<String> scores = new ArrayList<String>();
		for (IloRow r : scenario.getTable("app.ProductScore").getRows()) {
			scores.add(r.getValue("id") + "=" + r.getValue("score") + "/" + r.getValue("active"));
		}
		assertEquals("[p1=0.25/true, p2=0.1/true, p3=12.5/false]", scores.toString());
		String log = new String(Files.readAllBytes(app.resolve("work/score/app/input/products.csv")), StandardCharsets.UTF_8);
		assertEquals("id,price,active", log.split("\\R")[0]);
	}

	/**
	 * A null price goes out as the null marker "-" and a price that is no number is read back as
	 * well: both give a null score, and the other rows are imported.
	 */
	@Test
	public void nullAndNonNumericScoresReadBackAsNull() throws Exception {
		Path app = copyApp();
		Files.write(app.resolve("app.Product.csv"), "id*,name,price:string,active:boolean\np1,Bolt,0.25,true\np2,Nut,,true\np3,Gear,n/a,false\n".getBytes(StandardCharsets.UTF_8));
		List<String> scores = new ArrayList<String>();
		for (IloRow r : runScoreTask(app).getTable("app.ProductScore").getRows()) {
			scores.add(r.getValue("id") + "=" + r.getValue("score"));
		}
		assertEquals("[p1=0.25, p2=null, p3=null]", scores.toString());
	}

	/** The modeler batch and the work folder lie in a folder whose name holds a space. */
	@Test
	public void runsTheModelerFromAFolderWithASpace() throws Exception {
		Path root = Files.createTempDirectory("spss");
		Path app = Files.createDirectories(root.resolve("app"));
		for (File f : new File("example/spss/app").listFiles()) {
			Files.copy(f.toPath(), app.resolve(f.getName()));
		}
		Path modeler = Files.createDirectories(root.resolve("modeler dir"));
		Path clemb = Files.copy(new File("example/spss/modeler/clemb").toPath(), modeler.resolve("clemb"));
		clemb.toFile().setExecutable(true);
		Path props = app.resolve("config.properties");
		String text = new String(Files.readAllBytes(props), StandardCharsets.UTF_8)
				.replace("example/spss/modeler/clemb", clemb.toString())
				.replace("target/spss-work", modeler.resolve("work").toString());
		Files.write(props, text.getBytes(StandardCharsets.UTF_8));

		// the task settings are kept per process: this application's are read afresh
		SpssModTaskConfig.Handler.setCustomSingleton(new SpssModTaskConfig.Handler());
		try {
			assertEquals(3, runScoreTask(app).getTable("app.ProductScore").getRows().size());
		} finally {
			SpssModTaskConfig.Handler.setCustomSingleton(new SpssModTaskConfig.Handler());
		}
	}

	/** Copies the example application, its modeler batch and work folder set for this run. */
	private static Path copyApp() throws Exception {
		Path app = Files.createTempDirectory("spss").resolve("app");
		Files.createDirectories(app);
		for (File f : new File("example/spss/app").listFiles()) {
			Files.copy(f.toPath(), app.resolve(f.getName()));
		}
		Path props = app.resolve("config.properties");
		String text = new String(Files.readAllBytes(props), StandardCharsets.UTF_8)
				.replace("example/spss/modeler/clemb", new File("example/spss/modeler/clemb").getAbsolutePath())
				.replace("target/spss-work", "odmAppDir:work");
		Files.write(props, text.getBytes(StandardCharsets.UTF_8));
		return app;
	}

	/** Opens the application and runs its score task, as the studio does. */
	private static IloScenario runScoreTask(Path app) throws Exception {
		IloDataService ds = IloDataService.openApplication(app.toFile());
		IloScenario scenario = ds.getScenario();
		IloScenarioProcessingServiceImpl ps = new IloScenarioProcessingServiceImpl(ds, new IloDecisionProcessConfiguration());
		ds.addService(ps);
		IloTaskConfig task = new IloTaskConfig("score");
		task.setParameter("class", SpssModTask.class.getName());
		task.setParameter("taskName", "score");
		IloTaskController controller = ps.newTask(task, ps.newScope(scenario));
		ps.submitTask(controller);
		return scenario;
	}
}
