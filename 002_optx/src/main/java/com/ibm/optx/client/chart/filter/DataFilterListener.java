package com.ibm.optx.client.chart.filter;

/**
 * The listener interface that any data filter users will have to implement.
 *
 */
public interface DataFilterListener {
   /**
    * selItem is null when no value or the aggregated entry is selected.
    */
   public void filterChanged(final DataFilter filter, final Object selItem);
}
