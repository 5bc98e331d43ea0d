/*
 * Contract for KPI measures: each aggregate call maps a key list, one element per requested
 * dimension in the implementations here, to that group's number.
 */
package com.ibm.optx.kpi.measure;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.model.KpiAggregationType;

import java.util.List;
import java.util.Map;

public interface Measure {
	public String getName();
	public Map<List<Object>,Double> aggregate(List<Dimension> dimensions);
	public Map<List<Object>,Double> aggregate(List<Dimension> dimensions, KpiAggregationType type);
}
