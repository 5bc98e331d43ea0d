/*
 * Builds a rule view node from only the id, display name and editing flag; no part of the ruleView
 * element is read.
 */
package com.ibm.optx.server.web.core.xml.view.impl.factory;

import com.ibm.optx.server.web.core.xml.view.model.ViewNode;
import com.ibm.optx.server.web.core.xml.view.model.impl.RuleViewI;

import org.dom4j.Element;

public class RuleViewSuite implements ViewFactorySuite{


	@Override
	public ViewNode createViewNode(String id, String displayName,
			boolean disableEditing, Element element) {
		RuleViewI result = new RuleViewI();
		result.setId(id);
		result.setDisplayName(displayName);
		result.setDisableEditing(disableEditing);
		return result;
	}

	@Override
	public String getMatchedNodeName() {
		return "ruleView";
	}

}
