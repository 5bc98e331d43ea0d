/*
 * Supplies the plan-customer pivot view with up to two highlight aggregators, chosen by the task's
 * selected features: one for forecast deliveries and one for customer-order deliveries. Each
 * aggregator's init resets it, apply feeds it a column name and rows, and highlight and percentage
 * then report whether the cell shows a shortfall and how large it is. Both aggregators sum the
 * requested and delivered quantities over the rows, look up the row's customer priority and
 * compare it with a minimum taken from the visualization parameters. The quantity sums grow across
 * apply calls, while the priority flag and the column flag keep only the latest call's result.
 */
package com.ibm.optx.pps.view.hook;

import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.pps.utils.XomUtils;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.solution.tasks.TaskContextProvider;

import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRowKey;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PlanCustomerPivotTableHook extends HighlightPivotTableViewHook {

  /**
   * Table and column names are resolved once, when the class loads, from the concept
   * configuration.
   */
  private static final String TABLE_PLAN_CUSTOMER = XomUtils.getTableName(Concept.PlanCustomer.SINGLETON);
  private static final String TABLE_VISUALIZATION_PARAMETERS = XomUtils.getTableName(Concept.VisualizationParameters.SINGLETON);
  private static final String TABLE_CUSTOMER = XomUtils.getTableName(Concept.Customer.SINGLETON);

  /**
   * This is the plan-customer property used as the single key value when looking up the matching
   * row in the customer table.
   */
  private static final String CUSTOMER = XomUtils.getPropertyIdOfColumnName(Concept.PlanCustomer.SINGLETON, Concept.PlanCustomer.customer);
  private static final String CUSTOMER_PRIORITY = XomUtils.getPropertyColumnName(Concept.Customer.SINGLETON, Concept.Customer.priority);
  private static final String FORECAST_QUANTITIY_REQUESTED = XomUtils.getPropertyColumnName(Concept.PlanCustomer.SINGLETON, Concept.PlanCustomer.forecastQuantityRequested);
  private static final String FORECAST_QUANTITIY_DELIVERED = XomUtils.getPropertyColumnName(Concept.PlanCustomer.SINGLETON, Concept.PlanCustomer.forecastQuantityDelivered);
  private static final String ORDER_QUANTITIY_REQUESTED = XomUtils.getPropertyColumnName(Concept.PlanCustomer.SINGLETON, Concept.PlanCustomer.orderQuantityRequested);
  private static final String ORDER_QUANTITIY_DELIVERED = XomUtils.getPropertyColumnName(Concept.PlanCustomer.SINGLETON, Concept.PlanCustomer.orderQuantityDelivered);

  @Override
  String getTableName() {
    return TABLE_PLAN_CUSTOMER;
  }

  /**
   * Flags forecast cells where the summed delivered forecast quantity is below the summed
   * requested quantity for a customer above the priority threshold.
   */
  class ForecastAggregator extends Aggregator {
    ForecastAggregator() {
    }

    double forecastQuantityRequested = 0, forecastQuantityDelivered = 0;

    boolean highlight = false; // Customer.priority > highlightPriorityMin
    boolean forecast = false; // column is forecast related

    IloTable customerTable;
    int highlightPriorityMin;

    @Override
    void init(IloScenario scenario) {
      forecastQuantityRequested = 0;
      forecastQuantityDelivered = 0;
      highlight = false;
      forecast = false;

      // The table comes from the application's current scenario, not from the scenario passed to
      // init.
      customerTable = getODMApplication().getCurrentScenario().getTable(TABLE_CUSTOMER);

      highlightPriorityMin = 0;
      // highlightPriorityMin stays 0 unless the highlight-priority property is selected. When it
      // is selected, the value is read from the first visualization-parameters row, if that
      // table has one.
      if (XomUtils.isSelectedProperty(Concept.VisualizationParameters.SINGLETON, Concept.VisualizationParameters.highlightPriorityLevel)) {
        IloTable visualizationParametersTable = getODMApplication().getCurrentScenario().getTable(TABLE_VISUALIZATION_PARAMETERS);
        String PRIORITY_LEVEL = XomUtils.getPropertyColumnName(Concept.VisualizationParameters.SINGLETON, Concept.VisualizationParameters.highlightPriorityLevel);
        if (visualizationParametersTable.getRows().iterator().hasNext())
          highlightPriorityMin = visualizationParametersTable.getRows().iterator().next().getIntValue(PRIORITY_LEVEL);
      }
    }

    @Override
    void apply(String col, IloRow row) {
      // Only the column of the latest call counts, and highlight() requires this flag, so only the
      // two forecast columns can be highlighted.
      forecast = col.equals(FORECAST_QUANTITIY_DELIVERED) || col.equals(FORECAST_QUANTITIY_REQUESTED);

      // Read failures are swallowed and later rows still add. If the requested read succeeds and
      // the delivered read throws, only the requested sum has grown for that row.
      try {
        forecastQuantityRequested += row.getDoubleValue(FORECAST_QUANTITIY_REQUESTED);
        forecastQuantityDelivered += row.getDoubleValue(FORECAST_QUANTITIY_DELIVERED);
      }  catch (Exception e) {
      }

      // If the customer lookup itself throws, highlight keeps the value set by the previous row.
      try {
        String customer = row.getStringValue(CUSTOMER);
        IloRowKey customerKey = customerTable.makeRowKey(new Serializable[]{customer});
        IloRow customerRow = customerTable.getRowAtKey(customerKey);

        // A customer row without a readable priority is treated as above the threshold, so the
        // cell can still be highlighted.
        try {
          int priority = customerRow.getIntValue(CUSTOMER_PRIORITY);
          // The comparison is strict: with a minimum of 3, priority 3 is not highlighted and
          // priority 4 is.
          if (priority > highlightPriorityMin) {
            highlight = true;
          } else {
            highlight = false;
          }
        } catch (Exception e2) {
          highlight = true;
        }
      } catch (Exception e1) {
      }
    }

    @Override
    boolean highlight() {
      // Example: requested 100 and delivered 80 on a forecast column, with the last customer above
      // the threshold, gives true. Delivered 100 gives false, because the first test is strict.
      return (forecastQuantityDelivered < forecastQuantityRequested) && highlight && forecast;
    }

    @Override
    double percentage() {
      // Guards the division below; when nothing was requested, a fixed value is returned instead
      // of a ratio.
      if (forecastQuantityRequested == 0) {
        return 9;
      }
      // Relative gap: requested 100 and delivered 80 gives |80 - 100| / 100 = 0.2.
      return Math.abs(forecastQuantityDelivered - forecastQuantityRequested) / forecastQuantityRequested;
    }
  }

  /**
   * Same scheme as ForecastAggregator, applied to order quantities and the two order columns, with
   * the same priority threshold from the visualization parameters.
   */
  class OrderAggregator extends Aggregator {
    OrderAggregator() {
    }

    double orderQuantityRequested = 0, orderQuantityDelivered = 0;

    boolean highlight = false; // Customer.priority > highlightPriorityMin
    boolean order = false; // column is order related

    IloTable customerTable;
    int highlightPriorityMin;

    @Override
    void init(IloScenario scenario) {
      orderQuantityRequested = 0;
      orderQuantityDelivered = 0;
      highlight = false;
      order = false;

      customerTable = getODMApplication().getCurrentScenario().getTable(TABLE_CUSTOMER);

      highlightPriorityMin = 0;
      if (XomUtils.isSelectedProperty(Concept.VisualizationParameters.SINGLETON, Concept.VisualizationParameters.highlightPriorityLevel)) {
        IloTable visualizationParametersTable = getODMApplication().getCurrentScenario().getTable(TABLE_VISUALIZATION_PARAMETERS);
        String PRIORITY_LEVEL = XomUtils.getPropertyColumnName(Concept.VisualizationParameters.SINGLETON, Concept.VisualizationParameters.highlightPriorityLevel);
        if (visualizationParametersTable.getRows().iterator().hasNext())
          highlightPriorityMin = visualizationParametersTable.getRows().iterator().next().getIntValue(PRIORITY_LEVEL);
      }
    }

    @Override
    void apply(String col, IloRow row) {
      // highlight() needs this flag, so only the two order columns can be highlighted.
      order = col.equals(ORDER_QUANTITIY_DELIVERED) || col.equals(ORDER_QUANTITIY_REQUESTED);

      try {
        orderQuantityRequested += row.getDoubleValue(ORDER_QUANTITIY_REQUESTED);
        orderQuantityDelivered += row.getDoubleValue(ORDER_QUANTITIY_DELIVERED);
      }  catch (Exception e) {
      }

      try {
        String customer = row.getStringValue(CUSTOMER);
        IloRowKey customerKey = customerTable.makeRowKey(new Serializable[]{customer});
        IloRow customerRow = customerTable.getRowAtKey(customerKey);

        try {
          int priority = customerRow.getIntValue(CUSTOMER_PRIORITY);
          if (priority > highlightPriorityMin) {
            highlight = true;
          } else {
            highlight = false;
          }
        } catch (Exception e2) {
          // An unreadable priority counts as above the threshold.
          highlight = true;
        }
      } catch (Exception e1) {
      }
    }

    @Override
    boolean highlight() {
      // Example: requested 50 and delivered 30 gives true when the column is an order column and
      // the last customer qualifies.
      return (orderQuantityDelivered < orderQuantityRequested) && highlight && order;
    }

    @Override
    double percentage() {
      // With nothing requested, the gap is reported as 0 instead of dividing by zero.
      if (orderQuantityRequested == 0) {
        return 0;
      }
      return Math.abs(orderQuantityDelivered - orderQuantityRequested) / orderQuantityRequested;
    }
  }

  /**
   * Builds a new list on each call, so it may be empty when neither feature is selected; when both
   * are selected, the forecast aggregator comes first.
   */
  @Override
  Collection<Aggregator> getAggregators() {
    List<Aggregator> aggregators = new ArrayList<Aggregator>();

    // A task context is created from this hook on each call, and the feature selection is read
    // from its task.
    TaskContext tctx = TaskContextProvider.createTaskContext(this);

    if (tctx.getTask().isSelectedFeature(Feature.HighlightMissedForecastDelivery.class)) {
      aggregators.add(new ForecastAggregator());
    }

    if (tctx.getTask().isSelectedFeature(Feature.HighlightMissedCustomerOrderDelivery.class)) {
      aggregators.add(new OrderAggregator());
    }

    return aggregators;
  }
}
