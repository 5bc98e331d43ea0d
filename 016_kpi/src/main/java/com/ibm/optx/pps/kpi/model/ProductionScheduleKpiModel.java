/*
 * Builds the KPI model over an order scheduling result held in a PpsCollector. The super call sets
 * four dimensions: product, period, customer and production line. ProductionOrderQuantityMeasure
 * is added once for each selected ScheduleOrders task that has MaximizeDeliveredQuantity selected.
 * The nested Builder creates the model for the KPI framework, getDisplayValue labels dimension
 * members, and getEntities lists the scheduling domain classes.
 */
package com.ibm.optx.pps.kpi.model;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.model.BaseKpiModel;
import com.ibm.optx.kpi.model.KpiModel;
import com.ibm.optx.kpi.model.KpiModelBuilder;
import com.ibm.optx.pps.dmn.Customer;
import com.ibm.optx.pps.dmn.CustomerOrder;
import com.ibm.optx.pps.dmn.Day;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.dmn.ProductionLine;
import com.ibm.optx.pps.dmn.ProductionLineUsage;
import com.ibm.optx.pps.dmn.ProductionOrder;
import com.ibm.optx.pps.dmn.TimePeriod;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.pps.kpi.dimension.CustomerDimension;
import com.ibm.optx.pps.kpi.dimension.PeriodDimension;
import com.ibm.optx.pps.kpi.dimension.ProductDimension;
import com.ibm.optx.pps.kpi.dimension.ProductionLineDimension;
import com.ibm.optx.pps.kpi.measure.ProductionOrderQuantityMeasure;
import com.ibm.optx.pps.utils.XomUtils;
import com.ibm.optx.shared.solution.config.SolutionModel;

import ilog.odm.dom.IloDomObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProductionScheduleKpiModel extends BaseKpiModel<PpsCollector> {
	
	/**
	 * The solution model is read through XomUtils during construction, so the measure set reflects
	 * the task selection at that moment.
	 */
	public ProductionScheduleKpiModel(PpsCollector executionResult) {

		// configure dimensions
		super(executionResult, 
				new Dimension[] {
									new ProductDimension(executionResult),
									new PeriodDimension(executionResult),
									new CustomerDimension(executionResult),
									new ProductionLineDimension(executionResult)
				});
		
		// fetch SolutionModel interface
		SolutionModel<Task<com.ibm.optx.pps.dmn.config.SolutionModel.Feature>,
		  com.ibm.optx.pps.dmn.config.SolutionModel.Feature> solutionModel 
		= XomUtils.getSolutionModel();
		
		// get tasks
		Collection<Task<com.ibm.optx.pps.dmn.config.SolutionModel.Feature>> tasks = 
				solutionModel.getSelectedTasks(Task.ScheduleOrders.class);
		
		// iterate tasks
		for (Task<com.ibm.optx.pps.dmn.config.SolutionModel.Feature> task : tasks) {
			// Other features selected on the task add no measure here. With no selected
			// ScheduleOrders task, the model has dimensions only.
			if (task.isSelectedFeature(Feature.MaximizeDeliveredQuantity.class)) 
				this.addMeasure(new ProductionOrderQuantityMeasure(executionResult));
		}

	}
	
	/**
	 * Builder is a non-static inner class, so creating one needs an enclosing
	 * ProductionScheduleKpiModel instance. Each buildKpiModel call still returns a new model built
	 * only from the given result.
	 */
	public class Builder implements KpiModelBuilder<PpsCollector> {
		@Override
		public KpiModel buildKpiModel(PpsCollector executionResult) {
			return new ProductionScheduleKpiModel(executionResult);
		}
	}
	
	/**
	 * Null means the whole dimension and yields an "All ..." label, here "All Lines" for
	 * production lines. Any other value is cast to its dimension's entity type and shown by id,
	 * with toString as the fallback for other dimensions.
	 */
	@Override
	public String getDisplayValue(Dimension dimension, Object value) {
		if (dimension instanceof PeriodDimension) {
			return value == null ? "All Periods" : ((TimePeriod)value).getId();
		} else if (dimension instanceof ProductDimension) {
			return value == null ? "All Products" : ((Product)value).getId();
		} else if (dimension instanceof CustomerDimension) {
			return value == null ? "All Customers" : ((Customer)value).getId();
		} else if (dimension instanceof ProductionLineDimension) {
			return value == null ? "All Lines" : ((ProductionLine)value).getId();
		} else {
			return value.toString();
		}
	}
	/**
	 * Collects, in the listed order, the concrete classes that XomUtils.getConcreteClasses returns
	 * for orders, line usage, lines, periods, days, products and customers, in a new list on each
	 * call.
	 */
	public static List<Class<? extends IloDomObject>> getEntities() {
		List<Class<? extends IloDomObject>> result = new ArrayList<>();
		result.addAll(XomUtils.getConcreteClasses(ProductionOrder.class));
		result.addAll(XomUtils.getConcreteClasses(CustomerOrder.class));
		result.addAll(XomUtils.getConcreteClasses(ProductionLineUsage.class));
		result.addAll(XomUtils.getConcreteClasses(ProductionLine.class));
		result.addAll(XomUtils.getConcreteClasses(TimePeriod.class));
		result.addAll(XomUtils.getConcreteClasses(Day.class));
		result.addAll(XomUtils.getConcreteClasses(Product.class));
		result.addAll(XomUtils.getConcreteClasses(Customer.class));
		return result;
	}
}
