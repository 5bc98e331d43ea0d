/*
 * Read-only contract for a custom view's id, its layout and data URLs, and its type.
 */
package com.ibm.optx.server.web.service.custom;

public interface CustomViewModel {
	
	public String getViewId();
	
	public String getLayoutUrl();   
 
	public String getDataUrl();
	
	public String getCustViewType();
}
