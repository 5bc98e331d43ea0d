package com.ibm.optx.client.chart.filter;

import com.ibm.optx.client.chart.view.BaseChart;

/**
 * A {@link DataTableFilter} to filter data by the values of a table column.
 *
 */
public class ValuesFilter extends DataTableFilter {

   /**
    * Same behaviour as DataTableFilter; the subclass only identifies value filters by type.
    */
   public ValuesFilter(final BaseChart chartView, final String filterName, final String titleKey,
         final String tableName, final String matchColumn, final String displayColumn, final boolean allowAll,
         final boolean sort, final boolean removeDuplicates, final boolean ignoreEmptyItems) {
      super(chartView, filterName, titleKey, tableName, matchColumn, displayColumn, allowAll, sort, removeDuplicates,
            ignoreEmptyItems);
   }

}
