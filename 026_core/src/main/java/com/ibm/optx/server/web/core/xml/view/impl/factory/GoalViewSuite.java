/*
 * Builds a goal view node from only the id, display name and editing flag; no part of the goalView
 * element is read.
 */
package com.ibm.optx.server.web.core.xml.view.impl.factory;

import com.ibm.optx.server.web.core.xml.view.model.ViewNode;
import com.ibm.optx.server.web.core.xml.view.model.impl.GoalViewI;

import org.dom4j.Element;

class GoalViewSuite implements ViewFactorySuite {

	@Override
	public ViewNode createViewNode(String id, String displayName, boolean disableEditing, Element viewElement) {
		GoalViewI view = new GoalViewI();
		view.setId(id);
		view.setDisplayName(displayName);
		view.setDisableEditing(disableEditing);

		return view;
	}

	@Override
	public String getMatchedNodeName() {
		return "goalView";
	}

}
