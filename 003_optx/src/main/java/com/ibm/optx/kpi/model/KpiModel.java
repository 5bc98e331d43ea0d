package com.ibm.optx.kpi.model;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.measure.Measure;

import java.util.List;
import java.util.Map;

/**
 * A KpiModel describes a table model based on multiple dimensions and measures.
 * By convention, the first dimension of any model is a boolean dimension, named "All",
 * that is used to encode a virtual "All" member for all other dimensions. 
 * The dimension #2 is the most used dimension in the data.
 * Other dimensions are by default ordered by decreasing frequence of usage. 
 * Measure #0 is the default measure.
 * Helper tools are provided to compute sub-tables aggregating multiple measures
 */
public interface KpiModel {

   /**
    * Number of measures in the model
    * @return the number of measures in the model.
    */
   int getMeasureCount();

   /**
    * Get measure at specified index
    * @param index the index of the measure
    * @return a measure
    */
   Measure getMeasure(int index);

   /**
    * Get Number of dimensions in the model
    * @return the number of dimensions in the model
    */
   int getDimensionCount();

   /**
    * Get the dimension at the selected index
    * @param index the index of the dimension
    * @return the dimension
    */
   Dimension getDimension(int index);
   
   /**
    * Get the dimension with specified name.
    * Return null if there is no dimension with the matching name
    * @param name the name of the dimension
    * @return a dimension or null if it cannot be found
    */
   Dimension getDimension(String name);

   /**
    * Utility functions that return the user display string of
    * a dimension value. The same dimension value can have different
    * user display value according to the measure (for dimension based
    * on allocations for example)
    * @param d a dimension
    * @param value a dimension value
    * @return a String 
    */
   String getDisplayValue(Dimension d, Object value);

   /**
    * Aggregate measure #0 for the specified dimension.
    * Aggregation is by default SUM.
    * @param dims a list of dimensions
    * @return a KPI table
    */
   Map<List<Object>, Double> aggregate(List<Dimension> dims);
  
   /**
    * Aggregate measure #0 for the specified dimension.
    * the aggregation type is explicitly specified.
    * @param dims the dimensions
    * @param aggregationType the aggregation type
    * @return a KPI table
    */   
   Map<List<Object>, Double> aggregate(List<Dimension> dims, KpiAggregationType aggregationType);

 
   /**
    * Get the Model Name
    * @return the model name
    */
   String getName();
}
