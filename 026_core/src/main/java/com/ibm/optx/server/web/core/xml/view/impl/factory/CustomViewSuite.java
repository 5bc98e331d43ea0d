/*
 * Builds a custom view node from a customView element. It records the implementationClassName
 * attribute as text and collects table dependencies. parseDependency scans the dependencies child
 * and hands each tableDependency element to createDependency, which keeps only its tableId.
 */
package com.ibm.optx.server.web.core.xml.view.impl.factory;

import com.ibm.optx.server.web.core.xml.view.model.Dependency;
import com.ibm.optx.server.web.core.xml.view.model.ViewNode;
import com.ibm.optx.server.web.core.xml.view.model.impl.CustomViewI;
import com.ibm.optx.server.web.core.xml.view.model.impl.TableDependencyI;

import java.util.Iterator;

import org.dom4j.Element;

public class CustomViewSuite implements ViewFactorySuite {

	@Override
	public ViewNode createViewNode(String id, String displayName, boolean disableEditing, Element viewElement) {
		CustomViewI view = new CustomViewI();
		view.setId(id);
		view.setDisplayName(displayName);
		view.setDisableEditing(disableEditing);

		// The class name is stored as given, or null if absent; nothing here loads or checks the
		// class.
		String implementationClassName = viewElement.attributeValue("implementationClassName");
		view.setImplementationClassName(implementationClassName);
		parseDependency(view,viewElement);
		return view;
	}


	/**
	 * A missing dependencies child leaves the view without dependencies. Inside it, children with
	 * any other tag name are skipped.
	 */
	@SuppressWarnings("unchecked")
	private void parseDependency(CustomViewI view, Element viewElement) {
		Element dependencies = viewElement.element("dependencies");
		if (dependencies!=null){
			Iterator<Element> it = dependencies.elementIterator();
			while (it.hasNext()){
				Element dependencyElement = it.next();
				if ("tableDependency".equals(dependencyElement.getName())){
					view.addDependency(createDependency(dependencyElement));
				}
			}
		}


	}

	/**
	 * Each dependency carries only the tableId attribute, which is null when absent.
	 */
	private Dependency createDependency(Element dependencyElement) {
		TableDependencyI dependency = new TableDependencyI();
		String tableId = dependencyElement.attributeValue("tableId");
		dependency.setTableId(tableId);
		return dependency;
	}


	@Override
	public String getMatchedNodeName() {
		return "customView";
	}

}
