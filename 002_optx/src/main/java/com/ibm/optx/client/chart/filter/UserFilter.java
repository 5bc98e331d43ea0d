package com.ibm.optx.client.chart.filter;

import com.ibm.optx.client.chart.util.ChartItem;
import com.ibm.optx.client.chart.view.BaseChart;

import ilog.odm.datasvc.IloScenario;

import javax.swing.JComboBox;

/**
 * Subclass of DataFilter to filter data by values provided at construction
 * rather than read from the scenario.
 *
 */
public class UserFilter extends DataFilter {
   /**
    * Items are fixed at construction; the combo is sized once for them.
    */
   public UserFilter(final BaseChart chart, final String filterName, final String titleKey,
         final Iterable<ChartItem> items) {
      super(chart, filterName, titleKey);
      if (items != null) {
         final JComboBox cb = getComboBox();
         for (final ChartItem item : items) {
            cb.addItem(item);
         }
      }
      resizeComboBox();
   }

   @Override
   protected void setItems(final IloScenario document) {
      // nothing to do here
   }

}
