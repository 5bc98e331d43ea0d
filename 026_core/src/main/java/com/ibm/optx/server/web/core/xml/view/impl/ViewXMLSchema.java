/*
 * Holds the tag names, attribute names and id values of the view XML format as string constants.
 * They are grouped in nested classes so that parsers read them as ViewXMLSchema.Name.FOLDER or
 * ViewXMLSchema.Attribute.ID. ViewParserI matches element names and reads attributes with these
 * exact strings, so changing a value changes which documents are accepted.
 */
package com.ibm.optx.server.web.core.xml.view.impl;

public class ViewXMLSchema {

	/**
	 * The private constructor keeps the outer holder from being created; the constants are read
	 * statically.
	 */
	private ViewXMLSchema() {
	}

	/**
	 * An item whose id equals SCENARIO_EXPLORER_CONFIG is given the display name Scenario by
	 * ViewParserI, whatever its display attribute says.
	 */
	public class ID {
	    public static final String SCENARIO_EXPLORER_CONFIG = "ScenarioExplorerConfig";

	}
	/**
	 * Attribute names looked up with attributeValue; the lookup is case-sensitive, so an attribute
	 * spelled differently in a document yields null.
	 */
	public class Attribute {
		public static final String APP_TITLE = "appTitle";
		public static final String ID = "id";
		public static final String NAME = "name";
		public static final String CLASS = "class";
		public static final String VALUE = "value";
		public static final String DISPLAY = "display";
		public static final String VALUE_FORMAT = "valueFormat";
		public static final String TABLE_ID = "tableId";
		public static final String EDITABLE = "editable";
		public static final String SHOW_COMPARE = "showCompare";
		public static final String LABEL = "label";
		public static final String COLUMN_ID = "columnId";
		public static final String FIELD_ID = "fieldId";
		public static final String FOREIGN_KEY_ID = "foreignKeyId";
		/**
		 * Read on view elements and parsed with Boolean.valueOf; when absent, disableEditing stays
		 * false.
		 */
		public static final String DISABLE_EDITING = "disableEditing";
		public static final String IMPL_CLASS_NAME = "implementationClassName";
	}

	public class SpecialId {
		public static final String INTERNALS = "Internals";
	}

	/**
	 * Element tag names; scenarioExplorer and relationalModelAnnotation are matched exactly among
	 * the root's children, while folder and view are matched ignoring case inside the explorer.
	 */
	public class Name {
		// common tag names
		public static final String REL_MODEL_ANNOTATION = "relationalModelAnnotation";
		public static final String SCENARIO_EXPLORER = "scenarioExplorer";
		public static final String ACTION_HANDLERS = "actionHandlers";
		/**
		 * Folder and view are the only tags parseRecursively accepts; any other tag under
		 * scenarioExplorer raises NotSupportedViewException.
		 */
		public static final String FOLDER = "folder";
		public static final String VIEW = "view";

		public static final String CONFLICT_VIEW = "conflictView";
		public static final String PARAMETER_VIEW = "parameterView";
		public static final String SCHEMA_VIEW = "schemaView";
		public static final String PIVOT_TABLE_VIEW = "pivotTableView";
		public static final String CUSTOM_VIEW = "customView";

		// For goal view
		public static final String GOAL_VIEW = "goalView";
		public static final String REQUIREMENT_VIEW = "requirementView";
		public static final String COMPARISON_VIEW = "msComparisonView";

		public static final String ARRAY_VIEW_1D = "arrayView1D";
		public static final String ARRAY_VIEW_2D = "arrayView2D";

		// For chart view
		public static final String CHART_VIEW = "chartView";

		public static final String RULE_VIEW = "ruleView";

		public static final String COLUMN_DISPLAYS = "columnDisplays";
		public static final String COLUMN_DISPLAY = "columnDisplay";
		public static final String RANGE_DISPLAY = "rangeDisplay";
		public static final String COLUMN_ORDER = "columnOrder";
		public static final String NON_EDITABLE_ORDER = "nonEditableColumn";
		public static final String COLUMN = "column";

		public static final String HOOKS = "hooks";
		public static final String TABLE_HOOK = "tableHook";
		public static final String ARGUMENTS = "arguments";
		public static final String ARG = "arg";

		public static final String XTABLE = "xTable";
		public static final String YTABLE = "yTable";
		public static final String SETTINGS = "settings";
		public static final String ROW_RANGE = "rowRange";
		public static final String COL_RANGE = "colRange";
		public static final String FOREIGN_KEY_RANGE = "foreignKeyRange";
		public static final String DESCRIPTION = "description";
		public static final String LAYOUT = "layout";
		public static final String FIELD = "field";
		public static final String FOREIGN_KEY = "foreignKey";
		
		public static final String ROW_FIELDS = "rowFields";
		public static final String COLUMN_FIELDS = "columnFields";
		public static final String DATA_FIELDS = "dataFields";
		public static final String FILTER_FIELDS = "filterFields";

		public static final String DEPENDENCIES = "dependencies";
		public static final String TABLE_DEPENDENCY = "tableDependency";
		public static final String PARAMETER = "parameter";
		public static final String REFERENCE = "reference";
	}

}
