package com.ibm.optx.shared.utils.oplodm.datasvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import ilog.concert.IloTuple;
import ilog.concert.IloTupleSet;
import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloDataType;
import ilog.odm.datasvc.IloForeignKey;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.internal.IloDataService;
import ilog.odm.datasvc.internal.IloScenarioImpl;
import ilog.odm.datasvc.internal.IloSchemaImpl;
import ilog.odm.scripting.IloMainScriptSolveController;
import ilog.odm.service.IloApplicationContext;
import ilog.opl.IloOplDataHandler;
import ilog.opl.IloOplFactory;
import ilog.opl.IloOplModel;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/**
 * Binds the tables of a scenario to a model through a mapping file: the model reads the tasks,
 * then its schedule is published back, the task foreign key filled from the task names.
 */
public class OdmOplDataServiceTest {

	private static File copyApp() throws Exception {
		Path dir = Files.createTempDirectory("oplodm");
		File src = new File(OdmOplDataServiceTest.class.getResource("/oplodm/app/plan.mod").toURI()).getParentFile();
		for (File f : src.listFiles())
			Files.copy(f.toPath(), dir.resolve(f.getName()));
		return dir.toFile();
	}

	/** The output table: its column "task" refers to a task by key (foreign key "task"). */
	private static void addScheduleTable(IloScenarioImpl scenario) {
		final IloSchema taskSchema = scenario.getTable("app.Task").getTableSchema();
		IloSchemaImpl schema = new IloSchemaImpl("app.Schedule") {
			final IloSchemaImpl self = this;
			final IloForeignKey task = new IloForeignKey() {
				public String getId() {
					return "task";
				}

				public IloSchema getTargetTableSchema() {
					return taskSchema;
				}

				public List<IloColumn> getColumns() {
					return Collections.singletonList(self.getColumn("task"));
				}
			};

			public IloForeignKey getForeignKey(String id) {
				return id.equals("task") ? task : null;
			}

			public Collection<IloForeignKey> getForeignKeys() {
				return Collections.singletonList(task);
			}
		};
		schema.addColumn("id", IloDataType.STRING, true);
		schema.addColumn("task", IloDataType.STRING, false);
		schema.addColumn("start", IloDataType.INTEGER, false);
		schema.addColumn("end", IloDataType.TIMESTAMP, false);
		scenario.addTable(schema);
	}

	@Test
	public void readsTablesIntoModelAndPublishesSolution() throws Exception {
		File appDir = copyApp();
		final IloDataService ds = IloDataService.openApplication(appDir);
		addScheduleTable(ds.getScenario());
		IloMainScriptSolveController controller = new IloMainScriptSolveController() {
			public IloApplicationContext getApplicationContext() {
				return (IloApplicationContext) ds.getApplicationContext();
			}

			public IloScenario getScenario() {
				return ds.getScenario();
			}

			public boolean solve(IloOplModel model) {
				throw new UnsupportedOperationException("this test binds data only");
			}
		};
		IloOplFactory factory = new IloOplFactory();
		IloOplModel model = factory.createOplModel(factory.createOplModelDefinition(new File(appDir, "plan.mod").getPath()));

		OdmOplDataService service = OdmOplDataService.initialize(model, "plan.dat", controller);
		assertNotNull(service);
		model.generate();

		assertEquals(20, model.getElement("horizon").asInt());
		// a tuple of default values (no table)
		assertEquals(2, model.getElement("settings").asTuple().getIntValue("slack"));
		IloTupleSet tasks = model.getElement("tasks").asTupleSet();
		assertEquals(2, tasks.getSize());
		IloTuple weld = tasks.makeTuple(1);
		assertEquals("Weld", weld.getStringValue("name"));
		assertEquals(5, weld.getIntValue("duration"));
		// 2024-04-30 is 120 days after the origin 2024-01-01: 4 increments of 30 days
		assertEquals(4, weld.getIntValue("due"));
		// default value evaluated against the scenario
		assertEquals(20, weld.getIntValue("limit"));

		// the model's result: the tasks one after the other
		IloOplDataHandler h = model.makeDataHandler();
		h.startElement("schedules");
		h.startSet();
		int start = 0;
		for (Iterator<?> it = tasks.iterator(); it.hasNext();) {
			IloTuple t = (IloTuple) it.next();
			h.startNamedTuple();
			h.setItemName("taskName");
			h.addStringItem(t.getStringValue("name"));
			h.setItemName("start");
			h.addIntItem(start);
			start += t.getIntValue("duration");
			h.setItemName("end");
			h.addIntItem(start);
			h.endNamedTuple();
		}
		h.endSet();
		h.endElement();

		service.publishSolution();

		IloTable schedule = ds.getScenario().getTable("app.Schedule");
		List<String> rows = new ArrayList<String>();
		for (IloRow r : schedule.getRows())
			rows.add(r.getStringValue("task") + ":" + r.getIntValue("start") + "-" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(r.getTimestampValue("end")));
		// a date column: the end in increments of 30 days after the origin
		assertEquals("[T1:0-2024-03-31, T2:3-2024-08-28]", rows.toString());
	}

	/** The example start's script of the example model: a changed table goes into the model, the efforts it computes come back. */
	@Test
	public void exampleScriptPublishesTheModelsResults() throws Exception {
		Path app = Files.createTempDirectory("oplodm");
		for (File f : new File("example/oplodm").listFiles())
			Files.copy(f.toPath(), app.resolve(f.getName()));
		Files.write(app.resolve("app.Task.csv"), "id*,name,days:int,crew:int\nT1,Cut,3,2\nT2,Weld,5,4\n".getBytes("UTF-8"));
		File out = Files.createTempDirectory("oplodm-out").toFile();
		com.ibm.optx.example.ExampleStart.run(app.toFile(), OdmOplDataService.class.getName(), null, out);
		assertEquals("[id:string*,task:string>app.Task,hours:int, id0,T1,48, id1,T2,160]",
				Files.readAllLines(new File(out, "app.Effort.csv").toPath()).toString());
	}

	/** The model reads its tasks from another table; the task table the results refer to has no rows, so their task stays empty. */
	@Test
	public void publishesResultsReferringToAnEmptyTable() throws Exception {
		Path app = Files.createTempDirectory("oplodm");
		for (File f : new File("example/oplodm").listFiles())
			Files.copy(f.toPath(), app.resolve(f.getName()));
		Files.write(app.resolve("app.Job.csv"), Files.readAllBytes(app.resolve("app.Task.csv")));
		Files.write(app.resolve("app.Task.csv"), "id*,name,days:int,crew:int\n".getBytes("UTF-8"));
		Path dat = app.resolve("effort.dat");
		Files.write(dat, new String(Files.readAllBytes(dat), "UTF-8").replace("\"Task; ", "\"Job; ").getBytes("UTF-8"));
		File out = Files.createTempDirectory("oplodm-out").toFile();
		com.ibm.optx.example.ExampleStart.run(app.toFile(), OdmOplDataService.class.getName(), null, out);
		assertEquals("[id:string*,task:string>app.Task,hours:int, id0,,48, id1,,40, id2,,48]",
				Files.readAllLines(new File(out, "app.Effort.csv").toPath()).toString());
	}

	/** The results refer to their task twice, by name and by id: each reference is filled from its own field. */
	@Test
	public void publishesResultsReferringToATableByTwoFields() throws Exception {
		Path app = Files.createTempDirectory("oplodm");
		for (File f : new File("example/oplodm").listFiles())
			Files.copy(f.toPath(), app.resolve(f.getName()));
		Path mod = app.resolve("effort.mod");
		Files.write(mod, new String(Files.readAllBytes(mod), "UTF-8").replace("key string taskName;", "key string taskName; string taskId;")
				.replace("<t.name, ", "<t.name, t.id, ").getBytes("UTF-8"));
		Path dat = app.resolve("effort.dat");
		Files.write(dat, new String(Files.readAllBytes(dat), "UTF-8").replace("<0>task.name:taskName", "<0>task.name:taskName, <1>lead.id:taskId").getBytes("UTF-8"));
		Files.write(app.resolve("app.Effort.csv"), "id*,task>app.Task,lead>app.Task,hours:int\n".getBytes("UTF-8"));
		File out = Files.createTempDirectory("oplodm-out").toFile();
		com.ibm.optx.example.ExampleStart.run(app.toFile(), OdmOplDataService.class.getName(), null, out);
		assertEquals("[id:string*,task:string>app.Task,lead:string>app.Task,hours:int, id0,T1,T1,48, id1,T2,T2,40, id2,T3,T3,48]",
				Files.readAllLines(new File(out, "app.Effort.csv").toPath()).toString());
	}
}
