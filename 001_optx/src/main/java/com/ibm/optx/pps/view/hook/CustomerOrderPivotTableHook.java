/*
 * Points the percentage-edit pivot hook at the customer order line quantity column, the only
 * column its menu action checks and changes.
 */
package com.ibm.optx.pps.view.hook;

import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.utils.XomUtils;

public class CustomerOrderPivotTableHook extends PercentagePivotTableViewHook {

  private String quantityCol = XomUtils.getPropertyColumnName(Concept.CustomerOrderLine.SINGLETON,
      Concept.CustomerOrderLine.quantity);

  @Override
  String getColumnId() {
    return quantityCol;
  }

}
