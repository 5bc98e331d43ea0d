/*
 * A configurable menu or toolbar action that switches the shared layout controller to a named
 * layout. The constructor reads its settings from the action description's properties and falls
 * back to default settings and resource files. registerMappings binds the action's state query and
 * its invocation to enabled and execute. enabled turns the action on only when a scenario is
 * current and every listed required concept is selected.
 */
package com.ibm.optx.pps.layout;

import com.ibm.optx.pps.utils.XomUtils;

import ilog.odm.datasvc.IloScenarioLink;
import ilog.odm.studio.actions.IloActionHandler;
import ilog.odm.studio.views.IloMessageMapper;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloActionDescription;

import javax.swing.Action;

public class LayoutActionHandler
	extends IloActionHandler {

	/**
	 * Serves both as the action id and as the layout name passed to switchToLayout, so it must
	 * match a name registered in LayoutController.
	 */
	protected final String _actionName;
	protected final String _requiredConcepts;

	protected final String _layoutFileName;

	protected String _actionFile;
	protected String _insertionFile;
	protected String _propertyFile;
	
	public LayoutActionHandler(IloODMApplication application, IloActionDescription actionDescription) {
		super(application, actionDescription);
		_actionName = actionDescription.getPropertiesAccessor().getProperty("actionName");
		/*
		 * Get the name of the settings file containing the description (label, icon,
		 * etc.) of the Menu or Toolbar Action and of the view where the action appears.
		 */
		_actionFile = actionDescription.getPropertiesAccessor().getProperty("actionFile");
		if (_actionFile == null) {
			_actionFile = "layoutAction.xml";
		}
		_insertionFile = actionDescription.getPropertiesAccessor().getProperty("insertionFile");
		if (_insertionFile == null) {
			_insertionFile = "layoutInsertion.xml";
		}
		_propertyFile = actionDescription.getPropertiesAccessor().getProperty("propertyFile");
		if (_propertyFile == null) {
			_propertyFile = "layout";
		}
		_layoutFileName = actionDescription.getPropertiesAccessor().getProperty("layoutFileName");
		// Null when the property is absent, and then no concept check is made.
		_requiredConcepts = actionDescription.getPropertiesAccessor().getProperty("requiredConcepts");
	}

	public void registerMappings(IloMessageMapper mapper) {
		mapper.registerActionStateMethod(_actionName, "enabled");
		mapper.registerActionMethod(_actionName, "execute");
	}

	public String[] getSettingsFiles() {
		return new String[] { _actionFile, _insertionFile };
	}

	@Override
	public String[] getResourceFiles() {
		if (_propertyFile == null || _propertyFile.isEmpty())
			return super.getResourceFiles();
		return new String[] { _propertyFile };
	}

	public boolean enabled(Action action) {

		// for actions requiring particular concepts as selection
		if (_requiredConcepts != null) {
			// Splits on a single comma or a single space, so "A, B" yields an empty token whose
			// class lookup fails and disables the action.
			for (String requiredConcept : _requiredConcepts.split(",| ")) {
				// We assume the concepts are in package com.ibm.optx.pps.dmn
				Class domClass = null;
				try {
					domClass = Class.forName("com.ibm.optx.pps.dmn." + requiredConcept);
				} catch (ClassNotFoundException e) {
					// it happens if the package changes
					action.setEnabled(false);
					// Every path returns true, and the result is carried by setEnabled instead.
					return true;
				}
				if (!XomUtils.isSelectedConcept(domClass)) {
					action.setEnabled(false);
					return true;
				}
			}
		}

		IloScenarioLink currentScenario = getODMApplication().getScenarioSelectionInteractor().getCurrentScenario();
		if (currentScenario == null) {
			action.setEnabled(false);
			return true;
		}
		action.setEnabled(true);
		return true;
	}

	public void execute() {
		AbstractLayoutController.Get(getODMApplication()).switchToLayout(_actionName);
	}
}
