/*
 * Builds a parameter view node from a parameterView element whose direct children are parameter
 * and hooks elements. Each parameter becomes a ParameterI that points at a table and column
 * through its reference child. Each tableHook inside hooks becomes a TableHookI with a class name
 * and name-value arguments.
 */
package com.ibm.optx.server.web.core.xml.view.impl.factory;

import com.ibm.optx.server.web.core.xml.view.model.Argument;
import com.ibm.optx.server.web.core.xml.view.model.ViewNode;
import com.ibm.optx.server.web.core.xml.view.model.impl.ArgumentI;
import com.ibm.optx.server.web.core.xml.view.model.impl.ParameterI;
import com.ibm.optx.server.web.core.xml.view.model.impl.ParameterViewI;
import com.ibm.optx.server.web.core.xml.view.model.impl.ReferenceI;
import com.ibm.optx.server.web.core.xml.view.model.impl.TableHookI;

import java.util.Iterator;

import org.dom4j.Element;

class ParameterViewSuite implements ViewFactorySuite {

	@Override
	public ViewNode createViewNode(String id, String displayName, boolean disableEditing, Element viewElement) {
		ParameterViewI view = new ParameterViewI();
		view.setId(id);
		view.setDisplayName(displayName);
		view.setDisableEditing(disableEditing);
		parseParameters(view, viewElement);
		return view;
	}

	@SuppressWarnings("unchecked")
	private void parseParameters(ParameterViewI view, Element viewElement) {

		// Children are read in document order, so parameters are added in the order written. Tags
		// other than parameter and hooks are skipped.
		Iterator<Element> iterator = viewElement.elementIterator();
		while (iterator.hasNext()) {
			Element parameterEle = iterator.next();
			ParameterI parameterI = new ParameterI();
			if ("parameter".equals(parameterEle.getName())) {
				String id = parameterEle.attributeValue("id");
				String display = parameterEle.attributeValue("display");

				parameterI.setId(id);
				parameterI.setDisplayName(display);
				// A parameter needs a reference child: element returns null when it is absent, and
				// the next attributeValue call throws NullPointerException.
				Element referenceEle = parameterEle.element("reference");
				ReferenceI reference = new ReferenceI();
				String tableId = referenceEle.attributeValue("tableId");
				String columnId = referenceEle.attributeValue("columnId");
				reference.setTableId(tableId);
				reference.setColumnId(columnId);
				parameterI.setReference(reference);
				view.addParameter(parameterI);
			} else if ("hooks".equals(parameterEle.getName())) {

				// The hooks element is looked up again by name from the view element, and element
				// returns the first child with that name.
				Element hooksElement = viewElement.element("hooks");
				Iterator<Element> hooksIterator = hooksElement.elementIterator();
				while (hooksIterator.hasNext()) {
					Element hookEle = hooksIterator.next();
					if ("tableHook".equals(hookEle.getName())) {
						TableHookI tableHook = createTableHook(hookEle);
						// The hook's class name comes from the class attribute of tableHook. It is
						// set after createTableHook, which fills in only the arguments.
						String className = hookEle.attributeValue("class");
						tableHook.setClassName(className);
						view.addHook(tableHook);
					}
				}
			}
		}
	}

	@Override
	public String getMatchedNodeName() {
		return "parameterView";
	}
	/**
	 * Adds the arg children of an optional arguments element to the hook. Without arguments the
	 * hook has none, and other tags inside arguments are ignored.
	 */
	@SuppressWarnings("unchecked")
	private TableHookI createTableHook(Element element) {
		TableHookI hookI = new TableHookI();
		Element argumentsElement = element.element("arguments");
		if (argumentsElement!=null) {
			Iterator<Element> it = argumentsElement.elementIterator();
			while (it.hasNext()) {
				Element e = it.next();
				if ("arg".equals(e.getName())) {
					hookI.addArgument(createArgument(e));
				}
			}
		}
		return hookI;
	}

	/**
	 * Copies the name and value attributes; either is null when absent.
	 */
	private Argument createArgument(Element e) {
		ArgumentI argumentI = new ArgumentI();
		argumentI.setName(e.attributeValue("name"));
		argumentI.setValue(e.attributeValue("value"));
		return argumentI;
	}


}
