/*
 * Declares the calendar domain's feature marker hierarchy. Each nested interface mirrors a
 * same-named base feature where one exists, adds calendar parents and often a Task.X.FeatureScope
 * type. None declares methods, so a feature is classified purely by which interfaces its type
 * inherits.
 */
package com.ibm.optx.calendar.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

public interface Feature extends com.ibm.optx.base.dmn.config.Feature {

	// Features Concept Hierarchy
	interface TechnicalFeature extends com.ibm.optx.base.dmn.config.Feature.TechnicalFeature, Feature {}
	interface BusinessFeature extends com.ibm.optx.base.dmn.config.Feature.BusinessFeature, Feature {}
	interface AnalyticsTechnicalFeature extends com.ibm.optx.base.dmn.config.Feature.AnalyticsTechnicalFeature, TechnicalFeature, Task.Analytics.FeatureScope {}
	interface AnalyticsBusinessFeature extends com.ibm.optx.base.dmn.config.Feature.AnalyticsBusinessFeature, BusinessFeature, Task.Analytics.FeatureScope {}
	interface ImportExportTechnicalFeature extends com.ibm.optx.base.dmn.config.Feature.ImportExportTechnicalFeature, TechnicalFeature, Task.ImportExport.FeatureScope {}
	/**
	 * Reaches BusinessFeature only through OptimizationFeature and AnalyticsBusinessFeature, so it
	 * also sits in the Analytics and Optimization task scopes.
	 */
	interface ImportExportBusinessFeature extends com.ibm.optx.base.dmn.config.Feature.ImportExportBusinessFeature, OptimizationFeature, Task.Optimization.FeatureScope {}
	interface UseDedicatedParameterTableForExtractionHorizon extends TechnicalFeature, Task.ExtractAndMergeCalendars.FeatureScope, Task.DisplayCalendarInCalendarGantt.FeatureScope {}
	/**
	 * Extends only the root, so its four Manage* subtypes are neither technical nor business
	 * features.
	 */
	interface CalendarGlobalFeature extends Feature {}
	interface VisualizationBusinessFeature extends com.ibm.optx.base.dmn.config.Feature.VisualizationBusinessFeature, BusinessFeature, Task.InteractiveTask.FeatureScope {}
	interface VisualizationTechnicalFeature extends com.ibm.optx.base.dmn.config.Feature.VisualizationTechnicalFeature, TechnicalFeature, Task.InteractiveTask.FeatureScope {}
	
	
	/**
	 * Each Manage* interface also extends SolutionModel.Feature, which makes it a valid F argument
	 * of SolutionModel.
	 */
	interface ManageBreaks extends CalendarGlobalFeature, SolutionModel.Feature { }
	interface ManageResourceCapacityProfile extends CalendarGlobalFeature, SolutionModel.Feature { }
	interface ManageWeeklyCalendar extends CalendarGlobalFeature, SolutionModel.Feature { }
	interface ManagePeriodOfPresence extends CalendarGlobalFeature, SolutionModel.Feature { }
	
	interface ExportExtractedCalendarsInTable extends TechnicalFeature, Task.ExtractAndMergeCalendars.FeatureScope { }
	
	interface AcceptCreationOfNewDailyBreakAndDeletion extends VisualizationBusinessFeature, Task.DisplayCalendarInCalendarGantt.FeatureScope { }
	interface AcceptCreationOfANewCalendar extends VisualizationBusinessFeature, Task.DisplayCalendarInCalendarGantt.FeatureScope { }


	//Goal Model
	interface ProactiveAnalyticTechnicalFeature extends com.ibm.optx.base.dmn.config.Feature.ProactiveAnalyticTechnicalFeature, AnalyticsTechnicalFeature, Task.Optimization.FeatureScope {}
	interface OptimizationFeature extends com.ibm.optx.base.dmn.config.Feature.OptimizationFeature, AnalyticsBusinessFeature, Task.Optimization.FeatureScope {}

	/**
	 * Through ProactiveAnalyticTechnicalFeature it is also an AnalyticsTechnicalFeature, and it
	 * falls in the Optimization and Analytics scopes as well as SolutionOptimization.
	 */
	interface TechnicalGoal extends com.ibm.optx.base.dmn.config.Feature.TechnicalGoal, ProactiveAnalyticTechnicalFeature, Task.SolutionOptimization.FeatureScope {
		/**
		 * Interface fields are implicitly static final, so these Property objects are built once
		 * when the interface initializes and are then shared.
		 */
		Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");
		Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");

	}
	
	/**
	 * Redeclares the same two constants with identical arguments; a type inheriting both goals
	 * must qualify activeGoal or goalWeight by interface name, because the simple name is
	 * ambiguous.
	 */
	interface BusinessGoal extends com.ibm.optx.base.dmn.config.Feature.BusinessGoal, OptimizationFeature, Task.SolutionOptimization.FeatureScope {
		Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");
		Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
	}

	
}
