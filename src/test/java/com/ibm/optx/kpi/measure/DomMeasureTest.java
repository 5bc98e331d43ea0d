/*
 * Checks DomMeasure aggregation for each KpiAggregationType. Orders are dynamic proxies of
 * IloDomObject, and each one's cost and shop are held in two static maps. CostMeasure reads its
 * quantities and dimension values from those maps. aggregate builds four orders, groups them by
 * the KPI dimension and a shop dimension, and returns the sorted "key=value" strings for
 * comparison.
 */
package com.ibm.optx.kpi.measure;

import static org.junit.Assert.assertEquals;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.dimension.KpiDimension;
import com.ibm.optx.kpi.dimension.ObjectDimension;
import com.ibm.optx.kpi.model.KpiAggregationType;

import ilog.odm.dom.IloDomObject;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Aggregation of a measure of orders (cost) along the KPI and shop dimensions. */
public class DomMeasureTest {

	/**
	 * Keys are proxies with identity equality, so each call of order adds fresh entries and
	 * earlier ones never collide with them.
	 */
	static final Map<IloDomObject, Double> COST = new HashMap<IloDomObject, Double>();
	static final Map<IloDomObject, String> SHOP = new HashMap<IloDomObject, String>();

	static IloDomObject order(final String name, String shop, double cost) {
		// equals compares by identity and hashCode uses the identity hash, so the proxies work as
		// map keys. Every other method returns the name.
		IloDomObject o = (IloDomObject) Proxy.newProxyInstance(IloDomObject.class.getClassLoader(), new Class<?>[] { IloDomObject.class },
				(proxy, m, args) -> m.getName().equals("equals") ? proxy == args[0]
						: m.getName().equals("hashCode") ? System.identityHashCode(proxy) : name);
		COST.put(o, cost);
		SHOP.put(o, shop);
		return o;
	}

	static class CostMeasure extends DomMeasure<IloDomObject> {
		CostMeasure(List<IloDomObject> orders) {
			super(orders, "cost");
		}

		protected double getQuantity(IloDomObject o) {
			// The Double is unboxed, which throws a NullPointerException for an order not
			// registered through order.
			return COST.get(o);
		}

		protected Object getDimensionValue(IloDomObject o, Dimension dim) {
			// Returns the shop whatever dimension is asked for.
			return SHOP.get(o);
		}
	}

	private static String aggregate(KpiAggregationType type) {
		// Shop X costs 4, 0 and 2, and shop Y costs 5.
		List<IloDomObject> orders = Arrays.asList(order("a", "X", 4), order("b", "X", 0), order("c", "X", 2), order("d", "Y", 5));
		CostMeasure cost = new CostMeasure(orders);
		List<Dimension> dims = Arrays.<Dimension> asList(new KpiDimension(Collections.<Measure> singletonList(cost)),
				new ObjectDimension<String>("shop", String.class));
		Map<List<Object>, Double> result = cost.aggregate(dims, type);
		List<String> rows = new ArrayList<String>();
		for (Map.Entry<List<Object>, Double> e : result.entrySet())
			rows.add(e.getKey() + "=" + e.getValue());
		// HashMap iteration order is unspecified, so the rows are sorted to make the string
		// stable.
		Collections.sort(rows);
		return rows.toString();
	}

	@Test
	public void aggregatesByType() {
		assertEquals("[[cost, X]=6.0, [cost, Y]=5.0]", aggregate(KpiAggregationType.SUM));
		assertEquals("[[cost, X]=0.0, [cost, Y]=5.0]", aggregate(KpiAggregationType.MIN));
		// For X, the minimum is 0 and the maximum is 4.
		assertEquals("[[cost, X]=4.0, [cost, Y]=5.0]", aggregate(KpiAggregationType.MAX));
		// The average counts the zero-cost order: (4 + 0 + 2) / 3 = 2.
		assertEquals("[[cost, X]=2.0, [cost, Y]=5.0]", aggregate(KpiAggregationType.AVERAGE));
		// COUNT counts the objects with a non-zero quantity
		assertEquals("[[cost, X]=2.0, [cost, Y]=1.0]", aggregate(KpiAggregationType.COUNT));
	}
}
