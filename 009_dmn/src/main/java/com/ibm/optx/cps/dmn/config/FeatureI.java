/*
 * Supplies concrete classes for the Feature type and for a set of interfaces nested in Feature,
 * all built on the shared com.ibm.optx.shared.solution.config.impl.FeatureI base. No class here
 * adds a field or a method: a protected constructor forwards uri, domName and localName unchanged
 * to the base, so any handling or checking of those three strings lives there. The outer class
 * implements Feature, while every static nested class implements one Feature.* interface and
 * extends the shared base directly rather than the outer class. The Java type of an instance is
 * therefore all that tells one feature kind from another, and instances come only from code in
 * this package or from subclasses.
 */
package com.ibm.optx.cps.dmn.config;

/**
 * Wrapper for objects of type {@link Feature}.
 */
public class FeatureI
	extends com.ibm.optx.shared.solution.config.impl.FeatureI 
	implements Feature
{
	
	/**
	 * Concrete type for Feature.AcceptAllTasksOfAModuleToBeAllPerformedOrNone; it extends the
	 * shared base, not the enclosing class, so an instanceof test against the outer FeatureI is
	 * false for it.
	 */
	public static class AcceptAllTasksOfAModuleToBeAllPerformedOrNoneI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AcceptAllTasksOfAModuleToBeAllPerformedOrNone
	{
		
		/**
		 * Protected, so only code in this package or a subclass can build it; the three strings
		 * pass to the base in the same order they arrive.
		 */
		protected AcceptAllTasksOfAModuleToBeAllPerformedOrNoneI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AcceptAnAssociatedScopeList; its only state is whatever the shared
	 * base keeps from the three constructor strings.
	 */
	public static class AcceptAnAssociatedScopeListI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AcceptAnAssociatedScopeList
	{
		
		protected AcceptAnAssociatedScopeListI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AcceptConstraintRelaxationByType; static nested, so it needs no
	 * outer instance to be created.
	 */
	public static class AcceptConstraintRelaxationByTypeI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AcceptConstraintRelaxationByType
	{
		
		protected AcceptConstraintRelaxationByTypeI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AcceptCreationOfANewCalendar; adds no members, so equality and
	 * string forms come from the shared base.
	 */
	public static class AcceptCreationOfANewCalendarI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AcceptCreationOfANewCalendar
	{
		
		protected AcceptCreationOfANewCalendarI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AcceptCreationOfNewDailyBreakAndDeletion; the class exists to give
	 * that interface a constructible implementation over the shared base.
	 */
	public static class AcceptCreationOfNewDailyBreakAndDeletionI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AcceptCreationOfNewDailyBreakAndDeletion
	{
		
		protected AcceptCreationOfNewDailyBreakAndDeletionI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AcceptExtraPoolResource; its identity beyond its Java type rests
	 * on the uri, domName and localName it was built with.
	 */
	public static class AcceptExtraPoolResourceI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AcceptExtraPoolResource
	{
		
		protected AcceptExtraPoolResourceI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AcceptFilteringByModule; nothing here checks the strings, so null
	 * or empty values reach the base as given.
	 */
	public static class AcceptFilteringByModuleI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AcceptFilteringByModule
	{
		
		protected AcceptFilteringByModuleI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AcceptOnTheFlyValidationForSolutionChange; code that needs this
	 * kind must test for the interface or this class, since it is no subclass of the outer
	 * FeatureI.
	 */
	public static class AcceptOnTheFlyValidationForSolutionChangeI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AcceptOnTheFlyValidationForSolutionChange
	{
		
		protected AcceptOnTheFlyValidationForSolutionChangeI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AcceptParentGroupForAPoolResource; the protected constructor keeps
	 * creation inside this package and its subclasses.
	 */
	public static class AcceptParentGroupForAPoolResourceI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AcceptParentGroupForAPoolResource
	{
		
		protected AcceptParentGroupForAPoolResourceI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AcceptScheduleSolutionEdition; all behaviour is inherited from the
	 * shared base class.
	 */
	public static class AcceptScheduleSolutionEditionI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AcceptScheduleSolutionEdition
	{
		
		protected AcceptScheduleSolutionEditionI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AcceptScheduleSolutionRepairAfterEdition; it holds no extra fields
	 * beyond those of the base.
	 */
	public static class AcceptScheduleSolutionRepairAfterEditionI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AcceptScheduleSolutionRepairAfterEdition
	{
		
		protected AcceptScheduleSolutionRepairAfterEditionI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AcceptSpacesInColumnNames; static nested, so creating it does not
	 * tie it to any outer FeatureI object.
	 */
	public static class AcceptSpacesInColumnNamesI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AcceptSpacesInColumnNames
	{
		
		protected AcceptSpacesInColumnNamesI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AcceptSubModulesAsAlternatives; the three constructor strings are
	 * its only input.
	 */
	public static class AcceptSubModulesAsAlternativesI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AcceptSubModulesAsAlternatives
	{
		
		protected AcceptSubModulesAsAlternativesI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AcceptUserDefinedDataDate; it extends the shared base directly and
	 * shares no state with sibling classes.
	 */
	public static class AcceptUserDefinedDataDateI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AcceptUserDefinedDataDate
	{
		
		protected AcceptUserDefinedDataDateI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ActivityGanttFeatures; the class adds no behaviour of its own,
	 * only the interface binding.
	 */
	public static class ActivityGanttFeaturesI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ActivityGanttFeatures
	{
		
		protected ActivityGanttFeaturesI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AddHardEarliestDateConstraintOnModule; creation is limited to this
	 * package or subclasses by the protected constructor.
	 */
	public static class AddHardEarliestDateConstraintOnModuleI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AddHardEarliestDateConstraintOnModule
	{
		
		protected AddHardEarliestDateConstraintOnModuleI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AddHardEarliestDateConstraintOnTask; it has no fields, so any
	 * value it reports comes from the base.
	 */
	public static class AddHardEarliestDateConstraintOnTaskI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AddHardEarliestDateConstraintOnTask
	{
		
		protected AddHardEarliestDateConstraintOnTaskI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AdjustComputedDataDate; its three strings are handed on untouched.
	 */
	public static class AdjustComputedDataDateI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AdjustComputedDataDate
	{
		
		protected AdjustComputedDataDateI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AggregateCloneTasks; static nested and independent of the
	 * enclosing class at runtime.
	 */
	public static class AggregateCloneTasksI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AggregateCloneTasks
	{
		
		protected AggregateCloneTasksI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AlignTaskDurationToPreassignedTime; the shared base alone decides
	 * what uri, domName and localName mean.
	 */
	public static class AlignTaskDurationToPreassignedTimeI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AlignTaskDurationToPreassignedTime
	{
		
		protected AlignTaskDurationToPreassignedTimeI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AllowAggregationByTimePeriod; implementing a single nested
	 * interface, it is told apart from siblings by type.
	 */
	public static class AllowAggregationByTimePeriodI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AllowAggregationByTimePeriod
	{
		
		protected AllowAggregationByTimePeriodI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AllowCustomStyleSheets; adds no members over the shared base.
	 */
	public static class AllowCustomStyleSheetsI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AllowCustomStyleSheets
	{
		
		protected AllowCustomStyleSheetsI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AllowMagnetModeDuringDragAndDrop; construction is the only code it
	 * contains.
	 */
	public static class AllowMagnetModeDuringDragAndDropI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AllowMagnetModeDuringDragAndDrop
	{
		
		protected AllowMagnetModeDuringDragAndDropI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AllowOnTheFlyCheckerDuringDragAndDrop; no argument checks happen
	 * here before the base receives them.
	 */
	public static class AllowOnTheFlyCheckerDuringDragAndDropI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AllowOnTheFlyCheckerDuringDragAndDrop
	{
		
		protected AllowOnTheFlyCheckerDuringDragAndDropI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AllowScenarioComparisonInView; its Java type, not a field, marks
	 * which feature it stands for.
	 */
	public static class AllowScenarioComparisonInViewI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AllowScenarioComparisonInView
	{
		
		protected AllowScenarioComparisonInViewI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AllowScheduleEditionByDragAndDrop; it is not a subclass of the
	 * outer FeatureI despite being nested in it.
	 */
	public static class AllowScheduleEditionByDragAndDropI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AllowScheduleEditionByDragAndDrop
	{
		
		protected AllowScheduleEditionByDragAndDropI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AllowStartOfOptimizationFromCurrentSolution; protected
	 * construction keeps instances within this package and subclasses.
	 */
	public static class AllowStartOfOptimizationFromCurrentSolutionI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AllowStartOfOptimizationFromCurrentSolution
	{
		
		protected AllowStartOfOptimizationFromCurrentSolutionI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AllowsToAddPredecessorsSuccessorsInGanttScope; all state sits in
	 * the shared base.
	 */
	public static class AllowsToAddPredecessorsSuccessorsInGanttScopeI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AllowsToAddPredecessorsSuccessorsInGanttScope
	{
		
		protected AllowsToAddPredecessorsSuccessorsInGanttScopeI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AllowsToFreezeATask; the constructor forwards its arguments in
	 * unchanged order.
	 */
	public static class AllowsToFreezeATaskI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AllowsToFreezeATask
	{
		
		protected AllowsToFreezeATaskI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AllowsToRepairExplicitTask; no methods are overridden, so it
	 * behaves exactly like the base.
	 */
	public static class AllowsToRepairExplicitTaskI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AllowsToRepairExplicitTask
	{
		
		protected AllowsToRepairExplicitTaskI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AllowsToShowCurrentRepairScopeOfTask; static nested with no outer
	 * reference.
	 */
	public static class AllowsToShowCurrentRepairScopeOfTaskI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AllowsToShowCurrentRepairScopeOfTask
	{
		
		protected AllowsToShowCurrentRepairScopeOfTaskI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AllowsToShowIndividualPoolResourceCalendarInGantt; it exists to
	 * pair that interface with the shared implementation.
	 */
	public static class AllowsToShowIndividualPoolResourceCalendarInGanttI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AllowsToShowIndividualPoolResourceCalendarInGantt
	{
		
		protected AllowsToShowIndividualPoolResourceCalendarInGanttI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AllowsToShowParentModuleOfTask; only the three strings distinguish
	 * two instances of it.
	 */
	public static class AllowsToShowParentModuleOfTaskI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AllowsToShowParentModuleOfTask
	{
		
		protected AllowsToShowParentModuleOfTaskI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AllowsToShowParentModuleWithSetupCost; it keeps no fields of its
	 * own.
	 */
	public static class AllowsToShowParentModuleWithSetupCostI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AllowsToShowParentModuleWithSetupCost
	{
		
		protected AllowsToShowParentModuleWithSetupCostI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AllowsToShowTaskProperty; empty or null strings pass straight
	 * through to the base.
	 */
	public static class AllowsToShowTaskPropertyI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AllowsToShowTaskProperty
	{
		
		protected AllowsToShowTaskPropertyI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AllowsToUnperformTask; creatable only from this package or a
	 * subclass.
	 */
	public static class AllowsToUnperformTaskI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AllowsToUnperformTask
	{
		
		protected AllowsToUnperformTaskI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AnalyticsBusinessFeature; any relation to other feature kinds is
	 * not expressed by this class, which only extends the shared base.
	 */
	public static class AnalyticsBusinessFeatureI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AnalyticsBusinessFeature
	{
		
		protected AnalyticsBusinessFeatureI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.AnalyticsTechnicalFeature; like its siblings it adds no behaviour
	 * to the base.
	 */
	public static class AnalyticsTechnicalFeatureI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.AnalyticsTechnicalFeature
	{
		
		protected AnalyticsTechnicalFeatureI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ApplyOnBackwardPlan; static nested, so no enclosing instance is
	 * captured.
	 */
	public static class ApplyOnBackwardPlanI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ApplyOnBackwardPlan
	{
		
		protected ApplyOnBackwardPlanI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ApplyOnForwardPlan; the base keeps the uri, domName and localName
	 * given here.
	 */
	public static class ApplyOnForwardPlanI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ApplyOnForwardPlan
	{
		
		protected ApplyOnForwardPlanI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ApplyUserPreassignmentsBasedOnScheduleDirection; it does not
	 * inherit from the outer FeatureI, so code that accepts only that class rejects it.
	 */
	public static class ApplyUserPreassignmentsBasedOnScheduleDirectionI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ApplyUserPreassignmentsBasedOnScheduleDirection
	{
		
		protected ApplyUserPreassignmentsBasedOnScheduleDirectionI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ApplyWeightedMovingAverageOnFiniteCapacityResource; construction
	 * alone, no extra logic.
	 */
	public static class ApplyWeightedMovingAverageOnFiniteCapacityResourceI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ApplyWeightedMovingAverageOnFiniteCapacityResource
	{
		
		protected ApplyWeightedMovingAverageOnFiniteCapacityResourceI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.BusinessFeature; grouping with other kinds, if any, is not encoded
	 * here since it extends the shared base directly.
	 */
	public static class BusinessFeatureI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.BusinessFeature
	{
		
		protected BusinessFeatureI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.BusinessGoal; adds no state to the base.
	 */
	public static class BusinessGoalI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.BusinessGoal
	{
		
		protected BusinessGoalI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.CPSGlobalFeatures; its constructor is protected and forwards three
	 * strings.
	 */
	public static class CPSGlobalFeaturesI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.CPSGlobalFeatures
	{
		
		protected CPSGlobalFeaturesI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.CPSSolutionValidationFeature; behaviour comes wholly from the
	 * shared base.
	 */
	public static class CPSSolutionValidationFeatureI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.CPSSolutionValidationFeature
	{
		
		protected CPSSolutionValidationFeatureI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.CalendarGlobalFeature; static nested and free of outer state.
	 */
	public static class CalendarGlobalFeatureI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.CalendarGlobalFeature
	{
		
		protected CalendarGlobalFeatureI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.CallRepairAfterSolutionEdition; the class carries only the
	 * interface binding.
	 */
	public static class CallRepairAfterSolutionEditionI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.CallRepairAfterSolutionEdition
	{
		
		protected CallRepairAfterSolutionEditionI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.CallSolutionCheckerAfterSolutionEdition; arguments reach the base
	 * unchanged.
	 */
	public static class CallSolutionCheckerAfterSolutionEditionI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.CallSolutionCheckerAfterSolutionEdition
	{
		
		protected CallSolutionCheckerAfterSolutionEditionI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ComputeAndReportCPMIndicators; it adds no fields, so two instances
	 * differ only in their base state.
	 */
	public static class ComputeAndReportCPMIndicatorsI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ComputeAndReportCPMIndicators
	{
		
		protected ComputeAndReportCPMIndicatorsI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ComputeDataDateInRun; instances are created only from this package
	 * or subclasses.
	 */
	public static class ComputeDataDateInRunI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ComputeDataDateInRun
	{
		
		protected ComputeDataDateInRunI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ComputeFiniteCapacityResourceAllocationCost; no computation is
	 * done here, only construction.
	 */
	public static class ComputeFiniteCapacityResourceAllocationCostI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ComputeFiniteCapacityResourceAllocationCost
	{
		
		protected ComputeFiniteCapacityResourceAllocationCostI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ComputeModuleTardinessCost; it relies on the shared base for every
	 * method.
	 */
	public static class ComputeModuleTardinessCostI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ComputeModuleTardinessCost
	{
		
		protected ComputeModuleTardinessCostI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ComputeNumberOfUnperformedTasks; the class itself counts nothing
	 * and has no fields.
	 */
	public static class ComputeNumberOfUnperformedTasksI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ComputeNumberOfUnperformedTasks
	{
		
		protected ComputeNumberOfUnperformedTasksI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ComputeOverallSkillBasedAllocationCost; static nested and
	 * independent of the outer class.
	 */
	public static class ComputeOverallSkillBasedAllocationCostI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ComputeOverallSkillBasedAllocationCost
	{
		
		protected ComputeOverallSkillBasedAllocationCostI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ComputePoolActivationCost; its three strings go to the base in
	 * arrival order.
	 */
	public static class ComputePoolActivationCostI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ComputePoolActivationCost
	{
		
		protected ComputePoolActivationCostI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ComputeProjectMakespanCost; no overrides, so it acts as the base
	 * does.
	 */
	public static class ComputeProjectMakespanCostI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ComputeProjectMakespanCost
	{
		
		protected ComputeProjectMakespanCostI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ComputeProjectTardinessCost; it is distinguished from siblings
	 * only by its Java type.
	 */
	public static class ComputeProjectTardinessCostI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ComputeProjectTardinessCost
	{
		
		protected ComputeProjectTardinessCostI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ComputeTaskTardinessCost; the constructor performs no checks.
	 */
	public static class ComputeTaskTardinessCostI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ComputeTaskTardinessCost
	{
		
		protected ComputeTaskTardinessCostI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ComputeTaskUnperformedCost; protected construction limits who may
	 * create it.
	 */
	public static class ComputeTaskUnperformedCostI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ComputeTaskUnperformedCost
	{
		
		protected ComputeTaskUnperformedCostI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ComputeTransitionCostBasedOnTransitionMatrix; it holds no matrix
	 * or other data of its own.
	 */
	public static class ComputeTransitionCostBasedOnTransitionMatrixI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ComputeTransitionCostBasedOnTransitionMatrix
	{
		
		protected ComputeTransitionCostBasedOnTransitionMatrixI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ComputeTransitionCostsBasedOnModuleSetup; all state lives in the
	 * shared base.
	 */
	public static class ComputeTransitionCostsBasedOnModuleSetupI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ComputeTransitionCostsBasedOnModuleSetup
	{
		
		protected ComputeTransitionCostsBasedOnModuleSetupI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.DisplayProjectTimeWindowInGantt; the class is pure construction
	 * over the base.
	 */
	public static class DisplayProjectTimeWindowInGanttI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.DisplayProjectTimeWindowInGantt
	{
		
		protected DisplayProjectTimeWindowInGanttI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.DisplayResourceChart; static nested, so it needs no enclosing
	 * object.
	 */
	public static class DisplayResourceChartI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.DisplayResourceChart
	{
		
		protected DisplayResourceChartI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.DisplaySynchronizationInPertDiagram; three strings in, nothing
	 * added.
	 */
	public static class DisplaySynchronizationInPertDiagramI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.DisplaySynchronizationInPertDiagram
	{
		
		protected DisplaySynchronizationInPertDiagramI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.DisplaySynchronizationsAsArcs; it extends the shared base
	 * directly, not the outer FeatureI.
	 */
	public static class DisplaySynchronizationsAsArcsI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.DisplaySynchronizationsAsArcs
	{
		
		protected DisplaySynchronizationsAsArcsI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.DriveSchedulingByCurrentTotalFloat; no float value is stored or
	 * computed here.
	 */
	public static class DriveSchedulingByCurrentTotalFloatI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.DriveSchedulingByCurrentTotalFloat
	{
		
		protected DriveSchedulingByCurrentTotalFloatI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.EditRepairScopeFromGanttChart; creatable only within this package
	 * or by subclasses.
	 */
	public static class EditRepairScopeFromGanttChartI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.EditRepairScopeFromGanttChart
	{
		
		protected EditRepairScopeFromGanttChartI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ExportExtractedCalendarsInTable; it adds nothing to the base
	 * beyond the interface.
	 */
	public static class ExportExtractedCalendarsInTableI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ExportExtractedCalendarsInTable
	{
		
		protected ExportExtractedCalendarsInTableI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ForwardBackwardFeature; any link to the forward or backward plan
	 * kinds is not made by this class.
	 */
	public static class ForwardBackwardFeatureI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ForwardBackwardFeature
	{
		
		protected ForwardBackwardFeatureI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.GanttChartFeatures; it keeps no fields of its own.
	 */
	public static class GanttChartFeaturesI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.GanttChartFeatures
	{
		
		protected GanttChartFeaturesI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.GenerateAPlanAsCompactAsPossible; the base holds everything it
	 * knows.
	 */
	public static class GenerateAPlanAsCompactAsPossibleI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.GenerateAPlanAsCompactAsPossible
	{
		
		protected GenerateAPlanAsCompactAsPossibleI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.GlobalPoolRelatedFeatures; static nested without outer state.
	 */
	public static class GlobalPoolRelatedFeaturesI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.GlobalPoolRelatedFeatures
	{
		
		protected GlobalPoolRelatedFeaturesI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.HighlightSolutionAllocationChangedAfterSolve; its constructor
	 * forwards arguments without checks.
	 */
	public static class HighlightSolutionAllocationChangedAfterSolveI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.HighlightSolutionAllocationChangedAfterSolve
	{
		
		protected HighlightSolutionAllocationChangedAfterSolveI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.HighlightSolutionTimeChangedAfterSolve; it behaves like the shared
	 * base in every method.
	 */
	public static class HighlightSolutionTimeChangedAfterSolveI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.HighlightSolutionTimeChangedAfterSolve
	{
		
		protected HighlightSolutionTimeChangedAfterSolveI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.HiglightSolutionChangeAfterASolve; the interface name is used
	 * exactly as declared in Feature, so a rename must change both.
	 */
	public static class HiglightSolutionChangeAfterASolveI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.HiglightSolutionChangeAfterASolve
	{
		
		protected HiglightSolutionChangeAfterASolveI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ImportExportBusinessFeature; no import or export logic lives in
	 * this class.
	 */
	public static class ImportExportBusinessFeatureI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ImportExportBusinessFeature
	{
		
		protected ImportExportBusinessFeatureI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ImportExportTechnicalFeature; protected construction keeps
	 * creation local.
	 */
	public static class ImportExportTechnicalFeatureI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ImportExportTechnicalFeature
	{
		
		protected ImportExportTechnicalFeatureI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.IncludeCPSKPIMeasure; it only binds the interface to the shared
	 * base.
	 */
	public static class IncludeCPSKPIMeasureI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.IncludeCPSKPIMeasure
	{
		
		protected IncludeCPSKPIMeasureI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.IncludeDayDimension; no dimension data is held here.
	 */
	public static class IncludeDayDimensionI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.IncludeDayDimension
	{
		
		protected IncludeDayDimensionI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.IncludeFCResourceDimension; static nested and stateless beyond the
	 * base.
	 */
	public static class IncludeFCResourceDimensionI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.IncludeFCResourceDimension
	{
		
		protected IncludeFCResourceDimensionI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.IncludeIndividualResourceDimension; arguments reach the base
	 * unchanged.
	 */
	public static class IncludeIndividualResourceDimensionI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.IncludeIndividualResourceDimension
	{
		
		protected IncludeIndividualResourceDimensionI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.IncludeKPIDimension; its Java type is the marker that sets it
	 * apart.
	 */
	public static class IncludeKPIDimensionI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.IncludeKPIDimension
	{
		
		protected IncludeKPIDimensionI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.IncludeKPIFloatMeasure; it adds no members.
	 */
	public static class IncludeKPIFloatMeasureI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.IncludeKPIFloatMeasure
	{
		
		protected IncludeKPIFloatMeasureI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.IncludeKPIIntegerMeasure; construction is its only code.
	 */
	public static class IncludeKPIIntegerMeasureI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.IncludeKPIIntegerMeasure
	{
		
		protected IncludeKPIIntegerMeasureI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.IncludeModuleDimension; not a subclass of the outer FeatureI.
	 */
	public static class IncludeModuleDimensionI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.IncludeModuleDimension
	{
		
		protected IncludeModuleDimensionI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.IncludeMonthDimension; creatable only from this package or a
	 * subclass.
	 */
	public static class IncludeMonthDimensionI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.IncludeMonthDimension
	{
		
		protected IncludeMonthDimensionI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.IncludeNegativeTotalFloatReport; no report is built by this class.
	 */
	public static class IncludeNegativeTotalFloatReportI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.IncludeNegativeTotalFloatReport
	{
		
		protected IncludeNegativeTotalFloatReportI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.IncludePoolResourceDimension; the shared base owns all of its
	 * state.
	 */
	public static class IncludePoolResourceDimensionI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.IncludePoolResourceDimension
	{
		
		protected IncludePoolResourceDimensionI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.IncludeProjectDimension; static nested and independent of any
	 * outer instance.
	 */
	public static class IncludeProjectDimensionI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.IncludeProjectDimension
	{
		
		protected IncludeProjectDimensionI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.IncludeTaskCompletedReport; null or empty strings are not rejected
	 * here.
	 */
	public static class IncludeTaskCompletedReportI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.IncludeTaskCompletedReport
	{
		
		protected IncludeTaskCompletedReportI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.IncludeTaskStartedReport; it relies entirely on the base for
	 * behaviour.
	 */
	public static class IncludeTaskStartedReportI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.IncludeTaskStartedReport
	{
		
		protected IncludeTaskStartedReportI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.IncludeTaskTypeDimension; it holds no fields.
	 */
	public static class IncludeTaskTypeDimensionI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.IncludeTaskTypeDimension
	{
		
		protected IncludeTaskTypeDimensionI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.IncludeTotalFloatMeasure; constructor arguments pass through in
	 * order.
	 */
	public static class IncludeTotalFloatMeasureI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.IncludeTotalFloatMeasure
	{
		
		protected IncludeTotalFloatMeasureI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.IncludeWeekDimension; only its type separates it from the other
	 * dimension classes.
	 */
	public static class IncludeWeekDimensionI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.IncludeWeekDimension
	{
		
		protected IncludeWeekDimensionI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.IncludeYearDimension; protected construction, no extra logic.
	 */
	public static class IncludeYearDimensionI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.IncludeYearDimension
	{
		
		protected IncludeYearDimensionI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.KPIReportingComputations; nothing is computed in the class itself.
	 */
	public static class KPIReportingComputationsI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.KPIReportingComputations
	{
		
		protected KPIReportingComputationsI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManageActualPlan; static nested, no enclosing reference.
	 */
	public static class ManageActualPlanI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManageActualPlan
	{
		
		protected ManageActualPlanI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManageBreakableTask; it binds the interface and adds no state.
	 */
	public static class ManageBreakableTaskI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManageBreakableTask
	{
		
		protected ManageBreakableTaskI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManageBreaks; the shared base alone handles its strings.
	 */
	public static class ManageBreaksI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManageBreaks
	{
		
		protected ManageBreaksI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManageCalendarBasedCapacityProfileForResources; no overrides are
	 * declared.
	 */
	public static class ManageCalendarBasedCapacityProfileForResourcesI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManageCalendarBasedCapacityProfileForResources
	{
		
		protected ManageCalendarBasedCapacityProfileForResourcesI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManageCriticalPathInfo; it holds no path data of its own.
	 */
	public static class ManageCriticalPathInfoI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManageCriticalPathInfo
	{
		
		protected ManageCriticalPathInfoI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManageCyclicMaintenance; creatable only within this package or by
	 * subclasses.
	 */
	public static class ManageCyclicMaintenanceI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManageCyclicMaintenance
	{
		
		protected ManageCyclicMaintenanceI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManageDisablingOfFiniteCapacityResources; it extends the shared
	 * base directly, not the outer class.
	 */
	public static class ManageDisablingOfFiniteCapacityResourcesI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManageDisablingOfFiniteCapacityResources
	{
		
		protected ManageDisablingOfFiniteCapacityResourcesI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManageFiniteCapacityResources; construction only, arguments
	 * unchanged.
	 */
	public static class ManageFiniteCapacityResourcesI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManageFiniteCapacityResources
	{
		
		protected ManageFiniteCapacityResourcesI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManageForwardAndBackwardSchedule; static nested and stateless
	 * beyond the base.
	 */
	public static class ManageForwardAndBackwardScheduleI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManageForwardAndBackwardSchedule
	{
		
		protected ManageForwardAndBackwardScheduleI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManageHierarchyOfActivitiesWithProjectsModulesAndTasks; no
	 * hierarchy is stored in this class.
	 */
	public static class ManageHierarchyOfActivitiesWithProjectsModulesAndTasksI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManageHierarchyOfActivitiesWithProjectsModulesAndTasks
	{
		
		protected ManageHierarchyOfActivitiesWithProjectsModulesAndTasksI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManageNamedIndividualsInPoolResources; it adds no fields or
	 * methods.
	 */
	public static class ManageNamedIndividualsInPoolResourcesI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManageNamedIndividualsInPoolResources
	{
		
		protected ManageNamedIndividualsInPoolResourcesI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManageOptionalAndUnperformedTasks; all behaviour comes from the
	 * base.
	 */
	public static class ManageOptionalAndUnperformedTasksI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManageOptionalAndUnperformedTasks
	{
		
		protected ManageOptionalAndUnperformedTasksI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManagePeriodOfPresence; protected constructor with no checks.
	 */
	public static class ManagePeriodOfPresenceI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManagePeriodOfPresence
	{
		
		protected ManagePeriodOfPresenceI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManagePoolOfIndividualResources; its Java type is what marks the
	 * feature kind.
	 */
	public static class ManagePoolOfIndividualResourcesI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManagePoolOfIndividualResources
	{
		
		protected ManagePoolOfIndividualResourcesI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManageResourceCapacityProfile; no profile data lives here.
	 */
	public static class ManageResourceCapacityProfileI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManageResourceCapacityProfile
	{
		
		protected ManageResourceCapacityProfileI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManageSamePoolResourceConstraint; static nested and free of outer
	 * state.
	 */
	public static class ManageSamePoolResourceConstraintI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManageSamePoolResourceConstraint
	{
		
		protected ManageSamePoolResourceConstraintI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManageSetupTimeSetupCostOnModule; it forwards three strings and
	 * nothing else.
	 */
	public static class ManageSetupTimeSetupCostOnModuleI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManageSetupTimeSetupCostOnModule
	{
		
		protected ManageSetupTimeSetupCostOnModuleI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManageSkillsForIndividualResources; no skills are held by the
	 * class.
	 */
	public static class ManageSkillsForIndividualResourcesI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManageSkillsForIndividualResources
	{
		
		protected ManageSkillsForIndividualResourcesI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManageSynchronizationBetweenTasks; it is not an instance of the
	 * outer FeatureI.
	 */
	public static class ManageSynchronizationBetweenTasksI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManageSynchronizationBetweenTasks
	{
		
		protected ManageSynchronizationBetweenTasksI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManageSynchronizationWithModules; the base owns all of its state.
	 */
	public static class ManageSynchronizationWithModulesI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManageSynchronizationWithModules
	{
		
		protected ManageSynchronizationWithModulesI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManageTaskToTaskTransitionData; creatable only from this package
	 * or subclasses.
	 */
	public static class ManageTaskToTaskTransitionDataI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManageTaskToTaskTransitionData
	{
		
		protected ManageTaskToTaskTransitionDataI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManageUnavaibilityCalendarsForBreaks; the interface name is
	 * referenced exactly as Feature declares it, so both must change together.
	 */
	public static class ManageUnavaibilityCalendarsForBreaksI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManageUnavaibilityCalendarsForBreaks
	{
		
		protected ManageUnavaibilityCalendarsForBreaksI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManageUserPreassignments; adds no members to the base.
	 */
	public static class ManageUserPreassignmentsI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManageUserPreassignments
	{
		
		protected ManageUserPreassignmentsI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ManageWeeklyCalendar; static nested, no enclosing instance
	 * required.
	 */
	public static class ManageWeeklyCalendarI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ManageWeeklyCalendar
	{
		
		protected ManageWeeklyCalendarI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.MaximizeSolutionQuality; no objective logic sits in this class.
	 */
	public static class MaximizeSolutionQualityI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.MaximizeSolutionQuality
	{
		
		protected MaximizeSolutionQualityI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.MinimizeActivationCostOnPoolResourceIndividuals; arguments are
	 * forwarded unchanged.
	 */
	public static class MinimizeActivationCostOnPoolResourceIndividualsI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.MinimizeActivationCostOnPoolResourceIndividuals
	{
		
		protected MinimizeActivationCostOnPoolResourceIndividualsI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.MinimizeAllocationCost; it inherits every method from the base.
	 */
	public static class MinimizeAllocationCostI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.MinimizeAllocationCost
	{
		
		protected MinimizeAllocationCostI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.MinimizeEarlinessCosts; protected construction keeps creation
	 * local.
	 */
	public static class MinimizeEarlinessCostsI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.MinimizeEarlinessCosts
	{
		
		protected MinimizeEarlinessCostsI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.MinimizeMakespan; it holds no fields of its own.
	 */
	public static class MinimizeMakespanI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.MinimizeMakespan
	{
		
		protected MinimizeMakespanI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.MinimizeModuleSetupCosts; only its type tells it apart from the
	 * other minimize classes.
	 */
	public static class MinimizeModuleSetupCostsI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.MinimizeModuleSetupCosts
	{
		
		protected MinimizeModuleSetupCostsI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.MinimizePlanChangeImpact; static nested and independent of the
	 * outer class.
	 */
	public static class MinimizePlanChangeImpactI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.MinimizePlanChangeImpact
	{
		
		protected MinimizePlanChangeImpactI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.MinimizeProjectTardiness; the three strings are its only input.
	 */
	public static class MinimizeProjectTardinessI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.MinimizeProjectTardiness
	{
		
		protected MinimizeProjectTardinessI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.MinimizeSumModulesTardiness; no sums are computed here.
	 */
	public static class MinimizeSumModulesTardinessI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.MinimizeSumModulesTardiness
	{
		
		protected MinimizeSumModulesTardinessI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.MinimizeSumTasksTardiness; it extends the shared base directly.
	 */
	public static class MinimizeSumTasksTardinessI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.MinimizeSumTasksTardiness
	{
		
		protected MinimizeSumTasksTardinessI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.MinimizeTardinessCosts; creatable only within this package or by
	 * subclasses.
	 */
	public static class MinimizeTardinessCostsI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.MinimizeTardinessCosts
	{
		
		protected MinimizeTardinessCostsI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.MinimizeTheSumOfModuleEndTimes; it adds no behaviour over the
	 * base.
	 */
	public static class MinimizeTheSumOfModuleEndTimesI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.MinimizeTheSumOfModuleEndTimes
	{
		
		protected MinimizeTheSumOfModuleEndTimesI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.MinimizeUnperformedCost; constructor with no argument checks.
	 */
	public static class MinimizeUnperformedCostI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.MinimizeUnperformedCost
	{
		
		protected MinimizeUnperformedCostI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.OptimizationConstraints; static nested, no outer reference kept.
	 */
	public static class OptimizationConstraintsI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.OptimizationConstraints
	{
		
		protected OptimizationConstraintsI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.OptimizationFeature; any grouping role is not expressed in this
	 * class.
	 */
	public static class OptimizationFeatureI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.OptimizationFeature
	{
		
		protected OptimizationFeatureI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ProactiveAnalyticTechnicalFeature; all state sits in the shared
	 * base.
	 */
	public static class ProactiveAnalyticTechnicalFeatureI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ProactiveAnalyticTechnicalFeature
	{
		
		protected ProactiveAnalyticTechnicalFeatureI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ReportingFeatures; it binds the interface and nothing more.
	 */
	public static class ReportingFeaturesI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ReportingFeatures
	{
		
		protected ReportingFeaturesI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ResourceSmoothingAcceptAForcedCalendarForBreaks; protected
	 * construction, arguments unchanged.
	 */
	public static class ResourceSmoothingAcceptAForcedCalendarForBreaksI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ResourceSmoothingAcceptAForcedCalendarForBreaks
	{
		
		protected ResourceSmoothingAcceptAForcedCalendarForBreaksI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ResourceSmoothingAlgorithm; no algorithm is implemented in this
	 * class.
	 */
	public static class ResourceSmoothingAlgorithmI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ResourceSmoothingAlgorithm
	{
		
		protected ResourceSmoothingAlgorithmI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ResourceSmoothingCanBeApliedOnASubsetOfResources; the interface
	 * name is used exactly as Feature declares it.
	 */
	public static class ResourceSmoothingCanBeApliedOnASubsetOfResourcesI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ResourceSmoothingCanBeApliedOnASubsetOfResources
	{
		
		protected ResourceSmoothingCanBeApliedOnASubsetOfResourcesI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ResourceSmoothingDoNotChangedFrozenValuesInCurrentCapacityProfile;
	 * it holds no profile values.
	 */
	public static class ResourceSmoothingDoNotChangedFrozenValuesInCurrentCapacityProfileI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ResourceSmoothingDoNotChangedFrozenValuesInCurrentCapacityProfile
	{
		
		protected ResourceSmoothingDoNotChangedFrozenValuesInCurrentCapacityProfileI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for
	 * Feature.ResourceSmoothingEnsureThatCapacityIsKeptOverPreassignedAllocations; construction is
	 * its only code.
	 */
	public static class ResourceSmoothingEnsureThatCapacityIsKeptOverPreassignedAllocationsI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ResourceSmoothingEnsureThatCapacityIsKeptOverPreassignedAllocations
	{
		
		protected ResourceSmoothingEnsureThatCapacityIsKeptOverPreassignedAllocationsI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ResourceSmoothingFeature; it is not a parent class of the other
	 * ResourceSmoothing classes, all of which extend the shared base.
	 */
	public static class ResourceSmoothingFeatureI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ResourceSmoothingFeature
	{
		
		protected ResourceSmoothingFeatureI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ResourceSmoothingKeepsCapacityOverMaxIndividualCapacityRequest;
	 * static nested and stateless beyond the base.
	 */
	public static class ResourceSmoothingKeepsCapacityOverMaxIndividualCapacityRequestI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ResourceSmoothingKeepsCapacityOverMaxIndividualCapacityRequest
	{
		
		protected ResourceSmoothingKeepsCapacityOverMaxIndividualCapacityRequestI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ScheduleIteratively; it adds no fields or methods.
	 */
	public static class ScheduleIterativelyI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ScheduleIteratively
	{
		
		protected ScheduleIterativelyI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.SchedulingFeature; its Java type is the only thing it adds.
	 */
	public static class SchedulingFeatureI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.SchedulingFeature
	{
		
		protected SchedulingFeatureI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ShowLoadChartForFiniteCapacityResource; creatable only from this
	 * package or a subclass.
	 */
	public static class ShowLoadChartForFiniteCapacityResourceI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ShowLoadChartForFiniteCapacityResource
	{
		
		protected ShowLoadChartForFiniteCapacityResourceI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ShowLoadChartForIndividualResources; arguments go to the base
	 * unchanged.
	 */
	public static class ShowLoadChartForIndividualResourcesI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ShowLoadChartForIndividualResources
	{
		
		protected ShowLoadChartForIndividualResourcesI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ShowLoadChartForPoolResources; it inherits all behaviour.
	 */
	public static class ShowLoadChartForPoolResourcesI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ShowLoadChartForPoolResources
	{
		
		protected ShowLoadChartForPoolResourcesI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ShowResourceCapacityProfile; no overrides are declared.
	 */
	public static class ShowResourceCapacityProfileI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ShowResourceCapacityProfile
	{
		
		protected ShowResourceCapacityProfileI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ShowResourceUsage; static nested, no enclosing instance.
	 */
	public static class ShowResourceUsageI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ShowResourceUsage
	{
		
		protected ShowResourceUsageI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ShowSynchronizedMultiLevelResourceChart; it holds no chart state.
	 */
	public static class ShowSynchronizedMultiLevelResourceChartI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ShowSynchronizedMultiLevelResourceChart
	{
		
		protected ShowSynchronizedMultiLevelResourceChartI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ShowUnperformedTasksInGantt; protected constructor without checks.
	 */
	public static class ShowUnperformedTasksInGanttI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ShowUnperformedTasksInGantt
	{
		
		protected ShowUnperformedTasksInGanttI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.SpecificGanttFeatures; it extends the shared base directly, not
	 * the outer FeatureI.
	 */
	public static class SpecificGanttFeaturesI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.SpecificGanttFeatures
	{
		
		protected SpecificGanttFeaturesI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.StandardGanttFeatures; only its type separates it from
	 * SpecificGanttFeaturesI.
	 */
	public static class StandardGanttFeaturesI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.StandardGanttFeatures
	{
		
		protected StandardGanttFeaturesI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.SupportActivitySearchInGantt; no search logic lives here.
	 */
	public static class SupportActivitySearchInGanttI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.SupportActivitySearchInGantt
	{
		
		protected SupportActivitySearchInGanttI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.TechnicalFeature; any grouping role is not encoded in this class.
	 */
	public static class TechnicalFeatureI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.TechnicalFeature
	{
		
		protected TechnicalFeatureI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.TechnicalGoal; it adds no state to the base.
	 */
	public static class TechnicalGoalI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.TechnicalGoal
	{
		
		protected TechnicalGoalI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.UseDedicatedParameterTableForExtractionHorizon; static nested and
	 * independent.
	 */
	public static class UseDedicatedParameterTableForExtractionHorizonI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.UseDedicatedParameterTableForExtractionHorizon
	{
		
		protected UseDedicatedParameterTableForExtractionHorizonI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.UseInternalWeightsOnOptimizationCriteria; no weights are stored in
	 * the class.
	 */
	public static class UseInternalWeightsOnOptimizationCriteriaI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.UseInternalWeightsOnOptimizationCriteria
	{
		
		protected UseInternalWeightsOnOptimizationCriteriaI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.UseShortNamesForCrossReferenceColumns; construction only.
	 */
	public static class UseShortNamesForCrossReferenceColumnsI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.UseShortNamesForCrossReferenceColumns
	{
		
		protected UseShortNamesForCrossReferenceColumnsI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.UseSpecificActivationCostForExtraResource; creatable only within
	 * this package or by subclasses.
	 */
	public static class UseSpecificActivationCostForExtraResourceI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.UseSpecificActivationCostForExtraResource
	{
		
		protected UseSpecificActivationCostForExtraResourceI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.UseUserDefinedPriorityForIterativeSolve; arguments pass through in
	 * order.
	 */
	public static class UseUserDefinedPriorityForIterativeSolveI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.UseUserDefinedPriorityForIterativeSolve
	{
		
		protected UseUserDefinedPriorityForIterativeSolveI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	public static class UseWeightsOnKPII
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.UseWeightsOnKPI
	{
		
		protected UseWeightsOnKPII (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidateActualPoolAllocations; the class runs no validation
	 * itself.
	 */
	public static class ValidateActualPoolAllocationsI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidateActualPoolAllocations
	{
		
		protected ValidateActualPoolAllocationsI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidateActualTime; it relies on the base for every method.
	 */
	public static class ValidateActualTimeI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidateActualTime
	{
		
		protected ValidateActualTimeI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidateActuals; it is not a parent class of the other
	 * ValidateActual classes.
	 */
	public static class ValidateActualsI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidateActuals
	{
		
		protected ValidateActualsI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidateBreakableTaskExtremityInCalendar; static nested without
	 * outer state.
	 */
	public static class ValidateBreakableTaskExtremityInCalendarI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidateBreakableTaskExtremityInCalendar
	{
		
		protected ValidateBreakableTaskExtremityInCalendarI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidateContraints; the interface name is used exactly as Feature
	 * declares it, so a rename must touch both.
	 */
	public static class ValidateContraintsI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidateContraints
	{
		
		protected ValidateContraintsI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidateFiniteCapacityResourceCapacityProfile; no fields of its
	 * own.
	 */
	public static class ValidateFiniteCapacityResourceCapacityProfileI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidateFiniteCapacityResourceCapacityProfile
	{
		
		protected ValidateFiniteCapacityResourceCapacityProfileI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidateFiniteCapacityResourceDisabling; protected construction
	 * keeps it local.
	 */
	public static class ValidateFiniteCapacityResourceDisablingI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidateFiniteCapacityResourceDisabling
	{
		
		protected ValidateFiniteCapacityResourceDisablingI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidateHorizonTimeWindow; arguments reach the base unchanged.
	 */
	public static class ValidateHorizonTimeWindowI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidateHorizonTimeWindow
	{
		
		protected ValidateHorizonTimeWindowI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidateIndividualResourceCalendar; it adds no members.
	 */
	public static class ValidateIndividualResourceCalendarI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidateIndividualResourceCalendar
	{
		
		protected ValidateIndividualResourceCalendarI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidateIndividualResourceOverlap; no overlap test is coded here.
	 */
	public static class ValidateIndividualResourceOverlapI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidateIndividualResourceOverlap
	{
		
		protected ValidateIndividualResourceOverlapI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidateModuleTimeWindow; static nested and independent of the
	 * outer class.
	 */
	public static class ValidateModuleTimeWindowI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidateModuleTimeWindow
	{
		
		protected ValidateModuleTimeWindowI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidateModulesSynchronization; its Java type marks the kind.
	 */
	public static class ValidateModulesSynchronizationI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidateModulesSynchronization
	{
		
		protected ValidateModulesSynchronizationI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidatePoolResourceCapacityProfile; all state is in the shared
	 * base.
	 */
	public static class ValidatePoolResourceCapacityProfileI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidatePoolResourceCapacityProfile
	{
		
		protected ValidatePoolResourceCapacityProfileI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidatePoolResourceRequests; creatable only from this package or
	 * subclasses.
	 */
	public static class ValidatePoolResourceRequestsI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidatePoolResourceRequests
	{
		
		protected ValidatePoolResourceRequestsI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidatePreassignedIndividualPoolResources; no checks on its
	 * constructor strings.
	 */
	public static class ValidatePreassignedIndividualPoolResourcesI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidatePreassignedIndividualPoolResources
	{
		
		protected ValidatePreassignedIndividualPoolResourcesI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidatePreassignedOnly; it inherits all behaviour from the base.
	 */
	public static class ValidatePreassignedOnlyI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidatePreassignedOnly
	{
		
		protected ValidatePreassignedOnlyI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidatePreassignedTime; construction is its only code.
	 */
	public static class ValidatePreassignedTimeI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidatePreassignedTime
	{
		
		protected ValidatePreassignedTimeI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidatePreassignments; it is not a parent class of the other
	 * ValidatePreassigned classes.
	 */
	public static class ValidatePreassignmentsI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidatePreassignments
	{
		
		protected ValidatePreassignmentsI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidateProjectTimeWindow; static nested, no enclosing reference.
	 */
	public static class ValidateProjectTimeWindowI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidateProjectTimeWindow
	{
		
		protected ValidateProjectTimeWindowI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidateResource; it adds no state.
	 */
	public static class ValidateResourceI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidateResource
	{
		
		protected ValidateResourceI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidateSkills; protected constructor forwarding three strings.
	 */
	public static class ValidateSkillsI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidateSkills
	{
		
		protected ValidateSkillsI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidateSynchronizations; it extends the shared base directly.
	 */
	public static class ValidateSynchronizationsI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidateSynchronizations
	{
		
		protected ValidateSynchronizationsI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidateTaskDuration; no duration check is coded here.
	 */
	public static class ValidateTaskDurationI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidateTaskDuration
	{
		
		protected ValidateTaskDurationI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidateTaskModuleSynchronization; all behaviour comes from the
	 * base.
	 */
	public static class ValidateTaskModuleSynchronizationI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidateTaskModuleSynchronization
	{
		
		protected ValidateTaskModuleSynchronizationI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidateTaskTimeWindow; static nested and stateless beyond the
	 * base.
	 */
	public static class ValidateTaskTimeWindowI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidateTaskTimeWindow
	{
		
		protected ValidateTaskTimeWindowI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidateTasksSynchronization; only its type separates it from
	 * ValidateModulesSynchronizationI.
	 */
	public static class ValidateTasksSynchronizationI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidateTasksSynchronization
	{
		
		protected ValidateTasksSynchronizationI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.ValidateTimeWindows; it is not a parent class of the other time
	 * window classes.
	 */
	public static class ValidateTimeWindowsI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.ValidateTimeWindows
	{
		
		protected ValidateTimeWindowsI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.VisualizationBusinessFeature; creatable only within this package
	 * or by subclasses.
	 */
	public static class VisualizationBusinessFeatureI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.VisualizationBusinessFeature
	{
		
		protected VisualizationBusinessFeatureI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	/**
	 * Concrete type for Feature.VisualizationTechnicalFeature; like every nested class here it
	 * adds nothing but the interface binding.
	 */
	public static class VisualizationTechnicalFeatureI
		extends com.ibm.optx.shared.solution.config.impl.FeatureI 
		implements Feature.VisualizationTechnicalFeature
	{
		
		protected VisualizationTechnicalFeatureI (String uri, String domName, String localName) {
			super(uri,domName,localName);
		}
		
	}
	
	
	/**
	 * Builds the outer type for plain Feature; since no nested class here extends it, an instance
	 * of this class stands for the general Feature kind and never for a nested one.
	 */
	protected FeatureI (String uri, String domName, String localName) {
		super(uri,domName,localName);
	}
}
