/*
 * Aggregates a per-object quantity over a fixed list of DOM objects, grouped by the dimensions
 * asked for. split starts with all objects under an empty key and, dimension by dimension, appends
 * one key element and regroups the objects, so each final key lines up index for index with the
 * dimension list. The aggregate methods then fold each group's quantities, scaling them by
 * composite percentages where a composite dimension is present. Subclasses supply the quantity and
 * the value of an object along a dimension.
 */
package com.ibm.optx.kpi.measure;

import com.ibm.optx.kpi.dimension.CompositeDimension;
import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.dimension.KpiDimension;
import com.ibm.optx.kpi.model.KpiAggregationType;

import ilog.odm.dom.IloDomObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DomMeasure<X extends IloDomObject> implements Measure {

	List<X> objects;
	String name;
	
	public DomMeasure(List<X> objects, String name) {
		this.objects = objects;
		this.name = name;
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	protected List<X> getObjects() {
		return objects;
	}

	/**
	 * Adds one key element per call: a non-discrete dimension throws, a KpiDimension appends this
	 * measure's name and keeps each group unchanged, and any other discrete dimension is regrouped
	 * by splitOneReal.
	 */
	private final Map<List<Object>,List<X>> splitOneAny(Map<List<Object>,List<X>> map, Dimension dim) {
		if (!dim.isDiscrete()) {
			throw new UnsupportedOperationException();
		}
		else if (dim instanceof KpiDimension) {
			Map<List<Object>,List<X>> newMap = new HashMap<List<Object>,List<X>>();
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
	protected Map<List<Object>,List<X>> splitOneReal(Map<List<Object>,List<X>> map, Dimension dim) {
		// Objects with equal values land in one group because ArrayList keys compare by contents,
		// null values included; an empty input group produces no output key.
		Map<List<Object>,List<X>> newMap = new HashMap<List<Object>,List<X>>();
		for (List<Object> key : map.keySet()) {
			for (X x : map.get(key)) {
				
				if (dim instanceof CompositeDimension) { // the object goes under every composite value of its base value
					CompositeDimension compositeDimension = (CompositeDimension) dim;
					
					Dimension baseDimension = compositeDimension.getBaseDimension();
					// The object's base value decides which composite values it is copied under,
					// so one object can sit in several groups.
					Object baseValue = getDimensionValue(x, baseDimension);
					
					Collection<Object> values = (Collection<Object>) compositeDimension.getCompositeValues(baseValue);
					for (Object value : values) {
						List<Object> newKey = new ArrayList<Object>();
						newKey.addAll(key);
						newKey.add(value); // for composite dimensions, apply multiplication later
								
						if (newMap.containsKey(newKey)) {
							newMap.get(newKey).add(x);
						}
						else {
							List<X> objects = new ArrayList<X>();
							objects.add(x);
							newMap.put(newKey, objects);
						}
					}
				}
				else {
					Object value = getDimensionValue(x, dim);
					List<Object> newKey = new ArrayList<Object>();
					newKey.addAll(key);
					newKey.add(value);
							
					if (newMap.containsKey(newKey)) {
						newMap.get(newKey).add(x);
					}
					else {
						List<X> objects = new ArrayList<X>();
						objects.add(x);
						newMap.put(newKey, objects);
					}
				}
			}
		}
		
		return newMap;
	}
	
	protected abstract double getQuantity(X object);
	protected abstract Object getDimensionValue(X object, Dimension dim);

	/**
	 * With no dimensions the result is the single empty key holding the whole object list.
	 */
	public Map<List<Object>,List<X>> split(List<Dimension> dimensions) {
		Map<List<Object>,List<X>> map = new HashMap<List<Object>,List<X>>();
		List<Object> key = new ArrayList<Object>();
		map.put(key, objects);
		
		for (Dimension dim : dimensions) {
			map = splitOneAny(map, dim);
		}
		
		return map;
	}
	
	@Override
	public Map<List<Object>,Double> aggregate(List<Dimension> dimensions) {
		Map<List<Object>,List<X>> map = split(dimensions);
		boolean hasCompositeDimensions = false;

		for (Dimension dim : dimensions) {
			if (dim instanceof CompositeDimension) {
				hasCompositeDimensions = true;
			}
		}
		
		Map<List<Object>,Double> result = new HashMap<List<Object>,Double>();
		for (List<Object> key : map.keySet()) {
			double value = 0.0;
			for (X x : map.get(key)) {
				double quantity = getQuantity(x);
				
				if (hasCompositeDimensions) {
					// Key position i holds the value of dimension i, so key.get(i) is the
					// composite value this group was split on; e.g. quantity 10 with percentages
					// 0.3 and 0.7 for its base value adds 3 and 7 to the two groups, and the parts
					// add back to 10 only when those percentages sum to 1.
					for (int i=0; i<dimensions.size(); i++) {
						Dimension dim = dimensions.get(i);
						if (dim instanceof CompositeDimension) {
							Object o = key.get(i);
							CompositeDimension compositeDimension = (CompositeDimension) dim;
							
							Dimension baseDimension = compositeDimension.getBaseDimension();
							Object baseValue = getDimensionValue(x, baseDimension);
							double percentage = compositeDimension.getPercentage(baseValue, o);
							quantity *= percentage;
						}
					}
				}
				
				value += quantity;
			}
			
			result.put(key, value);
		}

		return result;
	}

	@Override
	public Map<List<Object>,Double> aggregate(List<Dimension> dimensions, KpiAggregationType type) {
		Map<List<Object>,List<X>> map = split(dimensions);
		boolean hasCompositeDimensions = false;

		for (Dimension dim : dimensions) {
			if (dim instanceof CompositeDimension) {
				hasCompositeDimensions = true;
			}
		}
		
		Map<List<Object>,Double> result = new HashMap<List<Object>,Double>();
		for (List<Object> key : map.keySet()) {
			double value = 0.0;
			// count is the number of objects in the group, used to seed MIN and MAX and to divide
			// for AVERAGE.
			double count = 0.0;
			for (X x : map.get(key)) {
				count += 1.0;
				double quantity = getQuantity(x);
				
				if (hasCompositeDimensions) {
					for (int i=0; i<dimensions.size(); i++) {
						Dimension dim = dimensions.get(i);
						if (dim instanceof CompositeDimension) {
							Object o = key.get(i);
							CompositeDimension compositeDimension = (CompositeDimension) dim;
							
							Dimension baseDimension = compositeDimension.getBaseDimension();
							Object baseValue = getDimensionValue(x, baseDimension);
							double percentage = compositeDimension.getPercentage(baseValue, o);
							quantity *= percentage;
						}
					}
				}
				
				// The quantity folded here is already scaled by composite percentages; e.g. MIN
				// over 5, 2, 8 goes 5, 2, 2, and a type matching no branch, null included, leaves
				// 0.0.
				if (type == KpiAggregationType.SUM || type == KpiAggregationType.AVERAGE) {
					value += quantity;
				}
				else if (type == KpiAggregationType.MIN) {
					// the first object starts the minimum
					value = count == 1.0 ? quantity : Math.min(value, quantity);
				}
				else if (type == KpiAggregationType.MAX) {
					// the first object starts the maximum
					value = count == 1.0 ? quantity : Math.max(value, quantity);
				}
				else if (type == KpiAggregationType.COUNT) {
					// Counts objects whose scaled quantity is nonzero, so a zero percentage drops
					// an object from the count.
					value += quantity != 0.0 ? 1.0 : 0.0;
				}
			}
			
			// The guard matters only for an empty group, which stays at 0.0 instead of dividing by
			// zero.
			if (type == KpiAggregationType.AVERAGE && count > 0.0) {
				value /= count;
			}
			
			result.put(key, value);
		}

		return result;
	}
}
