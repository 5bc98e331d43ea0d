/*
 * Base for cost measures whose rows are pool resources. Subclasses supply the quantity, and this
 * class supplies the only dimension value a pool row has: a concept dimension named "Pool
 * Resource" maps to the pool itself.
 */
package com.ibm.optx.cps.kpi.measure;

import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.measure.DomMeasure;
import com.ibm.optx.kpi.model.ConceptDimension;

import java.util.List;

public abstract class AbstractPoolResourceCostMeasure extends DomMeasure<PoolResource> {
  
  // flag specifying whether it is forward or backward plan
  boolean useBackwardPlan              =   false;
  
  public AbstractPoolResourceCostMeasure(List<PoolResource> objects, String name, boolean useBackwardSchedule) {
    super(objects, name);
    this.useBackwardPlan              =   useBackwardSchedule;
  }


  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.optx.kpi.measure.DomMeasure#getDimensionValue(com.ibm.optx.model.MObject, com.ibm.optx.kpi.dimension.Dimension)
   */
  @Override
  protected Object getDimensionValue(PoolResource res, Dimension dim) {
    if (dim instanceof ConceptDimension) {
      String dimConcept = dim.getName();
      if (dimConcept.equals("Pool Resource")) {
        return res;
      }
    }
        
    // Any other dimension, including task, project and time dimensions, gets null, so pool rows
    // cannot be split by them.
    return null;
  }
}
