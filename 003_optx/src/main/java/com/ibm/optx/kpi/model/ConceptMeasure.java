/*
 * Measure read straight from live DOM objects of a configured concept: each call fetches the
 * instances from the collector's model manager, groups them along the requested dimensions as
 * DomMeasure does but without composite handling, and folds a numeric feature named by the
 * property or, without one, by the measure feature. Grouping values come from a search of each
 * object's reference features for the dimension's DOM class, descending into referenced objects
 * when no direct feature matches.
 */
package com.ibm.optx.kpi.model;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.dimension.KpiDimension;
import com.ibm.optx.kpi.dmn.KpiCollector;
import com.ibm.optx.kpi.measure.Measure;
import com.ibm.optx.shared.solution.config.Concept;
import com.ibm.optx.shared.solution.config.Feature;
import com.ibm.optx.shared.solution.config.Property;

import ilog.odm.dom.IloDomEntityClass;
import ilog.odm.dom.IloDomEntityFeature;
import ilog.odm.dom.IloDomObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConceptMeasure implements Measure {

	KpiCollector collector;
	Concept concept;
	/**
	 * Only one of property and measureFeature is read: property wins whenever it is non-null.
	 */
	Property property = null;
	Feature measureFeature = null;
	
	public ConceptMeasure(KpiCollector collector, Concept concept, Property property, Feature measureFeature) {
		this.collector = collector;
		this.concept = concept;
		this.property = property;
		this.measureFeature = measureFeature;
	}
	
	/**
	 * measureFeature stays null here, so a null property would make getName and getDomName throw.
	 */
	public ConceptMeasure(KpiCollector collector, Concept concept, Property property) {
		this.collector = collector;
		this.concept = concept;
		this.property = property;
	}
	
	@Override
	public String getName() {
		return property == null ? measureFeature.getLocalName() : property.getLocalName();
	}

	public String getDomName() {
		return property == null ? measureFeature.getDomName() : property.getDomName();
	}

	/**
	 * Built anew on each call from every concrete entity class of the concept, so split always
	 * sees the current instances.
	 */
	protected List<IloDomObject> getObjects() {
		List<IloDomObject> objects = new ArrayList<IloDomObject>();
		for (Class<? extends IloDomObject> eClass : concept.getDomClass().getConcreteEntities()) {
			objects.addAll(collector.getModelManager().getEntityObjects(eClass));
		}
		
		return objects;
	}
	
	private final Map<List<Object>,List<IloDomObject>> splitOneAny(Map<List<Object>,List<IloDomObject>> map, Dimension dim) {
		if (!dim.isDiscrete()) {
			throw new UnsupportedOperationException();
		}
		else if (dim instanceof KpiDimension) {
			Map<List<Object>,List<IloDomObject>> newMap = new HashMap<List<Object>,List<IloDomObject>>();
			for (List<Object> key : map.keySet()) {
				List<Object> newKey = new ArrayList<Object>();
				newKey.addAll(key);
				newKey.add(getName());
				newMap.put(newKey, map.get(key));
			}
			
			return newMap;
		}
		else {
			return splitOneReal(map, dim);
		}
	}
	
	// default discrete behavior, suitable for most DOM Classes
	protected Map<List<Object>,List<IloDomObject>> splitOneReal(Map<List<Object>,List<IloDomObject>> map, Dimension dim) {
		Map<List<Object>,List<IloDomObject>> newMap = new HashMap<List<Object>,List<IloDomObject>>();
		for (List<Object> key : map.keySet()) {
			for (IloDomObject x : map.get(key)) {
				// Any dimension other than a ConceptDimension yields null, so every object of the
				// group goes under one null key element.
				Object value = getDimensionValue(x, dim);
				List<Object> newKey = new ArrayList<Object>();
				newKey.addAll(key);
				newKey.add(value);
						
				if (newMap.containsKey(newKey)) {
					newMap.get(newKey).add(x);
				}
				else {
					List<IloDomObject> objects = new ArrayList<IloDomObject>();
					objects.add(x);
					newMap.put(newKey, objects);
				}
			}
		}
		
		return newMap;
	}
	
	protected double getQuantity(IloDomObject plan) {
		// The feature is looked up by DOM name on the object's own entity class, so an entity
		// class without it makes this throw.
		IloDomEntityFeature feature = plan.getDomEntityClass().getFeature(getDomName());
		if (feature == null) {
			throw new RuntimeException("ConceptMeasure - Cannot find feature " + getDomName() + " on " + plan.getDomEntityClass().getName());
		}
		else {
			Object result = feature.getValue(plan);
			// Integer values are widened; any other value is cast to Double, so another type
			// throws ClassCastException and null throws NullPointerException.
			if (result instanceof Integer) {
				return ((Integer) result).doubleValue();
			}
			else {
				return ((Double) result).doubleValue();
			}
		}
	}
	
	protected Object getDimensionValue(IloDomObject object, Dimension dim) {
		if (dim instanceof ConceptDimension) {
			IloDomEntityClass dimClass = ((ConceptDimension) dim).getConcept().getDomClass();
			return getDimensionValue(object, dimClass);
		}
	
		return null;
	}
	
	// returns the value of the first feature referencing the dimension class,
	// searching referenced objects recursively when no top level feature matches
	private Object getDimensionValue(IloDomObject object, IloDomEntityClass dimClass) {
		// A fresh visited set per lookup keeps one object's search independent of earlier lookups.
		return getDimensionValue(object, dimClass, new HashSet<IloDomObject>());
	}

	private Object getDimensionValue(IloDomObject object, IloDomEntityClass dimClass, Set<IloDomObject> visited) {
		// An object already seen returns null, which stops reference cycles and keeps an object
		// reached through an earlier feature from being searched twice.
		if (!visited.add(object)) {
			return null;
		}
		// 1st level search only
		for (IloDomEntityFeature feature : object.getDomEntityClass().getFeatures()) {
			IloDomEntityClass featureClass = feature.getReferenceType();
			if (featureClass != null) {
				// Matching is by entity, so a feature typed by the dimension's class returns its
				// value at once, even when that value is null.
				if (dimClass.getEntity().equals(featureClass.getEntity())) {
					return feature.getValue(object);
				}
			}
		}

		// if we get to here, then we were unable to uniquely identify 
		// based on a top level feature.
		// search through the first feature that has an instance of the desired
		// type
		for (IloDomEntityFeature feature : object.getDomEntityClass().getFeatures()) {
			IloDomEntityClass featureClass = feature.getReferenceType();
			if (featureClass != null) {
				Object property = feature.getValue(object);
				// Values that are not a single IloDomObject, including null, are not followed.
				if (property instanceof IloDomObject) {
					Object result = getDimensionValue((IloDomObject) property, dimClass, visited);
					if (result != null) {
						return result;
					}
				}
			}
		}
		
		return null;
	}
	
	
	public Map<List<Object>,List<IloDomObject>> split(List<Dimension> dimensions) {
		Map<List<Object>,List<IloDomObject>> map = new HashMap<List<Object>,List<IloDomObject>>();
		List<Object> key = new ArrayList<Object>();
		map.put(key, getObjects());
		
		for (Dimension dim : dimensions) {
			map = splitOneAny(map, dim);
		}
		
		return map;
	}
	
	@Override
	public Map<List<Object>,Double> aggregate(List<Dimension> dimensions) {
		// Sums quantities per group; an empty group sums to 0.0.
		Map<List<Object>,List<IloDomObject>> map = split(dimensions);
		Map<List<Object>,Double> result = new HashMap<List<Object>,Double>();
		for (List<Object> key : map.keySet()) {
			double value = 0.0;
			for (IloDomObject x : map.get(key)) {
				value += getQuantity(x);
			}
			
			result.put(key, value);
		}

		return result;
	}

	@Override
	public Map<List<Object>,Double> aggregate(List<Dimension> dimensions, KpiAggregationType type) {
		Map<List<Object>,List<IloDomObject>> map = split(dimensions);
		Map<List<Object>,Double> result = new HashMap<List<Object>,Double>();
		for (List<Object> key : map.keySet()) {
			double value = 0.0;
			double count = 0.0;
			for (IloDomObject x : map.get(key)) {
				count += 1.0;
				double newValue = getQuantity(x);

				// MIN and MAX start from the first object's value, COUNT counts nonzero values,
				// AVERAGE divides the sum by the group size, and a type matching no branch, null
				// included, leaves 0.0.
				if (type == KpiAggregationType.SUM || type == KpiAggregationType.AVERAGE) {
					value += newValue;
				}
				else if (type == KpiAggregationType.MIN) {
					// the first object starts the minimum
					value = count == 1.0 ? newValue : Math.min(value, newValue);
				}
				else if (type == KpiAggregationType.MAX) {
					// the first object starts the maximum
					value = count == 1.0 ? newValue : Math.max(value, newValue);
				}	
				else if (type == KpiAggregationType.COUNT) {
					value += newValue != 0.0 ? 1.0 : 0.0;
				}
			}
			
			if (type == KpiAggregationType.AVERAGE && count > 0.0) {
				value /= count;
			}
			
			result.put(key, value);
		}

		return result;
	}
}
