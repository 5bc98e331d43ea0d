/*
 * Builds the KPI model for production plan costs on top of the generic KPI model. The constructor
 * registers one dimension for each selected domain concept. It then walks the selected
 * plan-production tasks and registers a measure for each optimization feature they enable.
 * getDisplayValue turns a dimension value into its label and uses an "All ..." label for the null
 * value that stands for the total across that dimension. The static getEntities lists the entity
 * classes to load, so a view can declare them before any model exists.
 */
package com.ibm.optx.pps.kpi.model;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.model.GenericKpiModel;
import com.ibm.optx.pps.dmn.Customer;
import com.ibm.optx.pps.dmn.Day;
import com.ibm.optx.pps.dmn.LaneIn;
import com.ibm.optx.pps.dmn.LaneInner;
import com.ibm.optx.pps.dmn.LaneOut;
import com.ibm.optx.pps.dmn.Location;
import com.ibm.optx.pps.dmn.Month;
import com.ibm.optx.pps.dmn.PlanCustomer;
import com.ibm.optx.pps.dmn.PlanFlowIn;
import com.ibm.optx.pps.dmn.PlanFlowInner;
import com.ibm.optx.pps.dmn.PlanFlowOut;
import com.ibm.optx.pps.dmn.PlanInventory;
import com.ibm.optx.pps.dmn.PlanProduction;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.dmn.ProductLocationProperties;
import com.ibm.optx.pps.dmn.ProductionLine;
import com.ibm.optx.pps.dmn.ProductionLineUsage;
import com.ibm.optx.pps.dmn.Recipe;
import com.ibm.optx.pps.dmn.Supplier;
import com.ibm.optx.pps.dmn.TimePeriod;
import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.pps.kpi.dimension.CustomerDimension;
import com.ibm.optx.pps.kpi.dimension.LocationDimension;
import com.ibm.optx.pps.kpi.dimension.MonthDimension;
import com.ibm.optx.pps.kpi.dimension.PeriodDimension;
import com.ibm.optx.pps.kpi.dimension.ProductDimension;
import com.ibm.optx.pps.kpi.dimension.ProductionLineDimension;
import com.ibm.optx.pps.kpi.dimension.SupplierDimension;
import com.ibm.optx.pps.kpi.measure.CustomerDeliveryTotal;
import com.ibm.optx.pps.kpi.measure.CustomerMissedForecastCost;
import com.ibm.optx.pps.kpi.measure.CustomerMissedOrdersCost;
import com.ibm.optx.pps.kpi.measure.FlowInCost;
import com.ibm.optx.pps.kpi.measure.FlowInnerCost;
import com.ibm.optx.pps.kpi.measure.FlowOutCost;
import com.ibm.optx.pps.kpi.measure.InventoryCostMeasure;
import com.ibm.optx.pps.kpi.measure.InventoryMaxMeasure;
import com.ibm.optx.pps.kpi.measure.InventoryMinMeasure;
import com.ibm.optx.pps.kpi.measure.InventoryTargetMeasure;
import com.ibm.optx.pps.kpi.measure.ProductionCostMeasure;
import com.ibm.optx.pps.kpi.measure.ProductionLineOverCapacityPenalty;
import com.ibm.optx.pps.kpi.measure.ProductionMeasure;
import com.ibm.optx.pps.utils.XomUtils;
import com.ibm.optx.shared.solution.config.SolutionModel;
import com.ibm.optx.shared.solution.tasks.TaskContext;

import ilog.odm.dom.IloDomObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("serial")
public class ProductionPlanCostKpiModel extends GenericKpiModel<PpsCollector> {

  /**
   * Dimensions are added before measures, and both are gated by the XomUtils selection state, so a
   * concept or feature that is not selected leaves its dimension or measure out entirely.
   */
  public ProductionPlanCostKpiModel(TaskContext tctxt, PpsCollector collector) {
    super(tctxt, collector);

    // Dimensions are registered in this order: product, period, month, customer, production line,
    // location.
    if (XomUtils.isSelectedConcept(Concept.Product.SINGLETON)) {
      addDimension(new ProductDimension(collector));
    }
    if (XomUtils.isSelectedConcept(Concept.TimePeriod.SINGLETON)) {
      addDimension(new PeriodDimension(collector));
    }
    if (XomUtils.isSelectedConcept(Concept.Month.SINGLETON)) {
      addDimension(new MonthDimension(collector));
    }
    if (XomUtils.isSelectedConcept(Concept.Customer.SINGLETON)) {
      addDimension(new CustomerDimension(collector));
    }
    if (XomUtils.isSelectedConcept(Concept.ProductionLine.SINGLETON)) {
      addDimension(new ProductionLineDimension(collector));
    }
    if (XomUtils.isSelectedConcept(Concept.Location.SINGLETON)) {
      addDimension(new LocationDimension(collector));
    }

    // The long generic type names the nested SolutionModel.Feature type, which is a different type
    // from the imported config Feature whose nested classes are tested below.
    SolutionModel<Task<com.ibm.optx.pps.dmn.config.SolutionModel.Feature>, com.ibm.optx.pps.dmn.config.SolutionModel.Feature> solutionModel = XomUtils.getSolutionModel();
    // Only tasks of the PlanProduction kind are consulted; when none is selected, the loop body
    // never runs and the model ends up with dimensions but no measures.
    Collection<Task<com.ibm.optx.pps.dmn.config.SolutionModel.Feature>> tasks = solutionModel.getSelectedTasks(Task.PlanProduction.class);
    // Each selected task is checked on its own, so a feature enabled in two tasks adds its measure
    // once per task.
    for (Task<com.ibm.optx.pps.dmn.config.SolutionModel.Feature> task : tasks) {
      // Each of the three inventory-bound measures needs both this penalty feature and its own
      // PlanInventory property to be selected; for example, with only targetInventory and
      // minInventory selected, just the target and min measures are added.
      if (task.isSelectedFeature(Feature.MinimizeMissedTargetInventoryPenalties.class)) {
        if (XomUtils.isSelectedProperty(Concept.PlanInventory.SINGLETON, Concept.PlanInventory.targetInventory)) {
          addMeasure(new InventoryTargetMeasure(collector));
        }
        if (XomUtils.isSelectedProperty(Concept.PlanInventory.SINGLETON, Concept.PlanInventory.minInventory)) {
          addMeasure(new InventoryMinMeasure(collector));
        }
        if (XomUtils.isSelectedProperty(Concept.PlanInventory.SINGLETON, Concept.PlanInventory.maxInventory)) {
          addMeasure(new InventoryMaxMeasure(collector));
        }
      }
      // Each of the remaining features maps to exactly one measure and does not depend on any
      // property selection.
      if (task.isSelectedFeature(Feature.MaximizeProduction.class)) {
        addMeasure(new ProductionMeasure(collector));
      }
      if (task.isSelectedFeature(Feature.MinimizeProductionCost.class)) {
        addMeasure(new ProductionCostMeasure(collector));
      }
      if (task.isSelectedFeature(Feature.MaximizeDeliveredQuantity.class)) {
        addMeasure(new CustomerDeliveryTotal(collector));
      }
      if (task.isSelectedFeature(Feature.MinimizeLaneInTransportationCost.class)) {
        addMeasure(new FlowInCost(collector));
      }
      if (task.isSelectedFeature(Feature.MinimizeLaneInnerTransportationCost.class)) {
        addMeasure(new FlowInnerCost(collector));
      }
      if (task.isSelectedFeature(Feature.MinimizeLaneOutTransportationCost.class)) {
        addMeasure(new FlowOutCost(collector));
      }
      if (task.isSelectedFeature(Feature.MinimizeInventoryCost.class)) {
        addMeasure(new InventoryCostMeasure(collector));
      }
      if (task.isSelectedFeature(Feature.MinimizeMissedCustomerOrdersPenalties.class)) {
        addMeasure(new CustomerMissedOrdersCost(collector));
      }
      if (task.isSelectedFeature(Feature.MinimizeMissedForecastPenalties.class)) {
        addMeasure(new CustomerMissedForecastCost(collector));
      }
      if (task.isSelectedFeature(Feature.MinimizeOverCapacityPenalty.class)) {
        addMeasure(new ProductionLineOverCapacityPenalty(collector));
      }
    }
  }

  /**
   * A null value is the aggregated total for that dimension, hence the "All ..." labels; a
   * non-null value is cast to the domain type that the dimension holds and is shown by its id.
   */
  @Override
  public String getDisplayValue(Dimension dimension, Object value) {
    if (dimension instanceof PeriodDimension) {
      if (value == null) {
        return "All Periods";
      } else {
        return ((TimePeriod)value).getId();
      }
    }
    if (dimension instanceof ProductDimension) {
      if (value == null) {
        return "All Products";
      } else {
        return ((Product)value).getId();
      }
    }
    if (dimension instanceof CustomerDimension) {
      if (value == null) {
        return "All Customers";
      } else {
        return ((Customer)value).getId();
      }
    }
    if (dimension instanceof LocationDimension) {
      if (value == null) {
        return "All Location";
      } else {
        return ((Location)value).getId();
      }
    }
    if (dimension instanceof ProductionLineDimension) {
      if (value == null) {
        return "All Production Lines";
      } else {
        return ((ProductionLine)value).getId();
      }
    }
    if ((Object)dimension instanceof SupplierDimension) {
      if (value == null) {
        return "All Suppliers";
      } else {
        return ((Supplier)value).getId();
      }
    }
    if (dimension instanceof MonthDimension) {
      if (value == null) {
        return "All Months";
      } else {
        return ((Month)value).getId();
      }
    }
    
    // A dimension not matched above is labelled with the value's own string form.
    return value.toString();
  }

  /**
   * Starts from the base model's entity list and appends the concrete subclasses of each
   * plan-result and master-data type, in a fixed order. It is static so that a view description
   * can set its entities before any model is constructed.
   */
  public static List<Class<? extends IloDomObject>> getEntities(TaskContext tctxt) {
    List<Class<? extends IloDomObject>> result = new ArrayList<Class<? extends IloDomObject>>();

    result.addAll(GenericKpiModel.getEntities(tctxt));

    // Plan results, together with the Day and Month calendar types.
    result.addAll(XomUtils.getConcreteClasses(PlanProduction.class));
    result.addAll(XomUtils.getConcreteClasses(Day.class));
    result.addAll(XomUtils.getConcreteClasses(Month.class));
    result.addAll(XomUtils.getConcreteClasses(PlanInventory.class));
    result.addAll(XomUtils.getConcreteClasses(PlanFlowIn.class));
    result.addAll(XomUtils.getConcreteClasses(PlanFlowInner.class));
    result.addAll(XomUtils.getConcreteClasses(PlanFlowOut.class));

    // Master data that the plan rows refer to: periods, products, customers, locations, lines,
    // lanes, recipes and line usage.
    result.addAll(XomUtils.getConcreteClasses(TimePeriod.class));
    result.addAll(XomUtils.getConcreteClasses(Product.class));
    result.addAll(XomUtils.getConcreteClasses(Customer.class));
    result.addAll(XomUtils.getConcreteClasses(PlanCustomer.class));
    result.addAll(XomUtils.getConcreteClasses(Location.class));
    result.addAll(XomUtils.getConcreteClasses(ProductionLine.class));
    result.addAll(XomUtils.getConcreteClasses(LaneIn.class));
    result.addAll(XomUtils.getConcreteClasses(LaneInner.class));
    result.addAll(XomUtils.getConcreteClasses(LaneOut.class));
    result.addAll(XomUtils.getConcreteClasses(ProductLocationProperties.class));
    result.addAll(XomUtils.getConcreteClasses(Recipe.class));
    result.addAll(XomUtils.getConcreteClasses(ProductionLineUsage.class));

    return result;
  }
}
