/*
 * Fills a filter's combo box from one column of a scenario table, optionally preceded by an
 * aggregate entry whose match value is AGGREGATED. The protected setItems hook builds the entries
 * when DataFilter.setItems(IloScenario, boolean) runs. The overridden getters hide the aggregate
 * entry: it is reported as no selection and left out of the item list, so DataFilter.matches
 * accepts every item while it is selected.
 */
package com.ibm.optx.client.chart.filter;

import com.ibm.optx.client.chart.util.ChartItem;
import com.ibm.optx.client.chart.view.BaseChart;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.JComboBox;

/**
 * Subclass of DataFilter to filter data by a specific scenario table and
 * column values.
 *
 */
public class DataTableFilter extends DataFilter {
   public static final String AGGREGATED = "All";
   private static final String AGGREGATED_DISPLAY = "com.ibm.optx.client.chart.filter.all.text";
   private static final String BUNDLE_NAME = "optx_client_chart_msg";
   private static String allDisplayName = null;

   /**
    * Loads the bundle and resolves the text only on the first call. The result is cached in a
    * static field shared by every instance, and synchronization stops concurrent first calls from
    * loading it twice.
    */
   public static synchronized String getAllDisplayName() {
      if (allDisplayName == null) {
         MessageHandler.addMessageBundle(BUNDLE_NAME);
         allDisplayName = MessageHandler.getLocalizedText(AGGREGATED_DISPLAY);
      }
      return allDisplayName;
   }

   private String tableName;
   private String matchColumn;
   private String displayColumn;
   private boolean allowAll;
   private boolean sort;
   private boolean removeDuplicates;
   private boolean ignoreEmptyItems;

   public DataTableFilter(final BaseChart chart, final String filterName, final String titleKey,
         final String tableName, final String matchColumn, final String displayColumn, final boolean allowAll,
         final boolean sort, final boolean removeDuplicates, final boolean ignoreEmptyItems) {
      super(chart, filterName, titleKey);
      this.tableName = tableName;
      this.matchColumn = matchColumn;
      this.displayColumn = displayColumn;
      this.allowAll = allowAll;
      this.sort = sort;
      this.removeDuplicates = removeDuplicates;
      this.ignoreEmptyItems = ignoreEmptyItems;
   }

   public final String getTableName() {
      return this.tableName;
   }

   public final String getMatchColumnName() {
      return this.matchColumn;
   }

   /**
    * Falls back to the match column, so without a display column an item shows its match value.
    */
   public final String getDisplayColumnName() {
      if (this.displayColumn != null)
         return this.displayColumn;
      return getMatchColumnName();
   }

   /**
    * Only stores the new settings; the combo keeps its old entries until setItems runs again.
    */
   public void setTableDetails(final String tableName, final String matchColumn, final String displayColumn,
         final boolean allowAll, final boolean sort, final boolean removeDuplicates, final boolean ignoreEmptyItems) {
      this.tableName = tableName;
      this.matchColumn = matchColumn;
      this.displayColumn = displayColumn;
      this.allowAll = allowAll;
      this.sort = sort;
      this.removeDuplicates = removeDuplicates;
      this.ignoreEmptyItems = ignoreEmptyItems;
   }

   protected boolean isItemAggregatedItem(final ChartItem item) {
      return AGGREGATED.equals(item.getMatch());
   }

   @Override
   public ChartItem getCurrentFilterItem() {
      final ChartItem item = super.getCurrentFilterItem();
      // When allowAll is on and the aggregate entry is selected, null is returned.
      // DataFilter.matches treats null as matching everything, and fireListeners passes it on to
      // listeners.
      if (item == null || !allowAll || !isItemAggregatedItem(item))
         return item;
      return null;
   }

   @Override
   public List<ChartItem> getFilterItems() {
      final List<ChartItem> items = super.getFilterItems();
      final List<ChartItem> result = new ArrayList<ChartItem>();
      // Entries whose match value equals AGGREGATED are dropped whether or not allowAll is set.
      for (final ChartItem item : items) {
         if (!isItemAggregatedItem(item))
            result.add(item);
      }
      return result;
   }

   @Override
   protected void setItems(final IloScenario document) {
      final JComboBox cb = getComboBox();
      cb.removeAllItems();
      // The aggregate entry is added first and kept out of the sorted list, so it stays at index
      // 0.
      if (this.allowAll)
         cb.addItem(new ChartItem(AGGREGATED, getAllDisplayName()));

      if (document != null && getTableName() != null) {
         final IloTable tableRef = document.getTable(getTableName());

         final List<ChartItem> items = new ArrayList<ChartItem>();
         // Rows are treated as IloRow through an unchecked cast.
         final Collection<IloRow> rows = (Collection<IloRow>) (Collection) tableRef.getRows();
         for (final IloRow row : rows) {
            final Serializable value = row.getValue(getMatchColumnName());
            final Serializable displayValue = row.getValue(getDisplayColumnName());
            ChartItem item = new ChartItem(value, displayValue);
            // With ignoreEmptyItems set, entries whose text is null or only whitespace, such as "
            // ", are skipped.
            if (this.ignoreEmptyItems && item != null
                  && (item.toString() == null || item.toString().trim().length() < 1)) {
               item = null;
            }
            // Duplicate detection relies on ChartItem equality and scans the collected list for
            // each row.
            if (this.removeDuplicates && item != null && items.contains(item))
               item = null;
            if (item != null)
               items.add(item);
         }
         // Sorting uses ChartItem's natural order and covers only the table rows.
         if (this.sort)
            Collections.sort(items);
         for (final ChartItem item : items) {
            cb.addItem(item);
         }
      }
      // Runs even when no scenario or table name is given, so the combo is sized for the aggregate
      // entry alone.
      resizeComboBox();
   }

}
