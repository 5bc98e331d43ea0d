/*
 * Declares the CPS task taxonomy as a tree of generic interfaces that declare no methods, only
 * nested marker types and constants. Each nested task extends a parent task, and many also extend
 * same-named tasks from the base, calendar, eie and kpi Task hierarchies, with F passed unchanged
 * to every supertype. Inside each nested task, Feature is a marker and FeatureScope extends the
 * FeatureScope of every child task, so scopes grow upward while task inheritance runs downward.
 * Most tasks also hold Class constants naming nested types of the package Feature type, and every
 * nested task builds its own PropertyI constants when it is first initialized.
 */
package com.ibm.optx.cps.dmn.config;

/**
 * Root of the taxonomy: it merges the Task types of the base, calendar, eie and kpi packages into
 * one CPS type and declares no fields of its own. Four nested interfaces, Analytics,
 * InteractiveTask, ConsistencyChecking and ImportExport, extend Task<F> directly and start the
 * four branches, and every other nested task reaches Task through one of them. Inside this body,
 * Task.X names the local nested interface, and a member type declared here hides any same-named
 * member inherited from a super Task. That is why the foreign counterparts are always written with
 * their full package names.
 */
public interface Task<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
		com.ibm.optx.base.dmn.config.Task<F>,
		com.ibm.optx.calendar.dmn.config.Task<F>,
		com.ibm.optx.eie.dmn.config.Task<F>,
		com.ibm.optx.kpi.dmn.config.Task<F>
{

	/**
	Task for CPS configuration
	*/

	public interface ImportExportScenarioFromExcel<F extends com.ibm.optx.shared.solution.config.Feature>
		extends
			Task.ImportExport<F>
	{

		/**
		 * Marker for the features of ImportExportScenarioFromExcel. The supertype must be spelled
		 * with its full package name: inside Task the simple name Feature means the nested
		 * interface being declared, so writing extends Feature would make the type extend itself
		 * and fail to compile as cyclic inheritance. The same pattern repeats in every task below,
		 * including the one-line forms.
		 */
		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature
		{
		}

		/**
		 * A leaf scope: it extends only its own Feature, because no task in this file extends
		 * ImportExportScenarioFromExcel. ImportExport.FeatureScope extends this type, so an object
		 * implementing the ImportExport scope also passes instanceof checks against this scope and
		 * this Feature.
		 */
		public static interface FeatureScope extends Task.ImportExportScenarioFromExcel.Feature
		{
		}

		// Features
		Class<com.ibm.optx.cps.dmn.config.Feature.ImportExportTechnicalFeature> ImportExportTechnicalFeature = com.ibm.optx.cps.dmn.config.Feature.ImportExportTechnicalFeature.class;

		// Properties
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
	}


	/**
	 * Extends Repair and redeclares Repair's only Class constant,
	 * AcceptConstraintRelaxationByType. The local field hides the inherited one, but both evaluate
	 * the same class literal, so within one class loader they hold the identical Class object.
	 * Reading the constant through BatchRepair or through Repair therefore gives the same value.
	 * OnTheFlyRepair repeats this body apart from its name.
	 */
	public interface BatchRepair<F extends com.ibm.optx.shared.solution.config.Feature>
		extends
			Task.Repair<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature
		{
		}

		/**
		 * Leaf scope for BatchRepair. Repair.FeatureScope extends it, and
		 * Optimization.FeatureScope and Analytics.FeatureScope extend Repair's scope in turn. An
		 * object implementing any of those three higher scopes is therefore also a
		 * BatchRepair.FeatureScope and a BatchRepair.Feature.
		 */
		public static interface FeatureScope extends Task.BatchRepair.Feature
		{
		}

		// Features
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptConstraintRelaxationByType> AcceptConstraintRelaxationByType = com.ibm.optx.cps.dmn.config.Feature.AcceptConstraintRelaxationByType.class;

		// Properties
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
	}


	/**
	 * Combines the DescriptiveAnalytics types of the four other Task hierarchies with
	 * Task.Analytics, so one type is accepted wherever any of those five is expected. It declares
	 * no Class constants. Its moleculeURI is redeclared, and a field declared in an interface
	 * hides same-named fields of all its superinterfaces. DescriptiveAnalytics.moleculeURI
	 * therefore names this interface's own PropertyI, and the reference stays unambiguous even if
	 * several supertypes declare the same name.
	 */
	public interface DescriptiveAnalytics<F extends com.ibm.optx.shared.solution.config.Feature>
		extends
			com.ibm.optx.base.dmn.config.Task.DescriptiveAnalytics<F>,
			com.ibm.optx.calendar.dmn.config.Task.DescriptiveAnalytics<F>,
			com.ibm.optx.eie.dmn.config.Task.DescriptiveAnalytics<F>,
			com.ibm.optx.kpi.dmn.config.Task.DescriptiveAnalytics<F>,
			Task.Analytics<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature
		{
		}

		/**
		 * Leaf scope. Analytics.FeatureScope lists it, so any object implementing the Analytics
		 * scope is also a DescriptiveAnalytics scope and Feature.
		 */
		public static interface FeatureScope extends Task.DescriptiveAnalytics.Feature
		{
		}

		// Properties
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
	}


	/**
	 * One of the five Gantt view tasks under DisplayPlanScheduleInGantt. Four of its six Class
	 * constants repeat the parent's four and hide them with identical Class objects. The two
	 * additions are AcceptAnAssociatedScopeList, also listed by
	 * DisplaySynchronizationsInPERTDiagram, and AllowsToAddPredecessorsSuccessorsInGanttScope,
	 * also listed by DisplayPlanInActivityGanttView. A change to one of those Feature types
	 * therefore reaches every task that lists it.
	 */
	public interface DisplayForwardAndBackwardPlanInGanttView<F extends com.ibm.optx.shared.solution.config.Feature>
		extends
			Task.DisplayPlanScheduleInGantt<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature
		{
		}

		public static interface FeatureScope extends Task.DisplayForwardAndBackwardPlanInGanttView.Feature
		{
		}

		// Features
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowCustomStyleSheets> AllowCustomStyleSheets = com.ibm.optx.cps.dmn.config.Feature.AllowCustomStyleSheets.class;
		/**
		 * Evaluating a class literal loads the named type but does not run its static
		 * initializers. Assigning these constants when the interface initializes therefore
		 * triggers no initialization code in the Feature types they name.
		 */
		Class<com.ibm.optx.cps.dmn.config.Feature.CallRepairAfterSolutionEdition> CallRepairAfterSolutionEdition = com.ibm.optx.cps.dmn.config.Feature.CallRepairAfterSolutionEdition.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.SupportActivitySearchInGantt> SupportActivitySearchInGantt = com.ibm.optx.cps.dmn.config.Feature.SupportActivitySearchInGantt.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptAnAssociatedScopeList> AcceptAnAssociatedScopeList = com.ibm.optx.cps.dmn.config.Feature.AcceptAnAssociatedScopeList.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowsToAddPredecessorsSuccessorsInGanttScope> AllowsToAddPredecessorsSuccessorsInGanttScope = com.ibm.optx.cps.dmn.config.Feature.AllowsToAddPredecessorsSuccessorsInGanttScope.class;

		// Properties
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
		/**
		 * viewName is declared only in InteractiveTask and the interfaces below it. Tasks outside
		 * that branch carry moleculeURI alone, or moleculeURI and numberOfPasses. It shares the
		 * namespace prefix of moleculeURI in its first argument. Unlike moleculeURI, whose second
		 * and third arguments are the same string, its second argument is viewName and its third
		 * is the spaced form view name.
		 */
		com.ibm.optx.shared.solution.config.Property viewName = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "view name");
	}


	/**
	 * Subtask of EditPreconfiguredTables that adds no feature type beyond
	 * VisualizationTechnicalFeature, which every interactive task declares. Its body matches
	 * CalendarStandardViews line for line; the only difference is that CalendarStandardViews also
	 * extends a calendar-package type.
	 */
	public interface CPSStandardViews<F extends com.ibm.optx.shared.solution.config.Feature>
		extends
			Task.EditPreconfiguredTables<F>
	{
		public static interface Feature
		extends com.ibm.optx.cps.dmn.config.Feature {}
		/**
		 * Leaf scope. EditPreconfiguredTables.FeatureScope extends it together with
		 * CalendarStandardViews.FeatureScope, and InteractiveTask.FeatureScope reaches both
		 * through that composite.
		 */
		public static interface FeatureScope extends Task.CPSStandardViews.Feature {}

		//Features
		Class<com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature.class;
		/**
		 * Each interface creates its own PropertyI with new, so this moleculeURI and
		 * EditPreconfiguredTables.moleculeURI are distinct objects built from identical arguments.
		 * Comparing them with == yields false, and any match between them depends on how PropertyI
		 * defines equality. The field is assigned when CPSStandardViews itself is initialized.
		 * Initializing an interface does not initialize its superinterfaces, so reading this field
		 * builds none of the parent's properties.
		 */
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

		com.ibm.optx.shared.solution.config.Property viewName = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "view name");
	}


	/**
	 * Joins the calendar package's CalendarStandardViews with the local EditPreconfiguredTables,
	 * so this type satisfies both. Its constants mirror CPSStandardViews exactly. Both view tasks
	 * are listed in EditPreconfiguredTables.FeatureScope, and a new sibling view task would need
	 * the same listing to keep the scope chain complete.
	 */
	public interface CalendarStandardViews<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
		com.ibm.optx.calendar.dmn.config.Task.CalendarStandardViews<F>,
		Task.EditPreconfiguredTables<F>
	{
		public static interface Feature
		extends com.ibm.optx.cps.dmn.config.Feature {}

		public static interface FeatureScope extends Task.CalendarStandardViews.Feature {}

		//Features
		Class<com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature.class;
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

		com.ibm.optx.shared.solution.config.Property viewName = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "view name");
	}


	/**
	 * Direct child of InteractiveTask with no feature type beyond VisualizationTechnicalFeature,
	 * which hides the identical constant of InteractiveTask. Its FeatureScope is one of the eleven
	 * that InteractiveTask.FeatureScope extends.
	 */
	public interface DisplayTasksInTimeSpaceDiagram<F extends com.ibm.optx.shared.solution.config.Feature>
		extends
			Task.InteractiveTask<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature
		{
		}

		public static interface FeatureScope extends Task.DisplayTasksInTimeSpaceDiagram.Feature
		{
		}

		// Features
		Class<com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature.class;

		// Properties
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
		com.ibm.optx.shared.solution.config.Property viewName = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "view name");
	}


	/**
	 * Child of SolutionOptimization that is also a parent: ForwardBackwardResourceLeveling and
	 * ForwardBackwardSchedulingWithInfiniteResource extend it. It declares ten Class constants.
	 * Two of them, TechnicalGoal and UseUserDefinedPriorityForIterativeSolve, hide
	 * SolutionOptimization's with the same Class objects. Both subtasks redeclare exactly these
	 * ten in the same order, so reading a constant through the parent or either subtask gives the
	 * same Class object. Alongside moleculeURI it declares numberOfPasses, which only this family
	 * carries.
	 */
	public interface ForwardBackwardScheduling<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
	Task.SolutionOptimization<F>
	{
		public static interface Feature
		extends com.ibm.optx.cps.dmn.config.Feature {}
		/**
		 * Composite scope: besides its own Feature it extends the scopes of both subtasks, so an
		 * object implementing it also counts as their scope and Feature. The direction is opposite
		 * to task inheritance: the subtasks extend ForwardBackwardScheduling, while this scope
		 * extends theirs. SolutionOptimization.FeatureScope extends this one in turn, and the
		 * chain continues up through Optimization to Analytics.
		 */
		public static interface FeatureScope extends Task.ForwardBackwardSchedulingWithInfiniteResource.FeatureScope, Task.ForwardBackwardResourceLeveling.FeatureScope, Task.ForwardBackwardScheduling.Feature {}
		//Features
		Class<com.ibm.optx.cps.dmn.config.Feature.AdjustComputedDataDate> AdjustComputedDataDate = com.ibm.optx.cps.dmn.config.Feature.AdjustComputedDataDate.class;
		/**
		 * AdjustComputedDataDate, ComputeDataDateInRun, DriveSchedulingByCurrentTotalFloat,
		 * GenerateAPlanAsCompactAsPossible, AcceptUserDefinedDataDate and
		 * ApplyUserPreassignmentsBasedOnScheduleDirection appear only in this interface and its
		 * two subtasks. Removing one here does not remove it from the subtasks, which declare
		 * their own copies.
		 */
		Class<com.ibm.optx.cps.dmn.config.Feature.ComputeDataDateInRun> ComputeDataDateInRun = com.ibm.optx.cps.dmn.config.Feature.ComputeDataDateInRun.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptConstraintRelaxationByType> AcceptConstraintRelaxationByType = com.ibm.optx.cps.dmn.config.Feature.AcceptConstraintRelaxationByType.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.DriveSchedulingByCurrentTotalFloat> DriveSchedulingByCurrentTotalFloat = com.ibm.optx.cps.dmn.config.Feature.DriveSchedulingByCurrentTotalFloat.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.TechnicalGoal> TechnicalGoal = com.ibm.optx.cps.dmn.config.Feature.TechnicalGoal.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.GenerateAPlanAsCompactAsPossible> GenerateAPlanAsCompactAsPossible = com.ibm.optx.cps.dmn.config.Feature.GenerateAPlanAsCompactAsPossible.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptUserDefinedDataDate> AcceptUserDefinedDataDate = com.ibm.optx.cps.dmn.config.Feature.AcceptUserDefinedDataDate.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ScheduleIteratively> ScheduleIteratively = com.ibm.optx.cps.dmn.config.Feature.ScheduleIteratively.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ApplyUserPreassignmentsBasedOnScheduleDirection> ApplyUserPreassignmentsBasedOnScheduleDirection = com.ibm.optx.cps.dmn.config.Feature.ApplyUserPreassignmentsBasedOnScheduleDirection.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.UseUserDefinedPriorityForIterativeSolve> UseUserDefinedPriorityForIterativeSolve = com.ibm.optx.cps.dmn.config.Feature.UseUserDefinedPriorityForIterativeSolve.class;
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

		/**
		 * numberOfPasses uses a different namespace prefix in its first argument than moleculeURI
		 * and viewName. This interface and each of its two subtasks build a separate PropertyI.
		 * The subtasks' fields hide this one rather than share the same object.
		 */
		com.ibm.optx.shared.solution.config.Property numberOfPasses = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#numberofpasses", "numberOfPasses", "number of passes");
	}

	/**
	 * Leaf of SolutionOptimization with the longest feature list in the file, 27 Class constants.
	 * TechnicalGoal and UseUserDefinedPriorityForIterativeSolve repeat SolutionOptimization's with
	 * the same Class objects. AcceptConstraintRelaxationByType is also listed by the repair,
	 * validation and forward-backward tasks, and ScheduleIteratively by the forward-backward
	 * family. The other 23 constants appear in no other task here.
	 */
	public interface ScheduleProject<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
	Task.SolutionOptimization<F>
	{
		public static interface Feature
		extends com.ibm.optx.cps.dmn.config.Feature {}
		/**
		 * Leaf scope, listed by SolutionOptimization.FeatureScope and reached from Optimization
		 * and Analytics scopes through it.
		 */
		public static interface FeatureScope extends Task.ScheduleProject.Feature {}
		//Features
		Class<com.ibm.optx.cps.dmn.config.Feature.HighlightSolutionAllocationChangedAfterSolve> HighlightSolutionAllocationChangedAfterSolve = com.ibm.optx.cps.dmn.config.Feature.HighlightSolutionAllocationChangedAfterSolve.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptConstraintRelaxationByType> AcceptConstraintRelaxationByType = com.ibm.optx.cps.dmn.config.Feature.AcceptConstraintRelaxationByType.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.TechnicalGoal> TechnicalGoal = com.ibm.optx.cps.dmn.config.Feature.TechnicalGoal.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptAllTasksOfAModuleToBeAllPerformedOrNone> AcceptAllTasksOfAModuleToBeAllPerformedOrNone = com.ibm.optx.cps.dmn.config.Feature.AcceptAllTasksOfAModuleToBeAllPerformedOrNone.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AddHardEarliestDateConstraintOnModule> AddHardEarliestDateConstraintOnModule = com.ibm.optx.cps.dmn.config.Feature.AddHardEarliestDateConstraintOnModule.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.MinimizeProjectTardiness> MinimizeProjectTardiness = com.ibm.optx.cps.dmn.config.Feature.MinimizeProjectTardiness.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.MinimizeSumTasksTardiness> MinimizeSumTasksTardiness = com.ibm.optx.cps.dmn.config.Feature.MinimizeSumTasksTardiness.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.MinimizePlanChangeImpact> MinimizePlanChangeImpact = com.ibm.optx.cps.dmn.config.Feature.MinimizePlanChangeImpact.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AddHardEarliestDateConstraintOnTask> AddHardEarliestDateConstraintOnTask = com.ibm.optx.cps.dmn.config.Feature.AddHardEarliestDateConstraintOnTask.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.MinimizeMakespan> MinimizeMakespan = com.ibm.optx.cps.dmn.config.Feature.MinimizeMakespan.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.UseInternalWeightsOnOptimizationCriteria> UseInternalWeightsOnOptimizationCriteria = com.ibm.optx.cps.dmn.config.Feature.UseInternalWeightsOnOptimizationCriteria.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.MinimizeSumModulesTardiness> MinimizeSumModulesTardiness = com.ibm.optx.cps.dmn.config.Feature.MinimizeSumModulesTardiness.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.UseSpecificActivationCostForExtraResource> UseSpecificActivationCostForExtraResource = com.ibm.optx.cps.dmn.config.Feature.UseSpecificActivationCostForExtraResource.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.HighlightSolutionTimeChangedAfterSolve> HighlightSolutionTimeChangedAfterSolve = com.ibm.optx.cps.dmn.config.Feature.HighlightSolutionTimeChangedAfterSolve.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ScheduleIteratively> ScheduleIteratively = com.ibm.optx.cps.dmn.config.Feature.ScheduleIteratively.class;
		/**
		 * The Minimize constants among these are separate Feature types, and none of them is
		 * shared with another task in this file. Each one is reachable only through
		 * ScheduleProject.
		 */
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowStartOfOptimizationFromCurrentSolution> AllowStartOfOptimizationFromCurrentSolution = com.ibm.optx.cps.dmn.config.Feature.AllowStartOfOptimizationFromCurrentSolution.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.MinimizeTheSumOfModuleEndTimes> MinimizeTheSumOfModuleEndTimes = com.ibm.optx.cps.dmn.config.Feature.MinimizeTheSumOfModuleEndTimes.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptSubModulesAsAlternatives> AcceptSubModulesAsAlternatives = com.ibm.optx.cps.dmn.config.Feature.AcceptSubModulesAsAlternatives.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.MinimizeAllocationCost> MinimizeAllocationCost = com.ibm.optx.cps.dmn.config.Feature.MinimizeAllocationCost.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.MinimizeEarlinessCosts> MinimizeEarlinessCosts = com.ibm.optx.cps.dmn.config.Feature.MinimizeEarlinessCosts.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ManageSamePoolResourceConstraint> ManageSamePoolResourceConstraint = com.ibm.optx.cps.dmn.config.Feature.ManageSamePoolResourceConstraint.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.MinimizeUnperformedCost> MinimizeUnperformedCost = com.ibm.optx.cps.dmn.config.Feature.MinimizeUnperformedCost.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptExtraPoolResource> AcceptExtraPoolResource = com.ibm.optx.cps.dmn.config.Feature.AcceptExtraPoolResource.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.MinimizeActivationCostOnPoolResourceIndividuals> MinimizeActivationCostOnPoolResourceIndividuals = com.ibm.optx.cps.dmn.config.Feature.MinimizeActivationCostOnPoolResourceIndividuals.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.MinimizeModuleSetupCosts> MinimizeModuleSetupCosts = com.ibm.optx.cps.dmn.config.Feature.MinimizeModuleSetupCosts.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.UseUserDefinedPriorityForIterativeSolve> UseUserDefinedPriorityForIterativeSolve = com.ibm.optx.cps.dmn.config.Feature.UseUserDefinedPriorityForIterativeSolve.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AlignTaskDurationToPreassignedTime> AlignTaskDurationToPreassignedTime = com.ibm.optx.cps.dmn.config.Feature.AlignTaskDurationToPreassignedTime.class;
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
	}


	/**
	 * Leaf of SolutionOptimization whose two Class constants are exactly its parent's,
	 * TechnicalGoal and UseUserDefinedPriorityForIterativeSolve, so it adds no feature type. The
	 * redeclared fields hide the parent's with identical Class objects.
	 * CriticalPathInformationComputation has the same body apart from its name.
	 */
	public interface TailAllocationOptimization<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
	Task.SolutionOptimization<F>
	{
		public static interface Feature
		extends com.ibm.optx.cps.dmn.config.Feature {}
		public static interface FeatureScope extends Task.TailAllocationOptimization.Feature {}
		//Features
		Class<com.ibm.optx.cps.dmn.config.Feature.TechnicalGoal> TechnicalGoal = com.ibm.optx.cps.dmn.config.Feature.TechnicalGoal.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.UseUserDefinedPriorityForIterativeSolve> UseUserDefinedPriorityForIterativeSolve = com.ibm.optx.cps.dmn.config.Feature.UseUserDefinedPriorityForIterativeSolve.class;
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
	}

	/**
	 * Same shape as TailAllocationOptimization: a SolutionOptimization leaf with TechnicalGoal,
	 * UseUserDefinedPriorityForIterativeSolve and moleculeURI only. Its scope is the fourth one
	 * that SolutionOptimization.FeatureScope extends.
	 */
	public interface CriticalPathInformationComputation<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
	Task.SolutionOptimization<F>
	{
		public static interface Feature
		extends com.ibm.optx.cps.dmn.config.Feature {}
		public static interface FeatureScope extends Task.CriticalPathInformationComputation.Feature {}
		//Features
		Class<com.ibm.optx.cps.dmn.config.Feature.TechnicalGoal> TechnicalGoal = com.ibm.optx.cps.dmn.config.Feature.TechnicalGoal.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.UseUserDefinedPriorityForIterativeSolve> UseUserDefinedPriorityForIterativeSolve = com.ibm.optx.cps.dmn.config.Feature.UseUserDefinedPriorityForIterativeSolve.class;
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
	}

	/**
	 * Child of ConsistencyChecking with 23 Class constants: ApplyOnBackwardPlan followed by the
	 * parent's 22 validation constants in the same order. ApplyOnBackwardPlan is also listed by
	 * ResourceCapacitySmoothing. It is the only difference from the sibling
	 * SolutionChangeSetValidation, whose list equals the parent's.
	 */
	public interface CompleteSolutionValidation<F extends com.ibm.optx.shared.solution.config.Feature>
		extends
			Task.ConsistencyChecking<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature
		{
		}

		public static interface FeatureScope extends Task.CompleteSolutionValidation.Feature
		{
		}

		// Features
		Class<com.ibm.optx.cps.dmn.config.Feature.ApplyOnBackwardPlan> ApplyOnBackwardPlan = com.ibm.optx.cps.dmn.config.Feature.ApplyOnBackwardPlan.class;
		/**
		 * From here to the end of the list, each field hides the same-named ConsistencyChecking
		 * field with an identical Class object. Adding a validation feature to the parent alone
		 * therefore leaves this list unchanged.
		 */
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateTaskDuration> ValidateTaskDuration = com.ibm.optx.cps.dmn.config.Feature.ValidateTaskDuration.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateHorizonTimeWindow> ValidateHorizonTimeWindow = com.ibm.optx.cps.dmn.config.Feature.ValidateHorizonTimeWindow.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptConstraintRelaxationByType> AcceptConstraintRelaxationByType = com.ibm.optx.cps.dmn.config.Feature.AcceptConstraintRelaxationByType.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateActualPoolAllocations> ValidateActualPoolAllocations = com.ibm.optx.cps.dmn.config.Feature.ValidateActualPoolAllocations.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateTaskTimeWindow> ValidateTaskTimeWindow = com.ibm.optx.cps.dmn.config.Feature.ValidateTaskTimeWindow.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateModuleTimeWindow> ValidateModuleTimeWindow = com.ibm.optx.cps.dmn.config.Feature.ValidateModuleTimeWindow.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateProjectTimeWindow> ValidateProjectTimeWindow = com.ibm.optx.cps.dmn.config.Feature.ValidateProjectTimeWindow.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidatePoolResourceCapacityProfile> ValidatePoolResourceCapacityProfile = com.ibm.optx.cps.dmn.config.Feature.ValidatePoolResourceCapacityProfile.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidatePreassignedTime> ValidatePreassignedTime = com.ibm.optx.cps.dmn.config.Feature.ValidatePreassignedTime.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateIndividualResourceOverlap> ValidateIndividualResourceOverlap = com.ibm.optx.cps.dmn.config.Feature.ValidateIndividualResourceOverlap.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateSkills> ValidateSkills = com.ibm.optx.cps.dmn.config.Feature.ValidateSkills.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidatePreassignedOnly> ValidatePreassignedOnly = com.ibm.optx.cps.dmn.config.Feature.ValidatePreassignedOnly.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidatePoolResourceRequests> ValidatePoolResourceRequests = com.ibm.optx.cps.dmn.config.Feature.ValidatePoolResourceRequests.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateBreakableTaskExtremityInCalendar> ValidateBreakableTaskExtremityInCalendar = com.ibm.optx.cps.dmn.config.Feature.ValidateBreakableTaskExtremityInCalendar.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateActualTime> ValidateActualTime = com.ibm.optx.cps.dmn.config.Feature.ValidateActualTime.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateIndividualResourceCalendar> ValidateIndividualResourceCalendar = com.ibm.optx.cps.dmn.config.Feature.ValidateIndividualResourceCalendar.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidatePreassignedIndividualPoolResources> ValidatePreassignedIndividualPoolResources = com.ibm.optx.cps.dmn.config.Feature.ValidatePreassignedIndividualPoolResources.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateFiniteCapacityResourceCapacityProfile> ValidateFiniteCapacityResourceCapacityProfile = com.ibm.optx.cps.dmn.config.Feature.ValidateFiniteCapacityResourceCapacityProfile.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateTaskModuleSynchronization> ValidateTaskModuleSynchronization = com.ibm.optx.cps.dmn.config.Feature.ValidateTaskModuleSynchronization.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateModulesSynchronization> ValidateModulesSynchronization = com.ibm.optx.cps.dmn.config.Feature.ValidateModulesSynchronization.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateFiniteCapacityResourceDisabling> ValidateFiniteCapacityResourceDisabling = com.ibm.optx.cps.dmn.config.Feature.ValidateFiniteCapacityResourceDisabling.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateTasksSynchronization> ValidateTasksSynchronization = com.ibm.optx.cps.dmn.config.Feature.ValidateTasksSynchronization.class;

		// Properties
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
	}


	/**
	 * Joins the eie package's ImportExcelData with the local ImportExport. It redeclares
	 * ImportExport's ImportExportTechnicalFeature with the same Class object. It adds
	 * AcceptSpacesInColumnNames and UseShortNamesForCrossReferenceColumns, which no other task in
	 * this file lists.
	 */
	public interface ImportExcelData<F extends com.ibm.optx.shared.solution.config.Feature>
		extends
			com.ibm.optx.eie.dmn.config.Task.ImportExcelData<F>,
			Task.ImportExport<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature
		{
		}

		public static interface FeatureScope extends Task.ImportExcelData.Feature
		{
		}

		// Features
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptSpacesInColumnNames> AcceptSpacesInColumnNames = com.ibm.optx.cps.dmn.config.Feature.AcceptSpacesInColumnNames.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.UseShortNamesForCrossReferenceColumns> UseShortNamesForCrossReferenceColumns = com.ibm.optx.cps.dmn.config.Feature.UseShortNamesForCrossReferenceColumns.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ImportExportTechnicalFeature> ImportExportTechnicalFeature = com.ibm.optx.cps.dmn.config.Feature.ImportExportTechnicalFeature.class;

		// Properties
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
	}


	/**
	 * Middle node of the analytics branch. It extends Task.Analytics plus the Optimization types
	 * of the four other hierarchies. It is the parent of ComputeMaintenancePlan, FeasibilityCheck,
	 * SolutionOptimization, ResourceCapacitySmoothing and Repair. It declares no Class constants
	 * of its own; the feature constants of this part of the tree live on those subtasks.
	 */
	public interface Optimization<F extends com.ibm.optx.shared.solution.config.Feature>
		extends
			com.ibm.optx.base.dmn.config.Task.Optimization<F>,
			com.ibm.optx.calendar.dmn.config.Task.Optimization<F>,
			com.ibm.optx.eie.dmn.config.Task.Optimization<F>,
			com.ibm.optx.kpi.dmn.config.Task.Optimization<F>,
			Task.Analytics<F>
	{
		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature {}

		/**
		 * Composite scope over the five direct subtasks plus Optimization.Feature, and
		 * Analytics.FeatureScope extends it. Three of the listed scopes are composite themselves,
		 * so the chain reaches further down. For example, an object implementing this scope is a
		 * ScheduleProject.Feature through SolutionOptimization.FeatureScope and then
		 * ScheduleProject.FeatureScope.
		 */
		public static interface FeatureScope extends
		Task.ComputeMaintenancePlan.FeatureScope,
		Task.FeasibilityCheck.FeatureScope,
		Task.SolutionOptimization.FeatureScope,
		Task.ResourceCapacitySmoothing.FeatureScope,
		Task.Repair.FeatureScope,
		Task.Optimization.Feature {}

		// Properties
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
	}


	/**
	 * Extends Optimization directly, not SolutionOptimization, so SolutionOptimization's
	 * TechnicalGoal and UseUserDefinedPriorityForIterativeSolve constants are not in its supertype
	 * chain. Of its seven Class constants, ApplyOnBackwardPlan is shared with
	 * CompleteSolutionValidation. The six ResourceSmoothing and weighted-average constants appear
	 * only here.
	 */
	public interface ResourceCapacitySmoothing<F extends com.ibm.optx.shared.solution.config.Feature>
		extends
		Task.Optimization<F>
	{
		public static interface Feature
		extends com.ibm.optx.cps.dmn.config.Feature {}
		public static interface FeatureScope extends Task.ResourceCapacitySmoothing.Feature {}
		//Features
		Class<com.ibm.optx.cps.dmn.config.Feature.ApplyOnBackwardPlan> ApplyOnBackwardPlan = com.ibm.optx.cps.dmn.config.Feature.ApplyOnBackwardPlan.class;
		/**
		 * The ResourceSmoothing constants and ApplyWeightedMovingAverageOnFiniteCapacityResource
		 * name types that only this task references. Renaming one of those Feature types would
		 * require editing only this list within this file.
		 */
		Class<com.ibm.optx.cps.dmn.config.Feature.ResourceSmoothingEnsureThatCapacityIsKeptOverPreassignedAllocations> ResourceSmoothingEnsureThatCapacityIsKeptOverPreassignedAllocations = com.ibm.optx.cps.dmn.config.Feature.ResourceSmoothingEnsureThatCapacityIsKeptOverPreassignedAllocations.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ApplyWeightedMovingAverageOnFiniteCapacityResource> ApplyWeightedMovingAverageOnFiniteCapacityResource = com.ibm.optx.cps.dmn.config.Feature.ApplyWeightedMovingAverageOnFiniteCapacityResource.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ResourceSmoothingDoNotChangedFrozenValuesInCurrentCapacityProfile> ResourceSmoothingDoNotChangedFrozenValuesInCurrentCapacityProfile = com.ibm.optx.cps.dmn.config.Feature.ResourceSmoothingDoNotChangedFrozenValuesInCurrentCapacityProfile.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ResourceSmoothingCanBeApliedOnASubsetOfResources> ResourceSmoothingCanBeApliedOnASubsetOfResources = com.ibm.optx.cps.dmn.config.Feature.ResourceSmoothingCanBeApliedOnASubsetOfResources.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ResourceSmoothingAcceptAForcedCalendarForBreaks> ResourceSmoothingAcceptAForcedCalendarForBreaks = com.ibm.optx.cps.dmn.config.Feature.ResourceSmoothingAcceptAForcedCalendarForBreaks.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ResourceSmoothingKeepsCapacityOverMaxIndividualCapacityRequest> ResourceSmoothingKeepsCapacityOverMaxIndividualCapacityRequest = com.ibm.optx.cps.dmn.config.Feature.ResourceSmoothingKeepsCapacityOverMaxIndividualCapacityRequest.class;
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
	}



	/**
	 * Subtask of ForwardBackwardScheduling whose body repeats the parent's: the same ten Class
	 * constants in the same order, plus its own moleculeURI and numberOfPasses. The Class fields
	 * hold the same objects as the parent's. The two PropertyI fields are new instances, distinct
	 * from the parent's and from those of ForwardBackwardSchedulingWithInfiniteResource.
	 */
	public interface ForwardBackwardResourceLeveling<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
	Task.ForwardBackwardScheduling<F>
	{
		public static interface Feature
		extends com.ibm.optx.cps.dmn.config.Feature {}
		/**
		 * Leaf scope. ForwardBackwardScheduling.FeatureScope extends it, so any object
		 * implementing that scope also satisfies this one.
		 */
		public static interface FeatureScope extends Task.ForwardBackwardResourceLeveling.Feature {}
		//Features
		Class<com.ibm.optx.cps.dmn.config.Feature.AdjustComputedDataDate> AdjustComputedDataDate = com.ibm.optx.cps.dmn.config.Feature.AdjustComputedDataDate.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ComputeDataDateInRun> ComputeDataDateInRun = com.ibm.optx.cps.dmn.config.Feature.ComputeDataDateInRun.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptConstraintRelaxationByType> AcceptConstraintRelaxationByType = com.ibm.optx.cps.dmn.config.Feature.AcceptConstraintRelaxationByType.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.DriveSchedulingByCurrentTotalFloat> DriveSchedulingByCurrentTotalFloat = com.ibm.optx.cps.dmn.config.Feature.DriveSchedulingByCurrentTotalFloat.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.TechnicalGoal> TechnicalGoal = com.ibm.optx.cps.dmn.config.Feature.TechnicalGoal.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.GenerateAPlanAsCompactAsPossible> GenerateAPlanAsCompactAsPossible = com.ibm.optx.cps.dmn.config.Feature.GenerateAPlanAsCompactAsPossible.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptUserDefinedDataDate> AcceptUserDefinedDataDate = com.ibm.optx.cps.dmn.config.Feature.AcceptUserDefinedDataDate.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ScheduleIteratively> ScheduleIteratively = com.ibm.optx.cps.dmn.config.Feature.ScheduleIteratively.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ApplyUserPreassignmentsBasedOnScheduleDirection> ApplyUserPreassignmentsBasedOnScheduleDirection = com.ibm.optx.cps.dmn.config.Feature.ApplyUserPreassignmentsBasedOnScheduleDirection.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.UseUserDefinedPriorityForIterativeSolve> UseUserDefinedPriorityForIterativeSolve = com.ibm.optx.cps.dmn.config.Feature.UseUserDefinedPriorityForIterativeSolve.class;

		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

		com.ibm.optx.shared.solution.config.Property numberOfPasses = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#numberofpasses", "numberOfPasses", "number of passes");
	}

	/**
	 * Second subtask of ForwardBackwardScheduling, with the same ten Class constants and the same
	 * two properties. Apart from the interface names, this body and
	 * ForwardBackwardResourceLeveling's are identical. A feature added to one of them is not added
	 * to the other unless it is copied.
	 */
	public interface ForwardBackwardSchedulingWithInfiniteResource<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
	Task.ForwardBackwardScheduling<F>
	{
		public static interface Feature
		extends com.ibm.optx.cps.dmn.config.Feature {}
		public static interface FeatureScope extends Task.ForwardBackwardSchedulingWithInfiniteResource.Feature {}
		//Features
		Class<com.ibm.optx.cps.dmn.config.Feature.AdjustComputedDataDate> AdjustComputedDataDate = com.ibm.optx.cps.dmn.config.Feature.AdjustComputedDataDate.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ComputeDataDateInRun> ComputeDataDateInRun = com.ibm.optx.cps.dmn.config.Feature.ComputeDataDateInRun.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptConstraintRelaxationByType> AcceptConstraintRelaxationByType = com.ibm.optx.cps.dmn.config.Feature.AcceptConstraintRelaxationByType.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.DriveSchedulingByCurrentTotalFloat> DriveSchedulingByCurrentTotalFloat = com.ibm.optx.cps.dmn.config.Feature.DriveSchedulingByCurrentTotalFloat.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.TechnicalGoal> TechnicalGoal = com.ibm.optx.cps.dmn.config.Feature.TechnicalGoal.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.GenerateAPlanAsCompactAsPossible> GenerateAPlanAsCompactAsPossible = com.ibm.optx.cps.dmn.config.Feature.GenerateAPlanAsCompactAsPossible.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptUserDefinedDataDate> AcceptUserDefinedDataDate = com.ibm.optx.cps.dmn.config.Feature.AcceptUserDefinedDataDate.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ScheduleIteratively> ScheduleIteratively = com.ibm.optx.cps.dmn.config.Feature.ScheduleIteratively.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ApplyUserPreassignmentsBasedOnScheduleDirection> ApplyUserPreassignmentsBasedOnScheduleDirection = com.ibm.optx.cps.dmn.config.Feature.ApplyUserPreassignmentsBasedOnScheduleDirection.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.UseUserDefinedPriorityForIterativeSolve> UseUserDefinedPriorityForIterativeSolve = com.ibm.optx.cps.dmn.config.Feature.UseUserDefinedPriorityForIterativeSolve.class;

		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

		com.ibm.optx.shared.solution.config.Property numberOfPasses = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#numberofpasses", "numberOfPasses", "number of passes");
	}


	/**
	 * Optimization leaf with no Class constants, only moleculeURI. Its scope is listed in
	 * Optimization.FeatureScope, so an Optimization scope object still counts as a
	 * ComputeMaintenancePlan scope even though this task names no feature types.
	 */
	public interface ComputeMaintenancePlan<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
	Task.Optimization<F>
	{
		public static interface Feature
		extends com.ibm.optx.cps.dmn.config.Feature {}
		public static interface FeatureScope extends Task.ComputeMaintenancePlan.Feature {}

		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
	}


	/**
	 * The only subtask of FeasibilityCheck. Like its parent it declares only moleculeURI, and its
	 * scope is the single child scope that FeasibilityCheck.FeatureScope extends.
	 */
	public interface InputConstraintsConflictsDetection<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
	Task.FeasibilityCheck<F>
	{
		public static interface Feature
		extends com.ibm.optx.cps.dmn.config.Feature {}
		public static interface FeatureScope extends Task.InputConstraintsConflictsDetection.Feature {}

		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
	}



	/**
	 * Root of the analytics branch, extending Task<F> and the Analytics types of the four other
	 * hierarchies. DescriptiveAnalytics, PredictiveAnalytics, KPIComputation and Optimization
	 * extend it directly. Through Optimization it covers the optimization, feasibility, scheduling
	 * and repair tasks. It declares no Class constants, only moleculeURI.
	 */
	public interface Analytics<F extends com.ibm.optx.shared.solution.config.Feature>
		extends
			com.ibm.optx.base.dmn.config.Task.Analytics<F>,
			com.ibm.optx.calendar.dmn.config.Task.Analytics<F>,
			com.ibm.optx.eie.dmn.config.Task.Analytics<F>,
			com.ibm.optx.kpi.dmn.config.Task.Analytics<F>,
			Task<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature
		{
		}

		/**
		 * The trailing simple name Feature resolves to Analytics.Feature declared just above,
		 * because a member type declared here hides any inherited type named Feature. This scope
		 * sits at the top of the deepest scope chain, and every task below Analytics has its scope
		 * listed at each level. Implementing it therefore makes an object a Feature and
		 * FeatureScope of every task beneath Analytics.
		 */
		public static interface FeatureScope extends
			Task.DescriptiveAnalytics.FeatureScope,
			Task.PredictiveAnalytics.FeatureScope,
			Task.KPIComputation.FeatureScope,
			Task.Optimization.FeatureScope,
			Feature
		{
		}

		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
	}


	/**
	 * Root of the interactive branch, extending Task<F> and the InteractiveTask types of the four
	 * other hierarchies; eleven tasks extend it directly. It and every interface below it declare
	 * VisualizationTechnicalFeature and viewName, with each subtask redeclaring both. The Class
	 * constant is therefore one shared object, while each viewName is a separate PropertyI.
	 */
	public interface InteractiveTask<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
		com.ibm.optx.base.dmn.config.Task.InteractiveTask<F>,
		com.ibm.optx.calendar.dmn.config.Task.InteractiveTask<F>,
		com.ibm.optx.eie.dmn.config.Task.InteractiveTask<F>,
		com.ibm.optx.kpi.dmn.config.Task.InteractiveTask<F>,
		Task<F>
	{
		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature {}

		/**
		 * Extends the scope of each of the eleven direct subtasks plus InteractiveTask.Feature
		 * through the simple name Feature. DisplayPlanScheduleInGantt.FeatureScope and
		 * EditPreconfiguredTables.FeatureScope are composite, so this scope also reaches the five
		 * Gantt views and the two standard-view tasks. A new direct subtask of InteractiveTask
		 * must be added here, or objects implementing this scope will not count as its scope.
		 */
		public static interface FeatureScope extends
		Task.DisplayPlanScheduleInGantt.FeatureScope,
		Task.DisplayTasksInTimeSpaceDiagram.FeatureScope,
		Task.DisplayCalendarInCalendarGantt.FeatureScope,
		Task.EditPreconfiguredTables.FeatureScope,
		Task.ExtractAndMergeCalendars.FeatureScope,
		Task.DisplaySynchronizationsInPERTDiagram.FeatureScope,
		Task.DisplayResourceLoadChart.FeatureScope,
		Task.VisualizeKPIs.FeatureScope,
		Task.VisualizeGoals.FeatureScope,
		Task.DisplayIndividualResourceUtilizationChart.FeatureScope,
		Task.DisplayTasksOnMap.FeatureScope,
		Feature
		{}

		//Features
		Class<com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature.class;
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

		com.ibm.optx.shared.solution.config.Property viewName = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "view name");
	}


	/**
	 * ConsistencyChecking leaf whose 22 Class constants equal the parent's list in the same order.
	 * Every field here hides the parent's with the same Class object, so this task adds no feature
	 * type. CompleteSolutionValidation, by contrast, adds ApplyOnBackwardPlan.
	 */
	public interface SolutionChangeSetValidation<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
	Task.ConsistencyChecking<F>
	{
		public static interface Feature
		extends com.ibm.optx.cps.dmn.config.Feature {}
		public static interface FeatureScope extends Task.SolutionChangeSetValidation.Feature {}
		//Features
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateTaskDuration> ValidateTaskDuration = com.ibm.optx.cps.dmn.config.Feature.ValidateTaskDuration.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateHorizonTimeWindow> ValidateHorizonTimeWindow = com.ibm.optx.cps.dmn.config.Feature.ValidateHorizonTimeWindow.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptConstraintRelaxationByType> AcceptConstraintRelaxationByType = com.ibm.optx.cps.dmn.config.Feature.AcceptConstraintRelaxationByType.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateActualPoolAllocations> ValidateActualPoolAllocations = com.ibm.optx.cps.dmn.config.Feature.ValidateActualPoolAllocations.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateTaskTimeWindow> ValidateTaskTimeWindow = com.ibm.optx.cps.dmn.config.Feature.ValidateTaskTimeWindow.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateModuleTimeWindow> ValidateModuleTimeWindow = com.ibm.optx.cps.dmn.config.Feature.ValidateModuleTimeWindow.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateProjectTimeWindow> ValidateProjectTimeWindow = com.ibm.optx.cps.dmn.config.Feature.ValidateProjectTimeWindow.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidatePoolResourceCapacityProfile> ValidatePoolResourceCapacityProfile = com.ibm.optx.cps.dmn.config.Feature.ValidatePoolResourceCapacityProfile.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidatePreassignedTime> ValidatePreassignedTime = com.ibm.optx.cps.dmn.config.Feature.ValidatePreassignedTime.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateIndividualResourceOverlap> ValidateIndividualResourceOverlap = com.ibm.optx.cps.dmn.config.Feature.ValidateIndividualResourceOverlap.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateSkills> ValidateSkills = com.ibm.optx.cps.dmn.config.Feature.ValidateSkills.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidatePreassignedOnly> ValidatePreassignedOnly = com.ibm.optx.cps.dmn.config.Feature.ValidatePreassignedOnly.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidatePoolResourceRequests> ValidatePoolResourceRequests = com.ibm.optx.cps.dmn.config.Feature.ValidatePoolResourceRequests.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateBreakableTaskExtremityInCalendar> ValidateBreakableTaskExtremityInCalendar = com.ibm.optx.cps.dmn.config.Feature.ValidateBreakableTaskExtremityInCalendar.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateActualTime> ValidateActualTime = com.ibm.optx.cps.dmn.config.Feature.ValidateActualTime.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateIndividualResourceCalendar> ValidateIndividualResourceCalendar = com.ibm.optx.cps.dmn.config.Feature.ValidateIndividualResourceCalendar.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidatePreassignedIndividualPoolResources> ValidatePreassignedIndividualPoolResources = com.ibm.optx.cps.dmn.config.Feature.ValidatePreassignedIndividualPoolResources.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateFiniteCapacityResourceCapacityProfile> ValidateFiniteCapacityResourceCapacityProfile = com.ibm.optx.cps.dmn.config.Feature.ValidateFiniteCapacityResourceCapacityProfile.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateTaskModuleSynchronization> ValidateTaskModuleSynchronization = com.ibm.optx.cps.dmn.config.Feature.ValidateTaskModuleSynchronization.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateModulesSynchronization> ValidateModulesSynchronization = com.ibm.optx.cps.dmn.config.Feature.ValidateModulesSynchronization.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateFiniteCapacityResourceDisabling> ValidateFiniteCapacityResourceDisabling = com.ibm.optx.cps.dmn.config.Feature.ValidateFiniteCapacityResourceDisabling.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateTasksSynchronization> ValidateTasksSynchronization = com.ibm.optx.cps.dmn.config.Feature.ValidateTasksSynchronization.class;
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
	}


	/**
	 * Optimization subtask that also extends the FeasibilityCheck types of the four other
	 * hierarchies. Its scope extends InputConstraintsConflictsDetection.FeatureScope and its own
	 * Feature, and Optimization.FeatureScope in turn extends this scope.
	 */
	public interface FeasibilityCheck<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
	com.ibm.optx.base.dmn.config.Task.FeasibilityCheck<F>,
	com.ibm.optx.calendar.dmn.config.Task.FeasibilityCheck<F>,
	com.ibm.optx.eie.dmn.config.Task.FeasibilityCheck<F>,
	com.ibm.optx.kpi.dmn.config.Task.FeasibilityCheck<F>,
	Task.Optimization<F>
	{
		public static interface Feature
		extends com.ibm.optx.cps.dmn.config.Feature {}
		public static interface FeatureScope extends Task.InputConstraintsConflictsDetection.FeatureScope, Task.FeasibilityCheck.Feature {}

		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
	}



	/**
	 * Mirrors DescriptiveAnalytics: five supertypes, no Class constants, a leaf scope listed by
	 * Analytics.FeatureScope, and its own moleculeURI hiding any inherited field of that name.
	 */
	public interface PredictiveAnalytics<F extends com.ibm.optx.shared.solution.config.Feature>
		extends
			com.ibm.optx.base.dmn.config.Task.PredictiveAnalytics<F>,
			com.ibm.optx.calendar.dmn.config.Task.PredictiveAnalytics<F>,
			com.ibm.optx.eie.dmn.config.Task.PredictiveAnalytics<F>,
			com.ibm.optx.kpi.dmn.config.Task.PredictiveAnalytics<F>,
			Task.Analytics<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature
		{
		}

		public static interface FeatureScope extends Task.PredictiveAnalytics.Feature
		{
		}

		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
	}



	/**
	 * Optimization subtask and parent of ForwardBackwardScheduling, ScheduleProject,
	 * TailAllocationOptimization and CriticalPathInformationComputation. Its two Class constants,
	 * TechnicalGoal and UseUserDefinedPriorityForIterativeSolve, are redeclared by all four
	 * subtasks and by both ForwardBackwardScheduling subtasks. Each of those seven interfaces thus
	 * exposes the same pair of Class objects under its own name.
	 */
	public interface SolutionOptimization<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
		com.ibm.optx.base.dmn.config.Task.SolutionOptimization<F>,
		com.ibm.optx.calendar.dmn.config.Task.SolutionOptimization<F>,
		com.ibm.optx.eie.dmn.config.Task.SolutionOptimization<F>,
		com.ibm.optx.kpi.dmn.config.Task.SolutionOptimization<F>,
		Task.Optimization<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature {}

		/**
		 * Four child scopes plus its own Feature. ForwardBackwardScheduling.FeatureScope is
		 * composite, so through it this scope also reaches the two forward-backward subtasks, six
		 * task scopes in total.
		 */
		public static interface FeatureScope extends
				Task.ForwardBackwardScheduling.FeatureScope,
				Task.ScheduleProject.FeatureScope,
				Task.TailAllocationOptimization.FeatureScope,
				Task.CriticalPathInformationComputation.FeatureScope,
				Task.SolutionOptimization.Feature {}

		//Features
		Class<com.ibm.optx.cps.dmn.config.Feature.TechnicalGoal> TechnicalGoal = com.ibm.optx.cps.dmn.config.Feature.TechnicalGoal.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.UseUserDefinedPriorityForIterativeSolve> UseUserDefinedPriorityForIterativeSolve = com.ibm.optx.cps.dmn.config.Feature.UseUserDefinedPriorityForIterativeSolve.class;
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

	}


	/**
	 * Root of the validation branch, extending Task<F> and the ConsistencyChecking types of the
	 * four other hierarchies. Both subtasks repeat its 22 Class constants in the same order.
	 * AcceptConstraintRelaxationByType is the only one of them that other branches also list,
	 * namely the repair and scheduling tasks.
	 */
	public interface ConsistencyChecking<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
		com.ibm.optx.base.dmn.config.Task.ConsistencyChecking<F>,
		com.ibm.optx.calendar.dmn.config.Task.ConsistencyChecking<F>,
		com.ibm.optx.eie.dmn.config.Task.ConsistencyChecking<F>,
		com.ibm.optx.kpi.dmn.config.Task.ConsistencyChecking<F>,
		Task<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature {}

		/**
		 * The trailing Feature is ConsistencyChecking.Feature. Both listed scopes are leaves, so
		 * this composite reaches exactly two task scopes.
		 */
		public static interface FeatureScope extends
		Task.SolutionChangeSetValidation.FeatureScope,
		Task.CompleteSolutionValidation.FeatureScope,
		Feature {}


		//Features
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateTaskDuration> ValidateTaskDuration = com.ibm.optx.cps.dmn.config.Feature.ValidateTaskDuration.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateHorizonTimeWindow> ValidateHorizonTimeWindow = com.ibm.optx.cps.dmn.config.Feature.ValidateHorizonTimeWindow.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptConstraintRelaxationByType> AcceptConstraintRelaxationByType = com.ibm.optx.cps.dmn.config.Feature.AcceptConstraintRelaxationByType.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateActualPoolAllocations> ValidateActualPoolAllocations = com.ibm.optx.cps.dmn.config.Feature.ValidateActualPoolAllocations.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateTaskTimeWindow> ValidateTaskTimeWindow = com.ibm.optx.cps.dmn.config.Feature.ValidateTaskTimeWindow.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateModuleTimeWindow> ValidateModuleTimeWindow = com.ibm.optx.cps.dmn.config.Feature.ValidateModuleTimeWindow.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateProjectTimeWindow> ValidateProjectTimeWindow = com.ibm.optx.cps.dmn.config.Feature.ValidateProjectTimeWindow.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidatePoolResourceCapacityProfile> ValidatePoolResourceCapacityProfile = com.ibm.optx.cps.dmn.config.Feature.ValidatePoolResourceCapacityProfile.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidatePreassignedTime> ValidatePreassignedTime = com.ibm.optx.cps.dmn.config.Feature.ValidatePreassignedTime.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateIndividualResourceOverlap> ValidateIndividualResourceOverlap = com.ibm.optx.cps.dmn.config.Feature.ValidateIndividualResourceOverlap.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateSkills> ValidateSkills = com.ibm.optx.cps.dmn.config.Feature.ValidateSkills.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidatePreassignedOnly> ValidatePreassignedOnly = com.ibm.optx.cps.dmn.config.Feature.ValidatePreassignedOnly.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidatePoolResourceRequests> ValidatePoolResourceRequests = com.ibm.optx.cps.dmn.config.Feature.ValidatePoolResourceRequests.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateBreakableTaskExtremityInCalendar> ValidateBreakableTaskExtremityInCalendar = com.ibm.optx.cps.dmn.config.Feature.ValidateBreakableTaskExtremityInCalendar.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateActualTime> ValidateActualTime = com.ibm.optx.cps.dmn.config.Feature.ValidateActualTime.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateIndividualResourceCalendar> ValidateIndividualResourceCalendar = com.ibm.optx.cps.dmn.config.Feature.ValidateIndividualResourceCalendar.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidatePreassignedIndividualPoolResources> ValidatePreassignedIndividualPoolResources = com.ibm.optx.cps.dmn.config.Feature.ValidatePreassignedIndividualPoolResources.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateFiniteCapacityResourceCapacityProfile> ValidateFiniteCapacityResourceCapacityProfile = com.ibm.optx.cps.dmn.config.Feature.ValidateFiniteCapacityResourceCapacityProfile.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateTaskModuleSynchronization> ValidateTaskModuleSynchronization = com.ibm.optx.cps.dmn.config.Feature.ValidateTaskModuleSynchronization.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateModulesSynchronization> ValidateModulesSynchronization = com.ibm.optx.cps.dmn.config.Feature.ValidateModulesSynchronization.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateFiniteCapacityResourceDisabling> ValidateFiniteCapacityResourceDisabling = com.ibm.optx.cps.dmn.config.Feature.ValidateFiniteCapacityResourceDisabling.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ValidateTasksSynchronization> ValidateTasksSynchronization = com.ibm.optx.cps.dmn.config.Feature.ValidateTasksSynchronization.class;
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

	}

	/**
	 * Interactive subtask that extends the EditPreconfiguredTables types of the four other
	 * hierarchies and InteractiveTask. It is the parent of CPSStandardViews and
	 * CalendarStandardViews and declares the same VisualizationTechnicalFeature, moleculeURI and
	 * viewName trio as both of them. The subtasks add only their own PropertyI instances, plus a
	 * calendar-package supertype in CalendarStandardViews.
	 */
	public interface EditPreconfiguredTables<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
		com.ibm.optx.base.dmn.config.Task.EditPreconfiguredTables<F>,
		com.ibm.optx.calendar.dmn.config.Task.EditPreconfiguredTables<F>,
		com.ibm.optx.eie.dmn.config.Task.EditPreconfiguredTables<F>,
		com.ibm.optx.kpi.dmn.config.Task.EditPreconfiguredTables<F>,
		Task.InteractiveTask<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature {}

		/**
		 * Composite scope over both standard-view tasks. The trailing supertype is written as
		 * Task.EditPreconfiguredTables.Feature, which names the same type the simple name Feature
		 * would resolve to here.
		 */
		public static interface FeatureScope extends
		Task.CPSStandardViews.FeatureScope,
		Task.CalendarStandardViews.FeatureScope,
		Task.EditPreconfiguredTables.Feature {}


		//Features
		Class<com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature.class;
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
		com.ibm.optx.shared.solution.config.Property viewName = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "view name");

	}

	/**
	 * Analytics subtask that, unlike DescriptiveAnalytics and PredictiveAnalytics, extends no type
	 * from the other Task hierarchies. None of its twelve Class constants appears in any other
	 * task of this file.
	 */
	public interface KPIComputation<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
			Task.Analytics<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature
		{
		}

		public static interface FeatureScope extends Task.KPIComputation.Feature
		{
		}

		// Features
		Class<com.ibm.optx.cps.dmn.config.Feature.ComputeTaskTardinessCost> ComputeTaskTardinessCost = com.ibm.optx.cps.dmn.config.Feature.ComputeTaskTardinessCost.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ComputeTransitionCostBasedOnTransitionMatrix> ComputeTransitionCostBasedOnTransitionMatrix = com.ibm.optx.cps.dmn.config.Feature.ComputeTransitionCostBasedOnTransitionMatrix.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ComputeNumberOfUnperformedTasks> ComputeNumberOfUnperformedTasks = com.ibm.optx.cps.dmn.config.Feature.ComputeNumberOfUnperformedTasks.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ComputeModuleTardinessCost> ComputeModuleTardinessCost = com.ibm.optx.cps.dmn.config.Feature.ComputeModuleTardinessCost.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ComputeProjectMakespanCost> ComputeProjectMakespanCost = com.ibm.optx.cps.dmn.config.Feature.ComputeProjectMakespanCost.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ComputeTransitionCostsBasedOnModuleSetup> ComputeTransitionCostsBasedOnModuleSetup = com.ibm.optx.cps.dmn.config.Feature.ComputeTransitionCostsBasedOnModuleSetup.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ComputeProjectTardinessCost> ComputeProjectTardinessCost = com.ibm.optx.cps.dmn.config.Feature.ComputeProjectTardinessCost.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ComputeFiniteCapacityResourceAllocationCost> ComputeFiniteCapacityResourceAllocationCost = com.ibm.optx.cps.dmn.config.Feature.ComputeFiniteCapacityResourceAllocationCost.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ComputeTaskUnperformedCost> ComputeTaskUnperformedCost = com.ibm.optx.cps.dmn.config.Feature.ComputeTaskUnperformedCost.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ComputeOverallSkillBasedAllocationCost> ComputeOverallSkillBasedAllocationCost = com.ibm.optx.cps.dmn.config.Feature.ComputeOverallSkillBasedAllocationCost.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ComputePoolActivationCost> ComputePoolActivationCost = com.ibm.optx.cps.dmn.config.Feature.ComputePoolActivationCost.class;
		/**
		 * UseWeightsOnKPI is the only non-Compute constant in this list. It is a distinct Feature
		 * type, unrelated by these declarations to ScheduleProject's
		 * UseInternalWeightsOnOptimizationCriteria.
		 */
		Class<com.ibm.optx.cps.dmn.config.Feature.UseWeightsOnKPI> UseWeightsOnKPI = com.ibm.optx.cps.dmn.config.Feature.UseWeightsOnKPI.class;

		// Properties
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
	}

	/**
	 * Optimization subtask and parent of BatchRepair and OnTheFlyRepair, and it also extends the
	 * Repair types of the four other hierarchies. Its single Class constant,
	 * AcceptConstraintRelaxationByType, is redeclared by both subtasks, so all three interfaces
	 * expose one identical Class object.
	 */
	public interface Repair<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
		com.ibm.optx.base.dmn.config.Task.Repair<F>,
		com.ibm.optx.calendar.dmn.config.Task.Repair<F>,
		com.ibm.optx.eie.dmn.config.Task.Repair<F>,
		com.ibm.optx.kpi.dmn.config.Task.Repair<F>,
		Task.Optimization<F>

	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature {}

		public static interface FeatureScope extends
		Task.BatchRepair.FeatureScope,
		Task.OnTheFlyRepair.FeatureScope,
		Task.Repair.Feature {}


		//Features
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptConstraintRelaxationByType> AcceptConstraintRelaxationByType = com.ibm.optx.cps.dmn.config.Feature.AcceptConstraintRelaxationByType.class;
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

	}

	/**
	 * Repair leaf whose body matches BatchRepair apart from its name. Its scope is the second one
	 * that Repair.FeatureScope extends.
	 */
	public interface OnTheFlyRepair<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
			Task.Repair<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature {}

		public static interface FeatureScope extends Task.OnTheFlyRepair.Feature
		{
		}

		// Features
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptConstraintRelaxationByType> AcceptConstraintRelaxationByType = com.ibm.optx.cps.dmn.config.Feature.AcceptConstraintRelaxationByType.class;

		// Properties
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
	}

	/**
	 * Gantt view whose four Class constants are exactly DisplayPlanScheduleInGantt's, in the same
	 * order. DisplayMaintenancePlanInGantt has the same body, so neither of these two adds a
	 * feature type to its parent.
	 */
	public interface DisplayModuleBasedGantt<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
		Task.DisplayPlanScheduleInGantt<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature
		{
		}

		public static interface FeatureScope extends Task.DisplayModuleBasedGantt.Feature
		{
		}

		// Features
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowCustomStyleSheets> AllowCustomStyleSheets = com.ibm.optx.cps.dmn.config.Feature.AllowCustomStyleSheets.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.CallRepairAfterSolutionEdition> CallRepairAfterSolutionEdition = com.ibm.optx.cps.dmn.config.Feature.CallRepairAfterSolutionEdition.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.SupportActivitySearchInGantt> SupportActivitySearchInGantt = com.ibm.optx.cps.dmn.config.Feature.SupportActivitySearchInGantt.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature.class;

		// Properties
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
		com.ibm.optx.shared.solution.config.Property viewName = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "view name");
	}


	/**
	 * Gantt view with nine Class constants: the parent's four plus DisplaySynchronizationsAsArcs,
	 * CallSolutionCheckerAfterSolutionEdition, AllowsToAddPredecessorsSuccessorsInGanttScope,
	 * AllowScheduleEditionByDragAndDrop and EditRepairScopeFromGanttChart.
	 * CallSolutionCheckerAfterSolutionEdition and the last two are also listed by
	 * DisplayPlanInScheduleGanttView. DisplaySynchronizationsAsArcs appears only here.
	 */
	public interface DisplayPlanInActivityGanttView<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
		Task.DisplayPlanScheduleInGantt<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature
		{
		}

		public static interface FeatureScope extends Task.DisplayPlanInActivityGanttView.Feature
		{
		}

		// Features
		Class<com.ibm.optx.cps.dmn.config.Feature.DisplaySynchronizationsAsArcs> DisplaySynchronizationsAsArcs = com.ibm.optx.cps.dmn.config.Feature.DisplaySynchronizationsAsArcs.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.CallSolutionCheckerAfterSolutionEdition> CallSolutionCheckerAfterSolutionEdition = com.ibm.optx.cps.dmn.config.Feature.CallSolutionCheckerAfterSolutionEdition.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowCustomStyleSheets> AllowCustomStyleSheets = com.ibm.optx.cps.dmn.config.Feature.AllowCustomStyleSheets.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.CallRepairAfterSolutionEdition> CallRepairAfterSolutionEdition = com.ibm.optx.cps.dmn.config.Feature.CallRepairAfterSolutionEdition.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.SupportActivitySearchInGantt> SupportActivitySearchInGantt = com.ibm.optx.cps.dmn.config.Feature.SupportActivitySearchInGantt.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowsToAddPredecessorsSuccessorsInGanttScope> AllowsToAddPredecessorsSuccessorsInGanttScope = com.ibm.optx.cps.dmn.config.Feature.AllowsToAddPredecessorsSuccessorsInGanttScope.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowScheduleEditionByDragAndDrop> AllowScheduleEditionByDragAndDrop = com.ibm.optx.cps.dmn.config.Feature.AllowScheduleEditionByDragAndDrop.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.EditRepairScopeFromGanttChart> EditRepairScopeFromGanttChart = com.ibm.optx.cps.dmn.config.Feature.EditRepairScopeFromGanttChart.class;

		// Properties
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
		com.ibm.optx.shared.solution.config.Property viewName = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "view name");
	}


	/**
	 * Gantt view with 22 Class constants, the most among the five Gantt views. Four repeat the
	 * parent's and three are shared with DisplayPlanInActivityGanttView. The remaining fifteen,
	 * such as AllowScenarioComparisonInView and AllowsToFreezeATask, are listed by no other task
	 * in this file.
	 */
	public interface DisplayPlanInScheduleGanttView<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
		Task.DisplayPlanScheduleInGantt<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature
		{
		}

		public static interface FeatureScope extends Task.DisplayPlanInScheduleGanttView.Feature
		{
		}

		// Features
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowScenarioComparisonInView> AllowScenarioComparisonInView = com.ibm.optx.cps.dmn.config.Feature.AllowScenarioComparisonInView.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowsToUnperformTask> AllowsToUnperformTask = com.ibm.optx.cps.dmn.config.Feature.AllowsToUnperformTask.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.DisplayProjectTimeWindowInGantt> DisplayProjectTimeWindowInGantt = com.ibm.optx.cps.dmn.config.Feature.DisplayProjectTimeWindowInGantt.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.CallSolutionCheckerAfterSolutionEdition> CallSolutionCheckerAfterSolutionEdition = com.ibm.optx.cps.dmn.config.Feature.CallSolutionCheckerAfterSolutionEdition.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowsToShowParentModuleOfTask> AllowsToShowParentModuleOfTask = com.ibm.optx.cps.dmn.config.Feature.AllowsToShowParentModuleOfTask.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowCustomStyleSheets> AllowCustomStyleSheets = com.ibm.optx.cps.dmn.config.Feature.AllowCustomStyleSheets.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowsToRepairExplicitTask> AllowsToRepairExplicitTask = com.ibm.optx.cps.dmn.config.Feature.AllowsToRepairExplicitTask.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.CallRepairAfterSolutionEdition> CallRepairAfterSolutionEdition = com.ibm.optx.cps.dmn.config.Feature.CallRepairAfterSolutionEdition.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowsToShowCurrentRepairScopeOfTask> AllowsToShowCurrentRepairScopeOfTask = com.ibm.optx.cps.dmn.config.Feature.AllowsToShowCurrentRepairScopeOfTask.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.SupportActivitySearchInGantt> SupportActivitySearchInGantt = com.ibm.optx.cps.dmn.config.Feature.SupportActivitySearchInGantt.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ShowUnperformedTasksInGantt> ShowUnperformedTasksInGantt = com.ibm.optx.cps.dmn.config.Feature.ShowUnperformedTasksInGantt.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowsToShowParentModuleWithSetupCost> AllowsToShowParentModuleWithSetupCost = com.ibm.optx.cps.dmn.config.Feature.AllowsToShowParentModuleWithSetupCost.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowsToShowIndividualPoolResourceCalendarInGantt> AllowsToShowIndividualPoolResourceCalendarInGantt = com.ibm.optx.cps.dmn.config.Feature.AllowsToShowIndividualPoolResourceCalendarInGantt.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowOnTheFlyCheckerDuringDragAndDrop> AllowOnTheFlyCheckerDuringDragAndDrop = com.ibm.optx.cps.dmn.config.Feature.AllowOnTheFlyCheckerDuringDragAndDrop.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowMagnetModeDuringDragAndDrop> AllowMagnetModeDuringDragAndDrop = com.ibm.optx.cps.dmn.config.Feature.AllowMagnetModeDuringDragAndDrop.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptParentGroupForAPoolResource> AcceptParentGroupForAPoolResource = com.ibm.optx.cps.dmn.config.Feature.AcceptParentGroupForAPoolResource.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ShowSynchronizedMultiLevelResourceChart> ShowSynchronizedMultiLevelResourceChart = com.ibm.optx.cps.dmn.config.Feature.ShowSynchronizedMultiLevelResourceChart.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowsToFreezeATask> AllowsToFreezeATask = com.ibm.optx.cps.dmn.config.Feature.AllowsToFreezeATask.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowScheduleEditionByDragAndDrop> AllowScheduleEditionByDragAndDrop = com.ibm.optx.cps.dmn.config.Feature.AllowScheduleEditionByDragAndDrop.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowsToShowTaskProperty> AllowsToShowTaskProperty = com.ibm.optx.cps.dmn.config.Feature.AllowsToShowTaskProperty.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.EditRepairScopeFromGanttChart> EditRepairScopeFromGanttChart = com.ibm.optx.cps.dmn.config.Feature.EditRepairScopeFromGanttChart.class;

		// Properties
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
		com.ibm.optx.shared.solution.config.Property viewName = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "view name");
	}


	/**
	 * Gantt view with exactly the parent's four Class constants, like DisplayModuleBasedGantt. Its
	 * scope is the second one that DisplayPlanScheduleInGantt.FeatureScope extends.
	 */
	public interface DisplayMaintenancePlanInGantt<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
		Task.DisplayPlanScheduleInGantt<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature
		{
		}

		public static interface FeatureScope extends Task.DisplayMaintenancePlanInGantt.Feature
		{
		}

		// Features
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowCustomStyleSheets> AllowCustomStyleSheets = com.ibm.optx.cps.dmn.config.Feature.AllowCustomStyleSheets.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.CallRepairAfterSolutionEdition> CallRepairAfterSolutionEdition = com.ibm.optx.cps.dmn.config.Feature.CallRepairAfterSolutionEdition.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.SupportActivitySearchInGantt> SupportActivitySearchInGantt = com.ibm.optx.cps.dmn.config.Feature.SupportActivitySearchInGantt.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature.class;

		// Properties
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
		com.ibm.optx.shared.solution.config.Property viewName = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "view name");
	}

	/**
	 * Parent of the five Gantt view tasks and a direct subtask of InteractiveTask. All five views
	 * redeclare its four Class constants. Reading AllowCustomStyleSheets,
	 * CallRepairAfterSolutionEdition, SupportActivitySearchInGantt or
	 * VisualizationTechnicalFeature through any view therefore yields the same Class object as
	 * reading it here.
	 */
	public interface DisplayPlanScheduleInGantt<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
		Task.InteractiveTask<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature {}

		/**
		 * Composite scope over the five Gantt views. InteractiveTask.FeatureScope extends it, so
		 * an interactive scope object is also a scope and Feature of each view.
		 */
		public static interface FeatureScope extends
		Task.DisplayForwardAndBackwardPlanInGanttView.FeatureScope,
		Task.DisplayMaintenancePlanInGantt.FeatureScope,
		Task.DisplayPlanInScheduleGanttView.FeatureScope,
		Task.DisplayModuleBasedGantt.FeatureScope,
		Task.DisplayPlanInActivityGanttView.FeatureScope,
		Task.DisplayPlanScheduleInGantt.Feature {}

		//Features
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowCustomStyleSheets> AllowCustomStyleSheets = com.ibm.optx.cps.dmn.config.Feature.AllowCustomStyleSheets.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.CallRepairAfterSolutionEdition> CallRepairAfterSolutionEdition = com.ibm.optx.cps.dmn.config.Feature.CallRepairAfterSolutionEdition.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.SupportActivitySearchInGantt> SupportActivitySearchInGantt = com.ibm.optx.cps.dmn.config.Feature.SupportActivitySearchInGantt.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature.class;
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

		com.ibm.optx.shared.solution.config.Property viewName = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "view name");
	}



	/**
	 * Interactive leaf with seven Class constants. The six Show and aggregation constants appear
	 * only here; the last is the shared VisualizationTechnicalFeature.
	 */
	public interface DisplayResourceLoadChart<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
		Task.InteractiveTask<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature
		{
		}

		public static interface FeatureScope extends Task.DisplayResourceLoadChart.Feature
		{
		}

		// Features
		Class<com.ibm.optx.cps.dmn.config.Feature.ShowResourceUsage> ShowResourceUsage = com.ibm.optx.cps.dmn.config.Feature.ShowResourceUsage.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ShowLoadChartForPoolResources> ShowLoadChartForPoolResources = com.ibm.optx.cps.dmn.config.Feature.ShowLoadChartForPoolResources.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ShowLoadChartForFiniteCapacityResource> ShowLoadChartForFiniteCapacityResource = com.ibm.optx.cps.dmn.config.Feature.ShowLoadChartForFiniteCapacityResource.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ShowResourceCapacityProfile> ShowResourceCapacityProfile = com.ibm.optx.cps.dmn.config.Feature.ShowResourceCapacityProfile.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ShowLoadChartForIndividualResources> ShowLoadChartForIndividualResources = com.ibm.optx.cps.dmn.config.Feature.ShowLoadChartForIndividualResources.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AllowAggregationByTimePeriod> AllowAggregationByTimePeriod = com.ibm.optx.cps.dmn.config.Feature.AllowAggregationByTimePeriod.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature.class;

		// Properties
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
		com.ibm.optx.shared.solution.config.Property viewName = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "view name");
	}

	/**
	 * Interactive leaf with four Class constants. AcceptAnAssociatedScopeList is shared with
	 * DisplayForwardAndBackwardPlanInGanttView, and AggregateCloneTasks and
	 * AcceptFilteringByModule appear only here.
	 */
	public interface DisplaySynchronizationsInPERTDiagram<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
		Task.InteractiveTask<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature
		{
		}

		public static interface FeatureScope extends Task.DisplaySynchronizationsInPERTDiagram.Feature
		{
		}

		// Features
		Class<com.ibm.optx.cps.dmn.config.Feature.AggregateCloneTasks> AggregateCloneTasks = com.ibm.optx.cps.dmn.config.Feature.AggregateCloneTasks.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptAnAssociatedScopeList> AcceptAnAssociatedScopeList = com.ibm.optx.cps.dmn.config.Feature.AcceptAnAssociatedScopeList.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptFilteringByModule> AcceptFilteringByModule = com.ibm.optx.cps.dmn.config.Feature.AcceptFilteringByModule.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature.class;

		// Properties
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
		com.ibm.optx.shared.solution.config.Property viewName = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "view name");
	}


	/**
	 * Joins the calendar package's DisplayCalendarInCalendarGantt with InteractiveTask.
	 * UseDedicatedParameterTableForExtractionHorizon is shared with ExtractAndMergeCalendars,
	 * while the two calendar-creation constants appear only here.
	 */
	public interface DisplayCalendarInCalendarGantt<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
		com.ibm.optx.calendar.dmn.config.Task.DisplayCalendarInCalendarGantt<F>,
		Task.InteractiveTask<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature
		{
		}

		public static interface FeatureScope extends Task.DisplayCalendarInCalendarGantt.Feature
		{
		}

		// Features
		Class<com.ibm.optx.cps.dmn.config.Feature.UseDedicatedParameterTableForExtractionHorizon> UseDedicatedParameterTableForExtractionHorizon = com.ibm.optx.cps.dmn.config.Feature.UseDedicatedParameterTableForExtractionHorizon.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptCreationOfANewCalendar> AcceptCreationOfANewCalendar = com.ibm.optx.cps.dmn.config.Feature.AcceptCreationOfANewCalendar.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.AcceptCreationOfNewDailyBreakAndDeletion> AcceptCreationOfNewDailyBreakAndDeletion = com.ibm.optx.cps.dmn.config.Feature.AcceptCreationOfNewDailyBreakAndDeletion.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature.class;

		// Properties
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
		com.ibm.optx.shared.solution.config.Property viewName = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "view name");
	}


	/**
	 * Interactive leaf carrying only what every interactive task declares:
	 * VisualizationTechnicalFeature, moleculeURI and viewName.
	 */
	public interface DisplayIndividualResourceUtilizationChart<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
		Task.InteractiveTask<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature
		{
		}

		public static interface FeatureScope extends Task.DisplayIndividualResourceUtilizationChart.Feature
		{
		}

		// Features
		Class<com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature.class;

		// Properties
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
		com.ibm.optx.shared.solution.config.Property viewName = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "view name");
	}


	/**
	 * Root of the import/export branch, extending Task<F> and the ImportExport types of the four
	 * other hierarchies. Both subtasks redeclare its ImportExportTechnicalFeature constant with
	 * the same Class object.
	 */
	public interface ImportExport<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
		com.ibm.optx.base.dmn.config.Task.ImportExport<F>,
		com.ibm.optx.calendar.dmn.config.Task.ImportExport<F>,
		com.ibm.optx.eie.dmn.config.Task.ImportExport<F>,
		com.ibm.optx.kpi.dmn.config.Task.ImportExport<F>,
		Task<F>
	{
		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature {}

		/**
		 * Scope of both import tasks plus the simple name Feature, which here resolves to
		 * ImportExport.Feature. Both listed scopes are leaves.
		 */
		public static interface FeatureScope extends
			Task.ImportExportScenarioFromExcel.FeatureScope,
			Task.ImportExcelData.FeatureScope,
			Feature
			{}

		//Features
		Class<com.ibm.optx.cps.dmn.config.Feature.ImportExportTechnicalFeature> ImportExportTechnicalFeature = com.ibm.optx.cps.dmn.config.Feature.ImportExportTechnicalFeature.class;
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
	}

	/**
	 * Joins the calendar package's ExtractAndMergeCalendars with InteractiveTask.
	 * ExportExtractedCalendarsInTable appears only here, and
	 * UseDedicatedParameterTableForExtractionHorizon is shared with
	 * DisplayCalendarInCalendarGantt.
	 */
	public interface ExtractAndMergeCalendars<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
		com.ibm.optx.calendar.dmn.config.Task.ExtractAndMergeCalendars<F>,
		Task.InteractiveTask<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature
		{
		}

		public static interface FeatureScope extends Task.ExtractAndMergeCalendars.Feature
		{
		}

		// Features
		Class<com.ibm.optx.cps.dmn.config.Feature.UseDedicatedParameterTableForExtractionHorizon> UseDedicatedParameterTableForExtractionHorizon = com.ibm.optx.cps.dmn.config.Feature.UseDedicatedParameterTableForExtractionHorizon.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.ExportExtractedCalendarsInTable> ExportExtractedCalendarsInTable = com.ibm.optx.cps.dmn.config.Feature.ExportExtractedCalendarsInTable.class;

		// Properties
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
		com.ibm.optx.shared.solution.config.Property viewName = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "view name");
	}


	/**
	 * Interactive leaf with the same minimal body as DisplayIndividualResourceUtilizationChart and
	 * VisualizeGoals.
	 */
	public interface DisplayTasksOnMap<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
		Task.InteractiveTask<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature
		{
		}

		public static interface FeatureScope extends Task.DisplayTasksOnMap.Feature
		{
		}

		// Features
		Class<com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature.class;

		// Properties
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
		com.ibm.optx.shared.solution.config.Property viewName = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "view name");
	}

	/**
	 * Joins the kpi package's VisualizeKPIs with InteractiveTask and lists 17 Class constants.
	 * Apart from VisualizationTechnicalFeature, none of them is shared with another task in this
	 * file.
	 */
	public interface VisualizeKPIs<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
		com.ibm.optx.kpi.dmn.config.Task.VisualizeKPIs<F>,
		Task.InteractiveTask<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature
		{
		}

		public static interface FeatureScope extends Task.VisualizeKPIs.Feature
		{
		}

		// Features
		Class<com.ibm.optx.cps.dmn.config.Feature.IncludeTaskCompletedReport> IncludeTaskCompletedReport = com.ibm.optx.cps.dmn.config.Feature.IncludeTaskCompletedReport.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.IncludeModuleDimension> IncludeModuleDimension = com.ibm.optx.cps.dmn.config.Feature.IncludeModuleDimension.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.IncludeWeekDimension> IncludeWeekDimension = com.ibm.optx.cps.dmn.config.Feature.IncludeWeekDimension.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.IncludeTaskStartedReport> IncludeTaskStartedReport = com.ibm.optx.cps.dmn.config.Feature.IncludeTaskStartedReport.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.IncludeIndividualResourceDimension> IncludeIndividualResourceDimension = com.ibm.optx.cps.dmn.config.Feature.IncludeIndividualResourceDimension.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.IncludeNegativeTotalFloatReport> IncludeNegativeTotalFloatReport = com.ibm.optx.cps.dmn.config.Feature.IncludeNegativeTotalFloatReport.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.IncludePoolResourceDimension> IncludePoolResourceDimension = com.ibm.optx.cps.dmn.config.Feature.IncludePoolResourceDimension.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.IncludeKPIFloatMeasure> IncludeKPIFloatMeasure = com.ibm.optx.cps.dmn.config.Feature.IncludeKPIFloatMeasure.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.IncludeFCResourceDimension> IncludeFCResourceDimension = com.ibm.optx.cps.dmn.config.Feature.IncludeFCResourceDimension.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.IncludeProjectDimension> IncludeProjectDimension = com.ibm.optx.cps.dmn.config.Feature.IncludeProjectDimension.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.IncludeYearDimension> IncludeYearDimension = com.ibm.optx.cps.dmn.config.Feature.IncludeYearDimension.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.IncludeDayDimension> IncludeDayDimension = com.ibm.optx.cps.dmn.config.Feature.IncludeDayDimension.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.IncludeTaskTypeDimension> IncludeTaskTypeDimension = com.ibm.optx.cps.dmn.config.Feature.IncludeTaskTypeDimension.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.IncludeKPIIntegerMeasure> IncludeKPIIntegerMeasure = com.ibm.optx.cps.dmn.config.Feature.IncludeKPIIntegerMeasure.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.IncludeMonthDimension> IncludeMonthDimension = com.ibm.optx.cps.dmn.config.Feature.IncludeMonthDimension.class;
		Class<com.ibm.optx.cps.dmn.config.Feature.IncludeTotalFloatMeasure> IncludeTotalFloatMeasure = com.ibm.optx.cps.dmn.config.Feature.IncludeTotalFloatMeasure.class;

		// Properties
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
		com.ibm.optx.shared.solution.config.Property viewName = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "view name");
	}

	/**
	 * Joins the kpi package's VisualizeGoals with InteractiveTask. Like DisplayTasksOnMap, it
	 * carries only the interactive-branch constants and adds no feature type.
	 */
	public interface VisualizeGoals<F extends com.ibm.optx.shared.solution.config.Feature>
	extends
		com.ibm.optx.kpi.dmn.config.Task.VisualizeGoals<F>,
		Task.InteractiveTask<F>
	{

		public static interface Feature extends com.ibm.optx.cps.dmn.config.Feature
		{
		}

		public static interface FeatureScope extends Task.VisualizeGoals.Feature
		{
		}

		// Features
		Class<com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.cps.dmn.config.Feature.VisualizationTechnicalFeature.class;

		// Properties
		com.ibm.optx.shared.solution.config.Property moleculeURI = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");
		/**
		 * A fresh PropertyI assigned when VisualizeGoals is first initialized. It is a separate
		 * object from InteractiveTask.viewName and from every other viewName in the file.
		 */
		com.ibm.optx.shared.solution.config.Property viewName = new com.ibm.optx.shared.solution.config.impl.PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "view name");
	}
}
