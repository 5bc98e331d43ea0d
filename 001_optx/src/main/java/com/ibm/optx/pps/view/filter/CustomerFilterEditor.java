/*
 * Filters table rows by customer id, giving the shared one-field editor its label and the column
 * header it must match.
 */
package com.ibm.optx.pps.view.filter;

import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.utils.XomUtils;

/*
 * Custom filter editor
 */
public class CustomerFilterEditor extends OneFieldFilterEditor {

	private String	CUSTOMER_ID_COLUMN_NAME = XomUtils.getPropertyColumnName(Concept.Customer.SINGLETON, Concept.Customer.id);

	public static CustomerFilterEditor instance = null;

	public CustomerFilterEditor() {
		instance = this;
    }
	
	@Override
	String getFieldDisplay() {
		return "Customer(s)";
	}

	@Override
	String getFieldColumnName() {
		String result = CUSTOMER_ID_COLUMN_NAME;
		// Upper-cases only the first letter so the name matches the table's column header, e.g.
		// "id" becomes "Id".
		char first = Character.toUpperCase(result.charAt(0));
		return first+result.substring(1);
	}
}
