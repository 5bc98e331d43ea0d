/*
 * Types the calendar domain's task configuration as a tree of nested interfaces, each joining a
 * task kind from the base domain with the calendar's own Task type so that one object satisfies
 * both. Parent and child links run through the extends clauses: Analytics over
 * DescriptiveAnalytics, PredictiveAnalytics and Optimization; Optimization over
 * SolutionOptimization, FeasibilityCheck and Repair; InteractiveTask over
 * ExtractAndMergeCalendars, EditPreconfiguredTables and DisplayCalendarInCalendarGantt;
 * EditPreconfiguredTables over CalendarStandardViews. FeatureScope types run the other way: a
 * parent's scope extends each child's scope, so it is a subtype of every descendant's scope.
 * Constants on each task give Class tokens for calendar Feature subtypes and PropertyI descriptors
 * named viewName or moleculeURI.
 */
package com.ibm.optx.calendar.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

/**
 * Root type for calendar tasks; it declares only nested types, and every nested kind reaches it
 * through at least one extends path, so any of them can be handled as a calendar Task.
 */
public interface Task<F extends com.ibm.optx.shared.solution.config.Feature>
	extends com.ibm.optx.base.dmn.config.Task<F>
{
	/**
	 * Nested interfaces are implicitly static, so each declares its own F1 rather than reusing the
	 * outer F. Analytics.FeatureScope extends the scopes of DescriptiveAnalytics,
	 * PredictiveAnalytics and Optimization plus its own Feature. Because Optimization's scope
	 * takes in three more, a value of this scope is accepted wherever any of those six scopes is
	 * expected.
	 */
	public interface Analytics<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.base.dmn.config.Task.Analytics<F1>, com.ibm.optx.calendar.dmn.config.Task<F1>
	{
		/**
		 * Interface fields are implicitly public, static and final. Declaring moleculeURI here
		 * makes Analytics.moleculeURI resolve to this field. A same-named field inherited only
		 * from two superinterfaces would instead be an ambiguous reference. The full URI comes
		 * first, then the short name twice.
		 */
		static final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface FeatureScope
			extends Task.DescriptiveAnalytics.FeatureScope, Task.PredictiveAnalytics.FeatureScope, com.ibm.optx.calendar.dmn.config.Task.Optimization.FeatureScope, Feature
		{

		}

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface Feature
			extends com.ibm.optx.calendar.dmn.config.Feature
		{

		}
	}

	/**
	 * A leaf under EditPreconfiguredTables, so its FeatureScope is only its Feature.
	 * EditPreconfiguredTables.FeatureScope extends this scope, which also places it under
	 * InteractiveTask's scope.
	 */
	public interface CalendarStandardViews<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends Task.EditPreconfiguredTables<F1>
	{
		/**
		 * The same token is declared again in EditPreconfiguredTables, InteractiveTask,
		 * DisplayCalendarInCalendarGantt and ExtractAndMergeCalendars, so each task names it
		 * locally.
		 */
		static final Class<com.ibm.optx.calendar.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.calendar.dmn.config.Feature.VisualizationTechnicalFeature.class;
		/**
		 * Each declaration of viewName or moleculeURI builds its own PropertyI, so same-argument
		 * descriptors on different tasks are distinct objects.
		 */
		static final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "viewName");
		static final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface FeatureScope
			extends Task.CalendarStandardViews.Feature
		{

		}

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface Feature
			extends com.ibm.optx.calendar.dmn.config.Feature
		{

		}
	}

	/**
	 * Attached directly to the calendar Task with no calendar subtasks. Its scope holds only its
	 * own Feature, and it names no feature Class tokens.
	 */
	public interface ConsistencyChecking<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.base.dmn.config.Task.ConsistencyChecking<F1>, com.ibm.optx.calendar.dmn.config.Task<F1>
	{
		static final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface FeatureScope
			extends com.ibm.optx.calendar.dmn.config.Task.ConsistencyChecking.Feature
		{

		}

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface Feature
			extends com.ibm.optx.calendar.dmn.config.Feature
		{

		}
	}

	/**
	 * Inherits its place under Task through calendar Analytics. Its scope is one of the three that
	 * Analytics.FeatureScope combines.
	 */
	public interface DescriptiveAnalytics<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.base.dmn.config.Task.DescriptiveAnalytics<F1>, com.ibm.optx.calendar.dmn.config.Task.Analytics<F1>
	{
		static final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface FeatureScope
			extends Task.DescriptiveAnalytics.Feature
		{

		}

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface Feature
			extends com.ibm.optx.calendar.dmn.config.Feature
		{

		}
	}

	/**
	 * A leaf under InteractiveTask. It carries the most feature tokens of any task here: four
	 * Class constants plus viewName and moleculeURI.
	 */
	public interface DisplayCalendarInCalendarGantt<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends Task.InteractiveTask<F1>
	{
		/**
		 * These constants let callers reach the listed calendar Feature subtypes through this
		 * task's name, e.g. DisplayCalendarInCalendarGantt.AcceptCreationOfANewCalendar.
		 */
		static final Class<com.ibm.optx.calendar.dmn.config.Feature.AcceptCreationOfNewDailyBreakAndDeletion> AcceptCreationOfNewDailyBreakAndDeletion = com.ibm.optx.calendar.dmn.config.Feature.AcceptCreationOfNewDailyBreakAndDeletion.class;
		static final Class<com.ibm.optx.calendar.dmn.config.Feature.AcceptCreationOfANewCalendar> AcceptCreationOfANewCalendar = com.ibm.optx.calendar.dmn.config.Feature.AcceptCreationOfANewCalendar.class;
		static final Class<com.ibm.optx.calendar.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.calendar.dmn.config.Feature.VisualizationTechnicalFeature.class;
		static final Class<com.ibm.optx.calendar.dmn.config.Feature.UseDedicatedParameterTableForExtractionHorizon> UseDedicatedParameterTableForExtractionHorizon = com.ibm.optx.calendar.dmn.config.Feature.UseDedicatedParameterTableForExtractionHorizon.class;
		static final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "viewName");
		static final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface FeatureScope
			extends Task.DisplayCalendarInCalendarGantt.Feature
		{

		}

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface Feature
			extends com.ibm.optx.calendar.dmn.config.Feature
		{

		}
	}

	/**
	 * It extends InteractiveTask, while CalendarStandardViews extends it. Its FeatureScope extends
	 * CalendarStandardViews.FeatureScope plus its own Feature, so types and scopes point in
	 * opposite directions without forming a cycle.
	 */
	public interface EditPreconfiguredTables<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.base.dmn.config.Task.EditPreconfiguredTables<F1>, Task.InteractiveTask<F1>
	{
		static final Class<com.ibm.optx.calendar.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.calendar.dmn.config.Feature.VisualizationTechnicalFeature.class;
		static final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "viewName");
		static final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface FeatureScope
			extends Task.CalendarStandardViews.FeatureScope, Task.EditPreconfiguredTables.Feature
		{

		}

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface Feature
			extends com.ibm.optx.calendar.dmn.config.Feature
		{

		}
	}

	/**
	 * A leaf under InteractiveTask. It shares the visualization and extraction-horizon tokens with
	 * DisplayCalendarInCalendarGantt and alone names ExportExtractedCalendarsInTable.
	 */
	public interface ExtractAndMergeCalendars<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends Task.InteractiveTask<F1>
	{
		static final Class<com.ibm.optx.calendar.dmn.config.Feature.ExportExtractedCalendarsInTable> ExportExtractedCalendarsInTable = com.ibm.optx.calendar.dmn.config.Feature.ExportExtractedCalendarsInTable.class;
		static final Class<com.ibm.optx.calendar.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.calendar.dmn.config.Feature.VisualizationTechnicalFeature.class;
		static final Class<com.ibm.optx.calendar.dmn.config.Feature.UseDedicatedParameterTableForExtractionHorizon> UseDedicatedParameterTableForExtractionHorizon = com.ibm.optx.calendar.dmn.config.Feature.UseDedicatedParameterTableForExtractionHorizon.class;
		static final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "viewName");
		static final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface FeatureScope
			extends Task.ExtractAndMergeCalendars.Feature
		{

		}

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface Feature
			extends com.ibm.optx.calendar.dmn.config.Feature
		{

		}
	}

	/**
	 * A leaf under Optimization. Like Optimization, Repair and SolutionOptimization, it names
	 * ImportExportBusinessFeature; ImportExport names ImportExportTechnicalFeature instead.
	 */
	public interface FeasibilityCheck<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.base.dmn.config.Task.FeasibilityCheck<F1>, com.ibm.optx.calendar.dmn.config.Task.Optimization<F1>
	{
		static final Class<com.ibm.optx.calendar.dmn.config.Feature.ImportExportBusinessFeature> ImportExportBusinessFeature = com.ibm.optx.calendar.dmn.config.Feature.ImportExportBusinessFeature.class;
		static final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface FeatureScope
			extends Task.FeasibilityCheck.Feature
		{

		}

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface Feature
			extends com.ibm.optx.calendar.dmn.config.Feature
		{

		}
	}

	/**
	 * Hangs directly off the calendar Task, outside the Analytics and InteractiveTask branches, so
	 * no other scope in this file includes its FeatureScope.
	 */
	public interface ImportExport<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.base.dmn.config.Task.ImportExport<F1>, com.ibm.optx.calendar.dmn.config.Task<F1>
	{
		static final Class<com.ibm.optx.calendar.dmn.config.Feature.ImportExportTechnicalFeature> ImportExportTechnicalFeature = com.ibm.optx.calendar.dmn.config.Feature.ImportExportTechnicalFeature.class;
		static final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface FeatureScope
			extends com.ibm.optx.calendar.dmn.config.Task.ImportExport.Feature
		{

		}

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface Feature
			extends com.ibm.optx.calendar.dmn.config.Feature
		{

		}
	}

	/**
	 * Its FeatureScope combines the scopes of three children with its own Feature. Through
	 * EditPreconfiguredTables it also covers CalendarStandardViews, making it a subtype of four
	 * task scopes.
	 */
	public interface InteractiveTask<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.base.dmn.config.Task.InteractiveTask<F1>, com.ibm.optx.calendar.dmn.config.Task<F1>
	{
		static final Class<com.ibm.optx.calendar.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.calendar.dmn.config.Feature.VisualizationTechnicalFeature.class;
		static final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName", "viewName", "viewName");
		static final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface FeatureScope
			extends Task.ExtractAndMergeCalendars.FeatureScope, Task.EditPreconfiguredTables.FeatureScope, Task.DisplayCalendarInCalendarGantt.FeatureScope, Feature
		{

		}

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface Feature
			extends com.ibm.optx.calendar.dmn.config.Feature
		{

		}
	}

	/**
	 * Both a child of Analytics and the parent of three optimization kinds. Its scope extends
	 * theirs plus its own Feature, and Analytics.FeatureScope extends it in turn.
	 */
	public interface Optimization<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.base.dmn.config.Task.Optimization<F1>, com.ibm.optx.calendar.dmn.config.Task.Analytics<F1>
	{
		static final Class<com.ibm.optx.calendar.dmn.config.Feature.ImportExportBusinessFeature> ImportExportBusinessFeature = com.ibm.optx.calendar.dmn.config.Feature.ImportExportBusinessFeature.class;
		static final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface FeatureScope
			extends Task.SolutionOptimization.FeatureScope, Task.FeasibilityCheck.FeatureScope, Task.Repair.FeatureScope, Task.Optimization.Feature
		{

		}

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface Feature
			extends com.ibm.optx.calendar.dmn.config.Feature
		{

		}
	}

	/**
	 * Mirrors DescriptiveAnalytics: a leaf under Analytics whose scope is its own Feature.
	 */
	public interface PredictiveAnalytics<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.base.dmn.config.Task.PredictiveAnalytics<F1>, com.ibm.optx.calendar.dmn.config.Task.Analytics<F1>
	{
		static final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface FeatureScope
			extends Task.PredictiveAnalytics.Feature
		{

		}

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface Feature
			extends com.ibm.optx.calendar.dmn.config.Feature
		{

		}
	}

	/**
	 * A leaf under Optimization, with the same two constants as FeasibilityCheck.
	 */
	public interface Repair<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.base.dmn.config.Task.Repair<F1>, com.ibm.optx.calendar.dmn.config.Task.Optimization<F1>
	{
		static final Class<com.ibm.optx.calendar.dmn.config.Feature.ImportExportBusinessFeature> ImportExportBusinessFeature = com.ibm.optx.calendar.dmn.config.Feature.ImportExportBusinessFeature.class;
		static final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface FeatureScope
			extends Task.Repair.Feature
		{

		}

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface Feature
			extends com.ibm.optx.calendar.dmn.config.Feature
		{

		}
	}

	/**
	 * The only task that names goal features, listing TechnicalGoal and BusinessGoal beside
	 * ImportExportBusinessFeature.
	 */
	public interface SolutionOptimization<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.base.dmn.config.Task.SolutionOptimization<F1>, com.ibm.optx.calendar.dmn.config.Task.Optimization<F1>
	{
		static final Class<com.ibm.optx.calendar.dmn.config.Feature.TechnicalGoal> TechnicalGoal = com.ibm.optx.calendar.dmn.config.Feature.TechnicalGoal.class;
		static final Class<com.ibm.optx.calendar.dmn.config.Feature.ImportExportBusinessFeature> ImportExportBusinessFeature = com.ibm.optx.calendar.dmn.config.Feature.ImportExportBusinessFeature.class;
		static final Class<com.ibm.optx.calendar.dmn.config.Feature.BusinessGoal> BusinessGoal = com.ibm.optx.calendar.dmn.config.Feature.BusinessGoal.class;
		static final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI", "moleculeURI", "moleculeURI");

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface FeatureScope
			extends Task.SolutionOptimization.Feature
		{

		}

		/**
		 * Interface for this task's (F1) features.
		 */
		public interface Feature
			extends com.ibm.optx.calendar.dmn.config.Feature
		{

		}
	}
}
