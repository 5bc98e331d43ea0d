/*
 * Keeps one scenario's view state in memory (scenario tree, layouts, cached table JSON and view
 * nodes) and asks the OdmeService for schemas, table data and the scenario itself when nothing is
 * cached. Reads check the local maps first, and on a miss they call the service with the scenario
 * id given at construction. A service exception is logged and becomes false, an empty JSONObject,
 * an empty set or null; it is never thrown. clear() resets only the layouts, the tree and the
 * initialization flag, so cached table data and view nodes outlive it.
 */
package com.ibm.optx.server.web.service.store;

import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.store.OdmeDataStore;
import com.ibm.optx.server.web.core.utils.WebLogger;
import com.ibm.optx.server.web.core.xml.view.model.ViewNode;
import com.ibm.optx.server.web.service.mapping.TableToDataMapping;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloSchemaCatalog;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class OdmeDelegateDataStoreI implements OdmeDataStore {

	private JSONObject scenarioTree;

	private Map<String, JSONObject> layoutMap = new HashMap<String, JSONObject>();

	private Map<String, JSONObject> viewDataMap = new HashMap<String, JSONObject>();

	private Map<String, ViewNode> viewNodeMap = new HashMap<String, ViewNode>();

	/**
	 * No method in this class sets this to true; only setHasBeenInitialzed and clear change it.
	 */
	private boolean hasBeenInitialized = false;

	private String scenarioId;

	private OdmeService service;

	public OdmeDelegateDataStoreI(OdmeService service, String scenarioId) {
		this.scenarioId = scenarioId;
		this.service = service;
	}

	@Override
	public void clear() {
		this.layoutMap.clear();
		this.hasBeenInitialized = false;
		// Empties the JSONObject itself before dropping the reference, so a caller that still
		// holds the tree from getScenarioTree also sees it emptied.
		if (this.scenarioTree != null) {
			this.scenarioTree.clear();
			this.scenarioTree = null;
		}

	}

	@Override
	public JSONObject getScenarioTree() {

		return this.scenarioTree;
	}

	@Override
	public void setScenarioTree(JSONObject scenarioTree) {
		this.scenarioTree = scenarioTree;
	}

	@Override
	public void addLayout(String layoutId, JSONObject object) {
		this.layoutMap.put(layoutId, object);
	}

	@Override
	public JSONObject getLayout(String layoutId) {
		return this.layoutMap.get(layoutId);
	}

	@Override
	public void addViewCache(String tableId, JSONObject object) {
		this.viewDataMap.put(tableId, object);
	}

	@Override
	public boolean containsTable(String tableId) {
		// A cached table counts as present without a service call. Otherwise the table counts as
		// present when the service returns a schema for it, and a lookup exception is logged and
		// reported as false.
		if (this.viewDataMap.containsKey(tableId)) {
			return true;
		}
		IloSchema schema = null;
		try {
			schema = service.getSchemaOfTable(tableId);
		} catch (Exception ex) {
			WebLogger.severe(ex.getMessage(), ex);
		}
		return schema != null;
	}

	@Override
	public JSONObject getTable(String tableId) {
		// Cached view data wins. A service load is not stored in viewDataMap, so each miss reloads
		// the table. A failure returns an empty JSONObject, which callers cannot tell apart from
		// an empty table.
		if (this.viewDataMap.containsKey(tableId)) {
			return this.viewDataMap.get(tableId);
		}
		try {
			return this.service.loadODMTableData(this.scenarioId, tableId,
					new TableToDataMapping());
		} catch (Exception e) {
			WebLogger.severe(e.getMessage(), e);
			return new JSONObject();
		}
	}

	@Override
	public Set<String> getTableIds() {
		// Ids come only from the schema catalog, not from viewDataMap keys; if the catalog cannot
		// be obtained the set is returned empty.
		Set<String> tableIds = new HashSet<String>();
		Collection<IloSchema> schemas = null;
		IloSchemaCatalog schemaCatelog = null;
		try {
			schemaCatelog = service.getSchemaCatelog();
		} catch (Exception e) {
			WebLogger.severe(e.getMessage(), e);
			return tableIds;
		}

		schemas = schemaCatelog.getTableSchemas();
		if (schemas != null) {
			for (IloSchema schema : schemas) {
				tableIds.add(schema.getId());
			}
		}

		return tableIds;
	}

	@Override
	public boolean hasBeenInitialzed() {

		return this.hasBeenInitialized;
	}

	@Override
	public void setHasBeenInitialzed(boolean state) {
		this.hasBeenInitialized = state;
	}

	@Override
	public void addViewNode(String nodeId, ViewNode viewNode) {
		this.viewNodeMap.put(nodeId, viewNode);
	}

	@Override
	public ViewNode getViewNode(String nodeId) {
		return this.viewNodeMap.get(nodeId);
	}

	@Override
	public String getScenarioId() {
		return this.scenarioId;
	}

	@Override
	public IloScenario getScenario() {
		try {
			// Not cached, so each call goes to the service; a failure is logged at warning level
			// and yields null.
			return this.service.getScenarioById(this.scenarioId);
		} catch (Exception e) {
			WebLogger.warn("Cannot get scenario", e);
			return null;
		}
	}

	@Override
	public Collection<ViewNode> getViewNodes() {
		// Returns the map's live values view, so nodes added later through addViewNode show up in
		// it.
		return this.viewNodeMap.values();
	}

}
