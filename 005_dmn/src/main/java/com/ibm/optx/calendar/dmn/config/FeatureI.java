/*
 * Supplies one concrete class for each of the 21 nested interfaces of the calendar Feature, plus
 * an outer class for the root interface. Every class only forwards its URI, domain name and local
 * name to the shared FeatureI constructor, so behavior comes from that base class while the
 * implemented interface decides how an instance is classified. The nested classes extend the
 * shared base directly, not the outer class, so an instance of one is never an instance of this
 * outer FeatureI.
 */
package com.ibm.optx.calendar.dmn.config;

/**
 * Among this package's feature types it implements only the root calendar interface.
 */
public class FeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements Feature {

	/**
	 * Protected, so instances come from this package or from subclasses; the three strings reach
	 * the shared base unchanged.
	 */
	protected FeatureI( String uri, String domName, String localName) {
		super(uri, domName, localName);
	}
	/**
	 * Instances are also OptimizationFeature, AnalyticsBusinessFeature and BusinessFeature through
	 * the BusinessGoal chain, and they see the activeGoal and goalWeight constants.
	 */
	public static class BusinessGoalI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements Feature.BusinessGoal { protected BusinessGoalI(String uri, String domName, String localName) { super(uri, domName, localName); } }
	public static class BusinessFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements com.ibm.optx.calendar.dmn.config.Feature.BusinessFeature { protected BusinessFeatureI(String uri, String domName, String localName) { super(uri, domName, localName); } }
	/**
	 * Instances are neither TechnicalFeature nor BusinessFeature, since CalendarGlobalFeature
	 * extends only the root.
	 */
	public static class CalendarGlobalFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements com.ibm.optx.calendar.dmn.config.Feature.CalendarGlobalFeature { protected CalendarGlobalFeatureI(String uri, String domName, String localName) { super(uri, domName, localName); } }
	public static class AnalyticsBusinessFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements com.ibm.optx.calendar.dmn.config.Feature.AnalyticsBusinessFeature { protected AnalyticsBusinessFeatureI(String uri, String domName, String localName) { super(uri, domName, localName); } }
	public static class VisualizationTechnicalFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements com.ibm.optx.calendar.dmn.config.Feature.VisualizationTechnicalFeature { protected VisualizationTechnicalFeatureI(String uri, String domName, String localName) { super(uri, domName, localName); } }
	/**
	 * Instances also pass OptimizationFeature and AnalyticsBusinessFeature checks, following the
	 * interface's parents.
	 */
	public static class ImportExportBusinessFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements com.ibm.optx.calendar.dmn.config.Feature.ImportExportBusinessFeature { protected ImportExportBusinessFeatureI(String uri, String domName, String localName) { super(uri, domName, localName); } }
	/**
	 * Instances belong to both the Task.ExtractAndMergeCalendars and the
	 * Task.DisplayCalendarInCalendarGantt scopes.
	 */
	public static class UseDedicatedParameterTableForExtractionHorizonI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements com.ibm.optx.calendar.dmn.config.Feature.UseDedicatedParameterTableForExtractionHorizon { protected UseDedicatedParameterTableForExtractionHorizonI(String uri, String domName, String localName) { super(uri, domName, localName); } }
	/**
	 * Also a VisualizationBusinessFeature, and so it sits in Task.InteractiveTask's scope.
	 */
	public static class AcceptCreationOfNewDailyBreakAndDeletionI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements com.ibm.optx.calendar.dmn.config.Feature.AcceptCreationOfNewDailyBreakAndDeletion { protected AcceptCreationOfNewDailyBreakAndDeletionI(String uri, String domName, String localName) { super(uri, domName, localName); } }
	/**
	 * This class and the other three Manage* classes implement SolutionModel.Feature through their
	 * interfaces, so their types fit the F parameter of SolutionModel.
	 */
	public static class ManageBreaksI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements com.ibm.optx.calendar.dmn.config.Feature.ManageBreaks { protected ManageBreaksI(String uri, String domName, String localName) { super(uri, domName, localName); } }
	public static class VisualizationBusinessFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements com.ibm.optx.calendar.dmn.config.Feature.VisualizationBusinessFeature { protected VisualizationBusinessFeatureI(String uri, String domName, String localName) { super(uri, domName, localName); } }
	public static class TechnicalFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements com.ibm.optx.calendar.dmn.config.Feature.TechnicalFeature { protected TechnicalFeatureI(String uri, String domName, String localName) { super(uri, domName, localName); } }
	/**
	 * A technical feature scoped only to Task.ExtractAndMergeCalendars.
	 */
	public static class ExportExtractedCalendarsInTableI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements com.ibm.optx.calendar.dmn.config.Feature.ExportExtractedCalendarsInTable { protected ExportExtractedCalendarsInTableI(String uri, String domName, String localName) { super(uri, domName, localName); } }
	public static class AcceptCreationOfANewCalendarI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements com.ibm.optx.calendar.dmn.config.Feature.AcceptCreationOfANewCalendar { protected AcceptCreationOfANewCalendarI(String uri, String domName, String localName) { super(uri, domName, localName); } }
	public static class ManageWeeklyCalendarI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements com.ibm.optx.calendar.dmn.config.Feature.ManageWeeklyCalendar { protected ManageWeeklyCalendarI(String uri, String domName, String localName) { super(uri, domName, localName); } }
	/**
	 * Scoped to Task.ImportExport, while ImportExportBusinessFeatureI falls under the Optimization
	 * scope through its interface.
	 */
	public static class ImportExportTechnicalFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements com.ibm.optx.calendar.dmn.config.Feature.ImportExportTechnicalFeature { protected ImportExportTechnicalFeatureI(String uri, String domName, String localName) { super(uri, domName, localName); } }
	public static class ManageResourceCapacityProfileI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements com.ibm.optx.calendar.dmn.config.Feature.ManageResourceCapacityProfile { protected ManageResourceCapacityProfileI(String uri, String domName, String localName) { super(uri, domName, localName); } }
	/**
	 * Sits in Task.Optimization's scope on top of the analytics scope.
	 */
	public static class ProactiveAnalyticTechnicalFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements com.ibm.optx.calendar.dmn.config.Feature.ProactiveAnalyticTechnicalFeature { protected ProactiveAnalyticTechnicalFeatureI(String uri, String domName, String localName) { super(uri, domName, localName); } }
	/**
	 * Mirrors BusinessGoalI on the technical side; instances are
	 * ProactiveAnalyticTechnicalFeature, AnalyticsTechnicalFeature and TechnicalFeature.
	 */
	public static class TechnicalGoalI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements com.ibm.optx.calendar.dmn.config.Feature.TechnicalGoal { protected TechnicalGoalI(String uri, String domName, String localName) { super(uri, domName, localName); } }
	public static class AnalyticsTechnicalFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements com.ibm.optx.calendar.dmn.config.Feature.AnalyticsTechnicalFeature { protected AnalyticsTechnicalFeatureI(String uri, String domName, String localName) { super(uri, domName, localName); } }
	/**
	 * Instances are also AnalyticsBusinessFeature and BusinessFeature, so a check for either one
	 * also matches ImportExportBusinessFeatureI and BusinessGoalI instances.
	 */
	public static class OptimizationFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements com.ibm.optx.calendar.dmn.config.Feature.OptimizationFeature { protected OptimizationFeatureI(String uri, String domName, String localName) { super(uri, domName, localName); } }
	public static class ManagePeriodOfPresenceI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements com.ibm.optx.calendar.dmn.config.Feature.ManagePeriodOfPresence { protected ManagePeriodOfPresenceI(String uri, String domName, String localName) { super(uri, domName, localName); } }

}
