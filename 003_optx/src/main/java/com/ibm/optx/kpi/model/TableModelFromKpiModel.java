package com.ibm.optx.kpi.model;

import com.ibm.optx.kpi.dimension.Dimension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Converts a KPIModel, using a subset of its dimensions to build a Table Model
 */
public class TableModelFromKpiModel implements TableModel {
   
   /**
    * Two digits means values are rounded to hundredths, for example 3.14159 becomes 3.14.
    */
   protected static final int DEFAULT_DIGITS_PRECISION = 2;

   /** The list of the dimensions */
   List<Dimension> dimensions = null;

   /** Index of the quantity column */
   final int quantityIndex = 0;

protected int digits = DEFAULT_DIGITS_PRECISION;
/**
 * Computed once from digits at construction; changing digits afterwards does not update this
 * factor.
 */
protected double roundDigitsVal = Math.pow(10, digits);
 
 protected double roundValue(double value) {
	 // Scale, round to the nearest long, then scale back: 2.345 * 100 = 234.5, which rounds to
	 // 235, giving 2.35.
	 return Math.round(value*roundDigitsVal)/roundDigitsVal;
 }

   /**
    * One table row: the aggregated quantity plus the display strings of its dimension values, in
    * aggregation order.
    */
   protected static class Item {
      
	  
      private double quantity;
      private Object[] dim;

      public Item(double quantity, Object[] dim) {
         this.quantity = quantity;
         this.dim = dim;
      }

      public double getQuantity() {
         return quantity;
      }

      public String getDimension(int i) {
         return dim[i].toString();
      }
      
      /**
       * Concatenates the dimension strings with no separator; this string is the sort key for
       * rows.
       */
      public String toString() {
         StringBuffer sb = new StringBuffer();
         for (Object aDim : dim) {
            sb.append(aDim.toString());
         }
         return sb.toString();
      }
     
  }

   /** The list of items */
   List<Item> items = new ArrayList<Item>();

   /**
    * Constructor. The box dimensions are included by default
    * @param kpiModel the KPI model
    * @param dims the dimensions to use
    */
   public TableModelFromKpiModel(KpiModel kpiModel, List<Dimension> dims) {
      dimensions = new ArrayList<Dimension>();
      // Column 0 takes the name and class of model dimension 1, while getValueAt fills it with the
      // quantity; the remaining columns follow dims in order.
      dimensions.add(kpiModel.getDimension(1));
      dimensions.addAll(dims);
      init(kpiModel, dims, null);
   }

   /**
    * Constructor. The box dimensions are included by default
    * @param kpiModel the KPI model
    * @param dims the dimensions to use
    * @param filters the list of allowed values
    */
   public TableModelFromKpiModel(KpiModel kpiModel,
		  List<Dimension> dims,
		  List<Collection<Object>> filters) {
      dimensions = new ArrayList<Dimension>();
      dimensions.add(kpiModel.getDimension(1));
      dimensions.addAll(dims);
      init(kpiModel, dims, filters);
   }

   /**
    * Constructor. All the dimensions are included.
    * @param kpiModel the KPI model
    */
   public TableModelFromKpiModel(KpiModel kpiModel) {
      dimensions = new ArrayList<Dimension>();
      dimensions.add(kpiModel.getDimension(1));
      // Dimension 0 (the KPIs) is a column and an aggregation dimension, so each row holds a
      // value for every column after the quantity.
      dimensions.add(kpiModel.getDimension(0));
      List<Dimension> dims = new ArrayList<Dimension>();
      dims.add(kpiModel.getDimension(0));
      for (int i=2;i<kpiModel.getDimensionCount();i++) {
         dimensions.add(kpiModel.getDimension(i));
         dims.add(kpiModel.getDimension(i));
      }
      init(kpiModel, dims, null);
   }

   /**
    * Init the table from the KPI model data
    * @param kpiModel the KPI model
    * @param dims the dimensions to use for the aggregation
    * @param filters the list of allowed values
    */
   void init(KpiModel kpiModel,
         List<Dimension> dims,
         List<Collection<Object>> filters) {
      // Aggregates measure #0 with the default SUM; the key components line up index-for-index
      // with dims.
      Map<List<Object>, Double> sliced = kpiModel.aggregate(dims);
      for (List<Object> key : sliced.keySet()) {
         Double value = sliced.get(key);
         boolean add = true;
         String[] sdims = new String[dims.size()];
         for (int k=0;k < sdims.length; k++) {
            sdims[k] = kpiModel.getDisplayValue(dims.get(k), key.get(k));
            // Filtering uses the raw key values; filters must hold one entry per dimension, and a
            // null entry allows every value.
            if (filters != null && filters.get(k) != null && !filters.get(k).contains(key.get(k))) {
               add = false;
            }
         }
         if (add) {
            items.add(new Item(value, sdims));
         }
      }
      // Rows are sorted by their concatenated display strings, so order is lexical, not numeric.
      Collections.sort(items, new Comparator<Item>() {
         public int compare(Item i1, Item i2) {
            return i1.toString().compareTo(i2.toString());
         }
      });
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
      if (columnIndex == quantityIndex)
         return Double.class;
      return dimensions.get(columnIndex).getDimensionClass();
   }

   public boolean isCellEditable(int rowIndex, int columnIndex) {
      return false;
   }

   public Object getValueAt(int rowIndex, int columnIndex) {
      Item item = items.get(rowIndex);
      switch (columnIndex) {
      case quantityIndex:
         return roundValue(item.getQuantity());
      default:
         // Column n shows dimension value n-1, since column 0 holds the quantity.
         if (columnIndex >= 1)
         	 return item.getDimension(columnIndex-1);
         throw new IllegalArgumentException("invalid column");
      }
   }

   public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
      throw new UnsupportedOperationException();
   }

   /**
    * The table is immutable after construction, so listeners are never notified and are not
    * stored.
    */
   public void addTableModelListener(TableModelListener l) {
   }

   public void removeTableModelListener(TableModelListener l) {
   }
}
