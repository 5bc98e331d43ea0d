package com.ibm.optx.server.web.core.impl;

import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.model.AppModel;
import com.ibm.optx.server.web.core.model.AppUser;
import com.ibm.optx.server.web.core.model.User;

import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTemplateInstance;
import ilog.odm.datasvc.internal.IloLock;
import ilog.odm.datasvc.internal.IloWorkspace;

import java.util.Collection;

/**
 * A service variant that works in one workspace and creates scenarios under it.
 */
public class SolutionOdmeServiceI extends CommonOdmeServiceI implements OdmeService {

	public SolutionOdmeServiceI(AppModel model, AppUser gt, User user) throws Exception {
		super(model, gt, user);
	}

	@Override
	public String initializeService() throws Exception {
		internalInitService();
		if (workspace != null) {
			return workspace.getPersistentID();
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initWorkspace() throws IloDataException {
		// Use the last existing workspace
		if (workspace == null) {
			@SuppressWarnings("rawtypes")
			Collection collection = dataService.getWorkspaces();
			if (collection != null && !collection.isEmpty()) {
				// When there are several workspaces, the last one returned by the iteration wins.
				for (Object object : collection) {
					// accept last one
					workspace = (IloWorkspace) (ilog.odm.datasvc.IloWorkspace) object;
				}

			}
			// create by default
			if (workspace == null) {
				workspace = (IloWorkspace) dataService.createWorkspace();
			}
		}
	}

	// Ignore name
	@Override
	public String createNewCopyScenario(String name) throws Exception {
		// A new scenario with no template and a generated name.
		return createNewScenario(null, null);
	}

	@Override
	public String createNewScenario(String name, IloTemplateInstance ti) throws Exception {
		// The workspace lock is taken before creating the child scenario, and the two locks are
		// released in reverse order, also when an exception is thrown.
		internalInitService();
		// Do lock firstly
		IloLock wlock = workspace.addLock(1);
		IloScenario scenario;
		try {
			scenario = workspace.createChildScenario(-1).getScenario();
			ilog.odm.datasvc.IloLock slock = scenario.addLock(2);
			try {
				// Then initialize the data in the scenario
				if (ti != null) {
					dataService.updateScenario(scenario, ti);
				}
				if (name != null) {
					scenario.setName(name);
				} else {
					// With no name given, the scenario is named after its own persistent id.
					scenario.setName(helper.getId(scenario));
				}
				scenario.save();
			} finally {
				scenario.removeLock(slock);
			}
		} finally {
			workspace.removeLock(wlock);
		}
		return helper.getId(scenario);
	}

	@Override
	public String createNewScenarioWithDefaultData(String name) throws Exception {
		internalInitService();
		IloTemplateInstance ti = dataService.getScenarioUpdaterInstance(null);
		return createNewScenario(name, ti);
	}

	@Override
	public Collection<String> copyBaseWorkspaceScenarios() throws Exception {
		// A solution service has no base workspace: nothing to copy.
		return new java.util.ArrayList<String>();
	}

}
