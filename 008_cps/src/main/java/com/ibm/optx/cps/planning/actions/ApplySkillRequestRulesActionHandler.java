/*
 * A UI action handler that applies transition-type skill request rules to the edited model through
 * a rule engine and reports completion in a popup. The constructor registers the message bundle
 * that getLocalizedText reads under the shared prefix. getExecutionContext wraps the run in a
 * progress-monitor context, and setProgressMessage reads the monitor that is current in
 * ProgressMonitorContext, so it needs a monitor to be current when called. The single action is
 * enabled only while a scenario is selected.
 */
package com.ibm.optx.cps.planning.actions;

import com.ibm.optx.client.ui.utils.actions.AbstractDomEditActionHandler;
import com.ibm.optx.client.ui.utils.actions.ActionExecutionContext;
import com.ibm.optx.client.ui.utils.actions.ProgressMonitorContext;
import com.ibm.optx.client.ui.view.PopupMessage;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.model.utils.RequestedSkillsRuleEngine;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.datasvc.IloScenarioLink;
import ilog.odm.dom.transaction.IloDomTransaction;
import ilog.odm.tasksvc.IloProgressMonitor;
import ilog.odm.tasksvc.IloTaskService;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;

/**
 * Apply the transition type skill request rules to the model
 *
 */
public class ApplySkillRequestRulesActionHandler extends AbstractDomEditActionHandler<CpsCollector>{
  private static final String ACTION_APPLY_RULES = "applyRules";
  private static final String PROPERTIES_FILE = "cpsactions";
  private static final String MESSAGE_PREFIX = "com.ibm.optx.cps.planning.";

	private static Logger logger = Logger.getLogger(ApplySkillRequestRulesActionHandler.class.getName());

	public ApplySkillRequestRulesActionHandler()
  {
		super(false, "CPS_SCOPE");
    // Keys are looked up as MESSAGE_PREFIX plus the key, e.g. applySkillRules resolves as
    // com.ibm.optx.cps.planning.applySkillRules in this bundle.
    MessageHandler.addMessageBundle(MESSAGE_PREFIX + "messages");
	}
	
  public String[] getResourceFiles()
  {
    return new String[] { PROPERTIES_FILE };
  }

  @Override
  protected String getTransactionLabel(String actionName, CpsCollector model, IloDomTransaction transaction)
  {
    return getLocalizedText("applySkillRules");
  }

 
  protected ActionExecutionContext getExecutionContext()
  {
    IloTaskService taskService = (IloTaskService) getODMApplication().getService(IloTaskService.class);
    return new ProgressMonitorContext(taskService, getLocalizedText("applySkillRules"));
  }

  void setProgressMessage(String message)
  {
    // Precondition: a progress monitor must be current here, since setMessage is called on the
    // result directly.
    IloProgressMonitor progressMonitor = ProgressMonitorContext.currentProgressMonitor.get();
    progressMonitor.setMessage(message);
  }


  private static String getLocalizedText(String key, Object... args)
  {
    String result;
    try
    {
      // The argument-formatting lookup is used only when arguments are given; otherwise the plain
      // lookup is used.
      if (args != null && args.length > 0)
        result = MessageHandler.getLocalizedText(MESSAGE_PREFIX + key, args);
      else
        result = MessageHandler.getLocalizedText(MESSAGE_PREFIX + key);
    }
    catch (Exception e)
    {
      // Lookup exceptions are caught and never reach the caller; the warning records which key
      // failed.
      logger.log(Level.WARNING,"Not able to find resource key: " + key + " : " + e.getLocalizedMessage());
      result = key; // fall back to the raw key
    }
    return result;
  }
  
  @Override
  protected PopupMessage execute(CpsCollector model) throws Exception
  {
    String labelName="applySkillRules";
    final String title = getLocalizedText(labelName);
    // The localized title doubles as the progress message, shown before the rules run.
    setProgressMessage(title);

	 RequestedSkillsRuleEngine ruleProcessor =  new RequestedSkillsRuleEngine();
     ruleProcessor.applyTransitionTypeSkillRequestsRules(model);

       logger.info("applySkillRules done");
       return new PopupMessage(title, getLocalizedText("appliedSkillRules"), 1);
      }

  public boolean enabled(Action action)
  {
    IloScenarioLink scenario = getODMApplication().getScenarioSelectionInteractor().getCurrentScenario();
    
    // The enabled state is pushed onto the action itself; the return value is true whether or not
    // a scenario is selected.
    action.setEnabled(scenario != null);
    
    return true;
  }

	public String[] getActionNames()
  {
		return new String[] { ACTION_APPLY_RULES };
	}
}
