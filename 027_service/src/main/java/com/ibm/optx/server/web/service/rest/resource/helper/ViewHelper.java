/*
 * Shared base for the view helpers; it turns a column's field, label, width, style and editability
 * into the JSON column entry their layouts use.
 */
package com.ibm.optx.server.web.service.rest.resource.helper;

import com.ibm.json.java.JSONObject;

public abstract class ViewHelper {
	public JSONObject toJSONColumn(String field, String label, int width, String cellStyles, boolean editable) {
		JSONObject column = new JSONObject();
		column.put("field", field);
		column.put("name", label);
		column.put("cellStyles", cellStyles);
		// Width is written as a percentage when positive and as "auto" otherwise; editable is only
		// written when true.
		if (width > 0) {
			column.put("width", width + "%");
		} else {
			column.put("width", "auto");
		}
		if (editable) {
			column.put("editable", true);
		}
		return column;
	}

}
