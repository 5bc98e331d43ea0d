/*
 * Keeps the product and customer filter editors in step with the cell selected in a pivot table.
 * When a cell renders as selected and focused, and its cell data differ from the last cell
 * handled, the hook reads the order-line and forecast rows behind that cell. It collects distinct
 * product and customer ids from them. Each list goes to the matching editor's static instance, but
 * only when it differs from what that editor already holds.
 */
package com.ibm.optx.pps.view.filter.hook;

import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.utils.XomUtils;
import com.ibm.optx.pps.view.filter.CustomerFilterEditor;
import com.ibm.optx.pps.view.filter.ProductFilterEditor;

import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRowKey;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;
import ilog.odm.studio.views.hook.IloPivotTableCellData;
import ilog.odm.studio.views.hook.IloPivotTableViewHook;

import java.awt.Component;
import java.io.Serializable;
import com.ibm.icu.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JTable;

/* 
 * Hook on visualization table. On selection change, synchronize product and customer filters
 */

public class FilterSynchronizationPivotHook extends IloPivotTableViewHook {

	private static final Logger logger = Logger.getLogger(FilterSynchronizationPivotHook.class.getName());

	/**
	 * Last cell data acted on; comparing against it stops repeated renders of an unchanged
	 * selection from redoing the lookup.
	 */
	IloPivotTableCellData _cellData = null;

	/**
	 * True only while setValues runs on an editor, so a render triggered from inside that call
	 * skips the synchronization block.
	 */
	boolean _filtering = false;

	private String	CUSTOMER_TABLE_NAME = XomUtils.getTableName(Concept.Customer.SINGLETON);
	private String	CUSTOMER_ORDER_TABLE_NAME = XomUtils.getTableName(Concept.CustomerOrder.SINGLETON);
	private String	CUSTOMER_ORDER_LINE_TABLE_NAME = XomUtils.getTableName(Concept.CustomerOrderLine.SINGLETON);
	private String	FORECAST_TABLE_NAME = XomUtils.getTableName(Concept.Forecast.SINGLETON);
	
	/**
	 * Columns read from order-line, order and forecast rows to reach product and customer ids.
	 */
	private String ORDER_LINE_PRODUCT_COLUMN_NAME = XomUtils.getPropertyIdOfColumnName(Concept.CustomerOrderLine.SINGLETON, Concept.CustomerOrderLine.product);
	private String ORDER_LINE_ORDER_COLUMN_NAME = XomUtils.getPropertyIdOfColumnName(Concept.CustomerOrderLine.SINGLETON, Concept.CustomerOrderLine.order);
	private String ORDER_ID_COLUMN_NAME = XomUtils.getPropertyColumnName(Concept.CustomerOrder.SINGLETON, Concept.CustomerOrder.id);
	private String ORDER_CUSTOMER_COLUMN_NAME = XomUtils.getPropertyIdOfColumnName(Concept.CustomerOrder.SINGLETON, Concept.CustomerOrder.customer);
	private String FORECAST_PRODUCT_COLUMN_NAME = XomUtils.getPropertyIdOfColumnName(Concept.Forecast.SINGLETON, Concept.Forecast.product);
	private String FORECAST_CUSTOMER_COLUMN_NAME = XomUtils.getPropertyIdOfColumnName(Concept.Forecast.SINGLETON, Concept.Forecast.customer);
	
	public FilterSynchronizationPivotHook() {
		super();
	}

	@Override
	public Component updateDataRendererComponent(Component component,
			IloPivotTableCellData cellData, JTable jtable, Object value, boolean isSelected,
			boolean hasFocus, int irow, int column, MessageFormat msgFormat,
			Serializable difference) {
		IloScenario currentScenario = this.getODMApplication().getCurrentScenario();
		// The superclass renderer is always returned; the block below only affects the filter
		// editors.
		Component renderer = super.updateDataRendererComponent(component, cellData, jtable, value, isSelected, hasFocus, irow, column, msgFormat, difference);

		if (isSelected && hasFocus && !_filtering && !cellData.equals(_cellData)) { // selection has changed
			_cellData = cellData;
			List<IloDataLocation> dataLocations = cellData.getDataLocations(); // get origins of selection (data locations of cells in sub-table)
			List<String> products = new ArrayList<String>();
			List<String> customers = new ArrayList<String>();
			if (dataLocations != null) {
				for (IloDataLocation dataLocation : dataLocations) {
					String tableId = dataLocation.getTable();
					// An order line gives the product directly, but its customer only through the
					// order it belongs to.
					if (tableId.equals(CUSTOMER_ORDER_LINE_TABLE_NAME)) {
						IloTable orderLineTable = currentScenario.getTable(CUSTOMER_ORDER_LINE_TABLE_NAME);
						IloRowKey rowKey = dataLocation.getRowKey(currentScenario);
						IloRow orderLineRow = orderLineTable.getRowAtKey(rowKey);
						addMissing(products,orderLineRow.getStringValue(ORDER_LINE_PRODUCT_COLUMN_NAME));
						String order = orderLineRow.getStringValue(ORDER_LINE_ORDER_COLUMN_NAME);
						IloTable orderTable = currentScenario.getTable(CUSTOMER_ORDER_TABLE_NAME);
						// Scans every order row for the line's order id and adds the customer of
						// each match; if no order matches, no customer is added.
						for (IloRow o : orderTable.getRows()) {
							if (order.equals(o.getStringValue(ORDER_ID_COLUMN_NAME))) {
								addMissing(customers,o.getStringValue(ORDER_CUSTOMER_COLUMN_NAME));
							}
						}
					} else if (tableId.equals(FORECAST_TABLE_NAME)) {
						IloTable table = currentScenario.getTable(FORECAST_TABLE_NAME);
						IloRowKey rowKey = dataLocation.getRowKey(currentScenario);
						IloRow row = table.getRowAtKey(rowKey);
						// A forecast row holds both product and customer, so no second lookup is
						// needed.
						addMissing(products,row.getStringValue(FORECAST_PRODUCT_COLUMN_NAME));
						addMissing(customers,row.getStringValue(FORECAST_CUSTOMER_COLUMN_NAME));
					}
				}
			}
			// An editor may not exist yet; each static instance refers to the most recently
			// constructed editor of that type.
			if (ProductFilterEditor.instance != null) {
				logger.info("Selected : "+products);
				_filtering = true;
				// Skipping an unchanged list avoids publishing the same filter again, which
				// setValues would otherwise do.
				if (! equals(products, ProductFilterEditor.instance.getValues())) {
					ProductFilterEditor.instance.setValues(products);
				}
				_filtering = false;
			}
			if (CustomerFilterEditor.instance != null) {
				logger.info("Selected : "+customers);
				_filtering = true;
				if (! equals(customers, CustomerFilterEditor.instance.getValues())) {
					CustomerFilterEditor.instance.setValues(customers);
				}
				_filtering = false;
			}
		}
		return renderer;
	}

	/**
	 * Adds s only if absent, keeping first-seen order; e.g. adding P1, P2, P1 yields [P1, P2].
	 */
	void addMissing(List<String> l, String s) {
		if (! l.contains(s)) {
			l.add(s);
		}
	}
	
	/**
	 * Order-sensitive: true only for equal lengths and pairwise equal elements, so [A, B] differs
	 * from [B, A], and [A] differs from [A, B].
	 */
	boolean equals(List<String> l1, List<String> l2) {
		Iterator<String> it1 = l1.iterator();
		Iterator<String> it2 = l2.iterator();
		while (it1.hasNext() && it2.hasNext()) {
			String s1 = it1.next();
			String s2 = it2.next();
			if (! s1.equals(s2)) {
				return false;
			}
		}
		if (! it1.hasNext() && ! it2.hasNext()) {
			return true;
		}
		return false;
	}

}
