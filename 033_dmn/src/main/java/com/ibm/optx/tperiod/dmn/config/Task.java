/*
 * Defines the time-period domain's tree of task kinds as interfaces. Each kind extends its
 * counterpart from the base domain and its parent in this tree: Analytics branches into
 * Optimization, DescriptiveAnalytics and PredictiveAnalytics, Optimization into FeasibilityCheck,
 * Repair and SolutionOptimization, and InteractiveTask into EditPreconfiguredTables. Each kind
 * nests a Feature marker and a FeatureScope marker, and a parent's scope extends its children's
 * scopes, so a type of a parent's scope is also of each descendant's scope type. Constants on each
 * kind expose the property descriptors and feature classes tied to it; as interface fields they
 * are implicitly public, static and final.
 */
package com.ibm.optx.tperiod.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

/**
 * Root of the tree; ConsistencyChecking, ImportExport, InteractiveTask and Analytics extend it
 * directly. The type parameter accepts any shared Feature, while each nested kind's own Feature
 * narrows to this domain's Feature.
 */
public interface Task<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task<F> {

	public interface Analytics<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.Analytics<F>, Task<F> {
		/**
		 * Extends the three child scopes, so a class implementing Analytics.FeatureScope is
		 * assignable to Optimization.FeatureScope and, through that, to FeasibilityCheck, Repair
		 * and SolutionOptimization scopes as well.
		 */
		public interface FeatureScope extends Optimization.FeatureScope, DescriptiveAnalytics.FeatureScope, PredictiveAnalytics.FeatureScope, Feature {}
		public interface Feature extends com.ibm.optx.tperiod.dmn.config.Feature {}
		/**
		 * Every kind declares moleculeURI again from the same three strings; each declaration
		 * hides the same-named field inherited from the parent kind, so each kind's moleculeURI is
		 * its own PropertyI instance.
		 */
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");
	}
	
	public interface ConsistencyChecking<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.ConsistencyChecking<F>, Task<F> {
		/**
		 * A leaf scope that adds nothing beyond its own Feature, since no kind here extends
		 * ConsistencyChecking.
		 */
		public interface FeatureScope extends Feature {}
		public interface Feature extends com.ibm.optx.tperiod.dmn.config.Feature {}
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");
	}
	
	/**
	 * Extends this domain's Task.Analytics rather than Task, so it inherits the Analytics
	 * constants except moleculeURI, which it hides.
	 */
	public interface DescriptiveAnalytics<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.DescriptiveAnalytics<F>, Task.Analytics<F> {
		public interface FeatureScope extends Feature {}
		public interface Feature extends com.ibm.optx.tperiod.dmn.config.Feature {}
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");
	}

	/**
	 * The only child of InteractiveTask; it declares the parent's two visualization feature
	 * classes and viewName again, hiding the inherited copies.
	 */
	public interface EditPreconfiguredTables<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.EditPreconfiguredTables<F>, Task.InteractiveTask<F> {
		public interface FeatureScope extends Feature {}
		public interface Feature extends com.ibm.optx.tperiod.dmn.config.Feature {}
		Class<com.ibm.optx.tperiod.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.tperiod.dmn.config.Feature.VisualizationTechnicalFeature.class;
		Class<com.ibm.optx.tperiod.dmn.config.Feature.VisualizationBusinessFeature> VisualizationBusinessFeature = com.ibm.optx.tperiod.dmn.config.Feature.VisualizationBusinessFeature.class;
		Property  viewName	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName","viewName","viewName");
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");
	}
	
	public interface FeasibilityCheck<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.FeasibilityCheck<F>, Task.Optimization<F> {
		public interface FeatureScope extends Feature {}
		public interface Feature extends com.ibm.optx.tperiod.dmn.config.Feature {}
		/**
		 * FeasibilityCheck, Repair, SolutionOptimization and their parent Optimization each list
		 * the import/export business feature class.
		 */
		Class<com.ibm.optx.tperiod.dmn.config.Feature.ImportExportBusinessFeature> ImportExportBusinessFeature = com.ibm.optx.tperiod.dmn.config.Feature.ImportExportBusinessFeature.class;
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");
	}

	public interface ImportExport<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.ImportExport<F>, Task<F> {
		public interface FeatureScope extends Feature {}
		public interface Feature extends com.ibm.optx.tperiod.dmn.config.Feature {}
		/**
		 * ImportExport itself lists only the technical import/export feature, not the business one
		 * carried by the optimization kinds.
		 */
		Class<com.ibm.optx.tperiod.dmn.config.Feature.ImportExportTechnicalFeature> ImportExportTechnicalFeature = com.ibm.optx.tperiod.dmn.config.Feature.ImportExportTechnicalFeature.class;
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");
	}

	public interface InteractiveTask<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.InteractiveTask<F>, Task<F> {
		/**
		 * Extends EditPreconfiguredTables.FeatureScope, so a type of InteractiveTask scope also
		 * matches its one child kind.
		 */
		public interface FeatureScope extends Task.EditPreconfiguredTables.FeatureScope, Feature {}
		public interface Feature extends com.ibm.optx.tperiod.dmn.config.Feature {}
		Class<com.ibm.optx.tperiod.dmn.config.Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = com.ibm.optx.tperiod.dmn.config.Feature.VisualizationTechnicalFeature.class;
		Class<com.ibm.optx.tperiod.dmn.config.Feature.VisualizationBusinessFeature> VisualizationBusinessFeature = com.ibm.optx.tperiod.dmn.config.Feature.VisualizationBusinessFeature.class;
		Property  viewName	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName","viewName","viewName");
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");
	}
	
	/**
	 * Branch under Analytics whose children are FeasibilityCheck, Repair and SolutionOptimization.
	 */
	public interface Optimization<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.Optimization<F>, Task.Analytics<F> {
		/**
		 * Combines the three child scopes; because Analytics.FeatureScope extends this one in
		 * turn, a type of Analytics scope reaches all three leaves through it.
		 */
		public interface FeatureScope extends FeasibilityCheck.FeatureScope, Repair.FeatureScope, SolutionOptimization.FeatureScope, Feature {}
		public interface Feature extends com.ibm.optx.tperiod.dmn.config.Feature {}
		Class<com.ibm.optx.tperiod.dmn.config.Feature.ImportExportBusinessFeature> ImportExportBusinessFeature = com.ibm.optx.tperiod.dmn.config.Feature.ImportExportBusinessFeature.class;
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");;
	}

	public interface PredictiveAnalytics<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.PredictiveAnalytics<F>, Task.Analytics<F> {
		public interface FeatureScope extends Feature {}
		public interface Feature extends com.ibm.optx.tperiod.dmn.config.Feature {}
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");;
	}
	
	public interface Repair<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.Repair<F>, Task.Optimization<F> {
		public interface FeatureScope extends Feature {}
		public interface Feature extends com.ibm.optx.tperiod.dmn.config.Feature {}
		Class<com.ibm.optx.tperiod.dmn.config.Feature.ImportExportBusinessFeature> ImportExportBusinessFeature = com.ibm.optx.tperiod.dmn.config.Feature.ImportExportBusinessFeature.class;
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");;
	}
	
	public interface SolutionOptimization<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.SolutionOptimization<F>, Task.Optimization<F> {
		public interface FeatureScope extends Feature {}
		public interface Feature extends com.ibm.optx.tperiod.dmn.config.Feature {}
		/**
		 * Only SolutionOptimization carries the goal feature classes, both technical and business,
		 * next to the import/export business feature.
		 */
		Class<com.ibm.optx.tperiod.dmn.config.Feature.TechnicalGoal> TechnicalGoal = com.ibm.optx.tperiod.dmn.config.Feature.TechnicalGoal.class;
		Class<com.ibm.optx.tperiod.dmn.config.Feature.BusinessGoal> BusinessGoal = com.ibm.optx.tperiod.dmn.config.Feature.BusinessGoal.class;
		Class<com.ibm.optx.tperiod.dmn.config.Feature.ImportExportBusinessFeature> ImportExportBusinessFeature = com.ibm.optx.tperiod.dmn.config.Feature.ImportExportBusinessFeature.class;
		Property  moleculeURI	     	= new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI","moleculeURI","moleculeURI");;
	}
	
}
