package com.ibm.optx.kpi.model;

import ilog.odm.dom.IloDomCollector;

/**
 * Implementations turn a DOM collector of type X into a KpiModel.
 */
public interface KpiModelBuilder<X extends IloDomCollector> {

   /**
    * Build KPI model from a collector
    * @param collector the collector holding the data
    * @return a KPIModel
    */
   public KpiModel buildKpiModel(X collector);
}
