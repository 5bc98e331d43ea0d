/*
 * Measure whose value is a single number a subclass computes from a DOM collector instead of
 * summing objects, so every aggregation returns a one-entry map and the aggregation type makes no
 * difference.
 */
package com.ibm.optx.kpi.measure;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.dimension.KpiDimension;
import com.ibm.optx.kpi.model.KpiAggregationType;

import ilog.odm.dom.IloDomCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ComputedRootMeasure<X extends IloDomCollector> implements Measure {

	X collector;
	String name;
	
	public ComputedRootMeasure(X collector, String name) {
		this.collector = collector;
		this.name = name;
	}
	
	protected abstract double getQuantity();
	
	@Override
	public String getName() {
		return name;
	}

	@Override
	public Map<List<Object>,Double> aggregate(List<Dimension> dims) {
		// One key slot per requested dimension: the measure name for a KpiDimension, null for any
		// other, since a single total cannot be broken down; e.g. dims [KPIs, Quantity, Region]
		// give key [name, null, null].
		List<Object> key = new ArrayList<Object>();
		for (Dimension dim : dims) {
			if (dim instanceof KpiDimension) {
				key.add(getName());
			}
			else {
				key.add(null);
			}
		}

		Map<List<Object>,Double> result = new HashMap<List<Object>,Double>();
		result.put(key, getQuantity());
		
		return result;		
	}

	// the aggregation type is ignored; the computed quantity is returned as is
	@Override
	public Map<List<Object>,Double> aggregate(List<Dimension> dimensions, KpiAggregationType type) {
		return aggregate(dimensions);
	}
}
