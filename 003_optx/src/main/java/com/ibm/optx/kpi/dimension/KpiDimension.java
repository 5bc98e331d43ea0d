/*
 * Discrete dimension whose values are the names of the measures it holds; AbstractKpiModel keeps
 * one at index 0 and registers each new measure in it through addKpi.
 */
package com.ibm.optx.kpi.dimension;

import com.ibm.optx.kpi.measure.Measure;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class KpiDimension implements Dimension {

	List<Measure> kpis = new ArrayList<Measure>();
	
	public KpiDimension(List<Measure> kpis) {
		this.kpis.addAll(kpis); // copies the list; later changes to the given list are not seen here
	}
	
	public void addKpi(Measure kpi) {
		kpis.add(kpi);
	}
	
	@Override
	public String getName() {
		return "KPIs";
	}

	@Override
	public Collection<?> getValues() {
		// A new list is built on each call, in the order the measures were added, with duplicate
		// names kept.
		List<String> list = new ArrayList<String>();
		
		for (Measure kpi : kpis) {
			list.add(kpi.getName());
		}
		
		return list;
	}

	@Override
	public Class<?> getDimensionClass() {
		return String.class;
	}

	@Override
	public boolean isDiscrete() {
		return true;
	}
}
