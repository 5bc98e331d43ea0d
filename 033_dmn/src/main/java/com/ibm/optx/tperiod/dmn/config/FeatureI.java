package com.ibm.optx.tperiod.dmn.config;

/**
 * This feature represents the topmost feature (i.e. which generalizes all the features of the domain) 
 * for Time Period 1.0
 *
 */


public class FeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements Feature {

	/**
	 * The arguments go straight to the shared FeatureI with no checks in this class.
	 */
	protected FeatureI(String featureId, String domain, String  intent) {
		super(featureId, domain, intent);
	}

	/** Feature of business type and subtype of analytics */
	public static class AnalyticsBusinessFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements AnalyticsBusinessFeature {
		/**
		 * Each nested class extends the shared FeatureI directly, not this outer class, so it
		 * inherits no behaviour added here.
		 */
		protected AnalyticsBusinessFeatureI(String featureId, String domain, String  intent) {
			super(featureId, domain, intent);
		}
	}
	/** Feature of technical type and subtype of analytics */
	public static class AnalyticsTechnicalFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements AnalyticsTechnicalFeature {
		/**
		 * The constructors are protected, so features are built only by subclasses or classes in
		 * this package.
		 */
		protected AnalyticsTechnicalFeatureI(String featureId, String domain, String  intent) {
			super(featureId, domain, intent);
		}
	}
	/** Feature of business type */
	public static class BusinessFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements BusinessFeature {
		/**
		 * Business features differ from technical ones only by the interface they implement.
		 */
		protected BusinessFeatureI(String featureId, String domain, String  intent) {
			super(featureId, domain, intent);
		}
	}
	/** Feature of business type and subtype of optimization */
	public static class BusinessGoalI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements BusinessGoal {
		/**
		 * BusinessGoalI gains the activeGoal and goalWeight properties through its interface.
		 */
		protected BusinessGoalI(String featureId, String domain, String  intent) {
			super(featureId, domain, intent);
		}
	}
	/** Feature of business type and subtype of importExport */
	public static class ImportExportBusinessFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements ImportExportBusinessFeature {
		/**
		 * Import and export business features implement OptimizationFeature, which places them in
		 * the optimization scope.
		 */
		protected ImportExportBusinessFeatureI(String featureId, String domain, String  intent) {
			super(featureId, domain, intent);
		}
	}
	/** Feature of technical type and subtype of importExport */
	public static class ImportExportTechnicalFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements ImportExportTechnicalFeature {
		/**
		 * Technical import and export features fall in the import and export task scope.
		 */
		protected ImportExportTechnicalFeatureI(String featureId, String domain, String  intent) {
			super(featureId, domain, intent);
		}
	}
	/** Feature of business type and subtype of optimization */
	public static class OptimizationFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements OptimizationFeature {
		/**
		 * OptimizationFeature extends AnalyticsBusinessFeature, so every optimization feature is
		 * also an analytics business feature.
		 */
		protected OptimizationFeatureI(String featureId, String domain, String  intent) {
			super(featureId, domain, intent);
		}
	}
	/** Feature of technical type and subtype of proactiveAnalytic */
	public static class ProactiveAnalyticTechnicalFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements ProactiveAnalyticTechnicalFeature {
		/**
		 * A proactive analytic feature is also an analytics technical feature through its
		 * interface.
		 */
		protected ProactiveAnalyticTechnicalFeatureI(String featureId, String domain, String  intent) {
			super(featureId, domain, intent);
		}
	}
	/** Feature of technical type */
	public static class TechnicalFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements TechnicalFeature {
		/**
		 * The technical base kind has no task scope of its own.
		 */
		protected TechnicalFeatureI(String featureId, String domain, String  intent) {
			super(featureId, domain, intent);
		}
	}
	/** Feature of technical type and subtype of proactiveAnalytic */
	public static class TechnicalGoalI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements TechnicalGoal {
		/**
		 * TechnicalGoalI shares goal properties with BusinessGoalI but is a technical feature.
		 */
		protected TechnicalGoalI(String featureId, String domain, String  intent) {
			super(featureId, domain, intent);
		}
	}
	/** Feature of business type and subtype of visualization */
	public static class VisualizationBusinessFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements VisualizationBusinessFeature {
		/**
		 * Visualization features fall in the interactive task scope.
		 */
		protected VisualizationBusinessFeatureI(String featureId, String domain, String  intent) {
			super(featureId, domain, intent);
		}
	}
	/** Feature of technical type and subtype of visualization */
	public static class VisualizationTechnicalFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements VisualizationTechnicalFeature {
		/**
		 * The constructor passes its arguments through unchanged, like all the others.
		 */
		protected VisualizationTechnicalFeatureI(String featureId, String domain, String  intent) {
			super(featureId, domain, intent);
		}
	}
}
