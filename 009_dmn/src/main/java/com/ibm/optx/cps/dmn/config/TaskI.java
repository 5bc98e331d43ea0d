/*
 * Provides the concrete element classes for configuration tasks: one outer class for the general
 * task and one static nested class for each specific task kind. Each class is a thin generic
 * wrapper whose constructor passes the namespace URI, DOM name and local name unchanged to the
 * shared task base class, so all element state and behavior live there. The nested classes extend
 * that shared base directly rather than the outer class. Their protected constructors mean
 * instances come from subclasses or from code in this package.
 */
package com.ibm.optx.cps.dmn.config;

import com.ibm.optx.shared.solution.config.Feature;

/**
 * Implementation of {@link Task} and of each of its nested task types.
 * <p>
 * Every nested class builds on the shared task implementation and only adds
 * the matching task interface.
 *
 * @param <F> the feature type of this task
 */
public class TaskI<F extends Feature>
    extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
    implements Task<F>
{


    /**
     * Creates a task element.
     *
     * @param uri the namespace URI of the element
     * @param domName the DOM name of the element
     * @param localName the local name of the element
     */
    protected TaskI(String uri, String domName, String localName)
    {
        // The three names go to the shared base in the order they arrive. All three are strings,
        // so swapping two would still compile but would hand the base the wrong value for each
        // parameter.
        super( uri, domName, localName );
    }
    
    /**
     * The superclass is written fully qualified because inside this outer class the bare name
     * TaskI means the outer class itself. Shortening it would make this class extend the outer
     * TaskI instead of the shared base.
     */
    public static class AnalyticsI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.Analytics<F>
    {
        /**
         * Like every constructor in this file, it only forwards to the shared base and checks
         * nothing itself, so null or empty names pass straight through to whatever the base does
         * with them.
         */
        protected AnalyticsI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    /**
     * A static nested class cannot see the outer type variable, so F here is this class's own
     * parameter with the same Feature bound. It binds only the shared base and is not tied to the
     * outer TaskI's F.
     */
    public static class BatchRepairI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.BatchRepair<F>
    {
        /**
         * The constructor is protected, so code outside this package can create an instance only
         * through a subclass, which must call this constructor with all three names.
         */
        protected BatchRepairI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }   

    /**
     * This class does not extend the outer TaskI, so members added to the outer class do not reach
     * it. Behavior meant for every task kind belongs in the shared base or must be added to each
     * nested class separately.
     */
    public static class CPSStandardViewsI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.CPSStandardViews<F>
    {
        protected CPSStandardViewsI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    /**
     * The class declares no fields, so two instances differ only in what the shared base stores
     * for them and in the interface this class implements.
     */
    public static class CalendarStandardViewsI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.CalendarStandardViews<F>
    {
        protected CalendarStandardViewsI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    /**
     * Because this class adds nothing beyond its interface, callers tell task kinds apart by type,
     * for example an instanceof test against Task.CompleteSolutionValidation.
     */
    public static class CompleteSolutionValidationI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.CompleteSolutionValidation<F>
    {
        protected CompleteSolutionValidationI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    /**
     * The class compiles as a concrete class only because the shared base already supplies every
     * abstract method that Task.ComputeMaintenancePlan declares. If that interface gains one, the
     * method must be added here or in the base.
     */
    public static class ComputeMaintenancePlanI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.ComputeMaintenancePlan<F>
    {
        protected ComputeMaintenancePlanI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    /**
     * The classes are static, so they hold no reference to an enclosing TaskI and can be created
     * without any outer instance.
     */
    public static class ConsistencyCheckingI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.ConsistencyChecking<F>
    {
        protected ConsistencyCheckingI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class CriticalPathInformationComputationI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.CriticalPathInformationComputation<F>
    {
        protected CriticalPathInformationComputationI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    /**
     * DescriptiveAnalyticsI does not extend AnalyticsI, so an instanceof AnalyticsI test is false
     * for its instances. Any relation between the two kinds comes only from their interfaces.
     */
    public static class DescriptiveAnalyticsI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.DescriptiveAnalytics<F>
    {
        protected DescriptiveAnalyticsI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    /**
     * To add another task kind, copy this pattern: extend the shared base, implement the matching
     * nested Task interface, and forward the same three constructor arguments.
     */
    public static class DisplayCalendarInCalendarGanttI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.DisplayCalendarInCalendarGantt<F>
    {
        protected DisplayCalendarInCalendarGanttI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class DisplayForwardAndBackwardPlanInGanttViewI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.DisplayForwardAndBackwardPlanInGanttView<F>
    {
        protected DisplayForwardAndBackwardPlanInGanttViewI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class DisplayIndividualResourceUtilizationChartI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.DisplayIndividualResourceUtilizationChart<F>
    {
        protected DisplayIndividualResourceUtilizationChartI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    /**
     * None of these classes is final, so a subclass may specialize one task kind. Its constructor
     * reaches the shared base through this protected constructor.
     */
    public static class DisplayMaintenancePlanInGanttI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.DisplayMaintenancePlanInGantt<F>
    {
        protected DisplayMaintenancePlanInGanttI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class DisplayModuleBasedGanttI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.DisplayModuleBasedGantt<F>
    {
        protected DisplayModuleBasedGanttI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class DisplayPlanInActivityGanttViewI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.DisplayPlanInActivityGanttView<F>
    {
        protected DisplayPlanInActivityGanttViewI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class DisplayPlanInScheduleGanttViewI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.DisplayPlanInScheduleGanttView<F>
    {
        protected DisplayPlanInScheduleGanttViewI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    /**
     * This class and DisplayPlanInScheduleGanttViewI are separate types with no inheritance
     * between them, so code that handles one does not automatically handle the other.
     */
    public static class DisplayPlanScheduleInGanttI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.DisplayPlanScheduleInGantt<F>
    {
        protected DisplayPlanScheduleInGanttI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class DisplayResourceLoadChartI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.DisplayResourceLoadChart<F>
    {
        protected DisplayResourceLoadChartI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class DisplaySynchronizationsInPERTDiagramI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.DisplaySynchronizationsInPERTDiagram<F>
    {
        protected DisplaySynchronizationsInPERTDiagramI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class DisplayTasksInTimeSpaceDiagramI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.DisplayTasksInTimeSpaceDiagram<F>
    {
        protected DisplayTasksInTimeSpaceDiagramI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    /**
     * The constructor is not chained to any other constructor in this file, so each task kind is
     * constructed independently of the others.
     */
    public static class DisplayTasksOnMapI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.DisplayTasksOnMap<F>
    {
        protected DisplayTasksOnMapI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class EditPreconfiguredTablesI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.EditPreconfiguredTables<F>
    {
        protected EditPreconfiguredTablesI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class ExtractAndMergeCalendarsI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.ExtractAndMergeCalendars<F>
    {
        protected ExtractAndMergeCalendarsI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class FeasibilityCheckI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.FeasibilityCheck<F>
    {
        protected FeasibilityCheckI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class ForwardBackwardResourceLevelingI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.ForwardBackwardResourceLeveling<F>
    {
        protected ForwardBackwardResourceLevelingI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class ForwardBackwardSchedulingI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.ForwardBackwardScheduling<F>
    {
        protected ForwardBackwardSchedulingI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class ForwardBackwardSchedulingWithInfiniteResourceI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.ForwardBackwardSchedulingWithInfiniteResource<F>
    {
        protected ForwardBackwardSchedulingWithInfiniteResourceI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    /**
     * ImportExcelDataI, ImportExportI and ImportExportScenarioFromExcelI share no superclass in
     * this file other than the shared base. Matching one of them by class never matches the
     * others.
     */
    public static class ImportExcelDataI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.ImportExcelData<F>
    {
        protected ImportExcelDataI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class ImportExportI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.ImportExport<F>
    {
        protected ImportExportI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class ImportExportScenarioFromExcelI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.ImportExportScenarioFromExcel<F>
    {
        protected ImportExportScenarioFromExcelI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class InputConstraintsConflictsDetectionI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.InputConstraintsConflictsDetection<F>
    {
        protected InputConstraintsConflictsDetectionI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    /**
     * Nothing here marks this kind differently from the others at the class level. Only the
     * implemented interface Task.InteractiveTask distinguishes its instances.
     */
    public static class InteractiveTaskI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.InteractiveTask<F>
    {
        protected InteractiveTaskI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class KPIComputationI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.KPIComputation<F>
    {
        protected KPIComputationI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    /**
     * OnTheFlyRepairI, BatchRepairI and RepairI are unrelated as classes, so a check against
     * RepairI does not cover the other two repair kinds.
     */
    public static class OnTheFlyRepairI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.OnTheFlyRepair<F>
    {
        protected OnTheFlyRepairI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    /**
     * OptimizationI is not a superclass of SolutionOptimizationI or TailAllocationOptimizationI.
     * Each optimization kind must be recognized by its own type.
     */
    public static class OptimizationI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.Optimization<F>
    {
        protected OptimizationI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class PredictiveAnalyticsI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.PredictiveAnalytics<F>
    {
        protected PredictiveAnalyticsI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class RepairI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.Repair<F>
    {
        protected RepairI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class ResourceCapacitySmoothingI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.ResourceCapacitySmoothing<F>
    {
        protected ResourceCapacitySmoothingI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class ScheduleProjectI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.ScheduleProject<F>
    {
        /**
         * The generic parameter is passed to the shared base as-is, so the Feature type a caller
         * picks for this task flows entirely into the base's handling.
         */
        protected ScheduleProjectI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class SolutionChangeSetValidationI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.SolutionChangeSetValidation<F>
    {
        protected SolutionChangeSetValidationI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    /**
     * As with every nested class here, a change to the shared base constructor's parameter list
     * requires updating this forwarding constructor and all the others in the file.
     */
    public static class SolutionOptimizationI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.SolutionOptimization<F>
    {
        protected SolutionOptimizationI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class TailAllocationOptimizationI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.TailAllocationOptimization<F>
    {
        protected TailAllocationOptimizationI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    public static class VisualizeGoalsI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.VisualizeGoals<F>
    {
        protected VisualizeGoalsI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }

    /**
     * The last task kind follows the same pattern as the rest. Keeping the nested classes uniform
     * is what lets each be checked against its interface without special cases.
     */
    public static class VisualizeKPIsI<F extends Feature>
        extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
        implements Task.VisualizeKPIs<F>
    {
        protected VisualizeKPIsI(String uri, String domName, String localName)
        {
            super( uri, domName, localName );
        }
    }
}
