package com.ibm.optx.cps.planning;

import com.ibm.optx.cps.planning.data.OptimDataCollector;
import com.ibm.optx.cps.planning.result.OptimResultCollector;

/**
 * Plan generator that takes extra optimisation data as input and writes its dates into a result
 * collector.
 */
public interface SinglePlanGenerator extends PlanGenerator {
  /**
   * @return the extraDataInfo
   */
  OptimDataCollector getExtraDataInfo();

  /**
   * @param p_extraDataInfo
   *            Extra data information (priorities ...) to be used in planning calculation above standard user scheduling data.
   */
  void setExtraDataInfo(OptimDataCollector p_extraDataInfo);

  /**
   * @return result collections
   */
  OptimResultCollector getResultCollector();

  /**
   * Sets the collector that receives scheduled start and end dates.
   */
  void setResultCollector(OptimResultCollector resultCollector);

}
