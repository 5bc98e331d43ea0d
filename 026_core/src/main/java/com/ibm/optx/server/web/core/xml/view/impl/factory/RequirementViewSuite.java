/*
 * Builds a requirement view node from only the id, display name and editing flag; no part of the
 * requirementView element is read.
 */
package com.ibm.optx.server.web.core.xml.view.impl.factory;

import com.ibm.optx.server.web.core.xml.view.model.ViewNode;
import com.ibm.optx.server.web.core.xml.view.model.impl.RequirementViewI;

import org.dom4j.Element;

class RequirementViewSuite implements ViewFactorySuite {

	@Override
	public ViewNode createViewNode(String id, String displayName, boolean disableEditing, Element viewElement) {
		RequirementViewI view = new RequirementViewI();
		view.setId(id);
		view.setDisplayName(displayName);
		view.setDisableEditing(disableEditing);

		return view;
	}

	@Override
	public String getMatchedNodeName() {
		return "requirementView";
	}

}
