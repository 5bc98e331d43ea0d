/*
 * Repairs a production schedule in place by moving the start and end times of production orders,
 * repeating full passes until a pass changes nothing or 100 passes have run. In each pass, every
 * production line's orders are sorted by start and walked as adjacent pairs, so that each later
 * order begins after the earlier one ends, plus a setup gap when the product-type setup check is
 * active. Then, if the "STEPS" check is active, orders for consecutive recipe steps under the same
 * parent are aligned so that one ends exactly when the next begins. The checker configuration
 * built in the constructor decides which of these repairs run.
 */
package com.ibm.optx.pps.repair;

import com.ibm.optx.pps.check.ScheduleCheckerConfiguration;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.ProductType;
import com.ibm.optx.pps.dmn.ProductionLine;
import com.ibm.optx.pps.dmn.ProductionOrder;
import com.ibm.optx.pps.dmn.RecipeStep;
import com.ibm.optx.pps.dmn.SetupForProductTypes;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.shared.repair.ScenarioRepairer;
import com.ibm.optx.shared.solution.config.SolutionModel;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.solution.tasks.TaskContextProvider;
import com.ibm.optx.shared.utils.Duration;

import ilog.odm.dom.IloDomObject;

import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class ScheduleRepairer implements ScenarioRepairer<PpsCollector> {

	private static final Logger logger = Logger.getLogger(ScheduleRepairer.class.getName());
	private static final Level logLevel = Level.INFO;

	/**
	 * Built once in the constructor and read by every repair method to decide which checks are
	 * active.
	 */
	ScheduleCheckerConfiguration config = null;

	public ScheduleRepairer(TaskContext ctxt) {

		// If exactly one ScheduleOrders task is selected in the solution model, its task context
		// replaces the one passed in; otherwise the caller's context configures the checker.
		SolutionModel<Task<com.ibm.optx.pps.dmn.config.SolutionModel.Feature>, com.ibm.optx.pps.dmn.config.SolutionModel.Feature> solutionModel = (SolutionModel) SolutionContextProvider.getSolutionContext()
				.getSolutionModel();
		Collection<Task<com.ibm.optx.pps.dmn.config.SolutionModel.Feature>> tasks = solutionModel.getSelectedTasks(Task.ScheduleOrders.class);
		if (tasks.size() == 1) {
			Task task = tasks.toArray(new Task[] {})[0];
			ctxt = TaskContextProvider.createTaskContext(task.getURI());
		}
		this.config = new ScheduleCheckerConfiguration(ctxt);
	}

	@Override
	public void execute(PpsCollector collector) throws Exception {
		boolean repaired;
		// Each pass decrements this, so a schedule that keeps changing stops after 100 passes
		// instead of looping forever.
		int maxsteps = 100; // Max possible iterations
		do {
			// The flag is reset per pass; it ends up true if any line repair or step alignment
			// changed something in this pass.
			repaired = false;
			for (ProductionLine productionLine : collector.getPpsProductionLineCollection()) {
				if (execute(productionLine, collector)) {
					repaired = true;
				}
			}

			if (config.isActive(collector, "STEPS")) {
				for (ProductionOrder order : collector.getPpsProductionOrderCollection()) {

					// Orders with no type, the "Process" type, no parent or no recipe cannot be
					// matched to a recipe step and are skipped.
					if (order.getType() == null)
						continue;

					if ((order.getType().equals("Process")))
						continue;
					ProductionOrder parent = order.getParentProductionOrder();

					if (parent == null)
						continue;

					if (order.getRecipe() == null)
						continue;
					// Only the first recipe step whose name equals the order's type is used; a
					// step with no next type ends the search for this order.
					for (RecipeStep step : order.getRecipe().getSteps()) {
						if (step.getStep().equals(order.getType())) {
							String nextType = step.getNext();
							if (nextType == null) {
								break;
							} else {

								boolean nextStep = false;
								// The successor is a production order of the same recipe that has
								// the same parent and the next step's type; only the first such
								// order is aligned.
								for (ProductionOrder next1 : order.getRecipe().getProductionOrders()) {

									if (next1.getType() == null || next1.getParentProductionOrder() == null) {
										continue;
									}

									if (parent.equals(next1.getParentProductionOrder())) {
										if (next1.getType().equals(nextType)) {
											nextStep = true;
											if (!order.getEnd().equals(next1.getStart())) {
												// If the order ends early, the order is moved later
												// and keeps its duration: it ends 9:00 and the
												// successor starts 10:00, an 8:00–9:00 order becomes
												// 9:00–10:00. Otherwise the successor is moved to
												// start at the order's end: a successor at 8:30–9:30
												// after an order ending at 9:00 becomes 9:00–10:00.
												if (order.getEnd().before(next1.getStart())) {
													long diff = order.getEnd().getTime() - order.getStart().getTime();
													order.setStart(new Date(next1.getStart().getTime() - diff));
													order.setEnd(next1.getStart());

													repaired = true;
												} else {
													long diff = next1.getEnd().getTime() - next1.getStart().getTime();
													next1.setStart(order.getEnd());
													next1.setEnd(new Date(order.getEnd().getTime() + diff));

													repaired = true;
												}
											}
											break;
										}
									}
								}

								break;
							}
						}
					}
				}
			}

			maxsteps--;

		} while (repaired && maxsteps > 0);

		// Still true after the loop only when the last allowed pass made a change, meaning the
		// step limit cut the repair short.
		if (repaired) {
			logger.log(logLevel, "Repair aborted due to step limit");
		}

	}

	@Override
	public boolean canRepairLocal(PpsCollector violatedScenario) {
		// Local repair is always reported as possible for any scenario.
		return true;
	}

	@Override
	public void execute(IloDomObject modelObject, PpsCollector collector) throws Exception {
		// Only production lines can be repaired individually; the boolean result of the line
		// repair is dropped here.
		if (modelObject instanceof ProductionLine) {
			execute((ProductionLine) modelObject, collector);
		} else {
			throw new IllegalArgumentException(
					"Error: can not repair model objects of type " + modelObject.getClass().getName());
		}
	}

	/**
	 * Returns true if any order on the line was moved, which lets the caller run another pass.
	 */
	private boolean execute(ProductionLine productionLine, PpsCollector collector) throws Exception {

		ModelUtils modelutils = ModelUtils.getInstance();
		boolean repaired = false;

		// With neither overlap nor setup checking active there is nothing to enforce on a line.
		if (!config.isActive(collector, "OVERLAPS")
				&& !config.isActive(collector, "SETUPS PRODUCT TYPES"))
			return repaired;

		// Sorting happens on this separate list, so the line's own list keeps its order while the
		// order objects themselves are moved.
		EList<ProductionOrder> productionOrders = new BasicEList<ProductionOrder>();
		productionOrders.addAll(productionLine.getProductionOrders());
		ModelUtils.sortStart(productionOrders);

		int numOrders = productionOrders.size();

		// after a repair the same pair is checked again
		for (int i = 0; i < numOrders - 1; i++) {

			ProductionOrder productionOrder1 = productionOrders.get(i);
			if (productionOrder1.getProduct() == null)
				continue;

			ProductionOrder productionOrder2 = productionOrders.get(i + 1);
			if (productionOrder2.getProduct() == null)
				continue;

			ProductType prodtype1 = productionOrder1.getProduct().getType();

			// A true overlap shifts the second order by the amount it overlaps: the first ends
			// 10:00 and the second runs 9:30–10:30, so diff is 30 minutes and it becomes
			// 10:00–11:00.
			if (modelutils.overlaps(productionOrder1, productionOrder2)) {
				long diff = productionOrder1.getEnd().getTime() - productionOrder2.getStart().getTime();
				productionOrder2.setStart(new Date(productionOrder2.getStart().getTime() + diff));
				productionOrder2.setEnd(new Date(productionOrder2.getEnd().getTime() + diff));

				String msg = "Repaired start time for order " + productionOrder2.getId();
				if (productionOrder2.getParentProductionOrder() != null)
					msg += " (" + productionOrder2.getParentProductionOrder().getId() + ") ";

				if (productionOrder2.getParentCustomerOrder() != null)
					msg += " (" + productionOrder2.getParentCustomerOrder().getId() + ") ";

				msg += " to " + productionOrder2.getStart();

				logger.log(logLevel, msg);

				// The moved order may now start after orders further down, so the list is
				// re-sorted before the same index is checked again.
				ModelUtils.sortStart(productionOrders);
				repaired = true;
				i--;
			} else {

				// Setup gap in milliseconds: 0 if the first product has no type or both types are
				// equal, a 10-minute default (600000 ms) if the second has no type or no matching
				// setup is found.
				long setup = 0;
				if (prodtype1 != null) {
					ProductType prodtype2 = (productionOrder2.getProduct().getType());
					if (prodtype2 == null) {
						setup = 10 * 60 * 1000;
					} else if (prodtype2.equals(prodtype1)) {
						setup = 0;
					} else {
						boolean setupfound = false;

						if (config.isActive(collector, "SETUPS PRODUCT TYPES")) {
							for (SetupForProductTypes s : prodtype1.getSetupsFrom()) {
								if (s.getTo().equals(productionOrder2.getProduct().getType())) {
									// The setup duration is converted to seconds and scaled to
									// milliseconds with float arithmetic.
									setup = (long) (s.getDuration().convertTo(Duration.Unit.SECOND) * 1000.0f);
									setupfound = true;
									break;
								}
							}
						}
						if (!setupfound) {
							setup = 10 * 60 * 1000;
						}
					}
				}

				// When setups are active they take precedence over the plain overlap check: the
				// second order must start at least `setup` after the first ends, so an order at
				// 10:05 after an end of 10:00 with a 10-minute setup moves to 10:10 with the same
				// duration.
				if (config.isActive(collector, "SETUPS PRODUCT TYPES")) {
					if ((productionOrder1.getEnd().getTime() + setup) > productionOrder2.getStart().getTime()) {

						long duration = productionOrder2.getEnd().getTime() - productionOrder2.getStart().getTime();
						productionOrder2.setStart(new Date(productionOrder1.getEnd().getTime() + setup));
						productionOrder2.setEnd(new Date(productionOrder1.getEnd().getTime() + setup + duration));

						repaired = true;
						i--;
					}
				}

				else if (config.isActive(collector, "OVERLAPS")) {
					if (productionOrder1.getEnd().getTime() > productionOrder2.getStart().getTime()) {

						long duration = productionOrder2.getEnd().getTime() - productionOrder2.getStart().getTime();
						productionOrder2.setStart(new Date(productionOrder1.getEnd().getTime()));
						productionOrder2.setEnd(new Date(productionOrder1.getEnd().getTime() + duration));

						repaired = true;
						i--;
					}
				}
			}
		}

		return repaired;
	}

	/**
	 * Orders by start time ascending, returning the sign of the long difference rather than
	 * narrowing it to an int.
	 */
	static class ProductionOrderComparator implements Comparator<ProductionOrder> {
		public int compare(ProductionOrder productionOrder1, ProductionOrder productionOrder2) {
			long diff = productionOrder1.getStart().getTime() - productionOrder2.getStart().getTime();
			if (diff > 0)
				return 1;
			else if (diff < 0)
				return -1;
			else
				return 0;
		}
	}

}
