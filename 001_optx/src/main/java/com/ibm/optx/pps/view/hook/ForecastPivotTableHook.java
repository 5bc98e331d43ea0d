/*
 * Points the percentage-edit pivot hook at the forecast quantity column, so its menu action checks
 * and edits only forecast quantities.
 */
package com.ibm.optx.pps.view.hook;

import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.utils.XomUtils;

public class ForecastPivotTableHook extends PercentagePivotTableViewHook {

  private String quantityCol = XomUtils.getPropertyColumnName(Concept.Forecast.SINGLETON, Concept.Forecast.quantity);

  @Override
  String getColumnId() {
    return quantityCol;
  }

}
