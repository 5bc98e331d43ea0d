/*
 * Supplies concrete classes for the task kinds declared in Task: the outer class for the root and
 * one static nested class per kind. Each class extends the shared TaskI implementation directly
 * and passes its URI, DOM name and local name unchanged to it, adding no state or behaviour of its
 * own. The kind hierarchy therefore comes only from the Task interface each one implements.
 * Constructors are protected, so instances come from subclasses or from code in this package.
 */
package com.ibm.optx.tperiod.dmn.config;

/**
 * Implements only the root Task; none of the nested classes below extends it.
 */
public class TaskI<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.impl.TaskI<F> implements Task<F> {
	
	protected TaskI(String uri, String domName, String localName) {
		super(uri, domName, localName);
	}
	
	/**
	 * Extends the shared TaskI, not the outer TaskI or a sibling, so an AnalyticsI is no instance
	 * of this package's TaskI, yet it is still a Task through Task.Analytics.
	 */
	public static class AnalyticsI<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.impl.TaskI<F> implements Task.Analytics<F> {
		
		protected AnalyticsI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
		
	}
	
	public static class ConsistencyCheckingI<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.impl.TaskI<F> implements Task.ConsistencyChecking<F> {
		
		protected ConsistencyCheckingI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
		
	}
	
	public static class DescriptiveAnalyticsI<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.impl.TaskI<F> implements Task.DescriptiveAnalytics<F> {
		
		protected DescriptiveAnalyticsI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
		
	}
	
	public static class EditPreconfiguredTablesI<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.impl.TaskI<F> implements Task.EditPreconfiguredTables<F> {
		
		protected EditPreconfiguredTablesI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
		
	}
	
	public static class FeasibilityCheckI<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.impl.TaskI<F> implements Task.FeasibilityCheck<F> {
		
		protected FeasibilityCheckI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
		
	}
	
	public static class ImportExportI<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.impl.TaskI<F> implements Task.ImportExport<F> {
		
		protected ImportExportI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
		
	}
	
	/**
	 * The viewName and visualization constants of Task.InteractiveTask are static interface
	 * fields, so implementing it adds nothing to each instance.
	 */
	public static class InteractiveTaskI<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.impl.TaskI<F> implements Task.InteractiveTask<F> {
		
		protected InteractiveTaskI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
		
	}

	/**
	 * The classes are siblings: RepairI implements Task.Repair, which extends Task.Optimization,
	 * yet a RepairI is not an OptimizationI, so instanceof checks against these classes do not
	 * follow the kind tree while checks against the interfaces do.
	 */
	public static class OptimizationI<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.impl.TaskI<F> implements Task.Optimization<F> {
		
		protected OptimizationI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
		
	}
	
	public static class PredictiveAnalyticsI<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.impl.TaskI<F> implements Task.PredictiveAnalytics<F> {
		
		protected PredictiveAnalyticsI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
		
	}

	public static class RepairI<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.impl.TaskI<F> implements Task.Repair<F> {
		
		protected RepairI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
		
	}

	public static class SolutionOptimizationI<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.shared.solution.config.impl.TaskI<F> implements Task.SolutionOptimization<F> {
		
		/**
		 * Follows the same three-argument pattern as every class here, keeping the order uri,
		 * domName, localName.
		 */
		protected SolutionOptimizationI(String uri, String domName, String localName) {
			super(uri, domName, localName);
		}
		
	}

}
