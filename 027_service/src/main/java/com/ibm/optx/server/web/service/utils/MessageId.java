/*
 * Holds message id strings as constants, grouped by area: common results, runtime, apps,
 * scenarios, table rows, authentication, sessions, custom actions, workspaces and views. Every
 * value is the shared prefix "com.ibm.optx.server.web.service." followed by a short key. Most
 * operations have a SUCCESS and FAIL pair. Some keys do not mirror their constant names, so
 * look-ups must use each value exactly as written.
 */
package com.ibm.optx.server.web.service.utils;

/**
 * List of all the message ids
 * 
 * 
 */
public class MessageId {

  /**
   * Generic outcome ids for replies that have no more specific message.
   */
  public static final String COMMON_SUCCESS = "com.ibm.optx.server.web.service.CommonSuccess";

  public static final String COMMON_FAIL = "com.ibm.optx.server.web.service.CommonFail";

  /**
   * Results of starting and closing the runtime.
   */
  public static final String RUNTIME_INI_SUCCESS = "com.ibm.optx.server.web.service.InitializeRuntimeSuccess";

  public static final String RUNTIME_INI_FAIL = "com.ibm.optx.server.web.service.InitializeRuntimeFail";

  public static final String RUNTIME_CLOSE_SUCCESS = "com.ibm.optx.server.web.service.CloseRuntimeSuccess";

  public static final String RUNTIME_CLOSE_FAIL = "com.ibm.optx.server.web.service.CloseRuntimeFail";

  /**
   * App id checks: one id for a missing id and one for an id that is present but not accepted.
   */
  public static final String APP_NO_APPID = "com.ibm.optx.server.web.service.MissingAppId";

  public static final String APP_ILLEGAL_APPID = "com.ibm.optx.server.web.service.IllegalAppId";

  /**
   * Its key is "AppPathNotParsed", although the constant name speaks of a missing app file.
   */
  public static final String APP_CREATE_FAIL_NO_APPFILE = "com.ibm.optx.server.web.service.AppPathNotParsed";

  public static final String APP_UPDATE_SUCCESS = "com.ibm.optx.server.web.service.UpdateAppSuccess";

  public static final String APP_DELETE_SUCCESS = "com.ibm.optx.server.web.service.DeleteAppSuccess";

  /**
   * Scenario id checks; the not-found constant maps to the key "IllegalScenarioId".
   */
  public static final String SCENARIO_NO_ID = "com.ibm.optx.server.web.service.MissingScenarioId";

  public static final String SCENARIO_ID_NOTFOUND = "com.ibm.optx.server.web.service.IllegalScenarioId";

  /**
   * Outcomes of each scenario operation, in SUCCESS and FAIL pairs.
   */
  public static final String SCENARIO_CREATE_SUCCESS = "com.ibm.optx.server.web.service.CreateScenarioSuccess";

  public static final String SCENARIO_CREATE_FAIL = "com.ibm.optx.server.web.service.CreateScenarioFail";

  public static final String SCENARIO_DELETE_SUCCESS = "com.ibm.optx.server.web.service.DeleteScenarioSuccess";

  public static final String SCENARIO_DELETE_FAIL = "com.ibm.optx.server.web.service.DeleteScenarioFail";

  public static final String SCENARIO_COPY_SUCCESS = "com.ibm.optx.server.web.service.CopyScenarioSuccess";

  public static final String SCENARIO_COPY_FAIL = "com.ibm.optx.server.web.service.CopyScenarioFail";

  public static final String SCENARIO_REFRESH_SUCCESS = "com.ibm.optx.server.web.service.RefreshScenarioSuccess";

  public static final String SCENARIO_REFRESH_FAIL = "com.ibm.optx.server.web.service.RefreshScenarioFail";

  public static final String SCENARIO_RENAME_SUCCESS = "com.ibm.optx.server.web.service.RenameScenarioSuccess";

  public static final String SCENARIO_RENAME_FAIL = "com.ibm.optx.server.web.service.RenameScenarioFail";

  public static final String SCENARIO_CHECK_SUCCESS = "com.ibm.optx.server.web.service.CheckScenarioSuccess";

  public static final String SCENARIO_CHECK_FAIL = "com.ibm.optx.server.web.service.CheckScenarioFail";

  public static final String SCENARIO_SOLVE_SUCCESS = "com.ibm.optx.server.web.service.SolveScenarioSuccess";

  public static final String SCENARIO_SOLVE_FAIL = "com.ibm.optx.server.web.service.SolveScenarioFail";

  /**
   * Ids for a solve that produced no solution and for a call that has no arguments.
   */
  public static final String SCENARIO_NO_SOLUTION = "com.ibm.optx.server.web.service.NoSolution";

  public static final String SCENARIO_ARGUMENTS_NONE = "com.ibm.optx.server.web.service.NoArgument";

  /**
   * Failures for reading, creating, updating and deleting table rows.
   */
  public static final String TABLE_ROW_GET_FAIL = "com.ibm.optx.server.web.service.GetRowFail";

  public static final String TABLE_ROW_CREATE_FAIL = "com.ibm.optx.server.web.service.CreateRowFail";

  public static final String TABLE_ROW_UPDATE_FAIL = "com.ibm.optx.server.web.service.UpdateRowFail";

  public static final String TABLE_ROW_DELETE_FAIL = "com.ibm.optx.server.web.service.DeleteRowFail";

  /**
   * Authentication outcomes; the not-logged-in constant uses the key "NotRegisteredInODM".
   */
  public static final String AUTH_CHECK_NOT_LOGIN = "com.ibm.optx.server.web.service.NotRegisteredInODM";

  public static final String AUTH_CHECK_FAILED = "com.ibm.optx.server.web.service.AuthenticationFail";

  /**
   * Login and logout results, plus an id for an invalid session.
   */
  public static final String SESSION_LOGIN_SUCCESS = "com.ibm.optx.server.web.service.LoginSuccess";

  public static final String SESSION_LOGIN_FAIL = "com.ibm.optx.server.web.service.LoginFail";

  public static final String SESSION_LOGOUT_SUCCESS = "com.ibm.optx.server.web.service.LogoutSuccess";

  public static final String SESSION_LOGOUT_FAIL = "com.ibm.optx.server.web.service.LogoutFail";

  public static final String SESSION_INVALID = "com.ibm.optx.server.web.service.SessionInvalid";

  public static final String CUSTOM_ACTION_RESULT_NULL = "com.ibm.optx.server.web.service.NoActionResult";

  /**
   * Workspace outcomes: fetching scenarios and updating the workspace.
   */
  public static final String WORKSPACE_GETSCE_FAIL = "com.ibm.optx.server.web.service.GetScenariosFail";

  public static final String WORKSPACE_UPDATE_SUCCESS = "com.ibm.optx.server.web.service.UpdateWorkspaceSuccess";

  public static final String WORKSPACE_UPDATE_FAIL = "com.ibm.optx.server.web.service.UpdateWorkspaceFail";

  /**
   * View data ids; the update pair keeps the key spelling "UpateData" exactly as written.
   */
  public static final String VIEW_LAYOUT_FAIL = "com.ibm.optx.server.web.service.GetLayoutFail";

  public static final String VIEW_DATA_FAIL = "com.ibm.optx.server.web.service.GetDataFail";

  public static final String VIEW_TABLEID_NONE = "com.ibm.optx.server.web.service.MissingTableId";

  public static final String VIEW_TABLEID_ILLEGAL = "com.ibm.optx.server.web.service.IllegalTableId";

  public static final String VIEW_UPDATE_SUCCESS = "com.ibm.optx.server.web.service.UpateDataSuccess";

  public static final String VIEW_UPDATE_FAIL = "com.ibm.optx.server.web.service.UpateDataFail";

  public static final String VIEW_DELETE_SUCCESS = "com.ibm.optx.server.web.service.DeleteDataSuccess";

  public static final String VIEW_DELETE_FAIL = "com.ibm.optx.server.web.service.DeleteDataFail";

  public static final String VIEW_FILTER_FAIL = "com.ibm.optx.server.web.service.FilterDataFail";

  /**
   * Checks on the datatype given for supported types: one id for a missing value and one for an
   * unaccepted value.
   */
  public static final String VIEW_SUPPORTTYPE_DATATYPE_NONE = "com.ibm.optx.server.web.service.NoSupportDatatype";

  public static final String VIEW_SUPPORTTYPE_DATATYPE_ILLEGAL = "com.ibm.optx.server.web.service.IllegalSupportDatatype";

}
