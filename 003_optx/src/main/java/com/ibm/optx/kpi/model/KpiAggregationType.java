package com.ibm.optx.kpi.model;

/**
 * Aggregation type
 */
public abstract class KpiAggregationType {

   /** Sum */
   public static KpiAggregationType SUM = new KpiAggregationType() { public int toInt() { return 0; } };
   /** Min */
   public static KpiAggregationType MIN = new KpiAggregationType() { public int toInt() { return 1; } };
   /** Max */
   public static KpiAggregationType MAX = new KpiAggregationType() { public int toInt() { return 2; } };
   /** Average */
   public static KpiAggregationType AVERAGE = new KpiAggregationType() { public int toInt() { return 3; } };
   /** Count */
   public static KpiAggregationType COUNT = new KpiAggregationType() { public int toInt() { return 4; } };

   /**
    * Aggregation type as integer 
    * @return an aggregation type as integer
    */
   public abstract int toInt();

   /**
    * Parse an aggregation type ingteger and return a KpiAggregationType
    * @param i the aggregation type as integer
    * @return a valid aggregation type
    */
   public static KpiAggregationType parseInt(int i) {
      // Codes follow the constants' toInt values; any unknown code, including negatives, falls
      // back to SUM instead of failing.
      switch(i) {
         case 1: return MIN;
         case 2: return MAX;
         case 3: return AVERAGE;
         case 4: return COUNT;
      }
      return SUM;
   }
}
