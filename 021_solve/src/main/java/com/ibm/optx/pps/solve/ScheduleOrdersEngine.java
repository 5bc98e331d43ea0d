/*
 * Builds and solves a constraint-programming schedule that turns planned production per recipe and
 * time period into timed production orders on production lines, then writes the solution back into
 * the collector. init reads feature flags and goal weights. solve then runs prepareData,
 * defineVariables, defineObjective and subjectTo in that order, because each step reads maps the
 * earlier steps filled; exportData runs only after a successful solve. The steps share the
 * RecipePeriod-keyed interval maps and the cumul-function maps per line, per resource type and
 * location, and per product and location. Every solver time is a count of `step` milliseconds
 * after `origin`, converted by cptime and date.
 */
package com.ibm.optx.pps.solve;

import com.ibm.optx.calendar.ResourceCalendarExtractor;
import com.ibm.optx.calendar.dmn.DateResourceAvailability;
import com.ibm.optx.kpi.dmn.GoalPersistence;
import com.ibm.optx.pps.dmn.BillOfMaterialsItem;
import com.ibm.optx.pps.dmn.Location;
import com.ibm.optx.pps.dmn.OnHandProductAvailability;
import com.ibm.optx.pps.dmn.PlanInventory;
import com.ibm.optx.pps.dmn.PlanProduction;
import com.ibm.optx.pps.dmn.PlannedProductAvailability;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.dmn.ProductLocationProperties;
import com.ibm.optx.pps.dmn.ProductionLine;
import com.ibm.optx.pps.dmn.ProductionLineCleaning;
import com.ibm.optx.pps.dmn.ProductionLineRequirements;
import com.ibm.optx.pps.dmn.ProductionLineUsage;
import com.ibm.optx.pps.dmn.ProductionOrder;
import com.ibm.optx.pps.dmn.ProductionResource;
import com.ibm.optx.pps.dmn.ProductionResourceConstraint;
import com.ibm.optx.pps.dmn.ProductionResourceType;
import com.ibm.optx.pps.dmn.Recipe;
import com.ibm.optx.pps.dmn.SetupForProductGroups;
import com.ibm.optx.pps.dmn.SetupForProductTypes;
import com.ibm.optx.pps.dmn.SetupForRecipes;
import com.ibm.optx.pps.dmn.TimePeriod;
import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.pps.utils.GoalUtils;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.pps.utils.XomUtils;
import com.ibm.optx.pps.utils.keys.LinePeriod;
import com.ibm.optx.pps.utils.keys.LinePeriodProduct;
import com.ibm.optx.pps.utils.keys.ProductLocation;
import com.ibm.optx.shared.solution.config.SolutionModel;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.solution.tasks.TaskContextProvider;
import com.ibm.optx.shared.utils.Duration;

import ilog.concert.IloCumulFunctionExpr;
import ilog.concert.IloException;
import ilog.concert.IloIntExpr;
import ilog.concert.IloIntervalSequenceVar;
import ilog.concert.IloIntervalVar;
import ilog.concert.IloNumExpr;
import ilog.concert.IloNumVar;
import ilog.concert.IloTransitionDistance;
import ilog.cp.IloCP;
import ilog.odm.processingsvc.IloCustomTaskContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ScheduleOrdersEngine extends AbstractScheduleOrdersEngine {

	/**
	 * Supplies all input collections, and receives the exported orders, line usages, requirements
	 * and goal values.
	 */
	private PpsCollector collector;
	private IloCP cp;
	private Logger logger;

	/**
	 * The type strings come from ModelUtils in init and are written on production and cleaning
	 * orders only when the ProductionOrder type property is selected.
	 */
	private String orderType;
	private String cleaningType;

	// Boolean flag options
	private boolean DEBUG = false;

	/**
	 * When set, subjectTo adds a noOverlap over every order interval of each line, in addition to
	 * the line capacity cumul that is bounded by 1.
	 */
	private boolean forbidOverlapOnProductionLine = false;

	/**
	 * A product may go below zero only when this solution feature and the product's own
	 * allowNegativeInventory flag are both set.
	 */
	private boolean allowNegativeInventory = false;
	/**
	 * Enables one cumul per (resource type, location), bounded by the summed cardinality of the
	 * matching resources at that location.
	 */
	private boolean manageProductionResourceConstraints = false;
	/**
	 * When set, recipes that are not active get no order intervals at all.
	 */
	private boolean onlyActiveRecipes = false;
	private boolean useSetupForRecipes = false;
	private boolean useSetupForProductTypes = false;
	private boolean useSetupForProductGroups = false;
	/**
	 * When set, planned availabilities add inventory steps at their period start in the
	 * product-location cumuls.
	 */
	private boolean usePlannedProductAvailability = false;
	/**
	 * On-hand availability, when selected, replaces frozen PlanInventory as the source of initial
	 * inventory in prepareData.
	 */
	private boolean useOnHandProductAvailability = false;
	private boolean useRecipeMinQuantity = false;
	private boolean useRecipeMaxQuantity = false;
	private boolean useReplenishmentLeadTime = false;
	/**
	 * When set, each line's cumul must stay at exactly 1 between the first and the last order, so
	 * the line has no gaps.
	 */
	private boolean noIdleTime = false;
	/**
	 * When set, zero-capacity calendar slots of a line become fixed intervals that block
	 * production on that line.
	 */
	private boolean useCalendars = false;

	// Objectives weights --
	private double weightForMaximizeProduction = 0;
	/**
	 * Goal weights come from GoalUtils; a weight of zero leaves its goal term and objective
	 * variable out of the model entirely.
	 */
	private double weightForMaximizeOrders = 0;
	private double weightForEarliestEnd = 0;

	/**
	 * Value in milliseconds. init sets 600000 ms (10 minutes) when the minimum-duration feature is
	 * selected; otherwise prepareData sets it to one step (1000 ms). Shorter computed durations
	 * are raised to this value.
	 */
	private int minimumProductionOrderDuration = 0;


	// Solving parameters
	private int nSteps = 1;

	/**
	 * Used as an unbounded upper limit for the objective variables and as the default recipe
	 * maximum quantity. Because no quantity exceeds it, an order without a maximum is never split.
	 */
	private static double MAX = Double.MAX_VALUE;

	// Generation boolean flags
	private boolean generateProductionOrders = true;
	/**
	 * Always true after init, so exportData always regenerates order dependencies.
	 */
	private boolean generateProductionOrderDependencies = true;
	private boolean generateProductionLineUsage = false;

	/**
	 * Set when the ProductionLineRequirements concept is selected; exportData then rebuilds the
	 * requirements from the solution.
	 */
	private boolean generateProductionLineRequirements = false;

	private boolean useGoalPersistence = false;
	/**
	 * Evaluated once, when the engine is constructed. When false, prepareData takes no initial
	 * inventory from PlanInventory.
	 */
	private boolean usePlanInventoryStatus = XomUtils.isSelectedProperty(Concept.PlanInventory.SINGLETON, Concept.PlanInventory.status);
	
	/**
	 * Shared by all instances; it also decides whether exported production and cleaning orders get
	 * a type.
	 */
	final static boolean useProductionOrderType = XomUtils.isSelectedProperty(Concept.ProductionOrder.SINGLETON, Concept.ProductionOrder.type);

	// Options and variables for Schedulingline cleaning
	private boolean doCleaning = false;

	// Data related variables.
	private Date minDate;
	/**
	 * The scheduling end plus one day, so the last scheduling day is inside the horizon.
	 */
	private Date maxDate;
	/**
	 * Milliseconds of the scheduling start; solver time 0 corresponds to this instant.
	 */
	private long origin;
	/**
	 * Milliseconds per solver time unit; with 1000, one unit is one second.
	 */
	private long step;

	/**
	 * Whole-unit starting stock per product and location, added as a step at time 0 in subjectTo.
	 */
	private Map<ProductLocation, Integer> initialInventory;
	/**
	 * Cleaning cycle length per line, in solver units.
	 */
	private Map<ProductionLine, Integer> cleanCycle;
	/**
	 * RecipePeriods per line in creation order. The position of a RecipePeriod in this list
	 * becomes its transition type in the setup-time sequence.
	 */
	private Map<ProductionLine, Collection<RecipePeriod>> lineRecipePeriods;

	/**
	 * One optional interval per order of a recipe-period. There is more than one entry only when
	 * the quantity was split by the recipe maximum.
	 */
	private Map<RecipePeriod, List<IloIntervalVar>> orderIntervals;

	/**
	 * Entry o holds the step intervals of order o in orderIntervals for the same key; the map is
	 * filled only when nSteps is greater than 1.
	 */
	private Map<RecipePeriod, List<IloIntervalVar[]>> orderStepsIntervals;

	/**
	 * Cleaning intervals per line; only lines that have a cleaning definition get an entry, and
	 * only when cleaning is on.
	 */
	private Map<ProductionLine, Collection<IloIntervalVar>> lineCleanIntervals;
	/**
	 * Starts empty; subjectTo adds pulses of height 1 for cleanings, orders and calendar breaks,
	 * then bounds the sum by 1.
	 */
	private Map<ProductionLine, IloCumulFunctionExpr> lineCumuls;
	private Map<ResourceTypeLocation, IloCumulFunctionExpr> resourceTypeLocationCumuls;
	/**
	 * Inventory level over time for each product and location; it is built from steps in subjectTo
	 * and bounded below by 0 unless negative inventory applies.
	 */
	private Map<ProductLocation, IloCumulFunctionExpr> productLocationInventoryCumuls;

	/**
	 * Each objective variable equals its unweighted goal term, so exportData can read and save the
	 * goal value after the solve.
	 */
	private IloNumVar objVarForMaximizeProduction;
	private IloNumVar objVarForMaximizeOrders;
	private IloNumVar objVarForEarliestEnd;

	private Task.ScheduleOrders<Task.ScheduleOrders.Feature> task;

	public ScheduleOrdersEngine() {
		super();
	}

	/**
	 * Calls init right away, so an engine built this way is ready for solve.
	 */
	public ScheduleOrdersEngine(PpsCollector collector, IloCustomTaskContext ctxt, IloCP cp) {
		super();
		init(collector, ctxt, cp);
	}

	/**
	 * Only stores references and reads flags; no solver variables are created until
	 * defineVariables runs.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void init(PpsCollector collector, IloCustomTaskContext ctxt, IloCP cp) {
		this.collector = collector;
		this.cp = cp;
		this.logger = ctxt.getLogger();
		TaskContext tctxt = TaskContextProvider.createTaskContext(ctxt);
		task = (Task.ScheduleOrders<Task.ScheduleOrders.Feature>) tctxt
				.getTask(Task.ScheduleOrders.class, Task.ScheduleOrders.Feature.class);
		SolutionModel<Task<com.ibm.optx.pps.dmn.config.SolutionModel.Feature>, 
		com.ibm.optx.pps.dmn.config.SolutionModel.Feature> solutionModel = (SolutionModel) tctxt.getSolutionModel();

		// The solution model decides negative inventory and calendars, while the task decides most
		// scheduling features.
		allowNegativeInventory = solutionModel.isSelected(Feature.AllowNegativeInventory.class);
		useCalendars = solutionModel.isSelected(Feature.ManageWeeklyCalendar.class);

		// Each weight is the active weight of one goal for this task; a zero weight drops that
		// goal from defineObjective and exportData.
		weightForMaximizeProduction = GoalUtils.getActiveWeight(collector, task, Feature.MaximizeProduction.class);
		weightForMaximizeOrders = GoalUtils.getActiveWeight(collector, task, Feature.MaximizeDeliveredQuantity.class);
		weightForEarliestEnd = GoalUtils.getActiveWeight(collector, task, Feature.MinimizeHorizon.class);

		if (task.isSelected(Feature.ProductionOrderMinimumDuration.class)) {
			minimumProductionOrderDuration = 600000;
		}

		onlyActiveRecipes = task.isSelectedFeature(Feature.OnlyActiveRecipes.class);

		useSetupForRecipes = task.isSelectedFeature(Feature.SetupTimeBetweenDifferentRecipes.class);
		useSetupForProductTypes = task.isSelectedFeature(Feature.SetupTimeBetweenDifferentProductTypes.class);
		useSetupForProductGroups = task.isSelectedFeature(Feature.SetupTimeBetweenDifferentProductGroups.class);

		generateProductionOrders = task.isSelectedFeature(Feature.GenerateProductionOrdersSchedule.class);
		generateProductionOrderDependencies = true;
		generateProductionLineUsage = task.isSelected(Feature.GenerateProductionLineUsageForScheduling.class);

		// Selection of the concept, not a task feature, turns on requirement export.
		generateProductionLineRequirements = XomUtils.isSelectedConcept(ProductionLineRequirements.class);

		forbidOverlapOnProductionLine = task.isSelectedFeature(Feature.NoOverlapOnTheSameProductionLine.class);

		doCleaning = task.isSelectedFeature(Feature.ProductionLineRegularCleaning.class);

		noIdleTime = task.isSelectedFeature(Feature.NoIdleTime.class);

		usePlannedProductAvailability = XomUtils.isSelectedConcept(PlannedProductAvailability.class);
		useOnHandProductAvailability = XomUtils.isSelectedConcept(OnHandProductAvailability.class);

		useRecipeMinQuantity = XomUtils.isSelectedProperty(Concept.Recipe.SINGLETON, Concept.Recipe.minQuantity);
		useRecipeMaxQuantity = XomUtils.isSelectedProperty(Concept.Recipe.SINGLETON, Concept.Recipe.maxQuantity);

		useReplenishmentLeadTime = XomUtils.isSelectedProperty(Concept.ProductLocationProperties.SINGLETON, Concept.ProductLocationProperties.replenishmentLeadTime);

		// Goal persistence decides whether exportData resets and saves goal values for this task.
		useGoalPersistence = tctxt.getSolutionModel()
				.isSelectedConcept(com.ibm.optx.kpi.dmn.config.Concept.GoalPersistence.SINGLETON);

		manageProductionResourceConstraints = tctxt.getSolutionModel()
				.isSelectedSolutionFeature(Feature.ManageResourceConstraintSetsForRecipes.class);

		ModelUtils modelUtils = ModelUtils.getInstance();
		this.orderType = modelUtils.getProductionOrderType();
		this.cleaningType = modelUtils.getCleaningOrderType();

		doCleaning = false;

		if (DEBUG) {
		}
	}

	/**
	 * The four model-building calls must run in this order, because each reads maps filled by the
	 * previous ones. Returns true and exports only when the solver reports a solution; otherwise
	 * nothing in the collector changes.
	 */
	public boolean solve() throws IloException {
		prepareData();
		defineVariables();
		defineObjective();
		subjectTo();

		if (this.cp.solve()) {
			logger.log(Level.INFO, "Successfully solved");
			logger.log(Level.INFO, "Optimal Objective value  = " + this.cp.getObjValue());
			exportData();
			return true;
		}

		logger.log(Level.WARNING, "CPLEX solve failed");
		return false;
	}

	@Override
	public void prepareData() {
		this.minDate = collector.getPpsOptimizationParameters().getSchedulingStart();
		this.maxDate = collector.getPpsOptimizationParameters().getSchedulingEnd();
		// Adds one day so that the end date's whole day is schedulable, both for the cptime bounds
		// and for the calendar extraction.
		maxDate = new Date(maxDate.getTime() + ModelUtils.DAY);

		origin = minDate.getTime();
		step = 1000;
		// The default minimum becomes one solver unit (1000 ms), so no order has a zero length.
		if (minimumProductionOrderDuration == 0) {
			minimumProductionOrderDuration = (int) step;
		}

		initialInventory = new HashMap<ProductLocation, Integer>();
		// On-hand availability and PlanInventory are exclusive sources; a later entry for the same
		// product and location overwrites an earlier one.
		if (useOnHandProductAvailability) {
			for (OnHandProductAvailability avai : collector.getPpsOnHandProductAvailabilityCollection()) {
				initialInventory.put(new ProductLocation(avai.getProduct(), avai.getLocation()),
						(int) Math.floor(avai.getQuantity()));
			}
		} else {
			for (PlanInventory pi : collector.getPpsPlanInventoryCollection()) {
				// Only frozen inventories are taken as initial inventory
				if (usePlanInventoryStatus && pi.getStatus().equals(ModelUtils.FROZEN_STATUS)) {
					initialInventory.put(new ProductLocation(pi.getProduct(), pi.getLocation()),
							(int) Math.floor(pi.getStartInventory()));
				}
			}
		}
	}

	/**
	 * For each active recipe and period, the first matching PlanProduction produces one or more
	 * optional order intervals. Empty cumul expressions are also created here, along with cleaning
	 * intervals when cleaning is on; subjectTo fills and constrains all of them.
	 */
	@Override
	public void defineVariables() throws IloException {
		// Creates an optional interval variable for each (Recipe,TimePeriod) with a
		// production planned
		lineRecipePeriods = new HashMap<ProductionLine, Collection<RecipePeriod>>();
		for (ProductionLine line : collector.getPpsProductionLineCollection()) {
			lineRecipePeriods.put(line, new ArrayList<RecipePeriod>());
		}

		orderIntervals = new HashMap<RecipePeriod, List<IloIntervalVar>>();
		orderStepsIntervals = new HashMap<RecipePeriod, List<IloIntervalVar[]>>();

		// Special treatment for planned products. If we have more than one planned
		// product in the same recipe in one TimePeriod we take the referenced product
		// in BOM
		boolean usePlanProductionProduct = XomUtils.isSelectedProperty(Concept.PlanProduction.SINGLETON,
				Concept.PlanProduction.product);

		// When selected, a recipe without a product takes the product of its first matching plan.
		boolean useRecipeProduct =  XomUtils.isSelectedProperty(Concept.Recipe.SINGLETON, Concept.Recipe.product);

		for (Recipe recipe : collector.getPpsRecipeCollection()) {
			if (onlyActiveRecipes && !recipe.isActive()) {
				continue;
			}

			// The loop covers every recipe-period pair; the break at the end means at most one
			// plan per recipe and period creates orders.
			for (TimePeriod period : collector.getPpsTimePeriodCollection()) {

				for (PlanProduction plan : recipe.getPlanProductions()) {

					if (!plan.getPeriod().equals(period)) {
						continue;
					}

					// A recipe tied to one product ignores plans for other products in that
					// period.
					if (usePlanProductionProduct && (recipe.getProduct() != null)) {
						if (!recipe.getProduct().equals(plan.getProduct())) {
							continue;
						}
					}

					// Equality of this key uses only recipe and period, so the zero quantities do
					// not stop the containsKey check from finding an existing entry.
					RecipePeriod rp = new RecipePeriod(recipe, period, 0, 0);
					if (orderIntervals.containsKey(rp)) {
						continue;
					}

					double plannedQuantity = plan.getQuantity();

					double minQuantity = 0;
					if (useRecipeMinQuantity) {
						minQuantity = recipe.getMinQuantity();
					}

					double maxQuantity = MAX;
					if (useRecipeMaxQuantity) {
						maxQuantity = recipe.getMaxQuantity();
					}

					// Converts product quantities into recipe runs by dividing by the BOM item
					// quantity. For example, a plan of 500 units with an item quantity of 2 gives
					// 250 runs. The maximum is divided only when it was read, so MAX is left as it
					// is.
					if (usePlanProductionProduct) {
						for (BillOfMaterialsItem item : recipe.getBillOfMaterials().getItems()) {
							if (item.getProduct().equals(plan.getProduct())) {
								plannedQuantity /= item.getQuantity();
								minQuantity /= item.getQuantity();
								if (useRecipeMaxQuantity) {
									maxQuantity /= item.getQuantity();
								}
							}
						}
						if (useRecipeProduct) {
							if (recipe.getProduct() == null) {
								// This changes the shared Recipe object, which affects the product
								// filter above for later periods and the exported order ids.
								recipe.setProduct(plan.getProduct());
							}
						}

					}

					// Production is raised to the recipe minimum when the plan is smaller; for
					// example, a plan of 40 with a minimum of 100 schedules 100.
					double scheduledQuantity = Math.max(plannedQuantity, minQuantity);

					int nOrders = 1;
					if (scheduledQuantity > maxQuantity) {
						// Splits an oversized quantity into equal orders of maxQuantity each. For
						// example, 2500 units with a maximum of 1000 gives 3 orders of 1000, and
						// 2000 gives 2.
						nOrders = (int) Math.ceil(scheduledQuantity / maxQuantity);
						scheduledQuantity = maxQuantity;
					}

					// Duration in milliseconds is quantity divided by units per second; for
					// example, 300 units at 2 per second gives 150000 ms, which is 150 solver
					// units. The result is raised to the minimum order duration.
					long msScheduledDuration = (long) (1000.0 * scheduledQuantity / recipe.getUnitsPerSecond());
					if (msScheduledDuration <= minimumProductionOrderDuration) {
						msScheduledDuration = minimumProductionOrderDuration;
					}
					int cpScheduledDuration = (int) (msScheduledDuration / step);

					for (int o = 0; o < nOrders; ++o) {
						if (cpScheduledDuration <= 0) {
							logger.fine("Problem with duration");
						}
						// With several steps, the order interval's length comes from the span of
						// its steps, so no fixed size is given.
						IloIntervalVar var = nSteps > 1 ? cp.intervalVar() : cp.intervalVar(cpScheduledDuration);
						var.setOptional();
						if (nSteps > 1) {
							IloIntervalVar[] steps = new IloIntervalVar[nSteps];
							for (int i = 0; i < nSteps; i++) {
								// Integer division gives the remainder to the last step; for
								// example, 10 units in 3 steps gives 3, 3 and 4.
								int stepcpduration = (cpScheduledDuration / nSteps);
								if (i == nSteps - 1) {
									stepcpduration = cpScheduledDuration - (nSteps - 1) * stepcpduration;
								}
								if (stepcpduration <= 0) {
									logger.fine("Problem with step duration");
								}
								steps[i] = cp.intervalVar(stepcpduration);
								steps[i].setOptional();
								// a step can only be present if the previous one (or the order) is present
								if (i == 0) {
									// These presence implications mean the present steps always
									// form a prefix of the array, which exportData relies on to
									// find the start and end.
									cp.add(cp.ifThen(cp.presenceOf(steps[i]), cp.presenceOf(var)));
								} else {
									cp.add(cp.ifThen(cp.presenceOf(steps[i]), cp.presenceOf(steps[i - 1])));
								}
								if (i == 0) {
									// The first step starts with the order and each later step
									// starts at the end of the previous one, so the steps are back
									// to back.
									cp.add(cp.startAtStart(steps[i], var));
								} else {
									cp.add(cp.startAtEnd(steps[i], steps[i - 1]));
								}
							}
							// The order interval spans exactly its present steps.
							cp.add(cp.span(var, steps));
							if (!orderStepsIntervals.containsKey(rp)) {
								orderStepsIntervals.put(rp, new ArrayList<IloIntervalVar[]>());
							}
							orderStepsIntervals.get(rp).add(steps);
						}
						// All orders of this recipe-period share these quantities, because they
						// are stored on the single map key.
						rp.plannedQuantity = plannedQuantity;
						rp.scheduledQuantity = scheduledQuantity;
						if (!orderIntervals.containsKey(rp)) {
							orderIntervals.put(rp, new ArrayList<IloIntervalVar>());
						}
						orderIntervals.get(rp).add(var);
					}
					// The key is added to its line once, after all its orders are created, so a
					// split order still counts as one transition type.
					lineRecipePeriods.get(recipe.getLine()).add(rp);
					// this could put a planProduction with a different product for this recipe
					break;
				}
			}
		}

		logger.info("**** SchedulerOrders has " + orderIntervals.size() + " optional orders in total.");
		if (nSteps > 1) {
			logger.info("****  with nSteps == " + nSteps + " and total numver of intervals " + nSteps * orderIntervals.size() + ".");
		}

		// Creates cumulFunction for each ProductionLine:
		// sum of all the orders in the production line
		lineCumuls = new HashMap<ProductionLine, IloCumulFunctionExpr>();
		// Every line gets a cumul, even a line without orders, so subjectTo can read one for each
		// line without a null check.
		for (ProductionLine line : collector.getPpsProductionLineCollection()) {
			lineCumuls.put(line, cp.cumulFunctionExpr());
		}

		resourceTypeLocationCumuls = new HashMap<ResourceTypeLocation, IloCumulFunctionExpr>();
		// The keys cover every resource type at every location; subjectTo skips none, because all
		// of them exist when the feature is on.
		if (manageProductionResourceConstraints) {
			for (ProductionResourceType resourceType : collector.getPpsProductionResourceTypeCollection()) {
				for (Location location : collector.getPpsLocationCollection()) {
					ResourceTypeLocation rtl = new ResourceTypeLocation(resourceType, location);
					resourceTypeLocationCumuls.put(rtl, cp.cumulFunctionExpr());
				}
			}
		}

		// A cumul exists for every product and location pair, whether or not any recipe touches
		// it.
		productLocationInventoryCumuls = new HashMap<ProductLocation, IloCumulFunctionExpr>();
		for (Product product : collector.getPpsProductCollection()) {
			for (Location location : collector.getPpsLocationCollection()) {
				productLocationInventoryCumuls.put(new ProductLocation(product, location), cp.cumulFunctionExpr());
			}
		}

		lineCleanIntervals = new HashMap<ProductionLine, Collection<IloIntervalVar>>();
		if (doCleaning) {
			// Creates optional interval variables for the cleaning operations
			cleanCycle = new HashMap<ProductionLine, Integer>();
			if (minDate != null && maxDate != null) {
				for (ProductionLine line : collector.getPpsProductionLineCollection()) {
					ProductionLineCleaning cl = line.getCleaning();
					if (cl == null) {
						continue;
					}
					// Hours become solver units and minutes become solver units; for example, an
					// 8-hour cycle gives 28800 units and a 30-minute cleaning gives 1800.
					long cycle = (60 * 60) * 1000 * cl.getCycle() / step;
					long duration = 60 * 1000 * cl.getDuration() / step;

					if (lineCleanIntervals.containsKey(line)) {
						continue;
					}
					cleanCycle.put(line, (int) cycle);

					// Estimate an upperbound for the number of interval variable needed
					int nbCleaning = 2 + (int) (((cptime(maxDate) - cptime(minDate)) / cycle));
					List<IloIntervalVar> vars = new ArrayList<IloIntervalVar>();
					for (int i = 0; i <= nbCleaning; ++i) {
						IloIntervalVar var = cp.intervalVar((int) duration);
						// The first interval fro cleaning is not optional: there is always an initial cleanup
						if (i > 0) {
							var.setOptional();
						}
						vars.add(var);
					}
					lineCleanIntervals.put(line, vars);

				}
			}
		}
	}

	/**
	 * Maximizes one weighted sum; the earliest-end term is subtracted, so maximizing the sum pulls
	 * the latest order end earlier.
	 */
	@Override
	public void defineObjective() throws IloException {
		// Creates the objective: weighted sum of the various components.
		IloNumExpr objExpr = cp.numExpr();

		// GOAL: maximizeProduction
		if (weightForMaximizeProduction != 0) {
			objVarForMaximizeProduction = cp.numVar(0, MAX, "MaximizeProduction");
			List<IloNumExpr> present = new ArrayList<IloNumExpr>();
			if (nSteps > 1) {
				for (RecipePeriod rp : orderStepsIntervals.keySet()) {
					// Each present step adds an equal share of the order quantity; for example, 4
					// steps of a 1000-unit order add 250 each.
					double quantity = rp.scheduledQuantity / (double) nSteps;
					List<IloIntervalVar[]> lvars = orderStepsIntervals.get(rp);
					for (IloIntervalVar[] vars : lvars) {
						for (int i = 0; i < vars.length; i++) {
							present.add(cp.prod(quantity, cp.presenceOf(vars[i])));
						}
					}
				}
			} else {
				for (RecipePeriod rp : orderIntervals.keySet()) {
					double quantity = rp.scheduledQuantity;

					List<IloIntervalVar> lvar = orderIntervals.get(rp);

					for (IloIntervalVar var : lvar) {
						present.add(cp.prod(quantity, cp.presenceOf(var)));
					}
				}
			}
			cp.addEq(objVarForMaximizeProduction, cp.sum(present.toArray(new IloNumExpr[0])));
			objExpr = cp.sum(objExpr, cp.prod(weightForMaximizeProduction, objVarForMaximizeProduction));
		}

		// GOAL: maximizeDeliveredQuantity
		if (weightForMaximizeOrders != 0) {
			// Counts present order intervals, or present steps when orders are split into steps,
			// rather than quantities.
			objVarForMaximizeOrders = cp.numVar(0, MAX, "MaximizeOrders");
			List<IloIntExpr> present = new ArrayList<IloIntExpr>();
			if (nSteps > 1) {
				for (Collection<IloIntervalVar[]> lvars : orderStepsIntervals.values()) {
					for (IloIntervalVar[] vars : lvars) {
						for (int i = 0; i < vars.length; i++) {
							present.add(cp.presenceOf(vars[i]));
						}
					}
				}
			} else {
				for (Collection<IloIntervalVar> lvar : orderIntervals.values()) {
					for (IloIntervalVar var : lvar) {
						present.add(cp.presenceOf(var));
					}
				}
			}
			cp.addEq(objVarForMaximizeOrders, cp.sum(present.toArray(new IloIntExpr[0])));
			objExpr = cp.sum(objExpr, cp.prod(weightForMaximizeOrders, objVarForMaximizeOrders));
		}

		// GOAL: MinimizeHorizon
		if (weightForEarliestEnd != 0) {
			// Equals the largest end time over all order intervals, in solver units.
			objVarForEarliestEnd = cp.numVar(0, MAX, "EaliestEnd");
			List<IloIntExpr> ends = new ArrayList<IloIntExpr>();
			for (Collection<IloIntervalVar> lvar : orderIntervals.values()) {
				for (IloIntervalVar var : lvar) {
					ends.add(cp.endOf(var));
				}
			}
			cp.addEq(objVarForEarliestEnd, cp.max(ends));
			// The negative weight turns this term into a penalty inside the maximized objective.
			objExpr = cp.sum(objExpr, cp.prod(-weightForEarliestEnd, objVarForEarliestEnd));
		}

		cp.addMaximize(objExpr);

	}

	/**
	 * Adds, in turn: overlap rules, cleaning rules, line capacity with calendars, resource
	 * capacity, inventory balances, start windows and setup-time sequences. Each reads the
	 * intervals from defineVariables.
	 */
	@Override
	public void subjectTo() throws IloException {
		// Adds all the constraints (for the various Features)

		// Cannot overlap on the same line: optional productionOrders
		if (forbidOverlapOnProductionLine) {
			for (ProductionLine line : collector.getPpsProductionLineCollection()) {
				List<IloIntervalVar> vars = new ArrayList<IloIntervalVar>();
				// Every line has a list from defineVariables, so this lookup never misses; a line
				// with no orders gets an empty noOverlap.
				for (RecipePeriod rp : lineRecipePeriods.get(line)) {
					vars.addAll(orderIntervals.get(rp));
				}
				cp.add(cp.noOverlap(vars.toArray(new IloIntervalVar[0])));
			}
		}

		if (doCleaning) {
			for (ProductionLine line : collector.getPpsProductionLineCollection()) {
				if (!lineCleanIntervals.containsKey(line)) {
					continue;
				}

				// Cleaning rules per line: each cleaning ends by the horizon end, and each comes
				// after the previous one. Consecutive ends are at most one cycle apart, and the
				// first cleaning starts within the first cycle. When a later cleaning is absent,
				// the previous one must end within the last cycle.
				long cycle = cleanCycle.get(line);

				IloIntervalVar prevVar = null;
				for (IloIntervalVar var : lineCleanIntervals.get(line)) {
					cp.add(cp.le(cp.endOf(var, cptime(maxDate)), cptime(maxDate)));
					if (prevVar != null) {
						cp.add(cp.endBeforeStart(prevVar, var));
						// endBeforeEnd with a delay of minus cycle means that end(var) - cycle is
						// at most end(prevVar), which caps the gap between consecutive cleanings.
						cp.add(cp.endBeforeEnd(var, prevVar, (int) -cycle));
						cp.add(cp.ifThen(cp.not(cp.presenceOf(var)),
								cp.ge(cp.endOf(prevVar, cptime(maxDate)), cptime(maxDate) - (int) cycle)));
					} else {
						cp.add(cp.le(cp.startOf(var, 0), (int) cycle));
					}
					prevVar = var;
				}
				cp.add(cp.ifThen(cp.presenceOf(prevVar), cp.ge(cp.endOf(prevVar, cptime(maxDate)), cptime(maxDate) - (int) cycle)));
				IloCumulFunctionExpr cexpr = lineCumuls.get(line);
				for (IloIntervalVar var : lineCleanIntervals.get(line)) {
					// Cleanings add height-1 pulses to the line cumul, so the capacity bound of 1
					// keeps production and cleaning from overlapping.
					cexpr = cp.sum(cexpr, cp.pulse(var, 1));
				}
				lineCumuls.remove(line);
				lineCumuls.put(line, cexpr);
			}

			// Add a no overlap constraint to ensure that the cleaning on a given location do not overlap.
			for (Location location : collector.getPpsLocationCollection()) {
				List<IloIntervalVar> nooverlaps = new ArrayList<IloIntervalVar>();
				for (ProductionLine line : location.getLines()) {
					if (!lineCleanIntervals.containsKey(line)) {
						continue;
					}
					nooverlaps.addAll(lineCleanIntervals.get(line));
				}
				// Cleanings of all lines at one location are made pairwise disjoint.
				cp.add(cp.noOverlap(nooverlaps));
			}
		}

		// Line capacity constraint (sum of all orders must be under capacity).
		for (ProductionLine line : collector.getPpsProductionLineCollection()) {

			IloCumulFunctionExpr cexpr = lineCumuls.get(line);
			List<IloIntervalVar> vars = new ArrayList<IloIntervalVar>();
			for (RecipePeriod rp : lineRecipePeriods.get(line)) {
				vars.addAll(orderIntervals.get(rp));
				for (IloIntervalVar var : orderIntervals.get(rp)) {
					// Each order adds a height-1 pulse, so the cumul bounded by 1 allows at most
					// one order at a time on the line.
					cexpr = cp.sum(cexpr, cp.pulse(var, 1));
				}

			}

			if (useCalendars && line.getCalendar() != null) {
				ResourceCalendarExtractor calExtractor =
						ResourceCalendarExtractor.getNewExtraction(collector, minDate, maxDate);
				List<? extends DateResourceAvailability> cals =
						calExtractor.getComputedCalendarAvailabilities(line.getCalendar().getId(), minDate, maxDate, false);

				for (DateResourceAvailability avail : cals) {
					if (avail.getAvailableCapacity() == 0.0) {
						// Each zero-capacity slot becomes a fixed, non-optional interval whose
						// pulse fills the line's single unit of capacity during the slot.
						IloIntervalVar breakVar = cp.intervalVar();
						cp.add(cp.eq(cp.startOf(breakVar), cptime(avail.getStartDate())));
						cp.add(cp.eq(cp.endOf(breakVar), cptime(avail.getEndDate())));
						cexpr = cp.sum(cexpr, cp.pulse(breakVar, 1));
					}
				}
			}

			lineCumuls.remove(line);
			// The finished expression is stored back, because cp.sum returns a new expression
			// instead of changing the one in the map.
			lineCumuls.put(line, cexpr);

			cp.add(cp.le(cexpr, 1));

			if (noIdleTime && !vars.isEmpty()) {
				IloIntervalVar span = cp.intervalVar();
				cp.add(cp.span(span, vars.toArray(new IloIntervalVar[0])));
				// Across the span from the first to the last present order, the line cumul must
				// always equal 1, so every moment is taken by an order, a cleaning or a break.
				cp.add(cp.alwaysEqual(cexpr, span, 1));
			}
		}

		// Production resource type cumul : sum of intervals should be below number of
		// resources at each location for each resource type
		if (manageProductionResourceConstraints) {

			for (Location location : collector.getPpsLocationCollection()) {
				for (ProductionResourceType resourceType : collector.getPpsProductionResourceTypeCollection()) {
					ResourceTypeLocation rtl = new ResourceTypeLocation(resourceType, location);
					if (!resourceTypeLocationCumuls.containsKey(rtl)) {
						continue;
					}
					IloCumulFunctionExpr cexpr = resourceTypeLocationCumuls.get(rtl);
					for (ProductionLine line : rtl.location.getLines()) {
						for (RecipePeriod rp : lineRecipePeriods.get(line)) {
							if (rp.getRecipe().getResourceConstraintSet() != null) {
								// Use Resource Constraint Set
								for (ProductionResourceConstraint resourceConstraint : rp.getRecipe().getResourceConstraintSet()
										.getConstraints()) {
									if (resourceConstraint.getType().equals(rtl.resourceType)) {
										// We use a resource
										for (IloIntervalVar var : orderIntervals.get(rp)) {
											// The pulse height is the minimum quantity of the
											// resource type that the recipe's constraint set
											// requires while the order runs.
											cexpr = cp.sum(cexpr, cp.pulse(var, resourceConstraint.getMinQuantity()));
										}
									}
								}
							}
						}
					}
					resourceTypeLocationCumuls.remove(rtl);
					resourceTypeLocationCumuls.put(rtl, cexpr);
					// Capacity is the sum of cardinalities of the location's resources of this
					// type; if there are none, the limit is 0 and any order that needs the type
					// cannot be present.
					int maxUsage = 0;
					for (ProductionResource resource : rtl.location.getResources()) {
						if (resource.getType().equals(rtl.resourceType)) {
							maxUsage += resource.getCardinality();
						}
					}
					cp.add(cp.le(cexpr, maxUsage));
				}
			}
		}

		// Defines the stocks for every (Product,Location) through a computed
		// expressions: sum of stepdown for recipes + sum of stepups for production.
		// If negative inventory is allowed use the ProductLocationProperty to
		// add a lower bound. If negative inventory is not allowed ensure expression is non-negative.
		for (Product product : collector.getPpsProductCollection()) {
			for (Location location : collector.getPpsLocationCollection()) {
				ProductLocation plKey = new ProductLocation(product, location);
				IloCumulFunctionExpr cexpr = productLocationInventoryCumuls.get(plKey);
				if (initialInventory.containsKey(plKey)) {
					// Initial stock is a step at solver time 0, which is the scheduling start.
					cexpr = cp.sum(cexpr, cp.step(0, initialInventory.get(plKey)));
				}

				if (usePlannedProductAvailability) {
					for (PlannedProductAvailability ppa : product.getPlannedAvailabilities()) {
						if (!ppa.getLocation().equals(location)) {
							continue;
						}
						// Availabilities that start after the horizon are ignored; earlier ones
						// are moved to time 0, and quantities are floored.
						if (maxDate.before(ppa.getPeriod().getStart().getId())) {
							continue;
						}
						long time = Math.max(0, cptime(ppa.getPeriod().getStart().getId()));
						cexpr = cp.sum(cexpr, cp.step((int) time, (int) Math.floor(ppa.getQuantity())));
					}
				}

				// A positive BOM quantity is output and is added when an order ends. A negative
				// one is consumption and is removed when the order starts. The size is the
				// absolute value of the scheduled quantity times the item quantity, truncated; for
				// example, 250 times -1.5 removes 375.
				for (BillOfMaterialsItem item : product.getBomItems()) {
					for (Recipe recipe : item.getBillOfMaterials().getRecipes()) {
						// Only recipes on lines of this location affect this location's stock.
						if (!location.getLines().contains(recipe.getLine())) {
							continue;
						}

						for (RecipePeriod rp : orderIntervals.keySet()) {

							if (!rp.getRecipe().equals(recipe)) {
								continue;
							}

							int nOrders = orderIntervals.get(rp).size();

							for (int o = 0; o < nOrders; ++o) {
								IloIntervalVar var = orderIntervals.get(rp).get(o);
								int quantity = (int) Math.abs(rp.scheduledQuantity * item.getQuantity());
								if (item.getQuantity() > 0) {
									if (nSteps <= 1) {
										cexpr = cp.sum(cexpr, cp.stepAtEnd(var, quantity));
									} else {
										IloIntervalVar[] steps = orderStepsIntervals.get(rp).get(o);
										for (int i = 0; i < nSteps; i++) {
											// Per-step quantities split the same way as step
											// durations, with the remainder on the last step; for
											// example, 10 units in 3 steps gives 3, 3 and 4.
											int stepquantity = quantity / nSteps;
											if (i == nSteps - 1) {
												stepquantity = quantity - (nSteps - 1) * stepquantity;
											}
											cexpr = cp.sum(cexpr, cp.stepAtEnd(steps[i], stepquantity));
										}
									}
								} else {
									if (nSteps <= 1) {
										cexpr = cp.diff(cexpr, cp.stepAtStart(var, quantity));
									} else {
										IloIntervalVar[] steps = orderStepsIntervals.get(rp).get(o);
										for (int i = 0; i < nSteps; i++) {
											int stepquantity = quantity / nSteps;
											if (i == nSteps - 1) {
												stepquantity = quantity - (nSteps - 1) * stepquantity;
											}
											cexpr = cp.diff(cexpr, cp.stepAtStart(steps[i], stepquantity));
										}
									}
								}
							}
						}
					}
				}

				// The expression is stored before the lead-time step below is added, so the stored
				// cumul has no replenishment term.
				productLocationInventoryCumuls.remove(plKey);
				productLocationInventoryCumuls.put(plKey, cexpr);

				// Where negative stock is allowed, a floor of 0 is added only when a lead time is
				// configured for the pair. A large step is added at the lead time, so the floor
				// binds only before that time; without properties the pair has no lower bound at
				// all.
				if (allowNegativeInventory && product.isAllowNegativeInventory()) {
					if (useReplenishmentLeadTime) {
						ProductLocationProperties props = collector.getFromPpsProductLocationPropertiesCollection(location, product);
						if (props != null) {
							cexpr = cp.sum(cexpr, cp.step(cptime(props.getReplenishmentLeadTime()), 9999999));
							cp.add(cp.ge(cexpr, 0));
						}
					}
				} else {
					cp.add(cp.ge(cexpr, 0));
				}
			}
		}

		// Enforce that each order starts after its period start and before the scheduling end
		for (RecipePeriod rp : orderIntervals.keySet()) {
			for (IloIntervalVar svar : orderIntervals.get(rp)) {
				// Present orders may not start before the start of their own period, and no order
				// may start after the extended horizon end.
				long minStart = cptime(rp.getPeriod().getStart().getId());
				// make sure the start of the one that are noty absent is >= minStart
				cp.add(cp.ifThen(cp.presenceOf(svar), cp.ge(cp.startOf(svar), minStart)));
				long maxEnd = cptime(maxDate);
				cp.add(cp.le(cp.startOf(svar), maxEnd));
			}
		}

		// Adds a constraint (SequenceConstraint) between the productionOrder of a given
		// line to respect the setup times (depending on the "capabilities" provided in
		// the Model. Note the order of the orders are interchangeable but the matrix
		// must respect trigonometric inequality.
		for (ProductionLine line : collector.getPpsProductionLineCollection()) {
			// A line with one recipe-period or none has no transitions, so no sequence is built
			// for it.
			int size = lineRecipePeriods.get(line).size();
			if (size <= 1) {
				continue;
			}

			List<IloIntervalVar> vars = new ArrayList<IloIntervalVar>();
			List<Integer> types = new ArrayList<Integer>();

			IloTransitionDistance tdist = cp.transitionDistance(size);
			int i = 0;
			for (RecipePeriod rp1 : lineRecipePeriods.get(line)) {
				int j = 0;
				for (RecipePeriod rp2 : lineRecipePeriods.get(line)) {
					if (i == j) {
						j++;
						continue;
					}
					long delay = 0;
					if (useSetupForRecipes) {
						for (SetupForRecipes setup : rp1.getRecipe().getSetupsFrom()) {
							if (setup.getTo().equals(rp2.getRecipe())) {
								// The largest setup from the three sources applies; a duration in
								// seconds becomes milliseconds here and solver units below, so 15
								// minutes gives 900 units.
								delay = Math.max(delay, (long) setup.getDuration().convertTo(Duration.Unit.SECOND) * 1000L);
								break;
							}
						}
					}
					if (useSetupForProductTypes) {
						for (SetupForProductTypes setup : rp1.getRecipe().getProduct().getType().getSetupsFrom()) {
							if (setup.getLine().equals(line)
									&& setup.getTo().equals(rp2.getRecipe().getProduct().getType())) {
								delay = Math.max(delay, (long) setup.getDuration().convertTo(Duration.Unit.SECOND) * 1000L);
								break;
							}
						}
					}
					if (useSetupForProductGroups) {
						for (SetupForProductGroups setup : rp1.getRecipe().getProduct().getGroup().getSetupsFrom()) {
							if (setup.getLine().equals(line) && setup.getTo().equals(rp2.getRecipe().getProduct().getGroup())) {
								delay = Math.max(delay, (long) setup.getDuration().convertTo(Duration.Unit.SECOND) * 1000L);
								break;
							}
						}
					}

					tdist.setValue(i, j, (int) (delay / step));
					j++;
				}
				for (IloIntervalVar var : orderIntervals.get(rp1)) {
					vars.add(var);
					types.add(i);
				}
				i++;
			}

			IloIntervalVar[] avars = vars.toArray(new IloIntervalVar[0]);
			int[] atypes = new int[types.size()];
			for (int ii = 0; ii < atypes.length; ii++) {
				atypes[ii] = types.get(ii);
			}

			IloIntervalSequenceVar seq = cp.intervalSequenceVar(avars, atypes);

			// With the final argument true, the distance applies between each order and its direct
			// successor on the line.
			cp.add(cp.noOverlap(seq, tdist, true));

		}

	}

	/**
	 * Truncates toward zero; for example, 90.5 seconds after origin gives 90, and a date before
	 * origin gives a negative value.
	 */
	int cptime(Date date) {
		return (int) ((date.getTime() - origin) / step);
	}

	// Covnerts time duration (easy to express in second) into a time in int unit
	int cptime(Duration date) {
		return (int) (date.convertTo(Duration.Unit.SECOND) * 1000 / step);
	}

	/**
	 * Inverse of cptime(Date) for solver values; solver unit 90 maps to origin plus 90000 ms.
	 */
	Date date(int cpvalue) {
		return new Date(origin + step * cpvalue);
	}

	/**
	 * Replaces the production orders and dependencies with the solved orders, adds cleanings, and
	 * recomputes line usage and requirements. It then regenerates dependencies and saves the goal
	 * values; every section reads the solved interval values.
	 */
	@Override
	public void exportData() throws IloException {
		// Generates the production orders, the production line usages and
		// production line requirements.

		if (generateProductionOrders) {
			// Dependencies are cleared along with the orders they refer to; they are rebuilt at
			// the end of this method.
			collector.getPpsProductionOrderDependencyCollection().clear();
			collector.getPpsProductionOrderCollection().clear();
			final boolean useRecipeProduct = XomUtils.isSelectedProperty(Concept.Recipe.SINGLETON, Concept.Recipe.product);
			final boolean useProductionOrderProduct = XomUtils.isSelectedProperty(Concept.ProductionOrder.SINGLETON, Concept.ProductionOrder.product);


			for (RecipePeriod rp : orderIntervals.keySet()) {
				int nOrders = orderIntervals.get(rp).size();
				for (int o = 0; o < nOrders; o++) {
					// For step-split orders, the start comes from the first present step and the
					// end from the last, since present steps form a prefix.
					int nDone = 0;
					Date start = null;
					Date end = null;
					if (nSteps <= 1) {
						if (!cp.isPresent(orderIntervals.get(rp).get(o))) {
							continue;
						}
						nDone = 1;
						start = date(cp.getStart(orderIntervals.get(rp).get(o)));
						end = date(cp.getEnd(orderIntervals.get(rp).get(o)));
					} else {
						for (int i = 0; i < nSteps; i++) {
							if (cp.isPresent(orderStepsIntervals.get(rp).get(o)[i])) {
								nDone++;
								if (start == null) {
									start = date(cp.getStart(orderStepsIntervals.get(rp).get(o)[i]));
								}
								end = date(cp.getEnd(orderStepsIntervals.get(rp).get(o)[i]));
							}
						}
					}

					if (nDone != 0) {
						ProductionOrder newOrder = collector.createPpsProductionOrder();
						// The id joins line, period and recipe ids, adds the order index when the
						// quantity was split, and adds the product id when recipes carry a
						// product.
						String id = rp.getRecipe().getLine().getId() + "-" + rp.getPeriod().getId() + "-" + rp.getRecipe().getId();
						if (nOrders > 1) {
							id += "-" + o;
						}
						if (useRecipeProduct) {
							id += "-" + rp.getRecipe().getProduct().getId();
						}
						newOrder.setId(id);
						newOrder.setRecipe(rp.getRecipe());
						newOrder.setLine(rp.getRecipe().getLine());
						if (useProductionOrderProduct && useRecipeProduct) {
							newOrder.setProduct(rp.getRecipe().getProduct());
						}
						// Only the present steps count towards the quantity.
						newOrder.setQuantity(rp.scheduledQuantity*nDone /nSteps);
						if(useProductionOrderType){
							newOrder.setType(orderType);
						}
						newOrder.setStart(start);
						newOrder.setEnd(end);
					}
				}
			}
		}

		if (doCleaning) {
			for (ProductionLine line : collector.getPpsProductionLineCollection()) {
				if (!lineCleanIntervals.containsKey(line)) {
					continue;
				}

				// The suffix counts only present cleanings, so ids run from 0 without gaps.
				int i = 0;
				for (IloIntervalVar var : lineCleanIntervals.get(line)) {
					if (!cp.isPresent(var)) {
						continue;
					}

					ProductionOrder newOrder = collector.createPpsProductionOrder();
					newOrder.setLine(line);
					newOrder.setId(cleaningType + "-" + line.getId() + "-" + i);

					if (useProductionOrderType) {
						newOrder.setType(cleaningType);
					}
					newOrder.setStart(date(cp.getStart(var)));
					newOrder.setEnd(date(cp.getEnd(var)));
					i++;
				}
			}
		}

		// Usage is the number of seconds each present order overlaps each period, summed per line
		// and period; each period ends one day after its end date.
		if (generateProductionLineUsage) {
			boolean useScheduleUsage = XomUtils.isSelectedProperty(Concept.ProductionLineUsage.SINGLETON, Concept.ProductionLineUsage.scheduleUsage);

			if (useScheduleUsage) {
				HashMap<LinePeriod, Double> lps = new HashMap<LinePeriod, Double>();

				for (RecipePeriod rp : orderIntervals.keySet()) {
					int nOrders = orderIntervals.get(rp).size();
					for (int o = 0; o < nOrders; o++) {
						int nDone = 0;
						Date start = null;
						Date end = null;
						if (nSteps <= 1) {
							if (!cp.isPresent(orderIntervals.get(rp).get(o))) {
								continue;
							}
							nDone = 1;
							start = date(cp.getStart(orderIntervals.get(rp).get(o)));
							end = date(cp.getEnd(orderIntervals.get(rp).get(o)));
						} else {
							for (int i = 0; i < nSteps; i++) {
								if (cp.isPresent(orderStepsIntervals.get(rp).get(o)[i])) {
									nDone++;
									if (start == null) {
										start = date(cp.getStart(orderStepsIntervals.get(rp).get(o)[i]));
									}
									end = date(cp.getEnd(orderStepsIntervals.get(rp).get(o)[i]));
								}
							}
						}

						if (nDone != 0) {
							for (TimePeriod p : collector.getPpsTimePeriodCollection()) {
								long time = 0;
								Date pstart = p.getStart().getId();
								Date pend = new Date(p.getEnd().getId().getTime() + ModelUtils.DAY);

								if (end.before(pstart) || pend.before(start)) {
									continue;
								}

								// Clips the order to the period. For example, an order from 22:00
								// to 04:00 against a period ending at midnight credits 2 hours
								// (7200 s) here and the rest to the next period.
								if (start.before(pstart)) {
									if (end.before(pend)) {
										time = (end.getTime() - pstart.getTime()) / 1000;
									} else {
										time = (pend.getTime() - pstart.getTime()) / 1000;
									}
								} else if (start.before(pend)) {
									if (end.before(pend)) {
										time = (end.getTime() - start.getTime()) / 1000;
									} else {
										time = (pend.getTime() - start.getTime()) / 1000;
									}
								}

								if (time == 0) {
									continue;
								}

								// Usage is credited to the period p the order overlaps.
								LinePeriod lp = new LinePeriod(rp.getRecipe().getLine(), p);
								if (lps.containsKey(lp)) {
									time += lps.get(lp);
									lps.remove(lp);
								}
								lps.put(lp, new Double(time));
							}
						}
					}
				}

				// Existing usages are zeroed first, so a line-period that has no orders now ends
				// up with 0.
				for (ProductionLineUsage plu : collector.getPpsProductionLineUsageCollection()) {
					plu.setScheduleUsage(0.0);
				}

				for (LinePeriod lp : lps.keySet()) {
					// A usage record is reused when one exists for the line and period; otherwise
					// a new one is created.
					ProductionLineUsage usage = collector.getFromPpsProductionLineUsageCollection(lp.getLine(), lp.getPeriod());
					if (usage == null) {
						usage = collector.createPpsProductionLineUsage();
						usage.setLine(lp.getLine());
						usage.setPeriod(lp.getPeriod());
					}
					usage.setScheduleUsage(lps.get(lp));
				}
			}
		}

		// Splits each present order's scheduled quantity across periods by the share of its
		// duration inside each period. Each share is then multiplied by the consumption of every
		// consumed BOM item, and totals are kept per line, period and product.
		if (generateProductionLineRequirements) {
			HashMap<LinePeriodProduct, Double> lpps = new HashMap<LinePeriodProduct, Double>();

			for (RecipePeriod rp : orderIntervals.keySet()) {
				int nOrders = orderIntervals.get(rp).size();
				for (int o = 0; o < nOrders; o++) {
					int nDone = 0;
					Date start = null;
					Date end = null;
					if (nSteps <= 1) {
						if (!cp.isPresent(orderIntervals.get(rp).get(o))) {
							continue;
						}
						nDone = 1;
						start = date(cp.getStart(orderIntervals.get(rp).get(o)));
						end = date(cp.getEnd(orderIntervals.get(rp).get(o)));
					} else {
						for (int i = 0; i < nSteps; i++) {
							if (cp.isPresent(orderStepsIntervals.get(rp).get(o)[i])) {
								nDone++;
								if (start == null) {
									start = date(cp.getStart(orderStepsIntervals.get(rp).get(o)[i]));
								}
								end = date(cp.getEnd(orderStepsIntervals.get(rp).get(o)[i]));
							}
						}
					}

					if (nDone != 0) {
						for (TimePeriod p : collector.getPpsTimePeriodCollection()) {
							double qty = rp.scheduledQuantity;
							Date pstart = p.getStart().getId();
							Date pend = new Date(p.getEnd().getId().getTime() + ModelUtils.DAY);

							// For example, a 10-hour order with 4 hours inside the period keeps
							// 0.4 of its quantity for that period.
							double duration = end.getTime() - start.getTime();

							if (end.before(pstart) || pend.before(start)) {
								continue;
							}

							if (start.before(pstart)) {
								if (end.before(pend)) {
									qty *= (end.getTime() - pstart.getTime()) / duration;
								} else {
									qty *= (pend.getTime() - pstart.getTime()) / duration;
								}
							} else if (start.before(pend)) {
								if (end.before(pend)) {
									qty *= (end.getTime() - start.getTime()) / duration;
								} else {
									qty *= (pend.getTime() - start.getTime()) / duration;
								}
							} else {
								// An order starting exactly at the period's end has no part in it.
								qty = 0;
							}

							if (qty == 0) {
								continue;
							}

							for (BillOfMaterialsItem item : rp.getRecipe().getBillOfMaterials().getItems()) {
								// Only consumed items, those with negative quantity, count as
								// requirements; the sign is flipped so the stored amounts are
								// positive.
								if (item.getQuantity() > 0) {
									continue;
								}

								double itemQty = qty * -item.getQuantity();
								LinePeriodProduct lp = new LinePeriodProduct(rp.getRecipe().getLine(), p,
										item.getProduct());
								if (lpps.containsKey(lp)) {
									itemQty += lpps.get(lp);
									lpps.remove(lp);
								}
								if (itemQty < 100) {
									logger.fine("low level");
								}
								lpps.put(lp, new Double(itemQty));
							}
						}
					}
				}
			}

			// Requirements are rebuilt from scratch, so only line-period-product triples with
			// nonzero quantity remain.
			collector.getPpsProductionLineRequirementsCollection().clear();
			for (LinePeriodProduct lpp : lpps.keySet()) {
				ProductionLineRequirements req = collector.createPpsProductionLineRequirements();
				req.setLine(lpp.getLine());
				req.setPeriod(lpp.getPeriod());
				req.setProduct(lpp.getProduct());
				req.setQuantity(lpps.get(lpp));
			}
		}

		if (this.generateProductionOrderDependencies) {
			ModelUtils.generateProductionOrderDependencies(collector, useProductionOrderType);
		}

		// Every goal value for this task is reset to 0, then each goal with a nonzero weight
		// stores its weighted solved value.
		if (this.useGoalPersistence) {
			for (GoalPersistence goal : collector.getPpsGoalPersistenceCollection()) {
				if (goal.getTask().equals(task.getLocalName())) {
					goal.setValue(0);
				}
			}

			if (weightForMaximizeProduction != 0) {
				GoalUtils.saveValue(collector, task, Feature.MaximizeProduction.class,
						weightForMaximizeProduction * cp.getValue(objVarForMaximizeProduction));
			}

			if (weightForMaximizeOrders != 0) {
				GoalUtils.saveValue(collector, task, Feature.MaximizeDeliveredQuantity.class,
						weightForMaximizeOrders * cp.getValue(objVarForMaximizeOrders));
			}

			if (weightForEarliestEnd != 0) {
				GoalUtils.saveValue(collector, task, Feature.MinimizeHorizon.class,
						weightForEarliestEnd * cp.getValue(objVarForEarliestEnd));
			}
		}
	}


	/**
	 * Map key for one recipe in one period. Equality and hash use only recipe and period, so the
	 * two quantity fields can change after the key is stored without breaking lookups.
	 */
	class RecipePeriod extends com.ibm.optx.pps.utils.keys.RecipePeriod {
		double plannedQuantity;
		double scheduledQuantity;

		RecipePeriod(Recipe recipe, TimePeriod period, double plannedQuantity, double scheduledQuantity) {
			super(recipe, period);
			this.plannedQuantity = plannedQuantity;
			this.scheduledQuantity = scheduledQuantity;
		}

		public boolean equals(Object o) {
			if (o instanceof RecipePeriod) {
				return getRecipe().equals(((RecipePeriod) o).getRecipe())
						&& getPeriod().equals(((RecipePeriod) o).getPeriod());
			}
			return false;
		}

		public int hashCode() {
			return getRecipe().hashCode() + getPeriod().hashCode();
		}
	}

	/**
	 * Map key for one resource type at one location, with equality based on both fields.
	 */
	class ResourceTypeLocation {
		ProductionResourceType resourceType;
		Location location;

		ResourceTypeLocation(ProductionResourceType resourceType, Location location) {
			this.resourceType = resourceType;
			this.location = location;
		}

		public boolean equals(Object o) {
			if (o instanceof ResourceTypeLocation) {
				return resourceType.equals(((ResourceTypeLocation) o).resourceType)
						&& location.equals(((ResourceTypeLocation) o).location);
			}
			return false;
		}

		public int hashCode() {
			return resourceType.hashCode() + location.hashCode();
		}
	}

	class Lost {
		Date date;
		double qty;

		Lost(Date date, double qty) {
			this.date = date;
			this.qty = qty;
		}

		Date getDate() {
			return date;
		}

		double getQuantity() {
			return qty;
		}
	}

	@Override
	protected IloCP getCP() {
		return this.cp;
	}

	@Override
	protected PpsCollector getCollector() {
		return this.collector;
	}

	/**
	 * Return the live maps, so the base class sees the same intervals and cumuls this engine built
	 * and solved.
	 */
	protected Map<? extends com.ibm.optx.pps.utils.keys.RecipePeriod, List<IloIntervalVar>> getOrderIntervals() {
		return this.orderIntervals;
	}

	protected int getNSteps() {
		return this.nSteps;
	}

	protected Map<RecipePeriod, List<IloIntervalVar[]>> getOrderStepsIntervals() {
		return this.orderStepsIntervals;
	}

	protected Map<ProductionLine, Collection<IloIntervalVar>> getLineCleanIntervals() {
		return this.lineCleanIntervals;
	}

	protected Map<ProductionLine, IloCumulFunctionExpr> getLineCumuls() {
		return this.lineCumuls;
	}

	protected Map<ProductLocation, IloCumulFunctionExpr> getProductLocationInventoryCumuls() {
		return this.productLocationInventoryCumuls;
	}

	@Override
	public com.ibm.optx.shared.solution.config.Task<? extends com.ibm.optx.shared.solution.config.Feature> getTask() {
		return task;
	}

}
