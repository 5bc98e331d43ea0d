/*
 * Chooses a view builder by the tag name of the XML element and delegates node creation to it. The
 * constructor registers every known suite in a map keyed by the name each suite reports.
 * createViewNode then looks up the element's name in that map.
 */
package com.ibm.optx.server.web.core.xml.view.impl.factory;

import com.ibm.optx.server.web.core.exception.NotSupportedViewException;
import com.ibm.optx.server.web.core.xml.view.model.ViewNode;

import java.util.HashMap;
import java.util.Map;

import org.dom4j.Element;

public class ViewFactory {
	/**
	 * Keyed by getMatchedNodeName; a later suite with the same name would replace an earlier one.
	 */
	Map<String,ViewFactorySuite> suites = new HashMap<String,ViewFactorySuite>();
	
	
	public ViewFactory(){
		registerAll();
	}

	private void registerAll() {
		registerSuite(new ComparisonViewSuite());
		registerSuite(new ConflictViewSuite());
		registerSuite(new CustomViewSuite());
		registerSuite(new GoalViewSuite());
		registerSuite(new ParameterViewSuite());
		registerSuite(new PivotViewSuite());
		registerSuite(new RequirementViewSuite());
		registerSuite(new SchemaViewSuite());
		
		registerSuite(new ArrayView1DSuite());
		registerSuite(new ArrayView2DSuite());
		registerSuite(new ChartViewSuite());
		registerSuite(new RuleViewSuite());
	}

	private void registerSuite(ViewFactorySuite suite) {
		suites.put(suite.getMatchedNodeName(), suite);
	}
	
	/**
	 * The lookup is exact and case-sensitive: an element named pivotTableView reaches
	 * PivotViewSuite, while PivotTableView throws NotSupportedViewException.
	 */
	public ViewNode createViewNode(String id,String displayName,boolean disableEditing,Element viewElement)  throws NotSupportedViewException{
		String nodeName = viewElement.getName();
		if (!suites.containsKey(nodeName))
			throw new NotSupportedViewException("Not support view " + nodeName); 
		
		ViewFactorySuite viewSuite = suites.get(nodeName);
		return viewSuite.createViewNode(id,displayName,disableEditing,viewElement);
	}
}
