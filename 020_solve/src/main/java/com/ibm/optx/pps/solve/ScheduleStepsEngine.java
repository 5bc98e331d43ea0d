/*
 * Builds and solves a constraint-programming schedule that places the process-recipe steps of each
 * final production order on production lines, optionally with regular line cleanings, then writes
 * the scheduled steps, cleanings and dependencies back into the collector. solve runs prepareData,
 * defineVariables, defineObjective and subjectTo in that order, because each stage reads the maps
 * and fields the previous one fills: orders and recipes, then interval variables keyed by order,
 * step and line, then per-line cumul expressions that subjectTo extends and finally caps. Time is
 * held as integer units of cpstep milliseconds after origin, converted by cptime and date.
 * exportData runs only after a successful solve and deletes every order whose type is not the
 * final type before adding new ones.
 */
package com.ibm.optx.pps.solve;

import com.ibm.optx.kpi.dmn.GoalPersistence;
import com.ibm.optx.kpi.dmn.config.Concept;
import com.ibm.optx.pps.dmn.BillOfMaterialsItem;
import com.ibm.optx.pps.dmn.CustomerOrder;
import com.ibm.optx.pps.dmn.Location;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.ProductionLine;
import com.ibm.optx.pps.dmn.ProductionLineCleaning;
import com.ibm.optx.pps.dmn.ProductionOrder;
import com.ibm.optx.pps.dmn.ProductionOrderDependency;
import com.ibm.optx.pps.dmn.Recipe;
import com.ibm.optx.pps.dmn.RecipeStep;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.pps.utils.GoalUtils;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.solution.tasks.TaskContextProvider;

import ilog.concert.IloCumulFunctionExpr;
import ilog.concert.IloException;
import ilog.concert.IloIntExpr;
import ilog.concert.IloIntervalVar;
import ilog.concert.IloNumExpr;
import ilog.concert.IloNumVar;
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

public class  ScheduleStepsEngine extends AbstractScheduleStepsEngine{

	protected PpsCollector collector;
	protected IloCP cp;
	protected Logger logger;


	/**
	 * Active goal weights; a weight of 0 leaves its term out of the objective and out of the
	 * stored goal values.
	 */
	private double weightForMaximizeOrders ;
	private double weightForEarliestEnd ;
	private double weightForNearestDueDate ;

	private boolean doCleaning ;
	private String finalType ;
	private String cleaningType;

	//===================== solution settings =====================

	private boolean isNoTimeBetweenSteps; // no delay between 2 consecutive steps

	private boolean finalOverlappingLastStep; // final order always overlaps with final step

	private boolean useGoalPersistence = false;

	/**
	 * Upper bound for the objective variables, so they are limited only by the expressions they
	 * are made equal to.
	 */
	public static double MAX = Double.MAX_VALUE;

	public ScheduleStepsEngine () {
	}


	public ScheduleStepsEngine(PpsCollector c, IloCustomTaskContext ctxt, IloCP acp) {
		init(c, ctxt, acp);
	}

	/**
	 * Stores the collector, solver and context logger, reads the order type names and the active
	 * weights and feature flags. It must run before solve, because every later stage reads these
	 * fields.
	 */
	@Override
	protected void init(PpsCollector c, IloCustomTaskContext ctxt, IloCP acp) {
		collector = c;
		this.cp = acp;
		this.logger=ctxt.getLogger();

		// get task & save task context
		TaskContext tctxt = TaskContextProvider.createTaskContext(ctxt);
		task = tctxt.getTask(Task.ScheduleSteps.class, Task.ScheduleSteps.Feature.class);

		// get model
		tctxt.getSolutionModel();

		// shortcuts
		ModelUtils modelUtils = ModelUtils.getInstance();
		finalType = modelUtils.getProductionOrderType();
		cleaningType = modelUtils.getCleaningOrderType();


		// Get the active weights
		finalOverlappingLastStep = true;
		weightForMaximizeOrders = GoalUtils.getActiveWeight(collector,task, Feature.MaximizeDeliveredQuantity.class);
		weightForEarliestEnd = GoalUtils.getActiveWeight(collector,task, Feature.MinimizeHorizon.class);
		weightForNearestDueDate = GoalUtils.getActiveWeight(collector,task, Feature.MinimizeDistanceToDueDate.class);
		doCleaning = task.isSelectedFeature(Feature.ProductionLineRegularCleaning.class);
		// Like finalOverlappingLastStep, fixed to true, so subjectTo chains consecutive steps with
		// endAtStart and requires the last step to overlap the final order window.
		isNoTimeBetweenSteps = true;

		// Decides whether exportData stores the weighted value of each active goal.
		useGoalPersistence = tctxt.getSolutionModel()
				.isSelectedConcept(Concept.GoalPersistence.SINGLETON);

	}


	/**
	 * post model in CP and solve
	 */
	public boolean solve() throws IloException {

		// The four stages must run in this order; each one reads maps built by the one before.
		prepareData();
		defineVariables();
		defineObjective();
		subjectTo();

		// On failure exportData is not called, so the collector is left as prepareData found it.
		if (cp.solve()) {
			logger.log(Level.INFO, "Successfully solved");
			logger.log(Level.INFO, "Optimal Objective value  = " + cp.getObjValue());
			// export result
			exportData();
			return true;
		} else {
			logger.log(Level.WARNING, "CPLEX solve failed");
			return false;
		}
	}

	/**
	 * Final orders kept for the model, in collector order; each has a nonzero quantity and an
	 * entry in processRecipes.
	 */
	@SuppressWarnings("rawtypes")
	protected List<ProductionOrder> productionOrders;

	protected Map<ProductionOrder, Recipe> processRecipes;

	/**
	 * Scheduling window: earliest start and latest end of the kept orders, each widened by two
	 * days; both stay null when no order is kept.
	 */
	protected Date minDate, maxDate;
	protected long origin;
	/**
	 * Length of one solver time unit in milliseconds; set to 1000, so one unit is one second.
	 */
	protected long cpstep;

	/**
	 * Cleaning cycle per line in solver units, filled only for lines that have a cleaning
	 * definition.
	 */
	protected Map<ProductionLine, Integer> cleanCycle;

	/**
	 * The process recipe is found through the bill-of-materials items of the order's recipe that
	 * have a negative quantity. Every recipe producing such an item's product is stored, so when
	 * several match, the last one iterated wins. Orders without one are logged and left out of the
	 * model.
	 */
	@Override
	public void prepareData() {

		// Final Customer orders
		productionOrders = new ArrayList<ProductionOrder>();
		processRecipes = new HashMap<ProductionOrder, Recipe>();
		for(ProductionOrder order:collector.getPpsProductionOrderCollection()) {
			if (order.getQuantity() == 0)
				continue;
			// only final orders
			if (order.getType() == null || !order.getType().equals(finalType))
				continue;
			// find process recipe
			for (BillOfMaterialsItem item:order.getRecipe().getBillOfMaterials().getItems()) {
				if (item.getQuantity() < 0) {
					for (Recipe recipe:collector.getPpsRecipeCollection()) {
						if (recipe.getProduct() == null) {
							continue;
						}
						if (!recipe.getProduct().equals(item.getProduct()))
							continue;
						processRecipes.put(order, recipe);
					}
				}
			}
			// no process recipe: issue a message to console
			if (!processRecipes.containsKey(order)) {
				logger.warning("No process recipe for production order " + order.getId());
				continue;
			}
			// The window bounds below are updated only from orders that enter the model.
			productionOrders.add(order);
			// check min/max date
			if (minDate == null || order.getStart().before(minDate))
				minDate = order.getStart();
			if (maxDate == null || maxDate.before(order.getEnd()))
				maxDate = order.getEnd();
		}

		logger.info("Number of Final Orders (" + finalType + "):" + productionOrders.size());

		//======================================

		long DAY = 86400000L;

		// Two days of margin on each side: orders spanning T to T+3 days give a window from T-2
		// days to T+5 days.
		if (minDate != null)
			minDate = new Date(minDate.getTime() - 2*DAY);
		if (maxDate != null)
			maxDate = new Date(maxDate.getTime() + 2*DAY);

		// A date 90,000 ms after origin maps to 90 through cptime; with no orders the origin is 0.
		origin = (minDate != null)?minDate.getTime():0;
		cpstep =  1000;
	}

	/**
	 * Define main model variable
	 */
	protected Map<ProductionOrder,IloIntervalVar> processIntervals;
	protected Map<ProductionOrder,IloIntervalVar> productionIntervals;
	protected Map<OrderStep,IloIntervalVar> stepIntervals;
	protected Map<OrderStepLine,IloIntervalVar> stepLineIntervals;
	protected Map<ProductionLine,Collection<IloIntervalVar>> _lineCleanIntervals;
	protected Map<ProductionLine, IloCumulFunctionExpr> lineCumuls;




	/**
	 * Every order and step interval is optional, so the solver may leave an order unscheduled;
	 * subjectTo ties the presence of related intervals together.
	 */
	@Override
	public void defineVariables() throws IloException {

		// for final order
		processIntervals = new HashMap<ProductionOrder,IloIntervalVar>();
		// The process interval will span the order's steps and carry the due-date term.
		for(ProductionOrder order:productionOrders) {
			IloIntervalVar var = cp.intervalVar();
			var.setOptional();
			processIntervals.put(order, var);
		}

		// The production interval is later pinned to the order's own start and end dates.
		productionIntervals = new HashMap<ProductionOrder,IloIntervalVar>();
		for(ProductionOrder order:productionOrders) {
			IloIntervalVar var = cp.intervalVar();
			var.setOptional();
			productionIntervals.put(order, var);
		}

		// for steps
		stepIntervals = new HashMap<OrderStep,IloIntervalVar>();
		for(ProductionOrder order:productionOrders) {
			// presence of final orders will be needed to link with production step interval

			assert(processRecipes.containsKey(order));
			Recipe processRecipe = processRecipes.get(order);

			for (RecipeStep step:processRecipe.getSteps()) {
				double unitsPerSecond = step.getUnitsPerSecond();
				if (unitsPerSecond == 0) {
					unitsPerSecond = processRecipe.getUnitsPerSecond();
				}
				// Quantity divided by the rate gives seconds, converted to solver units: 500 units
				// at 2 units per second give 1000*500/2/1000 = 250. A step rate of 0 falls back to
				// the recipe rate. The int cast drops any fraction.
				int cpduration = (int)(1000*order.getQuantity()/unitsPerSecond/cpstep);
				assert(cpduration>0);
				IloIntervalVar var = cp.intervalVar(cpduration);
				var.setOptional();
				stepIntervals.put(new OrderStep(order,step), var);
			}
		}

		//for cumuls
		lineCumuls = new HashMap<ProductionLine, IloCumulFunctionExpr>();
		// One empty cumul per line; subjectTo adds a pulse for each production, step and cleaning
		// interval on that line, then caps the sum.
		for (ProductionLine line:collector.getPpsProductionLineCollection()) {
			lineCumuls.put(line,cp.cumulFunctionExpr());
		}


		stepLineIntervals = new HashMap<OrderStepLine,IloIntervalVar>();
		// Each step gets one optional candidate interval per line whose type equals the step type;
		// subjectTo makes a present step choose exactly one of them.
		for (OrderStep os:stepIntervals.keySet()) {
			boolean foundOne = false;
			for (ProductionLine line:collector.getPpsProductionLineCollection()) {
				if (!line.getType().equals(os.step.getType()))
					continue;

				IloIntervalVar var = cp.intervalVar();
				var.setOptional();
				stepLineIntervals.put(new OrderStepLine(os.order,os.step,line),var);
				foundOne = true;
			}
			assert(foundOne);
		}


		//for cleaning tasks
		_lineCleanIntervals = new HashMap<ProductionLine, Collection<IloIntervalVar>>();
		cleanCycle=new HashMap<ProductionLine,Integer>();

		// Cleanings are created only when a window exists, that is when at least one final order
		// was kept.
		if (minDate != null && maxDate != null) {

			for (ProductionLine line:collector.getPpsProductionLineCollection()) {
				ProductionLineCleaning cl = line.getCleaning();
				if (cl == null)
					continue;

				// Cycle is treated as hours and duration as minutes, both turned into seconds: a
				// cycle of 8 and a duration of 30 give 28800 and 1800 units.
				long cycle = 3600000*cl.getCycle()/cpstep;
				long duration = 60000*cl.getDuration()/cpstep;

				// A line listed twice keeps only its first set of cleaning intervals.
				if (_lineCleanIntervals.containsKey(line))
					continue;
				cleanCycle.put(line,(int)cycle);

				// One slot per cycle over the window, plus two: a 5-day window of 432000 units
				// with cycle 28800 gives 2+15 = 17, and the loop creates 18 intervals because i
				// runs from 0 to 17 inclusive.
				int nbCleaning = 2+ (int)((cptime(maxDate)-cptime(minDate))/cycle);

				List<IloIntervalVar> vars = new ArrayList<IloIntervalVar>();
				for (int i = 0; i <= nbCleaning; i++) {
					IloIntervalVar var = cp.intervalVar((int)duration);
          // Only the first cleaning is mandatory; the solver may leave later ones absent.
          if( i > 0 )
				    var.setOptional();
					vars.add(var);
				}
				_lineCleanIntervals.put(line,vars);
			}
		}

	}

	/**
	 * Define the cost function
	 */
	private IloNumVar objVarForMaximizeOrders;
	private IloNumVar objVarForEarliestEnd;
	private IloNumVar objVarForNearestDueDate;
	protected IloNumExpr objExpr;
	protected Task.ScheduleSteps<Task.ScheduleSteps.Feature>  task;



	/**
	 * All terms are combined into one maximized expression: the weighted count of scheduled final
	 * orders, minus the weighted latest step end, minus the weighted total distance to the due
	 * dates. Each term is bound to its own named variable so that exportData can read its solved
	 * value.
	 */
	@Override
	public void defineObjective() throws IloException {

		objExpr = cp.numExpr();

		// maximize delivered quantity
		if(weightForMaximizeOrders != 0) {
			objVarForMaximizeOrders = cp.numVar(0.0,MAX,"MaximizeOrders");

			List<IloIntExpr> present = new ArrayList<IloIntExpr>();
			// presenceOf is 1 for a scheduled order, so 3 scheduled orders out of 5 make the sum
			// 3.
			for (IloIntervalVar var:processIntervals.values()) {
					present.add(cp.presenceOf(var));
			}

      cp.addEq(objVarForMaximizeOrders, cp.sum(present.toArray(new IloIntExpr[0])));


			objExpr = cp.sum(objExpr,  cp.prod(weightForMaximizeOrders,objVarForMaximizeOrders)) ;
		}


		// minimize horizon
		if(weightForEarliestEnd != 0) {
			objVarForEarliestEnd = cp.numVar(0.0,MAX,"EaliestEnd");
			List<IloIntExpr> ends = new ArrayList<IloIntExpr>();
			// The end of an absent step evaluates to 0, so an unscheduled step does not raise the
			// maximum.
			for (IloIntervalVar var:stepIntervals.values())
				ends.add(cp.endOf(var));

			cp.addEq(objVarForEarliestEnd,cp.max(ends));
			objExpr = cp.sum(objExpr,  cp.prod(-weightForEarliestEnd,objVarForEarliestEnd)) ;
		}

		// minimize nearest Due-Date
		if(weightForNearestDueDate != 0) {
			objVarForNearestDueDate = cp.numVar(0.0,MAX,"NearestDueDate");

			IloNumExpr expr = cp.numExpr();
			// Orders without a parent customer order add nothing. A process interval ending at
			// 7200 with a due date at 3600 adds 3600, the same as one ending 3600 units early.
			for (ProductionOrder porder:productionOrders) {
				CustomerOrder corder = porder.getParentCustomerOrder();
				if (corder != null) {
					expr = cp.sum(expr,cp.abs(cp.sum(cp.endOf(processIntervals.get(porder)), -cptime(corder.getDueDate()))))  ;
				}
			}


			cp.addEq(objVarForNearestDueDate,expr);
			objExpr = cp.sum(objExpr,  cp.prod(-weightForNearestDueDate,objVarForNearestDueDate));
		}

		cp.addMaximize(objExpr);

	}

	/**
	 * Constraints of the model
	 * @throws IloException
	 */
	@Override
	public void subjectTo() throws IloException {

		//--------------------------------------------------------------
		//---- finals orders
		//--------------------------------------------------------------
		for(ProductionOrder order:productionOrders) {

			// Pinned to the order's dates and pulsing the order's line, the production interval,
			// when present, occupies that line for the whole order window.
			IloIntervalVar productionVar = productionIntervals.get(order);

			// to be placed in time
			cp.addEq(cp.startOf(productionVar), cptime(order.getStart()));
			cp.addEq(cp.endOf(productionVar), cptime(order.getEnd()));

			// to be executed on the corresponding line
			IloCumulFunctionExpr cexpr = lineCumuls.get(order.getLine());
			// cp.sum builds a new expression, so the map entry is replaced with the extended one.
			cexpr = cp.sum(cexpr, cp.pulse(productionVar, 1));
			lineCumuls.remove(order.getLine());
			lineCumuls.put(order.getLine(), cexpr);

			IloIntervalVar processVar = processIntervals.get(order);
			Collection<IloIntervalVar> subVars = new ArrayList<IloIntervalVar>();
			IloIntervalVar prevVar = null;

			Recipe processRecipe = processRecipes.get(order);
			//--------------------------------------------------------------
			//---- steps of process recipe
			//--------------------------------------------------------------
			for (RecipeStep step:processRecipe.getSteps()) {

				IloIntervalVar stepVar = stepIntervals.get(new OrderStep(order,step));
				subVars.add(stepVar);

				// step within final order duration
        cp.add( cp.le( cp.endOf(stepVar), cptime(order.getEnd())));

				// The last step has no next. When present, it must end no earlier than the order
				// start and overlap the order window by at least 10 units, which is 10 seconds.
				if (step.getNext() == null) {
					// at least one unit must be produced during final order times
					cp.add(cp.ifThen(cp.presenceOf(stepVar), cp.ge(cp.endOf(stepVar), cptime(order.getStart()))));

					if (finalOverlappingLastStep) {
						// specific
						cp.add(cp.ifThen(cp.presenceOf(stepVar),
								cp.ge(cp.overlapLength(stepVar, cptime(order.getStart()), cptime(order.getEnd())), 10)));
					} else {
						// end at end
						cp.add(cp.ifThen(cp.presenceOf(stepVar),
								cp.eq(cp.endOf(stepVar), cptime(order.getStart()))));
					}
				}

				// link all step interval with final one
				cp.addEq(cp.presenceOf(processVar), cp.presenceOf(stepVar));

				// Every step shares its presence with the process interval and with the step
				// before it, so either all steps of an order are scheduled or none is.
				if (prevVar != null)
					cp.addEq(cp.presenceOf(stepVar), cp.presenceOf(prevVar)); 

				prevVar = stepVar; 
			}

			// span makes the process interval run exactly from the first present step's start to
			// the last step's end.
			cp.add(cp.span(processVar, subVars.toArray(new IloIntervalVar[0])));
		}


		//--------------------------------------------------------------
		//---- sequence of steps
		//--------------------------------------------------------------
		for(ProductionOrder order:productionOrders) {

			Recipe processRecipe = processRecipes.get(order);

			//sequences steps
			for (RecipeStep step:processRecipe.getSteps()) {

				if(step.getNext() != null) {
					// The next step is looked up by an id made of the recipe id, a dash and the
					// value of step.getNext().
					RecipeStep next = collector.getFromPpsRecipeStepCollection(processRecipe.getId()+"-"+step.getNext());

					IloIntervalVar var1 = stepIntervals.get(new OrderStep(order,step));
					IloIntervalVar var2 = stepIntervals.get(new OrderStep(order,next));

					// endAtStart makes the next step start exactly when this one ends, leaving no
					// gap.
					if (isNoTimeBetweenSteps) {
						cp.add(cp.endAtStart(var1, var2));
					} else {
						cp.add(cp.endBeforeStart(var1, var2));
					}
				}
			}
		}

		//--------------------------------------------------------------
		//---- resources used
		//--------------------------------------------------------------
		for (ProductionLine line:collector.getPpsProductionLineCollection()) {
			// Candidate intervals that share a line may not overlap, so a line runs one step at a
			// time.
			List<IloIntervalVar> vars = new ArrayList<IloIntervalVar>();
			for (OrderStepLine osl:stepLineIntervals.keySet()) {
				if (osl.line.equals(line))
				vars.add(stepLineIntervals.get(osl));
			}

			cp.add(cp.noOverlap(vars.toArray(new IloIntervalVar[0])));
		}

		//--------------------------------------------------------------
		//---- choice of resources
		//--------------------------------------------------------------
		for (OrderStep os:stepIntervals.keySet()) {

			// alternative gives a present step exactly one present candidate with the same start
			// and end; an absent step leaves all its candidates absent.
			List<IloIntervalVar> alternatives = new ArrayList<IloIntervalVar>();
			for (ProductionLine line:collector.getPpsProductionLineCollection()) {
				if (!line.getType().equals(os.step.getType()))
					continue;
				OrderStepLine osl = new OrderStepLine(os.order,os.step,line);
				if (stepLineIntervals.containsKey(osl)) {
					alternatives.add(stepLineIntervals.get(osl));
				}
			}
			// The empty list is only logged; it is still passed to alternative.
			if (alternatives.isEmpty())
				logger.log(Level.SEVERE, "Empty alternative");
			cp.add(cp.alternative(stepIntervals.get(os), alternatives));
		}


		// Step pulses join the production pulses already in each line's cumul, so the capacity cap
		// below covers both.
		for (OrderStepLine osl:stepLineIntervals.keySet()) {
			IloCumulFunctionExpr cexpr = lineCumuls.get(osl.line);
			cexpr = cp.sum(cexpr, cp.pulse(stepLineIntervals.get(osl), 1));
			lineCumuls.remove(osl.line);
			lineCumuls.put(osl.line, cexpr);
		}

		//------	------	------	------	------	------	------

		if (doCleaning) {

			//------	------	------	------	------	------	------
			// Production Line Regular Cleaning
			for (ProductionLine line:collector.getPpsProductionLineCollection()) {

				if (!_lineCleanIntervals.containsKey(line))
					continue;

				long cycle = cleanCycle.get(line);
				IloIntervalVar prevVar = null;
				for (IloIntervalVar var:_lineCleanIntervals.get(line)) {

					// An absent cleaning evaluates its end as cptime(maxDate), so it passes this
					// window check trivially.
					cp.add(cp.le(cp.endOf(var,cptime(maxDate)), cptime(maxDate)));


					if (prevVar != null) {
						// Cleanings on a line run in list order. end(var) - cycle <= end(prev)
						// keeps consecutive ends at most one cycle apart: with cycle 28800 and the
						// previous end at 30000, the next must end by 58800. If a slot is absent,
						// the previous cleaning must end within the last cycle of the window.
						cp.add(cp.endBeforeStart(prevVar,var));

						// allow a cleaning to be skipped
						cp.add(cp.endBeforeEnd(var,prevVar,-(int)cycle));
						cp.add(cp.ifThen(cp.not(cp.presenceOf(var)),cp.ge(cp.endOf(prevVar,cptime(maxDate)), cptime(maxDate)-(int)cycle)));

					} else {
						// The first slot is mandatory and must start within one cycle of origin.
						cp.add(cp.le(cp.startOf(var,0), (int)cycle));
					}
					prevVar = var;
				}

				// After the loop prevVar is the last slot; if present, it must end within the last
				// cycle of the window.
				cp.add(cp.ifThen(cp.presenceOf(prevVar), cp.ge(cp.endOf(prevVar,cptime(maxDate)), cptime(maxDate)-(int)cycle)));

				// Cleaning pulses go into the same cumul as steps, so under the cap a cleaning
				// cannot overlap work on its line.
				IloCumulFunctionExpr cexpr = lineCumuls.get(line);
				for (IloIntervalVar var:_lineCleanIntervals.get(line)) {
					cexpr = cp.sum(cexpr, cp.pulse(var, 1));
				}
				lineCumuls.remove(line);
				lineCumuls.put(line,cexpr);
			}

			// Cleanings of lines at the same location must not overlap
			for (Location location:collector.getPpsLocationCollection()) {
				// The cleanings of all lines at a location share one no-overlap constraint, so the
				// location cleans at most one line at a time.
				List<IloIntervalVar> nooverlaps = new ArrayList<IloIntervalVar>();
				for (ProductionLine line:location.getLines()) {
					if (!_lineCleanIntervals.containsKey(line))
						continue;
					nooverlaps.addAll(_lineCleanIntervals.get(line));
				}
				cp.add(cp.noOverlap(nooverlaps));
			}
		}
		//	------	------	------	------	------	------

		//
		// Capacity constraints of resources
		//
		for (ProductionLine line:collector.getPpsProductionLineCollection()) {
			// Capacity ends up as 1 for every line, so the present production, step and cleaning
			// intervals on a line never overlap in time.
			int capacity = 0;
			if (capacity == 0)
				capacity = 1;
			cp.add(cp.le(lineCumuls.get(line), capacity));
		}
	}



	/**
	 * Truncating division: a date 1,500 ms after origin gives 1, and dates before origin give
	 * negative values.
	 */
	int cptime(Date date) {
		return (int) ((date.getTime() - origin)/cpstep);
	}

	/**
	 * Inverse of cptime for whole units: 90 maps back to origin plus 90,000 ms.
	 */
	Date date(long cpvalue) {
		return new Date(origin + cpstep*cpvalue);
	}

	/**
	 * export result model in ODM
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void exportData() throws IloException {

		// first of all, remove all inferred data
		collector.getPpsProductionOrderDependencyCollection().clear();;

		// Together with the dependency clear above, removes all inferred data: every order whose
		// type is not the final type is collected first and then deleted with its references, so
		// the collection is not changed while it is being iterated.
		List<ProductionOrder> toBeDeleted = new ArrayList<ProductionOrder>();
		for (ProductionOrder order:collector.getPpsProductionOrderCollection()) {
			// remove decisions except final orders
			if (order.getType() == null || !order.getType().equals(finalType)) {
				toBeDeleted.add(order);
			}
		}

		for(ProductionOrder order:toBeDeleted) {
			collector.getModelManager().deleteObjectAndReferences(order);
		}


		int found = 0;
		// Add all intervals of each task of the solution of the CP model;
		for (OrderStep os:stepIntervals.keySet()) {
			// Each present step becomes a new order whose id is the final order id, a dash and the
			// step name; the dependency loops below find steps by these ids.
			if (!cp.isPresent(stepIntervals.get(os)))
				continue;
			found++;
			ProductionOrder newOrder = collector.createPpsProductionOrder();
			ProductionOrder order = os.order;

			newOrder.setParentProductionOrder(order);
			newOrder.setParentCustomerOrder(order.getParentCustomerOrder());
			RecipeStep step = os.step;
			newOrder.setId(order.getId()+"-"+step.getStep());

			for (ProductionLine line:collector.getPpsProductionLineCollection()) {
				OrderStepLine osl = new OrderStepLine(os.order,os.step,line);
				// The order gets the line whose candidate interval is present; alternative makes
				// at most one of them present.
				if (stepLineIntervals.containsKey(osl) && cp.isPresent(stepLineIntervals.get(osl))) {
					newOrder.setLine(line);
				}
			}

			Recipe processRecipe = processRecipes.get(order);

			newOrder.setProduct(processRecipe.getProduct());
			newOrder.setQuantity(order.getQuantity());
			newOrder.setRecipe(processRecipe);
			newOrder.setType(step.getStep());

			IloIntervalVar var = stepIntervals.get(os);

			// Times are converted back from solver units: a step from 250 to 500 maps to origin
			// plus 250 s and origin plus 500 s.
			newOrder.setStart(date(cp.getStart(var)));
			newOrder.setEnd(date(cp.getEnd(var)));

			logger.fine("Created step : " + newOrder);

		}

		logger.info("Created Steps:" + found);

		if (doCleaning) {
			//create all cleanings
			for (ProductionLine line:collector.getPpsProductionLineCollection()) {

				if (!_lineCleanIntervals.containsKey(line))
					continue;

				// i counts only the present cleanings, so the ids on each line run 0, 1, 2 without
				// gaps.
				int i = 0;
				for (IloIntervalVar var:_lineCleanIntervals.get(line)) {

					if (!cp.isPresent(var))
						continue;

					ProductionOrder newOrder = collector.createPpsProductionOrder();
					newOrder.setLine(line);

					newOrder.setId(cleaningType +"-"+line.getId() + "-" + i);
					newOrder.setType(cleaningType);

					newOrder.setStart(date(cp.getStart(var)));
					newOrder.setEnd(date(cp.getEnd(var)));
					i++;
				}
			}
		}

		// first for non-final steps
		for (OrderStep os:stepIntervals.keySet()) {
			ProductionOrder order = os.order;
			RecipeStep step = os.step;
			if (step.getNext() == null)
				continue;

			// Both step orders are found through the ids created above; a null for either one
			// skips the pair.
			ProductionOrder ostep = collector.getFromPpsProductionOrderCollection(order.getId()+"-"+step.getStep());
			ProductionOrder nstep = collector.getFromPpsProductionOrderCollection(order.getId()+"-"+step.getNext());
			if (ostep == null)
				continue;
			if (nstep == null)
				continue;

			ProductionOrderDependency dep = collector.createPpsProductionOrderDependency();
			dep.setFrom(ostep);
			dep.setTo(nstep);
			dep.setQuantity(order.getQuantity());
			// The dependency carries the full final order quantity and the product of the step's
			// recipe.
			dep.setProduct(step.getRecipe().getProduct());
		}

		// link last step to final order
		for (OrderStep os:stepIntervals.keySet()) {
			ProductionOrder order = os.order;
			RecipeStep step = os.step;
			if (step.getNext() != null)
				continue;		

			// The last step of each order feeds the final order itself.
			ProductionOrder ostep = collector.getFromPpsProductionOrderCollection(order.getId()+"-"+step.getStep());

			if (ostep == null)
				continue;

			ProductionOrderDependency dep = collector.createPpsProductionOrderDependency();
			dep.setFrom(ostep);
			dep.setTo(order);
			dep.setQuantity(order.getQuantity());
			dep.setProduct(step.getRecipe().getProduct());
 
		}



		// Stored goal values of this task are first zeroed, then each active goal stores its
		// weight times the solved value of its variable: weight 2 with 3 scheduled orders stores
		// 6. Minimized terms are stored with a positive weight.
		if (useGoalPersistence) {
			//store individual fitness
			// 1. Reset all previous values to 0 for changed task
			for(Object elem:collector.getPpsGoalPersistenceCollection()) {
				GoalPersistence goal = (GoalPersistence) elem;
				if(goal.getTask().equals(task.getLocalName()))
					goal.setValue(0.0);
			}
			// 2. Add values changed
			if(weightForMaximizeOrders != 0)
				GoalUtils.saveValue(collector,task, Feature.MaximizeDeliveredQuantity.class,
						weightForMaximizeOrders * cp.getValue(objVarForMaximizeOrders));
			if(weightForEarliestEnd != 0)
				GoalUtils.saveValue(collector,task, Feature.MinimizeHorizon.class,
						weightForEarliestEnd * cp.getValue(objVarForEarliestEnd));
			if(weightForNearestDueDate != 0)
				GoalUtils.saveValue(collector,task, Feature.MinimizeDistanceToDueDate.class,
						weightForNearestDueDate * cp.getValue(objVarForNearestDueDate));
		}

	}



	//========== data structure

	class OrderStep {

		/**
		 * Map key pairing an order with a recipe step; equals and hashCode use both parts, so a
		 * new instance built in another method finds the same map entry.
		 */
		ProductionOrder order;
		RecipeStep step;

		OrderStep(ProductionOrder order, RecipeStep step) {
			this.order = order;
			this.step = step;
		}
		@Override
		public boolean equals(Object o) {
			if (o instanceof OrderStep)
			return order.equals(((OrderStep)o).order) && step.equals(((OrderStep)o).step);
			return false;
		}
		@Override
		public int hashCode() {
			return order.hashCode() + step.hashCode();
		}

	}

	class OrderStepLine {

		/**
		 * Key for one candidate line interval of an order step; equality requires the order, step
		 * and line to all match, and the summed hash agrees with that.
		 */
		ProductionOrder order;
		RecipeStep step;
		ProductionLine line;
		OrderStepLine(ProductionOrder order, RecipeStep step, ProductionLine line) {
			this.order = order;
			this.step = step;
			this.line = line;
		}
		@Override
		public boolean equals(Object o) {
			if (o instanceof OrderStepLine)
			return order.equals(((OrderStepLine)o).order)
					&& step.equals(((OrderStepLine)o).step)
					&& line.equals(((OrderStepLine)o).line);
			return false;
		}
		@Override
		public int hashCode() {
			return order.hashCode() + step.hashCode() + line.hashCode();
		}

	}


	@Override
	protected IloCP getCP() {
		return cp;
	}


	@Override
	protected PpsCollector getCollector() {
		return collector;
	}
}
