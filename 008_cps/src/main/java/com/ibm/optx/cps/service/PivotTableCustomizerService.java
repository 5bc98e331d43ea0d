/*
 * Switches each pivot table view to a flat layout with filter buttons shown on mouse over, once
 * the view service has initialized. postInitialize collects the pivot table views and hands them
 * to customizePivotTable. That method submits a single task, marked with the postTask property, to
 * the task service of the first view's application. The task passes a Runnable to
 * IloSwingHelper.invokeLater, and that Runnable finds each view's pane through getViewPane and
 * applies the settings.
 */
package com.ibm.optx.cps.service;

import ilog.odm.service.IloService;
import ilog.odm.service.IloServiceInitHook;
import ilog.odm.studio.views.IloPivotTableView;
import ilog.odm.studio.views.IloPivotTableViewPane;
import ilog.odm.studio.views.IloScenarioView;
import ilog.odm.studio.viewsvc.IloViewService;
import ilog.odm.tasksvc.IloProgressMonitor;
import ilog.odm.tasksvc.IloTask;
import ilog.odm.tasksvc.IloTaskService;
import ilog.ui.utils.IloSwingHelper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

/**
 * Customizes the pivot table views to use a flat layout and to show the
 * filter buttons on mouse over.
 */
public class PivotTableCustomizerService extends IloServiceInitHook {

  private static final Logger logger = Logger
      .getLogger(PivotTableCustomizerService.class.getName());
  private static final Level logLevel = Level.FINE;

  @Override
  public void postInitialize(IloService service) {
    super.postInitialize(service);

    if (service instanceof IloViewService) {
      List<IloPivotTableView> pivotTables = new ArrayList<>();

      IloViewService viewService = (IloViewService) service;
      for (String viewId : viewService.getViewIds()) {
        IloScenarioView view = viewService.getView(viewId);
        if ((Object) view instanceof IloPivotTableView) {
          pivotTables.add((IloPivotTableView) (Object) view);
        }
      }
      // With no pivot tables nothing is submitted, which also keeps pivotTables.get(0) in
      // customizePivotTable from running on an empty list.
      if (pivotTables.size() > 0) {
        customizePivotTable(pivotTables);
      }
    }
  }

  /**
   * Follows the CENTER component of a BorderLayout down through nested JPanels and returns the
   * first IloPivotTableViewPane found. It returns null and logs what it met when it reaches a
   * panel with another layout or a center of another type.
   */
  private IloPivotTableViewPane getViewPane(JPanel panel) {
    if (panel.getLayout() instanceof BorderLayout) {
      BorderLayout bLayout = (BorderLayout) panel.getLayout();
      Component center = bLayout.getLayoutComponent(BorderLayout.CENTER);
      if ((Object) center instanceof IloPivotTableViewPane) {
        return (IloPivotTableViewPane) (Object) center;
      } else if (center instanceof JPanel) {
        return getViewPane((JPanel) center);
      } else {
        logger.log(logLevel, "Found center "
            + (center == null ? null : center.getClass().getName()));
      }
    } else {
      if (panel != null) {
        logger.log(logLevel,
            "Found layout " + panel.getLayout().getClass().getName());
      }
    }
    return null;
  }

  private void customizePivotTable(final List<IloPivotTableView> pivotTables) {
    IloTask task = new IloTask("customizePivotTableLater") {
      @Override
      public void run(IloProgressMonitor monitor) throws Exception {
        // Looking up the pane and changing it both happen inside this Runnable, not directly in
        // the task body.
        IloSwingHelper.invokeLater(new Runnable() {
          @Override
          public void run() {
            for (IloPivotTableView pivotTable : pivotTables) {
              IloPivotTableViewPane viewPane = getViewPane(pivotTable
                  .getPanel());
              // A view whose pane cannot be found is logged as a warning and skipped, while the
              // remaining views are still customized.
              if (viewPane != null) {
                viewPane.setFlatLayout(true);
                viewPane.setShowFilterButtonsOnMouseOver(true);
                logger.log(logLevel,
                    "Customized pivot table '" + pivotTable.getId() + '\'');
              } else {
                logger.log(Level.WARNING,
                    "Failed to customize pivot table '"
                        + pivotTable.getId()
                        + '\'');
              }
            }
          }
        }, "customizePivotTable");
      }
    };
    // The same task covers every listed view, and the task service used is the one from the first
    // view's application.
    task.setProperty("postTask", true);
    // Run the task after all initialization is done.
    ((IloTaskService) pivotTables.get(0).getODMApplication()
        .getService(IloTaskService.class))
            .submit(task);
  }
}
