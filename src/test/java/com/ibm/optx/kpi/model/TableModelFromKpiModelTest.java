/*
 * Builds a TableModelFromKpiModel from a model with one shop dimension and two stub measures, each
 * with a fixed value per shop. The test then reads every row as KPI, shop and value and checks the
 * column layout and the values shown.
 */
package com.ibm.optx.kpi.model;

import static org.junit.Assert.assertEquals;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.dimension.ObjectDimension;
import com.ibm.optx.kpi.measure.Measure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The table of a model with all its dimensions: one row per KPI and shop. */
public class TableModelFromKpiModelTest {

	static class Model extends AbstractKpiModel {
		Model(Dimension shop, Measure... measures) {
			// The shop is the model's only dimension, and the measures are added in the order
			// given.
			super(new Dimension[] { shop });
			for (Measure m : measures)
				addMeasure(m);
		}

		public String getName() {
			return "scenario";
		}
	}

	/** A measure with one value per shop. */
	static Measure measure(final String name, final double x, final double y) {
		return new Measure() {
			public String getName() {
				return name;
			}

			// Builds each key in the order of dims: the shop dimension gets X or Y, and any other
			// dimension gets the measure name.
			public Map<List<Object>, Double> aggregate(List<Dimension> dims) {
				Map<List<Object>, Double> r = new HashMap<List<Object>, Double>();
				for (String shop : new String[] { "X", "Y" }) {
					List<Object> key = new ArrayList<Object>();
					for (Dimension d : dims)
						key.add(d.getName().equals("shop") ? shop : name);
					r.put(key, shop.equals("X") ? x : y);
				}
				return r;
			}

			// The aggregation type is ignored, and the same fixed values are returned.
			public Map<List<Object>, Double> aggregate(List<Dimension> dims, KpiAggregationType type) {
				return aggregate(dims);
			}
		};
	}

	@Test
	public void tableWithAllDimensions() {
		Model model = new Model(new ObjectDimension<String>("shop", String.class), measure("cost", 1.234, 2), measure("delay", 3, 4));
		TableModelFromKpiModel table = new TableModelFromKpiModel(model);
		// Three columns: value in column 0, KPI in column 1 and shop in column 2.
		assertEquals(3, table.getColumnCount());
		assertEquals("KPIs", table.getColumnName(1));
		List<String> rows = new ArrayList<String>();
		for (int r = 0; r < table.getRowCount(); r++)
			rows.add(table.getValueAt(r, 1) + "/" + table.getValueAt(r, 2) + "=" + table.getValueAt(r, 0));
		// 1.234 shows as 1.23 while 2 stays 2.0, so values are rounded to two decimals rather than
		// padded.
		assertEquals("[cost/X=1.23, cost/Y=2.0, delay/X=3.0, delay/Y=4.0]", rows.toString());
	}
}
