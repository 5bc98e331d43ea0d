/*
 * Supplies the plan-inventory pivot view with highlight aggregators that flag cells where summed
 * end inventory misses a level: it falls below target, falls below the minimum, or rises above the
 * maximum. getAggregators adds each aggregator only when the missed-target-inventory feature is
 * selected and the matching level property is selected. Each aggregator's init resets it, apply
 * feeds it rows, and highlight and percentage then evaluate the cell. apply sums end inventory and
 * the level, records whether the column belongs to the comparison, and looks up the product's
 * priority. The priority threshold is fixed at 0, so any product with a positive or unreadable
 * priority qualifies.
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

public class PlanInventoryPivotTableHook extends HighlightPivotTableViewHook {

  private static final String TABLE_PLAN_INVENTORY = XomUtils.getTableName(Concept.PlanInventory.SINGLETON);
  private static final String TABLE_PRODUCT = XomUtils.getTableName(Concept.Product.SINGLETON);

  private static final String PRODUCT = XomUtils.getPropertyIdOfColumnName(Concept.PlanInventory.SINGLETON, Concept.PlanInventory.product);
  /**
   * The product priority column is named by a literal string here, not resolved through XomUtils.
   */
  private static final String PRODUCT_PRIORITY = "priority";
  private static final String END_INVENTORY = XomUtils.getPropertyColumnName(Concept.PlanInventory.SINGLETON, Concept.PlanInventory.endInventory);

  /**
   * Minimum relative gap for a highlight: 0.001 is 0.1 percent. The field is public and not final,
   * so a change to it affects every aggregator below.
   */
  public static double EPS = 0.001;

  @Override
  String getTableName() {
    return TABLE_PLAN_INVENTORY;
  }

  class TargetAggregator extends Aggregator {
    /**
     * The target column name is resolved for each aggregator instance, not once for the class.
     */
    private final String TARGET_INVENTORY = XomUtils.getPropertyColumnName(Concept.PlanInventory.SINGLETON, Concept.PlanInventory.targetInventory);

    TargetAggregator() {
    }

    double endInventory = 0, targetInventory = 0;

    boolean highlight = false; // Product.priority > highlightPriorityMin
    boolean inventory = false;

    IloTable productTable;
    int highlightPriorityMin;

    @Override
    void init(IloScenario scenario) {
      endInventory = 0;
      targetInventory = 0;
      highlight = false;
      inventory = false;

      productTable = getODMApplication().getCurrentScenario().getTable(TABLE_PRODUCT);

      // No visualization-parameters lookup is done here, so the threshold stays 0.
      highlightPriorityMin = 0;
    }

    @Override
    void apply(String col, IloRow row) {
      inventory = col.equals(END_INVENTORY) || col.equals(TARGET_INVENTORY);

      // If either read throws, apply returns at once and skips the product lookup, so highlight
      // keeps its earlier value. If the target read fails after the end read, endInventory has
      // already grown.
      try {
        endInventory += row.getDoubleValue(END_INVENTORY);
        targetInventory += row.getDoubleValue(TARGET_INVENTORY);
      }  catch (Exception e) {
        return;
      }

      try {
        String product = row.getStringValue(PRODUCT);
        IloRowKey productKey = productTable.makeRowKey(new Serializable[]{product});
        IloRow productRow = productTable.getRowAtKey(productKey);

        // An unreadable product priority counts as above the threshold.
        try {
          int priority = productRow.getIntValue(PRODUCT_PRIORITY);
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
      // Example: target 50 and end 40 gives percentage 0.2, which is above EPS, so the result is
      // true when both flags hold. End 49.99 gives 0.0002 and false.
      return (targetInventory > endInventory) && (percentage() > EPS) && highlight && inventory;
    }

    @Override
    double percentage() {
      // With a zero target, 1 is returned so the EPS test passes, but target > end then still
      // needs a negative end inventory.
      if (targetInventory == 0) {
        return 1;
      }
      return Math.abs(endInventory - targetInventory) / targetInventory;
    }
  }

  /**
   * Flags cells where summed end inventory falls below the summed minimum inventory by more than
   * EPS.
   */
  class MinAggregator extends Aggregator {
    private final String MIN_INVENTORY = XomUtils.getPropertyColumnName(Concept.PlanInventory.SINGLETON, Concept.PlanInventory.minInventory);

    MinAggregator() {
    }

    double endInventory = 0, minInventory = 0;

    boolean highlight = false; // Product.priority > highlightPriorityMin
    boolean inventory = false;

    IloTable productTable;
    int highlightPriorityMin;

    @Override
    void init(IloScenario scenario) {
      endInventory = 0;
      minInventory = 0;
      highlight = false;
      inventory = false;

      productTable = getODMApplication().getCurrentScenario().getTable(TABLE_PRODUCT);

      highlightPriorityMin = 0;
    }

    @Override
    void apply(String col, IloRow row) {
      inventory = col.equals(END_INVENTORY) || col.equals(MIN_INVENTORY);

      try {
        endInventory += row.getDoubleValue(END_INVENTORY);
        minInventory += row.getDoubleValue(MIN_INVENTORY);
      }  catch (Exception e) {
        return;
      }

      try {
        String product = row.getStringValue(PRODUCT);
        IloRowKey productKey = productTable.makeRowKey(new Serializable[]{product});
        IloRow productRow = productTable.getRowAtKey(productKey);

        try {
          int priority = productRow.getIntValue(PRODUCT_PRIORITY);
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
      // Example: minimum 20 and end 19.99 gives 0.0005, which is not above EPS, so there is no
      // highlight. End 15 gives 0.25 and a highlight.
      return (minInventory > endInventory) && (percentage() > EPS) && highlight && inventory;
    }

    @Override
    double percentage() {
      if (minInventory == 0) {
        return 1;
      }
      return Math.abs(endInventory - minInventory) / minInventory;
    }
  }

  /**
   * Flags cells where summed end inventory exceeds the summed maximum inventory by more than EPS.
   */
  class MaxAggregator extends Aggregator {
    private final String MAX_INVENTORY = XomUtils.getPropertyColumnName(Concept.PlanInventory.SINGLETON, Concept.PlanInventory.maxInventory);

    MaxAggregator() {
    }

    double endInventory = 0, maxInventory = 0;

    boolean highlight = false; // Product.priority > highlightPriorityMin
    boolean inventory = false;

    IloTable productTable;
    int highlightPriorityMin;

    @Override
    void init(IloScenario scenario) {
      endInventory = 0;
      maxInventory = 0;
      highlight = false;
      inventory = false;

      productTable = getODMApplication().getCurrentScenario().getTable(TABLE_PRODUCT);

      highlightPriorityMin = 0;
    }

    @Override
    void apply(String col, IloRow row) {
      inventory = col.equals(END_INVENTORY) || col.equals(MAX_INVENTORY);

      try {
        endInventory += row.getDoubleValue(END_INVENTORY);
        maxInventory += row.getDoubleValue(MAX_INVENTORY);
      }  catch (Exception e) {
        return;
      }

      try {
        String product = row.getStringValue(PRODUCT);
        IloRowKey productKey = productTable.makeRowKey(new Serializable[]{product});
        IloRow productRow = productTable.getRowAtKey(productKey);

        try {
          int priority = productRow.getIntValue(PRODUCT_PRIORITY);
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
      // Example: maximum 100 and end 120 gives percentage 0.2 and a highlight; end 100.05 gives
      // 0.0005 and none.
      return (maxInventory < endInventory) && (percentage() > EPS) && highlight && inventory;
    }

    @Override
    double percentage() {
      // With a zero maximum, 1 is returned, so any positive end inventory passes the EPS test and
      // is highlighted.
      if (maxInventory == 0) {
        return 1;
      }
      return Math.abs(endInventory - maxInventory) / maxInventory;
    }
  }

  /**
   * The three level checks are nested under one feature, so the list is empty when that feature is
   * off; when they are added, the order is target, then minimum, then maximum.
   */
  @Override
  Collection<Aggregator> getAggregators() {
    List<Aggregator> aggregators = new ArrayList<Aggregator>();

    TaskContext tctx = TaskContextProvider.createTaskContext(this);

    if (tctx.getTask().isSelectedFeature(Feature.HighlightMissedTargetInventory.class)) {
      if (XomUtils.isSelectedProperty(Concept.PlanInventory.SINGLETON, Concept.PlanInventory.targetInventory)) {
        aggregators.add(new TargetAggregator());
      }

      if (XomUtils.isSelectedProperty(Concept.PlanInventory.SINGLETON, Concept.PlanInventory.minInventory)) {
        aggregators.add(new MinAggregator());
      }

      if (XomUtils.isSelectedProperty(Concept.PlanInventory.SINGLETON, Concept.PlanInventory.maxInventory)) {
        aggregators.add(new MaxAggregator());
      }
    }

    return aggregators;
  }
}
