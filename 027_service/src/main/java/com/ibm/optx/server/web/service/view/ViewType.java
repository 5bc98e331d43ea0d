/*
 * Lists the view kinds, each paired with the string that getName returns; the strings follow no
 * single format, for example STACKED_AREAS_CHART maps to "Stacked_Areas_Chart" and ArrayView2D to
 * "Array2D".
 */
package com.ibm.optx.server.web.service.view;

/**
 * Part of the public interface between the Web and engine service layers
 */
public enum ViewType {
	SIMPLE_TABLE("SimpleTable"), HISTOGRAM("Histogram"), PIVOT_TABLE("PivotTable"), MAP("Map"), TREE_TABLE(
			"TreeTable"), PIE_CHART("PieChart"), STACKED_AREAS_CHART("Stacked_Areas_Chart"), LINE_CHART(
			"LineChart"), HISTOGRAM_CONTAINER("HistogramContainer"), GOALS_VIEW("GoalsView"), REQUIREMENTS_VIEW(
			"RequirementsView"), RULE_VIEW("RuleView"), COMPARISON_VIEW(
			"ComparisonView"), 
			ArrayView2D("Array2D"), PARAMETER_VIEW("ParameterView"), CONFLICT_VIEW("ConflictView"), CUSTOM_VIEW("CustomView"),CHART_VIEW("ChartView"), ArrayView1D("Array1D");

	private String name;

	ViewType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
