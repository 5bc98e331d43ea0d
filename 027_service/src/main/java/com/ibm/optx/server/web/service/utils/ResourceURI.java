/*
 * Holds URI path segments for the REST resources, path parameter names and view type names as
 * string constants. Each path segment starts with "/", so they join by simple concatenation.
 */
package com.ibm.optx.server.web.service.utils;

/**
 * List of all the resource URIs
 * 
 * 
 */
public class ResourceURI {

  /**
   * The root that the other segments are appended to.
   */
  public static final String BASE_URI = "/player";

  public static final String AUTH = "/auth";

  public static final String APPS = "/apps";

  public static final String WORKSPACES = "/workspaces";

  public static final String SCENARIOS = "/scenarios";

  public static final String TABLES = "/tables";

  public static final String ROWS = "/rows";

  public static final String VISITS = "/visits";

  public static final String FOLDERS = "/folders";

  public static final String LOCKS = "/locks";

  public static final String RECYCLE_BIN = "/recyclebin";

  public static final String CHANGE_SET = "/changeset";

  public static final String ODME_RUNTIME = "/runtime";

  public static final String DATASOURCES = "/datasources";

  public static final String CUSTOM_ACTIONS = "/actions";

  /**
   * View path segments use underscores, while the matching ViewType names are camelCase. For
   * example, "/pivot_view" pairs with "pivotView".
   */
  public static final String ARRAY_VIEW_2D = "/array_2d";

  public static final String COMPARISON_VIEW = "/comparison_view";

  public static final String SCHEMA_VIEW = "/schema_view";

  public static final String PIVOT_VIEW = "/pivot_view";

  public static final String PARAMETER_VIEW = "/parameter_view";

  public static final String GOAL_VIEW = "/goal_view";
  
  public final static String CUSTOM_VIEW = "/custom_view";

  public static final String LAYOUT_PATH = "/layout";

  /**
   * Names of path parameters, such as "appId" and "scenarioId"; these differ from the path
   * segments above.
   */
  public class PathParm {

    public final static String APP_ID = "appId";

    public final static String WORKSPACE_ID = "workspaceId";

    public final static String SCENARIO_ID = "scenarioId";

    public final static String TABLE_ID = "tableId";

    public final static String ROW_ID = "rowId";

    public final static String LOCK_ID = "lockId";

    public final static String VIEW_ID = "viewId";

    public final static String FOLDER_ID = "folderId";

  }

  /**
   * Identifiers of view kinds, including big and small schema view variants that have no path
   * segment of their own.
   */
  public class ViewType {

    public final static String SCHEMA_VIEW = "schemaView";

    public final static String BIG_SCHEMA_VIEW = "bigSchemaView";

    public final static String SMALL_SCHEMA_VIEW = "smallSchemaView";

    public final static String PARAMETER_VIEW = "parameterView";

    public final static String ARRAY_2D_VIEW = "array2DView";

    public final static String PIVOT_VIEW = "pivotView";

    public final static String COMPARISON_VIEW = "comparisonView";

    public final static String GOAL_VIEW = "goalView";

  }

  /**
   * Joins the base with two segments, giving "/player/auth" and "/player/apps".
   */
  public final static String[] IGNORE_URLS = {BASE_URI + AUTH, BASE_URI + APPS};



}
