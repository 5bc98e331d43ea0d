/*
 * Style, inactive when created, that shows the production orders in a given list at transparency
 * 100 and every other activity at 30.
 */
package com.ibm.optx.pps.view.gantt.style;

import com.ibm.optx.pps.dmn.ProductionOrder;

import ilog.views.gantt.graphic.IlvActivityGraphic;

import java.util.ArrayList;
import java.util.List;

public class ProductionOrderHighlightStyle extends ProductionBaseStyle {

	private static final String STYLENAME = "productionOrderHighlightStyle";
	private final static int TRANSPARENT = 30;

	List<ProductionOrder> orders;
	
	public ProductionOrderHighlightStyle() {
		setId(STYLENAME);
		setActive(false);
		orders = new ArrayList<ProductionOrder>();
	}

	/**
	 * The list is stored as given, not copied; a null list would make the transparency check
	 * throw.
	 */
	public void setOrders(List<ProductionOrder> pos) {
		orders = pos;
	}
	
	@Override
	protected int getActivityTransparency(IlvActivityGraphic activityGraphic,
			Object activity, int transparency) {
		if (activity instanceof ProductionOrder) {
			ProductionOrder order = (ProductionOrder)activity;
			// Membership relies on ProductionOrder.equals.
			if (orders.contains(order))
				return 100;
		}
		return TRANSPARENT;
	}
	
}
