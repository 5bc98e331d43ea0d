/*
 * Builds a comparison view node holding only the id, display name and editing flag, and ignores
 * the element content. The class is package-private, so only code in this package, such as
 * ViewFactory, can create it.
 */
package com.ibm.optx.server.web.core.xml.view.impl.factory;

import com.ibm.optx.server.web.core.xml.view.model.ViewNode;
import com.ibm.optx.server.web.core.xml.view.model.impl.ComparisonViewI;

import org.dom4j.Element;

class ComparisonViewSuite implements ViewFactorySuite {

	@Override
	public ViewNode createViewNode(String id, String displayName, boolean disableEditing, Element viewElement) {
		ComparisonViewI view = new ComparisonViewI();
		view.setId(id);
		view.setDisplayName(displayName);
		view.setDisableEditing(disableEditing);
		return view;
	}

	@Override
	public String getMatchedNodeName() {
		return "msComparisonView";
	}
	

}
