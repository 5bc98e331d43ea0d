package com.ibm.optx.map.dmn.config;

import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.IloDomObject;

import java.util.List;

/**
 * The nested Feature bound ties every feature of this model to both the base model features and
 * the map domain features.
 */
public interface SolutionModel<T extends com.ibm.optx.shared.solution.config.Task<?>, F extends SolutionModel.Feature> extends com.ibm.optx.base.dmn.config.SolutionModel<T, F> {
	
	/**
	 * Marker interface only; it merges the base feature hierarchy with the map feature
	 * hierarchy so one type satisfies both.
	 */
	public interface Feature extends com.ibm.optx.base.dmn.config.SolutionModel.Feature, com.ibm.optx.map.dmn.config.Feature {}
	
	/**
	 * Get list of entity classes from an entity category class.
	 * @param cls entity category class
	 * @return list of entity classes
	 */
	List<Class<? extends IloDomObject>> getConcreteEntities(IloDomModelManager<?> mgr, Class<? extends IloDomObject> cls);
	
	/**
	 * Indicate whether entity class has been selected.
	 * @param cls an entity class
	 * @return true if entity class has been selected.
	 */
	boolean isSelected(IloDomModelManager<?> mgr, Class<? extends IloDomObject> cls);

}
