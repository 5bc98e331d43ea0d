/*
 * Builds a chart view node from a chartView element. It takes the tableId of the x table and the
 * editable and showCompare flags of the y table into separate table objects attached to the view.
 */
package com.ibm.optx.server.web.core.xml.view.impl.factory;

import com.ibm.optx.server.web.core.xml.view.model.ViewNode;
import com.ibm.optx.server.web.core.xml.view.model.impl.ChartViewI;
import com.ibm.optx.server.web.core.xml.view.model.impl.XTableI;
import com.ibm.optx.server.web.core.xml.view.model.impl.YTableI;

import org.dom4j.Element;

public class ChartViewSuite implements ViewFactorySuite{

	@SuppressWarnings("unchecked")
	@Override
	public ViewNode createViewNode(String id, String displayName,
			boolean disableEditing, Element viewElement) {
		ChartViewI view = new ChartViewI();
		view.setId(id);
		view.setDisplayName(displayName);
		view.setDisableEditing(disableEditing);

		// xTable and yTable children are expected. A missing one makes element return null, and
		// the attributeValue call that follows throws.
		Element xtableEle = viewElement.element("xTable");
		String tableId = xtableEle.attributeValue("tableId");
		XTableI xTableI= new XTableI();
		xTableI.setTableId(tableId);
		
		Element ytableEle = viewElement.element("yTable");
		String editable = ytableEle.attributeValue("editable");
		String showCompare = ytableEle.attributeValue("showCompare");
		YTableI yTableI = new YTableI();
		// parseBoolean gives true only for the text true in any letter case. So TRUE is true,
		// while yes or an absent attribute gives false.
		yTableI.setEditable(Boolean.parseBoolean(editable));
		yTableI.setShowCompare(Boolean.parseBoolean(showCompare));
		view.setXTable(xTableI);
		view.setYTable(yTableI);
	
		return view;
	}

	@Override
	public String getMatchedNodeName() {
		return "chartView";
	}

}
