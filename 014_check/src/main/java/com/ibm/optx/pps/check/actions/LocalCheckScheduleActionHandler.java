/*
 * Adds one schedule-check action to the client. When it runs, it builds a task context, runs
 * ScheduleChecker over the PpsCollector model, reports the violations it finds and returns a popup
 * that sums up the result. The action runs inside a ProgressMonitorContext bound to the
 * application's task service, and the transaction uses the same localized label. All user-facing
 * text goes through getLocalizedText, which looks keys up under the check prefix in a bundle the
 * constructor registers. The action is enabled only while a scenario is selected, and getEntities
 * lists the domain classes the action may affect.
 */
package com.ibm.optx.pps.check.actions;

import com.ibm.optx.client.ui.utils.actions.AbstractDomEditActionHandler;
import com.ibm.optx.client.ui.utils.actions.ActionExecutionContext;
import com.ibm.optx.client.ui.utils.actions.ProgressMonitorContext;
import com.ibm.optx.client.ui.view.PopupMessage;
import com.ibm.optx.pps.check.ScheduleChecker;
import com.ibm.optx.pps.dmn.Customer;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.dmn.ProductionLine;
import com.ibm.optx.pps.dmn.ProductionOrder;
import com.ibm.optx.pps.dmn.ProductionOrderDependency;
import com.ibm.optx.pps.dmn.SetupForProductTypes;
import com.ibm.optx.pps.dmn.SetupForRecipes;
import com.ibm.optx.pps.utils.XomUtils;
import com.ibm.optx.shared.check.Violation;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.solution.tasks.TaskContextProvider;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.datasvc.IloScenarioLink;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.transaction.IloDomTransaction;
import ilog.odm.tasksvc.IloProgressMonitor;
import ilog.odm.tasksvc.IloTaskService;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JOptionPane;

public class LocalCheckScheduleActionHandler extends AbstractDomEditActionHandler<PpsCollector> 
{
	/**
	 * getActionNames registers this action name, and getQualifiedName returns it unchanged.
	 */
	private static final String ACTION_CHECK = "check.actions.checkSchedule";
	private static final String PROPERTIES_FILE = "ppsactions";
	/**
	 * Prepended to every key in getLocalizedText, so CheckSchedule is looked up as
	 * check.CheckSchedule.
	 */
	private static final String MESSAGE_PREFIX = "check.";
	
    private static Logger logger = Logger.getLogger(LocalCheckScheduleActionHandler.class.getName());
	
	
	/**
     * Default ctor.
     */
    public LocalCheckScheduleActionHandler() 
    {
        super(true);
		
		// Registers the bundle before any lookup, since getLocalizedText depends on it.
		MessageHandler.addMessageBundle("com.ibm.optx.pps.check.messages");
		logger.log(Level.WARNING, "LocalCheckScheduleActionHandler  ");

    }
	
	@Override
    public String[] getResourceFiles() 
    {
        return new String[] { PROPERTIES_FILE };
    }
	
	@Override
    protected String getTransactionLabel(String actionName,
                                         PpsCollector model,
                                         IloDomTransaction transaction) 
	{
        return getLocalizedText("CheckSchedule");
    }
	
    @Override
    protected ActionExecutionContext getExecutionContext()
    {
        IloTaskService taskService = (IloTaskService) getODMApplication().getService(IloTaskService.class);
        // The progress monitor and the transaction share the same localized label, so both show
        // the same text.
        return new ProgressMonitorContext(taskService, getLocalizedText("CheckSchedule"));
    }
	
    void setProgressMessage(String message) 
    {
        // Takes the monitor that ProgressMonitorContext holds for the running action, so call this
        // only while execute runs within that context.
        IloProgressMonitor monitor = ProgressMonitorContext.currentProgressMonitor.get();
        monitor.setMessage(message);
    }
	
    private static String getLocalizedText(String key,
            Object... args) 
	{

        try 
        {
			logger.log(Level.WARNING, "LocalCheckScheduleActionHandler key = "+key);
            // Uses the overload with arguments only when some are given; null or empty args fall
            // back to the plain lookup.
            if (args != null && args.length > 0) 
            {
                return MessageHandler.getLocalizedText(MESSAGE_PREFIX + key, args);
            }
            return MessageHandler.getLocalizedText(MESSAGE_PREFIX + key);
        } 
		catch (Exception e) 
        {
			logger.log(Level.WARNING, "Not able to find resource key: "+key +" : "+e.getLocalizedMessage());
            // On any lookup failure the bare key comes back without its prefix, e.g. CheckSchedule
            // rather than check.CheckSchedule, so the UI still shows some text.
            return key;
        }

    }
	
	
	@Override
	protected PopupMessage execute(PpsCollector collector)
            throws Exception 
    {
		int noOfViolations = 0;
		int noOfWarnings = 0;
		
		// The task context is created from a fixed task URI for the check task.
		TaskContext tcxt = TaskContextProvider.createTaskContext(new URI("http://www.ibm.com/asf/solutions/pps_plant_scheduling_default/pps_test_scheduling2#_000CheckSchedule"));

		ScheduleChecker checker = new ScheduleChecker(tcxt);
		
		List<Violation> issues = checker.execute(collector);
		// report gets the same list that execute returned, so the count in the popup matches what
		// was reported.
		checker.report(collector,issues);
		
		noOfViolations = issues.size();
		
		String title = getLocalizedText("CheckSchedule");
		
        // Any violation selects the error popup; for example, 3 issues format CheckScheduleFailed
        // with 3. With no violations, the warning count chooses between the two information
        // messages.
        if(noOfViolations>0){
			return new PopupMessage(title, getLocalizedText("CheckScheduleFailed", noOfViolations), JOptionPane.ERROR_MESSAGE);
		}else if(noOfWarnings == 0){
			return new PopupMessage(title, getLocalizedText("CheckScheduleValid"), JOptionPane.INFORMATION_MESSAGE);
		}else{
			return new PopupMessage(title, getLocalizedText("CheckScheduleValidWithWarning", noOfWarnings), JOptionPane.INFORMATION_MESSAGE);
		}
	
    }
	
	@Override
    public boolean enabled(Action action) 
    {
        IloScenarioLink currentScenario = getODMApplication().getScenarioSelectionInteractor()
                                                     .getCurrentScenario();
        // The enabled state is stored on the action and follows scenario selection, while this
        // method returns true in every case.
        action.setEnabled(currentScenario != null);
        return true;
    }
	
	
	@Override
	public void executeAction(String actionName) {
		super.executeAction(actionName);
	}
	
	
	@Override
	 /** 
     * Return a qualified action name.
     */
    public String getQualifiedName(String actionName) 
    {
        // Returns the name unchanged, so check.actions.checkSchedule is both the plain and the
        // qualified name.
        return actionName;
    }

	@Override 
	public String[] getActionNames()
    {
        return new String[] {ACTION_CHECK};
    }
	
	 /**
     * Returns those entities whose value may be affected by the action.
     */
    protected Collection<Class<? extends IloDomObject>> getEntities()
    {
        PpsCollector collector = null;
        try 
        {
            collector = getCollector();
			
        } 
        catch (Exception e) 
        {
             // A failure to get the collector is rethrown as an unchecked exception that keeps the
             // original cause.
             throw new RuntimeException("LocalCheckScheduleActionHandler - cannot get collector " + e.toString(), e);
        }
        
        ArrayList<Class<? extends IloDomObject>> solEntities = new ArrayList<Class<? extends IloDomObject>>();
        // Each domain base class is expanded into its concrete subclasses, and all of them are
        // collected into one list.
        solEntities.addAll(XomUtils.getConcreteClasses(Product.class));
        solEntities.addAll(XomUtils.getConcreteClasses(Customer.class));
        solEntities.addAll(XomUtils.getConcreteClasses(ProductionLine.class));
		solEntities.addAll(XomUtils.getConcreteClasses(SetupForProductTypes.class));
		solEntities.addAll(XomUtils.getConcreteClasses(SetupForRecipes.class));
		solEntities.addAll(XomUtils.getConcreteClasses(ProductionOrder.class));
		solEntities.addAll(XomUtils.getConcreteClasses(ProductionOrderDependency.class));
        return solEntities;
    }
}
