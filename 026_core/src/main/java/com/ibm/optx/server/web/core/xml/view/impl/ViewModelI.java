/*
 * Mutable holder filled by ViewParserI through its setters and addItem, then read through the
 * ViewModel interface.
 */
package com.ibm.optx.server.web.core.xml.view.impl;

import com.ibm.optx.server.web.core.xml.view.ViewModel;
import com.ibm.optx.server.web.core.xml.view.model.ViewItem;

import java.util.ArrayList;
import java.util.Collection;

/**
 * This is class to represent View
 */
public class ViewModelI implements ViewModel {

	private String appTitle;
	private String odmVersion;
	private ArrayList<ViewItem> items;
	
	public ViewModelI() {
		this.items = new ArrayList<ViewItem>();
	}
	
	@Override
	public String getAppTitle() {
		return appTitle;
	}
	
	public void setAppTitle(String appTitle) {
		this.appTitle = appTitle;
	}

	@Override
	public String getOdmVersion() {
		return odmVersion;
	}

	public void setOdmVersion(String odmVersion) {
		this.odmVersion = odmVersion;
	}
	
	public void addItem(ViewItem item){
		// Every item added here is marked root; items nested in folders are added to the folder
		// instead and are not marked here.
		item.setRoot(true);
		this.items.add(item);
	}

	@Override
	public Collection<ViewItem> getScenarioItems() {
		// Returns the internal list itself, so later addItem calls show up in it.
		return this.items;
	}

}
