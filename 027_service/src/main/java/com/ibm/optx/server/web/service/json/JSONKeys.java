/*
 * Central list of the string keys used when building JSON, so the code writing it shares one
 * spelling. Top-level constants hold generic keys, and nested classes group keys by area.
 * JSONUtils writes the Message keys into status objects. JSONObjectModeler uses top-level keys
 * such as ID, NAME, TYPE, ITEMS and SIZE, together with the Setting, CustomAction, Workspace and
 * VisitLog groups.
 */
package com.ibm.optx.server.web.service.json;

public class JSONKeys {
	
	/**
	 * Private constructor: the class only holds constants and is never instantiated.
	 */
	private JSONKeys() {}
	
	public static final String DATA = "data";

	public static final String IDENTIFIER = "identifier";

	public static final String ITEMS = "items";

	public static final String SIZE = "size";
	
	public static final String ID = "id";
	
	public static final String NAME = "name";
	
	/**
	 * The JSON key is "implClass", which differs from the constant's name.
	 */
	public static final String CLASS = "implClass";
	
	public static final String DESCRIPTION = "description";
	
	public static final String LABEL = "label";
	
	public static final String TYPE = "type";
	
	public static final String VALUE = "value";
	
	public static final String CHILDREN = "children";

	public static final String REFERENCE = "_reference";

	public static final String PARAMETER = "parameter";

	public static final String DATATYPE = "dataType";

	public static final String TREE = "tree";

	public static final String HOOKS = "hooks";

	public static final String FILTERS = "filters";

	public static final String ACTION_TYPE = "actionType";

	/**
	 * Keys of the status fields JSONUtils adds. Every call writes resultCode, message and version;
	 * stack is written only by the exception variants.
	 */
	public class Message {

		public static final String VERSION = "version";
		
		public static final String RESULT_CODE = "resultCode";
		
		public static final String MESSAGE = "message";
		
		public static final String STACK = "stack";
		
		public static final String ISSUES = "issues";
	}

	/**
	 * Keys for layout descriptions: cells, their styles and widths, spans, editability and date
	 * display flags.
	 */
	public class Layout {

		public static final String LAYOUT = "layout";

		public static final String CELLS = "cells";

		public static final String CELL_STYLES = "cellStyles";

		public static final String HEADER_STYLES = "headerStyles";

		public static final String FIELD = "field";

		public static final String WIDTH = "width";

		public static final String EDITABLE = "editable";

		public static final String NO_SCROLL = "noscroll";
		
		public static final String COL_SPAN = "colSpan";

		public static final String ROW_SPAN = "rowSpan";

		public static final String COLUMN_ID = "columnId";
		
		public static final String DATE_FORMAT = "dateFormat";
		
		public static final String SHOW_DATE = "showDate";
		
		public static final String SHOW_TIME = "showTime";

	}

	/**
	 * Keys for foreign-key descriptions. Note that FOREIGN_KEY maps to the plain string "keys".
	 */
	public class ForeignKey{

		public static final String TARGET = "target";
		
		public static final String FOREIGN_KEY_ID = "foreignKeyId";
		
		public static final String TARGET_PK = "targetPK";
		
		public static final String SOURCE_FK = "sourceFK";
		
		public static final String INDEX = "index";
		
		public static final String FOREIGN_KEY = "keys";
		
	}

	/**
	 * Scenario keys, with the solve timing keys nested one level deeper in Solve.
	 */
	public class Scenario {
		
		public static final String SCENARIO_ID = "scenarioId";
				
		public static final String HAS_SOLUTION = "hasSolution";
		
		public static final String IS_SELECTED = "isSelected";

		public class Solve{
			
			public static final String SOLVE_DURATION = "solveDuration";
			
			public static final String SOLVE_START_DATE = "solveStartDate";
			
			public static final String SOLVE_END_DATE = "solveEndDate";
		}
	}

	/**
	 * ID and VALUE repeat the top-level strings "id" and "value", so either constant gives the
	 * same key.
	 */
	public class Chart {
		
		public static final String ID = "id";
		
		public static final String TOOLTIP = "tooltip";
		
		public static final String LEGEND = "legend";
		
		public static final String TEXT = "text";
		
		public static final String VALUE = "value";

	}

	/**
	 * Keys for pivot view fields, their type and id, and level.
	 */
	public class PivotView{
		
		public static final String FIELDS_VALUE = "fieldsValue";
		
		public static final String FIELD_TYPE = "fieldType";
		
		public static final String FIELD_ID = "fieldId";
		
		public static final String LEVEL = "level";
	}

	/**
	 * Keys for custom view payloads: a selection, chart and table data, and entries.
	 */
	public class CustomView{
		
		public static final String SELECTION = "selection";
		
		public static final String HISTOGRAM_DATA = "histogramData";
		
		public static final String LINECHART_DATA = "linechartData";
		
		public static final String TABLE_DATA = "tableData";
		
		public static final String CHART_DATA = "chartData";

		public static final String ENTRIES = "entries";
	}
	
	/**
	 * Most keys carry a "goals" prefix. EXPLANATION is capitalised and VARIABLEID contains a
	 * space, so both must be matched exactly.
	 */
	public class GoalView {
		public static final String OVERVIEW = "goalsOverview";
		
		public static final String PROFILE = "goalsProfile";
		
		public static final String DETAIL = "goalsDetail";
		
		public static final String MAX_CONSTRAINT = "goalsMaxConstraint";
		
		public static final String MIN_CONSTRAINT = "goalsMinConstraint";
		
		public static final String RELAX_MAX_CONSTRAINT = "goalsRelaxMaxConstraint";
		 
		public static final String RELAX_MIN_CONSTRAINT = "goalsRelaxMinConstraint";
		
		public static final String PRIORITY = "goalsPriority";

		public static final String EXPLANATION = "Explanation";

		public static final String ISACTIVE = "isActive";
		
		public static final String WEIGHT = "weight";

		public static final String VARIABLEID = "variable id";
	}
	
	
	/**
	 * Keys JSONObjectModeler writes for each scenario source. MESSAGE holds the raw template, and
	 * DISPLAY_MESSAGE holds it with the placeholders replaced.
	 */
	public class Setting {

		public static final String IN_ADD = "inAdd";

		public static final String IN_REPLACE = "inReplace";

		public static final String MESSAGE = "message";

		public static final String DISPLAY_MESSAGE = "displayMessage";

		public static final String ARGUMENTS = "arguments";

		public static final String DEFAULT_VALUE = "defaultValue";

		public static final String IS_EXCEL_DATA_SOURCE = "isExcelDataSource";

	}

	/**
	 * Keys JSONObjectModeler adds for a custom action's insert position and invoke URL, next to
	 * the top-level ID, NAME and DESCRIPTION.
	 */
	public class CustomAction {

		public static final String INSERT_INDEX = "insertIndex";

		public static final String URL = "url";

	}

	/**
	 * Workspace keys; JSONObjectModeler writes IS_CURRENT from WorkspaceModel.isCurrent.
	 */
	public class Workspace {
		public static final String  SCENARIOS = "scenarios";
		public static final String IS_CURRENT = "isCurrent";
	}

	/**
	 * Keys for a visit log entry as JSONObjectModeler writes it; TIME holds the visit time as its
	 * toString text.
	 */
	public class VisitLog {
		public static final String APP_ID = "appId";
		public static final String USER_ID = "userId";
		public static final String COUNT = "count";
		public static final String TIME = "time";

	}

}
