/*
 * Serves scenario tables to views from an in-memory cache of view data, falling back to the ODM
 * service for the scenario id given at construction. Layouts, view nodes and the scenario tree are
 * kept in memory, and an initialization flag is held for callers to set and read. Lookups that
 * reach the service log failures and return an empty or null result rather than throwing.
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

/**
 * 
 * Delegate data store to provide access to ODM Engine. The data source is loaded from ODM Engine.
 * 
 *
 */
public class OdmeDelegateDataStoreI implements OdmeDataStore {

  /**
   * Holds the object passed to setScenarioTree, not a copy, so clear() empties the caller's object
   * as well.
   */
  private JSONObject scenarioTree;
  private Map<String, JSONObject> layoutMap;
  private Map<String, JSONObject> viewDataMap;
  private Map<String, ViewNode> viewNodeMap;
  /**
   * Set only through setHasBeenInitialzed and reset by clear(); nothing here reads it except its
   * getter.
   */
  private boolean hasBeenInitialized;
  private String scenarioId;
  private OdmeService service;

  public OdmeDelegateDataStoreI(OdmeService service, String scenarioId) {
    this.layoutMap = new HashMap<String, JSONObject>();
    this.viewDataMap = new HashMap<String, JSONObject>();
    this.viewNodeMap = new HashMap<String, ViewNode>();
    this.hasBeenInitialized = false;
    this.scenarioId = scenarioId;
    this.service = service;
  }

  /**
   * Empties the layouts and the scenario tree and resets the flag; cached view data and view nodes
   * stay in place.
   */
  @Override
  public void clear() {
    layoutMap.clear();
    hasBeenInitialized = false;
    if (scenarioTree != null) {
      scenarioTree.clear();
      scenarioTree = null;
    }
  }

  @Override
  public JSONObject getScenarioTree() {
    return scenarioTree;
  }

  @Override
  public void setScenarioTree(JSONObject theScenarioTree) {
    scenarioTree = theScenarioTree;
  }

  public void addLayout(String layoutId, JSONObject layoutData) {
    layoutMap.put(layoutId, layoutData);
  }

  public JSONObject getLayout(String layoutId) {
    return layoutMap.get(layoutId);
  }

  @Override
  public void addViewCache(String name, JSONObject content) {
    this.viewDataMap.put(name, content);
  }

  /**
   * Cached view data answers first. Otherwise the table exists only if the service returns a
   * schema, and a service error counts as missing.
   */
  @Override
  public boolean containsTable(String tableId) {
    if (this.viewDataMap.containsKey(tableId)) {
      return true;
    }
    IloSchema tableSchema = null;
    try {
      tableSchema = service.getSchemaOfTable(tableId);
    } catch (Exception e) {
      WebLogger.severe(e.getMessage(), e);
    }
    return tableSchema != null;
  }

  /**
   * Cached entries win over service data. When loading fails, the error is logged and an empty
   * JSON object comes back.
   */
  @Override
  public JSONObject getTable(String tableId) {
    if (this.viewDataMap.containsKey(tableId)) {
      return this.viewDataMap.get(tableId);
    }
    try {
      return service.loadODMTableData(scenarioId, tableId, new TableToDataMapping());
    } catch (Exception e) {
      WebLogger.severe(e.getMessage(), e);
      return new JSONObject();
    }
  }

  /**
   * Lists only the catalog's table schemas, not cached view names, and returns an empty set when
   * the catalog cannot be fetched.
   */
  public Set<String> getTableIds() {
    Set<String> names = new HashSet<String>();
    IloSchemaCatalog catelog = null;
    try {
      catelog = service.getSchemaCatelog();
    } catch (Exception e) {
      WebLogger.severe(e.getMessage(), e);
      return names;
    }
    Collection<IloSchema> tablesSchemas = catelog.getTableSchemas();
    if (tablesSchemas != null) {
      for (IloSchema is : tablesSchemas) {
        names.add(is.getId());
      }
    }
    return names;
  }

  @Override
  public boolean hasBeenInitialzed() {
    return this.hasBeenInitialized;
  }

  @Override
  public void setHasBeenInitialzed(boolean val) {
    this.hasBeenInitialized = val;
  }

  @Override
  public void addViewNode(String viewNodeId, ViewNode viewNode) {
    this.viewNodeMap.put(viewNodeId, viewNode);
  }

  @Override
  public ViewNode getViewNode(String viewNodeId) {
    return this.viewNodeMap.get(viewNodeId);
  }

  public String getScenarioId() {
    return this.scenarioId;
  }

  /**
   * Returns null, after logging a warning, when the service cannot supply the scenario.
   */
  @Override
  public IloScenario getScenario() {
    try {
      return service.getScenarioById(scenarioId);
    } catch (Exception e) {
      WebLogger.warn("Cannot get scenario", e);
    }
    return null;
  }

  @Override
  public Collection<ViewNode> getViewNodes() {
    // Returns the map's live values view, so later addViewNode calls show up in it.
    return viewNodeMap.values();
  }

}
