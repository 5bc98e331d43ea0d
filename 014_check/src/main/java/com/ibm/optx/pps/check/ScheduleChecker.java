/*
 * Checks a production schedule held in a PpsCollector and returns the constraint violations it
 * finds. execute drives the whole run: it checks each production line for setup gaps and
 * overlapping orders, optionally checks recipe quantity limits, then checks that recipe steps
 * follow one another and that every consumed product has been produced or is available in time.
 * Each check group is switched on or off through the ScheduleCheckerConfiguration built in the
 * constructor. getObjects maps a reported violation back to the production order whose id it
 * carries.
 */
package com.ibm.optx.pps.check;

import com.ibm.optx.pps.dmn.BillOfMaterialsItem;
import com.ibm.optx.pps.dmn.OnHandProductAvailability;
import com.ibm.optx.pps.dmn.PlannedProductAvailability;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.dmn.ProductType;
import com.ibm.optx.pps.dmn.ProductionLine;
import com.ibm.optx.pps.dmn.ProductionOrder;
import com.ibm.optx.pps.dmn.ProductionOrderDependency;
import com.ibm.optx.pps.dmn.RecipeStep;
import com.ibm.optx.pps.dmn.SetupForProductTypes;
import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.pps.utils.XomUtils;
import com.ibm.optx.shared.check.AbstractViolationChecker;
import com.ibm.optx.shared.check.ConstraintViolation;
import com.ibm.optx.shared.check.Violation;
import com.ibm.optx.shared.solution.config.SolutionModel;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.solution.tasks.TaskContextProvider;
import com.ibm.optx.shared.utils.Duration;

import ilog.odm.dom.IloDomObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class ScheduleChecker extends AbstractViolationChecker<PpsCollector> {

	/**
	 * Tolerance on the quantity a consumer still needs in checkPeggings; a remainder at or below
	 * it counts as satisfied.
	 */
	private static double EPS = 0.001;

	/**
	 * Gates the recipe min, max and increment checks in execute.
	 */
	private boolean checkMinIncrementMaxQuantity = false;

	/**
	 * Built once in the constructor and asked, check group by check group, whether that group is
	 * active for the given inputs.
	 */
	ScheduleCheckerConfiguration config = null;

	/**
	 * If exactly one ScheduleOrders task is selected in the solution model, a context for that
	 * task replaces the one passed in. With zero or several such tasks, the given context is used
	 * as is.
	 */
	public ScheduleChecker(TaskContext ctxt) {
		SolutionModel<Task<com.ibm.optx.pps.dmn.config.SolutionModel.Feature>, com.ibm.optx.pps.dmn.config.SolutionModel.Feature> solutionModel = (SolutionModel) SolutionContextProvider.getSolutionContext()
				.getSolutionModel();
		Collection<Task<com.ibm.optx.pps.dmn.config.SolutionModel.Feature>> tasks = solutionModel.getSelectedTasks(Task.ScheduleOrders.class);
		if (tasks.size() == 1) {
			Task task = tasks.toArray(new Task[] {})[0];
			ctxt = TaskContextProvider.createTaskContext(task.getURI());
		}
		config = new ScheduleCheckerConfiguration(ctxt);
	}

	/**
	 * Older pegging check based on explicit order dependencies. For each BOM item with a
	 * non-positive quantity, it compares the amount pegged through dependencies to the amount
	 * required. Example: an order quantity of 50 and an item quantity of -2 give a requirement of
	 * 100. A pegged total of 99.5 passes, because 99.5 × 1.01 = 100.495. A pegged total of 98
	 * fails, because 98.98 is below 100.
	 */
	public List<Violation> checkPeggingsOld(PpsCollector inputs) throws Exception {
		ModelUtils mu = ModelUtils.getInstance();
		List<Violation> violations = new ArrayList();
		String productionType = mu.getProductionOrderType();
		for (ProductionOrder po : inputs.getPpsProductionOrderCollection()) {
			if ((po.getType() == null) || (!po.getType().equals(productionType)))
				continue;
			List<BillOfMaterialsItem> items = po.getRecipe().getBillOfMaterials().getItems();
			for (BillOfMaterialsItem b : items) {
				if (b.getQuantity() > 0.0D) {
					continue;
				}
				Product product = b.getProduct();
				// A product is exempt only when the allowNegativeInventory property is selected on
				// the Product concept and the product itself allows it.
				if (XomUtils.isSelectedProperty(Concept.Product.SINGLETON, Concept.Product.allowNegativeInventory))
					if (product.isAllowNegativeInventory())
						continue;
				double required = -po.getQuantity() * b.getQuantity();

				List<ProductionOrderDependency> deps = po.getDependenciesTo();
				double pegged = 0.0D;
				for (ProductionOrderDependency d : deps) {
					if ((d.getProduct()).equals(product)) {
						pegged += d.getQuantity();
					}
				}
				if ((pegged * 1.01D) < required) {
					String message = "Production Order'" + po.getId();

					if (po.getParentProductionOrder() != null)
						message = message + " (" + po.getParentProductionOrder().getId() + ") ";
					if (po.getParentCustomerOrder() != null)
						message = message + " (" + po.getParentCustomerOrder().getId() + ") ";
					message = message + " is missing product " + mu.displayProduct(product) + " : "
							+ mu.displayQuantity(pegged) + " / " + mu.displayQuantity(required) + ".";
					violations.add(new ConstraintViolation("PEGGINGS", message, po.getId()));
				}
			}
		}
		return violations;
	}

	/**
	 * Describes one supply of a product: a production order delivering at its end date, or an
	 * availability entry with no order.
	 */
	static class ProductProduction {
		ProductionOrder order;
		Product product;
		Date date;
		double quantity;

		ProductProduction(ProductionOrder order, Product product) {
			this.order = order;
			this.product = product;
			this.date = order.getEnd();
			ModelUtils mu = ModelUtils.getInstance();
			// The amount comes from ModelUtils, so it covers both a main-product order and an
			// order that yields the product as a BOM by-product.
			this.quantity = mu.getProducedQuantity(order, product);
		}

		ProductProduction(Product product, Date date, double quantity) {
			this.product = product;
			this.date = date;
			this.quantity = quantity;
		}

		public ProductionOrder getOrder() {
			return order;
		}

		public Product getProduct() {
			return product;
		}

		public Date getDate() {
			return date;
		}

		public double getQuantity() {
			return quantity;
		}

		public boolean isOrder() {
			return order != null;
		}
	}

	/** Sort productions by availability date. */
	public static void sortPlanProduction(List<? extends ProductProduction> acts) {
		Comparator<ScheduleChecker.ProductProduction> comparator = new ProductProductionComparator();
		Collections.sort(acts, comparator);
	}

	static class ProductProductionComparator implements Comparator<ProductProduction> {

		@Override
		public int compare(ProductProduction arg0, ProductProduction arg1) {

			// The sign of the long difference is mapped to -1, 0 or 1 instead of casting it to
			// int, which could overflow for far-apart dates.
			long delta = arg0.getDate()
					.getTime() - arg1.getDate()
							.getTime();
			if (delta > 0)
				return 1;
			else if (delta < 0)
				return -1;
			else
				return 0;
		}
	}

	/**
	 * Greedy pegging check, run per product. It collects every supply of the product and sorts
	 * them by date. It collects the orders consuming it and orders them with ModelUtils.sortStart.
	 * Each consumer in turn draws from the current supply, then moves to the next one. A consumer
	 * that starts before the supply it must draw from is reported, and so is one left short once
	 * supplies run out.
	 */
	public List<Violation> checkPeggings(PpsCollector inputs) throws Exception {
		ModelUtils mu = ModelUtils.getInstance();
		List<Violation> violations = new ArrayList();

		boolean globalAllowNegativeInventory = XomUtils.isSelectedSolutionFeature(Feature.AllowNegativeInventory.class);
		for (Product product : inputs.getPpsProductCollection()) {
			// Products are skipped only when the global AllowNegativeInventory feature is selected
			// and the product allows it.
			if (globalAllowNegativeInventory && product.isAllowNegativeInventory())
				continue;
			List<ProductProduction> pp = new ArrayList<ProductProduction>();
			for (ProductionOrder productionOrder : inputs.getPpsProductionOrderCollection()) {
				// When order types are used, suppliers may be of the production type or the step
				// type.
				if (mu.useProductionOrderType())
					if ((productionOrder.getType() == null) || (!productionOrder.getType()
							.equals(mu.getProductionOrderType())
							&& (!productionOrder.getType().equals(mu.getProductionOrderStepType()))))
						continue;

				// An order is added at most once per product: either as the main product or for
				// its first positive BOM item for that product.
				if ((productionOrder.getProduct() != null) && (productionOrder.getProduct().equals(product))) {
					pp.add(new ProductProduction(productionOrder, product));
				} else if ((productionOrder.getRecipe() != null) && (productionOrder.getRecipe()
						.getBillOfMaterials() != null)) {
					for (BillOfMaterialsItem item : productionOrder.getRecipe().getBillOfMaterials().getItems()) {
						if ((item.getQuantity() > 0.0) && ((item.getProduct()).equals(product))) {
							pp.add(new ProductProduction(productionOrder, product));
							break;
						}
					}
				}
			}

			if (XomUtils.isSelectedConcept(Concept.OnHandProductAvailability.SINGLETON))
				for (OnHandProductAvailability ha : product.getOnHandAvailabilities()) {
					// Availability entries are dated at the start of their period.
					pp.add(new ProductProduction(product, ha.getPeriod().getStart().getId(), ha.getQuantity()));
				}
			if (XomUtils.isSelectedConcept(Concept.PlannedProductAvailability.SINGLETON)) {
				for (PlannedProductAvailability ha : product.getPlannedAvailabilities()) {
					pp.add(new ProductProduction(product, ha.getPeriod().getStart().getId(), ha.getQuantity()));
				}
			}
			sortPlanProduction(pp);
			List<ProductionOrder> consumers = new ArrayList<ProductionOrder>();
			for (ProductionOrder productionOrder : inputs.getPpsProductionOrderCollection()) {

				// Consumers, unlike suppliers, are limited to the production type alone.
				if (mu.useProductionOrderType())
					if ((productionOrder.getType() == null)
							|| (!productionOrder.getType().equals(mu.getProductionOrderType())))
						continue;

				if ((productionOrder.getRecipe() != null) && (productionOrder.getRecipe()
						.getBillOfMaterials() != null)) {
					for (BillOfMaterialsItem item : productionOrder.getRecipe().getBillOfMaterials().getItems()) {
						// A negative BOM quantity marks consumption of the product.
						if ((item.getQuantity() < 0.0) && ((item.getProduct()).equals(product))) {
							consumers.add(productionOrder);
							break;
						}
					}
				}
			}
			ModelUtils.sortStart(consumers);
			// availableQuantity is what remains of the current supplier, and it carries over from
			// one consumer to the next.
			double availableQuantity = 0;
			ProductProduction producer = null;
			double requiredQuantity = 0;
			// Example: a consumer needs 10, supplier A holds 6 and supplier B holds 8. A is pulled
			// and 6 is taken from it, leaving 4 needed. B is pulled and covers the 4. The next
			// consumer then starts from B's remaining 4.
			while (!consumers.isEmpty()) {
				ProductionOrder consumer = consumers.get(0);
				consumers.remove(0);
				requiredQuantity = mu.getConsumedQuantity(consumer, product, false);
				while (requiredQuantity > EPS) {
					// If Earliest producer OK
					if (requiredQuantity < availableQuantity) {
						assert (producer != null);
						availableQuantity -= requiredQuantity;
						requiredQuantity = 0;
						break;
					}
					// Use current producer entirely
					if (availableQuantity > 0) {
						assert (producer != null);
						requiredQuantity -= availableQuantity;
						availableQuantity = 0;
					}
					if (pp.isEmpty()) {
						if (requiredQuantity > EPS) {
							String message = "Production Order'" + consumer.getId();

							if (consumer.getParentProductionOrder() != null)
								message = message + " (" + consumer.getParentProductionOrder().getId() + ") ";
							if (consumer.getParentCustomerOrder() != null)
								message = message + " (" + consumer.getParentCustomerOrder().getId() + ") ";
							message = message + " is missing product " + mu.displayProduct(product) + " : "
									+ mu.displayQuantity(requiredQuantity) + ".";
							violations.add(new ConstraintViolation("PEGGINGS", message, consumer.getId()));
						}
						// No producer left: the shortage is reported once
						break;
					} else {
						producer = pp.get(0);
						pp.remove(0);
						if (requiredQuantity > EPS) {
							// The date is checked on each supplier pulled while a need remains. A
							// consumer that draws on several late suppliers can therefore be
							// reported once for each of them.
							if (consumer.getStart().before(producer.getDate())) {
								String message = "Production Order'" + consumer.getId();

								if (consumer.getParentProductionOrder() != null)
									message = message + " (" + consumer.getParentProductionOrder().getId() + ") ";
								if (consumer.getParentCustomerOrder() != null)
									message = message + " (" + consumer.getParentCustomerOrder().getId() + ") ";
								message = message + " is missing product " + mu.displayProduct(product) + " : "
										+ mu.displayQuantity(requiredQuantity) + ".";
								violations.add(new ConstraintViolation("PEGGINGS", message, consumer.getId()));
							}
						}
						availableQuantity = producer.getQuantity();
					}
				}
			}
		}

		return violations;
	}

	/**
	 * Runs the check groups in a fixed order and returns their combined violations.
	 */
	@Override
	public List<Violation> execute(PpsCollector inputs) throws Exception {
		ModelUtils.getInstance();
		List<Violation> violations = new ArrayList();

		for (ProductionLine productionLine : inputs.getPpsProductionLineCollection()) {
			// Per-line setup and overlap checks are delegated to the two-argument execute.
			violations.addAll(execute(productionLine, inputs));
		}

		if (checkMinIncrementMaxQuantity)
			for (ProductionOrder productionOrder : inputs.getPpsProductionOrderCollection()) {
				if (productionOrder.getRecipe() == null)
					continue;

				double minQuantity = productionOrder.getRecipe().getMinQuantity();
				double maxQuantity = productionOrder.getRecipe().getMaxQuantity();
				double incrementalQuantity = productionOrder.getRecipe().getIncrementQuantity();
				// The chain is else-if, so each order gets at most one RECIPES violation, checked
				// in this order: minimum, then maximum, then increment. A limit of zero or less
				// disables that limit.
				if ((minQuantity > 0.0D) && (productionOrder.getQuantity() < minQuantity)) {
					String message = "Production Order " + productionOrder.getId() + " quantity "
							+ productionOrder.getQuantity() + " does not respect minimum quantity " + minQuantity;
					violations.add(new ConstraintViolation("RECIPES", message, productionOrder.getId()));
				} else if ((maxQuantity > 0.0D) && (productionOrder.getQuantity() > maxQuantity)) {
					String message = "Production Order " + productionOrder.getId() + " quantity "
							+ productionOrder.getQuantity() + " does not respect maximum quantity " + maxQuantity;
					violations.add(new ConstraintViolation("RECIPES", message, productionOrder.getId()));
				} else if (incrementalQuantity > 0.0D) {

					// A negative minimum counts as 0 for the increment test. Example: a minimum of
					// 10, an increment of 5 and a quantity of 22 leave a remainder of 2, which is
					// reported, while 25 passes. The remainder is compared to 0.0 exactly.
					if (minQuantity < 0.0D)
						minQuantity = 0.0D;
					if ((productionOrder.getQuantity() - minQuantity) % incrementalQuantity != 0.0D) {
						String message = "Production Order " + productionOrder.getId() + " quantity "
								+ productionOrder.getQuantity() + " does not respect incremental quantity "
								+ incrementalQuantity;
						violations.add(new ConstraintViolation("RECIPES", message, productionOrder.getId()));
					}
				}
			}
		if (config.isActive(inputs, "STEPS"))
			for (ProductionOrder productionOrder : inputs.getPpsProductionOrderCollection()) {
				// Only typed orders other than "Process" that have both a parent order and a
				// recipe are checked.
				if ((productionOrder.getType() != null)
						&& (!productionOrder.getType().equals("Process"))) {
					if (productionOrder.getParentProductionOrder() == null)
						continue;
					if (productionOrder.getRecipe() == null)
						continue;

					for (RecipeStep step : productionOrder.getRecipe().getSteps()) {
						// Only the first recipe step whose name equals the order's type is used;
						// the break further down ends the step loop.
						if (step.getStep().equals(productionOrder.getType())) {
							String next = step.getNext();
							if (next == null)
								break;
							boolean found = false;
							// The next step must be an order of the same recipe with the same
							// parent and the next type. Its start must equal this order's end
							// exactly.
							for (ProductionOrder other : productionOrder.getRecipe().getProductionOrders()) {
								if ((other.getType() == null)
										|| (other.getParentProductionOrder() == null))
									continue;
								if ((productionOrder.getParentProductionOrder()
										.equals(other.getParentProductionOrder())))
									if (other.getType().equals(next)) {
										found = true;
										if (!productionOrder.getEnd().equals(other.getStart())) {
											String message = "Production Order " + productionOrder.getId();
											if (productionOrder.getParentProductionOrder() != null)
												message = message + " ("
														+ productionOrder.getParentProductionOrder().getId() + ") ";
											if (productionOrder.getParentCustomerOrder() != null)
												message = message + " (" + productionOrder.getParentCustomerOrder().getId()
														+ ") ";
											message = message + " step " + next
													+ " is not starting right after : " + step.getStep() + ".";
											violations.add(new ConstraintViolation("STEPS", message,
													productionOrder.getId()));
										}
										break;
									}
							}
							if (!found) {
								String message = "Production Order " + productionOrder.getId();
								if (productionOrder.getParentProductionOrder() != null)
									message = message + " (" + productionOrder.getParentProductionOrder().getId()
											+ ") ";
								if (productionOrder.getParentCustomerOrder() != null)
									message = message + " (" + productionOrder.getParentCustomerOrder().getId() + ") ";
								message = message + " step " + productionOrder.getType() + " is " + "missing"
										+ " " + "next step" + " : " + next + ".";
								violations.add(new ConstraintViolation("STEPS", message, productionOrder.getId()));
							}

							break;
						}
					}
				}
			}
		// The pegging check used here is checkPeggings.
		if (config.isActive(inputs, "PEGGINGS")) {
			List<Violation> n = checkPeggings(inputs);
			violations.addAll(n);
		}
		save(inputs, violations);

		return violations;
	}

	/**
	 * Returns the negated quantity of the recipe's first BOM item, or 1.0 when the bill has no
	 * items.
	 */
	private static double getConsumptionfactor(ProductionOrder po2) {
		Iterator itemIterator = po2.getRecipe()
				.getBillOfMaterials()
				.getItems()
				.iterator();
		if (itemIterator.hasNext()) {
			BillOfMaterialsItem b = (BillOfMaterialsItem) itemIterator.next();
			return -b.getQuantity();
		}
		return 1.0D;
	}

	/**
	 * Checks setups and overlaps between orders on one line, sorted by start. It returns an empty
	 * list when neither check group is active.
	 */
	public List<Violation> execute(ProductionLine productionLine, PpsCollector inputs) throws Exception {
		ModelUtils mu = ModelUtils.getInstance();
		List<Violation> violations = new ArrayList();
		if ((!config.isActive(inputs, "SETUPS PRODUCT TYPES")) &&
				(!config.isActive(inputs, "OVERLAPS"))) {
			return violations;
		}
		// The orders are copied into a new list, so sorting it leaves the line's own list
		// untouched.
		EList productionOrders = new BasicEList();
		productionOrders.addAll(productionLine.getProductionOrders());
		ModelUtils.sortStart(productionOrders);
		int i = 0;
		for (int iend = productionOrders.size(); i < iend - 1; i++) {
			ProductionOrder po1 = (ProductionOrder) productionOrders.get(i);
			// Orders without a product are skipped, both as the first and as the second order of a
			// pair.
			if (po1.getProduct() == null) {
			} else {
				ProductType t1 = po1.getProduct().getType();
				for (int j = i + 1; j < iend; j++) {
					ProductionOrder po2 = (ProductionOrder) productionOrders.get(j);
					if (po2.getProduct() == null) {
					} else {
						// The setup is in milliseconds, to match Date.getTime. It is 0 when the
						// first type is null or both types are equal. It is 600000 when the second
						// type is null or no matching setup is found.
						long setup = 0L;
						if (t1 != null) {
							if (po2.getProduct().getType() == null) {
								setup = 600000L;
							} else if (!po2.getProduct().getType().equals(t1)) {
								boolean found = false;
								if (config.isActive(inputs, "SETUPS PRODUCT TYPES"))
									for (SetupForProductTypes setups : t1.getSetupsFrom()) {
										if (setups.getTo().equals(po2.getProduct().getType())) {
											// The setup duration is converted to seconds and
											// scaled to milliseconds. Example: 1800 seconds gives
											// a gap of 1800000 ms.
											setup = (long) (setups.getDuration().convertTo(Duration.Unit.SECOND) * 1000.0F);
											found = true;
											break;
										}
									}
								if (!found) {
									setup = 600000L;
								}
							}
						}
						// Reported when the first order's end plus the setup falls after the
						// second order's start.
						if ((config.isActive(inputs, "SETUPS PRODUCT TYPES")) &&
								(po1.getEnd().getTime() + setup > po2.getStart().getTime())) {
							String message = "Production Line '" + productionLine.getId() +
									" has wrong setup between activities : " +
									(po1.getParentProductionOrder() != null ? po1.getParentProductionOrder().getId() :

											po1
													.getProduct().getId()) +
									" and " +
									(po2.getParentProductionOrder() != null ? po2.getParentProductionOrder().getId() :
											po2
													.getProduct().getId())
									+
									".";

							violations.add(new ConstraintViolation("SETUPS PRODUCT TYPES", message, po1.getId()));
						}
						// For each first order, the scan stops at the first later order with a
						// product that does not overlap it, or right after the first one when
						// OVERLAPS is inactive. So setups are checked against that order and any
						// overlapping ones before it.
						if ((!config.isActive(inputs, "OVERLAPS")) ||
								(!mu.overlaps(po1, po2))) {
							break;
						}
						String message = "Production Line '" + productionLine.getId() +
								" has overlapping activities : " +
								(po1.getParentProductionOrder() != null ? po1.getParentProductionOrder().getId() :

										po1
												.getProduct().getId()) +
								" and " +
								(po2.getParentProductionOrder() != null ? po2.getParentProductionOrder().getId() :
										po2
												.getProduct().getId())
								+
								".";

						violations.add(new ConstraintViolation("OVERLAPS", message, po1.getId()));
					}
				}
			}
		}
		return violations;
	}

	private void save(PpsCollector inputs, List<Violation> violations) {
	}

	@Override
	public boolean canCheckLocal(PpsCollector modelObject) {
		return true;
	}

	@Override
	public List<Violation> execute(IloDomObject modelObject, PpsCollector inputs) throws Exception {
		List<Violation> violations = new ArrayList();
		return violations;
	}

	@Override
	public List<IloDomObject> getObjects(PpsCollector collector, Violation violation) {
		List<IloDomObject> res = new ArrayList<IloDomObject>();
		if (violation.getType().equals("OVERLAPS")) {
			res.add(collector.getFromPpsProductionOrderCollection(violation.getContext()));
		} else if (violation.getType().equals("SETUPS PRODUCT TYPES")) {
			res.add(collector.getFromPpsProductionOrderCollection(violation.getContext()));
		} else if (violation.getType().equals("SETUPS RECIPES")) {
			res.add(collector.getFromPpsProductionOrderCollection(violation.getContext()));
		} else if (violation.getType().equals("STEPS"))
			res.add(collector.getFromPpsProductionOrderCollection(violation.getContext()));
		else if (violation.getType().equals("PEGGINGS"))
			res.add(collector.getFromPpsProductionOrderCollection(violation.getContext()));
		else if (violation.getType().equals("RECIPES"))
			res.add(collector.getFromPpsProductionOrderCollection(violation.getContext()));
		return res;
	}
}
