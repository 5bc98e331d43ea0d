/*
 * Looks up the CPS planning, repair and conflict services through ServiceLoaderFactory, naming the
 * wanted interface and, for single lookups, a second class from the solve package. The conflict
 * checker and the scope cluster extractor handlers are also filtered on the first generic type
 * argument their implementing class gives the interface, so only implementations over CpsCollector
 * or a subtype are handed out. initialize loads the handlers and then the repair manager up front
 * and absorbs any failure. The getters share no fields.
 */
package com.ibm.optx.cps.solve.service;

import com.ibm.optx.cps.conflict.ConstraintConflictDetection;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.planning.CriticalPathGenerator;
import com.ibm.optx.cps.planning.IterationSinglePlanGenerator;
import com.ibm.optx.cps.planning.NotIterativeSinglePlanGenerator;
import com.ibm.optx.cps.planning.PlanGenerator;
import com.ibm.optx.cps.planning.SinglePlanGenerator;
import com.ibm.optx.cps.repair.BatchRepair;
import com.ibm.optx.cps.repair.ScopeClusterExtractorHandler;
import com.ibm.optx.cps.repair.impl.Scope;
import com.ibm.optx.cps.repair.impl.ScopeClusterImpl;
import com.ibm.optx.cps.solution.update.SolutionChangeSetImpl;
import com.ibm.optx.cps.solve.BaseScheduleOptimizer;
import com.ibm.optx.cps.solve.ConflictRefiner;
import com.ibm.optx.cps.solve.CriticalPathOptimizer;
import com.ibm.optx.cps.solve.IterativeSolver;
import com.ibm.optx.cps.solve.PoolAssignmentScheduleOptimizer;
import com.ibm.optx.cps.solve.RepairOptimizer;
import com.ibm.optx.shared.utils.ServiceLoaderFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base service factory for CPS
 */
public class CPSServiceFactory {
  /**
   * Synchronized on the class, so concurrent callers run the lookups one at a time. The returned
   * values are discarded, and a failure in the handler lookup skips the repair manager lookup.
   */
  static synchronized public void initialize() {
    try {
      getScopeClusterExtractorHandlers();
      getRepairManager();
    } catch (Exception e) {
      // Logged at FINE and not rethrown, so a failed load never stops the caller.
      logger.log(Level.FINE, e.toString(), e);
    }
  }

  private static final Logger logger = Logger.getLogger(CPSServiceFactory.class.getName());

  /**
   * To get the constraints feasibility check
   * 
   * @return the checker, or null if it does not work on a CpsCollector
   */
  public static ConstraintConflictDetection<CpsCollector> getConstraintsFeasibilityChecker() {
    ConstraintConflictDetection checker =
        ServiceLoaderFactory.loadSelectedImplementation(
            ConstraintConflictDetection.class, ConflictRefiner.class);
    // Index 0 asks for the first type argument of ConstraintConflictDetection as declared by the
    // checker's concrete class.
    Class<?> collectorClass = ServiceLoaderFactory.getGenericInterfaceParameterClass(
        checker.getClass(), ConstraintConflictDetection.class, 0);
    // A checker declared over CpsCollector or a subclass passes; one declared over a supertype of
    // CpsCollector fails, and the method then returns null.
    if (CpsCollector.class.isAssignableFrom(collectorClass)) {
      // The unchecked cast rests on the assignability test just above.
      return (ConstraintConflictDetection<CpsCollector>) checker;
    }
    return null;
  }


  /**
   * To get the batch repair manager
   */
  public static BatchRepair<CpsCollector, SolutionChangeSetImpl, Scope, ScopeClusterImpl> getRepairManager() {
    // The raw BatchRepair is returned as the fully parameterised type; the collector type is not
    // checked here, unlike the handlers.
    return ServiceLoaderFactory.loadSelectedImplementation(BatchRepair.class,
        RepairOptimizer.class);
  }

  public static List<ScopeClusterExtractorHandler<CpsCollector, SolutionChangeSetImpl, Scope, ScopeClusterImpl>> getScopeClusterExtractorHandlers() {
    List<ScopeClusterExtractorHandler> handlers = ServiceLoaderFactory
        .loadSelectedImplementations(ScopeClusterExtractorHandler.class);
    List<ScopeClusterExtractorHandler<CpsCollector, SolutionChangeSetImpl, Scope, ScopeClusterImpl>> castedHandlers =
        new ArrayList<ScopeClusterExtractorHandler<CpsCollector, SolutionChangeSetImpl, Scope, ScopeClusterImpl>>();
    // Raw handlers are read through a wildcard so the generic type can be inspected before any
    // cast.
    for (ScopeClusterExtractorHandler<?, ?, ?, ?> handler : handlers) {
      Class<?> collectorClass = ServiceLoaderFactory.getGenericInterfaceParameterClass(handler.getClass(),
          ScopeClusterExtractorHandler.class, 0);
      // Handlers for other collector types are dropped without logging, so the result may be empty
      // but is a new list, never null.
      if (CpsCollector.class.isAssignableFrom(collectorClass)) {
        castedHandlers.add((ScopeClusterExtractorHandler<CpsCollector, SolutionChangeSetImpl, Scope, ScopeClusterImpl>) handler);
      }
    }
    return castedHandlers;
  }

  /**
   * To get the Iterative Plan Generator
   */
  public static PlanGenerator getPlanGenerator() {
    // Unlike the checker and handlers, these generator lookups apply no generic-type filter.
    return ServiceLoaderFactory.loadSelectedImplementation(PlanGenerator.class,
        IterativeSolver.class);
  }

  /**
   * To get the Single Plan Generator
   */
  public static SinglePlanGenerator getSinglePlanGenerator() {
    // Uses the same second class as the plan generator lookup, IterativeSolver.
    return ServiceLoaderFactory.loadSelectedImplementation(
        SinglePlanGenerator.class, IterativeSolver.class);
  }


  /**
   * To get the Iteration Single Plan Generator
   */
  public static IterationSinglePlanGenerator getIterationSinglePlanGenerator() {
    return ServiceLoaderFactory
        .loadSelectedImplementation(IterationSinglePlanGenerator.class, BaseScheduleOptimizer.class);
  }

  /**
   * To get the Not Iterative Single Plan Generator
   */
  public static NotIterativeSinglePlanGenerator getNotIterativeSinglePlanGenerator() {
    return ServiceLoaderFactory.loadSelectedImplementation(
        NotIterativeSinglePlanGenerator.class, PoolAssignmentScheduleOptimizer.class);
  }

  /**
   * To get the Critical Path Generator
   */
  public static CriticalPathGenerator getCriticalPathGenerator() {
    return ServiceLoaderFactory.loadSelectedImplementation(
        CriticalPathGenerator.class, CriticalPathOptimizer.class);
  }
}
