package com.ibm.optx.server.web.core.store;

import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.xml.view.model.ViewNode;

import ilog.odm.datasvc.IloScenario;

import java.util.Collection;
import java.util.Set;

/**
 * Contract for a per-scenario cache. It holds an IloScenario and its scenario tree as JSON, view
 * nodes, layouts and view caches keyed by view id, and JSON tables keyed by table id. It also has
 * a clear operation and a flag recording whether the cache has been filled.
 */
public interface OdmeDataStore {

	public void clear();

	public String getScenarioId();

	public IloScenario getScenario();

	public JSONObject getScenarioTree();

	public void setScenarioTree(JSONObject scenarioTree);

	public void addViewNode(String viewId, ViewNode viewNode);

	public ViewNode getViewNode(String viewId);

	public Collection<ViewNode> getViewNodes();

	public void addLayout(String viewId, JSONObject layout);

	public JSONObject getLayout(String viewId);

	public void addViewCache(String viewId, JSONObject viewCache);

	public boolean containsTable(String tableId);

	public JSONObject getTable(String tableId);

	public Set<String> getTableIds();

	public boolean hasBeenInitialzed();

	public void setHasBeenInitialzed(boolean hasBeenInitialzed);

}
