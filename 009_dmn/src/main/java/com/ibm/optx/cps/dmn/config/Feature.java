/*
 * Builds a tagging hierarchy of scheduling features in which no nested interface declares a
 * method, so a feature is identified only by the interfaces it extends. Most features extend one
 * category parent from this file, which chains up to a root category and then to Feature. They
 * also extend one or more Task.*.FeatureScope markers that tie them to the tasks that may use
 * them. Several also extend the same-named feature of the base, calendar, eie or kpi config
 * packages, so instanceof checks written against either package match. Goal, KPI-dimension and
 * validation features carry public static Property or selector constants, and their subinterfaces
 * redeclare those constants with the same arguments.
 */
package com.ibm.optx.cps.dmn.config;

/**
 * Root of every feature here: each nested interface reaches it through its parents, and through it
 * also reaches the Feature roots of the base, calendar, eie and kpi config packages. Those roots
 * declare nested types with the same simple names used here, such as BusinessFeature and
 * OptimizationFeature. Declaring a type of that name here hides the inherited ones, and every
 * reference is written fully qualified, so which of them is meant never depends on the scope a
 * name is read in.
 */
public interface Feature extends com.ibm.optx.base.dmn.config.Feature, com.ibm.optx.calendar.dmn.config.Feature, com.ibm.optx.eie.dmn.config.Feature, com.ibm.optx.kpi.dmn.config.Feature {

	/**
	 * Through SpecificGanttFeatures this is also a GanttChartFeatures,
	 * VisualizationBusinessFeature, BusinessFeature and Feature. Its own scope is
	 * DisplayPlanInScheduleGanttView, while its parents add the DisplayPlanScheduleInGantt and
	 * InteractiveTask scopes. Dropping the first parent removes all of those inherited types from
	 * instanceof checks on any object that implements this one.
	 */
	interface AllowsToShowIndividualPoolResourceCalendarInGantt extends com.ibm.optx.cps.dmn.config.Feature.SpecificGanttFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInScheduleGanttView.FeatureScope {

	}

	/**
	 * Acts both as a feature and as the parent of the PERT-diagram options AcceptFilteringByModule
	 * and AggregateCloneTasks. Each child repeats the DisplaySynchronizationsInPERTDiagram scope
	 * itself, so the child keeps that scope even if it is moved under another parent.
	 */
	interface DisplaySynchronizationInPertDiagram extends com.ibm.optx.cps.dmn.config.Feature.VisualizationBusinessFeature, com.ibm.optx.cps.dmn.config.Task.DisplaySynchronizationsInPERTDiagram.FeatureScope {

	}

	interface AcceptFilteringByModule extends com.ibm.optx.cps.dmn.config.Feature.DisplaySynchronizationInPertDiagram, com.ibm.optx.cps.dmn.config.Task.DisplaySynchronizationsInPERTDiagram.FeatureScope {

	}

	/**
	 * The show, unperform and repair options around this one are SpecificGanttFeatures bound to
	 * DisplayPlanInScheduleGanttView. Sorting a new Gantt option under Specific or Standard only
	 * changes the result of tests for those two intermediate types, because both lead to
	 * GanttChartFeatures.
	 */
	interface AllowsToShowCurrentRepairScopeOfTask extends com.ibm.optx.cps.dmn.config.Feature.SpecificGanttFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInScheduleGanttView.FeatureScope {

	}

	interface AllowsToUnperformTask extends com.ibm.optx.cps.dmn.config.Feature.SpecificGanttFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInScheduleGanttView.FeatureScope {

	}

	/**
	 * Unlike most of its neighbours, this one sits under StandardGanttFeatures rather than
	 * SpecificGanttFeatures. Code that tests for SpecificGanttFeatures therefore does not match
	 * it, while a test for GanttChartFeatures matches both kinds.
	 */
	interface AllowsToShowTaskProperty extends com.ibm.optx.cps.dmn.config.Feature.StandardGanttFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInScheduleGanttView.FeatureScope {

	}

	interface AllowsToShowParentModuleWithSetupCost extends com.ibm.optx.cps.dmn.config.Feature.SpecificGanttFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInScheduleGanttView.FeatureScope {

	}

	interface AllowsToShowParentModuleOfTask extends com.ibm.optx.cps.dmn.config.Feature.SpecificGanttFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInScheduleGanttView.FeatureScope {

	}

	/**
	 * Bridges the calendar package's CalendarGlobalFeature into this hierarchy by also extending
	 * this file's root directly. Among the types named here, it extends no category such as
	 * BusinessFeature or TechnicalFeature and no task scope. The calendar model features below it
	 * get their remaining types from their other parents.
	 */
	interface CalendarGlobalFeature extends com.ibm.optx.calendar.dmn.config.Feature.CalendarGlobalFeature, com.ibm.optx.cps.dmn.config.Feature {

	}

	/**
	 * Parent of the load-chart options: the finite-capacity, pool and individual load charts,
	 * capacity profile, resource usage and time-period aggregation. It is a
	 * VisualizationBusinessFeature and so carries the InteractiveTask scope. Each child adds the
	 * DisplayResourceLoadChart scope again itself.
	 */
	interface DisplayResourceChart extends com.ibm.optx.cps.dmn.config.Feature.VisualizationBusinessFeature, com.ibm.optx.cps.dmn.config.Task.DisplayResourceLoadChart.FeatureScope {

	}

	interface ShowLoadChartForFiniteCapacityResource extends com.ibm.optx.cps.dmn.config.Feature.DisplayResourceChart, com.ibm.optx.cps.dmn.config.Task.DisplayResourceLoadChart.FeatureScope {

	}

	/**
	 * Joins three lines: the calendar package's feature of the same name, this file's
	 * CalendarGlobalFeature and SolutionModel.Feature. Because the calendar parent is kept, code
	 * written against the calendar package's type also matches objects of this type.
	 * ManagePeriodOfPresence, ManageWeeklyCalendar and ManageBreaks follow the same three-parent
	 * pattern.
	 */
	interface ManageResourceCapacityProfile extends com.ibm.optx.calendar.dmn.config.Feature.ManageResourceCapacityProfile, com.ibm.optx.cps.dmn.config.Feature.CalendarGlobalFeature, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	/**
	 * Model-level switches like this one extend CPSGlobalFeatures plus SolutionModel.Feature
	 * instead of a task scope. For an implementor, instanceof checks against this type,
	 * CPSGlobalFeatures, Feature and the four package roots all hold. This file's BusinessFeature
	 * is not reached through CPSGlobalFeatures, which extends Feature only.
	 */
	interface ManageFiniteCapacityResources extends com.ibm.optx.cps.dmn.config.Feature.CPSGlobalFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	/**
	 * A KPI cost switch whose chain is KPIReportingComputations, ReportingFeatures,
	 * BusinessFeature, Feature. Of these, only KPIReportingComputations and the leaf carry the
	 * KPIComputation scope, because ReportingFeatures declares no scope.
	 */
	interface ComputeTaskTardinessCost extends com.ibm.optx.cps.dmn.config.Feature.KPIReportingComputations, com.ibm.optx.cps.dmn.config.Task.KPIComputation.FeatureScope {

	}

	/**
	 * Parent of the KPI cost and count computations and of UseWeightsOnKPI. ComputeDataDateInRun
	 * and ComputeAndReportCPMIndicators are not under it despite their names. They sit under
	 * ForwardBackwardFeature and CPSGlobalFeatures respectively, so a test for this type skips
	 * them.
	 */
	interface KPIReportingComputations extends com.ibm.optx.cps.dmn.config.Feature.ReportingFeatures, com.ibm.optx.cps.dmn.config.Task.KPIComputation.FeatureScope {

	}

	/**
	 * Intermediate category with no scope of its own that links KPIReportingComputations, its only
	 * child here, to BusinessFeature.
	 */
	interface ReportingFeatures extends com.ibm.optx.cps.dmn.config.Feature.BusinessFeature {

	}

	/**
	 * Top business category: it extends each package's BusinessFeature and this file's root, so
	 * any feature below it passes instanceof checks written against any of those five. Its direct
	 * children here are ReportingFeatures, AnalyticsBusinessFeature, VisualizationBusinessFeature,
	 * CPSSolutionValidationFeature, ApplyOnForwardPlan, ApplyOnBackwardPlan and
	 * AcceptConstraintRelaxationByType.
	 */
	interface BusinessFeature extends com.ibm.optx.base.dmn.config.Feature.BusinessFeature, com.ibm.optx.calendar.dmn.config.Feature.BusinessFeature, com.ibm.optx.eie.dmn.config.Feature.BusinessFeature, com.ibm.optx.kpi.dmn.config.Feature.BusinessFeature, com.ibm.optx.cps.dmn.config.Feature {

	}

	interface ComputeProjectTardinessCost extends com.ibm.optx.cps.dmn.config.Feature.KPIReportingComputations, com.ibm.optx.cps.dmn.config.Task.KPIComputation.FeatureScope {

	}

	interface ShowResourceCapacityProfile extends com.ibm.optx.cps.dmn.config.Feature.DisplayResourceChart, com.ibm.optx.cps.dmn.config.Task.DisplayResourceLoadChart.FeatureScope {

	}

	interface UseWeightsOnKPI extends com.ibm.optx.cps.dmn.config.Feature.KPIReportingComputations, com.ibm.optx.cps.dmn.config.Task.KPIComputation.FeatureScope {

	}

	/**
	 * Worked chain for a smoothing option: ResourceSmoothingFeature, OptimizationFeature,
	 * AnalyticsBusinessFeature, BusinessFeature, Feature. Along that chain it collects the
	 * ResourceCapacitySmoothing, Optimization and Analytics scopes, plus the package-level
	 * OptimizationFeature, AnalyticsBusinessFeature and BusinessFeature types.
	 */
	interface ResourceSmoothingDoNotChangedFrozenValuesInCurrentCapacityProfile extends com.ibm.optx.cps.dmn.config.Feature.ResourceSmoothingFeature, com.ibm.optx.cps.dmn.config.Task.ResourceCapacitySmoothing.FeatureScope {

	}

	/**
	 * Parent of the resource smoothing options: frozen values, subset of resources, capacity over
	 * preassigned allocations, forced break calendar, max individual request and
	 * ResourceSmoothingAlgorithm. Each child repeats the ResourceCapacitySmoothing scope.
	 */
	interface ResourceSmoothingFeature extends com.ibm.optx.cps.dmn.config.Feature.OptimizationFeature, com.ibm.optx.cps.dmn.config.Task.ResourceCapacitySmoothing.FeatureScope {

	}

	/**
	 * Hub of the analytics side: it extends each package's OptimizationFeature and
	 * AnalyticsBusinessFeature. Its direct children are SchedulingFeature,
	 * ResourceSmoothingFeature, OptimizationConstraints, ForwardBackwardFeature, BusinessGoal and
	 * ImportExportBusinessFeature. Features under ImportExportBusinessFeature therefore also test
	 * as OptimizationFeature.
	 */
	interface OptimizationFeature extends com.ibm.optx.base.dmn.config.Feature.OptimizationFeature, com.ibm.optx.calendar.dmn.config.Feature.OptimizationFeature, com.ibm.optx.eie.dmn.config.Feature.OptimizationFeature, com.ibm.optx.kpi.dmn.config.Feature.OptimizationFeature, com.ibm.optx.cps.dmn.config.Feature.AnalyticsBusinessFeature, com.ibm.optx.cps.dmn.config.Task.Optimization.FeatureScope {

	}

	/**
	 * Sole link between OptimizationFeature and BusinessFeature; OptimizationFeature is its only
	 * child here. It adds the Analytics scope that every optimization, scheduling, smoothing and
	 * goal feature inherits.
	 */
	interface AnalyticsBusinessFeature extends com.ibm.optx.base.dmn.config.Feature.AnalyticsBusinessFeature, com.ibm.optx.calendar.dmn.config.Feature.AnalyticsBusinessFeature, com.ibm.optx.eie.dmn.config.Feature.AnalyticsBusinessFeature, com.ibm.optx.kpi.dmn.config.Feature.AnalyticsBusinessFeature, com.ibm.optx.cps.dmn.config.Feature.BusinessFeature, com.ibm.optx.cps.dmn.config.Task.Analytics.FeatureScope {

	}

	/**
	 * Constraint leaves carry the ScheduleProject scope, while their parent
	 * OptimizationConstraints carries SolutionOptimization. An implementor therefore has both,
	 * plus the Optimization and Analytics scopes from further up.
	 */
	interface AddHardEarliestDateConstraintOnTask extends com.ibm.optx.cps.dmn.config.Feature.OptimizationConstraints, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

	}

	/**
	 * Parent of the hard constraints: the earliest date on task or module, sub-modules as
	 * alternatives, all-or-none modules, same pool resource and direction-based preassignments.
	 * Only ApplyUserPreassignmentsBasedOnScheduleDirection uses the ForwardBackwardScheduling
	 * scope instead of ScheduleProject.
	 */
	interface OptimizationConstraints extends com.ibm.optx.cps.dmn.config.Feature.OptimizationFeature, com.ibm.optx.cps.dmn.config.Task.SolutionOptimization.FeatureScope {

	}

	interface ResourceSmoothingCanBeApliedOnASubsetOfResources extends com.ibm.optx.cps.dmn.config.Feature.ResourceSmoothingFeature, com.ibm.optx.cps.dmn.config.Task.ResourceCapacitySmoothing.FeatureScope {

	}

	interface ResourceSmoothingEnsureThatCapacityIsKeptOverPreassignedAllocations extends com.ibm.optx.cps.dmn.config.Feature.ResourceSmoothingFeature, com.ibm.optx.cps.dmn.config.Task.ResourceCapacitySmoothing.FeatureScope {

	}

	interface ShowLoadChartForPoolResources extends com.ibm.optx.cps.dmn.config.Feature.DisplayResourceChart, com.ibm.optx.cps.dmn.config.Task.DisplayResourceLoadChart.FeatureScope {

	}

	interface AddHardEarliestDateConstraintOnModule extends com.ibm.optx.cps.dmn.config.Feature.OptimizationConstraints, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

	}

	interface ComputePoolActivationCost extends com.ibm.optx.cps.dmn.config.Feature.KPIReportingComputations, com.ibm.optx.cps.dmn.config.Task.KPIComputation.FeatureScope {

	}

	interface ShowLoadChartForIndividualResources extends com.ibm.optx.cps.dmn.config.Feature.DisplayResourceChart, com.ibm.optx.cps.dmn.config.Task.DisplayResourceLoadChart.FeatureScope {

	}

	/**
	 * Technical counterpart of AnalyticsBusinessFeature: it extends the packages'
	 * AnalyticsTechnicalFeature and TechnicalFeature and shares the Analytics scope. Its only
	 * child here is ProactiveAnalyticTechnicalFeature.
	 */
	interface AnalyticsTechnicalFeature extends com.ibm.optx.base.dmn.config.Feature.AnalyticsTechnicalFeature, com.ibm.optx.calendar.dmn.config.Feature.AnalyticsTechnicalFeature, com.ibm.optx.eie.dmn.config.Feature.AnalyticsTechnicalFeature, com.ibm.optx.kpi.dmn.config.Feature.AnalyticsTechnicalFeature, com.ibm.optx.cps.dmn.config.Feature.TechnicalFeature, com.ibm.optx.cps.dmn.config.Task.Analytics.FeatureScope {

	}

	/**
	 * Top technical category. Its direct children here are AnalyticsTechnicalFeature,
	 * VisualizationTechnicalFeature, ImportExportTechnicalFeature, ExportExtractedCalendarsInTable
	 * and UseDedicatedParameterTableForExtractionHorizon.
	 */
	interface TechnicalFeature extends com.ibm.optx.base.dmn.config.Feature.TechnicalFeature, com.ibm.optx.calendar.dmn.config.Feature.TechnicalFeature, com.ibm.optx.eie.dmn.config.Feature.TechnicalFeature, com.ibm.optx.kpi.dmn.config.Feature.TechnicalFeature, com.ibm.optx.cps.dmn.config.Feature {

	}

	/**
	 * Parent of HighlightSolutionTimeChangedAfterSolve and
	 * HighlightSolutionAllocationChangedAfterSolve, and itself a SchedulingFeature. A check
	 * against this one type covers both highlight options.
	 */
	interface HiglightSolutionChangeAfterASolve extends com.ibm.optx.cps.dmn.config.Feature.SchedulingFeature, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

	}

	/**
	 * Parent of the scheduling options, among them the highlight group, iterative solving, extra
	 * pool resources and starting from the current solution. Leaves below it carry
	 * ScheduleProject, SolutionOptimization or ForwardBackwardScheduling scopes of their own.
	 */
	interface SchedulingFeature extends com.ibm.optx.cps.dmn.config.Feature.OptimizationFeature, com.ibm.optx.cps.dmn.config.Task.Optimization.FeatureScope {

	}

	/**
	 * Sits directly under VisualizationBusinessFeature rather than a Gantt or PERT category. It
	 * carries two scopes at once, the forward/backward Gantt view and the PERT diagram, so it
	 * matches scope checks for either task.
	 */
	interface AcceptAnAssociatedScopeList extends com.ibm.optx.cps.dmn.config.Feature.VisualizationBusinessFeature, com.ibm.optx.cps.dmn.config.Task.DisplayForwardAndBackwardPlanInGanttView.FeatureScope, com.ibm.optx.cps.dmn.config.Task.DisplaySynchronizationsInPERTDiagram.FeatureScope {

	}

	/**
	 * Business visualization category with the InteractiveTask scope. Gantt, PERT, resource chart,
	 * KPI measure and dimension, calendar editing and scenario comparison features all descend
	 * from it. VisualizationTechnicalFeature shares the same scope on the technical side.
	 */
	interface VisualizationBusinessFeature extends com.ibm.optx.base.dmn.config.Feature.VisualizationBusinessFeature, com.ibm.optx.calendar.dmn.config.Feature.VisualizationBusinessFeature, com.ibm.optx.eie.dmn.config.Feature.VisualizationBusinessFeature, com.ibm.optx.kpi.dmn.config.Feature.VisualizationBusinessFeature, com.ibm.optx.cps.dmn.config.Feature.BusinessFeature, com.ibm.optx.cps.dmn.config.Task.InteractiveTask.FeatureScope {

	}

	interface HighlightSolutionTimeChangedAfterSolve extends com.ibm.optx.cps.dmn.config.Feature.HiglightSolutionChangeAfterASolve, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

	}

	/**
	 * Despite the calendar in its name, this switch is under CPSGlobalFeatures, not
	 * CalendarGlobalFeature. It does not match checks for the calendar package's global feature
	 * through any parent named here.
	 */
	interface ManageCalendarBasedCapacityProfileForResources extends com.ibm.optx.cps.dmn.config.Feature.CPSGlobalFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	/**
	 * Category for whole-model switches. It extends only Feature, so it brings no task scope and
	 * no business or technical category. GlobalPoolRelatedFeatures narrows it for pool-related
	 * switches.
	 */
	interface CPSGlobalFeatures extends com.ibm.optx.cps.dmn.config.Feature {

	}

	/**
	 * Pairs the calendar package's feature of the same name with this file's TechnicalFeature and
	 * binds it to the ExtractAndMergeCalendars scope.
	 */
	interface ExportExtractedCalendarsInTable extends com.ibm.optx.calendar.dmn.config.Feature.ExportExtractedCalendarsInTable, com.ibm.optx.cps.dmn.config.Feature.TechnicalFeature, com.ibm.optx.cps.dmn.config.Task.ExtractAndMergeCalendars.FeatureScope {

	}

	interface ManageDisablingOfFiniteCapacityResources extends com.ibm.optx.cps.dmn.config.Feature.CPSGlobalFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	/**
	 * Unlike ScheduleIteratively, which uses the ForwardBackwardScheduling and ScheduleProject
	 * scopes, this option is bound to SolutionOptimization.
	 */
	interface UseUserDefinedPriorityForIterativeSolve extends com.ibm.optx.cps.dmn.config.Feature.SchedulingFeature, com.ibm.optx.cps.dmn.config.Task.SolutionOptimization.FeatureScope {

	}

	/**
	 * Declares no task scope of its own and extends only BusinessFeature. ApplyOnBackwardPlan, by
	 * contrast, names the CompleteSolutionValidation and ResourceCapacitySmoothing scopes
	 * directly.
	 */
	interface ApplyOnForwardPlan extends com.ibm.optx.cps.dmn.config.Feature.BusinessFeature {

	}

	interface HighlightSolutionAllocationChangedAfterSolve extends com.ibm.optx.cps.dmn.config.Feature.HiglightSolutionChangeAfterASolve, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

	}

	/**
	 * Although named for import and export, this category extends OptimizationFeature with the
	 * Optimization scope. Its technical twin, ImportExportTechnicalFeature, extends
	 * TechnicalFeature with the ImportExport scope instead.
	 */
	interface ImportExportBusinessFeature extends com.ibm.optx.base.dmn.config.Feature.ImportExportBusinessFeature, com.ibm.optx.calendar.dmn.config.Feature.ImportExportBusinessFeature, com.ibm.optx.eie.dmn.config.Feature.ImportExportBusinessFeature, com.ibm.optx.kpi.dmn.config.Feature.ImportExportBusinessFeature, com.ibm.optx.cps.dmn.config.Feature.OptimizationFeature, com.ibm.optx.cps.dmn.config.Task.Optimization.FeatureScope {

	}

	interface ImportExportTechnicalFeature extends com.ibm.optx.base.dmn.config.Feature.ImportExportTechnicalFeature, com.ibm.optx.calendar.dmn.config.Feature.ImportExportTechnicalFeature, com.ibm.optx.eie.dmn.config.Feature.ImportExportTechnicalFeature, com.ibm.optx.kpi.dmn.config.Feature.ImportExportTechnicalFeature, com.ibm.optx.cps.dmn.config.Feature.TechnicalFeature, com.ibm.optx.cps.dmn.config.Task.ImportExport.FeatureScope {

	}

	interface AcceptExtraPoolResource extends com.ibm.optx.cps.dmn.config.Feature.SchedulingFeature, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

	}

	interface ShowResourceUsage extends com.ibm.optx.cps.dmn.config.Feature.DisplayResourceChart, com.ibm.optx.cps.dmn.config.Task.DisplayResourceLoadChart.FeatureScope {

	}

	interface AllowAggregationByTimePeriod extends com.ibm.optx.cps.dmn.config.Feature.DisplayResourceChart, com.ibm.optx.cps.dmn.config.Task.DisplayResourceLoadChart.FeatureScope {

	}

	interface AcceptParentGroupForAPoolResource extends com.ibm.optx.cps.dmn.config.Feature.StandardGanttFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInScheduleGanttView.FeatureScope {

	}

	/**
	 * Extra level between ResourceSmoothingFeature and concrete smoothing algorithms.
	 * ApplyWeightedMovingAverageOnFiniteCapacityResource is its only child in this file.
	 */
	interface ResourceSmoothingAlgorithm extends com.ibm.optx.cps.dmn.config.Feature.ResourceSmoothingFeature, com.ibm.optx.cps.dmn.config.Task.ResourceCapacitySmoothing.FeatureScope {

	}

	interface ApplyWeightedMovingAverageOnFiniteCapacityResource extends com.ibm.optx.cps.dmn.config.Feature.ResourceSmoothingAlgorithm, com.ibm.optx.cps.dmn.config.Task.ResourceCapacitySmoothing.FeatureScope {

	}

	/**
	 * Both StandardGanttFeatures and SpecificGanttFeatures extend GanttChartFeatures. Standard
	 * adds the DisplayPlanInScheduleGanttView scope, while Specific repeats
	 * DisplayPlanScheduleInGantt, the same scope GanttChartFeatures already has.
	 */
	interface StandardGanttFeatures extends com.ibm.optx.cps.dmn.config.Feature.GanttChartFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInScheduleGanttView.FeatureScope {

	}

	/**
	 * Gantt category under VisualizationBusinessFeature. Its direct children include the Standard,
	 * Specific and Activity groups and the drag-and-drop, magnet, style sheet, search, freeze,
	 * multi-level chart and predecessor/successor options.
	 */
	interface GanttChartFeatures extends com.ibm.optx.cps.dmn.config.Feature.VisualizationBusinessFeature, com.ibm.optx.cps.dmn.config.Task.DisplayPlanScheduleInGantt.FeatureScope {

	}

	interface SpecificGanttFeatures extends com.ibm.optx.cps.dmn.config.Feature.GanttChartFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanScheduleInGantt.FeatureScope {

	}

	/**
	 * Parent of the completed and started task reports and the total float and negative total
	 * float measures. Unlike IncludeKPIFloatMeasure, it declares no selector constants.
	 */
	interface IncludeCPSKPIMeasure extends com.ibm.optx.cps.dmn.config.Feature.VisualizationBusinessFeature, com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.FeatureScope {

	}

	interface IncludeTaskCompletedReport extends com.ibm.optx.cps.dmn.config.Feature.IncludeCPSKPIMeasure, com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.FeatureScope {

	}

	interface IncludeTaskStartedReport extends com.ibm.optx.cps.dmn.config.Feature.IncludeCPSKPIMeasure, com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.FeatureScope {

	}

	interface IncludeTotalFloatMeasure extends com.ibm.optx.cps.dmn.config.Feature.IncludeCPSKPIMeasure, com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.FeatureScope {

	}

	interface IncludeNegativeTotalFloatReport extends com.ibm.optx.cps.dmn.config.Feature.IncludeCPSKPIMeasure, com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.FeatureScope {

	}

	/**
	 * The dimension field hides IncludeKPIDimension.dimension with a constant built from the same
	 * three arguments. As interface fields, both are implicitly public, static and final. The two
	 * come from separate new expressions, so they are distinct objects, and any comparison by
	 * identity treats them as different.
	 */
	interface IncludeDayDimension extends com.ibm.optx.cps.dmn.config.Feature.IncludeKPIDimension, com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.DomainEntitySelector dimension = new com.ibm.optx.shared.solution.config.impl.DomainEntitySelectorI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#dimension2", "dimension", "dimension");

	}

	/**
	 * Worked chain: the eie package's feature of the same name, then ImportExportBusinessFeature,
	 * OptimizationFeature, AnalyticsBusinessFeature and BusinessFeature. Its scopes come out as
	 * ImportExcelData, Optimization and Analytics. AcceptSpacesInColumnNames follows the identical
	 * pattern.
	 */
	interface UseShortNamesForCrossReferenceColumns extends com.ibm.optx.eie.dmn.config.Feature.UseShortNamesForCrossReferenceColumns, com.ibm.optx.cps.dmn.config.Feature.ImportExportBusinessFeature, com.ibm.optx.cps.dmn.config.Task.ImportExcelData.FeatureScope {

	}

	interface AcceptSpacesInColumnNames extends com.ibm.optx.eie.dmn.config.Feature.AcceptSpacesInColumnNames, com.ibm.optx.cps.dmn.config.Feature.ImportExportBusinessFeature, com.ibm.optx.cps.dmn.config.Task.ImportExcelData.FeatureScope {

	}

	interface IncludeYearDimension extends com.ibm.optx.cps.dmn.config.Feature.IncludeKPIDimension, com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.DomainEntitySelector dimension = new com.ibm.optx.shared.solution.config.impl.DomainEntitySelectorI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#dimension2", "dimension", "dimension");

	}

	interface IncludeMonthDimension extends com.ibm.optx.cps.dmn.config.Feature.IncludeKPIDimension, com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.DomainEntitySelector dimension = new com.ibm.optx.shared.solution.config.impl.DomainEntitySelectorI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#dimension2", "dimension", "dimension");

	}

	/**
	 * Calendar-editing option paired with the calendar package's feature of the same name. Here it
	 * is a VisualizationBusinessFeature bound to DisplayCalendarInCalendarGantt, as is
	 * AcceptCreationOfNewDailyBreakAndDeletion.
	 */
	interface AcceptCreationOfANewCalendar extends com.ibm.optx.calendar.dmn.config.Feature.AcceptCreationOfANewCalendar, com.ibm.optx.cps.dmn.config.Feature.VisualizationBusinessFeature, com.ibm.optx.cps.dmn.config.Task.DisplayCalendarInCalendarGantt.FeatureScope {

	}

	interface IncludeWeekDimension extends com.ibm.optx.cps.dmn.config.Feature.IncludeKPIDimension, com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.DomainEntitySelector dimension = new com.ibm.optx.shared.solution.config.impl.DomainEntitySelectorI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#dimension2", "dimension", "dimension");

	}

	/**
	 * Matrix-based and module-setup transition costs are two separate KPI switches under the same
	 * parent, so enabling one does not imply the other through the type hierarchy.
	 */
	interface ComputeTransitionCostBasedOnTransitionMatrix extends com.ibm.optx.cps.dmn.config.Feature.KPIReportingComputations, com.ibm.optx.cps.dmn.config.Task.KPIComputation.FeatureScope {

	}

	interface ComputeTransitionCostsBasedOnModuleSetup extends com.ibm.optx.cps.dmn.config.Feature.KPIReportingComputations, com.ibm.optx.cps.dmn.config.Task.KPIComputation.FeatureScope {

	}

	interface AcceptCreationOfNewDailyBreakAndDeletion extends com.ibm.optx.calendar.dmn.config.Feature.AcceptCreationOfNewDailyBreakAndDeletion, com.ibm.optx.cps.dmn.config.Feature.VisualizationBusinessFeature, com.ibm.optx.cps.dmn.config.Task.DisplayCalendarInCalendarGantt.FeatureScope {

	}

	interface ComputeOverallSkillBasedAllocationCost extends com.ibm.optx.cps.dmn.config.Feature.KPIReportingComputations, com.ibm.optx.cps.dmn.config.Task.KPIComputation.FeatureScope {

	}

	interface ComputeFiniteCapacityResourceAllocationCost extends com.ibm.optx.cps.dmn.config.Feature.KPIReportingComputations, com.ibm.optx.cps.dmn.config.Task.KPIComputation.FeatureScope {

	}

	interface IncludeProjectDimension extends com.ibm.optx.cps.dmn.config.Feature.IncludeKPIDimension, com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.DomainEntitySelector dimension = new com.ibm.optx.shared.solution.config.impl.DomainEntitySelectorI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#dimension2", "dimension", "dimension");

	}

	interface ComputeNumberOfUnperformedTasks extends com.ibm.optx.cps.dmn.config.Feature.KPIReportingComputations, com.ibm.optx.cps.dmn.config.Task.KPIComputation.FeatureScope {

	}

	interface ComputeModuleTardinessCost extends com.ibm.optx.cps.dmn.config.Feature.KPIReportingComputations, com.ibm.optx.cps.dmn.config.Task.KPIComputation.FeatureScope {

	}

	/**
	 * Technical twin of VisualizationBusinessFeature; it shares the InteractiveTask scope but
	 * reaches TechnicalFeature instead of BusinessFeature.
	 */
	interface VisualizationTechnicalFeature extends com.ibm.optx.base.dmn.config.Feature.VisualizationTechnicalFeature, com.ibm.optx.calendar.dmn.config.Feature.VisualizationTechnicalFeature, com.ibm.optx.eie.dmn.config.Feature.VisualizationTechnicalFeature, com.ibm.optx.kpi.dmn.config.Feature.VisualizationTechnicalFeature, com.ibm.optx.cps.dmn.config.Feature.TechnicalFeature, com.ibm.optx.cps.dmn.config.Task.InteractiveTask.FeatureScope {

	}

	/**
	 * Carries four task scopes at once, consistency checking, repair, forward/backward scheduling
	 * and ScheduleProject, yet extends only BusinessFeature as a category. It therefore matches
	 * scope checks for all four tasks.
	 */
	interface AcceptConstraintRelaxationByType extends com.ibm.optx.cps.dmn.config.Feature.BusinessFeature, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope, com.ibm.optx.cps.dmn.config.Task.Repair.FeatureScope, com.ibm.optx.cps.dmn.config.Task.ForwardBackwardScheduling.FeatureScope, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

	}

	/**
	 * Technical calendar option bound to two tasks: displaying calendars in the calendar Gantt and
	 * extracting and merging calendars.
	 */
	interface UseDedicatedParameterTableForExtractionHorizon extends com.ibm.optx.calendar.dmn.config.Feature.UseDedicatedParameterTableForExtractionHorizon, com.ibm.optx.cps.dmn.config.Feature.TechnicalFeature, com.ibm.optx.cps.dmn.config.Task.DisplayCalendarInCalendarGantt.FeatureScope, com.ibm.optx.cps.dmn.config.Task.ExtractAndMergeCalendars.FeatureScope {

	}

	/**
	 * Goal leaf with the chain MaximizeSolutionQuality, BusinessGoal, OptimizationFeature,
	 * AnalyticsBusinessFeature, BusinessFeature, Feature. Its goalWeight and activeGoal hide those
	 * of both goal parents.
	 */
	interface MinimizeActivationCostOnPoolResourceIndividuals extends com.ibm.optx.cps.dmn.config.Feature.MaximizeSolutionQuality, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property goalWeight = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
		/**
		 * Each goal constant takes a URI followed by the simple name twice, the same triple used
		 * on every goal interface. References through this interface resolve to these objects, not
		 * to the ones on MaximizeSolutionQuality.
		 */
		public final static com.ibm.optx.shared.solution.config.Property activeGoal = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");

	}

	interface UseSpecificActivationCostForExtraResource extends com.ibm.optx.cps.dmn.config.Feature.SchedulingFeature, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

	}

	interface ManagePeriodOfPresence extends com.ibm.optx.calendar.dmn.config.Feature.ManagePeriodOfPresence, com.ibm.optx.cps.dmn.config.Feature.CalendarGlobalFeature, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	interface ManageWeeklyCalendar extends com.ibm.optx.calendar.dmn.config.Feature.ManageWeeklyCalendar, com.ibm.optx.cps.dmn.config.Feature.CalendarGlobalFeature, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	interface ComputeProjectMakespanCost extends com.ibm.optx.cps.dmn.config.Feature.KPIReportingComputations, com.ibm.optx.cps.dmn.config.Task.KPIComputation.FeatureScope {

	}

	interface ResourceSmoothingAcceptAForcedCalendarForBreaks extends com.ibm.optx.cps.dmn.config.Feature.ResourceSmoothingFeature, com.ibm.optx.cps.dmn.config.Task.ResourceCapacitySmoothing.FeatureScope {

	}

	/**
	 * Pool-related model switch: it reaches CPSGlobalFeatures through GlobalPoolRelatedFeatures,
	 * so a check for either type matches it.
	 */
	interface ManageSetupTimeSetupCostOnModule extends com.ibm.optx.cps.dmn.config.Feature.GlobalPoolRelatedFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	/**
	 * Narrows CPSGlobalFeatures to five pool switches: module setup time and cost, individual
	 * skills, task-to-task transitions, named individuals and the pool of individuals itself.
	 */
	interface GlobalPoolRelatedFeatures extends com.ibm.optx.cps.dmn.config.Feature.CPSGlobalFeatures {

	}

	/**
	 * Names the CompleteSolutionValidation and ResourceCapacitySmoothing scopes directly, so the
	 * backward-plan option is tied to those tasks without going through a validation or smoothing
	 * category.
	 */
	interface ApplyOnBackwardPlan extends com.ibm.optx.cps.dmn.config.Feature.BusinessFeature, com.ibm.optx.cps.dmn.config.Task.CompleteSolutionValidation.FeatureScope, com.ibm.optx.cps.dmn.config.Task.ResourceCapacitySmoothing.FeatureScope {

	}

	/**
	 * Bound to both the activity and schedule Gantt views. CallRepairAfterSolutionEdition below
	 * carries only the shared DisplayPlanScheduleInGantt scope.
	 */
	interface CallSolutionCheckerAfterSolutionEdition extends com.ibm.optx.cps.dmn.config.Feature.SpecificGanttFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInActivityGanttView.FeatureScope, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInScheduleGanttView.FeatureScope {

	}

	interface EditRepairScopeFromGanttChart extends com.ibm.optx.cps.dmn.config.Feature.SpecificGanttFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInActivityGanttView.FeatureScope, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInScheduleGanttView.FeatureScope {

	}

	interface AllowStartOfOptimizationFromCurrentSolution extends com.ibm.optx.cps.dmn.config.Feature.SchedulingFeature, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

	}

	/**
	 * Magnet mode is scoped to the schedule Gantt view only, while
	 * AllowScheduleEditionByDragAndDrop below is scoped to both the activity and schedule views.
	 */
	interface AllowMagnetModeDuringDragAndDrop extends com.ibm.optx.cps.dmn.config.Feature.GanttChartFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInScheduleGanttView.FeatureScope {

	}

	interface AllowScheduleEditionByDragAndDrop extends com.ibm.optx.cps.dmn.config.Feature.GanttChartFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInActivityGanttView.FeatureScope, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInScheduleGanttView.FeatureScope {

	}

	interface AllowScenarioComparisonInView extends com.ibm.optx.cps.dmn.config.Feature.VisualizationBusinessFeature, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInScheduleGanttView.FeatureScope {

	}

	interface AllowOnTheFlyCheckerDuringDragAndDrop extends com.ibm.optx.cps.dmn.config.Feature.SpecificGanttFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInScheduleGanttView.FeatureScope {

	}

	interface AllowCustomStyleSheets extends com.ibm.optx.cps.dmn.config.Feature.GanttChartFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanScheduleInGantt.FeatureScope {

	}

	interface CallRepairAfterSolutionEdition extends com.ibm.optx.cps.dmn.config.Feature.SpecificGanttFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanScheduleInGantt.FeatureScope {

	}

	/**
	 * Three levels of goals sit above this one: MinimizeTardinessCosts, MaximizeSolutionQuality
	 * and BusinessGoal. A check for any of them matches it.
	 */
	interface MinimizeSumModulesTardiness extends com.ibm.optx.cps.dmn.config.Feature.MinimizeTardinessCosts, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property goalWeight = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
		/**
		 * Its redeclared activeGoal is a separate object from MinimizeTardinessCosts.activeGoal,
		 * even though both are built from identical arguments.
		 */
		public final static com.ibm.optx.shared.solution.config.Property activeGoal = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");

	}

	interface MinimizeSumTasksTardiness extends com.ibm.optx.cps.dmn.config.Feature.MinimizeTardinessCosts, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property goalWeight = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
		public final static com.ibm.optx.shared.solution.config.Property activeGoal = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");

	}

	interface AggregateCloneTasks extends com.ibm.optx.cps.dmn.config.Feature.DisplaySynchronizationInPertDiagram, com.ibm.optx.cps.dmn.config.Task.DisplaySynchronizationsInPERTDiagram.FeatureScope {

	}

	/**
	 * Parent of the activity-view Gantt options; DisplaySynchronizationsAsArcs is its only child
	 * here. It adds the DisplayPlanInActivityGanttView scope to the Gantt category.
	 */
	interface ActivityGanttFeatures extends com.ibm.optx.cps.dmn.config.Feature.GanttChartFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInActivityGanttView.FeatureScope {

	}

	interface DisplaySynchronizationsAsArcs extends com.ibm.optx.cps.dmn.config.Feature.ActivityGanttFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInActivityGanttView.FeatureScope {

	}

	interface DisplayProjectTimeWindowInGantt extends com.ibm.optx.cps.dmn.config.Feature.SpecificGanttFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInScheduleGanttView.FeatureScope {

	}

	interface SupportActivitySearchInGantt extends com.ibm.optx.cps.dmn.config.Feature.GanttChartFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanScheduleInGantt.FeatureScope {

	}

	/**
	 * Model switch under CPSGlobalFeatures. It shares no type with CallRepairAfterSolutionEdition,
	 * which is a Gantt feature, so checks for one do not match the other.
	 */
	interface AcceptScheduleSolutionRepairAfterEdition extends com.ibm.optx.cps.dmn.config.Feature.CPSGlobalFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	/**
	 * Pairs the kpi package's IncludeKPIDimension with this file's visualization category. Its
	 * dimension selector hides any same-named field inherited from the kpi parent. The ten
	 * dimension leaves below it redeclare the same selector in turn.
	 */
	interface IncludeKPIDimension extends com.ibm.optx.kpi.dmn.config.Feature.IncludeKPIDimension, com.ibm.optx.cps.dmn.config.Feature.VisualizationBusinessFeature, com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.DomainEntitySelector dimension = new com.ibm.optx.shared.solution.config.impl.DomainEntitySelectorI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#dimension2", "dimension", "dimension");

	}

	interface IncludeKPIFloatMeasure extends com.ibm.optx.kpi.dmn.config.Feature.IncludeKPIFloatMeasure, com.ibm.optx.cps.dmn.config.Feature.VisualizationBusinessFeature, com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.PropertySelector value = new com.ibm.optx.shared.solution.config.impl.PropertySelectorI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#value2", "value", "value");
		/**
		 * The value and measure selectors here use URI fragments that differ from those in
		 * IncludeKPIIntegerMeasure. The float and integer measures therefore select different
		 * properties and entities, and copying one interface's constants into the other would
		 * change what they select.
		 */
		public final static com.ibm.optx.shared.solution.config.DomainEntitySelector measure = new com.ibm.optx.shared.solution.config.impl.DomainEntitySelectorI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#measure3", "measure", "measure");

	}

	interface IncludeKPIIntegerMeasure extends com.ibm.optx.kpi.dmn.config.Feature.IncludeKPIIntegerMeasure, com.ibm.optx.cps.dmn.config.Feature.VisualizationBusinessFeature, com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.PropertySelector value = new com.ibm.optx.shared.solution.config.impl.PropertySelectorI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#value", "value", "value");
		/**
		 * Integer counterpart of the float measure's pair. It is built the same way but with its
		 * own fragments, and it hides any same-named fields of the kpi package's
		 * IncludeKPIIntegerMeasure.
		 */
		public final static com.ibm.optx.shared.solution.config.DomainEntitySelector measure = new com.ibm.optx.shared.solution.config.impl.DomainEntitySelectorI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#measure2", "measure", "measure");

	}

	interface IncludeIndividualResourceDimension extends com.ibm.optx.cps.dmn.config.Feature.IncludeKPIDimension, com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.DomainEntitySelector dimension = new com.ibm.optx.shared.solution.config.impl.DomainEntitySelectorI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#dimension2", "dimension", "dimension");

	}

	interface IncludeModuleDimension extends com.ibm.optx.cps.dmn.config.Feature.IncludeKPIDimension, com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.DomainEntitySelector dimension = new com.ibm.optx.shared.solution.config.impl.DomainEntitySelectorI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#dimension2", "dimension", "dimension");

	}

	interface IncludeTaskTypeDimension extends com.ibm.optx.cps.dmn.config.Feature.IncludeKPIDimension, com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.DomainEntitySelector dimension = new com.ibm.optx.shared.solution.config.impl.DomainEntitySelectorI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#dimension2", "dimension", "dimension");

	}

	interface IncludeFCResourceDimension extends com.ibm.optx.cps.dmn.config.Feature.IncludeKPIDimension, com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.DomainEntitySelector dimension = new com.ibm.optx.shared.solution.config.impl.DomainEntitySelectorI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#dimension2", "dimension", "dimension");

	}

	interface IncludePoolResourceDimension extends com.ibm.optx.cps.dmn.config.Feature.IncludeKPIDimension, com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.DomainEntitySelector dimension = new com.ibm.optx.shared.solution.config.impl.DomainEntitySelectorI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#dimension2", "dimension", "dimension");

	}

	/**
	 * Parent of the module, task and project tardiness goals. It redeclares goalWeight and
	 * activeGoal, like every goal between BusinessGoal and the leaves.
	 */
	interface MinimizeTardinessCosts extends com.ibm.optx.cps.dmn.config.Feature.MaximizeSolutionQuality, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property goalWeight = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
		public final static com.ibm.optx.shared.solution.config.Property activeGoal = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");

	}

	interface ManageSynchronizationWithModules extends com.ibm.optx.cps.dmn.config.Feature.CPSGlobalFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	interface ComputeTaskUnperformedCost extends com.ibm.optx.cps.dmn.config.Feature.KPIReportingComputations, com.ibm.optx.cps.dmn.config.Task.KPIComputation.FeatureScope {

	}

	/**
	 * A SchedulingFeature rather than a goal, so it declares no goal constants. Its one setting,
	 * iterationSize, takes a URI, the camel-case name and the same name spelled with a space. It
	 * is bound to both ForwardBackwardScheduling and ScheduleProject.
	 */
	interface ScheduleIteratively extends com.ibm.optx.cps.dmn.config.Feature.SchedulingFeature, com.ibm.optx.cps.dmn.config.Task.ForwardBackwardScheduling.FeatureScope, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property iterationSize = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#iterationsize", "iterationSize", "iteration size");

	}

	interface MinimizeTheSumOfModuleEndTimes extends com.ibm.optx.cps.dmn.config.Feature.MaximizeSolutionQuality, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property goalWeight = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
		public final static com.ibm.optx.shared.solution.config.Property activeGoal = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");

	}

	/**
	 * Sits directly under BusinessGoal with the ForwardBackwardScheduling scope, not under
	 * MaximizeSolutionQuality. Checks for MaximizeSolutionQuality or the ScheduleProject scope do
	 * not reach it through its parents.
	 */
	interface GenerateAPlanAsCompactAsPossible extends com.ibm.optx.cps.dmn.config.Feature.BusinessGoal, com.ibm.optx.cps.dmn.config.Task.ForwardBackwardScheduling.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property goalWeight = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
		public final static com.ibm.optx.shared.solution.config.Property activeGoal = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");

	}

	/**
	 * Carries goal constants like BusinessGoal, but it lies on the technical side through
	 * ProactiveAnalyticTechnicalFeature, AnalyticsTechnicalFeature and TechnicalFeature. No type
	 * here extends it.
	 */
	interface TechnicalGoal extends com.ibm.optx.base.dmn.config.Feature.TechnicalGoal, com.ibm.optx.calendar.dmn.config.Feature.TechnicalGoal, com.ibm.optx.eie.dmn.config.Feature.TechnicalGoal, com.ibm.optx.kpi.dmn.config.Feature.TechnicalGoal, com.ibm.optx.cps.dmn.config.Feature.ProactiveAnalyticTechnicalFeature, com.ibm.optx.cps.dmn.config.Task.SolutionOptimization.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property goalWeight = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
		/**
		 * Hides any goalWeight or activeGoal from the four package TechnicalGoal parents, so
		 * TechnicalGoal.activeGoal always names this object.
		 */
		public final static com.ibm.optx.shared.solution.config.Property activeGoal = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");

	}

	/**
	 * Technical analytics category bound to the Optimization scope. Its only child here is
	 * TechnicalGoal.
	 */
	interface ProactiveAnalyticTechnicalFeature extends com.ibm.optx.base.dmn.config.Feature.ProactiveAnalyticTechnicalFeature, com.ibm.optx.calendar.dmn.config.Feature.ProactiveAnalyticTechnicalFeature, com.ibm.optx.eie.dmn.config.Feature.ProactiveAnalyticTechnicalFeature, com.ibm.optx.kpi.dmn.config.Feature.ProactiveAnalyticTechnicalFeature, com.ibm.optx.cps.dmn.config.Feature.AnalyticsTechnicalFeature, com.ibm.optx.cps.dmn.config.Task.Optimization.FeatureScope {

	}

	interface ManageSkillsForIndividualResources extends com.ibm.optx.cps.dmn.config.Feature.GlobalPoolRelatedFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	interface UseInternalWeightsOnOptimizationCriteria extends com.ibm.optx.cps.dmn.config.Feature.SchedulingFeature, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

	}

	interface AcceptScheduleSolutionEdition extends com.ibm.optx.cps.dmn.config.Feature.CPSGlobalFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	interface ManageCriticalPathInfo extends com.ibm.optx.cps.dmn.config.Feature.CPSGlobalFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	/**
	 * Parent of four forward/backward options: the user-defined data date, scheduling driven by
	 * current total float, computing the data date in a run and adjusting the computed data date.
	 */
	interface ForwardBackwardFeature extends com.ibm.optx.cps.dmn.config.Feature.OptimizationFeature, com.ibm.optx.cps.dmn.config.Task.ForwardBackwardScheduling.FeatureScope {

	}

	interface AcceptUserDefinedDataDate extends com.ibm.optx.cps.dmn.config.Feature.ForwardBackwardFeature, com.ibm.optx.cps.dmn.config.Task.ForwardBackwardScheduling.FeatureScope {

	}

	interface AcceptOnTheFlyValidationForSolutionChange extends com.ibm.optx.cps.dmn.config.Feature.CPSGlobalFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	/**
	 * Although it concerns a resource chart, it is a GanttChartFeatures in the schedule view, not
	 * a DisplayResourceChart. Load-chart checks do not match it.
	 */
	interface ShowSynchronizedMultiLevelResourceChart extends com.ibm.optx.cps.dmn.config.Feature.GanttChartFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInScheduleGanttView.FeatureScope {

	}

	interface ShowUnperformedTasksInGantt extends com.ibm.optx.cps.dmn.config.Feature.SpecificGanttFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInScheduleGanttView.FeatureScope {

	}

	interface AllowsToFreezeATask extends com.ibm.optx.cps.dmn.config.Feature.GanttChartFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInScheduleGanttView.FeatureScope {

	}

	interface AcceptSubModulesAsAlternatives extends com.ibm.optx.cps.dmn.config.Feature.OptimizationConstraints, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

	}

	interface AllowsToRepairExplicitTask extends com.ibm.optx.cps.dmn.config.Feature.SpecificGanttFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInScheduleGanttView.FeatureScope {

	}

	interface DriveSchedulingByCurrentTotalFloat extends com.ibm.optx.cps.dmn.config.Feature.ForwardBackwardFeature, com.ibm.optx.cps.dmn.config.Task.ForwardBackwardScheduling.FeatureScope {

	}

	interface ManageUserPreassignments extends com.ibm.optx.cps.dmn.config.Feature.CPSGlobalFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	/**
	 * Model switch under CPSGlobalFeatures, not KPIReportingComputations. A check for the KPI
	 * computation category skips it.
	 */
	interface ComputeAndReportCPMIndicators extends com.ibm.optx.cps.dmn.config.Feature.CPSGlobalFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	interface MinimizeProjectTardiness extends com.ibm.optx.cps.dmn.config.Feature.MinimizeTardinessCosts, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property goalWeight = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
		public final static com.ibm.optx.shared.solution.config.Property activeGoal = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");

	}

	interface ManageTaskToTaskTransitionData extends com.ibm.optx.cps.dmn.config.Feature.GlobalPoolRelatedFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	/**
	 * The only constraint bound to the ForwardBackwardScheduling scope instead of ScheduleProject.
	 * It still inherits SolutionOptimization from OptimizationConstraints.
	 */
	interface ApplyUserPreassignmentsBasedOnScheduleDirection extends com.ibm.optx.cps.dmn.config.Feature.OptimizationConstraints, com.ibm.optx.cps.dmn.config.Task.ForwardBackwardScheduling.FeatureScope {

	}

	interface ComputeDataDateInRun extends com.ibm.optx.cps.dmn.config.Feature.ForwardBackwardFeature, com.ibm.optx.cps.dmn.config.Task.ForwardBackwardScheduling.FeatureScope {

	}

	interface AlignTaskDurationToPreassignedTime extends com.ibm.optx.cps.dmn.config.Feature.SchedulingFeature, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

	}

	interface ManageForwardAndBackwardSchedule extends com.ibm.optx.cps.dmn.config.Feature.CPSGlobalFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	interface ManageOptionalAndUnperformedTasks extends com.ibm.optx.cps.dmn.config.Feature.CPSGlobalFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	interface ManageHierarchyOfActivitiesWithProjectsModulesAndTasks extends com.ibm.optx.cps.dmn.config.Feature.CPSGlobalFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	interface ManageActualPlan extends com.ibm.optx.cps.dmn.config.Feature.CPSGlobalFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	interface ResourceSmoothingKeepsCapacityOverMaxIndividualCapacityRequest extends com.ibm.optx.cps.dmn.config.Feature.ResourceSmoothingFeature, com.ibm.optx.cps.dmn.config.Task.ResourceCapacitySmoothing.FeatureScope {

	}

	interface ManageCyclicMaintenance extends com.ibm.optx.cps.dmn.config.Feature.CPSGlobalFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	interface ManageNamedIndividualsInPoolResources extends com.ibm.optx.cps.dmn.config.Feature.GlobalPoolRelatedFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	/**
	 * Bound to the forward/backward Gantt view and the activity view, but not to the schedule
	 * view, even though it is a GanttChartFeatures.
	 */
	interface AllowsToAddPredecessorsSuccessorsInGanttScope extends com.ibm.optx.cps.dmn.config.Feature.GanttChartFeatures, com.ibm.optx.cps.dmn.config.Task.DisplayForwardAndBackwardPlanInGanttView.FeatureScope, com.ibm.optx.cps.dmn.config.Task.DisplayPlanInActivityGanttView.FeatureScope {

	}

	interface ManageBreakableTask extends com.ibm.optx.cps.dmn.config.Feature.CPSGlobalFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	interface MinimizeModuleSetupCosts extends com.ibm.optx.cps.dmn.config.Feature.MaximizeSolutionQuality, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property goalWeight = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
		public final static com.ibm.optx.shared.solution.config.Property activeGoal = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");

	}

	/**
	 * Root of all goals. Its goalWeight and activeGoal hide any same-named fields of the four
	 * package BusinessGoal parents. Under the language rules, first use of a subinterface's own
	 * non-constant field initializes only that subinterface, not BusinessGoal.
	 */
	interface BusinessGoal extends com.ibm.optx.base.dmn.config.Feature.BusinessGoal, com.ibm.optx.calendar.dmn.config.Feature.BusinessGoal, com.ibm.optx.eie.dmn.config.Feature.BusinessGoal, com.ibm.optx.kpi.dmn.config.Feature.BusinessGoal, com.ibm.optx.cps.dmn.config.Feature.OptimizationFeature, com.ibm.optx.cps.dmn.config.Task.SolutionOptimization.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property goalWeight = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
		public final static com.ibm.optx.shared.solution.config.Property activeGoal = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");

	}

	/**
	 * Direct parent of nine goals: pool activation cost, tardiness costs, sum of module end times,
	 * module setup, allocation, earliness, makespan, plan change impact and unperformed cost.
	 */
	interface MaximizeSolutionQuality extends com.ibm.optx.cps.dmn.config.Feature.BusinessGoal, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property goalWeight = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
		public final static com.ibm.optx.shared.solution.config.Property activeGoal = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");

	}

	interface MinimizeAllocationCost extends com.ibm.optx.cps.dmn.config.Feature.MaximizeSolutionQuality, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property goalWeight = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
		public final static com.ibm.optx.shared.solution.config.Property activeGoal = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");

	}

	interface MinimizeEarlinessCosts extends com.ibm.optx.cps.dmn.config.Feature.MaximizeSolutionQuality, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property goalWeight = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
		public final static com.ibm.optx.shared.solution.config.Property activeGoal = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");

	}

	interface MinimizeMakespan extends com.ibm.optx.cps.dmn.config.Feature.MaximizeSolutionQuality, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property goalWeight = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
		public final static com.ibm.optx.shared.solution.config.Property activeGoal = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");

	}

	interface MinimizePlanChangeImpact extends com.ibm.optx.cps.dmn.config.Feature.MaximizeSolutionQuality, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property goalWeight = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
		public final static com.ibm.optx.shared.solution.config.Property activeGoal = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");

	}

	interface MinimizeUnperformedCost extends com.ibm.optx.cps.dmn.config.Feature.MaximizeSolutionQuality, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property goalWeight = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
		public final static com.ibm.optx.shared.solution.config.Property activeGoal = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");

	}

	/**
	 * Pool switch under GlobalPoolRelatedFeatures. It is distinct from
	 * ManageNamedIndividualsInPoolResources, so enabling one does not imply the other through the
	 * type hierarchy.
	 */
	interface ManagePoolOfIndividualResources extends com.ibm.optx.cps.dmn.config.Feature.GlobalPoolRelatedFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	interface ManageUnavaibilityCalendarsForBreaks extends com.ibm.optx.cps.dmn.config.Feature.CPSGlobalFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	interface AcceptAllTasksOfAModuleToBeAllPerformedOrNone extends com.ibm.optx.cps.dmn.config.Feature.OptimizationConstraints, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

	}

	interface AdjustComputedDataDate extends com.ibm.optx.cps.dmn.config.Feature.ForwardBackwardFeature, com.ibm.optx.cps.dmn.config.Task.ForwardBackwardScheduling.FeatureScope {

	}

	interface ManageSamePoolResourceConstraint extends com.ibm.optx.cps.dmn.config.Feature.OptimizationConstraints, com.ibm.optx.cps.dmn.config.Task.ScheduleProject.FeatureScope {

	}

	/**
	 * Declares no asWarning, and neither does its parent CPSSolutionValidationFeature. A reference
	 * to ValidatePreassignedOnly.asWarning does not resolve to any field declared here.
	 */
	interface ValidatePreassignedOnly extends com.ibm.optx.cps.dmn.config.Feature.CPSSolutionValidationFeature, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

	}

	/**
	 * Validation category with two children: ValidatePreassignedOnly and ValidateContraints. It
	 * binds them to the ConsistencyChecking scope under BusinessFeature.
	 */
	interface CPSSolutionValidationFeature extends com.ibm.optx.cps.dmn.config.Feature.BusinessFeature, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

	}

	interface ManageBreaks extends com.ibm.optx.calendar.dmn.config.Feature.ManageBreaks, com.ibm.optx.cps.dmn.config.Feature.CalendarGlobalFeature, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	interface ManageSynchronizationBetweenTasks extends com.ibm.optx.cps.dmn.config.Feature.CPSGlobalFeatures, com.ibm.optx.cps.dmn.config.SolutionModel.Feature {

	}

	/**
	 * Groups the actual-data checks, with ValidateActualPoolAllocations and ValidateActualTime as
	 * children. Each redeclares asWarning, so every level has its own object.
	 */
	interface ValidateActuals extends com.ibm.optx.cps.dmn.config.Feature.ValidateContraints, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	interface ValidateSkills extends com.ibm.optx.cps.dmn.config.Feature.ValidateContraints, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	/**
	 * Groups the project, task, horizon and module time-window checks, each of which redeclares
	 * asWarning with the same arguments.
	 */
	interface ValidateTimeWindows extends com.ibm.optx.cps.dmn.config.Feature.ValidateContraints, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	interface ValidateTasksSynchronization extends com.ibm.optx.cps.dmn.config.Feature.ValidateSynchronizations, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	interface ValidateIndividualResourceOverlap extends com.ibm.optx.cps.dmn.config.Feature.ValidateContraints, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	/**
	 * Groups the resource checks: finite-capacity profile and disabling, pool requests, pool
	 * capacity profile and breakable task extremities in calendars.
	 */
	interface ValidateResource extends com.ibm.optx.cps.dmn.config.Feature.ValidateContraints, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	interface ValidateProjectTimeWindow extends com.ibm.optx.cps.dmn.config.Feature.ValidateTimeWindows, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	/**
	 * Groups the preassignment checks for individual pool resources and time. It is unrelated to
	 * ValidatePreassignedOnly, which sits directly under CPSSolutionValidationFeature.
	 */
	interface ValidatePreassignments extends com.ibm.optx.cps.dmn.config.Feature.ValidateContraints, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	interface ValidateFiniteCapacityResourceCapacityProfile extends com.ibm.optx.cps.dmn.config.Feature.ValidateResource, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	interface ValidatePoolResourceRequests extends com.ibm.optx.cps.dmn.config.Feature.ValidateResource, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	interface ValidateModulesSynchronization extends com.ibm.optx.cps.dmn.config.Feature.ValidateSynchronizations, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	interface ValidateTaskTimeWindow extends com.ibm.optx.cps.dmn.config.Feature.ValidateTimeWindows, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	interface ValidateTaskModuleSynchronization extends com.ibm.optx.cps.dmn.config.Feature.ValidateSynchronizations, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	interface ValidateIndividualResourceCalendar extends com.ibm.optx.cps.dmn.config.Feature.ValidateContraints, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	/**
	 * Groups the task, module and task-module synchronization checks, all under
	 * ValidateContraints.
	 */
	interface ValidateSynchronizations extends com.ibm.optx.cps.dmn.config.Feature.ValidateContraints, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	interface ValidateTaskDuration extends com.ibm.optx.cps.dmn.config.Feature.ValidateContraints, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	/**
	 * Root of the constraint checks; every interface under it, directly or indirectly, redeclares
	 * asWarning with the same three arguments. Each redeclaration hides the parent's field, so
	 * X.asWarning always resolves to X's own object.
	 */
	interface ValidateContraints extends com.ibm.optx.cps.dmn.config.Feature.CPSSolutionValidationFeature, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	interface ValidatePoolResourceCapacityProfile extends com.ibm.optx.cps.dmn.config.Feature.ValidateResource, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	/**
	 * Time-window leaf under ValidateTimeWindows. Its asWarning is a separate object from
	 * ValidateTimeWindows.asWarning and ValidateContraints.asWarning.
	 */
	interface ValidateHorizonTimeWindow extends com.ibm.optx.cps.dmn.config.Feature.ValidateTimeWindows, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	interface ValidateBreakableTaskExtremityInCalendar extends com.ibm.optx.cps.dmn.config.Feature.ValidateResource, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	interface ValidateModuleTimeWindow extends com.ibm.optx.cps.dmn.config.Feature.ValidateTimeWindows, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	interface ValidatePreassignedIndividualPoolResources extends com.ibm.optx.cps.dmn.config.Feature.ValidatePreassignments, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	interface ValidatePreassignedTime extends com.ibm.optx.cps.dmn.config.Feature.ValidatePreassignments, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	interface ValidateFiniteCapacityResourceDisabling extends com.ibm.optx.cps.dmn.config.Feature.ValidateResource, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	/**
	 * Its chain is ValidateActuals, ValidateContraints, CPSSolutionValidationFeature,
	 * BusinessFeature and Feature, with the ConsistencyChecking scope repeated at each validation
	 * level.
	 */
	interface ValidateActualPoolAllocations extends com.ibm.optx.cps.dmn.config.Feature.ValidateActuals, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

	/**
	 * Last actual-data check. Like its sibling, it holds its own asWarning, which hides
	 * ValidateActuals.asWarning for references through this interface.
	 */
	interface ValidateActualTime extends com.ibm.optx.cps.dmn.config.Feature.ValidateActuals, com.ibm.optx.cps.dmn.config.Task.ConsistencyChecking.FeatureScope {

		/*
		 * Public Static Properties List
		 */
		public final static com.ibm.optx.shared.solution.config.Property asWarning = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#aswarning", "asWarning", "as warning");

	}

}
