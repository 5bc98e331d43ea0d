/*
 * Implements the OdmeService operations on an ODM service: every public call first runs
 * internalInitService, which builds the ODM service, its data service and the current workspace
 * once and keeps them in fields. Scenarios are found by id by walking the current workspace, then
 * read, edited, checked or solved. Reads hold a workspace lock. Writes also hold a scenario lock
 * and end by saving the scenario. Subclasses supply initWorkspace, which must leave the workspace
 * field set, because most methods lock or walk it right after initialization.
 */
package com.ibm.optx.server.web.core.impl;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.AdminService;
import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.ScenarioTraveler;
import com.ibm.optx.server.web.core.TableConverter;
import com.ibm.optx.server.web.core.TableSetConverter;
import com.ibm.optx.server.web.core.model.AppModel;
import com.ibm.optx.server.web.core.model.AppUser;
import com.ibm.optx.server.web.core.model.OdmeResult;
import com.ibm.optx.server.web.core.model.OdmeResult.ResultType;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.core.model.WorkspaceModel;
import com.ibm.optx.server.web.core.utils.WebLogger;

import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloDataType;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRowDifference;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioLink;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloSchemaCatalog;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloTemplateInstance;
import ilog.odm.datasvc.IloWorkspaceFolder;
import ilog.odm.datasvc.IloWorkspaceItem;
import ilog.odm.datasvc.internal.IloLock;
import ilog.odm.datasvc.internal.IloWorkspace;
import ilog.odm.processingsvc.IloSolveInputOutput;
import ilog.odm.processingsvc.IloSolveInputOutput.IloGoal;
import ilog.odm.processingsvc.IloSolveTaskController;
import ilog.odm.processingsvc.scenario.IloScenarioExecutionScope;
import ilog.odm.processingsvc.scenario.IloScenarioProcessingService;
import ilog.odm.service.IloOdmService;
import ilog.odm.service.IloOdmServiceFactory;
import ilog.odm.utils.IloCredential;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class CommonOdmeServiceI implements OdmeService {
	
	/**
	 * Name of the JSON member that carries a row id; row writers skip it so it is never written as
	 * a column value.
	 */
	protected static final String ID_KEY = "id";
	protected static final String ID_VALUE = "id";
	
	/**
	 * Supplies the ids used to match scenarios and workspaces, string-to-column-type conversion,
	 * the solve task listener and workspace models.
	 */
	protected OdmeServiceHelper helper = new OdmeServiceHelper();
	
	/**
	 * Created lazily by initOdmService and released by closeService; dataService is taken from it
	 * and must not outlive it.
	 */
	protected IloOdmService service = null;
	protected IloDataService dataService = null;
	/**
	 * Current workspace: scenario lookups, locks and traversals all use it, and switchWorkspace
	 * replaces it.
	 */
	protected IloWorkspace workspace = null;
	
	protected AppModel appModel = null;
	protected AppUser appUser = null;
	
	protected User user = null;

	/**
	 * Only stores the models; no ODM work happens until the first call that runs
	 * internalInitService.
	 */
	public CommonOdmeServiceI(AppModel appModel, AppUser appUser, User user) throws Exception {
		this.appModel = appModel;
		this.appUser = appUser;
		this.user = user;
	}

	@Override
	public String getApplicationName() {
		return this.appModel.getName();
	}

	@Override
	public boolean isMultiUserService() {
		return this.appModel.isMultiUserMode();
	}

	/**
	 * Create the ODM service object.
	 * Add the logic to create the data service.
	 * Create workspace if needed(after logged in).
	 * @throws Exception
	 */
	protected void internalInitService() throws Exception {
		// Order matters: initDataService reads this.service, so the ODM service must exist first.
		// The first two steps skip themselves once their field is set, so repeated calls cost
		// little; initWorkspace runs on every call and its behaviour is up to the subclass.
		initOdmService(this.appModel, this.appUser);
		initDataService();
		initWorkspace();
	}

	/**
	 * Load the ODM service for current user.
	 * @param appUser
	 * @throws Exception
	 */
	protected void initOdmService(AppModel appModel, AppUser appUser) throws Exception {
		if (this.service == null) {
			// In multi-user mode the ODM account is created or updated with the app credentials
			// before login, so the login set below matches an existing user.
			if (appModel.isMultiUserMode()) {
				getOrCreateOdmUser(appModel, appUser);
			}
	
			File odmAppFile = appModel.getOdmAppFile();
			if (appModel != null && odmAppFile != null) {
				WebLogger.debug("Start to create odm service for " +appModel.getName() +" from path " +odmAppFile.getAbsolutePath());
			}

			this.service = IloOdmServiceFactory.createOdmService(odmAppFile);
			if (appModel.isMultiUserMode()) {
				// Logs in with the same username and password that were just registered through
				// the admin service.
				IloCredential iloCredential = new IloCredential(appUser.getAppUsername(), appUser.getAppPassword());
				this.service.setLogin(iloCredential, true);
			}

			// Initialization happens after login is set, so a multi-user service starts already
			// logged in.
			this.service.initialize();
			if (appModel != null && odmAppFile != null) {
				WebLogger.debug("Finish to create odm service for " +appModel.getName() +" from path " +odmAppFile.getAbsolutePath());
			}
		}
	}

	protected void getOrCreateOdmUser(AppModel appModel, AppUser appUser) throws Exception {
		// Builds a WebUserI from the app username and password and hands it to the per-app admin
		// service, which creates the user or updates it if it exists.
		AdminService adminService = AdminServiceManager.getSingletonInstance(appModel);
		WebUserI webUserI = new WebUserI(appUser.getAppUsername());
		webUserI.setPassword(appUser.getAppPassword());
		
		adminService.createOrUpdateUser(webUserI);
	}
	
	private void initDataService() {
		if (this.dataService == null) {
			this.dataService = this.service.getDataService();
		}
	}
	/**
	 * Initializes the workspace; each subclass decides how.
	 * @throws IloDataException 
	 */
	protected abstract void initWorkspace() throws IloDataException;
	
	@Override
	public OdmeResult checkData(String scenarioId) throws Exception {
		internalInitService();
		// Runs the data check (which also saves the scenario), then reports the "check" issues
		// from the scenario's issue report.
		IloLock workspaceLock = this.workspace.addLock(1);
		try {
			IloScenario scenario = getScenarioById(scenarioId);

			checkScenario(scenario);

			OdmeResult result = new OdmeResult();
			setCheckDataIssues(scenario,result);
			
			return result;
		} finally {
			if (this.workspace != null) {
				this.workspace.removeLock(workspaceLock);
			}
		}
	}

	@Override
	public OdmeResult getCheckDataResult(String scenarioId) throws Exception {
		// Unlike checkData, this does not run the check again; it only reads whatever "check"
		// issues the scenario already reports.
		internalInitService();
		IloLock workspaceLock = this.workspace.addLock(1);
		try {
			IloScenario scenario = getScenarioById(scenarioId);
			
			OdmeResult result = new OdmeResult();
			setCheckDataIssues(scenario,result);
			
			return result;
		} finally {
			if (this.workspace != null) {
				this.workspace.removeLock(workspaceLock);
			}
		}
	}

	@Override
	public OdmeResult solve(String scenarioId) throws Exception {
		// Delegates with -1 as the time limit, passed unchanged to setTimeLimit, and with
		// relaxations allowed.
		return solve(scenarioId, -1, true);
	}

	@Override
	public OdmeResult getLastSolveResult(String scenarioId) throws Exception {
		// Builds the default solve task for the scenario but never submits it; the task's
		// input/output only exposes the state left by the last execution. No workspace lock is
		// taken here.
		internalInitService();
		IloScenario scenario = getScenarioById(scenarioId);
		
		IloScenarioProcessingService processingService = (IloScenarioProcessingService) this.service.getProcessingService();
		IloScenarioExecutionScope scope = processingService.newScope(scenario);
		IloSolveTaskController taskController = (IloSolveTaskController) processingService.newTask(processingService.getConfiguration().getDefaultTask(), scope);
		IloSolveInputOutput io = taskController.getInputOutput();
		
		// Runs the data check before reporting, so this read also re-checks and saves the
		// scenario.
		if (!checkScenario(scenario)) {
			OdmeResult result = new OdmeResult();
			setCheckDataIssues(scenario,result);
			return result;
		}
		
		// A solution maps to SUCCESS or SOLVE_FAILED from isSuccess, with duration and start/end
		// dates; no solution maps to NO_SOLUTION with no timings.
		if (io.hasSolution()) {
			OdmeResult result = new OdmeResult();
			result.setSolveDuration(io.getLastExecutionDuration());
			result.setLastSolveStartDate(io.getLastExecutionStartDate());
			result.setLastSolveEndDate(io.getLastExecutionEndDate());
			result.setCode(io.isSuccess() ? ResultType.SUCCESS : ResultType.SOLVE_FAILED);

			saveScenarioAfterSolve(scenario);

			return result;
		} else {
			OdmeResult result = new OdmeResult();
			result.setCode(ResultType.NO_SOLUTION);
			
			return result;
		}
	}

	@Override
	public OdmeResult solve(String scenarioId, long timeLimit, boolean allowRelaxations) throws Exception {
		internalInitService();
		IloLock workspaceLock = this.workspace.addLock(1);
		try {
			IloScenario scenario = getScenarioById(scenarioId);
			
			// When checkData returns false, the code comes from the issue report alone: if no
			// "check" issues are listed, the returned code is SUCCESS even though no solve ran.
			if (!checkScenario(scenario)) {
				OdmeResult result = new OdmeResult();
				setCheckDataIssues(scenario,result);
				return result;
			}
			
			IloScenarioProcessingService processingService = (IloScenarioProcessingService) this.service.getProcessingService();
			IloScenarioExecutionScope scope = processingService.newScope(scenario);
			IloSolveTaskController taskController = (IloSolveTaskController) processingService.newTask(processingService.getConfiguration().getDefaultTask(), scope);
			
			// Set time limit and relaxation option
			IloSolveInputOutput io = taskController.getInputOutput();
			// Options go on the task's input/output before submission, so they apply to this run.
			io.setTimeLimit(timeLimit);
			io.setAllowRelaxations(allowRelaxations);
			// Add listener
			taskController.addTaskListener(this.helper.getDefaultTaskListener());
			// Submits, then blocks in waitForCompletion, so io reflects this run when it is read
			// below and the workspace lock stays held for the whole solve.
			processingService.submitTask(taskController);
			taskController.waitForCompletion(-1);
			
			if (io.hasSolution()) {
				OdmeResult result = new OdmeResult();
				result.setSolveDuration(io.getLastExecutionDuration());
				result.setLastSolveStartDate(io.getLastExecutionStartDate());
				result.setLastSolveEndDate(io.getLastExecutionEndDate());
				result.setCode(io.isSuccess() ? ResultType.SUCCESS : ResultType.SOLVE_FAILED);

				// Saving stores the solved scenario; a save failure is only logged, so the result
				// below is still returned.
				saveScenarioAfterSolve(scenario);

				return result;
			} else {
				OdmeResult result = new OdmeResult();
				result.setCode(ResultType.NO_SOLUTION);
				
				return result;
			}
		} finally {
			if (this.workspace != null) {
				this.workspace.removeLock(workspaceLock);
			}
		}
	}

	/**
	 * Wraps scenario.save() in a scenario lock; IloDataException is logged, not thrown, so callers
	 * always get their solve result.
	 */
	private void saveScenarioAfterSolve(IloScenario scenario) throws IloDataException {
		// Save the scenario
		ilog.odm.datasvc.IloLock scenarioLock = scenario.addLock(2);
		try {
			scenario.save();
		} catch (IloDataException e) {
			WebLogger.severe("Scenario saving error after solve", e);
		} finally {
			scenario.removeLock(scenarioLock);
		}
	}

	/**
	 * Returns the data service's check verdict after saving the scenario under a scenario lock; a
	 * save failure is logged and does not change the verdict.
	 */
	private boolean checkScenario(IloScenario scenario) throws IloDataException {
		ilog.odm.datasvc.IloLock scenarioLock = scenario.addLock(2);
		boolean checkResult = this.dataService.checkData(scenario);
		
		try {
			scenario.save();
		} catch (IloDataException e) {
			WebLogger.severe("Scenario saving error after check data", e);
		} finally {
			scenario.removeLock(scenarioLock);
		}
		return checkResult;
	}

	private void setCheckDataIssues(IloScenario scenario, OdmeResult result) throws Exception {
		// Asks only for issues of category "check", with the other two filters null. A non-empty
		// list gives CHECK_DATA_FAILED and carries the list; empty or null gives SUCCESS.
		List issues = scenario.getIssuesReport().getIssues("check", null, null);
		if (issues != null && !issues.isEmpty()){
			result.setCode(ResultType.CHECK_DATA_FAILED);
			result.setIssues(issues);
		}else{
			result.setCode(ResultType.SUCCESS);
		}
	}

	@Override
	public JSONObject loadODMTableData(String scenarioId, String tableId, TableConverter converter) throws Exception {
		internalInitService();
		IloScenario scenario = getScenarioById(scenarioId);
		// The workspace lock covers only the conversion; the scenario was found before the lock
		// was taken.
		IloLock workspaceLock = this.workspace.addLock(1);
		JSONObject result = converter.convert(scenario.getTable(tableId));
		this.workspace.removeLock(workspaceLock);
		return result;
	}

	@Override
	public Object loadODMTableSet(String scenarioId, TableSetConverter converter) throws Exception {
		internalInitService();
		IloScenario scenario = getScenarioById(scenarioId);
		IloLock workspaceLock = this.workspace.addLock(1);
		Object result = converter.convert(scenario.getTables());
		this.workspace.removeLock(workspaceLock);
		return result;
	}

	@Override
	public Map<String, JSONObject> loadODMTable(String scenarioId, String tableId, TableConverter converter) throws Exception {
		internalInitService();
		IloScenario scenario = getScenarioById(scenarioId);
		Map<String, JSONObject> data = new HashMap<String, JSONObject>();

		IloLock workspaceLock = this.workspace.addLock(1);
		
		IloTable table = scenario.getTable(tableId);
		JSONObject tableData = converter.convert(table);

		data.put(table.getId(),	tableData);
		this.workspace.removeLock(workspaceLock);
		
		return data;
	}

	@Override
	public Long addRowData(String scenarioId, String tableId, final JSONObject newRowData) throws Exception {
		// The inserter records the new row's id during update, so it can be read after
		// updateTableTemplate has saved the scenario.
		TableRowInserter insert = new TableRowInserter() {
			private Long rowId;

			@Override
			public void update(IloTable table) {
				IloSchema schema = table.getTableSchema();
				IloRow ObjectPlacesRow = table.makeNewRow();
				Set<?> keys = newRowData.keySet();
				for(Object key : keys){
					String columnName = (String)key;
					// Example: {"id":"x","qty":"5"} skips "id" and converts "5" with the type of
					// column qty; a JSON null becomes a null string before conversion.
					if (!columnName.equals(ID_KEY)){// ignore the id part of json object data
						IloDataType type = schema.getColumn(columnName).getDataType();
						Object data = newRowData.get(key);
						String dataStrValue = data != null ? data.toString() : null;
						ObjectPlacesRow.setValue(columnName, (Serializable)helper.getDataByDataType(dataStrValue, type));
					}
				}
				table.addRow(ObjectPlacesRow);
				// The row id is read after addRow, since that is the point where the row belongs
				// to the table.
				this.rowId = (Long)ObjectPlacesRow.getRowId();
			}

			@Override
			public Long getRowId() {
				return this.rowId;
			}
		};
		
		boolean result = updateTableTemplate(scenarioId, tableId, insert);
		// Null means the table was not found; a non-null id means the row was added and the
		// scenario saved.
		if (result) {
			return insert.getRowId();
		} else {
			return null;
		}
	}

	@Override
	public boolean updateRowData(String scenarioId, String tableId, final long id, final JSONObject rowData) throws Exception {
		return updateTableTemplate(scenarioId, tableId, new TableUpdater() {
			@Override
			public void update(IloTable table) {
				IloSchema schema = table.getTableSchema();
				IloRow row = table.getRowAtId(id);
				if (row == null) {
					return;
				}
				Set<?> keys = rowData.keySet();
				for(Object key : keys){
					String columnName = (String)key;
					if (!columnName.equals(ID_KEY)){// ignore the id part of json object data
						IloDataType type = schema.getColumn(columnName).getDataType();
						Object data = rowData.get(key);
						String dataStrValue = data != null ? data.toString() : null;
						row.setValue(columnName, (Serializable)helper.getDataByDataType(dataStrValue, type));
					}
				}
			}
		});
	}

	@Override
	public boolean deleteRowData(String scenarioId, String tableId, final long id) throws Exception {
		return updateTableTemplate(scenarioId, tableId, new TableUpdater() {
			@Override
			public void update(IloTable table) {
				IloRow row = table.getRowAtId(id);
				if (row == null) {
					return;
				}
				table.removeRowById(id);
			}
		});
	}

	/**
	 * Shared write path for row edits: takes the workspace lock and then the scenario lock, runs
	 * the updater between begin and end modifications, saves, and releases the locks in reverse
	 * order in finally. It returns false only when the table is missing; an exception from the
	 * updater or the save propagates after the locks are released.
	 */
	private boolean updateTableTemplate(String scenarioId, String tableId, TableUpdater updater) throws Exception {
		internalInitService();
		IloScenario scenario = getScenarioById(scenarioId);
		IloLock workspaceLock = this.workspace.addLock(1);
		ilog.odm.datasvc.IloLock scenarioLock = scenario.addLock(2);

		try {
			IloTable table = scenario.getTable(tableId);
			if (table == null) {
				return false;
			}
			
			table.beginModifications(true);
			updater.update(table);
			table.endModifications();
			
			scenario.save();
		} finally {
			if (scenarioLock != null) {
				scenario.removeLock(scenarioLock);
			}
			if (workspaceLock != null) {
				this.workspace.removeLock(workspaceLock);
			}
		}
		return true;
	}

	@Override
	public boolean batchUpdateTable(final String scenarioId, final String tableId, final JSONArray updateArray) throws Exception {
		boolean result =updateTableTemplate(scenarioId, tableId, new TableUpdater() {
			@Override
			public void update(IloTable table) {
				// Interpret the input data at server side
				IloSchema schema = table.getTableSchema();
				
				for(Iterator it = updateArray.iterator();it.hasNext();)
			    {
				    JSONObject row = (JSONObject)it.next();
				    String id = (String)row.get(ID_KEY);
				    // Example: "Unknown_3" adds a new row; "17" edits row 17.
				    boolean isNewRow = id.indexOf("Unknown")>=0;
				    
				    if (isNewRow) {
				    	addRow(table, schema, row);
				    } else {
				    	// find the row
				    	IloRow modifiedRow = table.getRowAtId(Long.valueOf(id));
				    	// Ids with no matching row are skipped, and the rest of the batch
				    	// continues.
				    	if (modifiedRow == null) {
				    		// Row should always not be null.
				    		continue;
				    	}
					    for(Object key : row.keySet())
					    {
					        String keyStr = (String)key;
					        String value = (String)row.get(keyStr);
					        // A value of "undefined" leaves that column untouched:
					        // {"id":"17","qty":"undefined"} changes nothing in row 17.
					        if(!value.equals("undefined") && !keyStr.equals(ID_KEY)) {
					            IloDataType type = schema.getColumn(keyStr).getDataType();
					            Object data = row.get(keyStr);
					            String dataStrValue = data != null ? data.toString() : null;
					            modifiedRow.setValue(keyStr, (Serializable)helper.getDataByDataType(dataStrValue, type));
					        }
					    }
				    }
				}
			}

			// Applies the same "undefined" and id filtering as for edits; the new row's id is not
			// reported back to the caller.
			private void addRow(IloTable table, IloSchema schema, JSONObject row) {
		    	IloRow newRow = table.makeNewRow();
			    for(Object key : row.keySet())
			    {
			        String keyStr = (String)key;
			        String value = (String)row.get(keyStr);
			        if(!value.equals("undefined") && !keyStr.equals(ID_KEY)) {
			            IloDataType type = schema.getColumn(keyStr).getDataType();
			            Object data = row.get(keyStr);
			            String dataStrValue = data != null ? data.toString() : null;
			            newRow.setValue(keyStr, (Serializable)helper.getDataByDataType(dataStrValue, type));
			        }
			    }
			    table.addRow(newRow);
			}
		});
		
		return result;
	}

	@Override
	public boolean updateParameter(String scenarioId, String tableId, final JSONArray paramArray) throws Exception {
		internalInitService();
		IloScenario scenario = getScenarioById(scenarioId);
		IloLock workspaceLock = this.workspace.addLock(1);
		ilog.odm.datasvc.IloLock scenarioLock = scenario.addLock(2);
		try {
			IloTable table = scenario.getTable(tableId);
			if (table == null) {
				return false;
			}
			IloSchema schema = table.getTableSchema();

			table.beginModifications(true);
			Collection rows = table.getRows();
			Iterator it = rows.iterator();
			while(it.hasNext())
			{
				IloRow row = (IloRow)it.next();
				Iterator itArray = paramArray.iterator();
				while(itArray.hasNext()){
					JSONObject param = (JSONObject)itArray.next();
					String id = param.get("id").toString();
					String value = param.get("value").toString();
		            IloDataType type = schema.getColumn(id).getDataType();
	            	row.setValue(id, (Serializable)helper.getDataByDataType(value, type));
				}
			}
			table.endModifications();
			scenario.save();
		} finally {
			if (scenarioLock != null) {
				scenario.removeLock(scenarioLock);
			}
			if (workspaceLock != null) {
				this.workspace.removeLock(workspaceLock);
			}
		}
		return true;
	}

	@Override
	public boolean deleteTable(String scenarioId, String tableId, List<String> ids) throws Exception {
		internalInitService();
		IloScenario scenario = getScenarioById(scenarioId);
		IloLock workspaceLock = this.workspace.addLock(1);
		ilog.odm.datasvc.IloLock scenarioLock = scenario.addLock(2);
		IloTable table = scenario.getTable(tableId);
		if (table != null) {
			table.beginModifications(true);
			for (String id : ids) {
				table.removeRowById(Long.valueOf(id));
			}
			table.endModifications();
			scenario.save();
		} else {
			scenario.removeLock(scenarioLock);
			this.workspace.removeLock(workspaceLock);
			return false;
		}
		// release the lock 
		scenario.removeLock(scenarioLock);
		this.workspace.removeLock(workspaceLock);
		
		return true;
	}

	@Override
	public boolean hasSolution(String scenarioId) throws Exception {
		internalInitService();
		IloScenario scenario = getScenarioById(scenarioId);
		IloScenarioProcessingService processingService = (IloScenarioProcessingService) this.service.getProcessingService();
		IloScenarioExecutionScope scope = processingService.newScope(scenario);
		IloSolveTaskController taskController = (IloSolveTaskController) processingService.newTask(processingService.getConfiguration().getDefaultTask(), scope);
		IloSolveInputOutput io = taskController.getInputOutput();
		return io.hasSolution();
	}
	
	

	@Override
	public boolean deleteScenario(String scenarioId) throws Exception {
		boolean res = false;
		if (scenarioId == null) {
			return res;
		}
		
		internalInitService();
		IloLock lock = this.workspace.addLock(1);
		
		List children = this.workspace.getChildren();
		
		if (children != null && !children.isEmpty()) {
			for (Iterator it = children.iterator(); it.hasNext();) {
				IloWorkspaceItem item = (IloWorkspaceItem) it.next();
				
				if (!(item instanceof IloScenarioLink)){
					continue;
				}
				IloScenarioLink link = (IloScenarioLink) item;
				IloScenario child = link.getScenario();
				
				if (helper.getId(child).equals(scenarioId)){
					link.delete();
					res = true;
					break;
				}
			}
		}
		this.workspace.removeLock(lock);
		
		return res;
	}

	@Override
	public String copyScenario(String scenarioId, String scenarioName) throws Exception {
		internalInitService();
		IloScenario sourceScenario = getScenarioById(scenarioId);
		IloLock lock = this.workspace.addLock(1);
		IloScenario copiedScenario;
		try {
			IloScenarioLink link = this.workspace.createChildScenario(-1, sourceScenario);
			copiedScenario = link.getScenario();
			ilog.odm.datasvc.IloLock copiedScenarioLock = copiedScenario.addLock(2);
			try {
				if (scenarioName != null) {
				    copiedScenario.setName(scenarioName);
				}
				
				copiedScenario.save();
			} finally {
				copiedScenario.removeLock(copiedScenarioLock);
			}
		} finally {
			this.workspace.removeLock(lock);
		}
		
		return helper.getId(copiedScenario);
	}

	@Override
	public Collection<IloRowDifference> compareScenario(String baseScenarioId, String compareScenarioId, String table) throws Exception {
		internalInitService();
		IloScenario baseScenario = getScenarioById(baseScenarioId);
		IloScenario compareScenario = getScenarioById(compareScenarioId);
		
		IloLock lock = this.workspace.addLock(1);
		// The cast to the internal scenario type gives access to getScenarioDiff; the differences
		// are limited to the named table of the base scenario.
		ilog.odm.datasvc.internal.IloScenario baseIloScenario = (ilog.odm.datasvc.internal.IloScenario)baseScenario;
		Collection diffs = baseIloScenario.getScenarioDiff(compareScenario).getDifferences(baseScenario.getTable(table));
		this.workspace.removeLock(lock);

		return diffs;
	}

	@Override
	public Collection<IloGoal> getScenarioGoals(String scenarioId) throws Exception {
		IloScenario scenario = getScenarioById(scenarioId);
		IloScenarioProcessingService processingService = (IloScenarioProcessingService) this.service.getProcessingService();
		IloScenarioExecutionScope scope = processingService.newScope(scenario);
		IloSolveTaskController taskController = (IloSolveTaskController) processingService.newTask(processingService.getConfiguration().getDefaultTask(), scope);
		IloSolveInputOutput io = taskController.getInputOutput();
		String[] goalIds = io.getGoalIds();
		if (goalIds == null) {
			return null;
		}
		Collection<IloGoal> goals = new ArrayList<IloGoal>(goalIds.length);
		for(String goalId : goalIds) {
			goals.add(io.getGoal(goalId));
		}
		return goals;
	}

	/**
	 * Get the schema catalog from the data service.
	 * 
	 * @return IloSchemaCatalog
	 */
	@Override
	public IloSchemaCatalog getSchemaCatelog() throws Exception {
		internalInitService();
		return this.service.getDataService().getSchemaCatalog();
	}

	@Override
	public IloSchema getSchemaOfTable(String tableName) throws Exception {
		return getSchemaCatelog().getTableSchema(tableName);
	}

	@Override
	public void traverseWorkspaceScenarios(String workspaceId, ScenarioTraveler traveler) throws Exception {
		travelWorkspaceScenarios(getIloWorkspace(workspaceId), traveler);
	}

	@Override
	public IloScenario getScenarioById(String scenarioId) throws Exception {
		if (scenarioId == null) {
			return null;
		}
		internalInitService();
		List<IloScenario> listOfScenarios = getWorkspaceScenarios(this.workspace);
		for (IloScenario scenario : listOfScenarios) {
			if (scenarioId.equals(helper.getId(scenario))) {
				return scenario;
			}
		}
		return null;
	}

	/**
	 * Get IloWorkspace object by workspace id.
	 * @param id
	 * @return the workspace, or null if none has this id
	 */
	protected ilog.odm.datasvc.IloWorkspace getIloWorkspace(String id) {
		if (id == null) {
			return null;
		}
		Collection workspaces = this.service.getDataService().getWorkspaces();
		if (workspaces != null) {
			for (Object object : workspaces) {
				ilog.odm.datasvc.IloWorkspace workspace = (ilog.odm.datasvc.IloWorkspace) object;
				if (id.equals(helper.getId(workspace))) {
					return workspace;
				}
			}
		}
		
		return null;
	}

	protected void travelWorkspaceScenarios(ilog.odm.datasvc.IloWorkspace parentWorkspace, ScenarioTraveler traveler) throws Exception {
		internalInitService();
		if (parentWorkspace == null) {
			WebLogger.warn("Try to go through the null workspace");
			return;
		}
		
		// The traveler runs while the workspace lock is held, so its callbacks see the workspace
		// under that lock.
		ilog.odm.datasvc.IloLock lock = parentWorkspace.addLock(1);
		traveler.travel(parentWorkspace);
		parentWorkspace.removeLock(lock);
	}

	/**
	 * @param parentWorkspace : Use the datasvc.IloWorkspace here for both Single user and Multi user.
	 * @return the scenarios found in the workspace
	 * @throws Exception
	 */
	protected List<IloScenario> getWorkspaceScenarios(ilog.odm.datasvc.IloWorkspace parentWorkspace) throws Exception {
		
		// The traveler keeps scenarios only and ignores workspace and folder callbacks, so the
		// list follows the traversal order.
		final List<IloScenario> scenarios = new ArrayList<IloScenario>();
		
		ScenarioTraveler traveler = new ScenarioTraveler() {
			@Override
			public void handleScenario(IloScenario scenario) {
				scenarios.add(scenario);
			}
			@Override
			public void handleWorkspace(ilog.odm.datasvc.IloWorkspace workspace) {
			}
			@Override
			public void handleFolder(IloWorkspaceFolder folder) {
			}
		
		};
		travelWorkspaceScenarios(parentWorkspace, traveler);
		return scenarios;
	}
	
	@Override
	public WorkspaceModel getCurrentWorkspace() throws Exception {
		// Does not initialize the service, so this is null until some other call has run
		// internalInitService.
		if (this.workspace == null) {
			return null;
		}
		
		return this.helper.toWorkspaceModel(this.workspace, true);
	}

	@Override
	public WorkspaceModel getWorkspace(String id) throws Exception {
		if (id == null) {
			return null;
		}
		Collection<WorkspaceModel> allWorkspaces = getAllWorkspaces();
		for (WorkspaceModel ws : allWorkspaces) {
			if (id.equals(ws.getId())) {
				return ws;
			}
		}
		return null;
	}

	@Override
	public Collection<WorkspaceModel> getAllWorkspaces() throws Exception {
		internalInitService();
		Collection allWorkspaces = this.service.getDataService().getWorkspaces();
		ArrayList<WorkspaceModel> result = new ArrayList<WorkspaceModel>();
		if (allWorkspaces != null) {
			for (Object object : allWorkspaces) {
		    	ilog.odm.datasvc.IloWorkspace ws = (ilog.odm.datasvc.IloWorkspace)object;
		    	// The current workspace is marked by comparing helper ids, so this.workspace must
		    	// be set, which internalInitService above is relied on to do.
		    	boolean isCurrent = this.helper.getId(this.workspace).equals(this.helper.getId(ws));
		    	WorkspaceModel wsModel = this.helper.toWorkspaceModel(ws, isCurrent);
		    	result.add(wsModel);
			}
		}
		return result;
	}
	
	@Override
	public WorkspaceModel createWorkspace() throws Exception {
		internalInitService();
		// The new workspace is not made current; switchWorkspace must be called to use it.
		ilog.odm.datasvc.IloWorkspace ws = this.dataService.createWorkspace();
		return this.helper.toWorkspaceModel(ws, false);
	}


	@Override
	public boolean switchWorkspace(String id) throws Exception {
		internalInitService();
		ilog.odm.datasvc.IloWorkspace ws = getIloWorkspace(id);
		if (ws != null) {
			String wsId = this.helper.getId(ws);
			// Returns true only when the target exists and differs from the current one; the cast
			// to the internal workspace type is what the lock calls elsewhere use.
			if (!this.helper.getId(this.workspace).equals(wsId)) {
				this.workspace = (IloWorkspace) ws;
				return true;
			}
		}
		
		return false;
	}

	@Override
	public boolean deleteWorkspace(String id) throws Exception {
		internalInitService();
		ilog.odm.datasvc.IloWorkspace ws = getIloWorkspace(id);
		if (ws == null) {
			return false;
		}
		
		ws.delete();
		
		return true;
	}
	
	@Override
	public List<String> getAllScenarioIds() throws Exception {
		List<String> result = new ArrayList<String>();
		internalInitService();
		List<IloScenario> workspaceScenarios = getWorkspaceScenarios(this.workspace);
		if (workspaceScenarios == null) {
			return result;
		}
		
		for (IloScenario scenario : workspaceScenarios) {
			result.add(this.helper.getId(scenario));
		}
		
		return result;
	}
	
	@Override
	public IloTemplateInstance getScenarioUpdaterInstance(String id) throws Exception {
		internalInitService();
		return this.dataService.getScenarioUpdaterInstance(id);
	}

	@Override
	public void refreshScenario(String id, IloTemplateInstance instance) throws Exception {
		// A null id or instance makes this a no-op rather than an error.
		if (id == null || instance == null) { 
			return;
		}
		
		internalInitService();
		IloLock workspaceLock = null;
		ilog.odm.datasvc.IloLock scenarioLock = null;
		
		IloScenario scenario = getScenarioById(id);
		
		// The locks are acquired inside try and start as null, so finally releases only those that
		// were actually obtained.
		try {
			workspaceLock = this.workspace.addLock(1);
			scenarioLock = scenario.addLock(2);
			this.dataService.updateScenario(scenario, instance);
			scenario.save();
		} finally {
			if (scenarioLock != null) {
				scenario.removeLock(scenarioLock);
			}
			if (workspaceLock != null) {
				this.workspace.removeLock(workspaceLock);
			}
		}
	}
	
	@Override
	public void closeService() {
		// The data service is disposed before the ODM service it came from. Nulling the fields
		// lets a later internalInitService create new ones.
		if (this.dataService != null) {
			this.dataService.dispose();
			this.dataService = null;
		}
		if (this.service != null) {
			this.service.dispose();
			this.service = null;
		}
        
		this.workspace = null;
	}
	
	@Override
	public Boolean renameScenario(String id, String newName) throws Exception {

		boolean res = false;
		if (id == null) {
			return res;
		}
		
		internalInitService();
		IloLock lock = this.workspace.addLock(1);

		IloScenario scenario = this.getScenarioById(id);
		ilog.odm.datasvc.IloLock scenarioLock = scenario.addLock(2);
		scenario.setName(newName);
		scenario.save();
		scenario.removeLock(scenarioLock);
		res = true;
		this.workspace.removeLock(lock);
		
		return res;
	}
	
	@Override
	public boolean renameWorkspace(String id, String newName) throws Exception {
		internalInitService();
		ilog.odm.datasvc.IloWorkspace ws = this.getIloWorkspace(id);
		ilog.odm.datasvc.IloLock lock = null;
		try {
			lock = ws.addLock(1);
			ws.setName(newName);
		} finally {
			if (lock != null) {
				ws.removeLock(lock);
			}
		}
		
		return true;
	}
	
	/**
	 * Callback run by updateTableTemplate between beginModifications and endModifications, before
	 * the scenario is saved.
	 */
	private interface TableUpdater {
		public void update(IloTable table);
	}
	
	/**
	 * Adds getRowId so addRowData can read the id of the row it inserted after the shared update
	 * has finished.
	 */
	private interface TableRowInserter extends TableUpdater {
		public Long getRowId();
	}
	
	@Override
	public IloOdmService getIloOdmService() {
		return this.service;
	}
	
	@Override
	public IloDataService getIloDataService() {
		return this.dataService;
	}
}
