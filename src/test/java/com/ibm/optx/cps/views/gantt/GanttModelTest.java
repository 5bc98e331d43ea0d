/*
 * Fills the scheduled-activities Gantt mapping from a hand-written plan and checks what each
 * resource row shows. The Probe custom task builds a GanttModel, initializes it from the model
 * manager, and walks the Gantt resources in preorder. For each resource it writes one line of the
 * form "name: activity dd HH:mm-dd HH:mm ..." to the file named by its out parameter. The test
 * writes that parameter into the probe's properties file, runs the example, and compares the
 * lines. A second test checks the link type chosen for a proxy synchronization type.
 */
package com.ibm.optx.cps.views.gantt;

import static org.junit.Assert.assertEquals;

import com.ibm.optx.client.ui.utils.tasks.DomScenarioCustomTask;
import com.ibm.optx.cps.CpsExample;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.SynchronizationType;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

import ilog.odm.processingsvc.IloCustomTaskContext;
import ilog.odm.studio.views.gantt.model.IloGanttMappingModel;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvReservation;
import ilog.views.gantt.IlvResource;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The mapping of the scheduled activities Gantt view filled from a hand-made plan of the example
 * application: each individual and the hangar show the tasks they do, at their scheduled times.
 */
public class GanttModelTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Run by the example start as a custom task: fills the Gantt mapping and writes each resource row with its bars. */
	public static class Probe extends DomScenarioCustomTask<CpsCollector> {
		public Probe() {
			super(SolutionContextProvider.getSolutionModelId());
		}

		@Override
		public void setupModelManager(IloCustomTaskContext context) {
			// Adds the base-solution input entities that ModelDataAccess returns for the "probe"
			// key.
			getModelManager().getInputEntities().addAll(ModelDataAccess.getBaseSolutionInputEntities(getModelManager(), "probe"));
		}

		public boolean run(IloCustomTaskContext context) {
			try {
				// Only the mapping's Gantt model is used here.
				GanttModel mapping = new GanttModel(null, null, null, null, null, false);
				mapping.initializeModel(getModelManager());
				IlvGanttModel gantt = mapping.getGanttModel();
				// Day of month and time, so the 11th at 08:00 prints as "11 08:00".
				SimpleDateFormat f = new SimpleDateFormat("dd HH:mm");
				List<String> lines = new ArrayList<String>();
				// The preorder walk includes the root resource as well, so the file may hold lines
				// that find never looks at.
				for (Iterator<IlvResource> r = gantt.resourcePreorderIterator(gantt.getRootResource()); r.hasNext();) {
					IlvResource resource = r.next();
					StringBuilder line = new StringBuilder(resource.getName() + ":");
					for (Iterator<IlvReservation> it = gantt.reservationIterator(resource); it.hasNext();) {
						IlvReservation res = it.next();
						line.append(' ').append(res.getActivity().getName()).append(' ').append(f.format(res.getActivity().getStartTime()))
								.append('-').append(f.format(res.getActivity().getEndTime()));
					}
					lines.add(line.toString());
				}
				// Without an out parameter the path is null, new File throws a
				// NullPointerException, and the catch below rethrows it.
				Files.write(new File(context.getStringConfigParameter("out", null)).toPath(), lines, StandardCharsets.UTF_8);
			} catch (Exception e) {
				// The checked exception is wrapped, so the task fails the run instead of declaring
				// it.
				throw new RuntimeException(e);
			}
			return true;
		}

		public void abort(IloCustomTaskContext context) {
		}

		public void interaction(IloCustomTaskContext context, String name, Map<String, String> parameters) {
		}
	}

	@Test
	public void resourcesShowTheirScheduledTasks() throws Exception {
		File app = CpsExample.copy(tmp.newFolder());
		// T3 is left out, so only three activities appear on the resources.
		CpsExample.write(app, "app.ScheduledTask.csv", "task*,startDate:date,endDate:date", "T1,2027-01-11 08:00,2027-01-11 12:00",
				"T2,2027-01-11 12:00,2027-01-11 20:00", "T4,2027-01-14 08:00,2027-01-14 12:00");
		// Individual 1 does T1 and T4, and individual 2 inspects T2.
		CpsExample.write(app, "app.IndividualResourceAssignment.csv", "task*,pool*,individualIndex:int*,skill", "T1,TECHS,1,MECH",
				"T2,TECHS,2,INSP", "T4,TECHS,1,MECH");
		File rows = new File(tmp.getRoot(), "rows.txt");
		// Backslashes become forward slashes, so the path survives as a properties value, where a
		// backslash acts as an escape.
		CpsExample.write(app, Probe.class.getName() + ".properties", "out=" + rows.getAbsolutePath().replace('\\', '/'));
		CpsExample.run(app, Probe.class.getName(), tmp.newFolder());
		List<String> lines = Files.readAllLines(rows.toPath(), StandardCharsets.UTF_8);
		// The full list of lines is the failure message, so a mismatch shows every resource row.
		assertEquals(lines.toString(), "Anna: Remove engine 11 08:00-11 12:00 Reinstall engine 14 08:00-14 12:00", find(lines, "Anna:"));
		assertEquals("Bob: Inspect engine 11 12:00-11 20:00", find(lines, "Bob:"));
		// The hangar row lists T1 and T4 but not T2.
		assertEquals("Hangar: Remove engine 11 08:00-11 12:00 Reinstall engine 14 08:00-14 12:00", find(lines, "Hangar:"));
	}

	/** A synchronization from the origin's start to the target's end is linked start to end. */
	@Test
	public void originStartToTargetEndIsAStartEndLink() {
		// The proxy returns true only for isIsOnOriginStart and false for every other method. It
		// is therefore a synchronization that goes from the origin's start to, by the test's
		// premise, the target's end.
		SynchronizationType startToEnd = (SynchronizationType) Proxy.newProxyInstance(SynchronizationType.class.getClassLoader(),
				new Class<?>[] { SynchronizationType.class }, (proxy, m, args) -> m.getName().equals("isIsOnOriginStart"));
		assertEquals(IloGanttMappingModel.CONSTRAINT_START_END, GanttModel.getGanttConstraintType(startToEnd));
	}

	/**
	 * Returns the first line starting with the prefix, or null when none does, which then fails
	 * the equality check.
	 */
	private static String find(List<String> lines, String prefix) {
		for (String l : lines)
			if (l.startsWith(prefix))
				return l;
		return null;
	}
}
