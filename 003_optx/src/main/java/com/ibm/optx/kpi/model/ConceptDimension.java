/*
 * Discrete dimension over every instance of a configured concept, named by the concept's local
 * name. Its values are gathered on each call from the collector's model manager across the
 * concept's concrete entity classes, and ConceptMeasure matches objects to it through the
 * concept's DOM class.
 */
package com.ibm.optx.kpi.model;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.dmn.KpiCollector;
import com.ibm.optx.shared.solution.config.Concept;

import ilog.odm.dom.IloDomObject;

import java.util.ArrayList;
import java.util.Collection;

public class ConceptDimension implements Dimension {

	KpiCollector collector;
	Concept concept;
	
	public ConceptDimension(KpiCollector collector, Concept concept) {
		this.collector = collector;
		this.concept = concept;
	}
	
	public Concept getConcept() {
		return concept;
	}
	
	@Override
	public String getName() {
		return concept.getLocalName();
	}

	@Override
	public Collection<? extends Object> getValues() {
		Collection<Object> objects = new ArrayList<Object>();
		for (Class<? extends IloDomObject> eClass : concept.getDomClass().getConcreteEntities()) {
			objects.addAll(collector.getModelManager().getEntityObjects(eClass));
		}
		
		return objects;
	}

	@Override
	public final Class<?> getDimensionClass() {
		// The first concrete entity class stands for the whole concept.
		return (Class<?>) concept.getDomClass().getConcreteEntities().get(0);
	}

	@Override
	public final boolean isDiscrete() {
		return true;
	}
}
