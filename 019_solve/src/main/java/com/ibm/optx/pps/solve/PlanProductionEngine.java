/*
 * Builds a CPLEX production-planning model from the collector's data, solves it and writes the
 * chosen production, customer deliveries, inventory, lane flows, line usage and goal values back
 * into the collector's collections. init reads feature selections, property selections and goal
 * weights into boolean and double fields. solve then calls prepareData, defineVariables,
 * defineObjective and subjectTo in that order, and calls exportData only if the solve succeeds.
 * These steps share state through fields: filtered input lists, limit maps and maps of solver
 * variables keyed by recipe/period, product/location/period, lane/product/period and so on. Each
 * step looks up variables or data that an earlier step stored, so the order cannot change.
 */
package com.ibm.optx.pps.solve;

import com.ibm.optx.kpi.dmn.GoalPersistence;
import com.ibm.optx.pps.dmn.BillOfMaterialsItem;
import com.ibm.optx.pps.dmn.CustomerOrder;
import com.ibm.optx.pps.dmn.CustomerOrderLine;
import com.ibm.optx.pps.dmn.Forecast;
import com.ibm.optx.pps.dmn.LaneIn;
import com.ibm.optx.pps.dmn.LaneInner;
import com.ibm.optx.pps.dmn.LaneOut;
import com.ibm.optx.pps.dmn.Location;
import com.ibm.optx.pps.dmn.OnHandProductAvailability;
import com.ibm.optx.pps.dmn.PlanCustomer;
import com.ibm.optx.pps.dmn.PlanFlowIn;
import com.ibm.optx.pps.dmn.PlanFlowInner;
import com.ibm.optx.pps.dmn.PlanFlowOut;
import com.ibm.optx.pps.dmn.PlanInventory;
import com.ibm.optx.pps.dmn.PlanProduction;
import com.ibm.optx.pps.dmn.PlannedProductAvailability;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.dmn.ProductLocationPeriodProperties;
import com.ibm.optx.pps.dmn.ProductLocationProperties;
import com.ibm.optx.pps.dmn.ProductionLine;
import com.ibm.optx.pps.dmn.ProductionLineUsage;
import com.ibm.optx.pps.dmn.Recipe;
import com.ibm.optx.pps.dmn.TimePeriod;
import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.pps.utils.GoalUtils;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.pps.utils.XomUtils;
import com.ibm.optx.pps.utils.keys.LaneInProductPeriod;
import com.ibm.optx.pps.utils.keys.LaneInnerProductPeriod;
import com.ibm.optx.pps.utils.keys.LaneOutProductPeriod;
import com.ibm.optx.pps.utils.keys.LinePeriod;
import com.ibm.optx.pps.utils.keys.LocationCustomerProductPeriod;
import com.ibm.optx.pps.utils.keys.ProductCustomerPeriod;
import com.ibm.optx.pps.utils.keys.ProductLocation;
import com.ibm.optx.pps.utils.keys.ProductLocationPeriod;
import com.ibm.optx.pps.utils.keys.RecipePeriod;
import com.ibm.optx.shared.solution.config.SolutionModel;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.solution.tasks.TaskContextProvider;
import com.ibm.optx.shared.utils.Duration;

import ilog.concert.IloException;
import ilog.concert.IloNumExpr;
import ilog.concert.IloNumVar;
import ilog.concert.IloNumVarType;
import ilog.cplex.IloCplex;
import ilog.odm.processingsvc.IloCustomTaskContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

/**
 * The engine holds per-run state in its fields, so init (called by the three-argument constructor
 * or directly) must run before solve. The no-argument constructor leaves every reference field
 * null.
 */
public class PlanProductionEngine extends AbstractPlanProductionEngine{

	/**
	 * Source of all input collections, and the place where exportData creates and clears plan
	 * objects.
	 */
	private PpsCollector collector;

	private IloCplex cplex;
	private java.util.logging.Logger logger;

	/**
	 * Shared helper that answers frozen-horizon questions; init and subjectTo both consult it.
	 */
	private ModelUtils utils = ModelUtils.getInstance();

	/**
	 * When set, a customer's priority multiplies that customer's coefficients in the
	 * missed-forecast and missed-order objective terms.
	 */
	private boolean useCustomerPriority = false;
	/**
	 * When set, an order's priority multiplies the missed-order coefficient of each of its lines,
	 * on top of any customer priority.
	 */
	private boolean useCustomerOrderPriority = false;

	private boolean useForecastAsInput = false;
	private boolean useCalendars = false;
	private boolean useCustomerOrderAsInput = false;
	private boolean useFrozenHorizon = false;
	/**
	 * Negative end inventory also needs the product's own flag; defineVariables checks both before
	 * it lowers a lower bound.
	 */
	private boolean allowNegativeInventory = false;
	/**
	 * True when the ProductionCapacityLimit feature is not selected. Only then are over-capacity
	 * variables created and the capacity constraint loosened.
	 */
	private boolean allowOverCapacity = false;
	private boolean onlyActiveRecipes = false;
	private boolean useRecipeMinQuantity = false;
	private boolean useInventoryTargetsAndLimits = false;
	private boolean useDaysOfInventoryMin = false;
	private boolean useDaysOfInventoryTarget = false;
	private boolean useDaysOfInventoryMax = false;
	private boolean useMinInventory = false;
	private boolean useMaxInventory = false;
	private boolean useLaneIn = false;
	private boolean useLaneInner = false;
	/**
	 * This default is overwritten in init by the GenerateFlowOutPlan selection. It chooses between
	 * lane-out variables and direct location-to-customer delivery variables.
	 */
	private boolean useLaneOut = true;
	private boolean useOnHandProductAvailability = false;
	private boolean usePlannedProductAvailability = false;
	private boolean useProductDiscrete = false;
	private boolean useRecipeDiscrete = false;
	private boolean useProductReplenishmentLeadTime = false;


	/**
	 * When set, exportData empties the production order and dependency collections before it
	 * writes any plans.
	 */
	private boolean cleanProductionOrders = false;

	/**
	 * Each generate flag controls whether exportData rebuilds the matching output collection.
	 */
	private boolean generateProductionPlan = true;
	private boolean generateCustomerPlan = false;
	private boolean generateInventoryPlan = false;
	private boolean generateFlowInPlan = false;
	private boolean generateFlowInnerPlan = false;
	private boolean generateFlowOutPlan = false;
	private boolean generateProductionLineUsage = false;
	private boolean useGoalPersistence = false;

	/**
	 * A weight of zero skips its goal completely: no aggregate variable, no objective term and no
	 * persisted goal value.
	 */
	private double weightForNegativeInventory = 0.0;
	private double weightForTargetInventoryDeviation = 0.0;
	private double weightForDeliveredQuantity = 0.0;
	private double weightForMissedCustomerOrders = 0.0;
	private double weightForMissedForecast = 0.0;
	private double weightForProduction = 0.0;

	private double weightForProductionCost = 0.0;
	private double weightForInventoryCost = 0.0;
	private double weightForLaneInTransportationCost = 0.0;
	private double weightForLaneInnerTransportationCost = 0.0;
	private double weightForLaneOutTransportationCost = 0.0;

	private double weightForOverCapacityPenalty = 0.0;

	/**
	 * Solution values at or below this threshold (0.01) are treated as zero when plans are
	 * exported.
	 */
	private static double EPS = 0.01;
	/**
	 * Used as the upper bound of unbounded variables. In prepareData, MAX and -MAX also mark a
	 * limit that was never set.
	 */
	private static double MAX = Double.MAX_VALUE;
	private boolean DEBUG = false;

	private boolean DEBUG_CPLEX = false;

	/**
	 * Scales the time each recipe unit takes in the capacity constraint and in the exported line
	 * usage. At 1.0 both use the plain quantity divided by units per second.
	 */
	private double DEBUG_PRODUCTION_FACTOR = 1.0;

	/**
	 * Customer orders and forecasts kept by prepareData after plan-window and zero-quantity
	 * filtering. They are empty when the matching goal is not selected.
	 */
	private List<CustomerOrder> customerOrders;
	private List<Forecast> forecasts;
	/**
	 * Periods that overlap the plan window, kept in collection order. Inventory is chained from
	 * period to period in this order.
	 */
	private List<TimePeriod> planningPeriods;

	/**
	 * Earliest start among the planning periods. defineVariables measures the replenishment lead
	 * time from this point.
	 */
	private Date planStart;


	/**
	 * Lazy cache of orders due in each period, filled by getOrMakeOrdersInPeriod.
	 */
	private Map<TimePeriod, List<CustomerOrder>> customerOrdersInPeriod;

	/**
	 * Starting stock per product and location. It is added only to the first period's balance.
	 */
	private Map<ProductLocation, Double> initialInventory;
	/**
	 * These three maps hold an entry only where a target, min or max value was actually derived,
	 * so containsKey means that limit applies.
	 */
	private Map<ProductLocationPeriod, Double> targetInventory;
	private Map<ProductLocationPeriod, Double> minInventory;
	private Map<ProductLocationPeriod, Double> maxInventory;

	/**
	 * Distinct product/customer/period triples that have orders or forecasts. They drive the
	 * delivery variables, the delivery equations and the customer plan.
	 */
	private List<ProductCustomerPeriod> customerRequests;

	/**
	 * Production quantity per recipe and period, measured in recipe runs. It exists only for
	 * active recipes that have a line.
	 */
	private Map<RecipePeriod, IloNumVar> productionVars;
	private Map<LinePeriod, IloNumVar> overCapacityVars;
	/**
	 * The end, in and out variables exist for every product, location and planning period, so
	 * lookups by these keys always succeed after defineVariables.
	 */
	private Map<ProductLocationPeriod, IloNumVar> endInventoryVars;
	private Map<ProductLocationPeriod, IloNumVar> shippedInVars;
	private Map<ProductLocationPeriod, IloNumVar> shippedOutVars;
	/**
	 * For each product/location/period, the outbound lane or delivery variables whose sum
	 * subjectTo equates to that key's shipped-out variable.
	 */
	private Map<ProductLocationPeriod, List<IloNumVar> > listOfVarsForShippedOut;
	/**
	 * Delivered quantity per order line, bounded by the line quantity.
	 */
	private Map<CustomerOrderLine, IloNumVar> customerOrderLineVars;
	private Map<Forecast, IloNumVar> forecastVars;
	/**
	 * Used only when lane-out variables are not used. Each variable is the quantity a location
	 * delivers to a customer for a product and period.
	 */
	private Map<LocationCustomerProductPeriod, IloNumVar> customerDeliveryVars;
	private Map<LaneInProductPeriod, IloNumVar> laneInVars;
	private Map<LaneInnerProductPeriod, IloNumVar> laneInnerVars;
	private Map<LaneOutProductPeriod, IloNumVar> laneOutVars;



	/**
	 * Each of these variables equals one goal's unweighted total. It stays null when its weight is
	 * zero, and exportData reads it only under the same weight test.
	 */
	private IloNumVar objVarForNegativeInventory;
	private IloNumVar objVarForTargetInventoryDeviation;
	private IloNumVar objVarForDeliveredQuantity;
	private IloNumVar objVarForMissedCustomerOrders;
	private IloNumVar objVarForMissedForecast;
	private IloNumVar objVarForProduction;

	private IloNumVar objVarForProductionCost;
	private IloNumVar objVarForInventoryCost;
	private IloNumVar objVarForLaneInTransportationCost;
	private IloNumVar objVarForLaneInnerTransportationCost;
	private IloNumVar objVarForLaneOutTransportationCost;

	private IloNumVar objVarForOverCapacityPenalty;

	/**
	 * The PlanProduction task whose features and goal weights configure this run. Its local name
	 * also selects which persisted goals get reset.
	 */
	private Task.PlanProduction<Task.PlanProduction.Feature> task;

	/**
	 * Timestamp in milliseconds of the previous logTime call, used to print elapsed seconds.
	 */
	private double logTime;

	public PlanProductionEngine() {
	}

	public PlanProductionEngine(PpsCollector collector,
			IloCustomTaskContext ctxt, IloCplex cplex) {

		init(collector, ctxt, cplex);
	}

	@Override
	protected void init(PpsCollector collector,
			IloCustomTaskContext ctxt, IloCplex cplex) {

		this.collector = collector;
		this.cplex = cplex;
		// The logger comes from the task context, so logging depends on init having run.
		this.logger = ctxt.getLogger();

		TaskContext tctxt = TaskContextProvider.createTaskContext(ctxt);

		// Typed task view. Every later feature check and goal weight lookup goes through it.
		task = tctxt.getTask(Task.PlanProduction.class, Task.PlanProduction.Feature.class);

		SolutionModel<Task<com.ibm.optx.pps.dmn.config.SolutionModel.Feature>, com.ibm.optx.pps.dmn.config.SolutionModel.Feature> solutionModel = XomUtils.getSolutionModel();
		allowNegativeInventory = solutionModel.isSelected(Feature.AllowNegativeInventory.class);
		// GoalUtils gives the weight of an active goal; a goal that is not active yields a weight
		// that disables its term.
		weightForNegativeInventory = GoalUtils.getActiveWeight(collector, task, Feature.MinimizeNegativeInventory.class);

		useDaysOfInventoryMin = XomUtils.isSelectedProperty(
				Concept.ProductLocationProperties.SINGLETON,
				Concept.ProductLocationProperties.minDaysOfInventory);

		useDaysOfInventoryTarget = XomUtils.isSelectedProperty(
				Concept.ProductLocationProperties.SINGLETON,
				Concept.ProductLocationProperties.daysOfInventory);

		useDaysOfInventoryMax = XomUtils.isSelectedProperty(
				Concept.ProductLocationProperties.SINGLETON,
				Concept.ProductLocationProperties.maxDaysOfInventory);

		useMinInventory = XomUtils.isSelectedProperty(
				Concept.ProductLocationProperties.SINGLETON,
				Concept.ProductLocationProperties.minInventory);

		useMaxInventory = XomUtils.isSelectedProperty(
				Concept.ProductLocationProperties.SINGLETON,
				Concept.ProductLocationProperties.maxInventory);

		// Target and limit computation in prepareData runs only if at least one of the five
		// inventory properties is selected.
		useInventoryTargetsAndLimits = useDaysOfInventoryMin || useDaysOfInventoryTarget || useDaysOfInventoryMax || useMinInventory || useMaxInventory;

		weightForInventoryCost = GoalUtils.getActiveWeight(collector, task, Feature.MinimizeInventoryCost.class);

		weightForTargetInventoryDeviation = GoalUtils.getActiveWeight(collector, task, Feature.MinimizeMissedTargetInventoryPenalties.class);
		weightForDeliveredQuantity = GoalUtils.getActiveWeight(collector, task, Feature.MaximizeDeliveredQuantity.class);
		weightForMissedCustomerOrders = GoalUtils.getActiveWeight(collector, task, Feature.MinimizeMissedCustomerOrdersPenalties.class);
		weightForMissedForecast = GoalUtils.getActiveWeight(collector, task, Feature.MinimizeMissedForecastPenalties.class);

		weightForProduction = GoalUtils.getActiveWeight(collector, task, Feature.MaximizeProduction.class);

		weightForProductionCost = GoalUtils.getActiveWeight(collector, task, Feature.MinimizeProductionCost.class);
		weightForLaneInTransportationCost = GoalUtils.getActiveWeight(collector, task, Feature.MinimizeLaneInTransportationCost.class);
		weightForLaneInnerTransportationCost = GoalUtils.getActiveWeight(collector, task, Feature.MinimizeLaneInnerTransportationCost.class);
		weightForLaneOutTransportationCost = GoalUtils.getActiveWeight(collector, task, Feature.MinimizeLaneOutTransportationCost.class);

		weightForOverCapacityPenalty = GoalUtils.getActiveWeight(collector, task, Feature.MinimizeOverCapacityPenalty.class);

		// Capacity is a hard limit when the feature is selected. Without it, lines that have a
		// penalty per second may exceed it at a cost.
		allowOverCapacity = !task.isSelected(Feature.ProductionCapacityLimit.class);

		generateProductionPlan	= task.isSelected(Feature.GenerateProductionPlan.class);
		generateCustomerPlan	= task.isSelected(Feature.GenerateCustomerPlan.class);
		generateInventoryPlan	= task.isSelected(Feature.GenerateInventoryPlan.class);

		generateProductionLineUsage = task.isSelected(Feature.GenerateProductionLineUsageForPlanning.class);

		generateFlowInPlan		= task.isSelected(Feature.GenerateFlowInPlan.class);
		// Lane variables are created only when their flow plan is generated, so the flag pairs
		// below tie model structure to output.
		useLaneIn = generateFlowInPlan;

		generateFlowInnerPlan	= task.isSelected(Feature.GenerateFlowInnerPlan.class);
		useLaneInner = generateFlowInnerPlan;

		generateFlowOutPlan		= task.isSelected(Feature.GenerateFlowOutPlan.class);
		useLaneOut = generateFlowOutPlan;

		cleanProductionOrders		= task.isSelected(Feature.CleanProductionOrderAndDependencies.class);


		onlyActiveRecipes		= task.isSelected(Feature.OnlyActiveRecipes.class);
		useRecipeMinQuantity = XomUtils.isSelectedProperty(Concept.Recipe.SINGLETON, Concept.Recipe.minQuantity);


		// Orders and forecasts become model input only when their missed-penalty goal is selected.
		// Otherwise the model has no demand to serve.
		useCustomerOrderAsInput = task.isSelected(Feature.MinimizeMissedCustomerOrdersPenalties.class);
		useCustomerPriority = XomUtils.isSelectedProperty(Concept.Customer.SINGLETON, Concept.Customer.priority);
		useCustomerOrderPriority = XomUtils.isSelectedProperty(Concept.CustomerOrder.SINGLETON, Concept.CustomerOrder.priority);

		useForecastAsInput = task.isSelected(Feature.MinimizeMissedForecastPenalties.class);

		useOnHandProductAvailability = XomUtils.isSelectedConcept(Concept.OnHandProductAvailability.SINGLETON);
		usePlannedProductAvailability = XomUtils.isSelectedConcept(Concept.PlannedProductAvailability.SINGLETON);

		useGoalPersistence = tctxt.getSolutionModel().isSelectedConcept(com.ibm.optx.kpi.dmn.config.Concept.GoalPersistence.SINGLETON);

		// The frozen horizon applies only when it is both managed and present in the data.
		useFrozenHorizon = utils.manageFrozenHorizon() && utils.hasFrozenHorizon(collector);

		useCalendars = XomUtils.isSelectedProperty(Concept.ProductionLine.SINGLETON, Concept.ProductionLine.calendar);

		useProductDiscrete = XomUtils.isSelectedProperty(Concept.Product.SINGLETON, Concept.Product.discrete);
		useRecipeDiscrete = XomUtils.isSelectedProperty(Concept.Recipe.SINGLETON, Concept.Recipe.discrete);


		// With this property selected, negative inventory is allowed only after the product's
		// replenishment lead time has passed (see defineVariables).
		useProductReplenishmentLeadTime = XomUtils.isSelectedProperty(Concept.ProductLocationProperties.SINGLETON, Concept.ProductLocationProperties.replenishmentLeadTime);




		// Debug mode also gives readable names to solver variables and constraints, which
		// otherwise get empty names.
		if (DEBUG) {
			DEBUG_CPLEX = true;
		}

	}



	/**
	 * Returns true and exports results only when cplex.solve succeeds. On failure it logs a
	 * warning and leaves the collections untouched. Any IloException raised while building the
	 * model propagates to the caller.
	 */
	public boolean solve() throws IloException {

		boolean result = false;

		prepareData();

		defineVariables();

		defineObjective();

		subjectTo();

		if (cplex.solve()) {

			logger.log(Level.INFO , "Successfully solved");
			logger.log(Level.INFO , "Optimal Objective value  = "+ cplex.getObjValue());
			result = true;
			exportData();

		} else {
			logger.log(Level.WARNING , "CPLEX solve failed");
		}

		return result;
	}



	@Override
	public void prepareData() {

		customerOrders = new ArrayList<CustomerOrder>();
		if (useCustomerOrderAsInput) {
			for (CustomerOrder order : collector.getPpsCustomerOrderCollection()) {
				// An order is dropped when its due date lies before the plan start or after the
				// plan end; either bound is checked only if it is set.
				if ((collector.getPpsOptimizationParameters().getPlanStart() != null && order.getDueDate().before(collector.getPpsOptimizationParameters().getPlanStart())) ||
						(collector.getPpsOptimizationParameters().getPlanEnd() != null && order.getDueDate().after(collector.getPpsOptimizationParameters().getPlanEnd())))
					continue;
				double quantity = 0;
				for (CustomerOrderLine line : order.getOrderLines()) {
					quantity += line.getQuantity();
				}
				// Orders whose line quantities sum to zero are dropped. For example, lines of 5
				// and -5 sum to 0 and the order is skipped.
				if (quantity == 0.0)
					continue;
				customerOrders.add(order);
			}
		}

		forecasts = new ArrayList<Forecast>();
		if (useForecastAsInput) {
			for (Forecast f : collector.getPpsForecastCollection()) {
				// A forecast is kept only if its whole period lies inside the window and its
				// quantity is nonzero. A period that merely overlaps the window is dropped.
				if ((collector.getPpsOptimizationParameters().getPlanStart() != null && f.getPeriod().getStart().getId().before(collector.getPpsOptimizationParameters().getPlanStart())) ||
						(collector.getPpsOptimizationParameters().getPlanEnd() != null && f.getPeriod().getEnd().getId().after(collector.getPpsOptimizationParameters().getPlanEnd())) ||
						f.getQuantity() == 0)
					continue;
				forecasts.add(f);
			}
		}

		planningPeriods = new ArrayList<TimePeriod>();

		for (TimePeriod period : collector.getPpsTimePeriodCollection()) {

			// Periods are kept if they overlap the window: the period must end on or after the
			// plan start and start on or before the plan end.
			if ((collector.getPpsOptimizationParameters().getPlanStart() != null && period.getEnd().getId().before(collector.getPpsOptimizationParameters().getPlanStart())) ||
					(collector.getPpsOptimizationParameters().getPlanEnd() != null && period.getStart().getId().after(collector.getPpsOptimizationParameters().getPlanEnd())))
				continue;

			// planStart is taken from the kept periods, not from the window parameters, so it can
			// fall before the window's start.
			if (planStart == null || period.getStart().getId().before(planStart)) {
				planStart = period.getStart().getId();

			}

			planningPeriods.add(period);

		}


		targetInventory = new HashMap<ProductLocationPeriod, Double>();
		minInventory = new HashMap<ProductLocationPeriod, Double>();
		maxInventory = new HashMap<ProductLocationPeriod, Double>();
		if (useInventoryTargetsAndLimits) {

			for (Product product : collector.getPpsProductCollection()) {
				for (Location location : collector.getPpsLocationCollection()) {

					ProductLocationProperties plc = collector.getFromPpsProductLocationPropertiesCollection(location, product);

					if (plc == null)
						continue;

					for (TimePeriod period : planningPeriods) {

						// The target is the quantity of this product ordered at the location
						// within doi days after the period ends, as computed by
						// getOrderedQuantity.
						if (useDaysOfInventoryTarget && plc.isSetDaysOfInventory()) {
							int doi = plc.getDaysOfInventory();
							double inventory = getOrderedQuantity(period, location, product, doi);
							targetInventory.put(new ProductLocationPeriod(product,location,period), inventory);
						}

						// The minimum is the largest of the set candidates: the fixed minimum, the
						// days-based minimum and the period-specific minimum. For example, values
						// of 10, 25 and 15 give 25.
						double minInventoryValue = -MAX;

						if (useMinInventory && plc.isSetMinInventory()) {
							minInventoryValue = Math.max(minInventoryValue, plc.getMinInventory());
						}

						if (useDaysOfInventoryMin && plc.isSetMinDaysOfInventory()) {
							int doi = plc.getMinDaysOfInventory();
							minInventoryValue = Math.max(minInventoryValue, getOrderedQuantity(period, location, product, doi));
						}

						ProductLocationPeriodProperties plpc = collector.getFromPpsProductLocationPeriodPropertiesCollection(location, period, product);

						if (plpc != null && plpc.isSetMinInventory()) {
							minInventoryValue = Math.max(minInventoryValue, plpc.getMinInventory());
						}

						// A value still at -MAX means no source was set, so no entry is stored and
						// no min deviation is penalized.
						if (minInventoryValue != -MAX) {
							minInventory.put(new ProductLocationPeriod(product,location,period), minInventoryValue);
						}

						// This mirrors the minimum: the smallest set candidate wins, and MAX means
						// no limit.
						double maxInventoryValue = MAX;

						if (useMaxInventory && plc.isSetMaxInventory()) {
							maxInventoryValue = Math.min(maxInventoryValue, plc.getMaxInventory());
						}

						if (useDaysOfInventoryMax && plc.isSetMaxDaysOfInventory()) {
							int doi = plc.getMaxDaysOfInventory();
							maxInventoryValue = Math.min(maxInventoryValue, getOrderedQuantity(period, location, product, doi));
						}

						ProductLocationPeriodProperties plpc1 = collector.getFromPpsProductLocationPeriodPropertiesCollection(location, period, product);

						if (plpc1 != null && plpc1.isSetMaxInventory()) {
							maxInventoryValue = Math.min(maxInventoryValue, plpc1.getMaxInventory());
						}

						if (maxInventoryValue != MAX) {
							maxInventory.put(new ProductLocationPeriod(product,location,period), maxInventoryValue);
						}
					}


				}
			}
		}

		// Starting stock comes from on-hand availability when that concept is selected. Otherwise
		// it is the start inventory of plan inventories with frozen status. A later duplicate
		// product/location pair overwrites an earlier one.
		initialInventory = new HashMap<ProductLocation, Double>();
		if (useOnHandProductAvailability) {

			for (OnHandProductAvailability pa : collector.getPpsOnHandProductAvailabilityCollection()) {
				initialInventory.put(new ProductLocation(pa.getProduct(),pa.getLocation()), pa.getQuantity());
			}

		} else {

			for (PlanInventory pi : collector.getPpsPlanInventoryCollection()) {

				if (pi.getStatus().equals(ModelUtils.FROZEN_STATUS)) {
					initialInventory.put(new ProductLocation(pi.getProduct(),pi.getLocation()), pi.getStartInventory());
				}

			}
		}

		// Only orders due inside some planning period produce requests. contains uses key
		// equality, which keeps each triple once; the lookup is a linear scan of the list.
		customerRequests = new ArrayList<ProductCustomerPeriod>();

		for (CustomerOrder order : customerOrders) {

			TimePeriod period = getTimePeriod(order);

			if (period == null)
				continue;

			for (CustomerOrderLine ol : order.getOrderLines()) {

				ProductCustomerPeriod reqKey = new ProductCustomerPeriod(ol.getProduct(),order.getCustomer(),period);

				if (!customerRequests.contains(reqKey))
					customerRequests.add(reqKey);

			}
		}

		for (Forecast f : forecasts) {

			ProductCustomerPeriod reqKey = new ProductCustomerPeriod(f.getProduct(),f.getCustomer(),f.getPeriod());

			if (!customerRequests.contains(reqKey))
				customerRequests.add(reqKey);
		}
	}



	/**
	 * Returns the first planning period whose window holds the due date. The window runs from
	 * period start inclusive to period end plus one day exclusive. For example, with start at day
	 * 0 and end at day 6 00:00, a due time of day 6 15:00 matches. Returns null when no period
	 * matches.
	 */
	private TimePeriod getTimePeriod(CustomerOrder order) {

		Date date = order.getDueDate();

		for (TimePeriod period : planningPeriods) {

			if (date.getTime() < period.getStart().getId().getTime() || date.getTime() >= ModelUtils.DAY + period.getEnd().getId().getTime())
				continue;

			return period;
		}

		return null;

	}

	/**
	 * Uses the same window test as getTimePeriod, but collects every filtered order due in the
	 * period instead of the first period for one order.
	 */
	private List<CustomerOrder> findOrders(TimePeriod period) {

		List<CustomerOrder> result = new ArrayList<CustomerOrder>();
		for (CustomerOrder order : customerOrders) {

			Date date = order.getDueDate();

			if (date.getTime() < period.getStart().getId().getTime() || date.getTime() >= ModelUtils.DAY + period.getEnd().getId().getTime())
				continue;

			result.add(order);
		}

		return result;
	}
	/**
	 * The first call for a period stores its list. Later calls return the stored list, so orders
	 * added after that call are not seen. subjectTo and exportData share the cache.
	 */
	private List<CustomerOrder> getOrMakeOrdersInPeriod(TimePeriod period) {

		if (customerOrdersInPeriod == null) {
			customerOrdersInPeriod = new HashMap<TimePeriod, List<CustomerOrder>>();
		}

		List<CustomerOrder> list = null;
		if (!customerOrdersInPeriod.containsKey(period)) {
			list = findOrders(period);
			customerOrdersInPeriod.put(period, list);
		} else {
			list = customerOrdersInPeriod.get(period);
		}
		return list;
	}

	/**
	 * Sums this product's order-line quantities at the location for orders due in the doi days
	 * after the period's end day. It reads location.getOrders, so orders outside the plan window
	 * also count. A doi of 0 gives an empty window and returns 0.
	 */
	private double getOrderedQuantity(TimePeriod period, Location location, Product product, int doi) {

		double quantity = 0.0;

		for (CustomerOrder order : location.getOrders()) {

			Date date = order.getDueDate();

			// The window is [end + 1 day, end + 1 day + doi days). For example, with an end at day
			// 6 and doi 3, orders due on days 7, 8 and 9 count and day 10 does not.
			if (date.getTime() < ModelUtils.DAY+period.getEnd().getId().getTime() || date.getTime() >= doi*ModelUtils.DAY +ModelUtils.DAY+ period.getEnd().getId().getTime())
				continue;

			for (CustomerOrderLine line : order.getOrderLines()) {
				if (!line.getProduct().equals(product))
					continue;

				quantity += line.getQuantity();

			}
		}

		return quantity;
	}



	@Override
	public void defineVariables() throws IloException {




		customerOrderLineVars = new HashMap<CustomerOrderLine, IloNumVar>();

		// An order line's variable is bounded by [0, line quantity], so delivering more than was
		// ordered is impossible. Orders with no matching planning period get no variables.
		for (CustomerOrder order : customerOrders) {


			TimePeriod period = getTimePeriod(order);

			if (period == null)
				continue;

			for (CustomerOrderLine ol : order.getOrderLines()) {

				String name = "";
				if (DEBUG_CPLEX)
					name = "Order[" + order.getCustomer().getId()
					+ "][" + order.getId()
					+ "][" + ol.getId()
					+ "]";

					// Use type enum 'IloNumVarType.Int' for integer variables
					// and 'IloNumVarType.Float' for non-integer(float) variables
					IloNumVarType type = IloNumVarType.Float;

					// A variable is made integer only when the discrete property is selected and
					// the product is set and marked discrete.
					if (useProductDiscrete && ol.getProduct().isSetDiscrete() && ol.getProduct().isDiscrete())
						type = IloNumVarType.Int;

					IloNumVar var = cplex.numVar(
							0.0, 										// Lower bound
							ol.getQuantity(), 							// Upper bound
							type										// Int or Float
							);
					var.setName(name);

					customerOrderLineVars.put(ol, var);
			}
		}

		// Forecast variables follow the same pattern, bounded by the forecast quantity.
		forecastVars = new HashMap<Forecast, IloNumVar>();

		for (Forecast f : forecasts) {


			String name = "";
			if (DEBUG_CPLEX)
				name = "Forecast[" + f.getCustomer().getId()
				+ "][" + f.getProduct().getId()
				+ "][" + f.getPeriod().getId()
				+ "]";

				IloNumVarType type = IloNumVarType.Float;

				if (useProductDiscrete && f.getProduct().isSetDiscrete() && f.getProduct().isDiscrete())
					type = IloNumVarType.Int;

				// Use type enum 'IloNumVarType.Int' for integer variables
				// and 'IloNumVarType.Float' for non-integer(float) variables
				IloNumVar var = cplex.numVar(
						0.0, 										// Lower bound
						f.getQuantity(), 							// Upper bound
						type										// Int or Float
						);
				var.setName(name);

				forecastVars.put(f, var);
		}

		productionVars = new HashMap<RecipePeriod,IloNumVar>();

		for (Recipe recipe : collector.getPpsRecipeCollection()) {

			// Recipes without a line, or inactive recipes when onlyActiveRecipes is set, get no
			// production variable. Every later lookup skips them through containsKey.
			if (recipe.getLine() == null || (onlyActiveRecipes && !recipe.isActive()))
				continue;

			for ( TimePeriod period : planningPeriods) {

				String name = "";
				if (DEBUG_CPLEX)
					name = "Production[" + recipe.getId() + "]["+ period.getId()+"]";

					IloNumVar var = null;

					IloNumVarType type = IloNumVarType.Float;

					if (useRecipeDiscrete && recipe.isSetDiscrete() && recipe.isDiscrete())
						type = IloNumVarType.Int;


					// A semi-continuous variable takes either 0 or a value between the recipe's
					// minimum quantity and MAX, so small runs are excluded without a separate
					// binary.
					if (useRecipeMinQuantity && recipe.getMinQuantity() > 0 ) {

						var = cplex.semiContVar(
								recipe.getMinQuantity(), 	// Lower bound
								MAX, 								// Upper bound
								type
								);
					} else {

						var = cplex.numVar(
								0.0, 										// Lower bound
								MAX, 								// Upper bound
								type
								);
					}
					var.setName(name);

					productionVars.put(new RecipePeriod(recipe, period), var);

			}
		}

		// The inventory variables cover the full cross product of products, locations and planning
		// periods, even where no flow exists.
		endInventoryVars = new HashMap<ProductLocationPeriod,IloNumVar>();
		shippedInVars = new HashMap<ProductLocationPeriod,IloNumVar>();
		shippedOutVars = new HashMap<ProductLocationPeriod,IloNumVar>();
		listOfVarsForShippedOut = new HashMap<ProductLocationPeriod, List<IloNumVar>>();


		for (Product product : collector.getPpsProductCollection()) {

			IloNumVarType type = IloNumVarType.Float;

			if (useProductDiscrete && product.isSetDiscrete() && product.isDiscrete())
				type = IloNumVarType.Int;


			for (Location location : collector.getPpsLocationCollection()) {

				for (TimePeriod period : planningPeriods) {

					// End inventory is non-negative unless negative stock is allowed both globally
					// and for this product.
					double minInventory = 0.0;

					// Enable negative inventory if specified
					if (allowNegativeInventory && product.isAllowNegativeInventory()) {

						ProductLocationProperties props = collector.getFromPpsProductLocationPropertiesCollection(location,product);

						// With a lead time, negative stock is allowed only for periods whose end
						// plus one day lies strictly after planStart plus the lead time. For
						// example, with a 2-day lead time from day 0, a period ending day 1
						// reaches exactly day 2 and stays at 0, while a period ending day 2 may go
						// negative.
						if (props != null && useProductReplenishmentLeadTime && props.getReplenishmentLeadTime() != null) {

							if (planStart.getTime() + props.getReplenishmentLeadTime().convertTo(Duration.Unit.SECOND) * 1000 < period.getEnd().getId().getTime() + ModelUtils.DAY) {
								minInventory = -MAX;
							}
						} else {
							minInventory = -MAX;
						}

					}

					String name = "";
					if (DEBUG_CPLEX)
						name = "END_INV[" +product.getId()
						+"][" +location.getId()
						+"]["+period.getId()+"]";

						endInventoryVars.put(new ProductLocationPeriod(product, location, period), cplex.numVar(
								minInventory, MAX,
								type,
								name));

						name = "";
						if (DEBUG_CPLEX)
							name = "IN_INV[" +product.getId()
							+"][" +location.getId()
							+"]["+period.getId()+"]";

							shippedInVars.put(new ProductLocationPeriod(product, location, period),cplex.numVar(
									0.0, MAX,
									type,
									name));

							name = "";
							if (DEBUG_CPLEX)
								name = "OUT_INV[" +product.getId()
								+"][" +location.getId()
								+"]["+period.getId()+"]";

								shippedOutVars.put(new ProductLocationPeriod(product, location, period),cplex.numVar(
										0.0, MAX,
										type,
										name));


				}
			}
		}


		// Lane-in variables are created for every lane, product and period, whatever the lane
		// carries; their cost is charged in defineObjective.
		laneInVars = new HashMap<LaneInProductPeriod,IloNumVar>();
		if (useLaneIn) {
			for (LaneIn lane : collector.getPpsLaneInCollection()) {
				for (Product product : collector.getPpsProductCollection()) {
					for (TimePeriod period : planningPeriods) {

						IloNumVarType type = IloNumVarType.Float;

						if (useProductDiscrete && product.isSetDiscrete() && product.isDiscrete())
							type = IloNumVarType.Int;

						String name = "";
						if (DEBUG_CPLEX)
							name = "LaneIn[" + lane.getSupplier().getId()+ "]["+lane.getLocation().getId()
							+"]["+period.getId()+"]";

							laneInVars.put(new LaneInProductPeriod(lane,product,period),cplex.numVar(
									0.0, MAX,
									type,
									name));

					}
				}
			}
		}


		// Each inner-lane variable is also registered as outbound at the lane's origin, so flow
		// leaving that location counts toward its shipped-out quantity.
		laneInnerVars = new HashMap<LaneInnerProductPeriod,IloNumVar>();
		if (useLaneInner) {
			for (LaneInner lane : collector.getPpsLaneInnerCollection()) {
				for (Product product : collector.getPpsProductCollection()) {
					for (TimePeriod period : planningPeriods) {

						IloNumVarType type = IloNumVarType.Float;

						if (useProductDiscrete && product.isSetDiscrete() && product.isDiscrete())
							type = IloNumVarType.Int;

						String name = "";
						if (DEBUG_CPLEX)
							name = "LaneInner[" + lane.getFrom().getId()+ "]["+lane.getTo().getId()
							+"]["+period.getId()+"]";

							IloNumVar var = cplex.numVar(
									0.0, MAX,
									type,
									name);

							laneInnerVars.put(new LaneInnerProductPeriod(lane,product,period), var);

							ProductLocationPeriod plp = new ProductLocationPeriod(product, lane.getFrom(), period);
							if (!listOfVarsForShippedOut.containsKey(plp))
								listOfVarsForShippedOut.put(plp, new ArrayList<IloNumVar>());

							listOfVarsForShippedOut.get(plp).add(var);
					}
				}
			}
		}

		laneOutVars = new HashMap<LaneOutProductPeriod,IloNumVar>();
		customerDeliveryVars = new HashMap<LocationCustomerProductPeriod, IloNumVar>();

		// With lane-out in use, each request gets a variable on every out lane to its customer.
		// Otherwise each order or forecast triple gets a direct delivery variable from every
		// location.
		if (useLaneOut) {



			for (ProductCustomerPeriod pcp : customerRequests) {
				for (LaneOut lane : pcp.getCustomer().getOutLanesTo()) {

					String name = "";
					if (DEBUG_CPLEX)
						name = "LaneOut[" + lane.getLocation().getId()
						+ "][" + pcp.getCustomer().getId()
						+ "][" + pcp.getPeriod().getId()
						+ "]";

						IloNumVarType type = IloNumVarType.Float;

						if (useProductDiscrete && pcp.getProduct().isSetDiscrete() && pcp.getProduct().isDiscrete())
							type = IloNumVarType.Int;

						IloNumVar var = cplex.numVar(
								0.0, MAX,
								type,
								name);

						laneOutVars.put(new LaneOutProductPeriod(lane,pcp.getProduct(),pcp.getPeriod()), var);

						// The lane variable is registered as outbound at the lane's location,
						// linking customer deliveries to that location's inventory balance.
						ProductLocationPeriod plp = new ProductLocationPeriod(pcp.getProduct(), lane.getLocation(), pcp.getPeriod());
						if (!listOfVarsForShippedOut.containsKey(plp))
							listOfVarsForShippedOut.put(plp, new ArrayList<IloNumVar>());

						listOfVarsForShippedOut.get(plp).add(var);
				}
			}
		} else {


			// Without lanes, every location may supply every order's customer. The containsKey
			// check keeps a single variable when several lines or orders share a
			// location/customer/product/period key.
			for (CustomerOrder order : customerOrders) {

				TimePeriod period = getTimePeriod(order);

				if (period == null)
					continue;

				for (CustomerOrderLine ol : order.getOrderLines()) {

					for (Location location : collector.getPpsLocationCollection()) {

						LocationCustomerProductPeriod key = new LocationCustomerProductPeriod(location, order.getCustomer(), ol.getProduct(), period);

						if (customerDeliveryVars.containsKey(key))
							continue;

						String name = "";
						if (DEBUG_CPLEX)
							name = "Customer[" + location.getId()
							+ "][" + order.getCustomer().getId()
							+ "][" + ol.getProduct().getId()
							+ "]["+ period.getId()
							+ "]";

							IloNumVarType type = IloNumVarType.Float;

							if (useProductDiscrete && ol.getProduct().isSetDiscrete() && ol.getProduct().isDiscrete())
								type = IloNumVarType.Int;

							IloNumVar var = cplex.numVar(
									0.0, MAX,
									type,
									name);

							customerDeliveryVars.put(key, var);

							ProductLocationPeriod plp = new ProductLocationPeriod(ol.getProduct(), location, period);
							if (!listOfVarsForShippedOut.containsKey(plp))
								listOfVarsForShippedOut.put(plp, new ArrayList<IloNumVar>());

							listOfVarsForShippedOut.get(plp).add(var);
					}
				}
			}

			// Forecast triples reuse any delivery variable already created for an order with the
			// same key.
			for (Forecast f : forecasts) {

				for (Location location : collector.getPpsLocationCollection()) {

					LocationCustomerProductPeriod key = new LocationCustomerProductPeriod(location, f.getCustomer(), f.getProduct(), f.getPeriod());

					if (customerDeliveryVars.containsKey(key))
						continue;

					String name = "";
					if (DEBUG_CPLEX)
						name = "Customer[" + location.getId()
						+ "][" + f.getCustomer().getId()
						+ "][" + f.getProduct().getId()
						+ "]["+ f.getPeriod().getId()
						+ "]";

						IloNumVarType type = IloNumVarType.Float;

						if (useProductDiscrete && f.getProduct().isSetDiscrete() && f.getProduct().isDiscrete())
							type = IloNumVarType.Int;

						IloNumVar var = cplex.numVar(
								0.0, MAX,
								type,
								name);

						customerDeliveryVars.put(key, var);

						ProductLocationPeriod plp = new ProductLocationPeriod(f.getProduct(), location, f.getPeriod());
						if (!listOfVarsForShippedOut.containsKey(plp))
							listOfVarsForShippedOut.put(plp, new ArrayList<IloNumVar>());

						listOfVarsForShippedOut.get(plp).add(var);
				}
			}
		}

		// Over-capacity variables exist only when capacity is not a hard limit and the line has a
		// penalty per second. Each one is bounded by the period's full duration.
		if (allowOverCapacity) {
			overCapacityVars = new HashMap<LinePeriod, IloNumVar>();

			for (ProductionLine line : collector.getPpsProductionLineCollection()) {
				if (line.isSetOverCapacityPenaltyPerSecond()) {
					for (TimePeriod period : planningPeriods) {

						LinePeriod lp = new LinePeriod(line,period);

						String name = "";
						if (DEBUG_CPLEX)
							name = "OverCapacity[" + line.getId() + "]["+period.getId()+"]";

							IloNumVar var = cplex.numVar(0.0, ModelUtils.getDuration(period), name );

							overCapacityVars.put(lp,var);
					}

				}
			}

		}

	}



	@Override
	public void defineObjective() throws IloException  {

		// Objective
		//-----------

		IloNumExpr objExpr = cplex.numExpr();
		List<IloNumExpr> svars = new ArrayList<IloNumExpr>();


		if (weightForDeliveredQuantity != 0) {

			objVarForDeliveredQuantity = cplex.numVar(0.0, MAX, "DeliveredQuantity");

			svars =  new ArrayList<IloNumExpr>();

			for (IloNumVar svar : customerOrderLineVars.values()) svars.add(svar);

			for (IloNumVar svar : forecastVars.values()) svars.add(svar);

			// Delivered quantity is the sum of all order-line and forecast delivery variables.
			cplex.addEq(objVarForDeliveredQuantity, cplex.sum(svars.toArray(new IloNumExpr[0])));

			objExpr = cplex.sum(objExpr,
					cplex.prod(-weightForDeliveredQuantity, objVarForDeliveredQuantity));

		}

		if (weightForMissedForecast != 0) {
			objVarForMissedForecast = cplex.numVar(0.0, MAX, "MissedForecast");

			svars =  new ArrayList<IloNumExpr>();

			// A forecast's missed quantity is its quantity minus its delivery, scaled by customer
			// priority. For example, a forecast of 100 with 60 delivered and priority 2 adds 80.
			for (Forecast f : forecastVars.keySet()) {

				double coef = 1.0;
				if (useCustomerPriority && f.getCustomer().isSetPriority())
					coef *= f.getCustomer().getPriority();

				svars.add(cplex.prod(coef,cplex.diff(f.getQuantity(), forecastVars.get(f))));
			}

			cplex.addEq(objVarForMissedForecast, cplex.sum(svars.toArray(new IloNumExpr[0])));

			objExpr = cplex.sum(objExpr,
					cplex.prod(weightForMissedForecast, objVarForMissedForecast));

		}

		if (weightForMissedCustomerOrders != 0) {
			objVarForMissedCustomerOrders = cplex.numVar(0.0, MAX, "MissedCustomerOrders");

			svars =  new ArrayList<IloNumExpr>();

			// The coefficient is the order priority times the customer priority, each applied only
			// if selected and set. For example, priorities 3 and 2 on a line of 10 with 4
			// delivered add 36.
			for (CustomerOrderLine col : customerOrderLineVars.keySet()) {

				double coef = 1.0;

				if (useCustomerOrderPriority && col.getOrder().isSetPriority())
					coef *= col.getOrder().getPriority();

				if (useCustomerPriority && col.getOrder().getCustomer().isSetPriority())
					coef *= col.getOrder().getCustomer().getPriority();

				svars.add(cplex.prod(coef,cplex.diff(col.getQuantity(), customerOrderLineVars.get(col))));
			}

			cplex.addEq(objVarForMissedCustomerOrders, cplex.sum(svars.toArray(new IloNumExpr[0])));

			objExpr = cplex.sum(objExpr,
					cplex.prod(weightForMissedCustomerOrders, objVarForMissedCustomerOrders));

		}



		if (weightForProduction != 0) {

			objVarForProduction = cplex.numVar(0.0, MAX, "Production");

			svars =  new ArrayList<IloNumExpr>();

			// Production is summed in recipe runs, across all recipes and periods alike.
			for (IloNumVar svar : productionVars.values()) svars.add(svar);

			cplex.addEq(objVarForProduction, cplex.sum(svars.toArray(new IloNumExpr[0])));

			objExpr = cplex.sum(objExpr,
					cplex.prod(-weightForProduction, objVarForProduction));

		}


		if (weightForProductionCost != 0) {

			objVarForProductionCost = cplex.numVar(0.0, MAX, "ProductionCost");

			svars =  new ArrayList<IloNumExpr>();
			List<Double> vCosts = new ArrayList<Double>();

			// Variables and costs are appended in the same loop, so the coefficient array lines up
			// index by index with the variable array.
			for (RecipePeriod rp : productionVars.keySet()) {
				svars.add(productionVars.get(rp));
				vCosts.add(rp.getRecipe().getVariableCost());
			}


			// Unboxing into a primitive array for scalProd. A null cost would throw
			// NullPointerException at the assignment below.
			Double[] c = vCosts.toArray(new Double[0]);
			double[] w = new double[c.length];
			for (int i = 0; i < w.length; i++)
			{
				w[i] = c[i];
			}
			cplex.addEq(objVarForProductionCost, cplex.scalProd(
					w, //coefficients
					svars.toArray(new IloNumVar[0])
					));


			objExpr = cplex.sum(objExpr,
					cplex.prod(weightForProductionCost, objVarForProductionCost));

		}


		if (weightForInventoryCost != 0) {

			objVarForInventoryCost = cplex.numVar(0.0, MAX, "InventoryCost");

			svars =  new ArrayList<IloNumExpr>();
			List<Double> vCosts = new ArrayList<Double>();

			// Product/location pairs without properties have no inventory cost, so their end
			// inventory is left out of this sum.
			for (ProductLocationPeriod plp : endInventoryVars.keySet()) {

				ProductLocationProperties props = collector.getFromPpsProductLocationPropertiesCollection(plp.getLocation(), plp.getProduct());

				if (props == null)
					continue;

				svars.add(endInventoryVars.get(plp));
				vCosts.add(props.getVariableInventoryCost());
			}


			Double[] c = vCosts.toArray(new Double[0]);
			double[] w = new double[c.length];
			for (int i = 0; i < w.length; i++)
			{
				w[i] = c[i];
			}
			cplex.addEq(objVarForInventoryCost, cplex.scalProd(
					w, //coefficients
					svars.toArray(new IloNumVar[0])
					));


			objExpr = cplex.sum(objExpr,
					cplex.prod(weightForInventoryCost, objVarForInventoryCost));

		}


		if (weightForTargetInventoryDeviation != 0) {

			objVarForTargetInventoryDeviation = cplex.numVar(0.0, MAX, "TargetInventoryDeviation");

			svars = new ArrayList<IloNumExpr>();

			// The deviation adds the absolute gap to the target, the shortfall below the minimum
			// and the excess above the maximum. For example, an end inventory of 40 with target
			// 50, min 45 and max 100 adds 10 + 5 + 0 = 15.
			IloNumExpr devExpr = cplex.numExpr();

			for (ProductLocationPeriod plp : endInventoryVars.keySet()) {

				if (targetInventory.containsKey(plp)) {
					devExpr = cplex.sum(devExpr,
							cplex.abs(cplex.sum(endInventoryVars.get(plp),-targetInventory.get(plp))));
				}

				if (minInventory.containsKey(plp)) {
					devExpr = cplex.sum(devExpr,
							cplex.max(0.0, cplex.diff(minInventory.get(plp), endInventoryVars.get(plp))));
				}

				if (maxInventory.containsKey(plp)) {

					devExpr = cplex.sum(devExpr,
							cplex.max(0.0, cplex.sum(endInventoryVars.get(plp), -maxInventory.get(plp))));
				}
			}

			cplex.addEq(objVarForTargetInventoryDeviation, devExpr);

			objExpr = cplex.sum(objExpr,
					cplex.prod(weightForTargetInventoryDeviation, objVarForTargetInventoryDeviation));

		}


		if (weightForNegativeInventory != 0) {

			objVarForNegativeInventory = cplex.numVar(0.0, MAX, "NegativeInventory");

			IloNumExpr negInvExpr = cplex.numExpr();

			// Each end inventory below zero adds its magnitude; for example, -7 adds 7. The total
			// is nonzero only where the lower bound allowed negative stock.
			for (ProductLocationPeriod plp : endInventoryVars.keySet()) {
				negInvExpr = cplex.sum(negInvExpr,
						cplex.max(0.0, cplex.prod(-1.0,endInventoryVars.get(plp))));
			}

			cplex.addEq(objVarForNegativeInventory, negInvExpr);

			objExpr = cplex.sum(objExpr,
					cplex.prod(weightForNegativeInventory, objVarForNegativeInventory));

		}


		if (weightForLaneInTransportationCost != 0) {

			objVarForLaneInTransportationCost = cplex.numVar(0.0, MAX, "LaneInTransportationCost");

			svars =  new ArrayList<IloNumExpr>();
			List<Double> vCosts = new ArrayList<Double>();


			// Lane variables exist only when their lanes are in use, so otherwise both lists stay
			// empty.
			if (useLaneIn) {
				for (LaneInProductPeriod lipp : laneInVars.keySet()) {

					svars.add(laneInVars.get(lipp));
					vCosts.add(lipp.getLaneIn().getVariableCost());
				}
			}


			Double[] c = vCosts.toArray(new Double[0]);
			double[] w = new double[c.length];
			for (int i = 0; i < w.length; i++)
			{
				w[i] = c[i];
			}
			cplex.addEq(objVarForLaneInTransportationCost, cplex.scalProd(
					w, //coefficients
					svars.toArray(new IloNumVar[0])
					));

			objExpr = cplex.sum(objExpr,
					cplex.prod(weightForLaneInTransportationCost, objVarForLaneInTransportationCost));

		}


		if (weightForLaneInnerTransportationCost != 0) {

			objVarForLaneInnerTransportationCost = cplex.numVar(0.0, MAX, "LaneInnerTransportationCost");

			svars =  new ArrayList<IloNumExpr>();
			List<Double> vCosts = new ArrayList<Double>();


			if (useLaneInner) {
				for (LaneInnerProductPeriod lipp : laneInnerVars.keySet()) {

					svars.add(laneInnerVars.get(lipp));
					vCosts.add(lipp.getLaneInner().getVariableCost());
				}
			}
			Double[] c = vCosts.toArray(new Double[0]);
			double[] w = new double[c.length];
			for (int i = 0; i < w.length; i++)
			{
				w[i] = c[i];
			}
			cplex.addEq(objVarForLaneInnerTransportationCost, cplex.scalProd(
					w, //coefficients
					svars.toArray(new IloNumVar[0])
					));


			objExpr = cplex.sum(objExpr,
					cplex.prod(weightForLaneInnerTransportationCost, objVarForLaneInnerTransportationCost));

		}


		if (weightForLaneOutTransportationCost != 0) {

			objVarForLaneOutTransportationCost = cplex.numVar(0.0, MAX, "LaneOutTransportationCost");

			svars =  new ArrayList<IloNumExpr>();
			List<Double> vCosts = new ArrayList<Double>();

			if (useLaneOut) {
				for (LaneOutProductPeriod lopp : laneOutVars.keySet()) {
					svars.add(laneOutVars.get(lopp));
					vCosts.add(lopp.getLaneOut().getVariableCost());
				}
			}

			Double[] c = vCosts.toArray(new Double[0]);
			double[] w = new double[c.length];
			for (int i = 0; i < w.length; i++)
			{
				w[i] = c[i];
			}
			cplex.addEq(objVarForLaneOutTransportationCost, cplex.scalProd(
					w, //coefficients
					svars.toArray(new IloNumVar[0])
					));

			objExpr = cplex.sum(objExpr,
					cplex.prod(weightForLaneOutTransportationCost, objVarForLaneOutTransportationCost));

		}

		if (weightForOverCapacityPenalty != 0) {

			objVarForOverCapacityPenalty = cplex.numVar(0.0, MAX, "OverCapacityPenalty");

			IloNumExpr overCapacityExpr = cplex.numExpr();

			// Each over-capacity second costs the line's penalty per second. When capacity is a
			// hard limit, the aggregate is fixed at 0 instead.
			if (allowOverCapacity) {

				for (LinePeriod lp : overCapacityVars.keySet()) {

					overCapacityExpr = cplex.sum(overCapacityExpr,
							cplex.prod(lp.getLine().getOverCapacityPenaltyPerSecond(),overCapacityVars.get(lp)));
				}

				cplex.addEq(objVarForOverCapacityPenalty, overCapacityExpr);

			} else {

				cplex.addEq(objVarForOverCapacityPenalty, 0.0);

			}

			objExpr = cplex.sum(objExpr,
					cplex.prod(weightForOverCapacityPenalty, objVarForOverCapacityPenalty));

		}

		// All goals are combined into this one weighted sum, so the weights set the trade-offs
		// between them.
		cplex.addMinimize(objExpr);


	} // defineObjective

	/**
	 * Logs a message followed by the seconds elapsed since the previous logTime call.
	 */
	private void logTime( String message ) {
		logTime(message,false);
	}

	/**
	 * With init true, the clock restarts without printing an elapsed time; subjectTo uses this to
	 * start timing its sections.
	 */
	private void logTime( String message, boolean init ) {

		String loggedMessage = message;

		double currentTime = System.currentTimeMillis();
		if (!init) {
			loggedMessage += " - " + (currentTime-logTime)/1000.0;
		}

		logTime = currentTime;

		logger.info(loggedMessage);
	}

	@Override
	public void subjectTo() throws IloException
	{

		logTime("Start Creating Constraints",true);
		// Range (SubjectTo) definition
		//--------------

		if (useFrozenHorizon) {


		// When plans carry a product, the frozen quantity is in product units. It is converted to
		// recipe runs by dividing by the BOM item quantity. For example, 200 units with 4 per run
		// fixes the variable at 50.
		boolean usePlanProductionProduct = XomUtils.isSelectedProperty(Concept.PlanProduction.SINGLETON, Concept.PlanProduction.product);

		Set<RecipePeriod> nonNullFrozen = new HashSet<RecipePeriod>();

		for (PlanProduction plan : collector.getPpsPlanProductionCollection()) {

			// Only plans whose period lies in the frozen horizon fix anything; later plans stay
			// free.
			if (utils.isInFrozenHorizon(plan.getPeriod())) {
				if (plan.getRecipe() == null) {
					logger.warning("Ignoring frozen plan production with invalid recipe : "+ plan);
					continue;
				}
				if (plan.getPeriod() == null) {
					logger.warning("Ignoring frozen plan production with invalid period : "+ plan);
					continue;
				}

				RecipePeriod rp = new RecipePeriod(plan.getRecipe(), plan.getPeriod());

				// A plan without a matching variable (for example, an inactive recipe) adds no
				// equality, but it is still recorded below, so its recipe/period is not forced to
				// zero.
				if (productionVars.containsKey(rp)) {
					IloNumVar var = productionVars.get(rp);

					String name = "";
					if (DEBUG_CPLEX)
						name = "FrozenProduction[" +
							plan.getRecipe().getId() + "]["
							+ plan.getPeriod().getId() + "]";


						if (usePlanProductionProduct) {

							// Every positive BOM item matching the plan's product adds its own
							// equality on the same variable.
							for (BillOfMaterialsItem item : rp.getRecipe().getBillOfMaterials().getItems()) {

								if (item.getQuantity() <= 0)
									continue;

								if (plan.getProduct().equals(item.getProduct())) {
									if (item.getQuantity() == 0)
										logger.warning("NUll quantity");
									cplex.addEq(var, plan.getQuantity()/item.getQuantity(),name);
								}
							}

						} else {
							cplex.addEq(var, plan.getQuantity() ,name);
						}

				}

				nonNullFrozen.add(rp);
			}
		}


		// Any other recipe in a frozen period is forced to zero, so frozen periods produce only
		// what the existing plans say.
		for (TimePeriod period : planningPeriods) {

			if (utils.isInFrozenHorizon(period)) {

				for (Recipe recipe : collector.getPpsRecipeCollection()) {

					RecipePeriod rp = new RecipePeriod(recipe, period);

					if (nonNullFrozen.contains(rp))
						continue;

					if (productionVars.containsKey(rp)) {
						IloNumVar var = productionVars.get(rp);

						String name = "";
						if (DEBUG_CPLEX)
							name = "FrozenProduction[" +
								recipe.getId() + "]["
								+ period.getId() + "]";

							cplex.addEq(var, 0,name);
					}
				}
			}
		}

		// Frozen inner-lane flows are fixed at their planned quantities when a matching lane
		// variable exists.
		if (useLaneInner) {
			for (PlanFlowInner plan : collector.getPpsPlanFlowInnerCollection()) {

				if (utils.isInFrozenHorizon(plan.getPeriod())) {

					LaneInner lane = collector.getFromPpsLaneInnerCollection(plan.getFrom(), plan.getTo());

					LaneInnerProductPeriod lipp = new LaneInnerProductPeriod(lane,plan.getProduct(),plan.getPeriod());

					if (laneInnerVars.containsKey(lipp)) {

						String name = "";
						if (DEBUG_CPLEX)
							name = "FrozenFlowInner[" +
								lane.getFrom().getId() + "]["
								+ lane.getTo().getId() + "]["
								+ plan.getProduct().getId() + "]["
								+ plan.getPeriod().getId() + "]";

							IloNumVar var = laneInnerVars.get(lipp);

							cplex.addEq(var, plan.getQuantity(),name);
					}

				}

			}

		}

		logTime("FrozenHorizon");

		}

		//
		// Equation 1
		// Maximum production for each line and period
		//----------------------------------------------------------------
		for (ProductionLine line : collector.getPpsProductionLineCollection()) {

			// Lines with no recipes get no capacity constraint.
			if (line.getRecipes().isEmpty())
				continue;


			for (TimePeriod period : planningPeriods) {

				IloNumExpr totalDurationExpr = cplex.numExpr();

				// Time used is runs divided by units per second. For example, 7200 at 2 per second
				// takes 3600 seconds. Inactive recipes are skipped when only active ones are
				// modelled.
				for (Recipe recipe : line.getRecipes()) {

					if (onlyActiveRecipes && !recipe.isActive())
						continue;

					RecipePeriod key = new RecipePeriod(recipe, period);

					if (productionVars.containsKey(key))
						totalDurationExpr = cplex.sum(totalDurationExpr,cplex.prod(productionVars.get(key), DEBUG_PRODUCTION_FACTOR/recipe.getUnitsPerSecond()));
				}

				// Available time is the period duration minus any calendar downtime when calendars
				// are selected.
				double duration = ModelUtils.getDuration(period);

				if (useCalendars && line.getCalendar() != null)
					duration -= ModelUtils.getUnavailableDuration(period, line.getCalendar());

				IloNumExpr maxDurationExpr = cplex.constant(duration);

				// Only lines with a penalty get extra time through their over-capacity variable.
				// Other lines keep a hard limit even when over-capacity is allowed.
				if (allowOverCapacity && line.isSetOverCapacityPenaltyPerSecond()) {

					LinePeriod lp = new LinePeriod(line, period);

					maxDurationExpr = cplex.sum(maxDurationExpr, overCapacityVars.get(lp));

				}

				String name = "";
				if (DEBUG_CPLEX)
					name = "ProductionTime["+line.getId()+"]["+period.getId()+"]";

					cplex.addLe(totalDurationExpr, maxDurationExpr, name);
			}
		}

		logTime("Maximum production for each line and period");



		// Ship Out conservation
		//----------------------

		for (Product product : collector.getPpsProductCollection()) {

			for (Location location : collector.getPpsLocationCollection()) {

				for (TimePeriod period : planningPeriods) {

					// Shipped-out equals the sum of the registered outbound variables. A key with
					// none gets an empty sum, which pins its shipped-out variable to zero.
					IloNumExpr expr = cplex.numExpr();

					Collection<IloNumVar> vars = new ArrayList<IloNumVar>();

					ProductLocationPeriod key = new ProductLocationPeriod(product,location, period);

					if (listOfVarsForShippedOut.containsKey(key))
						vars.addAll(listOfVarsForShippedOut.get(key));

					expr = cplex.sum(vars.toArray(new IloNumVar[0]));

					String name = "";
					if (DEBUG_CPLEX)
						name = "ShipOut[" +product.getId()
						+"][" +location.getId()
						+"]["+period.getId()+"]";

						cplex.addEq(expr, shippedOutVars.get(key),name);
				}
			}
		}

		logTime("ShipOut conservation");

		// Ship In conservation
		//----------------------

		for (Product product : collector.getPpsProductCollection()) {

			for (Location location : collector.getPpsLocationCollection()) {

				for (TimePeriod period : planningPeriods) {

					// Shipped-in is the inner-lane inflow plus the lane-in inflow into the
					// location, plus any planned availability added as a constant.
					IloNumExpr expr = cplex.numExpr();

					if (useLaneInner) {
						for (LaneInner li : location.getInnerLanesTo()) {
							LaneInnerProductPeriod lip = new LaneInnerProductPeriod(li,product,period);
							if (laneInnerVars.containsKey(lip)) {
								expr = cplex.sum(expr, laneInnerVars.get(lip));
							}
						}
					}
					if (useLaneIn) {
						for (LaneIn li : location.getInLanesTo()) {
							LaneInProductPeriod lip = new LaneInProductPeriod(li,product,period);
							if (laneInVars.containsKey(lip)) {
								expr = cplex.sum(expr, laneInVars.get(lip));
							}
						}
					}

					// Planned availability acts as fixed inbound stock for that product, location
					// and period.
					if (usePlannedProductAvailability) {

						PlannedProductAvailability ppa = collector.getFromPpsPlannedProductAvailabilityCollection(location, period, product);

						if (ppa != null) {
							expr = cplex.sum(expr, ppa.getQuantity());
						}
					}

					ProductLocationPeriod key = new ProductLocationPeriod(product,location, period);

					String name = "";
					if (DEBUG_CPLEX)
						name = "ShipIn[" +product.getId()
						+"][" +location.getId()
						+"]["+period.getId()+"]";

						cplex.addEq(expr, shippedInVars.get(key),name);
				}
			}
		}

		logTime("ShipIn conservation");

		// Equation customer delivery
		//----------------

		for (ProductCustomerPeriod pcp : customerRequests) {

			// For each request, the quantity served to order lines and forecasts must equal the
			// quantity brought to the customer. Orders and forecasts therefore compete for the
			// same supply.
			IloNumExpr outExpr = cplex.numExpr();

			// The cache returns every filtered order due in the period. The loop below keeps only
			// those for the request's customer and product.
			List<CustomerOrder> list = getOrMakeOrdersInPeriod(pcp.getPeriod());

			for (CustomerOrder o : list) {

				if (!o.getCustomer().equals(pcp.getCustomer()))
					continue;

				for (CustomerOrderLine ol : o.getOrderLines()) {

					if (!ol.getProduct().equals(pcp.getProduct()))
						continue;

					if (customerOrderLineVars.containsKey(ol)) {
						outExpr = cplex.sum(outExpr, customerOrderLineVars.get(ol));
					}
				}

			}

			// Forecasts are taken from the period's own list; only those that kept a variable in
			// prepareData contribute.
			for (com.ibm.optx.pps.dmn.Forecast f : pcp.getPeriod().getForecasts()) {

				if (!f.getProduct().equals(pcp.getProduct()) || !f.getCustomer().equals(pcp.getCustomer()))
					continue;

				if (forecastVars.containsKey(f)) {
					outExpr = cplex.sum(outExpr, forecastVars.get(f));
				}
			}


			IloNumExpr inExpr = cplex.numExpr();

			// The supply side sums lane-out variables into the customer, or direct delivery
			// variables from every location, matching the mode chosen in defineVariables.
			if (useLaneOut) {
				for (LaneOut lane : pcp.getCustomer().getOutLanesTo()) {

					LaneOutProductPeriod lopp = new LaneOutProductPeriod(lane, pcp.getProduct(),pcp.getPeriod());

					if (laneOutVars.containsKey(lopp)) {
						inExpr = cplex.sum(inExpr, laneOutVars.get(lopp));
					}
				}
			} else {

				for (Location location : collector.getPpsLocationCollection()) {
					LocationCustomerProductPeriod lcpp = new LocationCustomerProductPeriod(location,pcp.getCustomer(), pcp.getProduct(), pcp.getPeriod());

					if (customerDeliveryVars.containsKey(lcpp)) {
						inExpr = cplex.sum(inExpr, customerDeliveryVars.get(lcpp));
					}
				}
			}

			String name = "";

			if (DEBUG_CPLEX)
				name = "CustomerDelivery["+ pcp.getProduct().getId()
				+"][" +pcp.getCustomer().getId()
				+"]["+pcp.getPeriod().getId()+"]";


				cplex.addEq(outExpr, inExpr, name);
		}



		logTime("CustomerDelivery");

		// Equation 3
		// Production conservation
		//----------------

		// Note: 100% yield assumption.

		for (Product product : collector.getPpsProductCollection()) {

			// Conservation: previous end inventory (or starting stock) plus production plus
			// shipped-in equals end inventory plus shipped-out. For example, 10 + 5 runs × 2 + 3
			// in, with 8 out, gives an end of 15.
			for (Location location : collector.getPpsLocationCollection()) {

				TimePeriod prevPeriod = null;

				for (TimePeriod period : planningPeriods) {

					IloNumExpr plusExpr = cplex.numExpr();

					// Only the first period in list order receives the starting stock.
					if (prevPeriod == null) {
						ProductLocation plKey = new ProductLocation(product, location);
						if (initialInventory.containsKey(plKey)) {
							plusExpr = cplex.sum(plusExpr, initialInventory.get(plKey));
						}
					}

					if (prevPeriod != null) {
						ProductLocationPeriod plpKey = new ProductLocationPeriod(product, location, prevPeriod);
						if (endInventoryVars.containsKey(plpKey)) {
							plusExpr = cplex.sum(plusExpr, endInventoryVars.get(plpKey));
						}
					}

					// Production adds the BOM item quantity per recipe run, whatever its sign, for
					// each recipe that lists this product and runs on a line at this location.
					for (BillOfMaterialsItem item : product.getBomItems()) {
						for (Recipe recipe : item.getBillOfMaterials().getRecipes()) {

							if (onlyActiveRecipes && !recipe.isActive())
								continue;

							if (recipe.getLine() == null || !recipe.getLine().getLocation().equals(location))
								continue;

							RecipePeriod prodKey = new RecipePeriod(recipe, period);

							if (productionVars.containsKey(prodKey)) {
								plusExpr = cplex.sum(plusExpr, cplex.prod(item.getQuantity(),productionVars.get(prodKey)));
							}
						}
					}

					ProductLocationPeriod key = new ProductLocationPeriod(product, location, period);

					if (shippedInVars.containsKey(key)) {
						plusExpr = cplex.sum(plusExpr, shippedInVars.get(key));
					}

					IloNumExpr minusExpr = cplex.numExpr();

					if (endInventoryVars.containsKey(key)) {
						minusExpr = cplex.sum(minusExpr, endInventoryVars.get(key));
					}

					if (shippedOutVars.containsKey(key)) {
						minusExpr = cplex.sum(minusExpr, shippedOutVars.get(key));
					}

					String name = "";
					if (DEBUG_CPLEX)
						name = "ProductConservation[" + product.getId()
						+ "][" + location.getId()
						+ "][" + period.getId()
						+ "]";

						cplex.addEq(
								plusExpr,
								minusExpr,
								name);

						// prevPeriod links each period to the one before it in planningPeriods
						// order, chaining the end inventories.
						prevPeriod = period;

				}

			}
		}

		logTime("ProductConservation");
	} // subjectTo

	@Override
	public void exportData() throws IloException {


		if (cleanProductionOrders) {
			collector.getPpsProductionOrderDependencyCollection().clear();
			collector.getPpsProductionOrderCollection().clear();
		}

		if (generateProductionPlan) {

			// Clearing removes frozen plans too. They reappear because their variables were fixed
			// at the frozen quantities.
			collector.getPpsPlanProductionCollection().clear();

			boolean usePlanProductionProduct = XomUtils.isSelectedProperty(Concept.PlanProduction.SINGLETON, Concept.PlanProduction.product);
			boolean usePlanProductionStatus = XomUtils.isSelectedProperty(Concept.PlanProduction.SINGLETON, Concept.PlanProduction.status);

			for (RecipePeriod rp : productionVars.keySet()) {

				if (cplex.getValue(productionVars.get(rp)) > EPS) {

					if (usePlanProductionProduct) {

						// Each BOM item with a non-negative quantity yields a plan of item
						// quantity × runs. For example, 50 runs with 4 per run gives 200. A zero
						// item quantity gives a plan of quantity 0.
						for (BillOfMaterialsItem item : rp.getRecipe().getBillOfMaterials().getItems()) {


							if (item.getQuantity() < 0)
								continue;

							PlanProduction plan = collector.createPpsPlanProduction();

							plan.setLine(rp.getRecipe().getLine());
							plan.setPeriod(rp.getPeriod());
							plan.setProduct(item.getProduct());
							plan.setRecipe(rp.getRecipe());
							plan.setQuantity(item.getQuantity() * cplex.getValue(productionVars.get(rp)));

							if (usePlanProductionStatus)
								plan.setStatus("OPTIM");

						}
					} else {

						PlanProduction plan = collector.createPpsPlanProduction();

						plan.setLine(rp.getRecipe().getLine());
						plan.setPeriod(rp.getPeriod());
						plan.setRecipe(rp.getRecipe());
						plan.setQuantity(cplex.getValue(productionVars.get(rp)));

						if (usePlanProductionStatus)
							plan.setStatus("OPTIM");
					}
				}
			}
		}

		if (generateCustomerPlan) {

			collector.getPpsPlanCustomerCollection().clear();

			boolean usePlanCustomerStatus = XomUtils.isSelectedProperty(Concept.PlanCustomer.SINGLETON, Concept.PlanCustomer.status);
			boolean usePlanCustomerForecastQuantityRequested =  XomUtils.isSelectedProperty(Concept.PlanCustomer.SINGLETON, Concept.PlanCustomer.forecastQuantityRequested);
			boolean usePlanCustomerForecastQuantityDelivered =  XomUtils.isSelectedProperty(Concept.PlanCustomer.SINGLETON, Concept.PlanCustomer.forecastQuantityDelivered);


			// One customer plan per request, totalling ordered and delivered quantities over all
			// matching order lines and the matching forecast.
			for (ProductCustomerPeriod pcp : customerRequests) {

				double orderDeliveredQuantity = 0.0;
				double orderedQuantity = 0.0;
				double forecastQuantity = 0.0;
				double forecastDeliveredQuantity = 0.0;


				List<CustomerOrder> list = getOrMakeOrdersInPeriod(pcp.getPeriod());

				for (CustomerOrder o : list) {

					if (!o.getCustomer().equals(pcp.getCustomer()))
						continue;

					for (CustomerOrderLine ol : o.getOrderLines()) {

						if (!ol.getProduct().equals(pcp.getProduct()))
							continue;

						orderedQuantity += ol.getQuantity();

						// Deliveries at or below EPS count as zero delivered.
						if (customerOrderLineVars.containsKey(ol) && cplex.getValue(customerOrderLineVars.get(ol)) > EPS)
							orderDeliveredQuantity += cplex.getValue(customerOrderLineVars.get(ol));
					}
				}

				// The forecast is looked up in the full collection, so a forecast filtered out
				// earlier can still add to the requested quantity with nothing delivered.
				Forecast f =  collector.getFromPpsForecastCollection(pcp.getCustomer(),pcp.getPeriod(),pcp.getProduct());
				if (f != null) {
					forecastQuantity += f.getQuantity();

					if (forecastVars.containsKey(f) && cplex.getValue(forecastVars.get(f)) > EPS)
						forecastDeliveredQuantity += cplex.getValue(forecastVars.get(f));
				}


				// A request with neither a positive order total nor a positive forecast creates no
				// plan.
				if (!(orderedQuantity > 0.0) && !(forecastQuantity > 0.0))
					continue;

				PlanCustomer plan = collector.createPpsPlanCustomer();
				plan.setCustomer(pcp.getCustomer());
				plan.setPeriod(pcp.getPeriod());
				plan.setProduct(pcp.getProduct());

				plan.setOrderQuantityRequested(orderedQuantity);
				plan.setOrderQuantityDelivered(orderDeliveredQuantity);


				if (usePlanCustomerForecastQuantityRequested)
					plan.setForecastQuantityRequested(forecastQuantity);

				if (usePlanCustomerForecastQuantityDelivered)
					plan.setForecastQuantityDelivered(forecastDeliveredQuantity);


				if (usePlanCustomerStatus)
					plan.setStatus("OPTIM");

			}
		}

		if (generateInventoryPlan) {

			boolean usePlanInventoryStatus = XomUtils.isSelectedProperty(Concept.PlanInventory.SINGLETON, Concept.PlanInventory.status);

			// With status in use, only inventory plans marked OPTIM are removed; without it, every
			// plan inventory is removed. Deletion goes through the model manager so references are
			// removed as well.
			List<PlanInventory> toBeDeleted = new ArrayList<PlanInventory>();

			for (PlanInventory pi : collector.getPpsPlanInventoryCollection()) {


				if (usePlanInventoryStatus && !pi.getStatus().equals("OPTIM"))
					continue;

				toBeDeleted.add(pi);
			}


			for (PlanInventory o : toBeDeleted) {
				collector.getModelManager().deleteObjectAndReferences(o);
			}

			// The first planning period is the one that receives the start inventory. An empty
			// planning list makes get(0) throw.
			TimePeriod firstPeriod = planningPeriods.get(0);

			for (ProductLocationPeriod plp : endInventoryVars.keySet()) {

				// A key is skipped only when end, out and in quantities are all below EPS and it
				// has no target, min or max, so every limited key is always reported.
				if (!(Math.abs(cplex.getValue(endInventoryVars.get(plp))) >= EPS)
						&& !(cplex.getValue(shippedOutVars.get(plp)) >= EPS)
						&& !(cplex.getValue(shippedInVars.get(plp)) >= EPS) && !targetInventory.containsKey(plp) && !minInventory.containsKey(plp) && !maxInventory.containsKey(plp))
					continue;

				PlanInventory plan = collector.createPpsPlanInventory();
				plan.setProduct(plp.getProduct());
				plan.setPeriod(plp.getPeriod());
				plan.setLocation(plp.getLocation());
				plan.setEndInventory(cplex.getValue(endInventoryVars.get(plp)));

				if (targetInventory.containsKey(plp)) {
					plan.setTargetInventory(targetInventory.get(plp));
				}

				if (minInventory.containsKey(plp)) {
					plan.setMinInventory(minInventory.get(plp));
				}
				if (maxInventory.containsKey(plp)) {
					plan.setMaxInventory(maxInventory.get(plp));
				}
				if (shippedOutVars.containsKey(plp)) {
					plan.setShippedOut(cplex.getValue(shippedOutVars.get(plp)));
				}
				if (shippedInVars.containsKey(plp)) {
					plan.setShippedIn(cplex.getValue(shippedInVars.get(plp)));
				}
				// Start inventory is recorded only on the first period's plans, matching how
				// conservation uses it.
				if (plp.getPeriod().equals(firstPeriod)) {
					ProductLocation pl = new ProductLocation(plp.getProduct(), plp.getLocation());
					if (initialInventory.containsKey(pl)) {
						plan.setStartInventory(initialInventory.get(pl));
					}
				}

				if (usePlanInventoryStatus)
					plan.setStatus("OPTIM");

			}
		}

		if (generateFlowInPlan) {


			collector.getPpsPlanFlowInCollection().clear();

			boolean usePlanFlowInStatus = XomUtils.isSelectedProperty(Concept.PlanFlowIn.SINGLETON, Concept.PlanFlowIn.status);

			// Only flows whose magnitude reaches EPS become plans, each carrying the lane's
			// supplier and location.
			for (LaneInProductPeriod lipp : laneInVars.keySet()) {
				if (Math.abs(cplex.getValue(laneInVars.get(lipp))) >= EPS) {
					PlanFlowIn plan = collector.createPpsPlanFlowIn();
					plan.setProduct(lipp.getProduct());
					plan.setPeriod(lipp.getPeriod());
					plan.setSupplier(lipp.getLaneIn().getSupplier());
					plan.setLocation(lipp.getLaneIn().getLocation());
					plan.setQuantity(cplex.getValue(laneInVars.get(lipp)));

					if (usePlanFlowInStatus)
						plan.setStatus("OPTIM");

				}
			}
		}

		if (generateFlowInnerPlan) {

			collector.getPpsPlanFlowInnerCollection().clear();

			boolean usePlanFlowInnerStatus = XomUtils.isSelectedProperty(Concept.PlanFlowInner.SINGLETON, Concept.PlanFlowInner.status);

			for (LaneInnerProductPeriod lipp : laneInnerVars.keySet()) {
				if (Math.abs(cplex.getValue(laneInnerVars.get(lipp))) >= EPS) {
					PlanFlowInner plan = collector.createPpsPlanFlowInner();
					plan.setProduct(lipp.getProduct());
					plan.setPeriod(lipp.getPeriod());
					plan.setFrom(lipp.getLaneInner().getFrom());
					plan.setTo(lipp.getLaneInner().getTo());
					plan.setQuantity(cplex.getValue(laneInnerVars.get(lipp)));

					if (usePlanFlowInnerStatus)
						plan.setStatus("OPTIM");
				}
			}
		}

		if (generateFlowOutPlan) {

			collector.getPpsPlanFlowOutCollection().clear();

			boolean usePlanFlowOutStatus = XomUtils.isSelectedProperty(Concept.PlanFlowOut.SINGLETON, Concept.PlanFlowOut.status);

			// The outbound plan follows the same mode as the model: lane-out variables, or direct
			// delivery variables from each location.
			if (useLaneOut) {

				for (LaneOutProductPeriod lopp : laneOutVars.keySet()) {

					if (Math.abs(cplex.getValue(laneOutVars.get(lopp))) >= EPS) {
						PlanFlowOut plan = collector.createPpsPlanFlowOut();
						plan.setProduct(lopp.getProduct());
						plan.setPeriod(lopp.getPeriod());
						plan.setLocation(lopp.getLaneOut().getLocation());
						plan.setCustomer(lopp.getLaneOut().getCustomer());
						plan.setQuantity(cplex.getValue(laneOutVars.get(lopp)));

						if (usePlanFlowOutStatus)
							plan.setStatus("OPTIM");

					}
				}
			} else {
				for (LocationCustomerProductPeriod lcpp : customerDeliveryVars.keySet()) {

					if (Math.abs(cplex.getValue(customerDeliveryVars.get(lcpp))) >= EPS) {
						PlanFlowOut plan = collector.createPpsPlanFlowOut();
						plan.setProduct(lcpp.getProduct());
						plan.setPeriod(lcpp.getPeriod());
						plan.setLocation(lcpp.getLocation());
						plan.setCustomer(lcpp.getCustomer());
						plan.setQuantity(cplex.getValue(customerDeliveryVars.get(lcpp)));

						if (usePlanFlowOutStatus)
							plan.setStatus("OPTIM");
					}
				}

			}
		}



		if (generateProductionLineUsage) {
			// Initialize HashMap to hold line usage sums
			HashMap<com.ibm.optx.pps.utils.keys.LinePeriod, Double> lps = new HashMap<com.ibm.optx.pps.utils.keys.LinePeriod, Double>();
			// Line usage is the sum over recipes of runs divided by units per second, for each
			// line and period. For example, two recipes needing 3600 and 1800 seconds give 5400.
			for (RecipePeriod rp : productionVars.keySet()) {
				if (cplex.getValue(productionVars.get(rp)) > EPS) {
					double time = DEBUG_PRODUCTION_FACTOR*cplex.getValue(productionVars.get(rp))/rp.getRecipe().getUnitsPerSecond();
					com.ibm.optx.pps.utils.keys.LinePeriod lp = new com.ibm.optx.pps.utils.keys.LinePeriod(rp.getRecipe().getLine(), rp.getPeriod());
					if (lps.containsKey(lp)) {
						time += lps.get(lp); 
						lps.remove(lp);
					}
					lps.put(lp,new Double(time));
				}
			}

			// Zero out queried/optimized values in PlanUsage attribute
			for (ProductionLineUsage plu : collector.getPpsProductionLineUsageCollection()) {
				// Every existing usage is reset first, so lines with no production in this
				// solution report 0.
				plu.setPlanUsage(0.0);
			}

			// Set each optimized time into PlanUsage attribute
			for (com.ibm.optx.pps.utils.keys.LinePeriod lp : lps.keySet()) {
				// Missing usage records are created, so every line and period with production gets
				// a value.
				ProductionLineUsage usage = collector.getFromPpsProductionLineUsageCollection(lp.getLine(), lp.getPeriod());
				if (usage == null) {
					usage = collector.createPpsProductionLineUsage();
					usage.setLine(lp.getLine());
					usage.setPeriod(lp.getPeriod());
				}
				usage.setPlanUsage(lps.get(lp));
			}
		}


		if (useGoalPersistence) {

			// Every persisted goal of this task is reset to 0 first, so goals whose weight is now
			// zero report 0.
			for (GoalPersistence goal : collector.getPpsGoalPersistenceCollection()) {
				if (goal.getTask().equals(task.getLocalName())) {
					goal.setValue(0.0);
				}
			}

			// Each saved value is weight × aggregate total, with the positive weight even for
			// maximizing goals. For example, weight 2 and 500 delivered saves 1000.
			if (weightForNegativeInventory != 0.0)
				GoalUtils.saveValue(collector, task, Feature.MinimizeNegativeInventory.class, weightForNegativeInventory * cplex.getValue(objVarForNegativeInventory));

			if (weightForTargetInventoryDeviation != 0.0)
				GoalUtils.saveValue(collector, task, Feature.MinimizeMissedTargetInventoryPenalties.class, weightForTargetInventoryDeviation * cplex.getValue(objVarForTargetInventoryDeviation));

			if (weightForDeliveredQuantity != 0.0)
				GoalUtils.saveValue(collector, task, Feature.MaximizeDeliveredQuantity.class, weightForDeliveredQuantity * cplex.getValue(objVarForDeliveredQuantity));

			if (weightForMissedCustomerOrders != 0.0)
				GoalUtils.saveValue(collector, task, Feature.MinimizeMissedCustomerOrdersPenalties.class, weightForMissedCustomerOrders * cplex.getValue(objVarForMissedCustomerOrders));

			if (weightForMissedForecast != 0.0)
				GoalUtils.saveValue(collector, task, Feature.MinimizeMissedForecastPenalties.class, weightForMissedForecast * cplex.getValue(objVarForMissedForecast));

			if (weightForProduction != 0.0)
				GoalUtils.saveValue(collector, task, Feature.MaximizeProduction.class, weightForProduction * cplex.getValue(objVarForProduction));

			if (weightForProductionCost != 0.0)
				GoalUtils.saveValue(collector, task, Feature.MinimizeProductionCost.class, weightForProductionCost * cplex.getValue(objVarForProductionCost));

			if (weightForInventoryCost != 0.0)
				GoalUtils.saveValue(collector, task, Feature.MinimizeInventoryCost.class, weightForInventoryCost * cplex.getValue(objVarForInventoryCost));

			if (weightForLaneInTransportationCost != 0.0)
				GoalUtils.saveValue(collector, task, Feature.MinimizeLaneInTransportationCost.class, weightForLaneInTransportationCost * cplex.getValue(objVarForLaneInTransportationCost));

			if (weightForLaneInnerTransportationCost != 0.0)
				GoalUtils.saveValue(collector, task, Feature.MinimizeLaneInnerTransportationCost.class, weightForLaneInnerTransportationCost * cplex.getValue(objVarForLaneInnerTransportationCost));

			if (weightForLaneOutTransportationCost != 0.0)
				GoalUtils.saveValue(collector, task, Feature.MinimizeLaneOutTransportationCost.class, weightForLaneOutTransportationCost * cplex.getValue(objVarForLaneOutTransportationCost));

			if (weightForOverCapacityPenalty != 0.0)
				GoalUtils.saveValue(collector, task, Feature.MinimizeOverCapacityPenalty.class, weightForOverCapacityPenalty * cplex.getValue(objVarForOverCapacityPenalty));


		}


	} // exportData

	// Definitions for internal variables holders
	protected Map<RecipePeriod,IloNumVar> getProductionVars()
	{
		// Returns the live map itself. It is null until defineVariables has run, and the same
		// applies to the other variable getters.
		return productionVars;
	}

	protected Map<ProductLocationPeriod,IloNumVar> getEndInventoryVars()
	{
		return endInventoryVars;
	}

	protected Map<ProductLocationPeriod,IloNumVar> getShippedInVars()
	{
		return shippedInVars;
	}

	protected Map<ProductLocationPeriod,IloNumVar> getShippedOutVars()
	{
		return shippedOutVars;
	}




	/**
	 * Keys are only the lines of orders that fall inside a planning period.
	 */
	protected Map<CustomerOrderLine, IloNumVar> getCustomerOrderLineVars() {
		return customerOrderLineVars;
	}

	protected Map<Forecast, IloNumVar> getForecastVars() {
		return forecastVars;
	}

	/**
	 * This map stays empty when lane-out variables are in use.
	 */
	protected Map<LocationCustomerProductPeriod, IloNumVar> getCustomerDeliveryVars() {
		return customerDeliveryVars;
	}


	protected Map<LaneInProductPeriod,IloNumVar> getLaneInVars()
	{
		return laneInVars;
	}

	protected Map<LaneInnerProductPeriod,IloNumVar> getLaneInnerVars()
	{
		return laneInnerVars;
	}

	protected Map<LaneOutProductPeriod,IloNumVar> getLaneOutVars()
	{
		return laneOutVars;
	}


	@Override
	protected IloCplex getCplex()
	{
		// The solver passed to init; all variables and constraints are added to it.
		return cplex;
	}

	@Override
	protected PpsCollector getCollector() {
		return collector;
	}

	@Override
	public com.ibm.optx.shared.solution.config.Task<? extends com.ibm.optx.shared.solution.config.Feature> getTask() {
		return task;
	}

}
