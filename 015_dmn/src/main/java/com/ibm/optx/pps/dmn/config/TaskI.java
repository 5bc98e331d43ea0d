/*
 * Supplies concrete task configuration classes: a top-level class plus one static nested class per
 * Task member interface, each pairing that interface with the shared base class from
 * com.ibm.optx.shared.solution.config.impl. No class here adds fields or methods. Every
 * constructor takes a uri, a domName and a localName and hands them unchanged to the shared base,
 * so all state and behaviour come from that base. Every constructor is protected, so instances are
 * created only from this package or from a subclass. The nested classes extend the shared base
 * directly, not the enclosing class, and each declares its own Feature-bounded type parameter.
 */
package com.ibm.optx.pps.dmn.config;

/**
 * Implementation of Task interfaces.
 */
public class TaskI<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
  implements Task<F> {

  /**
   * Protected, so code outside this package can reach it only from a subclass. The three strings
   * go to the shared base in the same order, and nothing is checked here, so any handling of null
   * or empty values happens in that base.
   */
  protected TaskI(String uri,String domName,String localName) {
    super(uri,domName,localName);
  }

  /**
   * The base is written with its fully qualified name because inside this file the simple name
   * TaskI means the enclosing class. Shortening it would make this nested class extend the
   * enclosing one, and through it also implement the top-level Task interface.
   */
  public static class AnalyticsI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.Analytics<F> {

    /**
     * Same forwarding constructor as the enclosing class: uri, domName and localName pass straight
     * to the shared base with no local state.
     */
    protected AnalyticsI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  /**
   * Being static with its own F, this class is named as TaskI.CalendarStandardViewsI<F> and needs
   * neither an enclosing instance nor the enclosing class's type argument.
   */
  public static class CalendarStandardViewsI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.CalendarStandardViews<F> {

    protected CalendarStandardViewsI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  /**
   * Seen through a shared-base reference, this class exposes exactly the same members as every
   * other nested class, since none adds or overrides anything. Only the implemented Task member
   * interface tells them apart.
   */
  public static class CheckDataI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.CheckData<F> {

    protected CheckDataI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class CheckScheduleI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.CheckSchedule<F> {

    protected CheckScheduleI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class CleanDataI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.CleanData<F> {

    protected CleanDataI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  /**
   * A caller must be in this package or be a subclass, because the constructor is protected. A
   * subclass may add behaviour but must still call this constructor with all three strings.
   */
  public static class ConsistencyCheckingI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.ConsistencyChecking<F> {

    protected ConsistencyCheckingI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class DefaultPPSViewsI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.DefaultPPSViews<F> {

    protected DefaultPPSViewsI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class DescriptiveAnalyticsI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.DescriptiveAnalytics<F> {

    protected DescriptiveAnalyticsI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class DisplayCalendarInCalendarGanttI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.DisplayCalendarInCalendarGantt<F> {

    protected DisplayCalendarInCalendarGanttI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  /**
   * F must be a subtype of the shared Feature type. The bound is repeated in every nested class
   * because each one declares its F separately rather than inheriting the enclosing class's
   * parameter.
   */
  public static class EditPreconfiguredTablesI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.EditPreconfiguredTables<F> {

    protected EditPreconfiguredTablesI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class ExtractAndMergeCalendarsI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.ExtractAndMergeCalendars<F> {

    protected ExtractAndMergeCalendarsI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  /**
   * Every task kind follows this pattern: a static nested class that extends the shared base by
   * its full name, implements the matching Task member interface, and has a protected three-string
   * constructor.
   */
  public static class FeasibilityCheckI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.FeasibilityCheck<F> {

    protected FeasibilityCheckI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class ForecastAndOrderVisualizationI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.ForecastAndOrderVisualization<F> {

    protected ForecastAndOrderVisualizationI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class ForecastChartViewI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.ForecastChartView<F> {

    protected ForecastChartViewI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class ForecastGenerationI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.ForecastGeneration<F> {

    protected ForecastGenerationI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  /**
   * No code here reads the strings. Their meaning, and any rule about their form or uniqueness, is
   * decided by the shared base and by whoever constructs these objects.
   */
  public static class ImportExcelDataI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.ImportExcelData<F> {

    protected ImportExcelDataI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class ImportExportI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.ImportExport<F> {

    protected ImportExportI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class InteractiveTaskI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.InteractiveTask<F> {

    /**
     * Like every constructor in this file, it stores nothing locally. The object's state is
     * whatever the shared base builds from uri, domName and localName.
     */
    protected InteractiveTaskI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class KPIsViewI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.KPIsView<F> {

    protected KPIsViewI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  /**
   * The type relationship is carried only by the implements clause. An instanceof test against
   * Task.Optimization succeeds for this class, while one against this file's top-level TaskI
   * fails, because the nested class does not extend it.
   */
  public static class OptimizationI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.Optimization<F> {

    protected OptimizationI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class PlanInventoryChartI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.PlanInventoryChart<F> {

    protected PlanInventoryChartI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class PlanProductionI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.PlanProduction<F> {

    protected PlanProductionI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  /**
   * Declaring this three-argument constructor means Java supplies no default one. Any code that
   * needs a no-argument constructor cannot create this class and must pass the three strings.
   */
  public static class PlanProductionAndScheduleOrdersAtOnceI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.PlanProductionAndScheduleOrdersAtOnce<F> {

    protected PlanProductionAndScheduleOrdersAtOnceI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class PlanningGanttChartI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.PlanningGanttChart<F> {

    protected PlanningGanttChartI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class PlanningVisualizationI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.PlanningVisualization<F> {

    protected PlanningVisualizationI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class PredictiveAnalyticsI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.PredictiveAnalytics<F> {

    protected PredictiveAnalyticsI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  /**
   * Equality, hashing and string form come from the shared base or from Object, since this class
   * overrides nothing.
   */
  public static class ProductionGanttChartI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.ProductionGanttChart<F> {

    protected ProductionGanttChartI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class ProductionSchedulingInventoryChartI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.ProductionSchedulingInventoryChart<F> {

    protected ProductionSchedulingInventoryChartI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class RepairI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.Repair<F> {

    protected RepairI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class RepairScheduleI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.RepairSchedule<F> {

    protected RepairScheduleI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class RequirementsForProductsI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.RequirementsForProducts<F> {

    protected RequirementsForProductsI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  /**
   * This class and ScheduleStepsI below share no code beyond the base. Each only adds its own Task
   * member interface.
   */
  public static class ScheduleOrdersI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.ScheduleOrders<F> {

    protected ScheduleOrdersI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class ScheduleStepsI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.ScheduleSteps<F> {

    protected ScheduleStepsI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class SchedulingVisualizationI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.SchedulingVisualization<F> {

    protected SchedulingVisualizationI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  /**
   * This class and OptimizationI are siblings under the shared base, and neither extends the
   * other.
   */
  public static class SolutionOptimizationI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.SolutionOptimization<F> {

    protected SolutionOptimizationI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class VisualizeGoalsI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.VisualizeGoals<F> {

    protected VisualizeGoalsI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class VisualizeKPIsI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.VisualizeKPIs<F> {

    protected VisualizeKPIsI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  public static class VisualizeMapI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.VisualizeMap<F> {

    protected VisualizeMapI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }

  /**
   * Like the rest, the class is public while its constructor is protected. Other packages can name
   * the type in declarations and casts, but can construct it only through a subclass.
   */
  public static class VisualizePlanCostsAndKPIsI<F extends com.ibm.optx.shared.solution.config.Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task.VisualizePlanCostsAndKPIs<F> {

    /**
     * This is the last of the forwarding constructors. A new task kind belongs inside the
     * enclosing class, before its closing brace, so that it is reached as a TaskI member like the
     * others.
     */
    protected VisualizePlanCostsAndKPIsI(String uri,String domName,String localName) {
      super(uri,domName,localName);
    }
  }
}
