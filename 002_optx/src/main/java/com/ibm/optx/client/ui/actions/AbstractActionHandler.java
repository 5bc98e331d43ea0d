package com.ibm.optx.client.ui.actions;

import com.ibm.optx.client.ui.utils.DynamicPropertyProvider;

import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.studiosvc.IloStudioService;

import java.awt.Component;

/**
 * Base class for action handlers bound to an ODM application
 */
public abstract class AbstractActionHandler implements ActionHandler {
	
	/** The instance of IloODMApplication for this handler */
	private IloODMApplication application;

	/** Default constructor */
	protected AbstractActionHandler() {
	}
	
	/** Get the parent frame */
	protected Component getFrame() {
		// The studio service may be missing, so the parent frame is optional and callers must
		// accept null.
		IloODMApplication app = getODMApplication();
		if (app != null) {
			IloStudioService studioService = (IloStudioService)app.getService(IloStudioService.class);
			if (studioService != null) {
				return studioService.getFrame();
			}
		}
		// Null when initialize has not been given an application or when it offers no studio
		// service.
		return null;
	}

	/** Initialize the action handler with the application */
	public void initialize(IloODMApplication app) {
		this.application = app;
	}

	/** Get the instance of IloODMApplication associated with this handler */
	public IloODMApplication getODMApplication() {
		return application;
	}

	/** 
	 * Check whether action with this name is managed by this class 
	 */
	public boolean canHandleAction(String actionName) {
		// A null list of names means this handler claims no action; actionName must not be null
		// because equals is called on it.
		String actionNames[] = getActionNames();
		if (actionNames != null) {
			for (String n : actionNames) {
				if (actionName.equals(n)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Get the list of actions handled by this handler */
	public abstract String[] getActionNames();
	
	/** Get the name prefixed with the package of this handler's class */
	public String getQualifiedName(String fieldName) {
		// Example: fieldName "open" on a handler whose class is in package a.b gives "a.b.open".
		return getClass().getPackage().getName() + '.' + fieldName;
	}

	/** get property with arguments */
	public String getString(String key, Object ... parms) {
		return DynamicPropertyProvider.getProperty(key, parms);
	}

}
