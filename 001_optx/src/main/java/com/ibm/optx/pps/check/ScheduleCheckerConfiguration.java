/*
 * Maps schedule check names to feature classes and reports a check as active only when the current
 * task selects its feature. The constructor fills two maps with the same six pairs, one from name
 * to feature and one from feature to name. Both isActive overloads end in the name-based lookup
 * against the task taken from the stored context.
 */
package com.ibm.optx.pps.check;

import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.shared.check.ViolationCheckerConfiguration;
import com.ibm.optx.shared.solution.tasks.TaskContext;

import java.util.HashMap;

public class ScheduleCheckerConfiguration implements ViolationCheckerConfiguration<PpsCollector> {
	public final String RECIPES = "RECIPES";
	public final String OVERLAPS = "OVERLAPS";
	public final String SETUPS_PRODUCT_TYPES = "SETUPS PRODUCT TYPES";
	public final String SETUPS_RECIPES = "SETUPS RECIPES";
	public final String PEGGINGS = "PEGGINGS";
	public final String STEPS = "STEPS";
	
	private TaskContext ctxt;
	private HashMap<String, Class<? extends Feature>> features = null;
	private HashMap<Class<? extends Feature>, String> featureNames = null;
	
	/**
	 * Keeps the two maps in step, so each registered name and feature can be looked up in either
	 * direction.
	 */
	private void initFeature(Class<? extends Feature> feature, String name) {
		features.put(name, feature);
		featureNames.put(feature, name);
	}
	
	public ScheduleCheckerConfiguration(TaskContext cxt) {
		ctxt = cxt;
		features = new HashMap<String, Class<? extends Feature>>();
		featureNames = new HashMap<Class<? extends Feature>, String>();
		initFeature(Feature.UseProductionSteps.class, STEPS);
		initFeature(Feature.GenerateProductionOrdersDependencies.class, PEGGINGS);
		initFeature(Feature.ProductionOrderQuantityAccordingToRecipeMinMaxAndIncrement.class, RECIPES);
		initFeature(Feature.SetupTimeBetweenDifferentProductTypes.class, SETUPS_PRODUCT_TYPES);
		initFeature(Feature.SetupTimeBetweenDifferentRecipes.class, SETUPS_RECIPES);
		initFeature(Feature.NoOverlapOnTheSameProductionLine.class, OVERLAPS);
	}

	@Override
	public boolean isActive(PpsCollector collector, String check) {
		// An unknown name returns false without consulting the task. For example, "OVERLAPS"
		// resolves to NoOverlapOnTheSameProductionLine and is active only if the task selects that
		// feature.
		if (!features.containsKey(check)) {
			return false;
		}
		if (!ctxt.getTask().isSelectedFeature(features.get(check))) {
			return false;
		}
		return true;
	}
	
	public boolean isActive(PpsCollector collector, Class<? extends Feature> check) {
		// A feature class not registered in the constructor is inactive; a registered one is
		// turned into its name and checked by the string overload.
		if (!featureNames.containsKey(check)) {
			return false;
		}
		return isActive(collector, featureNames.get(check));
	}
}
