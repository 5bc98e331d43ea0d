package com.ibm.optx.kpi.model;

import com.ibm.optx.kpi.dimension.Dimension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Converts a KPIModel, using a subset of its dimensions to build a Table Model
 * and using two models, (current and refewrence)
 */
public class TableModelFromKpiModelWithRef implements TableModel {

   /** The list of the dimensions */
   List<Dimension> dimensions = null;

   /** Index of the quantity column */
   final int quantityIndex = 0;
   /** An item is a dimension vector and associated quantity value. */
   protected static class Item {
      /**
       * Preformatted text: the current value, with the reference value in parentheses when they
       * differ.
       */
      private String quantity;
      private boolean hasDiff;
      private Object[] dim;

      public Item(String quantity, boolean hasDiff, Object[] dim) {
         this.quantity = quantity;
         this.hasDiff = hasDiff;
         this.dim = dim;
      }

      public boolean hasDiff() {
         return this.hasDiff;
      }

      public String getQuantity() {
         return quantity;
      }

      public String getDimension(int i) {
         return dim[i].toString();
      }
   }
   /** The list of items */
   List<Item> items = new ArrayList<Item>();

   /**
    * Constructor. The box dimensions are included by default
    * @param kpiModel the KPI model
    * @param dims the dimensions to use
    */
   public TableModelFromKpiModelWithRef(KpiModel kpiModel, KpiModel refKpiModel, List<Dimension> dims) {
      dimensions = new ArrayList<Dimension>();
      dimensions.add(kpiModel.getDimension(1));
      dimensions.addAll(dims);
      init(kpiModel, refKpiModel, dims, null);
   }

   /**
    * Constructor. The box dimensions are included by default
    * @param kpiModel the KPI model
    * @param dims the dimensions to use
    * @param filters the list of allowed values
    */
   public TableModelFromKpiModelWithRef(KpiModel kpiModel, KpiModel refKpiModel,
         List<Dimension> dims,
         List<Collection<Object>> filters) {
      dimensions = new ArrayList<Dimension>();
      dimensions.add(kpiModel.getDimension(1));
      dimensions.addAll(dims);
      init(kpiModel, refKpiModel, dims, filters);
   }

   /**
    * Constructor. All the dimensions are included.
    * @param kpiModel the KPI model
    */
   public TableModelFromKpiModelWithRef(KpiModel kpiModel, KpiModel refKpiModel) {
      dimensions = new ArrayList<Dimension>();
      dimensions.add(kpiModel.getDimension(1));
      dimensions.add(kpiModel.getDimension(0));
      List<Dimension> dims = new ArrayList<Dimension>();
      dims.add(kpiModel.getDimension(0));
      for (int i=2;i<kpiModel.getDimensionCount();i++) {
         dimensions.add(kpiModel.getDimension(i));
         dims.add(kpiModel.getDimension(i));
      }
      init(kpiModel, refKpiModel, dims, null);
   }

   /**
    * Re-keys the aggregation by display strings so values from two models can be matched even when
    * their raw objects differ.
    */
   private Map<List<String>, Double> toString(KpiModel kpiModel, Map<List<Object>, Double> sliced,
         List<Dimension> dims, List<Collection<Object>> filters) {
      Map<List<String>, Double> result =  new HashMap<List<String>, Double>();
      for (List<Object> key : sliced.keySet()) {
         List<String> newKey =  new ArrayList<String>();
         boolean add = true;
         for (int k=0;k < dims.size(); k++) {
            String svalue = kpiModel.getDisplayValue(dims.get(k), key.get(k));
            newKey.add(svalue);
            if (filters != null && filters.get(k) != null) {
               boolean found = false;
               for (Object o : filters.get(k)) {
                  // A filter value matches by its display string; each key component is tested
                  // against every allowed value, so large filters cost linear time per cell.
                  if (kpiModel.getDisplayValue(dims.get(k), o).equals(svalue)) {
                     found = true;
                     break;
                  }
               }
               if (!found) {
                  add = false;
               }
            }
         }
         if (add) {
            // Distinct raw keys with equal display strings collapse here, and the last one put
            // wins.
            result.put(newKey, sliced.get(key));
         }
      }
      return result;
   }

   /**
    * Init the table from the KPI model data
    * @param kpiModel the KPI model
    * @param dims the dimensions to use for the aggregation
    * @param filters the list of allowed values
    */
   void init(KpiModel kpiModel, KpiModel refKpiModel, List<Dimension> dims,
         List<Collection<Object>> filters) {
      Map<List<String>, Double> sliced = toString(kpiModel, kpiModel.aggregate(dims), dims, filters);
      Map<List<String>, Double> refSliced = toString(refKpiModel, refKpiModel.aggregate(dims), dims, filters);
      List<List<String>> allKeys =  new ArrayList<List<String>>();
      // Starts the cartesian product with one empty key; with no dims the result is just that
      // empty key.
      allKeys.add(new ArrayList<String>()); //empty key
      for (int i=0; i < dims.size(); i++) {
         List<List<String>> newAllKeys =  new ArrayList<List<String>>();
         for (List<String> key : allKeys) {
            // Builds every combination of dimension values, so the number of keys is the product
            // of the value counts, for example 3 x 4 = 12.
            for (Object o : dims.get(i).getValues()) {
               List<String> newKey = new ArrayList<String>();
               newKey.addAll(key);
               // Keys use the current model's display text; a reference key rendered differently
               // never matches.
               newKey.add(kpiModel.getDisplayValue(dims.get(i), o));
               newAllKeys.add(newKey);
            }
         }
         allKeys = newAllKeys;
      }
      // Rows come out in the cartesian product order of getValues, and combinations absent from
      // both models are left out.
      for (List<String> key : allKeys) {
         if (sliced.containsKey(key)) {
            Double value = sliced.get(key);
            if (refSliced.containsKey(key)) {
               Double refValue = refSliced.get(key);
               // Compared with Double.equals, so 0.0 and -0.0 differ and NaN equals NaN.
               if (!value.equals(refValue)) {
                  items.add(new Item(value+  " (" + refValue + ")" , true, key.toArray(new String[0])));
               } else {
                  items.add(new Item("" + value , false, key.toArray(new String[0])));
               }
            } else {
               // A value only in the current model is marked as a difference without a reference
               // part.
               items.add(new Item("" +value , true, key.toArray(new String[0])));
            }
         } else {
            if (refSliced.containsKey(key)) {
               Double refValue = refSliced.get(key);
               // A value only in the reference model shows as the parenthesised reference alone.
               items.add(new Item("("+refValue+")" , true, key.toArray(new String[0])));
            }
         }
      }
   }

   public boolean hasDiff(int row) {
      return items.get(row).hasDiff();
   }

   public int getRowCount() {
      return items.size();
   }

   public int getColumnCount() {
      return dimensions.size();
   }

   public String getColumnName(int columnIndex) {
      return dimensions.get(columnIndex).getName();
   }

   public Class<?> getColumnClass(int columnIndex) {
      // The quantity column holds text rather than numbers, so it reports String regardless of the
      // dimension in that position.
      if (columnIndex == quantityIndex) {
         return String.class;
      }
      return dimensions.get(columnIndex).getDimensionClass();
   }

   public boolean isCellEditable(int rowIndex, int columnIndex) {
      return false;
   }

   public Object getValueAt(int rowIndex, int columnIndex) {
      Item item = items.get(rowIndex);
      switch (columnIndex) {
      case quantityIndex: return item.getQuantity();
      default: if (columnIndex >= 1)
         return item.getDimension(columnIndex-1);
      throw new IllegalArgumentException("invalid column");
      }
   }

   public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
      throw new UnsupportedOperationException();
   }

   public void addTableModelListener(TableModelListener l) {
   }

   public void removeTableModelListener(TableModelListener l) {
   }
}
