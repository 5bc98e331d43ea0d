/*
 * Builds a schema view for one table from a schemaView element with four optional sections: column
 * displays, a column order, table hooks and non-editable columns. createViewNode reads each
 * section in turn and skips any that is absent. Small helpers turn single elements into column
 * displays, columns, hooks and arguments. Within a section, only children with the expected tag
 * are used.
 */
package com.ibm.optx.server.web.core.xml.view.impl.factory;

import com.ibm.optx.server.web.core.xml.view.model.Argument;
import com.ibm.optx.server.web.core.xml.view.model.Column;
import com.ibm.optx.server.web.core.xml.view.model.ColumnDisplay;
import com.ibm.optx.server.web.core.xml.view.model.ViewNode;
import com.ibm.optx.server.web.core.xml.view.model.impl.ArgumentI;
import com.ibm.optx.server.web.core.xml.view.model.impl.ColumnDisplayI;
import com.ibm.optx.server.web.core.xml.view.model.impl.ColumnI;
import com.ibm.optx.server.web.core.xml.view.model.impl.SchemaViewI;
import com.ibm.optx.server.web.core.xml.view.model.impl.TableHookI;

import java.util.Iterator;

import org.dom4j.Element;

class SchemaViewSuite implements ViewFactorySuite {

	@Override
	public ViewNode createViewNode(String id, String displayName, boolean disableEditing, Element viewElement) {
		SchemaViewI view = new SchemaViewI();
		view.setId(id);
		view.setDisplayName(displayName);
		view.setDisableEditing(disableEditing);
		view.setTableId(viewElement.attributeValue("tableId"));
		@SuppressWarnings("unchecked")
		Element columnDisplays = viewElement.element("columnDisplays");
		if (columnDisplays != null) {
			@SuppressWarnings("unchecked")
			Iterator<Element> columnDisplayIt = columnDisplays.elementIterator();
			while (columnDisplayIt.hasNext()) {
				Element columnDisplayElement = columnDisplayIt.next();
				if ("columnDisplay".equals(columnDisplayElement.getName())) {
					view.addColumnDisplay(createColumnDisplay(columnDisplayElement));
				}
			}
		}

		// Columns are added in document order, so column children b then a are added as b then a.
		Element columnOrderElement = viewElement.element("columnOrder");
		if (columnOrderElement != null) {
			@SuppressWarnings("unchecked")
			Iterator<Element> columnIt = columnOrderElement.elementIterator();
			while (columnIt.hasNext()) {
				Element columnElement = columnIt.next();
				if ("column".equals(columnElement.getName())) {
					Column column = createColumn(columnElement);
					view.addColumnOrder(column);
				}
			}
		}

		// The hook's class name is taken from the class attribute after createTableHook has built
		// the argument list.
		Element hooksElement = viewElement.element("hooks");
		if (hooksElement != null) {
			@SuppressWarnings("unchecked")
			Iterator<Element> hooksIterator = hooksElement.elementIterator();
			while (hooksIterator.hasNext()) {
				Element hookEle = hooksIterator.next();
				if ("tableHook".equals(hookEle.getName())) {
					TableHookI tableHook = createTableHook(hookEle);
					String className = hookEle.attributeValue("class");
					tableHook.setClassName(className);
					view.addHook(tableHook);
				}
			}
		}

		// Uses the same column helper as columnOrder, so each non-editable column carries only its
		// columnId.
		Element nonEditableColumnElement = viewElement.element("nonEditableColumn");
		if (nonEditableColumnElement != null) {
			@SuppressWarnings("unchecked")
			Iterator<Element> columnIt = nonEditableColumnElement.elementIterator();
			while (columnIt.hasNext()) {
				Element columnElement = columnIt.next();
				if ("column".equals(columnElement.getName())) {
					Column column = createColumn(columnElement);
					view.addNonEditableColumn(column);
				}
			}
		}
		return view;
	}

	@Override
	public String getMatchedNodeName() {
		return "schemaView";
	}

	/**
	 * Copies columnId, display and valueFormat; an absent attribute stays null.
	 */
	private ColumnDisplay createColumnDisplay(Element columnDisplayElement) {
		ColumnDisplayI columnDisplay = new ColumnDisplayI();
		columnDisplay.setColumnId(columnDisplayElement.attributeValue("columnId"));
		columnDisplay.setDisplayName(columnDisplayElement.attributeValue("display"));
		columnDisplay.setValueFormat(columnDisplayElement.attributeValue("valueFormat"));
		return columnDisplay;

	}

	/**
	 * Keeps only the columnId attribute; other attributes of a column element are not read.
	 */
	private Column createColumn(Element columnElement) {
		ColumnI column = new ColumnI();
		column.setColumnId(columnElement.attributeValue("columnId"));
		return column;
	}

	/**
	 * Collects each arg child of the optional arguments element as a name-value argument. Without
	 * arguments the hook has none.
	 */
	@SuppressWarnings("unchecked")
	private TableHookI createTableHook(Element element) {
		TableHookI hookI = new TableHookI();
		Element argumentsElement = element.element("arguments");
		if (argumentsElement != null) {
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
	 * Copies the name and value attributes, which are null when absent.
	 */
	private Argument createArgument(Element e) {
		ArgumentI argumentI = new ArgumentI();
		argumentI.setName(e.attributeValue("name"));
		argumentI.setValue(e.attributeValue("value"));
		return argumentI;
	}

}
