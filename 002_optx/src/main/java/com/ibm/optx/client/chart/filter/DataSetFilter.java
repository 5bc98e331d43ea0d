/*
 * Adds no behavior to DataTableFilter and passes every table, column and list option straight
 * through, so its combo is filled from the configured scenario table like any other table filter.
 */
package com.ibm.optx.client.chart.filter;

import com.ibm.optx.client.chart.view.BaseChart;

/**
 * A {@link DataTableFilter} used for data set filtering.
 *
 */
public class DataSetFilter extends DataTableFilter {

   public DataSetFilter(final BaseChart chartView, final String filterName, final String titleKey,
         final String tableName, final String matchColumn, final String displayColumn, final boolean allowAll,
         final boolean sort, final boolean removeDuplicates, final boolean ignoreEmptyItems) {
      super(chartView, filterName, titleKey, tableName, matchColumn, displayColumn, allowAll, sort, removeDuplicates,
            ignoreEmptyItems);
   }

}
