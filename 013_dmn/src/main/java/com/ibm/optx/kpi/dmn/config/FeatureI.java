/*
 * Supplies concrete classes for the KPI feature interfaces. The outer class implements the root
 * Feature, and each nested class implements exactly one sub-interface. Every constructor only
 * forwards the URI, DOM name and local name to the shared FeatureI superclass, so behaviour lives
 * there and the interface constants arrive by inheritance.
 */
package com.ibm.optx.kpi.dmn.config;

/**
 * The superclass is the shared FeatureI with the same simple name, written fully qualified so it
 * does not clash with this class.
 */
public class FeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements Feature {

	/**
	 * Because this is protected, code outside the package must subclass to construct an instance,
	 * while code in the same package can call it directly, since Java's protected includes package
	 * access.
	 */
	protected FeatureI(String uri, String domName, String localName) {
		super(uri, domName, localName);
	}
	
	/**
	 * The nested classes extend the shared FeatureI directly, not this outer class. An instance is
	 * therefore not an instanceof the outer FeatureI, so type checks should use the Feature
	 * interfaces.
	 */
	public static class AnalyticsBusinessFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements Feature.AnalyticsBusinessFeature {
		protected AnalyticsBusinessFeatureI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
	}
	
	public static class AnalyticsTechnicalFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements Feature.AnalyticsTechnicalFeature {
		protected AnalyticsTechnicalFeatureI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
	}
	
	public static class BusinessFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements Feature.BusinessFeature {
		protected BusinessFeatureI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
	}
	
	/**
	 * Through Feature.BusinessGoal, instances inherit the activeGoal and goalWeight constants.
	 */
	public static class BusinessGoalI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements Feature.BusinessGoal {
		protected BusinessGoalI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
	}
	
	public static class ImportExportBusinessFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements Feature.ImportExportBusinessFeature {
		protected ImportExportBusinessFeatureI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
	}
	
	public static class ImportExportTechnicalFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements Feature.ImportExportTechnicalFeature {
		protected ImportExportTechnicalFeatureI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
	}
	
	/**
	 * Inherits the dimension selector from Feature.IncludeKPIDimension.
	 */
	public static class IncludeKPIDimensionI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements Feature.IncludeKPIDimension {
		protected IncludeKPIDimensionI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
	}
	
	public static class IncludeKPIFloatMeasureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements Feature.IncludeKPIFloatMeasure {
		protected IncludeKPIFloatMeasureI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
	}
	
	/**
	 * Inherits value and measure from IncludeKPIIntegerMeasure, whose URIs differ from those that
	 * IncludeKPIFloatMeasureI inherits.
	 */
	public static class IncludeKPIIntegerMeasureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements Feature.IncludeKPIIntegerMeasure {
		protected IncludeKPIIntegerMeasureI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
	}
	
	public static class OptimizationFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements Feature.OptimizationFeature {
		protected OptimizationFeatureI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
	}
	
	public static class ProactiveAnalyticTechnicalFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements Feature.ProactiveAnalyticTechnicalFeature {
		protected ProactiveAnalyticTechnicalFeatureI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
	}
	
	public static class TechnicalFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements Feature.TechnicalFeature {
		protected TechnicalFeatureI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
	}
	
	/**
	 * Has the same constant names as BusinessGoalI, but inherits them from Feature.TechnicalGoal
	 * instead.
	 */
	public static class TechnicalGoalI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements Feature.TechnicalGoal {
		protected TechnicalGoalI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
	}
	
	public static class VisualizationBusinessFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements Feature.VisualizationBusinessFeature {
		protected VisualizationBusinessFeatureI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
	}
	
	/**
	 * Like the other nested classes, it adds no fields or methods; only the implemented interface
	 * distinguishes it.
	 */
	public static class VisualizationTechnicalFeatureI extends com.ibm.optx.shared.solution.config.impl.FeatureI implements Feature.VisualizationTechnicalFeature {
		protected VisualizationTechnicalFeatureI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
	}
}
