/*
 * Serves a JSON comparison of several scenarios of one app, taking the scenario ids as a JSON
 * object in the scenarioIds query parameter. getViewData builds three things in order: a grid
 * layout taken from the first scenario, one table row per scenario with its parameter and goal
 * values, and histogram chart data. The chart step reuses both earlier results. It labels a row's
 * values by looking up their keys among the goal and parameter cells of the layout, so a value
 * whose key has no matching cell is left out of the chart. Any exception ends in a GetDataFail
 * error message on the response.
 */
package com.ibm.optx.server.web.service.rest.resource.view;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.core.store.OdmeScenarioStore;
import com.ibm.optx.server.web.core.xml.view.model.Parameter;
import com.ibm.optx.server.web.core.xml.view.model.ParameterView;
import com.ibm.optx.server.web.core.xml.view.model.Reference;
import com.ibm.optx.server.web.core.xml.view.model.ViewNode;
import com.ibm.optx.server.web.service.json.JSONUtils;
import com.ibm.optx.server.web.service.manager.OdmeServiceManager;
import com.ibm.optx.server.web.service.rest.ViewResource;
import com.ibm.optx.server.web.service.utils.WebMessages;

import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;
import ilog.odm.processingsvc.IloInProgressException;
import ilog.odm.processingsvc.IloNoResultException;
import ilog.odm.processingsvc.IloSolveInputOutput;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;

@Path("/apps/{appId}//workspaces/{workspaceId}/comparisonView")
public class ComparisonViewResource extends ViewResource {
	@Context
	protected HttpServletRequest request;

	@PathParam("appId")
	protected String appId;

	/**
	 * Query parameter name of the selected scenario ids
	 */
	private final static String SCENARIO_IDS = "scenarioIds";
	
	/**
	 * Returns one object with layout, tableData and chartData plus a status message. A validation
	 * failure returns early with only an error message.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject getViewData(@QueryParam("scenarioIds") String scenarioIds) {
		JSONObject response = new JSONObject();
		try {
			User user = getUser(request);
			OdmeService service = OdmeServiceManager.getSingletonOdmeService(appId, user);

			if (appId == null) {
				JSONUtils.addErrorMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.MissingAppId"));
				return response;
			}

			if (scenarioIds == null) {
				JSONUtils.addErrorMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.MissingScenarioId"));
				return response;
			}

			// The parameter must be a JSON object whose items array lists the ids, e.g.
			// {"items":["s1","s2"]}. If the items key is missing, scenarios is null, which the
			// layout and table builders treat as no scenarios.
			JSONObject scenarioJSON = (JSONObject) JSONObject.parse(scenarioIds);
			JSONArray scenarios = (JSONArray) scenarioJSON.get("items");
			if (appModelDao.getAppModelById(appId) == null) {
				JSONUtils.addErrorMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.IllegalAppId", String.valueOf(appId)));
				return response;
			}

			JSONArray layout = getComparisonTableLayout(scenarios, service, user);
			JSONArray cells;

			// Index 1 is the goals and parameters part; when the first scenario has no solution
			// the layout holds only the text part and no cells are used.
			cells = layout.size() > 1 ? (JSONArray) ((JSONObject) layout.get(1)).get("cells") : new JSONArray();
			response.put("layout", layout);

			JSONObject tableData = new JSONObject();
			JSONArray items = getComparisonTableData(scenarios, service, user);
			tableData.put("items", items);
			response.put("tableData", tableData);

			JSONObject chartData = new JSONObject();
			chartData.put("histogramData",getComparisonChartData(cells, items, scenarios, service));
			response.put("chartData", chartData);

			JSONUtils.addSuccessMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));

		} catch (Exception e) {
			e.printStackTrace();
			JSONUtils.addErrorMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.GetDataFail"));
		}

		return response;
	}

	/**
	 * Builds a two-part layout: first a fixed, non-scrolling Scenario column, then, only if the
	 * first scenario has a solution, one column per labelled goal followed by one per view
	 * parameter. Other scenarios are not consulted, so all of them are shown under the first one's
	 * columns.
	 */
	private JSONArray getComparisonTableLayout(JSONArray scenarios, OdmeService service, User user) throws Exception {
		JSONArray layout = new JSONArray();
		// text columns
		JSONObject textPart = new JSONObject();

		// goals and parameters columns
		JSONObject goalPart = new JSONObject();
		if (scenarios != null) {
			// the layout is built from the first scenario only
			Iterator<?> scenItr = scenarios.iterator();
			if (scenItr.hasNext()) {
				Object scenId = scenItr.next();
				// generate the viewNode
				OdmeScenarioStore scenStore = getAppScenarioStore(user, appId, scenId.toString());
				// These view nodes supply the parameter columns further down.
				Collection<ViewNode> views = scenStore.getDataStore().getViewNodes();

				JSONArray cells = new JSONArray();
				JSONObject scenarioCell = new JSONObject();
				scenarioCell.put("field", "Scenario");
				scenarioCell.put("width", "200px");
				cells.add(scenarioCell);

				textPart.put("noscroll", true);
				textPart.put("cells", cells);
				layout.add(textPart);

				// read goals
				if (service.hasSolution(scenId.toString())) {
					Collection<IloSolveInputOutput.IloGoal> goals = service.getScenarioGoals(scenId.toString());
					IloScenario viewScenario = service.getScenarioById(scenId.toString());
					IloTable outputDecVarTable = viewScenario.getTable("optim.output.decisionVariables");
					Collection<IloRow> rows = outputDecVarTable.getRows();

					JSONArray goalscell = new JSONArray();
					for (IloSolveInputOutput.IloGoal g : goals) {
						String name = "";
						// The goal's label comes from the Explanation column of the
						// decision-variable row whose variable id equals the goal id. If several
						// rows match, the last one wins.
						for (IloRow r : rows) {
							String key = r.getValue("variable id").toString();
							if (key.equals(g.getId()))
								name = r.getValue("Explanation").toString();
						}
						// Goals with no matching row, or with an empty Explanation, get no column.
						if (name.equals(""))
							continue;
						JSONObject goalItem = new JSONObject();
						goalItem.put("field", g.getId());
						goalItem.put("name", name);
						// The width is 6px per label character, e.g. a 10-character label gives
						// 60px.
						goalItem.put("width", name.length() * 6 + "px");
						goalscell.add(goalItem);
					}

					// add output parameter
					for (ViewNode viewNode : views) {
						if (viewNode instanceof ParameterView) {
							Collection<Parameter> params = ((ParameterView) viewNode).getParameters();
							for (Parameter p : params) {
								JSONObject paraItem = new JSONObject();
								String pId = "";
								// Keeps only the last dot-separated token of the parameter id,
								// e.g. a.b.cost becomes cost. An id with no dots stays whole.
								StringTokenizer st = new StringTokenizer(p.getId(), ".");
								while (st.hasMoreElements()) {
									pId = st.nextToken();
								}
								paraItem.put("field", pId);
								paraItem.put("name", p.getDisplayName());
								// The width is 40px plus 7px per display-name character, e.g. Cost
								// gives 40 + 28 = 68px.
								paraItem.put("width", 40 + p.getDisplayName().length() * 7 + "px");
								goalscell.add(paraItem);
							}
						}
					}
					goalPart.put("cells", goalscell);
					layout.add(goalPart);
				}
			}
		}

		return layout;
	}

	/**
	 * Builds one row per scenario, in request order, keyed by ScenarioId and Scenario name. Each
	 * row also holds parameter values keyed by their reference column id and goal values keyed by
	 * goal id.
	 */
	private JSONArray getComparisonTableData(JSONArray scenarios, OdmeService service, User user)
			throws IloNoResultException, IloInProgressException, Exception {
		JSONArray rows = new JSONArray();

		if (scenarios != null) {
			for (Object scenId : scenarios) {
				JSONObject row = new JSONObject();

				// Ids must be JSON strings. Any other type fails this cast, and the request ends
				// with the GetDataFail message.
				IloScenario scenario = service.getScenarioById((String) scenId);
				String scenarioName = scenario.getName();
				row.put("ScenarioId", scenId);
				row.put("Scenario", scenarioName);
				// Unlike the layout, which uses only the first scenario, the parameters here are
				// read from each scenario's own view nodes.
				for (Object sc : getAppScenarioStore(user, appId, scenId.toString()).getDataStore().getViewNodes()) {
					// add output parameter
					if (sc instanceof ParameterView) {
						Collection<Parameter> params = ((ParameterView) sc).getParameters();
						if (params != null) {
							for (Parameter p : params) {

								Reference ref = p.getReference();
								// A parameter without a table reference contributes no value.
								if (ref == null)
									continue;
								IloTable table = scenario.getTable(ref.getTableId());
								Collection<IloRow> irows = table.getRows();

								// Every table row writes the same key, so the value from the last
								// row is the one kept.
								for (IloRow r : irows) {
									Serializable v = r.getValue(ref.getColumnId());
									row.put(ref.getColumnId(), v);
								}
							}
						}
					}
				}

				// A scenario without a solution keeps its row, with no goal values.
				if (service.hasSolution(scenId.toString())) {
					Collection<IloSolveInputOutput.IloGoal> goals = service.getScenarioGoals(scenId.toString());
					for (IloSolveInputOutput.IloGoal g : goals) {
						row.put(g.getId(), g.getValue());
					}
				}
				rows.add(row);
			}
		}

		return rows;
	}

	/**
	 * Produces one histogram entry per requested scenario. Its items are that scenario's row
	 * values that have a labelled column in cells. Because cells holds only the goal part, the
	 * Scenario and ScenarioId keys normally find no cell and are dropped. When cells is empty,
	 * every entry has no items.
	 */
	private JSONObject getComparisonChartData(JSONArray cells, JSONArray tableData, JSONArray scenarios, OdmeService service) {
		JSONObject histogramData = new JSONObject();
		histogramData.put("value", "value");

		JSONArray histogramEntries = new JSONArray();
		// Each histogram entry holds the items of its own scenario's table row.
		for (Object scenario : scenarios) {
			String scenarioId = scenario.toString();

			JSONObject histogramEntry = new JSONObject();
			histogramEntry.put("id", scenarioId);
			
			JSONObject data = new JSONObject();
			data.put("identifier", "id");
			data.put("label", "id");

			JSONArray items = new JSONArray();
			for (Iterator<JSONObject> itr = tableData.iterator(); itr.hasNext();) {
				JSONObject row = itr.next();
				// The ids are compared as strings, so the match does not depend on the type the
				// row stored.
				if (!scenarioId.equals(String.valueOf(row.get("ScenarioId"))))
					continue;
				for (Iterator<?> itr2 = row.keySet().iterator(); itr2.hasNext();) {

					JSONObject item = new JSONObject();
					String key = itr2.next().toString();
					Object value = row.get(key);
					String name = "";

					for (Iterator<?> itr3 = cells.iterator(); itr3.hasNext();) {
						JSONObject cell = (JSONObject) itr3.next();
						if (key.equals(cell.get("field").toString()))
							name = cell.get("name").toString();

					}

					if (name.equals(""))
						continue;
					item.put("id", key);
					item.put("value", value);
					item.put("legend", name);
					// The tooltip joins scenario id, label and value with colons, e.g. s1:Total
					// cost:42.0.
					item.put("tooltip", scenarioId + ":" + name + ":" + value);
					item.put("text", name);
					items.add(item);
				}
			}
			data.put("items", items);
			histogramEntry.put("data", data);
			histogramEntries.add(histogramEntry);
		}
		histogramData.put("entries", histogramEntries);

		return histogramData;
	}
}
