/*
 * Builds a two-dimensional array view node from an arrayView2D element. It reads the table id, the
 * value column id, and a row range and a column range. createForeignKeyRange parses each range
 * into a foreign key id plus an optional list of column id and display pairs.
 */
package com.ibm.optx.server.web.core.xml.view.impl.factory;

import com.ibm.optx.server.web.core.xml.view.model.ColumnDisplay;
import com.ibm.optx.server.web.core.xml.view.model.ForeignKeyRange;
import com.ibm.optx.server.web.core.xml.view.model.ViewNode;
import com.ibm.optx.server.web.core.xml.view.model.impl.ArrayView2DI;
import com.ibm.optx.server.web.core.xml.view.model.impl.ColumnDisplayI;
import com.ibm.optx.server.web.core.xml.view.model.impl.ForeignKeyRangeI;
import com.ibm.optx.server.web.core.xml.view.model.impl.RangeDisplayI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.dom4j.Element;

public class ArrayView2DSuite implements ViewFactorySuite{


	@SuppressWarnings("unchecked")
	public ViewNode createViewNode2(String id, String displayName,
			boolean disableEditing, Element viewElement) {
		ArrayView2DI view = new ArrayView2DI();
		view.setId(id);
		view.setDisplayName(displayName);
		view.setDisableEditing(disableEditing);
		return view;
	}

	@SuppressWarnings("unchecked")
	@Override
	public ViewNode createViewNode(String id, String displayName,
			boolean disableEditing, Element viewElement) {
		ArrayView2DI view = new ArrayView2DI();
		view.setId(id);
		view.setDisplayName(displayName);
		view.setDisableEditing(disableEditing);
		// attributeValue yields null when the attribute is absent, so a missing tableId or
		// columnId leaves a null id on the view instead of failing.
		view.setTableId(viewElement.attributeValue("tableId"));
		view.setValueColumnId(viewElement.attributeValue("columnId"));

		// Both rowRange and colRange children are expected. element returns null for a missing
		// child, and createForeignKeyRange dereferences its argument at once, so the call then
		// throws NullPointerException.
		Element  rowRangeEle= viewElement.element("rowRange");
		view.setRowRange(createForeignKeyRange(rowRangeEle));

		Element colRangeEle = viewElement.element("colRange");
		view.setColumnRange(createForeignKeyRange(colRangeEle));
		return view;
	}



	/**
	 * Returns an empty range when there is no foreignKeyRange child. When rangeDisplay is absent,
	 * the range holds only the foreign key id.
	 */
	@SuppressWarnings("unchecked")
	private ForeignKeyRange createForeignKeyRange(Element rowRangeEle) {
		ForeignKeyRangeI result = new ForeignKeyRangeI();
		Element foreignKeyElement = rowRangeEle.element("foreignKeyRange");
		if (foreignKeyElement!=null){
			result.setForeignKeyId(foreignKeyElement.attributeValue("foreignKeyId"));
			foreignKeyElement = foreignKeyElement.element("rangeDisplay");
			if (foreignKeyElement!=null){
				// Every child of rangeDisplay becomes a column display, whatever its tag name. For
				// example, two children with columnId a and b give two displays, a then b, in
				// document order.
				Iterator<Element> it = foreignKeyElement.elementIterator();
				RangeDisplayI rangeDisplay = new RangeDisplayI();
				Collection<ColumnDisplayI> columnDisplays = new ArrayList<ColumnDisplayI>();
				while (it.hasNext()){
					Element e = it.next();
					ColumnDisplayI cColumnDisplayI = new ColumnDisplayI();
					cColumnDisplayI.setColumnId(e.attributeValue("columnId"));
					cColumnDisplayI.setDisplayName(e.attributeValue("display"));
					columnDisplays.add(cColumnDisplayI);
				}
				rangeDisplay.setColumnDislays(columnDisplays);
				result.setRangeDisplay(rangeDisplay);
			}
		}
		return result;
	}

	@Override
	public String getMatchedNodeName() {
		return "arrayView2D";
	}

}
