/*
 * Filters table rows by product id, giving the shared one-field editor its label and the column
 * header it must match.
 */
package com.ibm.optx.pps.view.filter;

import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.utils.XomUtils;

/*
 * Custom filter editor
 */
public class ProductFilterEditor extends OneFieldFilterEditor {

	private String	PRODUCT_ID_COLUMN_NAME = XomUtils.getPropertyColumnName(Concept.Product.SINGLETON, Concept.Product.id);

	public static ProductFilterEditor instance = null;

	public ProductFilterEditor() {
    	instance = this;
    }
	
	@Override
	String getFieldDisplay() {
		return "Product(s)";
	}

	@Override
	String getFieldColumnName() {
		String result = PRODUCT_ID_COLUMN_NAME;
		// Upper-cases only the first letter so the name matches the table's column header, e.g.
		// "id" becomes "Id".
		char first = Character.toUpperCase(result.charAt(0));
		return first+result.substring(1);
	}
}
