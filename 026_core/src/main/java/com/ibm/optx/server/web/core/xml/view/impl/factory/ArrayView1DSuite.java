/*
 * Builds a one-dimensional array view node from only the id, display name and editing flag, and
 * ignores the XML element. ViewFactory picks this suite for elements named arrayView1D.
 */
package com.ibm.optx.server.web.core.xml.view.impl.factory;

import com.ibm.optx.server.web.core.xml.view.model.ViewNode;
import com.ibm.optx.server.web.core.xml.view.model.impl.ArrayView1DI;

import org.dom4j.Element;

public class ArrayView1DSuite implements ViewFactorySuite{


	@Override
	public ViewNode createViewNode(String id, String displayName,
			boolean disableEditing, Element viewElement) {
		ArrayView1DI view = new ArrayView1DI();
		view.setId(id);
		view.setDisplayName(displayName);
		view.setDisableEditing(disableEditing);
		return view;
	}

	@Override
	public String getMatchedNodeName() {
		return "arrayView1D";
	}

}
