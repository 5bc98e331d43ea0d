package com.ibm.optx.cps.views.gantt;
import com.ibm.optx.client.gantt.interactors.ActivityPopupMenu;
import com.ibm.optx.client.gantt.view.GanttView;
import com.ibm.optx.client.ui.scope.GlobalScopeHandler;
import com.ibm.optx.cps.dmn.BaseActivity;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.views.utils.ShowDataLocationService;
import com.ibm.optx.cps.views.utils.TaskClipboardUtils;
import ilog.odm.studio.filter.dialog.IloColumnFilterPanel;
import ilog.odm.studio.filter.dialog.IloFilterPanel;
import ilog.odm.studio.views.IloScenarioView;
import ilog.odm.studio.views.IloSchemaView;
import ilog.odm.studio.viewstatesvc.IloViewStateService;
import ilog.odm.studio.viewsvc.IloViewService;
import ilog.odm.viewconfig.IloSchemaViewDescription;
import ilog.odm.viewconfig.IloViewDescription;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvGanttSheet;
import ilog.views.schedule.IlvResourceDataChart;
import ilog.views.swing.IlvPopupMenuContext;
import ilog.views.swing.IlvPopupMenuManager;
import ilog.views.util.swing.IlvSwingUtil;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Base Gantt view for the scheduling client. It builds the activity context menu, keeps each
 * item's enabled state in step with the activity under the mouse, and can open a table view with a
 * column filter that lists the predecessors or successors of a task.
 */
public abstract class AbstractPSchedGantt extends GanttView<CpsCollector>
    implements GlobalScopeHandler, PropertyConstants {

  private   static final Logger logger= Logger.getLogger(AbstractPSchedGantt.class.getName());

  private         ShowDataLocationService showDataLocationService;

  private         String[] filterPredecessorsTaskView;
  private         String[] filterSuccessorsTaskView;

  /**
   * Popup menu for this view. Before each display, the base class updates its own state first,
   * then the view adjusts the header and item states through beforeActivityPopupDisplay.
   */
  public class GanttPopupMenu extends ActivityPopupMenu {
    private static final long serialVersionUID= -648666451839182405L;

    @Override protected void beforeDisplay(IlvPopupMenuContext context) {
	super.beforeDisplay(context);
	beforeActivityPopupDisplay(this, context);
    }
  }

  /**
   * Create standard activity context menu items. Derived views may override to create their own menu items.
   */
  protected void createPopupMenuItems(IlvGanttSheet sheet, final GanttPopupMenu activityMenu) {
    // The header starts with the "empty" text. beforeActivityPopupDisplay replaces it with the
    // task name each time the menu opens.
    activityMenu.createMenuHeader(getString("com.ibm.optx.cps.views.gantt.activity.popup.header.empty")); //$NON-NLS-1$    

    // The add, remove, clear and "select in view" items exist only in global scope mode. The
    // filter items below do not depend on the mode.
    if (this.isGlobalScopeMode()) {
      // Add task
      JMenuItem add= new JMenuItem(getString("com.ibm.optx.cps.views.gantt.activity.popup.add","").trim()); //$NON-NLS-1$ //$NON-NLS-2$    
      add.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e) {
	  addTask();
	}
      });
      // The string keys given to addMenuItem are looked up again by beforeActivityPopupDisplay. A
      // key changed in one place and not the other leaves that item's state unmanaged.
      addMenuItem(activityMenu, "AbstractPSchedGantt:Add", add); //$NON-NLS-1$

      // Activate popup menus on sheet with a right mouse click
      activityMenu.setInstallOnSheet(true);

      JMenuItem addNext= new JMenuItem(getString("com.ibm.optx.cps.views.gantt.activity.popup.add.next")); //$NON-NLS-1$
      addNext.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e) {
	  // Each listener reads the current activity graphic when the item is clicked, not when the
	  // menu is built, so one menu instance serves every activity.
	  addRemoveActivitySyncs(activityMenu.getCurrentActivityGraphic(), true, false, true);
	}
      });
      addMenuItem(activityMenu, "AbstractPSchedGantt:AddNext", addNext); //$NON-NLS-1$

      JMenuItem addPrev= new JMenuItem(getString("com.ibm.optx.cps.views.gantt.activity.popup.add.previous")); //$NON-NLS-1$
      addPrev.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e) {
	  addRemoveActivitySyncs(activityMenu.getCurrentActivityGraphic(), false, false, true);
	}
      });
      addMenuItem(activityMenu, "AbstractPSchedGantt:AddPrevious", addPrev); //$NON-NLS-1$
      
      JMenuItem addAllModuleActivities= new JMenuItem(getString("com.ibm.optx.cps.views.gantt.activity.popup.add.module.all")); //$NON-NLS-1$
      addAllModuleActivities.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          addAllModuleActivitiesSyncs(activityMenu.getCurrentActivityGraphic(), false);
        }
      });
      addMenuItem(activityMenu, "AbstractPSchedGantt:AddAllModuleActivities", addAllModuleActivities); //$NON-NLS-1$

      JMenuItem remove= new JMenuItem(getString("com.ibm.optx.cps.views.gantt.activity.popup.remove")); //$NON-NLS-1$
      remove.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e) {
	  removeActivity(activityMenu.getCurrentActivityGraphic());
	}
      });
      addMenuItem(activityMenu, "AbstractPSchedGantt:Remove", remove); //$NON-NLS-1$

      JMenuItem removeNext= new JMenuItem(getString("com.ibm.optx.cps.views.gantt.activity.popup.remove.next")); //$NON-NLS-1$
      removeNext.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e) {
	  addRemoveActivitySyncs(activityMenu.getCurrentActivityGraphic(), true, false, false);
	}
      });
      addMenuItem(activityMenu, "AbstractPSchedGantt:RemoveNext", removeNext); //$NON-NLS-1$

      JMenuItem removePrev= new JMenuItem(getString("com.ibm.optx.cps.views.gantt.activity.popup.remove.previous")); //$NON-NLS-1$
      removePrev.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e) {
	  addRemoveActivitySyncs(activityMenu.getCurrentActivityGraphic(), false, false, false);
	}
      });
      addMenuItem(activityMenu, "AbstractPSchedGantt:RemovePrevious", removePrev); //$NON-NLS-1$

      JMenuItem clear= new JMenuItem(getString("com.ibm.optx.cps.views.gantt.activity.popup.clear")); //$NON-NLS-1$
      clear.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e) {
	  clearActivities();
	}
      });
      addMenuItem(activityMenu, "AbstractPSchedGantt:Clear", clear); //$NON-NLS-1$

      // Activate popup menus on sheet with a right mouse click
      activityMenu.setInstallOnSheet(true);

      // This item is a JMenu so it can act as a submenu. Its children are rebuilt on every
      // display.
      JMenuItem selectInView= new JMenu(getString("com.ibm.optx.cps.views.gantt.activity.popup.select.in.view")); //$NON-NLS-1$
      addMenuItem(activityMenu, "AbstractPSchedGantt:SelectInView", selectInView); //$NON-NLS-1$
    }

    // The filter items are created only when the matching view spec is set. That spec holds the
    // table view id, the column id and the operator at indexes 0, 1 and 2.
    if (filterPredecessorsTaskView != null){
      JMenuItem item = new JMenuItem(getString("com.ibm.optx.cps.views.gantt.activity.popup.filter.predecessor.in.view")); //$NON-NLS-1$
      item.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          IlvActivityGraphic activityGraphic = activityMenu.getCurrentActivityGraphic();
          IlvActivity activity = (activityGraphic != null) ? activityGraphic.getActivity() : null;
          filterSyncs(activity, filterPredecessorsTaskView, true);
        }
      });
      addMenuItem(activityMenu, "AbstractPSchedGantt:FilterPredecessorInView", item); //$NON-NLS-1$
    }

    if (filterSuccessorsTaskView != null){
      JMenuItem item = new JMenuItem(getString("com.ibm.optx.cps.views.gantt.activity.popup.filter.successor.in.view")); //$NON-NLS-1$
      
      item.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          IlvActivityGraphic activityGraphic = activityMenu.getCurrentActivityGraphic();
          IlvActivity activity = (activityGraphic != null) ? activityGraphic.getActivity() : null;
          filterSyncs(activity, filterSuccessorsTaskView, false);
        }
      });
      addMenuItem(activityMenu, "AbstractPSchedGantt:FilterSuccessorInView", item); //$NON-NLS-1$
    }
  }

  /**
   * Runs every time the menu is about to show. Each item is updated only if getMenuItem finds it,
   * so menus built by derived views without some of these keys still work.
   */
  protected void beforeActivityPopupDisplay(final GanttPopupMenu popupMenu, IlvPopupMenuContext context) {
    IlvActivityGraphic activityGraphic= popupMenu.getCurrentActivityGraphic();
    IlvActivity activity= (activityGraphic != null) ? activityGraphic.getActivity() : null;

    // Change the header label to show the task name of the current activity
    JLabel menuHeader= popupMenu.getMenuHeader();
    if (menuHeader != null) {
      if (activity != null) {
        menuHeader.setText(getString("com.ibm.optx.cps.views.gantt.activity.popup.header.task", activity.getName())); //$NON-NLS-1$
      } else {
        menuHeader.setText(getString("com.ibm.optx.cps.views.gantt.activity.popup.header.empty")); //$NON-NLS-1$
      }
    }

    boolean haveActivity= activity != null;

    // The Add item refers to the task or module on the clipboard. It is enabled only when that
    // object is not already in the scope. Otherwise the label gets an empty name and the item is
    // disabled.
    if (popupMenu.getMenuItem("AbstractPSchedGantt:Add") != null) { //$NON-NLS-1$
      // Copied Module or Task, if applicable
      BaseActivity taskOrModule = TaskClipboardUtils.getActivity((CpsCollector)getCurrentModelManager().getCollector(), getDefaultSearchProperties(null));
      String act="";
      boolean canAdd=false;
      if (taskOrModule != null) {
        canAdd = !getScopeTasks().contains(taskOrModule);
        if (canAdd) {
          if (taskOrModule instanceof Task) {
  	    Task task = (Task) taskOrModule;
  	    act = ModelDataAccess.getLongName(task);
  	  } else if (taskOrModule instanceof Module) {
  	    Module module = (Module) taskOrModule;
  	    act = module.getLongName();
  	  }
        }
      }
      
      String addLabel=getString("com.ibm.optx.cps.views.gantt.activity.popup.add",act).trim();
      
      popupMenu.getMenuItem("AbstractPSchedGantt:Add").setText(addLabel); //$NON-NLS-1$
      popupMenu.getMenuItem("AbstractPSchedGantt:Add").setEnabled(canAdd); //$NON-NLS-1$
    }

    if (popupMenu.getMenuItem("AbstractPSchedGantt:AddNext") != null) { //$NON-NLS-1$
      // The third argument set to true looks like a count-only call: the returned count decides
      // whether the item is enabled, and a count of 0 disables it. A null activity skips the call
      // entirely.
      if (haveActivity && addRemoveActivitySyncs(activityGraphic, true, true, true) > 0) {
	popupMenu.getMenuItem("AbstractPSchedGantt:AddNext").setEnabled(true); //$NON-NLS-1$
      } else {
	popupMenu.getMenuItem("AbstractPSchedGantt:AddNext").setEnabled(false); //$NON-NLS-1$
      }
    }

    if (popupMenu.getMenuItem("AbstractPSchedGantt:AddPrevious") != null) { //$NON-NLS-1$
      if (haveActivity && addRemoveActivitySyncs(activityGraphic, false, true, true) > 0) {
	popupMenu.getMenuItem("AbstractPSchedGantt:AddPrevious").setEnabled(true); //$NON-NLS-1$
      } else {
	popupMenu.getMenuItem("AbstractPSchedGantt:AddPrevious").setEnabled(false); //$NON-NLS-1$
      }
    }
    
    if (popupMenu.getMenuItem("AbstractPSchedGantt:AddAllModuleActivities") != null) { //$NON-NLS-1$
      // This is the same count-only check for adding every activity of the module.
      if (haveActivity && addAllModuleActivitiesSyncs(activityGraphic, true) > 0) {
        popupMenu.getMenuItem("AbstractPSchedGantt:AddAllModuleActivities").setEnabled(true); //$NON-NLS-1$
      } else {
        popupMenu.getMenuItem("AbstractPSchedGantt:AddAllModuleActivities").setEnabled(false); //$NON-NLS-1$
      }
    }

    if (popupMenu.getMenuItem("AbstractPSchedGantt:Remove") != null) { //$NON-NLS-1$
      // Remove works on the current selection, which may include more than the activity under the
      // mouse. A null or empty list disables it.
      List<Task> tasks= getSelectedActivities(activityGraphic);
      if (tasks != null && tasks.size() > 0) {
	popupMenu.getMenuItem("AbstractPSchedGantt:Remove").setEnabled(true); //$NON-NLS-1$
      } else {
	popupMenu.getMenuItem("AbstractPSchedGantt:Remove").setEnabled(false); //$NON-NLS-1$
      }
    }

    if (popupMenu.getMenuItem("AbstractPSchedGantt:RemoveNext") != null) {//$NON-NLS-1$
      if (haveActivity) {
	  popupMenu.getMenuItem("AbstractPSchedGantt:RemoveNext").setEnabled(true);//$NON-NLS-1$
      } else {
	popupMenu.getMenuItem("AbstractPSchedGantt:RemoveNext").setEnabled(false);//$NON-NLS-1$
      }
    }

    if (popupMenu.getMenuItem("AbstractPSchedGantt:RemovePrevious") != null) {//$NON-NLS-1$
      if (haveActivity) {
	popupMenu.getMenuItem("AbstractPSchedGantt:RemovePrevious").setEnabled(true);//$NON-NLS-1$
      } else {
	popupMenu.getMenuItem("AbstractPSchedGantt:RemovePrevious").setEnabled(false);//$NON-NLS-1$
      }
    }

    if (popupMenu.getMenuItem("AbstractPSchedGantt:SelectInView") != null) { //$NON-NLS-1$
      // Populate "Select in View" sub menu items
      boolean enabled=false;
      
      // The old children are cleared first so that items from earlier displays do not pile up.
      popupMenu.getMenuItem("AbstractPSchedGantt:SelectInView").removeAll(); //$NON-NLS-1$
      
      BaseActivity baseActivity = getActivity(activity);
      
      // The submenu stays disabled unless the service returns at least one item. A null result
      // also counts as none.
      Iterable<JMenuItem> items = showDataLocationService.getViewItems(this, baseActivity);
      if (items != null) {
	for (JMenuItem item : items) {
	  popupMenu.getMenuItem("AbstractPSchedGantt:SelectInView").add(item); //$NON-NLS-1$
	  enabled=true;
	}
      }
      popupMenu.getMenuItem("AbstractPSchedGantt:SelectInView").setEnabled(enabled);//$NON-NLS-1$
    }

    if (popupMenu.getMenuItem("AbstractPSchedGantt:FilterSuccessorInView") != null) { //$NON-NLS-1$
      // Filtering successors needs outgoing synchronizations (origin side). Filtering predecessors
      // below needs incoming ones (target side).
      Task task = getTask(activity);
      if (task != null && task.getOriginTasksSynchronizations().size()>0) {
        popupMenu.getMenuItem("AbstractPSchedGantt:FilterSuccessorInView").setEnabled(true); //$NON-NLS-1$
      } else {
        popupMenu.getMenuItem("AbstractPSchedGantt:FilterSuccessorInView").setEnabled(false); //$NON-NLS-1$
      }
    }

    if (popupMenu.getMenuItem("AbstractPSchedGantt:FilterPredecessorInView") != null) { //$NON-NLS-1$
      Task task = getTask(activity);
      if (task != null && task.getTargetTasksSynchronizations().size()>0) {
        popupMenu.getMenuItem("AbstractPSchedGantt:FilterPredecessorInView").setEnabled(true); //$NON-NLS-1$
      } else {
        popupMenu.getMenuItem("AbstractPSchedGantt:FilterPredecessorInView").setEnabled(false); //$NON-NLS-1$
      }
    }
  }

  /**
   * Final so every view follows the same order. The items are created before the menu is
   * registered under its full name, and the menu is placed on the sheet only if item creation
   * asked for it.
   */
  protected final void createPopupMenus(IlvGanttSheet sheet, IlvResourceDataChart chart) {
      GanttPopupMenu  activityMenu= createPopupMenu(sheet);

      if (activityMenu != null) {
	  sheet.setPopupMenusEnabled(true);

	  // Update the activity menu popup menus
	  String popupName=getActivityPopupMenuName();
	  // A view that returns a menu must also supply a non-blank menu name. Otherwise this fails
	  // straight away instead of registering under an empty name.
	  if (popupName==null || popupName.trim().length()<1) {
	      throw new RuntimeException("Error: created a popup menu but no popup menu name set in getActivityPopupMenuName() for view " + this);
	  }
	  
	  createPopupMenuItems(sheet,activityMenu);
	  IlvPopupMenuManager.registerMenu(getFullPopupMenuName(popupName.trim()), activityMenu);

	  if (activityMenu.getInstallOnSheet()) {
	      sheet.getManager().setPopupMenu(activityMenu);
	  }
      }
  }

  /**
   * Does nothing for a null activity. values must hold at least the view id, column id and
   * operator. The table view is opened only after its filter is set.
   */
  protected void filterSyncs(IlvActivity activity, String[] values, boolean predeccessors){
    if (activity != null) {
      IloSchemaView schemaView = getSchemaView(values[0]);
    
      IloViewDescription viewDescription = (schemaView != null) ? schemaView.getViewDescription() : null;
      if (schemaView != null && viewDescription instanceof IloSchemaViewDescription) {
        IloSchemaViewDescription description = (IloSchemaViewDescription) viewDescription;
        IloFilterPanel filterPanel = findMatch(schemaView.getPanel(), new ComponentMatcher<IloFilterPanel>() {
          IloFilterPanel match(Component component) {
            if (component instanceof IloFilterPanel) {
              return (IloFilterPanel) component;
            } else {
              return null;
            }
          }
        });

        if (filterPanel != null) {
          String columnId = values[1];
          String columnTitle = description.getColumnDisplayDescription(columnId).getColumnTitle();

          // The Gantt activity is mapped back to its domain object. Only a Task can be filtered,
          // so any other object logs a warning.
          Object domActivity = getGanttMappingModel(getGanttModel()).getActivity(activity);
          if (domActivity instanceof Task) {
            Task task = (Task) domActivity;
          
            filterTableView(filterPanel, task, predeccessors, columnTitle, values[2]);
            IloViewStateService viewService = (IloViewStateService) schemaView.getODMApplication().getService(IloViewStateService.class);
            viewService.openView(schemaView.getId());
          } else {
            logger.log(Level.WARNING, "Failed to find a task when filtering schema view: " + domActivity);//NAIG_NOTRANSLATION
          }
        } else {
          logger.log(Level.WARNING, "Failed to find the filter panel in schema view '" + values[0] + '\'');//NAIG_NOTRANSLATION
        }
      }
    }
  }

  /**
   * Returns null, with a warning, when the id does not name a view or names a view that is not a
   * schema (table) view. A null id returns null without logging.
   */
  protected IloSchemaView getSchemaView(String viewId) {
    if (viewId != null) {
      IloViewService viewService = (IloViewService) getODMApplication().getService(IloViewService.class);
      IloScenarioView view = viewService.getView(viewId);
      if (view instanceof IloSchemaView) {
        return (IloSchemaView) view;
      } else if (view != null) {
        logger.log(Level.WARNING, "View '" + viewId + "' is not a table view: " + view.getClass().getName());//NAIG_NOTRANSLATION
      } else {
        logger.log(Level.WARNING, "View not found '" + viewId + '\'');//NAIG_NOTRANSLATION
      }
    }
    return null;
  }

  /**
   * Predicate for findMatch. Returning null means "no match here, keep searching".
   */
  protected abstract class ComponentMatcher<T extends Component> {
    abstract T match(Component component);
  }

  /**
   * Depth-first, pre-order search. The component itself is tested before its children, and the
   * first non-null match is returned at once.
   */
  protected <T extends Component> T findMatch(Component component, ComponentMatcher<T> matcher) {
    T t = matcher.match(component);
    if (t != null) {
      return t;
    } else if (component instanceof Container) {
      Container container = (Container) component;
      for (Component c : container.getComponents()) {
        T t1 = findMatch(c, matcher);
        if (t1 != null) {
          return t1;
        }
      }
    }
    return null;
  }

  /**
   * Button names are compared ignoring case. Buttons with no name never match.
   */
  protected AbstractButton findButton(Component component, final String name) {
    ComponentMatcher<AbstractButton> matcher = new ComponentMatcher<AbstractButton>() {
      AbstractButton match(Component component) {
        if (component instanceof AbstractButton) {
          AbstractButton button = (AbstractButton) component;
          if (button.getName() != null && button.getName().equalsIgnoreCase(name)) {
            return button;
          }
        }
        return null;
      }
    };

    return findMatch(component, matcher);
  }

  protected void filterTableView(IloFilterPanel filterPanel, Task task, boolean predeccessors, String columnName, String operator) {
    if (task != null) {
      // Clicking "displayRowsWhere" turns on row filtering so the column filter panels are
      // present. If the button is missing, no filter is applied.
      AbstractButton button = findButton(filterPanel, "displayRowsWhere");//NAIG_NOTRANSLATION
      if (button == null) {
        return;
      } else {
        button.doClick();
      }

      // The filter value is the task id, set in the first column filter panel. The predeccessors
      // flag has no effect here.
      actionSetFilter(filterPanel, 0,columnName,operator,task.getId(),false);
    }
  }

  protected void actionSetFilter(IloFilterPanel panel, int filterPosition, final String field, final String operator, final String value, boolean removeOthers) {
    FilterPanelMatcher matcher = new FilterPanelMatcher();
    // The result is ignored. The matcher always returns null, so the walk covers the whole tree
    // and the results are read from the matcher's fields.
    findMatch(panel,matcher);

    if (removeOthers) {
      //remove all other column filter panel
      for (final IloColumnFilterPanel fp : matcher.toRemove) {
        // Swing components are changed on the event thread. invokeAndWait makes each removal
        // finish before the next one starts.
        IlvSwingUtil.invokeAndWait(new Runnable() {
            public void run() {
              fp.getValueField().setText("");//NAIG_NOTRANSLATION
              // doClick toggles the check box and fires its listeners. Selecting it first means
              // the click leaves it cleared and the listeners see that change.
              fp.getRuleValid().setSelected(true);
              fp.getRuleValid().doClick();
              Container p1 = fp.getParent();
              Container p2 = p1.getParent();
              JButton button = findMatch(p2, new ComponentMatcher<JButton>() {
                @Override
                JButton match(Component component) {
                  if (component instanceof JButton) {
                    JButton button = (JButton) component;
                    if ("removeFilter".equals(button.getName())) {//NAIG_NOTRANSLATION - DO NOT TRANSLATE
                      return button;
                    }
                  }
                  return null;
                }
              });
              // The panel's own remove button is preferred. Detaching the panel by hand is the
              // fallback when no such button is found.
              if (button != null) {
                button.doClick();
                if (p2!=null) {
                  panel.validate();
                }
              } else {
                if (p2!=null) {
                  p2.remove(p1);
                  panel.validate();
                }
              }
            }
          });
      }
    }

    final IloColumnFilterPanel columnFilterPanel = matcher.filterPanel;
    // This assumes at least one column filter panel was found. If none was, columnFilterPanel is
    // null.
    IlvSwingUtil.invokeAndWait(new Runnable() {
        public void run() {
          setComboBoxValue(columnFilterPanel.getFieldComboBox(), field);
          setComboBoxValue(columnFilterPanel.getOperatorComboBox(), operator);
          columnFilterPanel.getValueField().setText(value);
          // The same toggle trick in reverse: clear the box, then click so it ends up selected and
          // the rule becomes active.
          columnFilterPanel.getRuleValid().setSelected(false);
          columnFilterPanel.getRuleValid().doClick();
        }
      });
  }

  /**
   * Keeps the first column filter panel in tree order and collects every later one in toRemove. It
   * never returns a match, so the search visits all components.
   */
  private class FilterPanelMatcher extends ComponentMatcher<IloColumnFilterPanel> {
    private IloColumnFilterPanel filterPanel = null;
    private Collection<IloColumnFilterPanel> toRemove = new ArrayList<>();

    @Override
    IloColumnFilterPanel match(Component component) {
      if (component instanceof IloColumnFilterPanel) {
        if (filterPanel == null) {
          filterPanel = (IloColumnFilterPanel) component;
        } else {
          toRemove.add((IloColumnFilterPanel) component);
        }
      }
      return null;
    }
  }

  protected IloColumnFilterPanel findFirstColumnFilterPanel(IloFilterPanel panel) {
    return findMatch(panel, new ComponentMatcher<IloColumnFilterPanel>() {
      private IloColumnFilterPanel filterPanel = null;
      IloColumnFilterPanel match(Component component) {
        if (component instanceof IloColumnFilterPanel && filterPanel == null) {
          filterPanel = (IloColumnFilterPanel) component;
        }
        return null;
      }
    });
  }

  /**
   * Null counts as empty, and the comparison trims and ignores case. For example, " Abc " matches
   * "abc", and null matches "  ".
   */
  protected static boolean stringsMatch(String s1, String s2) {
    if (s1 == null) {
      s1 = "";
    }
    if (s2 == null) {
      s2 = "";
    }
    return s1.trim().equalsIgnoreCase(s2.trim());
  }
}
