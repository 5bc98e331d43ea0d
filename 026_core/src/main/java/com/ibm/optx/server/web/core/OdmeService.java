package com.ibm.optx.server.web.core;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.model.OdmeResult;
import com.ibm.optx.server.web.core.model.WorkspaceModel;

import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloRowDifference;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloSchemaCatalog;
import ilog.odm.datasvc.IloTemplateInstance;
import ilog.odm.processingsvc.IloSolveInputOutput;
import ilog.odm.service.IloOdmService;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface OdmeService {

	/////////////////////////////////////////////////////////////////////
	// Application
	/////////////////////////////////////////////////////////////////////

	String getApplicationName();


	/////////////////////////////////////////////////////////////////////
	// Base Service methods
	/////////////////////////////////////////////////////////////////////

	String initializeService() throws Exception;

	/**
	 * True when each user works in a separate workspace.
	 */
	boolean isMultiUserService();

	IloSchemaCatalog getSchemaCatelog() throws Exception;

	IloSchema getSchemaOfTable(String tableName) throws Exception;

	Map<String, JSONObject> loadODMTable(String scenarioId, String tableName, TableConverter cvtr) throws Exception;
	/**
	 * The converter gets the whole table group and its result is returned unchanged.
	 */
	Object loadODMTableSet(String tableGroupName, TableSetConverter cvtr) throws Exception;

	/**
	 * Load ODM data table
	 * @param scenarioId
	 * @param tableName
	 * @param cvtr
	 * @return
	 * @throws Exception
	 */
	JSONObject loadODMTableData(String scenarioId, String tableName, TableConverter cvtr) throws Exception;

	/**
	 * Update a ODM table
	 * @param tableName
	 * @param rows
	 * @return
	 * @throws Exception
	 */
	boolean batchUpdateTable(String scenarioId, String tableName, JSONArray rows) throws Exception;

	/**
	 * Add a row data to a ODM table
	 * @param scenarioId
	 * @param tableName
	 * @param row
	 * @return
	 * @throws Exception
	 */
	Long addRowData(String scenarioId, String tableName, JSONObject row) throws Exception;

	/**
	 * Update a data row
	 * @param scenarioId
	 * @param tableName
	 * @param rowId
	 * @param row
	 * @return
	 * @throws Exception
	 */
	boolean updateRowData(String scenarioId, String tableName, long rowId, JSONObject row) throws Exception;

	/**
	 * Delete row data from a table
	 * @param scenarioId
	 * @param tableName
	 * @param rowId
	 * @return
	 * @throws Exception
	 */
	boolean deleteRowData(String scenarioId, String tableName, long rowId) throws Exception;

	/**
	 * Delete a table
	 * @param tableName
	 * @throws Exception
	 * @return true if delete the table, false if not deleted
	 */
	boolean deleteTable(String scenarioId, String tableName, List<String> primaryKeys) throws Exception;

	/**
	 * Close current service.
	 *
	 */
	void closeService();

	/**
	 * Reloads the scenario's data from the given template instance.
	 */
	void refreshScenario(String scenarioId, IloTemplateInstance tplInst) throws Exception;

	/*
	* Get scenario by its ID
	* return null if not found
	*/
	IloScenario getScenarioById(String scenarioId) throws Exception;

	/**
	 * Basic scenario operation
	 */
	String createNewScenario(String scenarioName, IloTemplateInstance tplInst) throws Exception;

	/*
	* Create new scenario
	* return new scenario id if everything ok
	* null if failed.
	*/
	String createNewScenarioWithDefaultData(String scenarioName) throws Exception;

	/*
	* Create new scenario that is a copy of base.
	* return new scenario id
	* null if failed
	*/
	String createNewCopyScenario(String scenarioId) throws Exception;

	/*
	* Copy a scenario with new scenario name
	* return new scenario id
	* null if failed
	*/
	String copyScenario(String scenarioId, String scenNameToClone) throws Exception;

	/*
	* Delete a scenario by its id
	*/
	boolean deleteScenario(String scenarioId) throws Exception;


	/**
	 * Get current workspace
	 * @return
	 * @throws Exception
	 */
	WorkspaceModel getCurrentWorkspace() throws Exception;

	/**
	 * Get all of workspaces
	 * @return
	 * @throws Exception
	 */
	Collection<WorkspaceModel> getAllWorkspaces() throws Exception;

	/**
	 * Find workspace by given name
	 * @param wsName
	 * @return
	 * @throws Exception
	 */
	WorkspaceModel getWorkspace(String wsName) throws Exception;

	/**
	 * The new workspace becomes the current user's workspace.
	 */
	WorkspaceModel createWorkspace() throws Exception;
	/**
	 * Returns the ids of the scenarios copied from the base workspace.
	 */
	Collection<String> copyBaseWorkspaceScenarios() throws Exception;

	/*
	* Switch user current workspace to given name
	* return true if everything is ok
	* return false if anything failed
	*/
	boolean switchWorkspace(String wsName) throws Exception;

	boolean deleteWorkspace(String workspaceId) throws Exception;

	  /**
	   * Get all scenarios ID in the current workspace
	   * @return List of scenario ID
	 * @throws Exception
	   */
	List<String> getAllScenarioIds() throws Exception;

	/**
	 * Walks every item of the workspace and passes each one to the traveler callbacks.
	 */
	void traverseWorkspaceScenarios(String workspaceId, ScenarioTraveler scenTraveler) throws Exception;

	/**
	 * Return current scenario Goals
	 * @param scnId
	 * @return Collection<IloGoal>
	 * @throws Exception
	 */
	Collection<IloSolveInputOutput.IloGoal> getScenarioGoals(String scnId) throws Exception;

	/**
	 * Compare table data
	 */
	Collection<IloRowDifference> compareScenario(String scnId1, String scnId2, String tableName) throws Exception;

	/**
	 *
	 * Check scenario data
	 */
	OdmeResult checkData(String scnId) throws Exception;

	/**
	 *
	 * Get check data result
	 */
	OdmeResult getCheckDataResult(String scnId) throws Exception;

	/**
	 *
	 * Return the result of a solve run
	 *
	 */
	OdmeResult getLastSolveResult(String scnId) throws Exception;

	/**
	 *
	 * Solve the problem with time limitation
	 *
	 */
	OdmeResult solve(String scnId, long cpLimit, boolean updateTm) throws Exception;

	/**
	 * Solve without time limitation
	 * @return OdmeResult
	 * @throws Exception
	 */
	OdmeResult solve(String scnId) throws Exception;

	/**
	 *
	 * Has Solution(feasible) on a scenario
	 *
	 */
	boolean hasSolution(String scnId) throws Exception;


	/**
	 *
	 * Scenario updater instance
	 *
	 */
	IloTemplateInstance getScenarioUpdaterInstance(String scnId) throws Exception;


	/**
	 * Rename scenario if the new name is available
	 *
	 */
	Boolean renameScenario(String scenarioId, String newName) throws Exception;

	/**
	 * Returns false when the rename was not applied.
	 */
	boolean renameWorkspace(String wsId, String newWsName) throws Exception;

	/**
	 * High level data model operation
	 */
	boolean updateParameter(String scenarioId, String parameterName, JSONArray paramValueCollection) throws Exception;

	/**
	 * Gives direct access to the underlying service, bypassing this interface.
	 */
	IloOdmService getIloOdmService();

	IloDataService getIloDataService();



}
