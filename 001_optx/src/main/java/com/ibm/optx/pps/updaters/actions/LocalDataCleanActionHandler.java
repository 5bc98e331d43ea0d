/*
 * Runs a data-clean action on the selected scenario. The framework calls execute with the
 * collector, which removes duplicate data, then incomplete data, and adds the two counts. It
 * returns an information popup that reports either that nothing was cleaned or the total. Texts
 * come from the message bundle registered in the constructor, looked up through getLocalizedText
 * under a fixed key prefix. getExecutionContext runs the action under a progress monitor from the
 * task service, and getEntities lists the concrete domain classes whose transactions are captured.
 */
package com.ibm.optx.pps.updaters.actions;

import com.ibm.optx.client.ui.utils.actions.AbstractDomEditActionHandler;
import com.ibm.optx.client.ui.utils.actions.ActionExecutionContext;
import com.ibm.optx.client.ui.utils.actions.ProgressMonitorContext;
import com.ibm.optx.client.ui.view.PopupMessage;
import com.ibm.optx.pps.dmn.BillOfMaterials;
import com.ibm.optx.pps.dmn.BillOfMaterialsItem;
import com.ibm.optx.pps.dmn.Customer;
import com.ibm.optx.pps.dmn.CustomerOrder;
import com.ibm.optx.pps.dmn.CustomerOrderLine;
import com.ibm.optx.pps.dmn.Day;
import com.ibm.optx.pps.dmn.Forecast;
import com.ibm.optx.pps.dmn.LaneIn;
import com.ibm.optx.pps.dmn.LaneInner;
import com.ibm.optx.pps.dmn.LaneOut;
import com.ibm.optx.pps.dmn.Location;
import com.ibm.optx.pps.dmn.Month;
import com.ibm.optx.pps.dmn.PlanInventory;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.dmn.ProductGroup;
import com.ibm.optx.pps.dmn.ProductLocationProperties;
import com.ibm.optx.pps.dmn.ProductType;
import com.ibm.optx.pps.dmn.ProductionLine;
import com.ibm.optx.pps.dmn.ProductionOrder;
import com.ibm.optx.pps.dmn.ProductionOrderDependency;
import com.ibm.optx.pps.dmn.Recipe;
import com.ibm.optx.pps.dmn.SetupForProductTypes;
import com.ibm.optx.pps.dmn.Supplier;
import com.ibm.optx.pps.dmn.TimePeriod;
import com.ibm.optx.pps.updaters.CleanDuplicateData;
import com.ibm.optx.pps.updaters.CleanIncompleteData;
import com.ibm.optx.pps.utils.XomUtils;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.datasvc.IloScenarioLink;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.transaction.IloDomTransaction;
import ilog.odm.tasksvc.IloProgressMonitor;
import ilog.odm.tasksvc.IloTaskService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JOptionPane;

public class LocalDataCleanActionHandler extends AbstractDomEditActionHandler<PpsCollector>
{
  /**
   * This is the single action name from getActionNames; getQualifiedName returns names unchanged,
   * so this string is also the qualified name.
   */
  private static final String ACTION_DATA_CLEAN = "com.ibm.optx.pps.updaters.actions.dataClean";
  private static final String PROPERTIES_FILE = "ppsactions";
  private static final String MESSAGE_PREFIX = "com.ibm.optx.pps.updaters.";
  
  private static Logger logger = Logger.getLogger(LocalDataCleanActionHandler.class.getName());
  
  /**
   * Default Constructor
   */
  public LocalDataCleanActionHandler() 
  {
    super(true);
    
    // Registers the bundle that getLocalizedText reads; if a key cannot be found there, the lookup
    // falls back to showing the bare key.
    MessageHandler.addMessageBundle("com.ibm.optx.pps.updaters.messages");
  }

  /**
   * Return an array with the globalization resource files For example: file bundle.properties will have
   * the default values and file bundle_fr.properties have the French values
   * @return
   */
  public String[] getResourceFiles()
  {
    // Base name of the resource bundle; per the doc comment, locale variants such as ppsactions_fr
    // supply translated values.
    return new String[]{PROPERTIES_FILE};
  }

  /**
   * Returns the label associated with this transaction 
   * Overridden since the transaction can currently be only of one type 
   * The call to super's implementation would generate transaction label based on model.getType()
   */
  @Override
  protected String getTransactionLabel(String actionName, PpsCollector model, IloDomTransaction transaction)
  {
   // Every transaction gets the same localized DataClean label instead of a label built from the
   // model type.
   return getLocalizedText("DataClean");
  }

  /**
   *  Define the execution context
   */
  protected ActionExecutionContext getExecutionContext()
  {
    IloTaskService taskService = (IloTaskService) getODMApplication().getService(IloTaskService.class);
    // The progress monitor is titled with the same DataClean text used for the popup title and the
    // transaction label.
    return new ProgressMonitorContext(taskService, getLocalizedText("DataClean"));
  }

  /**
   * Set the text at the bottom of progress monitor
   */
  void setProgressMessage(String message) {
    // Reads the monitor that ProgressMonitorContext currently holds, so this expects to be called
    // while the action runs inside the context from getExecutionContext.
    IloProgressMonitor monitor = ProgressMonitorContext.currentProgressMonitor.get();
    monitor.setMessage(message);
  }
  
  /**
   * Get the default message for specified key and specified set of arguments
   * @param key 
   * @param args
   */
  private static String getLocalizedText(String key, Object...args)
  {
    try
    {
      logger.log(Level.WARNING, "LocalDataCleanActionHandler key = " + key);
      // A call with arguments uses the formatting overload: for example, key DataCleaned with 3
      // looks up com.ibm.optx.pps.updaters.DataCleaned with one argument, 3; a call with none uses
      // the plain lookup.
      if ((args != null) && (args.length > 0))
        return MessageHandler.getLocalizedText(MESSAGE_PREFIX + key, args);
      else
        return MessageHandler.getLocalizedText(MESSAGE_PREFIX + key);
    }
    catch (Exception e)
    {
      logger.log(Level.WARNING, "Not able to find resource key: " + key + " : " + e.getLocalizedMessage());
      // Any lookup failure is logged and the bare key is returned, so a missing entry shows up as
      // text such as DataCleanNothing instead of an exception.
      return key;
    }
  }
  
  /**
   * Called by the framework when executing LocalDataCleanAction.
   * 
   * @param collector
   * @throws Exception
   * @return PopupMessage
   */
  @Override
  protected PopupMessage execute(PpsCollector collector) throws Exception
  {
    // Duplicates are removed before incomplete data is checked, and the counts are summed: 2
    // duplicates plus 1 incomplete record gives 3.
    int nbCleaned = 0;

    // Remove duplicate data
    nbCleaned += CleanDuplicateData.cleanDuplicateData(collector);
    
    // Clean incomplete data
    nbCleaned += CleanIncompleteData.cleanIncompleteData(collector);
    
    String title = getLocalizedText("DataClean");
    // A total of zero selects the DataCleanNothing message with no arguments; any other total is
    // passed as the single argument to DataCleaned.
    if (nbCleaned == 0)
    {
      return new PopupMessage(title, getLocalizedText("DataCleanNothing"), JOptionPane.INFORMATION_MESSAGE);
    }
    else
    {
      return new PopupMessage(title, getLocalizedText("DataCleaned", nbCleaned), JOptionPane.INFORMATION_MESSAGE);
    }
  }
  
  /**
   * Enables the action only when a scenario is selected
   * @return true
   */
  public boolean enabled(Action action)
  {
	  // getCurrentScenario gives null when no scenario is selected, and that null case disables
	  // the action.
	  IloScenarioLink currentScenario = getODMApplication().getScenarioSelectionInteractor().getCurrentScenario();
    action.setEnabled(currentScenario != null);
    // Enablement is set on the Action itself through setEnabled; the return value is true in every
    // case.
    return true;
  }

  /**
   * @param actionName
   */
  @Override
  public void executeAction(String actionName)
  {
    // pass to the super class
    super.executeAction(actionName);
  }


  /**
   * Action names are used as qualified names without adding any prefix.
   */
  public String getQualifiedName(String actionName)
  {
    return actionName;
  }

  public String[] getActionNames()
  {
    return new String[] 
    { 
       ACTION_DATA_CLEAN  
      }; 
  }
  /**
   * Override the getEntities method so that the transactions on those classes is captured
   */
  protected Collection<Class<? extends IloDomObject>> getEntities()
  {
    PpsCollector collector = null;
    try
    {
      collector = getCollector();
    }
    catch (Exception exc)
    {
      // The failure is rethrown as a RuntimeException that keeps the cause, because getEntities
      // declares no checked exceptions.
      throw new RuntimeException("LocalDataCleanActionHandler - cannot get collector "+exc.toString(), exc);
    }

    // list of concrete entities in the current solution model
    ArrayList<Class<? extends IloDomObject>> solEntities = new ArrayList<>();
    
    // real business entities and connectors
    solEntities.addAll(XomUtils.getConcreteClasses(Customer.class));
    // Each addAll appends the concrete classes selected in the solution model for that domain
    // interface, so an interface with no selected concrete class adds nothing; the list keeps the
    // order of these calls.
    solEntities.addAll(XomUtils.getConcreteClasses(Product.class));
    solEntities.addAll(XomUtils.getConcreteClasses(Location.class));
    solEntities.addAll(XomUtils.getConcreteClasses(Supplier.class));

    solEntities.addAll(XomUtils.getConcreteClasses(Day.class));
    solEntities.addAll(XomUtils.getConcreteClasses(Forecast.class));
    solEntities.addAll(XomUtils.getConcreteClasses(Month.class));

    solEntities.addAll(XomUtils.getConcreteClasses(LaneIn.class));      
    solEntities.addAll(XomUtils.getConcreteClasses(LaneInner.class));
    solEntities.addAll(XomUtils.getConcreteClasses(LaneOut.class));

    solEntities.addAll(XomUtils.getConcreteClasses(Recipe.class));      
    solEntities.addAll(XomUtils.getConcreteClasses(BillOfMaterials.class));
    solEntities.addAll(XomUtils.getConcreteClasses(BillOfMaterialsItem.class));

    solEntities.addAll(XomUtils.getConcreteClasses(TimePeriod.class));
    
    solEntities.addAll(XomUtils.getConcreteClasses(CustomerOrder.class));
    solEntities.addAll(XomUtils.getConcreteClasses(CustomerOrderLine.class));
    
    solEntities.addAll(XomUtils.getConcreteClasses(ProductType.class));
    solEntities.addAll(XomUtils.getConcreteClasses(ProductGroup.class));
    solEntities.addAll(XomUtils.getConcreteClasses(ProductionLine.class));
    // Production-side entities go into the same list, so their transactions are captured along
    // with the customer, product and lane data.
    solEntities.addAll(XomUtils.getConcreteClasses(SetupForProductTypes.class));      
    
    solEntities.addAll(XomUtils.getConcreteClasses(ProductionOrder.class));
    solEntities.addAll(XomUtils.getConcreteClasses(ProductionOrderDependency.class));
    solEntities.addAll(XomUtils.getConcreteClasses(PlanInventory.class));
    solEntities.addAll(XomUtils.getConcreteClasses(ProductLocationProperties.class));
    
    return solEntities;
  }

}
