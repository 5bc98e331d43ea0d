/*
 * Supplies one shared static SolutionModel. If none has been set, it is built on first request
 * from the base SolutionModelI, configured with this domain's namespace URI and name.
 */
package com.ibm.optx.cps.dmn.config;

public class SolutionModelI
  <T extends com.ibm.optx.shared.solution.config.Task<com.ibm.optx.cps.dmn.config.Feature>
 , 	 F extends SolutionModel.Feature
  >
  extends  com.ibm.optx.base.dmn.config.SolutionModelI<T, F>
  implements SolutionModel<T, F> 
{
  
  static SolutionModel<?, ?> singleton = null;
  
  protected SolutionModelI() {
    super("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0", "Complex_project_scheduling_1.0");
  }  
  
  /**
   * Both accessors lock the class. Passing null to setSingleton makes the next getSingleton create
   * a fresh SolutionModelI.
   */
  public static synchronized void setSingleton(final SolutionModel<?, ?> s) { singleton = s; }
  public static synchronized SolutionModel<?, ?> getSingleton() {
    if (singleton == null) { 
      singleton = new SolutionModelI<>(); 
    }
    return singleton;
  }

}
