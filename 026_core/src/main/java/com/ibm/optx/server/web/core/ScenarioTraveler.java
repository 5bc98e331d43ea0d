/*
 * Walks a workspace tree depth first so that subclasses can act on each node through three
 * callbacks. A workspace or folder is passed to its handler before its children are visited in
 * list order. Each scenario link is resolved to its scenario before handleScenario receives it.
 */
package com.ibm.optx.server.web.core;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioLink;
import ilog.odm.datasvc.IloWorkspace;
import ilog.odm.datasvc.IloWorkspaceFolder;
import ilog.odm.datasvc.IloWorkspaceItem;

import java.util.List;

/**
 * Utility class to travel through a workspace
 */
public abstract class ScenarioTraveler
{
	/**
	 * A null item returns at once, so a null entry inside a child list is skipped. Items of any
	 * type other than the three checked below get no callback.
	 */
	public void travel(IloWorkspaceItem nodeItem) {
		if (nodeItem == null) {
			return;
		}

		if (nodeItem instanceof IloWorkspace) {
			IloWorkspace currentWorkspace = (IloWorkspace)nodeItem;
			handleWorkspace(currentWorkspace);

			// A null child list ends this branch, after handleWorkspace has already run for the
			// node.
			List<IloWorkspaceItem> list = currentWorkspace.getChildren();
			if (list == null) {
				return;
			}

			for (IloWorkspaceItem item : list) {
				travel(item);
			}
		}
		else if (nodeItem instanceof IloScenarioLink) {
			IloScenarioLink scenarioLink = (IloScenarioLink) nodeItem;
			IloScenario currentScenario = scenarioLink.getScenario();
			handleScenario(currentScenario);
		}
		else if (nodeItem instanceof IloWorkspaceFolder) {
			IloWorkspaceFolder currentFolder = (IloWorkspaceFolder) nodeItem;
			handleFolder(currentFolder);

			List<IloWorkspaceItem> list = currentFolder.getChildren();
			if (list == null) {
				return;
			}
			for (IloWorkspaceItem item : list) {
				travel(item);
			}
		}
	}

	public abstract void handleScenario(IloScenario scenario);
	public abstract void handleFolder(IloWorkspaceFolder folder);
	public abstract void handleWorkspace(IloWorkspace workspace);

}
