/*
 * Checks how the solution model reads its choice of concepts, tasks and features, and their
 * parameter values, from system properties. setUp sets every key in KEYS and only then creates the
 * model. The model manager is a proxy that answers nothing but getEntity, which it handles by
 * loading the entity class of that name. tearDown clears the keys so later tests see none of them.
 */
package com.ibm.optx.cps.dmn.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.IndividualResource;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.Resource;
import com.ibm.optx.shared.solution.config.Feature;
import com.ibm.optx.shared.solution.config.SolutionModel;

import ilog.odm.dom.IloDomModelManager;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SolutionModelITest {

	/**
	 * These are all the properties the tests set; tearDown walks this array, so a new key must be
	 * added here to be cleared.
	 */
	private static final String[] KEYS = { "solution.concepts", "solution.tasks", "ScheduleProject.features",
			"MinimizeProjectTardiness.goalWeight", "solution.features", "VisualizeKPIs.features",
			"IncludeKPIFloatMeasure.measure", "IncludeKPIFloatMeasure.value" };

	@SuppressWarnings("rawtypes")
	private SolutionModel model;
	private IloDomModelManager<?> manager;

	@Before
	public void setUp() {
		// system properties come first among the properties the solution context reads
		System.setProperty(KEYS[0], "IndividualResource, PoolResource Task");
		System.setProperty(KEYS[1], "ScheduleProject VisualizeKPIs");
		// Keys of the form Name.features select features under that task or feature, and
		// Name.parameter keys give their values, such as goalWeight 2.5 below.
		System.setProperty(KEYS[2], "MinimizeProjectTardiness");
		System.setProperty(KEYS[3], "2.5");
		System.setProperty(KEYS[4], "ManageFiniteCapacityResources");
		System.setProperty(KEYS[5], "IncludeKPIFloatMeasure");
		// The entity selector measure picks the Task concept, and the property selector value
		// picks its fixedDuration property.
		System.setProperty(KEYS[6], "Task");
		System.setProperty(KEYS[7], "fixedDuration");
		model = new SolutionModelI<>();
		// the model manager names the entity classes of the data model
		manager = (IloDomModelManager<?>) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IloDomModelManager.class }, (proxy, method, args) -> {
					// Any other call fails with the method's name, so a test that needs more of
					// the manager shows which method it called.
					if (!method.getName().equals("getEntity")) {
						throw new UnsupportedOperationException(method.getName());
					}
					// For example, getEntity("PoolResource") yields the class
					// com.ibm.optx.cps.dmn.PoolResource.
					return Class.forName("com.ibm.optx.cps.dmn." + args[0]);
				});
	}

	@After
	public void tearDown() {
		for (String key : KEYS) {
			System.clearProperty(key);
		}
	}

	@SuppressWarnings("unchecked")
	@Test
	public void selectionComesFromTheProperties() {
		assertTrue(model.isSelectedConcept(Concept.IndividualResource.SINGLETON));
		// Resource is not named in solution.concepts, so it is not selected as a concept even
		// though its subtypes are.
		assertFalse(model.isSelectedConcept(Concept.Resource.SINGLETON));
		assertTrue(model.getSelectedConcept(Concept.Task.SINGLETON).isSelectedProperty(Concept.Task.actualTimes));
		assertTrue(model.isSelectedSolutionFeature(com.ibm.optx.cps.dmn.config.Feature.ManageFiniteCapacityResources.class));
		assertTrue(model.isSelectedTask(Task.ScheduleProject.class));
		Collection<com.ibm.optx.shared.solution.config.Task<?>> engines = model.getSelectedTasks(Task.SolutionOptimization.class);
		// ScheduleProject is the only selected task of the optimization kind; VisualizeKPIs, also
		// selected, is not among them.
		assertEquals(1, engines.size());
		com.ibm.optx.shared.solution.config.Task<?> engine = engines.iterator().next();
		assertEquals("ScheduleProject", engine.getLocalName());
		Feature goal = engine.getSelectedFeatures(com.ibm.optx.base.dmn.config.Feature.BusinessGoal.class).iterator().next();
		// The goal weight comes back as the text 2.5, the string the property held.
		assertEquals("2.5", goal.getValue(com.ibm.optx.base.dmn.config.Feature.BusinessGoal.goalWeight));
		// Only MinimizeProjectTardiness is listed in ScheduleProject.features, so other goals stay
		// unselected.
		assertFalse(engine.isSelectedFeature(com.ibm.optx.cps.dmn.config.Feature.MinimizeAllocationCost.class));
	}

	@Test
	public void featureSelectorsComeFromTheProperties() {
		// the property selector names a property of the concept the feature's entity selector chose
		com.ibm.optx.shared.solution.config.Task<?> kpis = (com.ibm.optx.shared.solution.config.Task<?>) model
				.getSelectedTasks(Task.VisualizeKPIs.class).iterator().next();
		Feature measure = kpis.getSelectedFeatures(com.ibm.optx.kpi.dmn.config.Feature.IncludeKPIFloatMeasure.class).iterator().next();
		assertEquals(Concept.Task.SINGLETON, measure.getSelectedEntity(com.ibm.optx.kpi.dmn.config.Feature.IncludeKPIFloatMeasure.measure));
		assertEquals(Concept.Task.fixedDuration, measure.getSelectedProperty(com.ibm.optx.kpi.dmn.config.Feature.IncludeKPIFloatMeasure.value));
	}

	@Test
	public void concreteEntitiesOfAnAbstractConcept() {
		SolutionModelI<?, ?> model = (SolutionModelI<?, ?>) this.model;
		assertEquals(new HashSet<Object>(Arrays.asList(IndividualResource.class, PoolResource.class)),
				new HashSet<Object>(model.getConcreteEntities(manager, Resource.class)));
		// A concrete class gives just itself.
		assertEquals(Arrays.asList(PoolResource.class), model.getConcreteEntities(manager, PoolResource.class));
		assertTrue(model.isSelected(manager, Resource.class));
		// FiniteCapacityResource is not in solution.concepts, so it is not selected even though
		// ManageFiniteCapacityResources is a selected feature.
		assertFalse(model.isSelected(manager, FiniteCapacityResource.class));
	}
}
