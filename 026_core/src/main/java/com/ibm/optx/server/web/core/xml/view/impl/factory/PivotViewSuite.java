/*
 * Builds a pivot table view from a pivotTableView element in three parts. The parts are a
 * description of fields and nested foreign keys, a layout assigning fields to row, column, data
 * and filter areas, and table hooks with arguments. Each part is parsed from its own optional
 * child element, so a missing child yields an empty part instead of an error. Field elements in
 * every part go through createField, and createForeignKey recurses for keys nested inside keys.
 */
package com.ibm.optx.server.web.core.xml.view.impl.factory;

import com.ibm.optx.server.web.core.xml.view.model.Argument;
import com.ibm.optx.server.web.core.xml.view.model.Field;
import com.ibm.optx.server.web.core.xml.view.model.ForeignKey;
import com.ibm.optx.server.web.core.xml.view.model.ViewNode;
import com.ibm.optx.server.web.core.xml.view.model.impl.ArgumentI;
import com.ibm.optx.server.web.core.xml.view.model.impl.FieldI;
import com.ibm.optx.server.web.core.xml.view.model.impl.ForeignKeyI;
import com.ibm.optx.server.web.core.xml.view.model.impl.PivotDescriptionI;
import com.ibm.optx.server.web.core.xml.view.model.impl.PivotHooksI;
import com.ibm.optx.server.web.core.xml.view.model.impl.PivotLayoutI;
import com.ibm.optx.server.web.core.xml.view.model.impl.PivotTableViewI;
import com.ibm.optx.server.web.core.xml.view.model.impl.TableHookI;

import java.util.Iterator;

import org.dom4j.Element;

class PivotViewSuite implements ViewFactorySuite {

	@SuppressWarnings("unchecked")
	@Override
	public ViewNode createViewNode(String id, String displayName, boolean disableEditing, Element viewElement) {
		PivotTableViewI view = new PivotTableViewI();
		view.setId(id);
		view.setDisplayName(displayName);
		view.setDisableEditing(disableEditing);
		// The tableId attribute is copied as text, or null if absent.
		view.setTableId(viewElement.attributeValue("tableId"));
		view.setPivotDescription(createPivotDescription(viewElement));
		view.setPivotLayout(createPivotLayout(viewElement));
		view.setPivotHooks(createPivotHooks(viewElement));
		return view;
	}

	/**
	 * Each child of layout is matched by tag name to one of four areas, and every child inside an
	 * area is read as a field whatever its own tag. For example, a rowFields element with two
	 * children adds two row fields in document order. An area tag not among the four is skipped.
	 */
	@SuppressWarnings("unchecked")
	private PivotLayoutI createPivotLayout(Element viewElement) {
		PivotLayoutI pivot = new PivotLayoutI();
		Element layoutElement = viewElement.element("layout");
		if (layoutElement != null) {
			Iterator<Element> it = layoutElement.elementIterator();
			while (it.hasNext()) {
				Element fieldsElement = it.next();
				if ("rowFields".equals(fieldsElement.getName())) {
					Iterator<Element> fieldIt = fieldsElement.elementIterator();
					while (fieldIt.hasNext()) {
						Element fieldElement = fieldIt.next();
						pivot.addRowField(createField(fieldElement));
					}
				} else if ("columnFields".equals(fieldsElement.getName())) {
					Iterator<Element> fieldIt = fieldsElement.elementIterator();
					while (fieldIt.hasNext()) {
						Element fieldElement = fieldIt.next();
						pivot.addColumnField(createField(fieldElement));
					}
				} else if ("dataFields".equals(fieldsElement.getName())) {
					Iterator<Element> fieldIt = fieldsElement.elementIterator();
					while (fieldIt.hasNext()) {
						Element fieldElement = fieldIt.next();
						pivot.addDataField(createField(fieldElement));
					}
				} else if ("filterFields".equals(fieldsElement.getName())) {
					Iterator<Element> fieldIt = fieldsElement.elementIterator();
					while (fieldIt.hasNext()) {
						Element fieldElement = fieldIt.next();
						pivot.addFilterField(createField(fieldElement));
					}
				}
			}
		}
		return pivot;
	}

	/**
	 * Reads the field and foreignKey children of description, in document order, into one
	 * description. Other tags are skipped, and a missing description child gives an empty one.
	 */
	@SuppressWarnings("unchecked")
	private PivotDescriptionI createPivotDescription(Element viewElement) {
		PivotDescriptionI pivotDescription = new PivotDescriptionI();
		Element descriptinoElement = viewElement.element("description");
		if (descriptinoElement != null) {
			Iterator<Element> it = descriptinoElement.elementIterator();
			while (it.hasNext()) {
				Element element = it.next();
				if ("field".equals(element.getName())) {
					pivotDescription.addField(createField(element));
				} else if ("foreignKey".equals(element.getName())) {
					pivotDescription.addForeignKeys(createForeignKey(element));
				}
			}
		}
		return pivotDescription;
	}
	

	/**
	 * Only tableHook children of hooks become hooks. The class attribute is set after
	 * createTableHook, which builds only the arguments.
	 */
	@SuppressWarnings("unchecked")
	private PivotHooksI createPivotHooks(Element viewElement) {
		PivotHooksI pivotHooksI = new PivotHooksI();
		Element hooksEles = viewElement.element("hooks");
		if (hooksEles != null) {
			Iterator<Element> it = hooksEles.elementIterator();
			while (it.hasNext()) {
				Element e = it.next();
				if ("tableHook".equals(e.getName())) {
					TableHookI tableHookI = createTableHook(e);
					String className = e.attributeValue("class");
					tableHookI.setClassName(className);
					pivotHooksI.addTableHook(tableHookI);
				}
			}
		}
		return pivotHooksI;
	}
	/**
	 * Adds an argument for each arg child of the optional arguments element. Without that element
	 * the hook has no arguments.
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

	private Argument createArgument(Element e) {
		ArgumentI argumentI = new ArgumentI();
		argumentI.setName(e.attributeValue("name"));
		argumentI.setValue(e.attributeValue("value"));
		return argumentI;
	}
	
	/**
	 * Recurses for each nested foreignKey child, so a key inside a key becomes a sub key of its
	 * parent. For example, foreignKey A holding foreignKey B, which holds one field, gives A with
	 * sub key B and B with one field. The depth is bounded only by the XML nesting.
	 */
	@SuppressWarnings("unchecked")
	private ForeignKey createForeignKey(Element element) {

		ForeignKeyI foreignKey = new ForeignKeyI();
		foreignKey.setForeignKeyId(element.attributeValue("foreignKeyId"));
		foreignKey.setTableId(element.attributeValue("tableId"));
		Iterator<Element> it = element.elementIterator();
		while (it.hasNext()) {
			Element e = it.next();
			if ("field".equals(e.getName())) {
				foreignKey.addField(createField(e));
			} else if ("foreignKey".equals(e.getName())) {
				foreignKey.addSubForeignKey(createForeignKey(e));
			}
		}

		return foreignKey;
	}

	/**
	 * Copies columnId, fieldId, display and valueFormat; each absent attribute leaves null on the
	 * field.
	 */
	private Field createField(Element element) {
		FieldI field = new FieldI();
		field.setColumnId(element.attributeValue("columnId"));
		field.setFieldId(element.attributeValue("fieldId"));
		field.setDisplayName(element.attributeValue("display"));
		field.setValueFormat(element.attributeValue("valueFormat"));
		return field;
	}

	@Override
	public String getMatchedNodeName() {
		return "pivotTableView";
	}

}
