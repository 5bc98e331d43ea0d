package com.ibm.optx.base.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

/**
 * This feature represents the topmost feature (i.e. which generalizes all the features of all the domains) 
 * for Base 1.0
 *
 */


public interface Feature extends com.ibm.optx.shared.solution.config.Feature {
	
	/** Feature of business type and subtype of optimization */
	public interface BusinessGoal extends OptimizationFeature {
		
		/** - Properties */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");
		/**
		 * Same URIs as TechnicalGoal.activeGoal and goalWeight, so business and technical goals
		 * share one identity for each property. Changing a URI in one place only splits them.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
	}
	/** Feature of technical type and subtype of proactiveAnalytic */
	public interface TechnicalGoal extends ProactiveAnalyticTechnicalFeature {
		
		/** - Properties */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");
		/**
		 * Same URIs as BusinessGoal.activeGoal and goalWeight; keep the two in step.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
	}
	/** Feature of technical type and subtype of visualization */
	public interface VisualizationTechnicalFeature extends TechnicalFeature {
	}
	/** Feature of business type and subtype of visualization */
	public interface VisualizationBusinessFeature extends BusinessFeature {
	}
	/** Feature of technical type and subtype of analytics */
	public interface AnalyticsTechnicalFeature extends TechnicalFeature {
	}
	/** Feature of business type and subtype of analytics */
	public interface AnalyticsBusinessFeature extends BusinessFeature {
	}
	/** Feature of business type and subtype of importExport */
	public interface ImportExportBusinessFeature extends OptimizationFeature {
	}
	/** Feature of technical type and subtype of importExport */
	public interface ImportExportTechnicalFeature extends TechnicalFeature {
	}
	/** Feature of business type and subtype of optimization */
	public interface OptimizationFeature extends AnalyticsBusinessFeature {
	}
	/** Feature of technical type and subtype of proactiveAnalytic */
	public interface ProactiveAnalyticTechnicalFeature extends AnalyticsTechnicalFeature {
	}
	/** Feature of technical type */
	public interface TechnicalFeature extends Feature {
	}
	/** Feature of business type */
	public interface BusinessFeature extends Feature {
	}
}
