/*
 * Builds the "Show In" support for an activity. getViewItems first resolves the activity's data
 * location through its model manager. It then walks every registered view except the current one,
 * keeps those that are displayable and pass canShowData, and wraps each in a menu item. Choosing
 * an item calls showDataLocationInView, which opens the target view and then asks it to show the
 * location. Failures along the way are logged at FINE rather than raised.
 */
package com.ibm.optx.cps.views.utils;

import com.ibm.optx.cps.dmn.BaseActivity;

import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.scenario.IloDomConnectedModelManager;
import ilog.odm.dom.ui.IloDomScenarioView;
import ilog.odm.studio.views.IloScenarioView;
import ilog.odm.studio.viewstatesvc.IloViewStateService;
import ilog.odm.studio.viewsvc.IloViewService;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JMenuItem;

public class ShowDataLocationService {
  private final static Logger logger = Logger.getLogger(ShowDataLocationService.class.getName());
  private final static Level logLevel = Level.FINE;
  
  /**
   * Only a DOM object whose collector uses a connected model manager yields a location. A null
   * activity, or any other case, is logged and returns null.
   */
  public IloDataLocation getDataLocation(final BaseActivity activity) {
    if (activity instanceof IloDomObject) {
      final IloDomObject domObject = (IloDomObject) activity;
      if (domObject.getCollector().getModelManager() instanceof IloDomConnectedModelManager<?>) {
        final IloDomConnectedModelManager<?> mgr = (IloDomConnectedModelManager<?>) domObject
            .getCollector().getModelManager();
        return mgr.getDataLocation(domObject);
      }
    }
    logger.log(logLevel, "Failed to find the data location for " + activity);
    return null;
  }


  public JMenuItem createMenuItem(final IloScenarioView view,
      final IloDataLocation location) {
    final JMenuItem item = new JMenuItem(view.getViewDescription()
        .getDisplayName());
    // The listener captures this view and location, so a later click shows the location that was
    // resolved when the menu was built.
    item.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        showDataLocationInView(view, location);
      }

    });
    return item;
  }
  
  public Iterable<JMenuItem> getViewItems(final IloScenarioView currentView, final BaseActivity activity) {
    final IloDataLocation location = getDataLocation(activity);
    // With no location there is nothing to offer, and the caller receives null rather than an
    // empty list.
    if (location == null) {
      return null;
    }
    final IloViewService viewService = (IloViewService) currentView
        .getODMApplication().getService(IloViewService.class);
    final List<String> viewIds = viewService.getViewIds();
    List<JMenuItem> items = null;
    for (String viewId : viewIds) {
      // The current view is skipped by comparing ids, so a view is never offered a "Show In" to
      // itself.
      if (!viewId.equals(currentView.getViewDescription().getId())) {
        final IloScenarioView view = (IloScenarioView) viewService
            .getView(viewId);
        if (view.getSummary().isDisplayable() && canShowData(view, location)) {
          final JMenuItem item = createMenuItem(view, location);
          if (items == null) {
            items = new ArrayList<JMenuItem>();
          }
          items.add(item);
        }
      }
    }
    // Callers get null instead of an empty list when no view qualified.
    return (items != null && items.size() > 0) ? items : null;
  }


  /**
   * A table dependency equal to the location's table wins first. Otherwise a QueryShowDataLocation
   * view's own answer is final, and the entity check below is skipped for it.
   */
  public boolean canShowData(IloScenarioView view, IloDataLocation location) {
    final String[] tables = view.getViewDescription()
        .getTableIdDependencies();
    if (tables != null) {
      for (String table : tables) {
        if (table.equals(location.getTable())) {
          return true;
        }
      }
    } 
    if (view instanceof QueryShowDataLocation){
      final QueryShowDataLocation query = (QueryShowDataLocation) view;
      return query.canShowDataLocation(location);
    }
    
    if (view instanceof IloDomScenarioView<?>) {
      final IloDomScenarioView<?> domView = (IloDomScenarioView<?>) view;
      final java.util.Collection<Class<? extends IloDomObject>> entities = domView
          .getScenarioViewDescription().getEntities();
      // A DOM view that declares no entities is treated as able to show any table.
      if (entities.size() < 1) {
        return true;
      }
      for (Class<? extends IloDomObject> clazz : entities) {
        if (clazz.getName().equals(location.getTable())) {
          return true;
      }
      }
    }
    return false;
  }


  public void showDataLocationInView(IloScenarioView view, IloDataLocation location) {
    try {
      final IloViewStateService viewService = (IloViewStateService) view
          .getODMApplication()
          .getService(IloViewStateService.class);
      // The view is opened before showDataLocation is called, so the location is shown in an open
      // view. Any exception is swallowed after logging.
      viewService.openView(view.getId());
      view.showDataLocation(location);
    } catch (Exception e) {
      logger.log(logLevel, "Failed to show activity in view "
          + view.getViewDescription().getDisplayName(), e);
    }
  }
}
