/*
 * A fixed "nextLayout" action that steps forward in the shared controller's layout history.
 * enabled turns it on only when a scenario is current and the history has a later entry. execute
 * asks the controller to move one entry forward.
 */
package com.ibm.optx.pps.layout;

import ilog.odm.datasvc.IloScenarioLink;
import ilog.odm.studio.actions.IloActionHandler;
import ilog.odm.studio.views.IloMessageMapper;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloActionDescription;

import java.util.logging.Level;

import javax.swing.Action;

public class NextLayoutActionHandler extends IloActionHandler {

	/**
	 * These are fixed here, whereas LayoutActionHandler reads the same values from the action
	 * description.
	 */
	protected String actionName = "nextLayout";
	protected String actionFile = "layoutAction.xml";
	protected String insertionFile = "layoutInsertion.xml";

	public NextLayoutActionHandler(IloODMApplication application, IloActionDescription description) {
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
		// Right after switchToLayout the position is at the end, so this is true only after
		// stepping back with the previous action.
		if ((mgr != null) && (mgr.hasNext())) {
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
			// switchToNextLayout already catches and logs its own exceptions, so this catch adds a
			// second guard around the call.
			mgr.switchToNextLayout();
		}
		catch (Exception e) {
			mgr.getLogger().log(Level.SEVERE, e.getMessage(), e);
		}
	}
}
