/*
 * Defines the PPS task configuration vocabulary entirely as nested generic interfaces and
 * constants, with no methods and no mutable state. The outer interface and many nested tasks merge
 * the same-named task interfaces of the base, calendar, eie, kpi, map and tperiod modules, and
 * every nested task also extends a task declared here, forming the Analytics, ImportExport and
 * InteractiveTask branches plus ConsistencyChecking directly under the outer Task. Each nested
 * task declares an empty Feature over the shared PPS Feature, a FeatureScope, a moleculeURI
 * Property and, in most cases, Class constants naming member types of that Feature; the
 * InteractiveTask branch adds viewName. FeatureScope links run opposite to task inheritance: a
 * parent task's scope extends its children's scopes, so the topmost scopes are subtypes of every
 * scope beneath them. The only runtime work is building these constants when a nested interface is
 * first initialized.
 */
package com.ibm.optx.pps.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

/**
 * Task augmentation interface for the PPS solution
 */
public interface Task <F extends com.ibm.optx.shared.solution.config.Feature> 
	extends com.ibm.optx.base.dmn.config.Task<F>,
		com.ibm.optx.calendar.dmn.config.Task<F>,
		com.ibm.optx.eie.dmn.config.Task<F>,
		com.ibm.optx.kpi.dmn.config.Task<F>,
		com.ibm.optx.map.dmn.config.Task<F>,
		com.ibm.optx.tperiod.dmn.config.Task<F> {

	// ------------------------------------
	// Configurable properties of the Task molecule
	// ------------------------------------

	interface Analytics<F extends com.ibm.optx.shared.solution.config.Feature> 
		extends com.ibm.optx.base.dmn.config.Task.Analytics<F>,
			com.ibm.optx.calendar.dmn.config.Task.Analytics<F>,
			com.ibm.optx.eie.dmn.config.Task.Analytics<F>,
			com.ibm.optx.kpi.dmn.config.Task.Analytics<F>,
			com.ibm.optx.map.dmn.config.Task.Analytics<F>,
			com.ibm.optx.tperiod.dmn.config.Task.Analytics<F>,
			Task<F>	{			

		/**
		 * Extends the scopes of PredictiveAnalytics, Optimization and DescriptiveAnalytics, and
		 * through their own extends clauses the scopes of every task below them, e.g. Analytics →
		 * Optimization → SolutionOptimization → ScheduleOrders, so an Analytics.FeatureScope value
		 * can be assigned to a ScheduleOrders.FeatureScope variable. No other FeatureScope here
		 * extends this one, which puts it at the top of the analytics scope graph.
		 */
		public interface FeatureScope 
								extends Task.PredictiveAnalytics.FeatureScope, 
										Task.Optimization.FeatureScope, 
										Task.DescriptiveAnalytics.FeatureScope,
										Feature {
		}	
		/**
		 * Member interfaces are implicitly static, so this Feature cannot see the enclosing type
		 * parameter F. Declaring Feature here hides any same-named member type inherited from the
		 * six module Analytics interfaces, so the simple name Feature in this body, including in
		 * FeatureScope above, means this interface.
		 */
		public interface Feature extends com.ibm.optx.pps.dmn.config.Feature {

		}

		/**
		 * Interface fields are implicitly public static final. A PropertyI object is not a
		 * compile-time constant, so it is built when Analytics is initialized, which the first
		 * read of this field triggers, and initializing Analytics does not initialize its
		 * superinterfaces. Each nested task below redeclares moleculeURI with identical arguments,
		 * which hides this field for them yet creates a separate object per interface, so the
		 * instances are never == to one another.
		 */
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}

	/**
	 * Pairs the calendar module's CalendarStandardViews with EditPreconfiguredTables, so through
	 * that parent it inherits the whole InteractiveTask chain and the module interfaces merged
	 * into it; no task here extends CalendarStandardViews.
	 */
	interface CalendarStandardViews <F extends com.ibm.optx.shared.solution.config.Feature> 
											extends com.ibm.optx.calendar.dmn.config.Task.CalendarStandardViews<F>,
													EditPreconfiguredTables<F> {
	
		/**
		 * Extends only its own Feature. The upward link is made from the other side:
		 * EditPreconfiguredTables.FeatureScope extends this scope and InteractiveTask.FeatureScope
		 * extends that one, so both can stand in wherever this scope is expected.
		 */
		public interface FeatureScope 
				extends Feature {
		}
		/**
		 * Its body is empty, so each Feature.X in the constants below must be a member type this
		 * interface inherits from the PPS Feature; if that Feature stops declaring X, every
		 * constant naming it fails to compile.
		 */
		public interface Feature 
				extends com.ibm.optx.pps.dmn.config.Feature {
			
		}

		//Add properties for the PPS domain
		final Class<Feature.HighlightMissedCustomerOrderDelivery> HighlightMissedCustomerOrderDelivery = Feature.HighlightMissedCustomerOrderDelivery.class;
		/**
		 * A class literal yields one Class object per type, and every nested Feature here resolves
		 * X to the same inherited member type, so this constant holds the very Class object that
		 * the same-named constant of any other view interface holds.
		 */
		final Class<Feature.HighlightHighPriorityCustomerOrders> HighlightHighPriorityCustomerOrders = Feature.HighlightHighPriorityCustomerOrders
				.class;
		/**
		 * These constants hide the identically named ones inherited from EditPreconfiguredTables,
		 * so Task.CalendarStandardViews.X resolves to this declaration, though the value is the
		 * same Class object.
		 */
		final Class<Feature.HighlightHighPriorityCustomer> HighlightHighPriorityCustomer = Feature.HighlightHighPriorityCustomer.class;
		final Class<Feature.HighlightMissedTargetInventory> HighlightMissedTargetInventory = Feature.HighlightMissedTargetInventory.class;
		/**
		 * VisualizationTechnicalFeature appears, with the five Highlight constants, in every
		 * interface of the InteractiveTask branch, and in no analytics or import/export task.
		 */
		final Class<Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = Feature.VisualizationTechnicalFeature.class;
		final Class<Feature.HighlightMissedForecastDelivery> HighlightMissedForecastDelivery = Feature.HighlightMissedForecastDelivery.class;
		
		//Used to reference the view
		final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName",
				"viewName", "viewName");
		/**
		 * The first argument ends in the fragment #moleculeURI and both name arguments repeat that
		 * word; every moleculeURI declaration uses these same three values, so a change to the key
		 * has to be repeated in each of them.
		 */
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
		
	}

	/**
	 * Merges no module CheckData interface; it only specialises ImportExport, whose FeatureScope
	 * extends this task's scope.
	 */
	interface CheckData<F extends com.ibm.optx.shared.solution.config.Feature> extends ImportExport<F> {
		
		/**
		 * A leaf scope: it extends just this Feature, while ImportExport.FeatureScope extends it,
		 * so an ImportExport scope is also a CheckData scope.
		 */
		public interface FeatureScope 
				extends Feature {
		}
		
		/**
		 * Empty like every nested Feature; the task still gets its own type for scoping while all
		 * member types come from the PPS Feature.
		 */
		public interface Feature extends com.ibm.optx.pps.dmn.config.Feature	{
		}
		
		/**
		 * ImportExportTechnicalFeature is the only Class constant shared by CheckData, CleanData,
		 * ImportExcelData and their parent ImportExport; all four fields evaluate to the same
		 * Class object, and each child's copy hides the parent's field.
		 */
		final Class<Feature.ImportExportTechnicalFeature> ImportExportTechnicalFeature = Feature.ImportExportTechnicalFeature.class;
		/**
		 * Hides the moleculeURI inherited from ImportExport; Task.CheckData.moleculeURI reads this
		 * separate instance.
		 */
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}	

	/**
	 * Extends FeasibilityCheck and so sits four levels below the outer Task: CheckSchedule →
	 * FeasibilityCheck → Optimization → Analytics → Task.
	 */
	interface CheckSchedule <F extends com.ibm.optx.shared.solution.config.Feature> extends FeasibilityCheck<F> {
		/**
		 * Analytics.FeatureScope extends Optimization.FeatureScope, which extends
		 * FeasibilityCheck.FeatureScope, which extends this one, so all three are subtypes of this
		 * leaf scope.
		 */
		public interface FeatureScope 
				extends Feature {
		}
		/**
		 * CheckSchedule declares no Class constants; within its body this Feature appears only as
		 * the supertype of FeatureScope.
		 */
		public interface Feature 
				extends com.ibm.optx.pps.dmn.config.Feature {	
		}
		/**
		 * Hides the field inherited through FeasibilityCheck, whose own copy hides those of
		 * Optimization and Analytics in turn.
		 */
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}
	/**
	 * Same shape as CheckData: a direct child of ImportExport with no module counterpart, one
	 * Class constant and moleculeURI.
	 */
	interface CleanData<F extends com.ibm.optx.shared.solution.config.Feature> extends ImportExport<F> {
		/**
		 * ImportExport.FeatureScope lists this scope alongside those of CheckData and
		 * ImportExcelData.
		 */
		public interface FeatureScope 
				extends Feature {		
		}
		public interface Feature 
				extends com.ibm.optx.pps.dmn.config.Feature	{
		}
		final Class<Feature.ImportExportTechnicalFeature> ImportExportTechnicalFeature = Feature.ImportExportTechnicalFeature.class;
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}

	/**
	 * Merges the six module ConsistencyChecking interfaces and attaches directly to the outer
	 * Task, outside the Analytics, ImportExport and InteractiveTask branches.
	 */
	interface ConsistencyChecking<F extends com.ibm.optx.shared.solution.config.Feature> extends com.ibm.optx.base.dmn.config.Task.ConsistencyChecking<F>,
															com.ibm.optx.calendar.dmn.config.Task.ConsistencyChecking<F>,
															com.ibm.optx.eie.dmn.config.Task.ConsistencyChecking<F>,
															com.ibm.optx.kpi.dmn.config.Task.ConsistencyChecking<F>,
															com.ibm.optx.map.dmn.config.Task.ConsistencyChecking<F>,
															com.ibm.optx.tperiod.dmn.config.Task.ConsistencyChecking<F>,
															Task<F> {
	
		/**
		 * No other FeatureScope here extends this one and it extends nothing but its own Feature,
		 * so its scope graph holds this single task.
		 */
		public interface FeatureScope 
				extends Feature {
		}
		public interface Feature 
				extends com.ibm.optx.pps.dmn.config.Feature {		
		}
		/**
		 * With no Class constants, moleculeURI is the only field ConsistencyChecking declares; any
		 * other field it exposes is inherited.
		 */
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}
	/**
	 * A direct child of InteractiveTask with no module counterpart; InteractiveTask.FeatureScope
	 * names its scope explicitly.
	 */
	interface DefaultPPSViews <F extends com.ibm.optx.shared.solution.config.Feature>
									extends 
									InteractiveTask<F> {
	
		/**
		 * Leaf scope, extended by InteractiveTask.FeatureScope.
		 */
		public interface FeatureScope 
				extends Feature {
		}
		public interface Feature 
				extends com.ibm.optx.pps.dmn.config.Feature {		
		}
		
		/**
		 * Opens with the five Highlight constants and VisualizationTechnicalFeature that every
		 * interface of the InteractiveTask branch repeats, interleaved with constants specific to
		 * this view.
		 */
		final Class<Feature.HighlightMissedCustomerOrderDelivery> HighlightMissedCustomerOrderDelivery = Feature.HighlightMissedCustomerOrderDelivery.class;
		final Class<Feature.HighlightHighPriorityCustomerOrders> HighlightHighPriorityCustomerOrders = Feature.HighlightHighPriorityCustomerOrders.class;
		/**
		 * The year, month and quarter aggregation constants are also declared by
		 * PlanInventoryChart and ProductionSchedulingInventoryChart and name the same Class
		 * objects there.
		 */
		final Class<Feature.AllowAggregationPerYear> AllowAggregationPerYear = Feature.AllowAggregationPerYear.class;
		final Class<Feature.HighlightHighPriorityCustomer> HighlightHighPriorityCustomer = Feature.HighlightHighPriorityCustomer.class;
		/**
		 * ShowProductionLineUsageFromPlanning and, further down,
		 * ShowProductionLineUsageFromScheduling are declared only on this view; PlanProduction and
		 * ScheduleOrders declare GenerateProductionLineUsageForPlanning and
		 * GenerateProductionLineUsageForScheduling instead.
		 */
		final Class<Feature.ShowProductionLineUsageFromPlanning> ShowProductionLineUsageFromPlanning = Feature.ShowProductionLineUsageFromPlanning.class;
		final Class<Feature.HighlightMissedTargetInventory> HighlightMissedTargetInventory = Feature.HighlightMissedTargetInventory.class;
		final Class<Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = Feature.VisualizationTechnicalFeature.class;
		final Class<Feature.HighlightMissedForecastDelivery> HighlightMissedForecastDelivery = Feature.HighlightMissedForecastDelivery.class;

		final Class<Feature.AllowAggregationPerMonth> AllowAggregationPerMonth = Feature.AllowAggregationPerMonth.class;
		final Class<Feature.AllowAggregationPerQuarter> AllowAggregationPerQuarter = Feature.AllowAggregationPerQuarter.class;
		final Class<Feature.ShowProductionLineUsageFromScheduling> ShowProductionLineUsageFromScheduling = Feature.ShowProductionLineUsageFromScheduling.class;
		/**
		 * ShowTargetInventory also appears on PlanInventoryChart, but not on
		 * ProductionSchedulingInventoryChart.
		 */
		final Class<Feature.ShowTargetInventory> ShowTargetInventory = Feature.ShowTargetInventory.class;
		/**
		 * viewName is declared on InteractiveTask and on each of the nineteen interfaces beneath
		 * it, and on no other task; like moleculeURI, its first argument ends in a fragment equal
		 * to the two name arguments.
		 */
		final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName",
				"viewName", "viewName");
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	
	}
	/**
	 * Merges the six module DescriptiveAnalytics interfaces on top of Analytics; no task here
	 * extends DescriptiveAnalytics.
	 */
	interface DescriptiveAnalytics<F extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.base.dmn.config.Task.DescriptiveAnalytics<F>,
				com.ibm.optx.calendar.dmn.config.Task.DescriptiveAnalytics<F>,
				com.ibm.optx.eie.dmn.config.Task.DescriptiveAnalytics<F>,
				com.ibm.optx.kpi.dmn.config.Task.DescriptiveAnalytics<F>,
				com.ibm.optx.map.dmn.config.Task.DescriptiveAnalytics<F>,
				com.ibm.optx.tperiod.dmn.config.Task.DescriptiveAnalytics<F>,
				Analytics<F> {
		
			
		/**
		 * Names its own Feature as Task.DescriptiveAnalytics.Feature, the same type as the plain
		 * Feature declared next; Analytics.FeatureScope extends this scope, making it a leaf of
		 * the analytics scope graph.
		 */
		public interface FeatureScope extends Task.DescriptiveAnalytics.Feature {
			}
		public interface Feature extends com.ibm.optx.pps.dmn.config.Feature {
			}	
		/**
		 * The only field this task declares, since DescriptiveAnalytics has no Class constants.
		 */
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
		}
	/**
	 * Joins the calendar module's DisplayCalendarInCalendarGantt to InteractiveTask; nothing here
	 * extends it.
	 */
	interface DisplayCalendarInCalendarGantt<F extends com.ibm.optx.shared.solution.config.Feature> 
			extends com.ibm.optx.calendar.dmn.config.Task.DisplayCalendarInCalendarGantt<F>, 
			InteractiveTask<F> {
	
		/**
		 * Listed among the direct children in InteractiveTask.FeatureScope.
		 */
		public interface FeatureScope 
				extends Feature {
		}
		public interface Feature 
				extends com.ibm.optx.pps.dmn.config.Feature {	
		}
		
		final Class<Feature.HighlightMissedCustomerOrderDelivery> HighlightMissedCustomerOrderDelivery = Feature.HighlightMissedCustomerOrderDelivery.class;
		/**
		 * AcceptCreationOfANewCalendar and AcceptCreationOfNewDailyBreakAndDeletion appear only on
		 * this view, mixed among the six shared view constants.
		 */
		final Class<Feature.AcceptCreationOfANewCalendar> AcceptCreationOfANewCalendar = Feature.AcceptCreationOfANewCalendar.class;
		final Class<Feature.HighlightHighPriorityCustomerOrders> HighlightHighPriorityCustomerOrders = Feature.HighlightHighPriorityCustomerOrders.class;
		final Class<Feature.HighlightHighPriorityCustomer> HighlightHighPriorityCustomer = Feature.HighlightHighPriorityCustomer.class;
		final Class<Feature.AcceptCreationOfNewDailyBreakAndDeletion> AcceptCreationOfNewDailyBreakAndDeletion = Feature.AcceptCreationOfNewDailyBreakAndDeletion.class;
		final Class<Feature.HighlightMissedTargetInventory> HighlightMissedTargetInventory = Feature.HighlightMissedTargetInventory.class;
		final Class<Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = Feature.VisualizationTechnicalFeature.class;
		/**
		 * UseDedicatedParameterTableForExtractionHorizon is shared with ExtractAndMergeCalendars;
		 * both fields evaluate to the same Class object.
		 */
		final Class<Feature.UseDedicatedParameterTableForExtractionHorizon> UseDedicatedParameterTableForExtractionHorizon = Feature.UseDedicatedParameterTableForExtractionHorizon.class;
		final Class<Feature.HighlightMissedForecastDelivery> HighlightMissedForecastDelivery = Feature.HighlightMissedForecastDelivery.class;

		/**
		 * Redeclaring viewName hides InteractiveTask's field and any viewName the calendar module
		 * interface brings in, so a simple-name use of viewName in this body is not ambiguous.
		 */
		final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName",
				"viewName", "viewName");
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}

	/**
	 * Merges the six module EditPreconfiguredTables interfaces over InteractiveTask and is itself
	 * the task parent of CalendarStandardViews.
	 */
	interface EditPreconfiguredTables<F extends com.ibm.optx.shared.solution.config.Feature>
			extends com.ibm.optx.base.dmn.config.Task.EditPreconfiguredTables<F>,
			com.ibm.optx.calendar.dmn.config.Task.EditPreconfiguredTables<F>,
			com.ibm.optx.eie.dmn.config.Task.EditPreconfiguredTables<F>,
			com.ibm.optx.kpi.dmn.config.Task.EditPreconfiguredTables<F>,
			com.ibm.optx.map.dmn.config.Task.EditPreconfiguredTables<F>,
			com.ibm.optx.tperiod.dmn.config.Task.EditPreconfiguredTables<F>,
			InteractiveTask<F>	{

		/**
		 * Extends the scope of CalendarStandardViews plus its own Feature, spelled
		 * Task.EditPreconfiguredTables.Feature, and is in turn extended by
		 * InteractiveTask.FeatureScope; the scope chain InteractiveTask → EditPreconfiguredTables
		 * → CalendarStandardViews runs the reverse of the task chain.
		 */
		public interface FeatureScope extends Task.CalendarStandardViews.FeatureScope, Task.EditPreconfiguredTables.Feature {
		}
		public interface Feature extends com.ibm.optx.pps.dmn.config.Feature {
		}

		/**
		 * Only the six constants shared across the view branch; CalendarStandardViews redeclares
		 * all six.
		 */
		final Class<Feature.HighlightMissedCustomerOrderDelivery> HighlightMissedCustomerOrderDelivery = Feature.HighlightMissedCustomerOrderDelivery.class;
		final Class<Feature.HighlightHighPriorityCustomerOrders> HighlightHighPriorityCustomerOrders = Feature.HighlightHighPriorityCustomerOrders.class;
		final Class<Feature.HighlightHighPriorityCustomer> HighlightHighPriorityCustomer = Feature.HighlightHighPriorityCustomer.class;
		final Class<Feature.HighlightMissedTargetInventory> HighlightMissedTargetInventory = Feature.HighlightMissedTargetInventory.class;
		final Class<Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = Feature.VisualizationTechnicalFeature.class;
		final Class<Feature.HighlightMissedForecastDelivery> HighlightMissedForecastDelivery = Feature.HighlightMissedForecastDelivery.class;

		final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName",
				"viewName", "viewName");

		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}

	/**
	 * Joins the calendar module's ExtractAndMergeCalendars to InteractiveTask; it is one of the
	 * eleven direct InteractiveTask children listed in that task's scope.
	 */
	interface ExtractAndMergeCalendars<F extends com.ibm.optx.shared.solution.config.Feature> 
			extends com.ibm.optx.calendar.dmn.config.Task.ExtractAndMergeCalendars<F>, 
			InteractiveTask<F> {
	
		
		public interface FeatureScope extends Feature {
		}
		public interface Feature extends com.ibm.optx.pps.dmn.config.Feature {	
		}
		
		final Class<Feature.HighlightMissedCustomerOrderDelivery> HighlightMissedCustomerOrderDelivery = Feature.HighlightMissedCustomerOrderDelivery.class;
		final Class<Feature.HighlightHighPriorityCustomerOrders> HighlightHighPriorityCustomerOrders = Feature.HighlightHighPriorityCustomerOrders.class;
		final Class<Feature.HighlightHighPriorityCustomer> HighlightHighPriorityCustomer = Feature.HighlightHighPriorityCustomer.class;
		final Class<Feature.HighlightMissedTargetInventory> HighlightMissedTargetInventory = Feature.HighlightMissedTargetInventory.class;
		final Class<Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = Feature.VisualizationTechnicalFeature.class;
		final Class<Feature.UseDedicatedParameterTableForExtractionHorizon> UseDedicatedParameterTableForExtractionHorizon = Feature.UseDedicatedParameterTableForExtractionHorizon.class;
		final Class<Feature.HighlightMissedForecastDelivery> HighlightMissedForecastDelivery = Feature.HighlightMissedForecastDelivery.class;
		/**
		 * ExportExtractedCalendarsInTable is declared only on this task.
		 */
		final Class<Feature.ExportExtractedCalendarsInTable> ExportExtractedCalendarsInTable = Feature.ExportExtractedCalendarsInTable.class;

		final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName",
				"viewName", "viewName");
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}

	/**
	 * Merges the six module FeasibilityCheck interfaces under Optimization and is the task parent
	 * of CheckSchedule.
	 */
	interface FeasibilityCheck<F extends com.ibm.optx.shared.solution.config.Feature>
			extends com.ibm.optx.base.dmn.config.Task.FeasibilityCheck<F>,
			com.ibm.optx.calendar.dmn.config.Task.FeasibilityCheck<F>,
			com.ibm.optx.eie.dmn.config.Task.FeasibilityCheck<F>,
			com.ibm.optx.kpi.dmn.config.Task.FeasibilityCheck<F>,
			com.ibm.optx.map.dmn.config.Task.FeasibilityCheck<F>,
			com.ibm.optx.tperiod.dmn.config.Task.FeasibilityCheck<F>,
			Optimization<F> {

		/**
		 * Extends the scope of CheckSchedule and is extended by Optimization.FeatureScope, so it
		 * is the middle link between the Analytics scope and the CheckSchedule leaf.
		 */
		public interface FeatureScope extends Task.CheckSchedule.FeatureScope, Feature {
		}
		public interface Feature extends com.ibm.optx.pps.dmn.config.Feature {
		}

		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}

	/**
	 * Has no module counterpart; it extends InteractiveTask directly and is the parent of
	 * ForecastChartView.
	 */
	interface ForecastAndOrderVisualization<F extends com.ibm.optx.shared.solution.config.Feature> extends 
			InteractiveTask<F> {
	
		
		/**
		 * ForecastChartView is the only task here under this one, and its scope is the only scope
		 * this one extends besides its own Feature.
		 */
		public interface FeatureScope extends Task.ForecastChartView.FeatureScope, Feature {
		}
		public interface Feature extends com.ibm.optx.pps.dmn.config.Feature {	
		}
		
		final Class<Feature.HighlightMissedCustomerOrderDelivery> HighlightMissedCustomerOrderDelivery = Feature.HighlightMissedCustomerOrderDelivery.class;
		final Class<Feature.HighlightHighPriorityCustomerOrders> HighlightHighPriorityCustomerOrders = Feature.HighlightHighPriorityCustomerOrders.class;
		final Class<Feature.HighlightHighPriorityCustomer> HighlightHighPriorityCustomer = Feature.HighlightHighPriorityCustomer.class;
		final Class<Feature.HighlightMissedTargetInventory> HighlightMissedTargetInventory = Feature.HighlightMissedTargetInventory.class;
		final Class<Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = Feature.VisualizationTechnicalFeature.class;
		final Class<Feature.HighlightMissedForecastDelivery> HighlightMissedForecastDelivery = Feature.HighlightMissedForecastDelivery.class;

		final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName",
				"viewName", "viewName");
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}
	/**
	 * Extends ForecastAndOrderVisualization only, so it reaches InteractiveTask through that
	 * parent.
	 */
	interface ForecastChartView<F extends com.ibm.optx.shared.solution.config.Feature> 
		extends ForecastAndOrderVisualization<F> {
	
		
		/**
		 * Leaf scope, reached from ForecastAndOrderVisualization.FeatureScope and, through it,
		 * InteractiveTask.FeatureScope.
		 */
		public interface FeatureScope extends Feature {
		}
		public interface Feature extends com.ibm.optx.pps.dmn.config.Feature {	
		}

		/**
		 * Repeats its parent's six constants exactly; each hides the parent's field of the same
		 * name while holding an equal Class value.
		 */
		final Class<Feature.HighlightMissedCustomerOrderDelivery> HighlightMissedCustomerOrderDelivery = Feature.HighlightMissedCustomerOrderDelivery.class;
		final Class<Feature.HighlightHighPriorityCustomerOrders> HighlightHighPriorityCustomerOrders = Feature.HighlightHighPriorityCustomerOrders.class;
		final Class<Feature.HighlightHighPriorityCustomer> HighlightHighPriorityCustomer = Feature.HighlightHighPriorityCustomer.class;
		final Class<Feature.HighlightMissedTargetInventory> HighlightMissedTargetInventory = Feature.HighlightMissedTargetInventory.class;
		final Class<Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = Feature.VisualizationTechnicalFeature.class;
		final Class<Feature.HighlightMissedForecastDelivery> HighlightMissedForecastDelivery = Feature.HighlightMissedForecastDelivery.class;

		final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName",
				"viewName", "viewName");
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}

	/**
	 * The only task under PredictiveAnalytics; it declares nothing beyond its scope types and
	 * moleculeURI.
	 */
	interface ForecastGeneration<F extends com.ibm.optx.shared.solution.config.Feature>
		extends PredictiveAnalytics<F> {
		
		/**
		 * Extended by PredictiveAnalytics.FeatureScope, which Analytics.FeatureScope extends in
		 * turn.
		 */
		public interface FeatureScope extends Feature {
		}
		public interface Feature extends com.ibm.optx.pps.dmn.config.Feature {
		}
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}

	/**
	 * Combines the eie module's ImportExcelData with ImportExport and is the only child of
	 * ImportExport that also merges a module interface.
	 */
	interface ImportExcelData<F extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.eie.dmn.config.Task.ImportExcelData<F>,
		ImportExport<F>	{
	
		public interface FeatureScope extends Feature {
		}
		public interface Feature extends com.ibm.optx.pps.dmn.config.Feature {
		}

		/**
		 * AcceptSpacesInColumnNames and UseShortNamesForCrossReferenceColumns are declared only on
		 * this task.
		 */
		final Class<Feature.AcceptSpacesInColumnNames> AcceptSpacesInColumnNames = Feature.AcceptSpacesInColumnNames.class;
		final Class<Feature.UseShortNamesForCrossReferenceColumns> UseShortNamesForCrossReferenceColumns = Feature.UseShortNamesForCrossReferenceColumns.class;
		final Class<Feature.ImportExportTechnicalFeature> ImportExportTechnicalFeature = Feature.ImportExportTechnicalFeature.class;
		
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}

	/**
	 * Merges the six module ImportExport interfaces directly under the outer Task and is the
	 * parent of CheckData, CleanData and ImportExcelData.
	 */
	interface ImportExport<F extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.base.dmn.config.Task.ImportExport<F>,
		com.ibm.optx.calendar.dmn.config.Task.ImportExport<F>,
		com.ibm.optx.eie.dmn.config.Task.ImportExport<F>,
		com.ibm.optx.kpi.dmn.config.Task.ImportExport<F>,
		com.ibm.optx.map.dmn.config.Task.ImportExport<F>,
        com.ibm.optx.tperiod.dmn.config.Task.ImportExport<F>,
        Task<F> {
		
		/**
		 * Extends the scopes of all three child tasks and no other scope extends it, so it sits at
		 * the top of the import/export scope graph and is a subtype of each child's Feature.
		 */
		public interface FeatureScope extends Task.CheckData.FeatureScope, Task.ImportExcelData.FeatureScope, Task.CleanData.FeatureScope, Feature {
		}
		public interface Feature extends com.ibm.optx.pps.dmn.config.Feature {
		}
		
		/**
		 * The child tasks redeclare this constant; each copy evaluates to the same Class object.
		 */
		final Class<Feature.ImportExportTechnicalFeature> ImportExportTechnicalFeature = Feature.ImportExportTechnicalFeature.class;
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}

	/**
	 * Merges the six module InteractiveTask interfaces directly under the outer Task; every
	 * interface that declares viewName lies at or beneath it.
	 */
	interface InteractiveTask <F extends com.ibm.optx.shared.solution.config.Feature> 
		extends com.ibm.optx.base.dmn.config.Task.InteractiveTask<F>,
			com.ibm.optx.calendar.dmn.config.Task.InteractiveTask<F>, 
			com.ibm.optx.eie.dmn.config.Task.InteractiveTask<F>,
			com.ibm.optx.kpi.dmn.config.Task.InteractiveTask<F>,
			com.ibm.optx.map.dmn.config.Task.InteractiveTask<F>,
			com.ibm.optx.tperiod.dmn.config.Task.InteractiveTask<F>,
			Task<F>	{
		
		
	/**
	 * Lists the scope of each of the eleven tasks here that extend InteractiveTask directly.
	 * Deeper views are reached through their parents: PlanningGanttChart, PlanInventoryChart and
	 * VisualizePlanCostsAndKPIs via PlanningVisualization, the three scheduling views via
	 * SchedulingVisualization, ForecastChartView via ForecastAndOrderVisualization and
	 * CalendarStandardViews via EditPreconfiguredTables. A new direct child stays outside this
	 * scope until it is added to this list.
	 */
	public interface FeatureScope extends Task.EditPreconfiguredTables.FeatureScope, 
										Task.ExtractAndMergeCalendars.FeatureScope, 
										Task.PlanningVisualization.FeatureScope,
										Task.VisualizeKPIs.FeatureScope, 
										Task.KPIsView.FeatureScope,
										Task.VisualizeGoals.FeatureScope,
										Task.DisplayCalendarInCalendarGantt.FeatureScope,
										Task.VisualizeMap.FeatureScope,
										Task.SchedulingVisualization.FeatureScope,
										Task.DefaultPPSViews.FeatureScope,
										Task.ForecastAndOrderVisualization.FeatureScope,
										Feature {
	}
	/**
	 * Empty; Task.InteractiveTask.Feature is a distinct type from every other nested Feature even
	 * though all of them share the PPS Feature as supertype.
	 */
	public interface Feature extends com.ibm.optx.pps.dmn.config.Feature {
	}

		/**
		 * These six constants are the common set of the view branch; each interface beneath
		 * redeclares them, hiding these fields while holding the same Class objects.
		 */
		final Class<Feature.HighlightMissedCustomerOrderDelivery> HighlightMissedCustomerOrderDelivery = Feature.HighlightMissedCustomerOrderDelivery.class;
		final Class<Feature.HighlightHighPriorityCustomerOrders> HighlightHighPriorityCustomerOrders = Feature.HighlightHighPriorityCustomerOrders.class;
		final Class<Feature.HighlightHighPriorityCustomer> HighlightHighPriorityCustomer = Feature.HighlightHighPriorityCustomer.class;
		final Class<Feature.HighlightMissedTargetInventory> HighlightMissedTargetInventory = Feature.HighlightMissedTargetInventory.class;
		final Class<Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = Feature.VisualizationTechnicalFeature.class;
		final Class<Feature.HighlightMissedForecastDelivery> HighlightMissedForecastDelivery = Feature.HighlightMissedForecastDelivery.class;
	
		/**
		 * The highest declaration of viewName in the hierarchy; each descendant view redeclares it
		 * as its own instance.
		 */
		final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName",
				"viewName", "viewName");
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}

	 /**
	  * A direct InteractiveTask child with no module counterpart and only the shared view
	  * constants, unlike VisualizeKPIs, which merges the kpi module's interface and adds
	  * KPI-specific constants.
	  */
	 interface KPIsView <F extends com.ibm.optx.shared.solution.config.Feature> 
			extends InteractiveTask<F>{

		public interface FeatureScope extends Feature {
			}
		public interface Feature 
				extends com.ibm.optx.pps.dmn.config.Feature	{
			}	
		
		final Class<Feature.HighlightMissedCustomerOrderDelivery> HighlightMissedCustomerOrderDelivery = Feature.HighlightMissedCustomerOrderDelivery.class;
		final Class<Feature.HighlightHighPriorityCustomerOrders> HighlightHighPriorityCustomerOrders = Feature.HighlightHighPriorityCustomerOrders.class;
		final Class<Feature.HighlightHighPriorityCustomer> HighlightHighPriorityCustomer = Feature.HighlightHighPriorityCustomer.class;
		final Class<Feature.HighlightMissedTargetInventory> HighlightMissedTargetInventory = Feature.HighlightMissedTargetInventory.class;
		final Class<Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = Feature.VisualizationTechnicalFeature.class;
		final Class<Feature.HighlightMissedForecastDelivery> HighlightMissedForecastDelivery = Feature.HighlightMissedForecastDelivery.class;
		
		final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName",
				"viewName", "viewName");
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
		
	}

	 /**
	  * Merges the six module Optimization interfaces under Analytics and is the parent of
	  * SolutionOptimization, Repair and FeasibilityCheck.
	  */
	 interface Optimization<F extends com.ibm.optx.shared.solution.config.Feature>
			extends com.ibm.optx.base.dmn.config.Task.Optimization<F>,
			com.ibm.optx.calendar.dmn.config.Task.Optimization<F>,
			com.ibm.optx.eie.dmn.config.Task.Optimization<F>,
			com.ibm.optx.kpi.dmn.config.Task.Optimization<F>,
			com.ibm.optx.map.dmn.config.Task.Optimization<F>,
			com.ibm.optx.tperiod.dmn.config.Task.Optimization<F>, 
			Analytics<F>{

		/**
		 * Extends the three child scopes, and Analytics.FeatureScope extends this one, so the
		 * scopes of the optimization leaves (PlanProduction, ScheduleOrders, ScheduleSteps,
		 * PlanProductionAndScheduleOrdersAtOnce, RepairSchedule and CheckSchedule) are all
		 * supertypes of it.
		 */
		public interface FeatureScope extends Task.SolutionOptimization.FeatureScope, Task.Repair.FeatureScope, Task.FeasibilityCheck.FeatureScope, Feature {
		}
		public interface Feature extends com.ibm.optx.pps.dmn.config.Feature {
		}
		
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
		
	}

	 /**
	  * A chart view under PlanningVisualization, with no module counterpart.
	  */
	 interface PlanInventoryChart <F extends com.ibm.optx.shared.solution.config.Feature> 
			extends PlanningVisualization<F>{
	public interface FeatureScope 
			extends Feature {
		}
		public interface Feature 
				extends com.ibm.optx.pps.dmn.config.Feature {	
		}

		final Class<Feature.HighlightMissedCustomerOrderDelivery> HighlightMissedCustomerOrderDelivery = Feature.HighlightMissedCustomerOrderDelivery.class;
		final Class<Feature.HighlightHighPriorityCustomerOrders> HighlightHighPriorityCustomerOrders = Feature.HighlightHighPriorityCustomerOrders.class;
		final Class<Feature.AllowAggregationPerYear> AllowAggregationPerYear = Feature.AllowAggregationPerYear.class;
		final Class<Feature.HighlightHighPriorityCustomer> HighlightHighPriorityCustomer = Feature.HighlightHighPriorityCustomer.class;
		/**
		 * ShowConsumptionInChart and ShowProductionInChart also appear on
		 * ProductionSchedulingInventoryChart; ShowFlowsInChart, below, is declared only on this
		 * view.
		 */
		final Class<Feature.ShowConsumptionInChart> ShowConsumptionInChart = Feature.ShowConsumptionInChart.class;
		final Class<Feature.HighlightMissedTargetInventory> HighlightMissedTargetInventory = Feature.HighlightMissedTargetInventory.class;
		final Class<Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = Feature.VisualizationTechnicalFeature.class;
		final Class<Feature.HighlightMissedForecastDelivery> HighlightMissedForecastDelivery = Feature.HighlightMissedForecastDelivery.class;

		final Class<Feature.ShowFlowsInChart> ShowFlowsInChart = Feature.ShowFlowsInChart.class;
		final Class<Feature.ShowProductionInChart> ShowProductionInChart = Feature.ShowProductionInChart.class;
		final Class<Feature.AllowAggregationPerMonth> AllowAggregationPerMonth = Feature.AllowAggregationPerMonth.class;
		final Class<Feature.AllowAggregationPerQuarter> AllowAggregationPerQuarter = Feature.AllowAggregationPerQuarter.class;
		final Class<Feature.ShowTargetInventory> ShowTargetInventory = Feature.ShowTargetInventory.class;

		final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName",
				"viewName", "viewName");
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
		
	}
	/**
	 * Extends SolutionOptimization, which gives it the Optimization, Analytics and outer Task
	 * ancestry plus the module interfaces merged at each of those levels.
	 */
	interface PlanProduction <F extends com.ibm.optx.shared.solution.config.Feature>
		extends SolutionOptimization<F> {
		/**
		 * Extended by SolutionOptimization.FeatureScope.
		 */
		public interface FeatureScope 
				extends Feature {
		}
		public interface Feature 
				extends com.ibm.optx.pps.dmn.config.Feature {
		}
		
		/**
		 * Twenty-four Class constants follow, more than any task here except ScheduleOrders;
		 * OnlyActiveRecipes, MaximizeProduction, MaximizeDeliveredQuantity,
		 * MinimizeNegativeInventory, ProductionCapacityLimit and MinimizeOverCapacityPenalty recur
		 * in ScheduleOrders and hold the same Class objects there.
		 */
		final Class<Feature.MinimizeProductionCost> MinimizeProductionCost = Feature.MinimizeProductionCost.class;
		final Class<Feature.MinimizeInventoryCost> MinimizeInventoryCost = Feature.MinimizeInventoryCost.class;
		/**
		 * The three MinimizeLane…TransportationCost constants and the three GenerateFlow…Plan
		 * constants are declared only on PlanProduction.
		 */
		final Class<Feature.MinimizeLaneInnerTransportationCost> MinimizeLaneInnerTransportationCost = Feature.MinimizeLaneInnerTransportationCost.class;
		final Class<Feature.GenerateFlowInnerPlan> GenerateFlowInnerPlan = Feature.GenerateFlowInnerPlan.class;
		final Class<Feature.OnlyActiveRecipes> OnlyActiveRecipes = Feature.OnlyActiveRecipes.class;
		final Class<Feature.GenerateInventoryPlan> GenerateInventoryPlan = Feature.GenerateInventoryPlan.class;
		final Class<Feature.MinimizeMissedCustomerOrdersPenalties> MinimizeMissedCustomerOrdersPenalties = Feature.MinimizeMissedCustomerOrdersPenalties.class;
		final Class<Feature.MinimizeOverCapacityPenalty> MinimizeOverCapacityPenalty = Feature.MinimizeOverCapacityPenalty.class;
		/**
		 * SolutionOptimization declares TechnicalGoal too; this copy and those on
		 * PlanProductionAndScheduleOrdersAtOnce, ScheduleOrders and ScheduleSteps hide it and name
		 * the same Class object.
		 */
		final Class<Feature.TechnicalGoal> TechnicalGoal = Feature.TechnicalGoal.class;
		final Class<Feature.MinimizeMissedTargetInventoryPenalties> MinimizeMissedTargetInventoryPenalties = Feature.MinimizeMissedTargetInventoryPenalties.class;
		final Class<Feature.GenerateProductionLineUsageForPlanning> GenerateProductionLineUsageForPlanning = Feature.GenerateProductionLineUsageForPlanning.class;
		final Class<Feature.GenerateCustomerPlan> GenerateCustomerPlan = Feature.GenerateCustomerPlan.class;
		final Class<Feature.MaximizeProduction> MaximizeProduction = Feature.MaximizeProduction.class;
		final Class<Feature.CleanProductionOrderAndDependencies> CleanProductionOrderAndDependencies = Feature.CleanProductionOrderAndDependencies.class;
		final Class<Feature.MinimizeLaneInTransportationCost> MinimizeLaneInTransportationCost = Feature.MinimizeLaneInTransportationCost.class;
		final Class<Feature.MinimizeMissedForecastPenalties> MinimizeMissedForecastPenalties = Feature.MinimizeMissedForecastPenalties.class;
		final Class<Feature.GenerateFlowInPlan> GenerateFlowInPlan = Feature.GenerateFlowInPlan.class;
		final Class<Feature.MinimizeLaneOutTransportationCost> MinimizeLaneOutTransportationCost = Feature.MinimizeLaneOutTransportationCost.class;
		final Class<Feature.MaximizeDeliveredQuantity> MaximizeDeliveredQuantity = Feature.MaximizeDeliveredQuantity.class;
		final Class<Feature.MinimizeNegativeInventory> MinimizeNegativeInventory = Feature.MinimizeNegativeInventory.class;
		final Class<Feature.GenerateProductionPlan> GenerateProductionPlan = Feature.GenerateProductionPlan.class;
		final Class<Feature.GenerateFlowOutPlan> GenerateFlowOutPlan = Feature.GenerateFlowOutPlan.class;
		final Class<Feature.ProductionCapacityLimit> ProductionCapacityLimit = Feature.ProductionCapacityLimit.class;
		/**
		 * MinimizeMissedProductionOrdersPenalties is shared with ScheduleOrders and ScheduleSteps.
		 */
		final Class<Feature.MinimizeMissedProductionOrdersPenalties> MinimizeMissedProductionOrdersPenalties = Feature.MinimizeMissedProductionOrdersPenalties.class;
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}

	 /**
	  * A sibling of PlanProduction and ScheduleOrders under SolutionOptimization that declares
	  * only TechnicalGoal and moleculeURI.
	  */
	 interface PlanProductionAndScheduleOrdersAtOnce <F extends com.ibm.optx.shared.solution.config.Feature> 
			extends SolutionOptimization<F>{
	/**
	 * Extended by SolutionOptimization.FeatureScope, like the scopes of its three siblings.
	 */
	public interface FeatureScope 
			extends Feature {
		}
		public interface Feature 
				extends com.ibm.optx.pps.dmn.config.Feature {	
		}

		final Class<Feature.TechnicalGoal> TechnicalGoal = Feature.TechnicalGoal.class;
		
	final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}

	 /**
	  * A Gantt view under PlanningVisualization, with no module counterpart.
	  */
	 interface PlanningGanttChart <F extends com.ibm.optx.shared.solution.config.Feature> 
			extends PlanningVisualization<F>{
	public interface FeatureScope 
			extends Feature {
		}
		public interface Feature 
				extends com.ibm.optx.pps.dmn.config.Feature {	
		}

		final Class<Feature.HighlightMissedCustomerOrderDelivery> HighlightMissedCustomerOrderDelivery = Feature.HighlightMissedCustomerOrderDelivery.class;
		final Class<Feature.HighlightHighPriorityCustomerOrders> HighlightHighPriorityCustomerOrders = Feature.HighlightHighPriorityCustomerOrders.class;
		final Class<Feature.HighlightHighPriorityCustomer> HighlightHighPriorityCustomer = Feature.HighlightHighPriorityCustomer.class;
		final Class<Feature.HighlightMissedTargetInventory> HighlightMissedTargetInventory = Feature.HighlightMissedTargetInventory.class;
		final Class<Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = Feature.VisualizationTechnicalFeature.class;
		final Class<Feature.HighlightMissedForecastDelivery> HighlightMissedForecastDelivery = Feature.HighlightMissedForecastDelivery.class;

		/**
		 * AllowFilterOnlyCustomersWithOrders, ShowLateOrders and ShowMissedOrders are declared
		 * only on this view; the two coloring constants also appear on ProductionGanttChart.
		 */
		final Class<Feature.AllowFilterOnlyCustomersWithOrders> AllowFilterOnlyCustomersWithOrders = Feature.AllowFilterOnlyCustomersWithOrders.class;
		final Class<Feature.ColoringBasedOnProductTypes> ColoringBasedOnProductTypes = Feature.ColoringBasedOnProductTypes.class;
		final Class<Feature.ShowLateOrders> ShowLateOrders = Feature.ShowLateOrders.class;
		final Class<Feature.ColoringBasedOnProductGroups> ColoringBasedOnProductGroups = Feature.ColoringBasedOnProductGroups.class;
		final Class<Feature.ShowMissedOrders> ShowMissedOrders = Feature.ShowMissedOrders.class;
		
		final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName",
				"viewName", "viewName");
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}

	 /**
	  * Groups the three planning views beneath InteractiveTask; its own members are the shared
	  * view set plus viewName and moleculeURI.
	  */
	 interface PlanningVisualization <F extends com.ibm.optx.shared.solution.config.Feature> 
			extends InteractiveTask<F>{
	/**
	 * Extends the scopes of PlanningGanttChart, VisualizePlanCostsAndKPIs and PlanInventoryChart,
	 * the three tasks that extend it, and is itself extended by InteractiveTask.FeatureScope.
	 */
	public interface FeatureScope 
			extends Task.PlanningGanttChart.FeatureScope,
					Task.VisualizePlanCostsAndKPIs.FeatureScope,
					Task.PlanInventoryChart.FeatureScope,
					Feature {
		}
		public interface Feature 
				extends com.ibm.optx.pps.dmn.config.Feature {
		}
	
	/**
	 * Each planning view below redeclares these six constants with the same Class values.
	 */
	final Class<Feature.HighlightMissedCustomerOrderDelivery> HighlightMissedCustomerOrderDelivery = Feature.HighlightMissedCustomerOrderDelivery.class;
	final Class<Feature.HighlightHighPriorityCustomerOrders> HighlightHighPriorityCustomerOrders = Feature.HighlightHighPriorityCustomerOrders.class;
	final Class<Feature.HighlightHighPriorityCustomer> HighlightHighPriorityCustomer = Feature.HighlightHighPriorityCustomer.class;
	final Class<Feature.HighlightMissedTargetInventory> HighlightMissedTargetInventory = Feature.HighlightMissedTargetInventory.class;
	final Class<Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = Feature.VisualizationTechnicalFeature.class;
	final Class<Feature.HighlightMissedForecastDelivery> HighlightMissedForecastDelivery = Feature.HighlightMissedForecastDelivery.class;

	final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName",
			"viewName", "viewName");
	final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
			"moleculeURI", "moleculeURI");
	}

	 /**
	  * Merges the six module PredictiveAnalytics interfaces under Analytics; ForecastGeneration is
	  * its only child here.
	  */
	 interface PredictiveAnalytics<F extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.base.dmn.config.Task.PredictiveAnalytics<F>,
		com.ibm.optx.calendar.dmn.config.Task.PredictiveAnalytics<F>,
		com.ibm.optx.eie.dmn.config.Task.PredictiveAnalytics<F>,
		com.ibm.optx.kpi.dmn.config.Task.PredictiveAnalytics<F>,
		com.ibm.optx.map.dmn.config.Task.PredictiveAnalytics<F>,
		com.ibm.optx.tperiod.dmn.config.Task.PredictiveAnalytics<F>,
		Analytics<F>{
		/**
		 * Extends the scope of ForecastGeneration and is extended by Analytics.FeatureScope.
		 */
		public interface FeatureScope extends Task.ForecastGeneration.FeatureScope, Feature {
		}
		public interface Feature extends com.ibm.optx.pps.dmn.config.Feature {
		}
		
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}

	 /**
	  * A Gantt view under SchedulingVisualization, with no module counterpart.
	  */
	 interface ProductionGanttChart <F extends com.ibm.optx.shared.solution.config.Feature> 
			extends SchedulingVisualization<F>{
	
		public interface FeatureScope 
				extends Feature {
		}
		public interface Feature 
				extends com.ibm.optx.pps.dmn.config.Feature	{
		}

		/**
		 * Seventeen constants, more than any other interface in the InteractiveTask branch: the
		 * shared view set plus production-order creation, deletion, split, merge and two kinds of
		 * move, dependency display, line grouping and coloring.
		 */
		final Class<Feature.DeletionOfProductionOrder> DeletionOfProductionOrder = Feature.DeletionOfProductionOrder.class;
		final Class<Feature.GroupProductionLinesByType> GroupProductionLinesByType = Feature.GroupProductionLinesByType.class;
		final Class<Feature.SplitOfProductionOrder> SplitOfProductionOrder = Feature.SplitOfProductionOrder.class;
		final Class<Feature.HighlightMissedCustomerOrderDelivery> HighlightMissedCustomerOrderDelivery = Feature.HighlightMissedCustomerOrderDelivery.class;
		final Class<Feature.ShowProductionOrderDependencies> ShowProductionOrderDependencies = Feature.ShowProductionOrderDependencies.class;
		final Class<Feature.HighlightHighPriorityCustomerOrders> HighlightHighPriorityCustomerOrders = Feature.HighlightHighPriorityCustomerOrders.class;
		final Class<Feature.HighlightHighPriorityCustomer> HighlightHighPriorityCustomer = Feature.HighlightHighPriorityCustomer.class;
		final Class<Feature.HighlightMissedTargetInventory> HighlightMissedTargetInventory = Feature.HighlightMissedTargetInventory.class;
		final Class<Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = Feature.VisualizationTechnicalFeature.class;
		final Class<Feature.HighlightMissedForecastDelivery> HighlightMissedForecastDelivery = Feature.HighlightMissedForecastDelivery.class;
		final Class<Feature.MoveProductionOrderToADifferentProductionLine> MoveProductionOrderToADifferentProductionLine = Feature.MoveProductionOrderToADifferentProductionLine.class;
		final Class<Feature.MoveProductionOrderInsideItsProductionLine> MoveProductionOrderInsideItsProductionLine = Feature.MoveProductionOrderInsideItsProductionLine.class;
		final Class<Feature.ColoringBasedOnProductTypes> ColoringBasedOnProductTypes = Feature.ColoringBasedOnProductTypes.class;
		final Class<Feature.CreationOfProductionOrder> CreationOfProductionOrder = Feature.CreationOfProductionOrder.class;
		final Class<Feature.ColoringBasedOnProductGroups> ColoringBasedOnProductGroups = Feature.ColoringBasedOnProductGroups.class;
		final Class<Feature.MergeOfProductionOrders> MergeOfProductionOrders = Feature.MergeOfProductionOrders.class;
		final Class<Feature.GroupProductionLinesByLocation> GroupProductionLinesByLocation = Feature.GroupProductionLinesByLocation.class;

		final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName",
				"viewName", "viewName");
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}
	 /**
	  * An inventory chart under SchedulingVisualization whose constants match those of
	  * PlanInventoryChart except that ShowFlowsInChart and ShowTargetInventory are absent.
	  */
	 interface ProductionSchedulingInventoryChart <F extends com.ibm.optx.shared.solution.config.Feature> 
			extends SchedulingVisualization<F>{
		/**
		 * Extended by SchedulingVisualization.FeatureScope.
		 */
		public interface FeatureScope 
				extends Feature {
		}
		public interface Feature 
				extends com.ibm.optx.pps.dmn.config.Feature	{		
		}
		final Class<Feature.HighlightMissedCustomerOrderDelivery> HighlightMissedCustomerOrderDelivery = Feature.HighlightMissedCustomerOrderDelivery.class;
		final Class<Feature.HighlightHighPriorityCustomerOrders> HighlightHighPriorityCustomerOrders = Feature.HighlightHighPriorityCustomerOrders.class;
		final Class<Feature.AllowAggregationPerYear> AllowAggregationPerYear = Feature.AllowAggregationPerYear.class;
		final Class<Feature.HighlightHighPriorityCustomer> HighlightHighPriorityCustomer = Feature.HighlightHighPriorityCustomer.class;
		final Class<Feature.ShowConsumptionInChart> ShowConsumptionInChart = Feature.ShowConsumptionInChart.class;
		final Class<Feature.HighlightMissedTargetInventory> HighlightMissedTargetInventory = Feature.HighlightMissedTargetInventory.class;
		final Class<Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = Feature.VisualizationTechnicalFeature.class;
		final Class<Feature.HighlightMissedForecastDelivery> HighlightMissedForecastDelivery = Feature.HighlightMissedForecastDelivery.class;

		final Class<Feature.ShowProductionInChart> ShowProductionInChart = Feature.ShowProductionInChart.class;
		final Class<Feature.AllowAggregationPerMonth> AllowAggregationPerMonth = Feature.AllowAggregationPerMonth.class;
		final Class<Feature.AllowAggregationPerQuarter> AllowAggregationPerQuarter = Feature.AllowAggregationPerQuarter.class;
		
		final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName",
				"viewName", "viewName");
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
		
	}

	 /**
	  * Merges the six module Repair interfaces under Optimization; RepairSchedule is its only
	  * child here.
	  */
	 interface Repair<F extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.base.dmn.config.Task.Repair<F>,
		com.ibm.optx.calendar.dmn.config.Task.Repair<F>,
		com.ibm.optx.eie.dmn.config.Task.Repair<F>,
		com.ibm.optx.kpi.dmn.config.Task.Repair<F>,
		com.ibm.optx.map.dmn.config.Task.Repair<F>,
		com.ibm.optx.tperiod.dmn.config.Task.Repair<F>,
		Optimization<F> {
			
		/**
		 * Extends the scope of RepairSchedule and is extended by Optimization.FeatureScope.
		 */
		public interface FeatureScope extends Task.RepairSchedule.FeatureScope, Feature {
		}
		public interface Feature extends com.ibm.optx.pps.dmn.config.Feature {
		}
		
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}

	 /**
	  * Extends Repair and declares no Class constants, only its scope types and moleculeURI.
	  */
	 interface RepairSchedule <F extends com.ibm.optx.shared.solution.config.Feature>
		extends Repair<F>{
	/**
	 * Leaf scope, reached from Repair.FeatureScope and, above it, the Optimization and Analytics
	 * scopes.
	 */
	public interface FeatureScope 
			extends Feature {
		}
		public interface Feature 
				extends com.ibm.optx.pps.dmn.config.Feature {		
		}
		
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}
	 /**
	  * A view under SchedulingVisualization with only the shared view constants.
	  */
	 interface RequirementsForProducts <F extends com.ibm.optx.shared.solution.config.Feature> 
				extends SchedulingVisualization<F>{
		public interface FeatureScope 
				extends Feature {
		}
		public interface Feature 
				extends com.ibm.optx.pps.dmn.config.Feature	{		
		}
		/**
		 * Redeclares the six shared constants of SchedulingVisualization, hiding those fields with
		 * equal values.
		 */
		final Class<Feature.HighlightMissedCustomerOrderDelivery> HighlightMissedCustomerOrderDelivery = Feature.HighlightMissedCustomerOrderDelivery.class;
		final Class<Feature.HighlightHighPriorityCustomerOrders> HighlightHighPriorityCustomerOrders = Feature.HighlightHighPriorityCustomerOrders.class;
		final Class<Feature.HighlightHighPriorityCustomer> HighlightHighPriorityCustomer = Feature.HighlightHighPriorityCustomer.class;
		final Class<Feature.HighlightMissedTargetInventory> HighlightMissedTargetInventory = Feature.HighlightMissedTargetInventory.class;
		final Class<Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = Feature.VisualizationTechnicalFeature.class;
		final Class<Feature.HighlightMissedForecastDelivery> HighlightMissedForecastDelivery = Feature.HighlightMissedForecastDelivery.class;

	final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName",
			"viewName", "viewName");
	final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
			"moleculeURI", "moleculeURI");
	}

	 /**
	  * Extends SolutionOptimization; with twenty-nine Class constants it declares more feature
	  * references than any other task here.
	  */
	 interface ScheduleOrders <F extends com.ibm.optx.shared.solution.config.Feature>
				extends SolutionOptimization<F> {
		public interface FeatureScope 
				extends Feature {
		}
		public interface Feature 
				extends com.ibm.optx.pps.dmn.config.Feature {
		}
		final Class<Feature.GenerateProductionLineUsageForScheduling> GenerateProductionLineUsageForScheduling = Feature.GenerateProductionLineUsageForScheduling.class;
		/**
		 * The SetupTimeBetweenDifferent… constants cover recipes, product features, product groups
		 * and product types, and the MinimizeSetupCostBetweenDifferent… constants cover recipes,
		 * product features and product types; all are declared only on ScheduleOrders.
		 */
		final Class<Feature.SetupTimeBetweenDifferentRecipes> SetupTimeBetweenDifferentRecipes = Feature.SetupTimeBetweenDifferentRecipes.class;
		/**
		 * This constant, NoOverlapOnTheSameProductionLine, ProductionLineRegularCleaning,
		 * MinimizeHorizon, MinimizeDistanceToDueDate and GenerateProductionOrdersDependencies are
		 * shared with ScheduleSteps.
		 */
		final Class<Feature.MaximumParallelOrdersOnProductionLineDependingOnProductionResources> MaximumParallelOrdersOnProductionLineDependingOnProductionResources = Feature.MaximumParallelOrdersOnProductionLineDependingOnProductionResources.class;
		final Class<Feature.SetupTimeBetweenDifferentProductFeatures> SetupTimeBetweenDifferentProductFeatures = Feature.SetupTimeBetweenDifferentProductFeatures.class;
		final Class<Feature.NoOverlapOnTheSameProductionLine> NoOverlapOnTheSameProductionLine = Feature.NoOverlapOnTheSameProductionLine.class;
		final Class<Feature.MinimizeNumberOfProductionOrders> MinimizeNumberOfProductionOrders = Feature.MinimizeNumberOfProductionOrders.class;
		final Class<Feature.MinimizeSetupCostBetweenDifferentRecipes> MinimizeSetupCostBetweenDifferentRecipes = Feature.MinimizeSetupCostBetweenDifferentRecipes.class;
		final Class<Feature.OnlyActiveRecipes> OnlyActiveRecipes = Feature.OnlyActiveRecipes.class;
		final Class<Feature.ProductionLineRegularCleaning> ProductionLineRegularCleaning = Feature.ProductionLineRegularCleaning.class;
		final Class<Feature.MinimizeOverCapacityPenalty> MinimizeOverCapacityPenalty = Feature.MinimizeOverCapacityPenalty.class;
		final Class<Feature.IdleTimeOnlyAtTheEndOfTheWeek> IdleTimeOnlyAtTheEndOfTheWeek = Feature.IdleTimeOnlyAtTheEndOfTheWeek.class;
		final Class<Feature.TechnicalGoal> TechnicalGoal = Feature.TechnicalGoal.class;
		final Class<Feature.MinimizeHorizon> MinimizeHorizon = Feature.MinimizeHorizon.class;
		/**
		 * ProductionOrderMinimumQuantity, ProductionOrderMaximumQuantity and
		 * ProductionOrderMinimumDuration are separate member types from the recipe-based quantity
		 * and duration constants that ScheduleSteps declares.
		 */
		final Class<Feature.ProductionOrderMinimumQuantity> ProductionOrderMinimumQuantity = Feature.ProductionOrderMinimumQuantity.class;
		final Class<Feature.SetupTimeBetweenDifferentProductGroups> SetupTimeBetweenDifferentProductGroups = Feature.SetupTimeBetweenDifferentProductGroups.class;
		final Class<Feature.MinimizeDistanceToDueDate> MinimizeDistanceToDueDate = Feature.MinimizeDistanceToDueDate.class;
		final Class<Feature.SetupTimeBetweenDifferentProductTypes> SetupTimeBetweenDifferentProductTypes = Feature.SetupTimeBetweenDifferentProductTypes.class;
		final Class<Feature.GenerateProductionOrdersSchedule> GenerateProductionOrdersSchedule = Feature.GenerateProductionOrdersSchedule.class;
		final Class<Feature.MinimizeSetupCostBetweenDifferentProductFeatures> MinimizeSetupCostBetweenDifferentProductFeatures = Feature.MinimizeSetupCostBetweenDifferentProductFeatures.class;
		final Class<Feature.MinimizeSetupCostBetweenDifferentProductTypes> MinimizeSetupCostBetweenDifferentProductTypes = Feature.MinimizeSetupCostBetweenDifferentProductTypes.class;
		final Class<Feature.MaximizeProduction> MaximizeProduction = Feature.MaximizeProduction.class;
		final Class<Feature.ProductionOrderMinimumDuration> ProductionOrderMinimumDuration = Feature.ProductionOrderMinimumDuration.class;
		final Class<Feature.ProductionOrderMaximumQuantity> ProductionOrderMaximumQuantity = Feature.ProductionOrderMaximumQuantity.class;
		final Class<Feature.NoIdleTime> NoIdleTime = Feature.NoIdleTime.class;
		final Class<Feature.MaximizeDeliveredQuantity> MaximizeDeliveredQuantity = Feature.MaximizeDeliveredQuantity.class;
		final Class<Feature.GenerateProductionOrdersDependencies> GenerateProductionOrdersDependencies = Feature.GenerateProductionOrdersDependencies.class;
		final Class<Feature.MinimizeNegativeInventory> MinimizeNegativeInventory = Feature.MinimizeNegativeInventory.class;
		final Class<Feature.ProductionCapacityLimit> ProductionCapacityLimit = Feature.ProductionCapacityLimit.class;
		final Class<Feature.MinimizeMissedProductionOrdersPenalties> MinimizeMissedProductionOrdersPenalties = Feature.MinimizeMissedProductionOrdersPenalties.class;
		
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
		
	}

	 /**
	  * Extends SolutionOptimization alongside ScheduleOrders; most of its fifteen Class constants
	  * also appear there.
	  */
	 interface ScheduleSteps <F extends com.ibm.optx.shared.solution.config.Feature>
		extends SolutionOptimization<F>{
	public interface FeatureScope 
			extends Feature {
		}
		public interface Feature 
				extends com.ibm.optx.pps.dmn.config.Feature {
		}

		/**
		 * ProductionStepsOrder, GenerateProductionStepsSchedule and DurationBetweenProductionSteps
		 * are declared only on this task.
		 */
		final Class<Feature.ProductionStepsOrder> ProductionStepsOrder = Feature.ProductionStepsOrder.class;
		final Class<Feature.MaximumParallelOrdersOnProductionLineDependingOnProductionResources> MaximumParallelOrdersOnProductionLineDependingOnProductionResources = Feature.MaximumParallelOrdersOnProductionLineDependingOnProductionResources.class;
		final Class<Feature.NoOverlapOnTheSameProductionLine> NoOverlapOnTheSameProductionLine = Feature.NoOverlapOnTheSameProductionLine.class;
		final Class<Feature.OnlyActiveRecipes> OnlyActiveRecipes = Feature.OnlyActiveRecipes.class;
		final Class<Feature.ProductionLineRegularCleaning> ProductionLineRegularCleaning = Feature.ProductionLineRegularCleaning.class;
		final Class<Feature.TechnicalGoal> TechnicalGoal = Feature.TechnicalGoal.class;
		final Class<Feature.GenerateProductionStepsSchedule> GenerateProductionStepsSchedule = Feature.GenerateProductionStepsSchedule.class;
		final Class<Feature.MinimizeHorizon> MinimizeHorizon = Feature.MinimizeHorizon.class;
		final Class<Feature.DurationBetweenProductionSteps> DurationBetweenProductionSteps = Feature.DurationBetweenProductionSteps.class;
		final Class<Feature.MinimizeDistanceToDueDate> MinimizeDistanceToDueDate = Feature.MinimizeDistanceToDueDate.class;
		final Class<Feature.ProductionOrderQuantityAccordingToRecipeMinMaxAndIncrement> ProductionOrderQuantityAccordingToRecipeMinMaxAndIncrement = Feature.ProductionOrderQuantityAccordingToRecipeMinMaxAndIncrement.class;
		final Class<Feature.MaximizeDeliveredQuantity> MaximizeDeliveredQuantity = Feature.MaximizeDeliveredQuantity.class;
		final Class<Feature.GenerateProductionOrdersDependencies> GenerateProductionOrdersDependencies = Feature.GenerateProductionOrdersDependencies.class;
		final Class<Feature.ProductionOrderDurationAccordingToRecipeProcessingTime> ProductionOrderDurationAccordingToRecipeProcessingTime = Feature.ProductionOrderDurationAccordingToRecipeProcessingTime.class;
		final Class<Feature.MinimizeMissedProductionOrdersPenalties> MinimizeMissedProductionOrdersPenalties = Feature.MinimizeMissedProductionOrdersPenalties.class;

		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}

	 /**
	  * Groups the three scheduling views beneath InteractiveTask with only the shared view
	  * constants, viewName and moleculeURI.
	  */
	 interface SchedulingVisualization <F extends com.ibm.optx.shared.solution.config.Feature> 
				extends InteractiveTask<F>{
			/**
			 * Extends the scopes of RequirementsForProducts, ProductionSchedulingInventoryChart
			 * and ProductionGanttChart, and is extended by InteractiveTask.FeatureScope.
			 */
			public interface FeatureScope 
					extends Task.RequirementsForProducts.FeatureScope,
							Task.ProductionSchedulingInventoryChart.FeatureScope,
							Task.ProductionGanttChart.FeatureScope,
							Feature {
		}
			public	interface Feature 
				extends com.ibm.optx.pps.dmn.config.Feature {		
		}

			final Class<Feature.HighlightMissedCustomerOrderDelivery> HighlightMissedCustomerOrderDelivery = Feature.HighlightMissedCustomerOrderDelivery.class;
			final Class<Feature.HighlightHighPriorityCustomerOrders> HighlightHighPriorityCustomerOrders = Feature.HighlightHighPriorityCustomerOrders.class;
			final Class<Feature.HighlightHighPriorityCustomer> HighlightHighPriorityCustomer = Feature.HighlightHighPriorityCustomer.class;
			final Class<Feature.HighlightMissedTargetInventory> HighlightMissedTargetInventory = Feature.HighlightMissedTargetInventory.class;
			final Class<Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = Feature.VisualizationTechnicalFeature.class;
			final Class<Feature.HighlightMissedForecastDelivery> HighlightMissedForecastDelivery = Feature.HighlightMissedForecastDelivery.class;

			final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName",
					"viewName", "viewName");
			final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
					"moleculeURI", "moleculeURI");
		}

	 /**
	  * Merges the six module SolutionOptimization interfaces under Optimization and is the parent
	  * of PlanProduction, PlanProductionAndScheduleOrdersAtOnce, ScheduleOrders and ScheduleSteps.
	  */
	 interface SolutionOptimization <F extends com.ibm.optx.shared.solution.config.Feature> 
		extends com.ibm.optx.base.dmn.config.Task.SolutionOptimization<F>,
		com.ibm.optx.calendar.dmn.config.Task.SolutionOptimization<F>,
		com.ibm.optx.eie.dmn.config.Task.SolutionOptimization<F>,
		com.ibm.optx.kpi.dmn.config.Task.SolutionOptimization<F>,
		com.ibm.optx.map.dmn.config.Task.SolutionOptimization<F>,
		com.ibm.optx.tperiod.dmn.config.Task.SolutionOptimization<F>,
		Optimization<F>	{

			/**
			 * Extends the four child scopes; since Optimization.FeatureScope and
			 * Analytics.FeatureScope extend this one, both are subtypes of each child's Feature,
			 * e.g. Analytics.FeatureScope → Optimization.FeatureScope →
			 * SolutionOptimization.FeatureScope → PlanProduction.FeatureScope →
			 * PlanProduction.Feature.
			 */
			public interface FeatureScope extends Task.ScheduleSteps.FeatureScope,
					Task.ScheduleOrders.FeatureScope, Task.PlanProductionAndScheduleOrdersAtOnce.FeatureScope,
					Task.PlanProduction.FeatureScope, Feature  {
		}
		public interface Feature extends com.ibm.optx.pps.dmn.config.Feature {
		}

		/**
		 * TechnicalGoal is the one Class constant that every SolutionOptimization child also
		 * declares; each child's copy hides this one.
		 */
		final Class<Feature.TechnicalGoal> TechnicalGoal = Feature.TechnicalGoal.class;
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}

	/**
	 * Joins the kpi module's VisualizeGoals to InteractiveTask, with only the shared view
	 * constants.
	 */
	interface VisualizeGoals <F extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.kpi.dmn.config.Task.VisualizeGoals<F>,
			InteractiveTask<F>	{
		
		public interface FeatureScope extends Feature {
		}
		public interface Feature extends com.ibm.optx.pps.dmn.config.Feature {
		}
		
		final Class<Feature.HighlightMissedCustomerOrderDelivery> HighlightMissedCustomerOrderDelivery = Feature.HighlightMissedCustomerOrderDelivery.class;
		final Class<Feature.HighlightHighPriorityCustomerOrders> HighlightHighPriorityCustomerOrders = Feature.HighlightHighPriorityCustomerOrders.class;
		final Class<Feature.HighlightHighPriorityCustomer> HighlightHighPriorityCustomer = Feature.HighlightHighPriorityCustomer.class;
		final Class<Feature.HighlightMissedTargetInventory> HighlightMissedTargetInventory = Feature.HighlightMissedTargetInventory.class;
		final Class<Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = Feature.VisualizationTechnicalFeature.class;
		final Class<Feature.HighlightMissedForecastDelivery> HighlightMissedForecastDelivery = Feature.HighlightMissedForecastDelivery.class;

		final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName",
				"viewName", "viewName");
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}

	 /**
	  * Joins the kpi module's VisualizeKPIs to InteractiveTask and adds KPI inclusion constants.
	  */
	 interface VisualizeKPIs <F extends com.ibm.optx.shared.solution.config.Feature> 
			extends com.ibm.optx.kpi.dmn.config.Task.VisualizeKPIs<F>,
					InteractiveTask<F> {
	public interface FeatureScope 
			extends Feature {
		}
		public interface Feature 
				extends com.ibm.optx.pps.dmn.config.Feature {
		}
		
		final Class<Feature.HighlightMissedCustomerOrderDelivery> HighlightMissedCustomerOrderDelivery = Feature.HighlightMissedCustomerOrderDelivery.class;
		final Class<Feature.HighlightHighPriorityCustomerOrders> HighlightHighPriorityCustomerOrders = Feature.HighlightHighPriorityCustomerOrders.class;
		final Class<Feature.HighlightHighPriorityCustomer> HighlightHighPriorityCustomer = Feature.HighlightHighPriorityCustomer.class;
		final Class<Feature.HighlightMissedTargetInventory> HighlightMissedTargetInventory = Feature.HighlightMissedTargetInventory.class;
		/**
		 * The IncludeKPI constants here and below split into measure names and dimension names;
		 * all are declared only on this view.
		 */
		final Class<Feature.IncludeKPIInventoryMeasure> IncludeKPIInventoryMeasure = Feature.IncludeKPIInventoryMeasure.class;
		final Class<Feature.IncludeKPIOtherDimension> IncludeKPIOtherDimension = Feature.IncludeKPIOtherDimension.class;
		final Class<Feature.IncludeKPITimePeriodDimension> IncludeKPITimePeriodDimension = Feature.IncludeKPITimePeriodDimension.class;
		final Class<Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = Feature.VisualizationTechnicalFeature.class;
		final Class<Feature.HighlightMissedForecastDelivery> HighlightMissedForecastDelivery = Feature.HighlightMissedForecastDelivery.class;

		final Class<Feature.IncludeKPIProductionMeasure> IncludeKPIProductionMeasure = Feature.IncludeKPIProductionMeasure.class;
		final Class<Feature.IncludeKPIProductDimension> IncludeKPIProductDimension = Feature.IncludeKPIProductDimension.class;
		final Class<Feature.IncludeKPIForecastMeasure> IncludeKPIForecastMeasure = Feature.IncludeKPIForecastMeasure.class;
		final Class<Feature.IncludeKPIIntegerMeasure> IncludeKPIIntegerMeasure = Feature.IncludeKPIIntegerMeasure.class;
		final Class<Feature.IncludeKPIOtherFloatMesure> IncludeKPIOtherFloatMesure = Feature.IncludeKPIOtherFloatMesure.class;
		final Class<Feature.IncludeKPICustomerDimension> IncludeKPICustomerDimension = Feature.IncludeKPICustomerDimension.class;

		final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName",
				"viewName", "viewName");
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
		
	}

	/**
	 * Joins the map module's VisualizeMap to InteractiveTask.
	 */
	interface VisualizeMap<F extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.map.dmn.config.Task.VisualizeMap<F>,
					InteractiveTask<F> {
		
		public interface FeatureScope extends Feature {
		}
		public interface Feature extends com.ibm.optx.pps.dmn.config.Feature {
		}
		
		final Class<Feature.HighlightMissedCustomerOrderDelivery> HighlightMissedCustomerOrderDelivery = Feature.HighlightMissedCustomerOrderDelivery.class;
		final Class<Feature.HighlightHighPriorityCustomerOrders> HighlightHighPriorityCustomerOrders = Feature.HighlightHighPriorityCustomerOrders.class;
		/**
		 * IncludeMapLink, IncludeCustomerNodes, IncludeLocationNode and IncludeOtherNode are
		 * declared only on this view.
		 */
		final Class<Feature.IncludeMapLink> IncludeMapLink = Feature.IncludeMapLink.class;
		final Class<Feature.IncludeCustomerNodes> IncludeCustomerNodes = Feature.IncludeCustomerNodes.class;
		final Class<Feature.HighlightHighPriorityCustomer> HighlightHighPriorityCustomer = Feature.HighlightHighPriorityCustomer.class;
		final Class<Feature.IncludeLocationNode> IncludeLocationNode = Feature.IncludeLocationNode.class;
		final Class<Feature.HighlightMissedTargetInventory> HighlightMissedTargetInventory = Feature.HighlightMissedTargetInventory.class;
		final Class<Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = Feature.VisualizationTechnicalFeature.class;
		final Class<Feature.HighlightMissedForecastDelivery> HighlightMissedForecastDelivery = Feature.HighlightMissedForecastDelivery.class;

		final Class<Feature.IncludeOtherNode> IncludeOtherNode = Feature.IncludeOtherNode.class;
		
		final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName",
				"viewName", "viewName");
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
	}
	/**
	 * The third planning view under PlanningVisualization, with only the shared view constants.
	 */
	interface VisualizePlanCostsAndKPIs <F extends com.ibm.optx.shared.solution.config.Feature> extends PlanningVisualization<F> {
		/**
		 * Extended by PlanningVisualization.FeatureScope and, through it,
		 * InteractiveTask.FeatureScope.
		 */
		public interface FeatureScope 
				extends Feature {
		}
		public interface Feature 
				extends com.ibm.optx.pps.dmn.config.Feature {
		}

		final Class<Feature.HighlightMissedCustomerOrderDelivery> HighlightMissedCustomerOrderDelivery = Feature.HighlightMissedCustomerOrderDelivery.class;
		final Class<Feature.HighlightHighPriorityCustomerOrders> HighlightHighPriorityCustomerOrders = Feature.HighlightHighPriorityCustomerOrders.class;
		final Class<Feature.HighlightHighPriorityCustomer> HighlightHighPriorityCustomer = Feature.HighlightHighPriorityCustomer.class;
		final Class<Feature.HighlightMissedTargetInventory> HighlightMissedTargetInventory = Feature.HighlightMissedTargetInventory.class;
		final Class<Feature.VisualizationTechnicalFeature> VisualizationTechnicalFeature = Feature.VisualizationTechnicalFeature.class;
		final Class<Feature.HighlightMissedForecastDelivery> HighlightMissedForecastDelivery = Feature.HighlightMissedForecastDelivery.class;

		final Property viewName = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#viewName",
				"viewName", "viewName");
		/**
		 * Like every moleculeURI declaration, a separate PropertyI instance created when this
		 * interface is initialized.
		 */
		final Property moleculeURI = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#moleculeURI",
				"moleculeURI", "moleculeURI");
		
	}
}
