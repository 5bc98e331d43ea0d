/*
 * A fixed "previousLayout" action that steps back in the shared controller's layout history.
 * enabled turns it on only when a scenario is current and the position is past the first entry.
 * execute asks the controller to move one entry back.
 */
package com.ibm.optx.pps.layout;

import ilog.odm.datasvc.IloScenarioLink;
import ilog.odm.studio.actions.IloActionHandler;
import ilog.odm.studio.views.IloMessageMapper;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloActionDescription;

import java.util.logging.Level;

import javax.swing.Action;

public class PreviousLayoutActionHandler extends IloActionHandler {

	/**
	 * These match the files NextLayoutActionHandler declares, so both navigation actions are
	 * described by the same settings.
	 */
	protected String actionName = "previousLayout";
	protected String actionFile = "layoutAction.xml";
	protected String insertionFile = "layoutInsertion.xml";

	public PreviousLayoutActionHandler(IloODMApplication application, IloActionDescription description) {
		super(application, description);
	}
	
	public String[] getSettingsFiles()
	{ return new String[] { actionFile, insertionFile }; }

	public void registerMappings(IloMessageMapper mapper) {
		mapper.registerActionStateMethod(actionName, "enabled");
		mapper.registerActionMethod(actionName, "execute");
	}
	
	public boolean enabled(Action action) {
		IloScenarioLink currentScenario = getODMApplication().getScenarioSelectionInteractor().getCurrentScenario();
		if (currentScenario == null) {
			action.setEnabled(false);
			return true;
		}
		IloODMApplication appli = getODMApplication();
		AbstractLayoutController mgr = AbstractLayoutController.Get(appli);		
		// After switching to layout A and then B, the position is 1, so this is true; after a
		// single switch the position is 0 and the action stays off.
		if ((mgr != null) && (mgr.hasPrevious())) {
			action.setEnabled(true);
			return true;
		}
		action.setEnabled(false);
		return true;
	}
	
	public void execute() {
		IloODMApplication appli = getODMApplication();
		AbstractLayoutController mgr = AbstractLayoutController.Get(appli);
		try {
			// switchToPreviousLayout logs its own exceptions, and a failed load there still leaves
			// the position one step back.
			mgr.switchToPreviousLayout();
		}
		catch (Exception e) {
			mgr.getLogger().log(Level.SEVERE, e.getMessage(), e);
		}
	}	
}
