/*
 * Filters table rows by production order id, giving the shared one-field editor its label and the
 * column header it must match against the values.
 */
package com.ibm.optx.pps.view.filter;

import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.utils.XomUtils;

/*
 * Custom filter editor
 */
public class ProductionOrderFilterEditor extends OneFieldFilterEditor {

	private String	PRODUCTION_ORDER_ID_COLUMN_NAME = XomUtils.getPropertyColumnName(Concept.ProductionOrder.SINGLETON, Concept.ProductionOrder.id);

	public static ProductionOrderFilterEditor instance = null;

	public ProductionOrderFilterEditor() {
		instance = this;
    }
	
	@Override
	String getFieldDisplay() {
		return "Production Order(s)";
	}

	@Override
	String getFieldColumnName() {
		String result = PRODUCTION_ORDER_ID_COLUMN_NAME;
		// Upper-cases only the first letter so the name matches the table's column header, e.g.
		// "id" becomes "Id".
		char first = Character.toUpperCase(result.charAt(0));
		return first+result.substring(1);
	}
}
