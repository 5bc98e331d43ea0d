package com.ibm.optx.kpi.dmn.config;

import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.IloDomObject;

import java.util.List;

/**
 * T is a task over any feature type, while F is tied to this model's Feature tree; SolutionModelI
 * narrows T further.
 */
public interface SolutionModel<T extends com.ibm.optx.shared.solution.config.Task<?>,F extends SolutionModel.Feature> extends com.ibm.optx.base.dmn.config.SolutionModel<T, F> {
	
	/** Returns the concrete entity classes of the specified concept in the DOM model.
	 * @param pModelManager the DOM model manager to query.
	 * @param pConcept the concept of interest.
	 * @return the list of concrete entity classes.
	 */
	public List<Class<? extends IloDomObject>> getConcreteEntities(final IloDomModelManager<?> pModelManager, final Class<? extends IloDomObject> pConcept);
	
	/** Returns true if and only if at least one entity of this model is relevant to this 
	 * model for the specified concept.
	 * @param pModelManager the DOM model manager in which this method performs a query. 
	 * @param pConcept the concept to consider when applying the filter function. 
	 * @return boolean indicating if the entity is relevant to this solution model or if not.
	 */
	public boolean isSelected(IloDomModelManager<?> pModelManager, Class<? extends IloDomObject> pConcept);
	
	/**
	 * Joins the base solution model feature with the KPI feature tree so F can hold either view.
	 */
	public static interface Feature extends com.ibm.optx.base.dmn.config.SolutionModel.Feature, com.ibm.optx.kpi.dmn.config.Feature {
	}
}
