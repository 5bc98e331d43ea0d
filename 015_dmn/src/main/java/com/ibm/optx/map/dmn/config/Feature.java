package com.ibm.optx.map.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

/**
 * This feature represents the topmost feature (i.e. which generalizes all the features of the domain) 
 * for Map 1.0
 *
 */


public interface Feature extends com.ibm.optx.base.dmn.config.Feature {
	
	/** Feature of business type and subtype of optimization */
	public interface BusinessGoal extends com.ibm.optx.base.dmn.config.Feature.BusinessGoal, OptimizationFeature, Task.SolutionOptimization.FeatureScope {
		
		/** - Properties */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");
		/**
		 * TechnicalGoal declares a property with the same URI and names. The two constants are
		 * separate instances built from identical arguments, so keep both in step when either
		 * changes.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
	}
	/** Feature of technical type and subtype of proactiveAnalytic */
	public interface TechnicalGoal extends com.ibm.optx.base.dmn.config.Feature.TechnicalGoal, ProactiveAnalyticTechnicalFeature, Task.SolutionOptimization.FeatureScope {
		
		/** - Properties */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");
		/**
		 * This mirrors BusinessGoal.goalWeight with the same URI and names. A change to one of the
		 * pair should be made to the other.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
	}
	/** Feature of technical type and subtype of visualization */
	public interface VisualizationTechnicalFeature extends com.ibm.optx.base.dmn.config.Feature.VisualizationTechnicalFeature, TechnicalFeature, Task.InteractiveTask.FeatureScope {
	}
	/** Feature of business type and subtype of visualization */
	public interface VisualizationBusinessFeature extends com.ibm.optx.base.dmn.config.Feature.VisualizationBusinessFeature, BusinessFeature, Task.InteractiveTask.FeatureScope {
	}
	/** Feature of technical type and subtype of analytics */
	public interface AnalyticsTechnicalFeature extends com.ibm.optx.base.dmn.config.Feature.AnalyticsTechnicalFeature, TechnicalFeature, Task.Analytics.FeatureScope {
	}
	/** Feature of business type and subtype of analytics */
	public interface AnalyticsBusinessFeature extends com.ibm.optx.base.dmn.config.Feature.AnalyticsBusinessFeature, BusinessFeature, Task.Analytics.FeatureScope {
	}
	/** Feature of business type and subtype of importExport */
	public interface ImportExportBusinessFeature extends com.ibm.optx.base.dmn.config.Feature.ImportExportBusinessFeature, OptimizationFeature, Task.Optimization.FeatureScope {
	}
	/** Feature of technical type and subtype of importExport */
	public interface ImportExportTechnicalFeature extends com.ibm.optx.base.dmn.config.Feature.ImportExportTechnicalFeature, TechnicalFeature, Task.ImportExport.FeatureScope {
	}
	/** Feature of business type and subtype of optimization */
	public interface OptimizationFeature extends com.ibm.optx.base.dmn.config.Feature.OptimizationFeature, AnalyticsBusinessFeature, Task.Optimization.FeatureScope {
	}
	/** Feature of technical type and subtype of proactiveAnalytic */
	public interface ProactiveAnalyticTechnicalFeature extends com.ibm.optx.base.dmn.config.Feature.ProactiveAnalyticTechnicalFeature, AnalyticsTechnicalFeature, Task.Optimization.FeatureScope {
	}
	/** Feature of technical type */
	public interface TechnicalFeature extends com.ibm.optx.base.dmn.config.Feature.TechnicalFeature, Feature {
	}
	/** Feature of business type */
	public interface BusinessFeature extends com.ibm.optx.base.dmn.config.Feature.BusinessFeature, Feature {
	}
	/** Feature of business type and subtype of visualization */
	public interface IncludeMapNode extends VisualizationBusinessFeature, Task.VisualizeMap.FeatureScope {
	}
	/** Feature of business type and subtype of visualization */
	public interface IncludeMapLink extends VisualizationBusinessFeature, Task.VisualizeMap.FeatureScope {
	}
}
