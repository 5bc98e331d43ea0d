/*
 * Serves a web view of the scenario's Revenue table. getViewData returns its items together with
 * their summed revenue, and getViewLayout names the widget and data URL the client loads. The put,
 * post and delete handlers change nothing and return an empty object.
 */
package com.ibm.optx.example.web;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.store.OdmeDataStore;
import com.ibm.optx.server.web.service.custom.IloWebScenarioView;

import javax.servlet.http.HttpServletRequest;

/**
 * The custom view of the demo application: the scenario's Revenue table and its total.
 */
public class RevenueView extends IloWebScenarioView {

	@Override
	public JSONObject getViewData(OdmeDataStore store, HttpServletRequest request) {
		JSONObject table = store.getTable("Revenue");
		double total = 0;
		// Each item must carry a numeric revenue entry; a missing one fails with a
		// NullPointerException during the sum.
		JSONArray items = (JSONArray) table.get("items");
		for (Object item : items) {
			// For example, items of 35.0 and 20.0 give a total of 55.0.
			total += ((Number) ((JSONObject) item).get("revenue")).doubleValue();
		}
		JSONObject data = new JSONObject();
		data.put("items", items);
		data.put("total", total);
		return data;
	}

	@Override
	public JSONObject getViewLayout(OdmeDataStore store, HttpServletRequest request) {
		JSONObject layout = new JSONObject();
		layout.put("widget", getDojoWidgetClassName());
		layout.put("dataUrl", getDataUrl());
		return layout;
	}

	@Override
	public JSONObject putViewData(OdmeDataStore store, HttpServletRequest request) {
		return new JSONObject();
	}

	@Override
	public JSONObject postViewData(OdmeDataStore store, HttpServletRequest request) {
		return new JSONObject();
	}

	@Override
	public JSONObject deleteViewData(OdmeDataStore store, HttpServletRequest request) {
		return new JSONObject();
	}
}
