/*
 * Builds the KPI model over a production plan result held in a PpsCollector. The super call fixes
 * five dimensions: product, period, customer, production line and location. The constructor then
 * reads the solution model and adds one measure for each objective feature selected on each
 * selected PlanProduction task. getDisplayValue turns a dimension member into a label, and the
 * static getEntities lists the domain classes the plan KPIs draw on. Which measures exist is
 * decided by the solution configuration read during construction.
 */
package com.ibm.optx.pps.kpi.model;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.model.BaseKpiModel;
import com.ibm.optx.pps.dmn.Customer;
import com.ibm.optx.pps.dmn.Day;
import com.ibm.optx.pps.dmn.LaneIn;
import com.ibm.optx.pps.dmn.LaneInner;
import com.ibm.optx.pps.dmn.LaneOut;
import com.ibm.optx.pps.dmn.Location;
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
import com.ibm.optx.pps.dmn.Supplier;
import com.ibm.optx.pps.dmn.TimePeriod;
import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.pps.kpi.dimension.CustomerDimension;
import com.ibm.optx.pps.kpi.dimension.LocationDimension;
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
import com.ibm.optx.pps.kpi.measure.ProductionMeasure;
import com.ibm.optx.pps.utils.XomUtils;
import com.ibm.optx.shared.solution.config.SolutionModel;

import ilog.odm.dom.IloDomObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Measures are registered through the inherited addMeasure, while dimensions are passed once
 * through the super constructor.
 */
public class ProductionPlanKpiModel extends BaseKpiModel<PpsCollector> {

	/**
	 * The same executionResult is handed to every dimension and every measure, so all of them read
	 * one plan result.
	 */
	public ProductionPlanKpiModel(PpsCollector executionResult) {

		// configure dimensions
		super(executionResult, new Dimension[] {
			new ProductDimension(executionResult),
			new PeriodDimension(executionResult),
			new CustomerDimension(executionResult),
			new ProductionLineDimension(executionResult),
			new LocationDimension(executionResult)
		});
		
		// fetch SolutionModel interface
		SolutionModel<Task<com.ibm.optx.pps.dmn.config.SolutionModel.Feature>,
		  com.ibm.optx.pps.dmn.config.SolutionModel.Feature> solutionModel 
		= XomUtils.getSolutionModel();
		
		// get tasks
		Collection<Task<com.ibm.optx.pps.dmn.config.SolutionModel.Feature>> tasks = 
				solutionModel.getSelectedTasks(Task.PlanProduction.class);
		
		// iterate tasks
		for (Task<com.ibm.optx.pps.dmn.config.SolutionModel.Feature> task : tasks) {
			// Each inventory measure needs two conditions: the feature must be selected on the
			// task, and the matching property must be selected on the PlanInventory concept. For
			// example, with the feature on and only minInventory selected, just
			// InventoryMinMeasure is added.
			if (task.isSelectedFeature(Feature.MinimizeMissedTargetInventoryPenalties.class)) {
				// The three property checks are separate ifs, not else-ifs, so any subset of the
				// target, min and max measures can be added.
				if (XomUtils.isSelectedProperty(Concept.PlanInventory.SINGLETON, Concept.PlanInventory.targetInventory))
					this.addMeasure(new InventoryTargetMeasure(executionResult));  
				if (XomUtils.isSelectedProperty(Concept.PlanInventory.SINGLETON, Concept.PlanInventory.minInventory))
					this.addMeasure(new InventoryMinMeasure(executionResult)); 
				if (XomUtils.isSelectedProperty(Concept.PlanInventory.SINGLETON, Concept.PlanInventory.maxInventory))
					this.addMeasure(new InventoryMaxMeasure(executionResult)); 
			}
			// Each remaining feature maps to exactly one measure. A task with none of these
			// features adds nothing. With no selected PlanProduction task, the model has its
			// dimensions but no measures.
			if (task.isSelectedFeature(Feature.MaximizeProduction.class))
				this.addMeasure(new ProductionMeasure (executionResult));
			if (task.isSelectedFeature(Feature.MinimizeProductionCost.class)) 
				this.addMeasure(new ProductionCostMeasure(executionResult));
			if (task.isSelectedFeature(Feature.MaximizeDeliveredQuantity.class)) 
				this.addMeasure(new CustomerDeliveryTotal(executionResult));
			if (task.isSelectedFeature(Feature.MinimizeLaneInTransportationCost.class)) 
				this.addMeasure(new FlowInCost(executionResult));
			if (task.isSelectedFeature(Feature.MinimizeLaneInnerTransportationCost.class)) 
				this.addMeasure(new FlowInnerCost(executionResult));
			if (task.isSelectedFeature(Feature.MinimizeLaneOutTransportationCost.class)) 
				this.addMeasure(new FlowOutCost(executionResult));
			if (task.isSelectedFeature(Feature.MinimizeInventoryCost.class)) 
				this.addMeasure(new InventoryCostMeasure(executionResult));
			if (task.isSelectedFeature(Feature.MinimizeMissedCustomerOrdersPenalties.class)) 
				this.addMeasure(new CustomerMissedOrdersCost(executionResult));
			if (task.isSelectedFeature(Feature.MinimizeMissedForecastPenalties.class)) 
				this.addMeasure(new CustomerMissedForecastCost(executionResult));
		}
		
	}

	/**
	 * A null value stands for the aggregate over the whole dimension and is shown as an "All ..."
	 * label. A non-null value is cast to the entity type of its dimension and shown by its id.
	 */
	@Override
	public String getDisplayValue(Dimension dimension, Object value) {
		// The cast in each branch assumes the value belongs to that dimension's entity type; a
		// value of another type throws ClassCastException.
		if (dimension instanceof PeriodDimension) {
			return value == null ? "All Periods" : ((TimePeriod)value).getId();
		} else if (dimension instanceof ProductDimension) {
			return value == null ? "All Products" : ((Product)value).getId();
		} else if (dimension instanceof CustomerDimension) {
			return value == null ? "All Customers" : ((Customer)value).getId();
		} else if (dimension instanceof LocationDimension) {
			return value == null ? "All Location" : ((Location)value).getId();
		} else if (dimension instanceof ProductionLineDimension) {
			return value == null ? "All Production Lines" : ((ProductionLine)value).getId();
		} else if (dimension instanceof SupplierDimension) {
			return value == null ? "All Suppliers" : ((Supplier)value).getId();
		} else {
			// Dimensions not matched above fall back to the value's own toString.
			return value.toString();
		}
	}
	/**
	 * Concatenates, in the listed order, the concrete classes that XomUtils.getConcreteClasses
	 * returns for each plan, lane, master-data and property type.
	 */
	public static List<Class<? extends IloDomObject>> getEntities() {
		// A new list is built on each call, so a caller can change it without affecting later
		// calls.
		List<Class<? extends IloDomObject>> result = new ArrayList<>();
		result.addAll(XomUtils.getConcreteClasses(PlanProduction.class));
		result.addAll(XomUtils.getConcreteClasses(Day.class));
		result.addAll(XomUtils.getConcreteClasses(PlanInventory.class));
		result.addAll(XomUtils.getConcreteClasses(PlanFlowIn.class));
		result.addAll(XomUtils.getConcreteClasses(PlanFlowInner.class));
		result.addAll(XomUtils.getConcreteClasses(PlanFlowOut.class));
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
		result.addAll(XomUtils.getConcreteClasses(Supplier.class));
		return result;
	}
}
