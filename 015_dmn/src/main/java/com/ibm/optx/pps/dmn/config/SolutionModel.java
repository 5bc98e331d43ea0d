/*
 * Declares the pps solution model contract by combining the base, calendar, eie, kpi, map and
 * tperiod solution models under one pair of type parameters, T for tasks and F for features. It
 * adds two queries over an IloDomModelManager: one lists the concrete entities that point to a
 * technical class, and the other checks whether one of them is selected. The nested Feature
 * interface joins the feature type of each of those domains with the pps Feature type, and the
 * constants below expose pps feature classes. SolutionModelI implements it and hands out one
 * shared instance through synchronized getSingleton, which creates that instance on first use.
 */
package com.ibm.optx.pps.dmn.config;

import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.IloDomObject;

import java.util.List;

/**
 * The interface for the ODM plugin.
 */
public interface SolutionModel<T extends com.ibm.optx.shared.solution.config.Task<?>, F extends SolutionModel.Feature> extends
		com.ibm.optx.base.dmn.config.SolutionModel<T, F>,
		com.ibm.optx.calendar.dmn.config.SolutionModel<T, F>,
		com.ibm.optx.eie.dmn.config.SolutionModel<T, F>,
		com.ibm.optx.kpi.dmn.config.SolutionModel<T, F>,
		com.ibm.optx.map.dmn.config.SolutionModel<T, F>,
		com.ibm.optx.tperiod.dmn.config.SolutionModel<T, F> {

	/**
	 * Returns the concrete entities pointing to the given technical class.
	 */
	List<Class<? extends IloDomObject>> getConcreteEntities(IloDomModelManager<?> modelManager, Class<? extends IloDomObject> technicalCls);

	/**
	 * Returns true if a concrete entity pointing to the given technical class is selected.
	 */
	boolean isSelected(IloDomModelManager<?> modelManager, Class<? extends IloDomObject> technicalCls);
	
	/**
	 * Interface to identify all selectable features, including features of compatible topic-driven domains
	 */
	public interface Feature extends        com.ibm.optx.base.dmn.config.SolutionModel.Feature,
    									    com.ibm.optx.calendar.dmn.config.SolutionModel.Feature,
    									    com.ibm.optx.eie.dmn.config.SolutionModel.Feature,
    									    com.ibm.optx.kpi.dmn.config.SolutionModel.Feature,
    									    com.ibm.optx.map.dmn.config.SolutionModel.Feature,
    									    com.ibm.optx.tperiod.dmn.config.SolutionModel.Feature, com.ibm.optx.pps.dmn.config.Feature {
	}

	/**
	 * Interface fields are implicitly public static final, so each feature class can be referenced
	 * as SolutionModel.ContinuousProduction and so on without an instance.
	 */
	Class<com.ibm.optx.pps.dmn.config.Feature.ContinuousProduction> ContinuousProduction = com.ibm.optx.pps.dmn.config.Feature.ContinuousProduction.class;
	Class<com.ibm.optx.pps.dmn.config.Feature.AllowNegativeInventory> AllowNegativeInventory = com.ibm.optx.pps.dmn.config.Feature.AllowNegativeInventory.class;
	Class<com.ibm.optx.pps.dmn.config.Feature.UseProductionSteps> UseProductionSteps = com.ibm.optx.pps.dmn.config.Feature.UseProductionSteps.class;
	Class<com.ibm.optx.pps.dmn.config.Feature.ManageShelfTime> ManageShelfTime = com.ibm.optx.pps.dmn.config.Feature.ManageShelfTime.class;
	Class<com.ibm.optx.pps.dmn.config.Feature.ManageResourceConstraintSetsForRecipes> ManageResourceConstraintSetsForRecipes = com.ibm.optx.pps.dmn.config.Feature.ManageResourceConstraintSetsForRecipes.class;
	Class<com.ibm.optx.pps.dmn.config.Feature.UseLeadTimeForTargetInventory> UseLeadTimeForTargetInventory = com.ibm.optx.pps.dmn.config.Feature.UseLeadTimeForTargetInventory.class;
	Class<com.ibm.optx.pps.dmn.config.Feature.UseProductionOrderDependencies> UseProductionOrderDependencies = com.ibm.optx.pps.dmn.config.Feature.UseProductionOrderDependencies.class;
	Class<com.ibm.optx.pps.dmn.config.Feature.ManageFrozenHorizon> ManageFrozenHorizon = com.ibm.optx.pps.dmn.config.Feature.ManageFrozenHorizon.class;
	/**
	 * There are nine constants in all, and each names a nested type of the pps config Feature
	 * interface by its Class object.
	 */
	Class<com.ibm.optx.pps.dmn.config.Feature.ManageSupply> ManageSupply = com.ibm.optx.pps.dmn.config.Feature.ManageSupply.class;

}
