/*
 * Builds the eie task tree out of nested interfaces. Each task extends its base counterpart and a
 * parent task from this same tree, so one task type satisfies both hierarchies. Every task holds
 * two nested markers: Feature ties it to the eie feature root, and FeatureScope is what feature
 * types in Feature.java implement to fall within the task. When one FeatureScope extends another,
 * a feature scoped to the first is also an instance of the second, so scope flows from a parent
 * task down to the subtasks it names. Class constants list the feature types a task offers, and
 * Property constants name properties attached to it.
 */
package com.ibm.optx.eie.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

/**
 * Task augmentation interface for Excel Import Export 1.0
 */
public interface Task<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task<F> {

	/**
	 * Parent of Optimization, DescriptiveAnalytics and PredictiveAnalytics. The simple name
	 * Task<F> resolves to the enclosing eie interface, which is why every base type is spelled out
	 * in full. F is passed to both parents unchanged.
	 */
	public interface Analytics<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.Analytics<F>, Task<F> {
		/**
		 * For example, Feature.AnalyticsTechnicalFeature implements this scope. It is therefore
		 * also an Optimization.FeatureScope and, through Optimization, a FeasibilityCheck, Repair
		 * and SolutionOptimization scope, so instanceof against any of them succeeds.
		 */
		public interface FeatureScope extends Optimization.FeatureScope, DescriptiveAnalytics.FeatureScope, PredictiveAnalytics.FeatureScope, Feature {}
		/**
		 * This nested Feature hides the package-level Feature inside the task, so the root has to
		 * be written fully qualified here and in each Class constant; every task below repeats
		 * this pattern.
		 */
		public interface Feature extends com.ibm.optx.eie.dmn.config.Feature {}
		/**
		 * Interface fields are implicitly public static final. Each task redeclares moleculeURI,
		 * which hides the same-named field inherited from a parent. As a result,
		 * Analytics.moleculeURI and Optimization.moleculeURI are separate instances, and a
		 * simple-name reference is never ambiguous.
		 */
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");
	}
	
	/**
	 * No other FeatureScope in this file extends this scope, so a feature must implement
	 * ConsistencyChecking.FeatureScope itself to fall within it.
	 */
	public interface ConsistencyChecking<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.ConsistencyChecking<F>, Task<F> {
		public interface FeatureScope extends Feature {}
		public interface Feature extends com.ibm.optx.eie.dmn.config.Feature {}
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");
	}
	
	public interface DescriptiveAnalytics<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.DescriptiveAnalytics<F>, Task.Analytics<F> {
		public interface FeatureScope extends Feature {}
		public interface Feature extends com.ibm.optx.eie.dmn.config.Feature {}
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");
	}

	/**
	 * Both visualization feature types implement InteractiveTask.FeatureScope, which extends this
	 * scope, so the constants below name features already within it.
	 */
	public interface EditPreconfiguredTables<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.EditPreconfiguredTables<F>, Task.InteractiveTask<F> {
		public interface FeatureScope extends Feature {}
		public interface Feature extends com.ibm.optx.eie.dmn.config.Feature {}
		/**
		 * A field may share its name with a type because Java keeps field and type names apart.
		 */
		Class<com.ibm.optx.eie.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.eie.dmn.config.Feature.VisualizationTechnicalFeature.class;
		Class<com.ibm.optx.eie.dmn.config.Feature.VisualizationBusinessFeature> VisualizationBusinessFeature = com.ibm.optx.eie.dmn.config.Feature.VisualizationBusinessFeature.class;
		/**
		 * In this file only EditPreconfiguredTables and InteractiveTask declare viewName beside
		 * moleculeURI.
		 */
		Property  viewName	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName","viewName","viewName");
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");
	}
	
	public interface FeasibilityCheck<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.FeasibilityCheck<F>, Task.Optimization<F> {
		public interface FeatureScope extends Feature {}
		public interface Feature extends com.ibm.optx.eie.dmn.config.Feature {}
		Class<com.ibm.optx.eie.dmn.config.Feature.ImportExportBusinessFeature> ImportExportBusinessFeature = com.ibm.optx.eie.dmn.config.Feature.ImportExportBusinessFeature.class;
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");
	}

	public interface ImportExport<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.ImportExport<F>, Task<F> {
		/**
		 * This scope extends the scope of ImportExcelData, a subtask that exists only in this
		 * tree. ImportExportTechnicalFeature, scoped here by Feature.java, therefore also falls
		 * within ImportExcelData, which matches the constant listed there.
		 */
		public interface FeatureScope extends Task.ImportExcelData.FeatureScope, Feature {}
		public interface Feature extends com.ibm.optx.eie.dmn.config.Feature {}
		Class<com.ibm.optx.eie.dmn.config.Feature.ImportExportTechnicalFeature> ImportExportTechnicalFeature = com.ibm.optx.eie.dmn.config.Feature.ImportExportTechnicalFeature.class;
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");
	}

	public interface InteractiveTask<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.InteractiveTask<F>, Task<F> {
		public interface FeatureScope extends Task.EditPreconfiguredTables.FeatureScope, Feature {}
		public interface Feature extends com.ibm.optx.eie.dmn.config.Feature {}
		Class<com.ibm.optx.eie.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.eie.dmn.config.Feature.VisualizationTechnicalFeature.class;
		Class<com.ibm.optx.eie.dmn.config.Feature.VisualizationBusinessFeature> VisualizationBusinessFeature = com.ibm.optx.eie.dmn.config.Feature.VisualizationBusinessFeature.class;
		Property  viewName	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName","viewName","viewName");
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");
	}
	
	public interface Optimization<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.Optimization<F>, Task.Analytics<F> {
		/**
		 * Extending the three child scopes places ImportExportBusinessFeature, which is scoped to
		 * Optimization, in FeasibilityCheck, Repair and SolutionOptimization. Each of those lists
		 * it as a constant.
		 */
		public interface FeatureScope extends FeasibilityCheck.FeatureScope, Repair.FeatureScope, SolutionOptimization.FeatureScope, Feature {}
		public interface Feature extends com.ibm.optx.eie.dmn.config.Feature {}
		Class<com.ibm.optx.eie.dmn.config.Feature.ImportExportBusinessFeature> ImportExportBusinessFeature = com.ibm.optx.eie.dmn.config.Feature.ImportExportBusinessFeature.class;
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");;
	}

	public interface PredictiveAnalytics<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.PredictiveAnalytics<F>, Task.Analytics<F> {
		public interface FeatureScope extends Feature {}
		public interface Feature extends com.ibm.optx.eie.dmn.config.Feature {}
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");;
	}
	
	public interface Repair<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.Repair<F>, Task.Optimization<F> {
		public interface FeatureScope extends Feature {}
		public interface Feature extends com.ibm.optx.eie.dmn.config.Feature {}
		Class<com.ibm.optx.eie.dmn.config.Feature.ImportExportBusinessFeature> ImportExportBusinessFeature = com.ibm.optx.eie.dmn.config.Feature.ImportExportBusinessFeature.class;
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");;
	}
	
	public interface SolutionOptimization<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.SolutionOptimization<F>, Task.Optimization<F> {
		public interface FeatureScope extends Feature {}
		public interface Feature extends com.ibm.optx.eie.dmn.config.Feature {}
		/**
		 * TechnicalGoal and BusinessGoal implement this scope directly, and each carries
		 * activeGoal and goalWeight properties.
		 */
		Class<com.ibm.optx.eie.dmn.config.Feature.TechnicalGoal> TechnicalGoal = com.ibm.optx.eie.dmn.config.Feature.TechnicalGoal.class;
		Class<com.ibm.optx.eie.dmn.config.Feature.BusinessGoal> BusinessGoal = com.ibm.optx.eie.dmn.config.Feature.BusinessGoal.class;
		Class<com.ibm.optx.eie.dmn.config.Feature.ImportExportBusinessFeature> ImportExportBusinessFeature = com.ibm.optx.eie.dmn.config.Feature.ImportExportBusinessFeature.class;
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");;
	}
	
	/**
	 * Extends only the eie ImportExport, so the base ImportExport reaches it through that parent.
	 */
	public interface ImportExcelData<F extends com.ibm.optx.shared.solution.config.Feature> extends Task.ImportExport<F> {
		public interface FeatureScope extends Feature {}
		public interface Feature extends com.ibm.optx.eie.dmn.config.Feature {}
		/**
		 * AcceptSpacesInColumnNames and UseShortNamesForCrossReferenceColumns implement this scope
		 * directly, while ImportExportTechnicalFeature arrives through ImportExport.FeatureScope.
		 */
		Class<com.ibm.optx.eie.dmn.config.Feature.AcceptSpacesInColumnNames> AcceptSpacesInColumnNames = com.ibm.optx.eie.dmn.config.Feature.AcceptSpacesInColumnNames.class;
		Class<com.ibm.optx.eie.dmn.config.Feature.UseShortNamesForCrossReferenceColumns> UseShortNamesForCrossReferenceColumns = com.ibm.optx.eie.dmn.config.Feature.UseShortNamesForCrossReferenceColumns.class;
		Class<com.ibm.optx.eie.dmn.config.Feature.ImportExportTechnicalFeature> ImportExportTechnicalFeature = com.ibm.optx.eie.dmn.config.Feature.ImportExportTechnicalFeature.class;
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");
	}
	
}
