/*
 * Base KPI model that holds the measures and an ordered dimension list whose first two entries are
 * always the KPI dimension and the quantity dimension, with extra dimensions appended after them.
 * Aggregation asks every measure in turn and merges their maps by adding values under equal keys.
 */
package com.ibm.optx.kpi.model;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.dimension.KpiDimension;
import com.ibm.optx.kpi.dimension.QuantityDimension;
import com.ibm.optx.kpi.measure.Measure;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractKpiModel implements KpiModel {

	private List<Measure> measures = new ArrayList<Measure>();
	private List<Dimension> dimensions = new ArrayList<Dimension>();
	final int measureIndex = 0;
	final int quantityIndex = 1;

	protected AbstractKpiModel() {
		// The KpiDimension copies the measure list, which is still empty here, so addMeasure must
		// also register each measure with it.
		dimensions.add(new KpiDimension(measures));
		dimensions.add(new QuantityDimension());
	}
	
	protected AbstractKpiModel(Dimension[] dims) {
		dimensions.add(new KpiDimension(measures));
		dimensions.add(new QuantityDimension());
		for (int i=0; i<dims.length; i++) {
			dimensions.add(dims[i]);
		}
	}
	
	protected void addDimension(Dimension dimension) {
		dimensions.add(dimension);
	}
	
	@Override
	public int getDimensionCount() {
		return dimensions.size();
	}

	@Override
	public Dimension getDimension(int columnIndex) {
		// Indexes follow the constructor order: 0 is KPIs, 1 is Quantity, and dimensions passed in
		// or added later start at 2.
		return dimensions.get(columnIndex);
	}
	
	@Override
	public Dimension getDimension(String name) {
		// Returns the first dimension with a matching name, skipping ones whose name is null, and
		// null when none match.
		for (Dimension dimension : dimensions) {
			if (dimension.getName() != null) {
				if (dimension.getName().equals(name)) {
					return dimension;
				}
			}
		}
		
		return null;
	}

	@Override
	public int getMeasureCount() { 
		return measures.size(); 
	}
	
	@Override
	public Measure getMeasure(int index) {
		return measures.get(index);
	}
		
	protected void addMeasure(Measure measure) {
		measures.add(measure);
		((KpiDimension)dimensions.get(measureIndex)).addKpi(measure);
	}
	
	/**
	 * Index 1 is the quantity dimension, whose getValues throws.
	 */
	public Collection<? extends Object> getColumnUniqueValues(int index) {
		return dimensions.get(index).getValues();
	}

	@Override
	public Map<List<Object>, Double> aggregate(List<Dimension> dimensions) {
		Map<List<Object>,Double> result = new HashMap<List<Object>,Double>();
		for (Measure kpi : measures) {
			Map<List<Object>,Double> kpiResult = kpi.aggregate(dimensions);
			merge(result, kpiResult);
		}
		
		return result;
	}

	@Override
	public Map<List<Object>, Double> aggregate(List<Dimension> dimensions, KpiAggregationType type) {
		Map<List<Object>,Double> result = new HashMap<List<Object>,Double>();
		for (Measure kpi : measures) {
			Map<List<Object>,Double> kpiResult = kpi.aggregate(dimensions, type);
			merge(result, kpiResult);
		}
		
		return result;
	}
	
	/**
	 * Adds map2 into map1 in place; e.g. with only a Region dimension, measures giving {[R1]:3}
	 * and {[R1]:4} merge to {[R1]:7}, and this addition applies whatever aggregation type produced
	 * the values.
	 */
	final static void merge(Map<List<Object>,Double> map1, Map<List<Object>, Double> map2) {
		Set<Map.Entry<List<Object>, Double>> entries = map2.entrySet();
		
		for (Map.Entry<List<Object>, Double> entry : entries) {
			Double map1Value = map1.get(entry.getKey());
			if (map1Value == null) {
				map1.put(entry.getKey(), entry.getValue());
			}
			else {
				map1.put(entry.getKey(), new Double(map1Value.doubleValue() + entry.getValue().doubleValue())); 
			}
		}
	}
	
	@Override
	public String getDisplayValue(Dimension dimension, Object value) {
		return value.toString();
	}
}
