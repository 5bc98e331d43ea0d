/*
 * Read side of a parsed view: app title, odmVersion and the top-level scenario explorer items.
 */
package com.ibm.optx.server.web.core.xml.view;

import com.ibm.optx.server.web.core.xml.view.model.ViewItem;

import java.util.Collection;

/**
 * This is interface to represent View
 *
 */
public interface ViewModel {
	
	public String getAppTitle();
	
	public String getOdmVersion();
	
	public Collection<ViewItem> getScenarioItems();
	
}
