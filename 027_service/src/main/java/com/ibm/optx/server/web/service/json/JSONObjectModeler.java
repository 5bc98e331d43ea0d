/*
 * Turns application, workspace, scenario, table, visit-log, deployment-setting and custom-action
 * objects into JSONObject values keyed by JSONKeys constants. Each overload builds a new object
 * for its caller. The DeploymentSettingModel overload walks the scenario sources through two
 * private overloads, which also expand each template message into a display string. Only the
 * IloScenario overload uses the shared helper, to get the scenario id.
 */
package com.ibm.optx.server.web.service.json;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.impl.OdmeServiceHelper;
import com.ibm.optx.server.web.core.model.AppModel;
import com.ibm.optx.server.web.core.model.VisitLog;
import com.ibm.optx.server.web.core.model.WorkspaceModel;
import com.ibm.optx.server.web.core.xml.deployment.DeploymentSettingModel;
import com.ibm.optx.server.web.core.xml.deployment.model.DataSourceType;
import com.ibm.optx.server.web.core.xml.deployment.model.ScenarioSource;
import com.ibm.optx.server.web.core.xml.deployment.model.ScenarioSourceTemplate;
import com.ibm.optx.server.web.core.xml.deployment.model.ScenarioSourceTemplateArgument;
import com.ibm.optx.server.web.service.custom.CustomActionModel;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;

import java.util.Collection;

public class JSONObjectModeler {

	/**
	 * Created with each modeler and used only by the IloScenario overload, to look up scenario
	 * ids.
	 */
	OdmeServiceHelper helper = new OdmeServiceHelper();
	
	public JSONObjectModeler(){
		
	}
	
	public JSONObject toJSONObject(IloScenario scenario){
		JSONObject obj = new JSONObject();
		// The id comes from the helper, not from the scenario object, while the name is read from
		// the scenario directly.
		obj.put(JSONKeys.ID, helper.getId(scenario));
		obj.put(JSONKeys.NAME, scenario.getName());
		obj.put(JSONKeys.TYPE, "item");
		return obj;
	}

	public JSONObject toJSONObject(VisitLog log) {
		JSONObject obj = new JSONObject();
		obj.put(JSONKeys.ID, log.getId());
		obj.put(JSONKeys.VisitLog.APP_ID, log.getAppId());
		obj.put(JSONKeys.VisitLog.USER_ID, log.getUserId());
		obj.put(JSONKeys.VisitLog.COUNT, log.getVisitCount());
		// The visit time is sent as its toString text, so getVisitTime must not be null.
		obj.put(JSONKeys.VisitLog.TIME, log.getVisitTime().toString());
		return obj;
	}

	public JSONObject toJSONObject(AppModel model){
		JSONObject json = new JSONObject();
		json.put(JSONKeys.ID, model.getId());
		json.put(JSONKeys.NAME, model.getName());
		json.put("odmVersion", model.getOdmVersion());
		json.put(JSONKeys.DESCRIPTION, model.getDescription());
		// Create and update times are sent as toString text and must be non-null.
		json.put("createTime", model.getCreateTime().toString());
		json.put("updateTime", model.getUpdateTime().toString());
		// Defaults to an empty string, so appFilePath is present even when the app has no file.
		String path = "";
		if(model.getOdmAppFile() != null)
			path = model.getOdmAppFile().getAbsolutePath();
		// canDelete is added only for deploy type 1; for any other type the key is left out rather
		// than set to false.
		if(model.getDeployType() == 1) {
			json.put("canDelete", true);
		}
		json.put("appFilePath", path);
		return json;
	}

	public JSONObject toJSONObject(WorkspaceModel model){
		JSONObject json = new JSONObject();
		json.put(JSONKeys.ID, model.getId());
		json.put(JSONKeys.NAME, model.getName());
		json.put(JSONKeys.Workspace.IS_CURRENT, model.isCurrent());
		return json;
	}

	public JSONObject toJSONObject(DeploymentSettingModel model){
		JSONObject obj = new JSONObject();
		// A null model still yields {"items": []}, and a model with null sources likewise gets an
		// empty array, so the items key is always present.
		if(model != null){
			JSONArray  items = new JSONArray();
			Collection<ScenarioSource> sources = model.getScenarioSources();
			if(sources != null){
				for(ScenarioSource s : sources){
					items.add(toJSONObject(s));
				}
			}
			obj.put(JSONKeys.ITEMS, items);
		}else{
			JSONArray  items = new JSONArray();
			obj.put(JSONKeys.ITEMS, items);
		}
		return obj;
	}
	
	private JSONObject toJSONObject(ScenarioSource source) {
		JSONObject obj = new JSONObject();
		// A null source, or one without a template, yields an empty object, which is still added
		// to the items array.
		if (source != null && source.getTemplate() != null) {
			String id = source.getId();
			DataSourceType type = source.getDataSourceType();
			ScenarioSourceTemplate value = source.getTemplate();
			obj.put(JSONKeys.ID, id);
			// The type key is left out when the source has no data source type.
			if(type != null){
				obj.put(JSONKeys.TYPE, type.toString());
			}
			obj.put(JSONKeys.Setting.IN_ADD, source.isInAdd());
			obj.put(JSONKeys.Setting.IN_REPLACE, source.isInReplace());
			obj.put(JSONKeys.Setting.IS_EXCEL_DATA_SOURCE, source.isExcelDataSource());
			
			obj.put(JSONKeys.Setting.MESSAGE, value.getMessage());
			String display = value.getMessage();
			JSONArray argumentArray = new JSONArray();
			Collection<ScenarioSourceTemplateArgument> arguments = value.getArguments();
			if(arguments != null){
				int i = 0;
				for(ScenarioSourceTemplateArgument arg : arguments){
					// Placeholders are numbered by iteration order; e.g. "From {0} to {1}" with
					// ids a, b gives "From &lt;a&gt; to &lt;b&gt;". The escapes keep the angle
					// brackets literal in HTML.
					display = display.replace("{" + i + "}", "&lt;" + arg.getId() + "&gt;");
					i++;
					argumentArray.add(toJSONObject(arg));
				}
			}
			// Arguments are listed in the same order that numbers the placeholders in the display
			// message.
			obj.put(JSONKeys.Setting.ARGUMENTS, argumentArray);
			obj.put(JSONKeys.Setting.DISPLAY_MESSAGE, display);
		}
		return obj;
	}

	
	/**
	 * Each argument becomes its id, type and default value, copied from the getters without
	 * conversion.
	 */
	private JSONObject toJSONObject(ScenarioSourceTemplateArgument value) {
		JSONObject obj = new JSONObject();
		obj.put(JSONKeys.ID, value.getId());
		obj.put(JSONKeys.TYPE, value.getType());
		obj.put(JSONKeys.Setting.DEFAULT_VALUE, value.getDefaultValue());
		return obj;
	}

	public JSONObject toJSONObject(CustomActionModel action) {
		JSONObject obj = new JSONObject();
		obj.put(JSONKeys.ID, action.getActionId());
		obj.put(JSONKeys.NAME, action.getActionName());
		obj.put(JSONKeys.DESCRIPTION, action.getActionDescription());
		// insertIndex is the int from getInsertIndex; the url comes from getInvokeUrl.
		obj.put(JSONKeys.CustomAction.INSERT_INDEX, action.getInsertIndex());		
		obj.put(JSONKeys.CustomAction.URL, action.getInvokeUrl());
		action.getActionName();
		return obj;
	}
	
	public JSONObject toJSONObject(IloTable table) {
		JSONObject obj = new JSONObject();
		obj.put(JSONKeys.ID, table.getId());
		// SIZE is the number of rows in the collection returned by getRows.
		obj.put(JSONKeys.SIZE, table.getRows().size());
		return obj;
	}
}
