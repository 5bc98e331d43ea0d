/*
 * Pairs a label with a non-editable combo box of ChartItem values and notifies registered
 * DataFilterListener objects when the selection changes. A combo action listener records the
 * selected item and calls fireListeners. The bulk update methods set the listener list to null
 * while they rebuild the combo, so the selection events raised during the rebuild reach no one.
 * They then restore the list and notify once, only when asked. Subclasses fill the combo through
 * the protected setItems(IloScenario) hook, and the owning chart supplies fallback item colors and
 * the width increment used when the combo is resized.
 */
package com.ibm.optx.client.chart.filter;

import com.ibm.optx.client.chart.util.ChartItem;
import com.ibm.optx.client.chart.view.BaseChart;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.resource.IloOdmResourceProvider;
import ilog.ui.IloComponentService;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * The abstract base class for all the data filter implementations. It is
 * basically a combo box with a strongly typed and checked list of values.
 *
 */
public abstract class DataFilter {

   private static final Logger logger = Logger.getLogger(DataFilter.class.getName());

   /**
    * The chart to which this DataFilter object belongs to.
    */
   private final BaseChart chartView;
   private final String filterName;
   private final JLabel label;
   private final JComboBox comboBox;
   /**
    * Not final because the bulk update methods set it to null to mute notification, and
    * fireListeners skips a null list; each such method restores it in a finally block.
    */
   private List<DataFilterListener> listeners;

   /**
    * Updated by the combo's action listener on every selection event, including those raised while
    * listeners are detached, so it follows the combo even when nobody is told.
    */
   private ChartItem currentFilterItem;

   protected DataFilter(final BaseChart chartView, final String filterName, final String labelRBKey) {
      super();
      this.chartView = chartView;
      this.filterName = filterName;

      final IloComponentService svc = (IloComponentService) chartView.getODMApplication().getService(
            IloComponentService.class);

      // Try to get the text from the resource file
      String text = null;
      // Lookup failures are swallowed so that a missing key falls through to the next source with
      // text still null.
      try {
         text = IloOdmResourceProvider.getResourceProvider().getString(labelRBKey);
      }
      catch (final Exception ex) {
      }

      // The message handler is given a null default, so an unknown key still yields null here and
      // reaches the last fallback.
      if (text == null) {
         try {
            text = MessageHandler.getLocalizedTextWithDefault(labelRBKey, null);
         }
         catch (final Exception e) {
         }
      }

      // The last fallback builds the label from the filter name; for example, "Region" gives "
      // Region: ".
      if (text == null) {
         text = " " + filterName + ": ";
      }
      this.label = svc.createLabel(text);
      this.label.setFocusable(false);
      this.comboBox = svc.createComboBox();
      // Keeps the default cell look but replaces the background with the color from getBgColor; a
      // null color leaves the default background.
      this.comboBox.setRenderer(new DefaultListCellRenderer() {
         private static final long serialVersionUID = 1L;

         @Override
         public Component getListCellRendererComponent(final JList list, final Object value, final int index,
               final boolean isSelected, final boolean cellHasFocus) {
            final Component cmp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            try {
               final Color bgColor = getBgColor(value);
               if (bgColor != null)
                  cmp.setBackground(bgColor);
            }
            catch (final Exception ex) {
               // Color lookup errors are logged at FINER and the cell is still returned, so one
               // bad item cannot stop the list from painting.
               logger.log(Level.FINER, ex.toString(), ex);
            }
            return cmp;
         }

      });
      this.comboBox.setEditable(false);
      this.comboBox.addActionListener(new ActionListener() {
         @Override
         public void actionPerformed(final ActionEvent e) {
            final JComboBox cbox = (JComboBox) e.getSource();
            // The selection must be a ChartItem or null, otherwise this cast throws.
            DataFilter.this.currentFilterItem = (ChartItem) cbox.getSelectedItem();
            try {
               // Listener exceptions are logged as SEVERE here instead of propagating into the
               // Swing event code.
               DataFilter.this.fireListeners();
            }
            catch (final Exception ex) {
               logger.log(Level.SEVERE, ex.toString(), ex);
            }
         }
      });
      this.listeners = new ArrayList<DataFilterListener>();
   }

   /**
    * @return the chart to which this DataFilter object belongs to.
    */
   protected BaseChart getChart() {
      return this.chartView;
   }

   /**
    * Sends the value of getCurrentFilterItem, so a subclass override of that getter changes what
    * listeners receive. Does nothing while listeners are detached.
    */
   protected void fireListeners() {
      if (this.listeners != null) {
         final ChartItem sel = getCurrentFilterItem();
         for (final DataFilterListener listener : this.listeners) {
            listener.filterChanged(this, sel);
         }
      }
   }

   public void addListener(final DataFilterListener listener) {
      this.listeners.add(listener);
   }

   public void removeListener(final DataFilterListener listener) {
      this.listeners.remove(listener);
   }

   public Iterable<DataFilterListener> getListeners() {
      return this.listeners;
   }

   public final String getFilterName() {
      return this.filterName;
   }

   /**
    * An item's own color wins; otherwise the chart is asked for a color for this filter and item.
    * Non-ChartItem values, such as null for an empty selection, give null.
    */
   protected Color getBgColor(final Object value) {
      Color bgColor = null;
      if (value instanceof ChartItem) {
         final ChartItem filterItem = (ChartItem) value;
         if (filterItem.getColor() != null) {
            bgColor = filterItem.getColor();
         }
         else {
            bgColor = getChart().getFilterColor(this, filterItem);
         }
      }
      return bgColor;
   }

   /**
    * @return the currentFilterItem
    */
   public ChartItem getCurrentFilterItem() {
      return this.currentFilterItem;
   }

   /**
    * @param currentFilterItem
    *           the currentFilterItem to set
    * @param fireFilterChanged
    *           false to set the filter without notifying the listeners
    */
   public void setCurrentFilterItem(final ChartItem currentFilterItem, final boolean fireFilterChanged) {
      final JComboBox combo = getComboBox();

      List<DataFilterListener> saveListeners = null;
      // With notification off, the list is detached, so the event raised by setSelectedItem only
      // updates currentFilterItem. With it on, that event notifies listeners through the combo
      // listener.
      if (!fireFilterChanged) {
         saveListeners = this.listeners;
         this.listeners = null;
      }

      try {
         combo.setSelectedItem(currentFilterItem);
         combo.repaint();
      }
      finally {
         // saveListeners is null when notification was requested, so the list is put back only
         // when it was removed.
         if (saveListeners != null)
            this.listeners = saveListeners;
      }
   }

   /**
    * Counts only entries that are ChartItem instances; any other objects in the combo are ignored.
    */
   public int getFilterItemsCount() {
      int count = 0;
      final JComboBox combo = getComboBox();
      for (int i = 0; i < combo.getItemCount(); i++) {
         final Object item = combo.getItemAt(i);
         if (item instanceof ChartItem)
            count++;
      }
      return count;
   }

   public List<ChartItem> getFilterItems() {
      final List<ChartItem> result = new ArrayList<ChartItem>();
      final JComboBox combo = getComboBox();
      for (int i = 0; i < combo.getItemCount(); i++) {
         final Object item = combo.getItemAt(i);
         if (item instanceof ChartItem)
            result.add((ChartItem) item);
      }
      return result;
   }

   protected JComboBox getComboBox() {
      return this.comboBox;
   }

   /**
    * Every entry is cast to ChartItem. For example, entries "North" and "Southwest" give a longest
    * length of 9 and a prototype of ten 'Z' characters, and an empty combo gives "Z".
    */
   protected ChartItem getPrototypeChartItem() {
      final JComboBox cb = getComboBox();
      String maxString = "";
      for (int i = 0; i < cb.getItemCount(); i++) {
         final ChartItem item = (ChartItem) cb.getItemAt(i);
         if (item.toString().length() > maxString.length())
            maxString = item.toString();
      }
      // build a string one character longer than the longest item
      final StringBuffer buf = new StringBuffer();
      for (int i = 0; i < maxString.length() + 1; i++)
         buf.append('Z');
      return new ChartItem(buf.toString(), null);
   }

   public static void resizeComboBox(final JComboBox cb, final int szIncrement) {
      // recompute the preferred size and widen it by the increment
      cb.setPreferredSize(null);
      final Dimension pd = cb.getPreferredSize();
      if (szIncrement > 0)
         pd.width += szIncrement;
      // The minimum is set as well, so layouts cannot shrink the combo below the computed width.
      cb.setMinimumSize(pd);
      cb.setPreferredSize(pd);
   }

   /**
    * @return the extra width added to the combo box preferred size
    */
   protected int getFilterSizeIncrement() {
      return getChart().getFilterSizeIncrement();
   }

   protected void resizeComboBox() {
      resizeComboBox(getComboBox(), getFilterSizeIncrement());
   }

   /**
    * Listeners are detached for the update; they are restored before fireListeners is called, so
    * fireFilterChanged notifies them.
    */
   public void removeAllItems(final boolean fireFilterChanged) {
      final List<DataFilterListener> saveListeners = this.listeners;
      this.listeners = null;

      final JComboBox cb = getComboBox();
      try {
         // Clearing the combo raises selection events that update currentFilterItem while nobody
         // is listening.
         cb.removeAllItems();
         resizeComboBox();
         cb.repaint();
         this.listeners = saveListeners;
         if (fireFilterChanged)
            fireListeners();
      }
      finally {
         // Restores the list even if clearing or resizing throws, so the filter is never left
         // muted.
         this.listeners = saveListeners;
      }
   }

   /**
    * With no previous item, the first entry is selected if there is one. Otherwise the first entry
    * that loosely matches the old item is selected; if none matches, the selection stays as adding
    * the items left it.
    */
   private void restoreSelectedItem(final String info, final ChartItem item) {
      final JComboBox cb = getComboBox();
      if (item == null) {
         if (cb.getItemCount() > 0)
            cb.setSelectedIndex(0);
      }
      else {
         for (int i = 0; i < cb.getItemCount(); i++) {
            final ChartItem aItem = (ChartItem) cb.getItemAt(i);
            if (aItem.matchesLoosely(item)) {
               cb.setSelectedIndex(i);
               return;
            }
         }
      }
   }

   public void setItems(final IloScenario scenario, final boolean fireFilterChanged) {
      final List<DataFilterListener> saveListeners = this.listeners;
      this.listeners = null;

      // The selection is read before the rebuild because the rebuild's selection events overwrite
      // currentFilterItem.
      final ChartItem item = getCurrentFilterItem();
      try {
         // Calls the subclass hook that fills the combo; the base hook leaves the combo unchanged.
         setItems(scenario);
         resizeComboBox();
         restoreSelectedItem("setItems(scenario): ", item);
         getComboBox().repaint();
         // Listeners are restored first, so notification is delivered when fireFilterChanged is
         // true.
         this.listeners = saveListeners;
         if (fireFilterChanged)
            fireListeners();
      }
      finally {
         this.listeners = saveListeners;
      }
   }

   public void setItems(final String[] items, final String[] itemsDisplay, final boolean fireFilterChanged) {
      final List<DataFilterListener> saveListeners = this.listeners;
      this.listeners = null;

      final ChartItem item = getCurrentFilterItem();
      final JComboBox cb = getComboBox();
      try {
         cb.removeAllItems();
         if (items != null) {
            final ChartItem[] fItems = new ChartItem[items.length];
            for (int i = 0; i < items.length; i++) {
               // A null or shorter display array gives null display text for the remaining items.
               // For example, items {"A","B","C"} with display {"Alpha"} give ("A","Alpha"),
               // ("B",null) and ("C",null).
               fItems[i] = new ChartItem(items[i], itemsDisplay != null && i < itemsDisplay.length ? itemsDisplay[i]
                     : null);
            }
            for (int i = 0; i < fItems.length; i++)
               cb.addItem(fItems[i]);
         }
         restoreSelectedItem("setItems(string): ", item);
         resizeComboBox();
         cb.repaint();
         this.listeners = saveListeners;
         if (fireFilterChanged)
            fireListeners();
      }
      finally {
         this.listeners = saveListeners;
      }
   }

   /**
    * Same steps as the array version; the display list may be null or shorter than the item list.
    */
   public void setItems(final List<String> items, final List<String> itemsDisplay, final boolean fireFilterChanged) {
      final List<DataFilterListener> saveListeners = this.listeners;
      this.listeners = null;

      final ChartItem item = getCurrentFilterItem();
      final JComboBox cb = getComboBox();
      try {
         cb.removeAllItems();
         if (items != null) {
            final ChartItem[] fItems = new ChartItem[items.size()];
            for (int i = 0; i < items.size(); i++) {
               fItems[i] = new ChartItem(items.get(i), itemsDisplay != null && i < itemsDisplay.size() ? itemsDisplay
                     .get(i) : null);
            }
            for (int i = 0; i < fItems.length; i++)
               cb.addItem(fItems[i]);
         }
         restoreSelectedItem("setItems(string): ", item);
         resizeComboBox();
         cb.repaint();
         this.listeners = saveListeners;
         if (fireFilterChanged)
            fireListeners();
      }
      finally {
         this.listeners = saveListeners;
      }
   }

   /**
    * Subclasses override this to fill the combo box from the scenario.
    */
   protected void setItems(final IloScenario scenario) {

   }

   /**
    * A null current selection matches every item. The item itself must be non-null because its
    * match value is read.
    */
   public boolean matches(final ChartItem item) {
      final ChartItem current = getCurrentFilterItem();
      return current == null || current.matches(item.getMatch());
   }

   /**
    * The label is added before the combo, so the two appear in that order in the container.
    */
   public void addToContainer(final Container container) {
      container.add(this.label);
      container.add(getComboBox());
   }

}
