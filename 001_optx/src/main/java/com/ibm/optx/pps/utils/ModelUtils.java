/*
 * Gathers shared helpers for a production planning model: period date arithmetic, sorting of
 * orders and availabilities by time, display strings and colors, lateness and frozen-horizon
 * checks, and pegging that links producing orders to consuming ones. Instance methods are reached
 * through getInstance, which caches one object for the whole JVM; the sort, pegging and duration
 * helpers are static. Display and color choices read solution-model flags, and every use* accessor
 * refreshes those flags from XomUtils before it returns one. Pegging walks each product's supplies
 * in date order against its consumers in start order. It records ProductionOrderDependency objects
 * through the collector, and getConsumedQuantity can later sum them.
 */
package com.ibm.optx.pps.utils;

import com.ibm.icu.text.DecimalFormat;
import com.ibm.optx.calendar.ResourceCalendarExtractor;
import com.ibm.optx.calendar.dmn.DateResourceAvailability;
import com.ibm.optx.pps.dmn.BillOfMaterialsItem;
import com.ibm.optx.pps.dmn.Customer;
import com.ibm.optx.pps.dmn.CustomerOrderLine;
import com.ibm.optx.pps.dmn.Day;
import com.ibm.optx.pps.dmn.Location;
import com.ibm.optx.pps.dmn.OnHandProductAvailability;
import com.ibm.optx.pps.dmn.PlanCustomer;
import com.ibm.optx.pps.dmn.PlanFlowOut;
import com.ibm.optx.pps.dmn.PlannedProductAvailability;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.dmn.ProductGroup;
import com.ibm.optx.pps.dmn.ProductType;
import com.ibm.optx.pps.dmn.ProductionLine;
import com.ibm.optx.pps.dmn.ProductionOrder;
import com.ibm.optx.pps.dmn.ProductionOrderDependency;
import com.ibm.optx.pps.dmn.ResourceCalendar;
import com.ibm.optx.pps.dmn.TimePeriod;
import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.shared.utils.MessageHandler;
import com.ibm.optx.shared.utils.ServiceLoaderFactory;

import ilog.views.util.IlvColorUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;

public class ModelUtils {
	
	/**
	 * Cached instance returned by getInstance; it stays null until the first call.
	 */
	private static ModelUtils instance = null;
	
    /**
     * On the first call it asks ServiceLoaderFactory for the implementation and keeps it; later
     * calls return the same object. Static code such as pegging and ProductProduction reaches the
     * overridable instance methods through it.
     */
    public static ModelUtils getInstance() {
    	if (instance == null) {
    		instance = ServiceLoaderFactory.loadSelectedImplementation(ModelUtils.class, ModelUtils.class);
    	}
    	
    	return instance;
    }
	
	public static String FROZEN_STATUS = "FROZEN";
	/**
	 * Order type codes. Pegging compares order.getType() with the production and step codes to
	 * decide which orders may produce and which may consume.
	 */
	private static String PRODUCTION_ORDER_STEP_TYPE = "0010_P";
	public String getProductionOrderStepType() {
		return PRODUCTION_ORDER_STEP_TYPE;
	}
	private static String PRODUCTION_ORDER_TYPE = "Production";
	public String getProductionOrderType() {
		return PRODUCTION_ORDER_TYPE;
	}
	private static String PROCESS_ORDER_TYPE = "Process";
	public String getProcessOrderType() {
		return PROCESS_ORDER_TYPE;
	}
	private static String CLEANING_ORDER_TYPE = "Cleaning";
	public String getCleaningOrderType() {
		return CLEANING_ORDER_TYPE;
	}
	/**
	 * Millisecond lengths. DAY is added to a period's end day id so that the end bound covers that
	 * whole last day.
	 */
	public static final long HOUR = 1000 * 60 * 60;
	public static long DAY = 24 * HOUR;
	/**
	 * Tolerance below which a remaining pegging requirement counts as met, so a tiny
	 * floating-point remainder does not pull in another supply.
	 */
	private static double EPS = 0.001;

	private static final Logger logger = Logger.getLogger(ModelUtils.class.getName());

	private static final String ALL_STR = "utils.All"; //$NON-NLS-1$
	private String ALL;

	/**
	 * Registers the utils message bundle first, then looks up the localized label for utils.All,
	 * which getStringAll returns.
	 */
	public ModelUtils() {
		MessageHandler.addMessageBundle("com.ibm.optx.pps.utils.utilsmessages"); //$NON-NLS-1$		
		ALL = MessageHandler.getLocalizedText(ALL_STR);
	}

	public String getStringAll() {
		return ALL;
	}

	// TimePeriod utility methods
	public Date getStartDate(final TimePeriod period) {
		// Period bounds are Day objects whose id is a Date; the result is a new Date built from
		// that id's time.
		return new Date(period.getStart().getId().getTime());
	}

	public Date getMidDate(final TimePeriod period) {
		// Midpoint between the start and the exclusive end. For example, a period from day 0 to
		// day 6 ends at day 7, so the midpoint is day 3.5, noon of the fourth day.
		return new Date((period.getEnd().getId().getTime() + DAY + period.getStart().getId().getTime()) / 2);
	}

	public Date getEndDate(final TimePeriod period) {
		// The end day id marks the last included day, so one DAY is added to get the exclusive end
		// instant.
		return new Date(period.getEnd().getId().getTime() + DAY);
	}

	// Act utility methods
	public static void sortEnd(List<? extends ProductionOrder> acts) {
		Comparator<ProductionOrder> comparator = new ProductionOrderEndComparator();
		Collections.sort(acts, comparator);
	}

	static class ProductionOrderEndComparator implements Comparator<ProductionOrder> {
		public int compare(ProductionOrder i, ProductionOrder j) {
			// Returns the sign of the long difference rather than the difference itself, because
			// narrowing a long to int could flip or lose its sign.
			long diff = i.getEnd().getTime() - j.getEnd().getTime();

			if (diff > 0) {
				return 1;
			} else if (diff < 0) {
				return -1;
			} else {
				return 0;
			}
		}
	}

	public static void sortStart(List<? extends ProductionOrder> acts) {
		Comparator<ProductionOrder> comparator = new ProductionOrderStartComparator();
		Collections.sort(acts, comparator);
	}

	/**
	 * Same start ordering for EMF lists, sorted in place through ECollections.
	 */
	public static void sortStart(EList<? extends ProductionOrder> acts) {
		Comparator<ProductionOrder> comparator = new ProductionOrderStartComparator();
		ECollections.sort(acts, comparator);
	}

	static class ProductionOrderStartComparator implements Comparator<ProductionOrder> {
		public int compare(ProductionOrder i, ProductionOrder j) {
			long diff = i.getStart().getTime() - j.getStart().getTime();

			if (diff > 0) {
				return 1;
			} else if (diff < 0) {
				return -1;
			} else {
				return 0;
			}
		}
	}

	/**
	 * Orders availabilities by the start day id of their period, earliest first.
	 */
	public static void sortPlannedProductAvailabilityStart(List<? extends PlannedProductAvailability> ppas) {
		Comparator<PlannedProductAvailability> comparator = new PlannedProductAvailabilityStartComparator();
		Collections.sort(ppas, comparator);
	}

	static class PlannedProductAvailabilityStartComparator implements Comparator<PlannedProductAvailability> {
		public int compare(PlannedProductAvailability i, PlannedProductAvailability j) {
			long diff = i.getPeriod().getStart().getId().getTime() - j.getPeriod().getStart().getId().getTime();

			if (diff > 0) {
				return 1;
			} else if (diff < 0) {
				return -1;
			} else {
				return 0;
			}
		}
	}

	/**
	 * PlanCustomerEndComparator orders plans by the start day id of their period, earliest first.
	 */
	public static void sortPlanCustomerEnd(List<? extends PlanCustomer> plans) {
		Comparator<PlanCustomer> comparator = new PlanCustomerEndComparator();
		Collections.sort(plans, comparator);
	}

	static class PlanCustomerEndComparator implements Comparator<PlanCustomer> {
		public int compare(PlanCustomer i, PlanCustomer j) {
			long diff = i.getPeriod().getStart().getId().getTime() - j.getPeriod().getStart().getId().getTime();

			if (diff > 0) {
				return 1;
			} else if (diff < 0) {
				return -1;
			} else {
				return 0;
			}
		}
	}

	public boolean overlaps(ProductionOrder act1, ProductionOrder act2) {
		// Strict comparisons treat both orders as half-open intervals, so an order that ends
		// exactly when the other starts does not overlap it.
		return act1.getStart().before(act2.getEnd()) && act2.getStart().before(act1.getEnd());
	}

	// TimePeriods utility methods
	public TimePeriod getPeriod(ProductionOrder order) {
		for (TimePeriod period : order.getCollector().getPpsTimePeriodCollection()) {
			// The start bound is inclusive and the end covers the whole last day; the first
			// matching period in collection order wins, and null is returned if none matches.
			if (order.getStart().before(getEndDate(period)) && !order.getStart().before(period.getStart().getId())) {
				return period;
			}
		}
		return null;
	}

	public TimePeriod getPeriod(Day day) {
		for (TimePeriod period : day.getCollector().getPpsTimePeriodCollection()) {
			// Both bounds are inclusive on day ids, so a day equal to the period's start or end
			// day belongs to it. The first match in collection order wins, and null is returned if
			// none matches.
			if (!period.getEnd().getId().before(day.getId()) && !day.getId().before(period.getStart().getId())) {
				return period;
			}
		}
		return null;
	}

	// Product utility methods
	static Map<String, Color> productColors = new HashMap<String, Color>();

	/**
	 * Product colors are cached per product id in a static map shared by every instance.
	 */
	public Color getProductColor(Product product) {
		// A configured product color is used only when the solution model selects the color
		// property. Otherwise a random light color is assigned on the first request and reused for
		// that id afterwards.
		if (useProductColor() && product.getColor() != null)
			return IlvColorUtil.getColor(product.getColor());
		else {
			if (!productColors.containsKey(product.getId()))
				productColors.put(product.getId(), randomColor());
			return productColors.get(product.getId());
		}
	}

	// Product Group utility methods
	static Map<String, Color> productGroupColors = new HashMap<String, Color>();

	/**
	 * Same rule as product colors, keyed by group id and gated by the group color selection.
	 */
	public Color getProductGroupColor(ProductGroup group) {
		if (useProductGroupColor() && group.getColor() != null)
			return IlvColorUtil.getColor(group.getColor());
		else {
			if (!productGroupColors.containsKey(group.getId()))
				productGroupColors.put(group.getId(), randomColor());
			return productGroupColors.get(group.getId());
		}
	}

	// Product Type utility methods
	static Map<String, Color> productTypeColors = new HashMap<String, Color>();

	/**
	 * Same rule again, keyed by type id and gated by the product type color selection.
	 */
	public Color getProductTypeColor(ProductType type) {
		if (useProductTypeColor() && type.getColor() != null)
			return IlvColorUtil.getColor(type.getColor());
		else {
			if (!productTypeColors.containsKey(type.getId()))
				productTypeColors.put(type.getId(), randomColor());
			return productTypeColors.get(type.getId());
		}
	}

	// Location utility methods
	static Map<String, Color> locationColors = new HashMap<String, Color>();

	/**
	 * Locations have no configured color; each id gets a random color the first time and keeps it
	 * on later calls.
	 */
	public Color getLocationColor(Location location) {
		if (!locationColors.containsKey(location.getId()))
			locationColors.put(location.getId(), randomColor());
		return locationColors.get(location.getId());
	}

	// Random color
	static Random rand = new Random();

	private static Color randomColor() {
		// Each channel is (255 + n) / 2 with n from 0 to 255, so components range from 127 (n = 0)
		// to 255 (n = 255), which keeps the colors light.
		return new Color((255 + rand.nextInt(256)) / 2, (255 + rand.nextInt(256)) / 2, (255 + rand.nextInt(256)) / 2);
	}

	public String displayQuantity(double quantity) {
		// Shows at most two decimals with no trailing zeros: 3.456 becomes 3.46 and 2.0 becomes 2.
		DecimalFormat format = new DecimalFormat("#.##");
		return format.format(quantity);
	}

	/**
	 * With names enabled, a product with id P1 and name Steel shows as "Steel (P1)"; otherwise
	 * only "P1" is shown.
	 */
	public String displayProduct(Product product) {
		if (useProductName()) {
			return product.getName() + " (" + product.getId() + ")";
		} else {
			return product.getId();
		}
	}

	/**
	 * Same name-and-id pattern as displayProduct, gated by the customer name selection.
	 */
	public String displayCustomer(Customer customer) {
		if (useCustomerName()) {
			return customer.getName() + " (" + customer.getId() + ")";
		} else {
			return customer.getId();
		}
	}

	/**
	 * Same pattern again, gated by the production line name selection.
	 */
	public String displayProductionLine(ProductionLine line) {
		if (useProductionLineName()) {
			return line.getName() + " (" + line.getId() + ")";
		} else {
			return line.getId();
		}
	}

	/**
	 * A line is late when any plan of its customer for the same product has a period containing
	 * the order due date, with both bounds inclusive. That plan must also have delivered less than
	 * requested, for either orders or forecasts.
	 */
	public boolean isLate(CustomerOrderLine line) {
		for (PlanCustomer p : line.getOrder().getCustomer().getCustomerPlans()) {
			if (p.getProduct().equals(line.getProduct())) {
				if (!p.getPeriod().getEnd().getId().before(line.getOrder().getDueDate())
						&& !line.getOrder().getDueDate().before(p.getPeriod().getStart().getId())) {
					// we found the plan the order is linked to
					// check if late
					if (p.getOrderQuantityRequested() > p.getOrderQuantityDelivered()
							|| p.getForecastQuantityRequested() > p.getForecastQuantityDelivered()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Matches plans by identical period and product rather than by date containment. Any matching
	 * plan with an unmet order or forecast quantity makes the flow late.
	 */
	public boolean isLate(PlanFlowOut flow) {
		for (PlanCustomer p : flow.getCustomer().getCustomerPlans()) {
			if (p.getPeriod().equals(flow.getPeriod()) && p.getProduct().equals(flow.getProduct())) {
				if (p.getOrderQuantityRequested() > p.getOrderQuantityDelivered()
						|| p.getForecastQuantityRequested() > p.getForecastQuantityDelivered()) {
					return true;
				}
			}
		}
		return false;
	}

	// Pegging utility functions
	public static void generateProductionOrderDependencies(PpsCollector collector) {
		boolean useProductionOrderType = XomUtils.isSelectedProperty(Concept.ProductionOrder.SINGLETON,
				Concept.ProductionOrder.type);
		generateProductionOrderDependencies(collector, useProductionOrderType);
	}

	/**
	 * One unit of supply for a product. It is either a production order, dated at its end with the
	 * quantity its recipe yields, or an on-hand or planned availability with no order, dated at
	 * its period start.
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
			// The quantity is read through getInstance, so an installed implementation's rule for
			// produced quantity applies.
			this.quantity = ModelUtils.getInstance().getProducedQuantity(order, product);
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

		/**
		 * Only order-backed supply can become a dependency; availabilities absorb demand without
		 * creating one.
		 */
		public boolean isOrder() {
			return order != null;
		}
	}

	/**
	 * Sorts supply by date, earliest first. The sort is stable, so ties keep their insertion
	 * order.
	 */
	public static void sortPlanProduction(List<? extends ProductProduction> acts) {
		Comparator<ProductProduction> comparator = new ProductProductionComparator();
		Collections.sort(acts, comparator);
	}

	static class ProductProductionComparator implements Comparator<ProductProduction> {
		public int compare(ProductProduction i, ProductProduction j) {
			long diff = i.getDate().getTime() - j.getDate().getTime();

			if (diff > 0) {
				return 1;
			} else if (diff < 0) {
				return -1;
			} else {
				return 0;
			}
		}
	}

	/**
	 * Greedy first-in first-out pegging, done per product. Supplies sorted by date are handed out
	 * to consumers sorted by start. Each portion taken from an order-backed supply becomes a
	 * ProductionOrderDependency carrying the quantity moved.
	 */
	public static void generateProductionOrderDependencies(PpsCollector collector, boolean useProductionOrderType) {
		ModelUtils modelUtils = ModelUtils.getInstance();
		
		boolean allowNegativeInventory = XomUtils.isSelectedSolutionFeature(Feature.AllowNegativeInventory.class);
		
		for (Product product : collector.getPpsProductCollection()) {
			List<ProductProduction> producers = new ArrayList<ProductProduction>();
			for (ProductionOrder order : collector.getPpsProductionOrderCollection()) {
				// When order types are in use, only Production orders and step orders can produce;
				// orders without a type are skipped.
				if (useProductionOrderType
						&& (order.getType() == null || (!order.getType().equals(PRODUCTION_ORDER_TYPE) && (!order.getType()
								.equals(PRODUCTION_ORDER_STEP_TYPE))))) {
					continue;
				}
				// An order produces the product when it is the order's main product, or when its
				// bill of materials lists the product with a positive quantity. The break keeps an
				// order from being added twice when the product appears in more than one entry.
				if ((order.getProduct() != null) && order.getProduct().equals(product)) {
					producers.add(new ProductProduction(order, product));
				} else if (order.getRecipe() != null) {
					if (order.getRecipe().getBillOfMaterials() != null) {
						for (BillOfMaterialsItem item : order.getRecipe().getBillOfMaterials().getItems()) {
							if ((item.getQuantity() > 0) && item.getProduct().equals(product)) {
								producers.add(new ProductProduction(order, product));
								break;
							}
						}
					}
				}
			}
			// On-hand stock and planned availabilities join the supply only when their concepts
			// are selected.
			if (XomUtils.isSelectedConcept(Concept.OnHandProductAvailability.SINGLETON)) {
				for (OnHandProductAvailability onHand : product.getOnHandAvailabilities()) {
					producers.add(new ProductProduction(product, onHand.getPeriod().getStart().getId(), onHand.getQuantity()));
				}
			}
			if (XomUtils.isSelectedConcept(Concept.PlannedProductAvailability.SINGLETON)) {
				for (PlannedProductAvailability planned : product.getPlannedAvailabilities()) {
					producers.add(new ProductProduction(product, planned.getPeriod().getStart().getId(), planned.getQuantity()));
				}
			}
			// On equal dates the stable sort keeps insertion order: orders first, then on-hand,
			// then planned.
			sortPlanProduction(producers);

			List<ProductionOrder> consumers = new ArrayList<ProductionOrder>();
			for (ProductionOrder order : collector.getPpsProductionOrderCollection()) {
				// When types are used, only Production-typed orders consume; step orders can
				// supply but never consume here.
				if (useProductionOrderType
						&& (order.getType() == null || !order.getType().equals(PRODUCTION_ORDER_TYPE))) {
					continue;
				}

				if (order.getRecipe() != null) {
					if (order.getRecipe().getBillOfMaterials() != null) {
						for (BillOfMaterialsItem item : order.getRecipe().getBillOfMaterials().getItems()) {
							// A negative bill of materials quantity marks the product as an input
							// of the order.
							if ((item.getQuantity() < 0) && item.getProduct().equals(product)) {
								consumers.add(order);
								break;
							}
						}
					}
				}
			}
			sortStart(consumers);

			// These two values carry the unused remainder of a supply over to the next consumer.
			ProductProduction currentProducer = null;
			double currentQty = 0;
			while (!consumers.isEmpty()) {
				ProductionOrder consumer = consumers.get(0);
				consumers.remove(0);
				// The requirement comes from the recipe, not from existing dependencies, so the
				// pegging is computed afresh.
				double requiredQty = modelUtils.getConsumedQuantity(consumer, product, false);
				// Example: supplies of 50 then 30 and a consumer needing 60. The first pass loads
				// 50, the second pegs 50 and loads 30, and the third pegs 10 and leaves 20 for the
				// next consumer.
				while (requiredQty > EPS) {
					// The comparison is strict. When the need equals the remainder, the next
					// branch pegs all of it and then loads the next supply, which carries over to
					// the next consumer.
					if (requiredQty < currentQty) {
						assert currentProducer != null;
						if (currentProducer.isOrder()) {
							createProductionOrderDependency(currentProducer.getOrder(), consumer, requiredQty, product);
						}
						currentQty -= requiredQty;
						requiredQty = 0;
						break;
					}

					if (currentQty > 0) {
						assert currentProducer != null;
						if (currentProducer.isOrder()) {
							createProductionOrderDependency(currentProducer.getOrder(), consumer, currentQty, product);
						}
						requiredQty -= currentQty;
						currentQty = 0;
					}

					// Pulls the next supply. When none is left, the rest of this consumer's need
					// stays unpegged.
					if (!producers.isEmpty()) {
						currentProducer = producers.get(0);
						producers.remove(0);
						currentQty = currentProducer.getQuantity();
					} else {
						// Shortfalls above 10 are logged unless negative inventory is allowed both
						// as a solution feature and on the product.
						if ((requiredQty > 10) && !(allowNegativeInventory && product.isAllowNegativeInventory())) {
							logger.severe("Missing product " + modelUtils.displayProduct(product) + " in pegging, quantity " + requiredQty);
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Same pegging, but only production orders supply. They are sorted by end, each order's
	 * quantity is computed when it is pulled, and every shortfall above 10 is logged.
	 */
	public static void generateProductionOrderDependenciesOld(PpsCollector collector, boolean useProductionOrderType) {
		ModelUtils modelUtils = ModelUtils.getInstance();
		
		for (Product product : collector.getPpsProductCollection()) {
			List<ProductionOrder> producers = new ArrayList<ProductionOrder>();
			for (ProductionOrder order : collector.getPpsProductionOrderCollection()) {
				if (useProductionOrderType
						&& (order.getType() == null || (!order.getType().equals(PRODUCTION_ORDER_TYPE) && (!order.getType()
								.equals(PRODUCTION_ORDER_STEP_TYPE))))) {
					continue;
				}
				if ((order.getProduct() != null) && order.getProduct().equals(product)) {
					producers.add(order);
				} else if (order.getRecipe() != null) {
					if (order.getRecipe().getBillOfMaterials() != null) {
						for (BillOfMaterialsItem item : order.getRecipe().getBillOfMaterials().getItems()) {
							if ((item.getQuantity() > 0) && item.getProduct().equals(product)) {
								producers.add(order);
								break;
							}
						}
					}
				}
			}
			sortEnd(producers);

			List<ProductionOrder> consumers = new ArrayList<ProductionOrder>();
			for (ProductionOrder order : collector.getPpsProductionOrderCollection()) {
				if (useProductionOrderType
						&& (order.getType() == null || !order.getType().equals(PRODUCTION_ORDER_TYPE))) {
					continue;
				}

				if (order.getRecipe() != null) {
					if (order.getRecipe().getBillOfMaterials() != null) {
						for (BillOfMaterialsItem item : order.getRecipe().getBillOfMaterials().getItems()) {
							if ((item.getQuantity() < 0) && item.getProduct().equals(product)) {
								consumers.add(order);
								break;
							}
						}
					}
				}
			}
			sortStart(consumers);

			ProductionOrder currentProducer = null;
			double currentQty = 0;
			while (!consumers.isEmpty()) {
				ProductionOrder consumer = consumers.get(0);
				consumers.remove(0);
				double requiredQty = modelUtils.getConsumedQuantity(consumer, product, false);
				while (requiredQty > EPS) {
					if (requiredQty < currentQty) {
						assert currentProducer != null;
						createProductionOrderDependency(currentProducer, consumer, requiredQty, product);
						currentQty -= requiredQty;
						requiredQty = 0;
						break;
					}

					if (currentQty > 0) {
						assert currentProducer != null;
						createProductionOrderDependency(currentProducer, consumer, currentQty, product);
						requiredQty -= currentQty;
						currentQty = 0;
					}

					if (!producers.isEmpty()) {
						currentProducer = producers.get(0);
						producers.remove(0);
						currentQty = modelUtils.getProducedQuantity(currentProducer, product);
					} else {
						if (requiredQty > 10) {
							logger.severe("Missing product " + modelUtils.displayProduct(product) + " in pegging, quantity " + requiredQty);
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * The dependency is created by the producing order's collector, then linked from producer to
	 * consumer with the pegged quantity and product.
	 */
	private static void createProductionOrderDependency(ProductionOrder from, ProductionOrder to, double qty, Product product) {
		ProductionOrderDependency dep = from.getCollector().createPpsProductionOrderDependency();
		dep.setFrom(from);
		dep.setTo(to);
		dep.setQuantity(qty);
		dep.setProduct(product);
	}

	/**
	 * Both the consumption and the production of an order are dated at its end.
	 */
	public Date getConsumptionDate(ProductionOrder order) {
		return order.getEnd();
	}

	public Date getProductionDate(ProductionOrder order) {
		return order.getEnd();
	}

	/**
	 * An availability counts as produced on the start day of its period.
	 */
	public Date getProductionDate(PlannedProductAvailability ppa) {
		return ppa.getPeriod().getStart().getId();
	}

	/**
	 * Uses the first bill of materials entry with a positive quantity for the product, scaled by
	 * the order quantity: an entry of 2 on an order of 100 gives 200. It returns 0 when there is
	 * no recipe, no bill or no match.
	 */
	public double getProducedQuantity(ProductionOrder order, Product product) {
		if (order.getRecipe() == null) {
			return 0.0;
		}
		if (order.getRecipe().getBillOfMaterials() == null) {
			return 0.0;
		}
		for (BillOfMaterialsItem item : order.getRecipe().getBillOfMaterials().getItems()) {
			if ((item.getQuantity() > 0) && item.getProduct().equals(product)) {
				return item.getQuantity() * order.getQuantity();
			}
		}
		return 0.0;
	}

	/**
	 * Starts from the order quantity and subtracts, for each outgoing dependency, its quantity
	 * times the consumer's factor for this product divided by 1000.
	 */
	public double getUnusedProduction(ProductionOrder order, Product product) {
		double qty = order.getQuantity();
		for (ProductionOrderDependency dep : order.getDependenciesFrom()) {
			qty -= dep.getQuantity() * getConsumptionfactor(dep.getTo(), product) / 1000.0;
		}
		return qty;
	}

	/**
	 * Negates the first bill of materials entry for the product whatever its sign, so an input of
	 * -3 gives 3. The order must have a recipe with a bill of materials; the result is 0 when the
	 * product is absent.
	 */
	public double getConsumptionfactor(ProductionOrder order, Product product) {
		for (BillOfMaterialsItem item : order.getRecipe().getBillOfMaterials().getItems()) {
			if (item.getProduct().equals(product)) {
				return -item.getQuantity();
			}
		}
		return 0.0;
	}

	/**
	 * With dependencies, it sums the incoming pegged quantities for the product and multiplies
	 * them by the consumption factor. Otherwise it takes the first negative bill entry times the
	 * order quantity: -3 on an order of 100 gives 300.
	 */
	public double getConsumedQuantity(ProductionOrder order, Product product, boolean useProductionOrderDependencies) {
		if (useProductionOrderDependencies) {
			double qty = 0.0;
			for (ProductionOrderDependency dep : order.getDependenciesTo()) {
				if (product.equals(dep.getProduct()))
					qty += dep.getQuantity();
			}
			return qty * getConsumptionfactor(order, product);
		}

		if (order.getRecipe() == null) {
			return 0.0;
		}
		if (order.getRecipe().getBillOfMaterials() == null) {
			return 0.0;
		}
		for (BillOfMaterialsItem item : order.getRecipe().getBillOfMaterials().getItems()) {
			if ((item.getQuantity() < 0) && item.getProduct().equals(product)) {
				return -item.getQuantity() * order.getQuantity();
			}
		}
		return 0.0;
	}

	// Global constants
	private static Color inventoryColor = IlvColorUtil.toColor("lightgreen");

	/**
	 * Fixed chart colors built once from named colors. inventoryInColor is the only one held per
	 * instance rather than statically.
	 */
	public Color getInventoryColor() {
		return inventoryColor;
	}

	private static Color minInventoryColor = IlvColorUtil.toColor("orange");

	public Color getMinInventoryColor() {
		return minInventoryColor;
	}

	private static Color maxInventoryColor = IlvColorUtil.toColor("red");

	public Color getMaxInventoryColor() {
		return maxInventoryColor;
	}

	private static Color productionColor = IlvColorUtil.toColor("blue");

	public Color getProductionColor() {
		return productionColor;
	}

	private static Color consumptionColor = IlvColorUtil.toColor("red");

	public Color getConsumptionColor() {
		return consumptionColor;
	}

	private static Color shippedInColor = IlvColorUtil.toColor("green");

	public Color getShippedInColor() {
		return shippedInColor;
	}

	private static Color shippedOutColor = IlvColorUtil.toColor("orange");

	public Color getShippedOutColor() {
		return shippedOutColor;
	}

	private Color inventoryInColor = IlvColorUtil.brighter(IlvColorUtil.toColor("green"));

	public Color getInventoryInColor() {
		return inventoryInColor;
	}

	private static Color inventoryOutColor = IlvColorUtil.brighter(IlvColorUtil.toColor("orange"));

	public Color getInventoryOutColor() {
		return inventoryOutColor;
	}

	// solution model
	private static boolean useCustomerName;
	/**
	 * Cached solution-model selections. initSolutionModel overwrites all of them, and each use*
	 * accessor calls it before reading its own flag.
	 */
	private static boolean usePlanCustomerStatus;
	private static boolean usePlanProductionStatus;
	private static boolean useProductionOrderType;
	private static boolean useParentProductionOrder;
	private static boolean useParentCustomerOrder;
	private static boolean useLocationName;
	private static boolean useProductColor;
	private static boolean useProductType;
	private static boolean useProductTypeColor;
	private static boolean useProductGroup;
	private static boolean useProductSubGroup;
	private static boolean useProductGroupColor;
	private static boolean useProductName;
	private static boolean useProductionLineName;
	private static boolean manageFrozenHorizon;

	/**
	 * Re-initializes the XomUtils solution model and re-reads every flag, so each accessor
	 * reflects the current selection at the cost of a full refresh on every call.
	 */
	private static void initSolutionModel() {
    	XomUtils.initSolutionModel();
		useCustomerName = XomUtils.isSelectedProperty(Concept.Customer.SINGLETON, Concept.Customer.name);
		useLocationName = XomUtils.isSelectedProperty(Concept.Location.SINGLETON, Concept.Location.name);
		useProductName = XomUtils.isSelectedProperty(Concept.Product.SINGLETON, Concept.Product.name);
		useProductColor = XomUtils.isSelectedProperty(Concept.Product.SINGLETON, Concept.Product.color);
		useProductGroup = XomUtils.isSelectedProperty(Concept.Product.SINGLETON, Concept.Product.group);
		useProductSubGroup = XomUtils.isSelectedProperty(Concept.ProductGroup.SINGLETON, Concept.ProductGroup.subGroup);
		useProductGroupColor = XomUtils.isSelectedProperty(Concept.ProductGroup.SINGLETON, Concept.ProductGroup.color);
		useProductType = XomUtils.isSelectedProperty(Concept.Product.SINGLETON, Concept.Product.type);
		useProductTypeColor = XomUtils.isSelectedProperty(Concept.ProductType.SINGLETON, Concept.ProductType.color);
		useProductionLineName = XomUtils.isSelectedProperty(Concept.ProductionLine.SINGLETON, Concept.ProductionLine.name);
		usePlanCustomerStatus = XomUtils.isSelectedProperty(Concept.PlanCustomer.SINGLETON, Concept.PlanCustomer.status);
		usePlanProductionStatus = XomUtils.isSelectedProperty(Concept.PlanProduction.SINGLETON, Concept.PlanProduction.status);
		useParentProductionOrder = XomUtils.isSelectedProperty(Concept.ProductionOrder.SINGLETON,
				Concept.ProductionOrder.parentProductionOrder);
		useParentCustomerOrder = XomUtils.isSelectedProperty(Concept.ProductionOrder.SINGLETON,
				Concept.ProductionOrder.parentCustomerOrder);
		useProductionOrderType = XomUtils.isSelectedProperty(Concept.ProductionOrder.SINGLETON,
				Concept.ProductionOrder.type);
		manageFrozenHorizon = XomUtils.isSelectedSolutionFeature(Feature.ManageFrozenHorizon.class);
	}

	/**
	 * The accessors are final, so an implementation loaded through getInstance cannot override
	 * them.
	 */
	public final boolean useCustomerName() {
		initSolutionModel();
		return useCustomerName;
	}

	public final boolean usePlanCustomerStatus() {
		initSolutionModel();
		return usePlanCustomerStatus;
	}

	public final boolean usePlanProductionStatus() {
		initSolutionModel();
		return usePlanProductionStatus;
	}

	public final boolean useProductionOrderType() {
		initSolutionModel();
		return useProductionOrderType;
	}

	public final boolean useParentProductionOrder() {
		initSolutionModel();
		return useParentProductionOrder;
	}

	public final boolean useParentCustomerOrder() {
		initSolutionModel();
		return useParentCustomerOrder;
	}

	public final boolean useLocationName() {
		initSolutionModel();
		return useLocationName;
	}

	public final boolean useProductColor() {
		initSolutionModel();
		return useProductColor;
	}

	public final boolean useProductType() {
		initSolutionModel();
		return useProductType;
	}

	public final boolean useProductTypeColor() {
		initSolutionModel();
		return useProductTypeColor;
	}

	public final boolean useProductGroup() {
		initSolutionModel();
		return useProductGroup;
	}

	public final boolean useProductSubGroup() {
		initSolutionModel();
		return useProductSubGroup;
	}

	public final boolean useProductGroupColor() {
		initSolutionModel();
		return useProductGroupColor;
	}

	public final boolean useProductName() {
		initSolutionModel();
		return useProductName;
	}

	public final boolean useProductionLineName() {
		initSolutionModel();
		return useProductionLineName;
	}

	public final boolean manageFrozenHorizon() {
		initSolutionModel();
		return manageFrozenHorizon;
	}

	/**
	 * Reads the manageFrozenHorizon field without refreshing it, so the result depends on what the
	 * last accessor call stored; the field is false before any such call.
	 */
	public boolean hasFrozenHorizon(PpsCollector collector) {
		if (!manageFrozenHorizon) {
			return false;
		}

		Date frozenHorizonEnd = collector.getPpsOptimizationParameters().getFrozenHorizonEnd();
		return frozenHorizonEnd != null;
	}

	/**
	 * A period is frozen when it starts on or before the frozen horizon end, so a horizon end
	 * equal to the start day id still freezes it.
	 */
	public boolean isInFrozenHorizon(TimePeriod period) {
		if (!manageFrozenHorizon) {
			return false;
		}
		if (!hasFrozenHorizon(period.getCollector())) {
			return false;
		}
		if (period.getCollector().getPpsOptimizationParameters().getFrozenHorizonEnd() != null
				&& period.getCollector().getPpsOptimizationParameters().getFrozenHorizonEnd().before(period.getStart().getId())) {
			return false;
		}
		return true;
	}

	/**
	 * Compares the horizon end with the order start: an order starting at or before the end,
	 * including exactly at it, is frozen.
	 */
	public boolean isInFrozenHorizon(ProductionOrder order) {
		if (!manageFrozenHorizon) {
			return false;
		}
		if (order.getCollector().getPpsOptimizationParameters().getFrozenHorizonEnd() == null) {
			return false;
		}
		if (order.getCollector().getPpsOptimizationParameters().getFrozenHorizonEnd().before(order.getStart())) {
			return false;
		}
		return true;
	}

	/**
	 * A date on or before the horizon end is frozen; a later date, or no horizon end at all, is
	 * not.
	 */
	public boolean isInFrozenHorizon(PpsCollector collector, Date date) {
		if (!manageFrozenHorizon) {
			return false;
		}
		if (collector.getPpsOptimizationParameters().getFrozenHorizonEnd() == null) {
			return false;
		}
		if (collector.getPpsOptimizationParameters().getFrozenHorizonEnd().before(date)) {
			return false;
		}
		return true;
	}

	public static double getDuration(final TimePeriod period) {
		// Gives the length in seconds from the start to the exclusive end: a one-day period, where
		// start equals end, gives 86400. The long division by 1000 drops milliseconds before the
		// value widens to double.
		return (period.getEnd().getId().getTime() + DAY - period.getStart().getId().getTime()) / 1000;
	}

	/**
	 * Sums the parts of zero-capacity calendar intervals that fall inside the period and returns
	 * the total in seconds.
	 */
	public static double getUnavailableDuration(final TimePeriod period,final ResourceCalendar calendar) {
		Date minDate = period.getStart().getId();
		Date maxDate = new Date(period.getEnd().getId().getTime() + DAY);
        // The extraction covers exactly the period window, from the start day to the end of the
        // last day.
        ResourceCalendarExtractor calExtractor = ResourceCalendarExtractor.getNewExtraction(period.getCollector(), minDate, maxDate);
		List<? extends DateResourceAvailability> cals = calExtractor.getComputedCalendarAvailabilities(calendar.getId(), minDate, maxDate, false);
		double unavailableTime = 0.0;
		for (DateResourceAvailability avail : cals){
			if (avail.getAvailableCapacity() == 0.0) {
				Date startUnavailable = avail.getStartDate();
				// Clips each interval to the window: an outage running from the day before the
				// start until noon of the first day counts only from the start to noon.
				if (startUnavailable.before(minDate)) {
					startUnavailable = minDate;
				}
				Date endUnavailable = avail.getEndDate();
				if (maxDate.before(endUnavailable)) {
					endUnavailable = maxDate;
				}
				unavailableTime  += endUnavailable.getTime() - startUnavailable.getTime();
			}
		}
		return unavailableTime/1000.0;
	}

	/**
	 * Formats seconds as h:mm:ss with no cap on hours: 3725 gives 1:02:05, and fractions of a
	 * second are truncated.
	 */
	public static String durationToString(double s) {
		return String.format("%d:%02d:%02d", (int)(s / 3600), (int)((s % 3600) / 60), (int)(s % 60));
	}
}
