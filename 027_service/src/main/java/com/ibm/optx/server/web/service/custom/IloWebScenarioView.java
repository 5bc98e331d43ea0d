/*
 * Base class for custom views. It stores the view id and a widget class name, derives the layout
 * and data URLs from the id, and reports its type as the CUSTOM_VIEW name. Subclasses supply the
 * data and layout and handle put, post and delete. Each of these gets the data store and the HTTP
 * request and returns JSON.
 */
package com.ibm.optx.server.web.service.custom;

import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.store.OdmeDataStore;
import com.ibm.optx.server.web.service.view.ViewType;

import javax.servlet.http.HttpServletRequest;

public abstract class IloWebScenarioView implements CustomViewModel{

	public static final String TYPE_UPDATE = "update";
	
	private String viewId;
	
	private String dojoWidgetClassName;

	public String getViewId() {
		return viewId;
	}

	public void setViewId(String viewId) {
		this.viewId = viewId;
	}
	
	/**
	 * The id is appended as is: id "sales" gives "/player/custom_view/layout?id=sales". If the id
	 * was never set, the text "null" ends up in the URL.
	 */
	public String getLayoutUrl(){
		return "/player/custom_view/layout?id=" + getViewId();
	}
	
	/**
	 * Same query form as the layout URL, without the /layout segment.
	 */
	public String getDataUrl(){
		return "/player/custom_view?id=" + getViewId();
	}
	
	public abstract JSONObject getViewData(OdmeDataStore store, HttpServletRequest request);
	
	public abstract JSONObject getViewLayout(OdmeDataStore store, HttpServletRequest request);
	
	public abstract JSONObject putViewData(OdmeDataStore store, HttpServletRequest request);
	
	public abstract JSONObject postViewData(OdmeDataStore store, HttpServletRequest request);
	
	public abstract JSONObject deleteViewData(OdmeDataStore store, HttpServletRequest request);
	
	public String getDojoWidgetClassName() {
		return dojoWidgetClassName;
	}

	public void setDojoWidgetClassName(String dojoWidgetClassName) {
		this.dojoWidgetClassName = dojoWidgetClassName;
	}
	
	@Override
	public String getCustViewType() {
		return ViewType.CUSTOM_VIEW.getName();
	}

}
