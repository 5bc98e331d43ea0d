/*
 * Declares the KPI feature types as a hierarchy of interfaces. Each interface joins a base feature
 * interface, a parent within this hierarchy and a Task FeatureScope marker. Some of them carry
 * Property or selector constants that name what the feature configures. The nested classes of
 * FeatureI implement these interfaces.
 */
package com.ibm.optx.kpi.dmn.config;

import com.ibm.optx.shared.solution.config.DomainEntitySelector;
import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.PropertySelector;
import com.ibm.optx.shared.solution.config.impl.DomainEntitySelectorI;
import com.ibm.optx.shared.solution.config.impl.PropertyI;
import com.ibm.optx.shared.solution.config.impl.PropertySelectorI;

public interface Feature extends com.ibm.optx.base.dmn.config.Feature {

	/**
	 * Inherits upward through OptimizationFeature, AnalyticsBusinessFeature and BusinessFeature.
	 * Its constants are implicitly public static final and are created when the interface is first
	 * initialized.
	 */
	public interface BusinessGoal extends com.ibm.optx.base.dmn.config.Feature.BusinessGoal, Feature.OptimizationFeature, Task.SolutionOptimization.FeatureScope {
		/**
		 * Uses the same URIs as TechnicalGoal.activeGoal and goalWeight but is a separate
		 * PropertyI object. A type implementing both goal interfaces must qualify these names,
		 * because an unqualified reference would be ambiguous.
		 */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
	}
	
	public interface IncludeKPIDimension extends Feature.VisualizationBusinessFeature, Task.VisualizeKPIs.FeatureScope {
		/**
		 * Typed as a DomainEntitySelector, while the two measure features also expose a
		 * PropertySelector named value.
		 */
		public static final DomainEntitySelector dimension = new DomainEntitySelectorI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#dimension2", "dimension", "dimension");
	}
	
	public interface IncludeKPIFloatMeasure extends Feature.VisualizationBusinessFeature, Task.VisualizeKPIs.FeatureScope {
		/**
		 * The float and integer measures use different URIs under the same names value and
		 * measure, so the interface qualifier decides which constant a reference gets.
		 */
		public static final PropertySelector value = new PropertySelectorI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#value2", "value", "value");
		public static final DomainEntitySelector measure = new DomainEntitySelectorI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#measure3", "measure", "measure");
	}
	
	public interface IncludeKPIIntegerMeasure extends Feature.VisualizationBusinessFeature, Task.VisualizeKPIs.FeatureScope {
		public static final PropertySelector value = new PropertySelectorI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#value", "value", "value");
		public static final DomainEntitySelector measure = new DomainEntitySelectorI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#measure2", "measure", "measure");
	}
	
	/**
	 * Mirrors BusinessGoal on the technical side, with its chain running through
	 * ProactiveAnalyticTechnicalFeature, AnalyticsTechnicalFeature and TechnicalFeature.
	 */
	public interface TechnicalGoal extends com.ibm.optx.base.dmn.config.Feature.TechnicalGoal, Feature.ProactiveAnalyticTechnicalFeature, Task.SolutionOptimization.FeatureScope {
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal", "activeGoal", "activeGoal");
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight", "goalWeight", "goalWeight");
	}
	
	public interface VisualizationTechnicalFeature extends com.ibm.optx.base.dmn.config.Feature.VisualizationTechnicalFeature, Feature.TechnicalFeature, Task.InteractiveTask.FeatureScope {
	}
	
	public interface VisualizationBusinessFeature extends com.ibm.optx.base.dmn.config.Feature.VisualizationBusinessFeature, Feature.BusinessFeature, Task.InteractiveTask.FeatureScope {
	}
	
	public interface TechnicalFeature extends com.ibm.optx.base.dmn.config.Feature.TechnicalFeature, Feature {
	}
	
	public interface ProactiveAnalyticTechnicalFeature extends com.ibm.optx.base.dmn.config.Feature.ProactiveAnalyticTechnicalFeature, Feature.AnalyticsTechnicalFeature, Task.Optimization.FeatureScope {
	}
	
	public interface OptimizationFeature extends com.ibm.optx.base.dmn.config.Feature.OptimizationFeature, Feature.AnalyticsBusinessFeature, Task.Optimization.FeatureScope {
	}
	
	public interface ImportExportTechnicalFeature extends com.ibm.optx.base.dmn.config.Feature.ImportExportTechnicalFeature, Feature.TechnicalFeature, Task.ImportExport.FeatureScope {
	}
	
	/**
	 * Joins OptimizationFeature and Task.Optimization.FeatureScope, whereas
	 * ImportExportTechnicalFeature joins Task.ImportExport.FeatureScope.
	 */
	public interface ImportExportBusinessFeature extends com.ibm.optx.base.dmn.config.Feature.ImportExportBusinessFeature, Feature.OptimizationFeature, Task.Optimization.FeatureScope {
	}
	
	/**
	 * BusinessFeature and TechnicalFeature are the two roots directly below Feature, and every
	 * other interface here reaches Feature through one of them.
	 */
	public interface BusinessFeature extends com.ibm.optx.base.dmn.config.Feature.BusinessFeature, Feature {
	}
	
	public interface AnalyticsTechnicalFeature extends com.ibm.optx.base.dmn.config.Feature.AnalyticsTechnicalFeature, Feature.TechnicalFeature, Task.Analytics.FeatureScope {
	}
	
	public interface AnalyticsBusinessFeature extends com.ibm.optx.base.dmn.config.Feature.AnalyticsBusinessFeature, Feature.BusinessFeature, Task.Analytics.FeatureScope {
	}
}
