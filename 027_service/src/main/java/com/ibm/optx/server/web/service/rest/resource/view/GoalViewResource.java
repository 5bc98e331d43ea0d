/*
 * Returns the goals of one solved scenario as three parallel lists for display. The overview holds
 * value, weight and active flag; the profile holds constraint bounds, priority and relaxed
 * requirements; the detail holds a tree of the goal breakdown. getViewData resolves the scenario
 * and its decision-variable output table, and calls convert, which labels each goal from that
 * table, only when a solution exists. An unsolved scenario yields an empty object with no status
 * message, and any exception yields GetDataFail.
 */
package com.ibm.optx.server.web.service.rest.resource.view;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.service.json.JSONUtils;
import com.ibm.optx.server.web.service.rest.ViewResource;
import com.ibm.optx.server.web.service.utils.WebMessages;

import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;
import ilog.odm.processingsvc.IloInProgressException;
import ilog.odm.processingsvc.IloNoResultException;
import ilog.odm.processingsvc.IloSolveInputOutput;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;

@Path("/apps/{appId}//workspaces/{workspaceId}//scenarios/{scenarioId}/goalView")
public class GoalViewResource extends ViewResource {
	@Context
	protected HttpServletRequest request;

	@PathParam("appId")
	protected String appId;

	@PathParam("scenarioId")
	protected String scenarioId;

	@PathParam("viewId")
	protected String viewId;

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject getViewData() {
		JSONObject response = new JSONObject();
		try {

			if (appId == null) {
				JSONUtils.addErrorMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.MissingAppId"));
				return response;
			}

			if (scenarioId == null) {
				JSONUtils.addErrorMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.MissingScenarioId"));
				return response;
			}

			User user = getUser(request);
			OdmeService service = getService(user, appId);
			IloScenario viewScenario = service.getScenarioById(scenarioId);
			IloTable outputDecVarTable = viewScenario.getTable("optim.output.decisionVariables");

			// Without a solution, neither the goal lists nor the success message are added.
			if (service.hasSolution(scenarioId)) {
				Collection<IloSolveInputOutput.IloGoal> goals = service.getScenarioGoals(scenarioId);
				// convert builds a new object, which replaces the empty response.
				response = convert(goals, outputDecVarTable);
				JSONUtils.addSuccessMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));
			}

		} catch (Exception e) {
			e.printStackTrace();
			JSONUtils.addErrorMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.GetDataFail"));
		}

		return response;
	}

	/**
	 * Walks the goals in collection order and adds each goal's item to all three lists or to none
	 * of them. This keeps the lists aligned by index and by id.
	 */
	private JSONObject convert(Collection<IloSolveInputOutput.IloGoal> goals, IloTable table)
			throws IloNoResultException, IloInProgressException {
		JSONObject ret = new JSONObject();
		JSONObject overviewJSON = new JSONObject();
		JSONObject profileJSON = new JSONObject();
		JSONObject detailJSON = new JSONObject();

		JSONArray overviewItems = new JSONArray();
		JSONArray profileItems = new JSONArray();
		JSONArray detailItems = new JSONArray();

		Collection<IloRow> rows = table.getRows();
		for (IloSolveInputOutput.IloGoal g : goals) {

			JSONObject overviewItem = new JSONObject();
			JSONObject profileItem = new JSONObject();
			JSONObject detailItem = new JSONObject();
			String name = "";
			// need to query the table for the Explanation column
			for (IloRow r : rows) {
				String key = r.getValue("variable id").toString();
				if (key.equals(g.getId()))
					name = r.getValue("Explanation").toString();
			}
			// Goals with no matching row, or with an empty Explanation, are dropped from all three
			// lists.
			if (name.equals(""))
				continue;
			// over view
			overviewItem.put("id", g.getId());
			overviewItem.put("name", name);
			overviewItem.put("value", g.getValue());
			overviewItem.put("weight", g.getWeight());
			overviewItem.put("isActive", g.isActive());

			// profile
			profileItem.put("id", g.getId());
			profileItem.put("name", name);
			profileItem.put("goalsMaxConstraint", g.getConstraintMax());
			profileItem.put("goalsMinConstraint", g.getConstraintMin());
			profileItem.put("goalsPriority", g.getConstraintPriority());
			profileItem.put("goalsRelaxMaxConstraint", g.getRelaxedRequirementForConstraintMax());
			profileItem.put("goalsRelaxMinConstraint", g.getRelaxedRequirementForConstraintMin());

			// detail
			Collection<IloSolveInputOutput.IloGoalBreakdown> children = g.getChildren();

			JSONArray detailsItems = new JSONArray();
			for (IloSolveInputOutput.IloGoalBreakdown i : children) {
				JSONObject detailsItem = new JSONObject();
				detailsItem.put("Explanation", i.getExplanation());
				detailsItem.put("value", i.getValue());
				Collection<IloSolveInputOutput.IloGoalBreakdown> children1 = i.getChildren();
				if (children1 != null) {
					JSONArray detailsItems1 = new JSONArray();
					for (IloSolveInputOutput.IloGoalBreakdown i1 : children1) {
						JSONObject detailsItem1 = new JSONObject();
						detailsItem1.put("Explanation", i1.getExplanation());
						detailsItem1.put("value", i1.getValue());
						detailsItems1.add(detailsItem1);
					}
					detailsItem.put("items", detailsItems1);
				}

				detailsItems.add(detailsItem);
			}
			detailItem.put("items", detailsItems);
			detailItem.put("id", g.getId());
			detailItem.put("name", name);
			detailItem.put("value", g.getValue());

			overviewItems.add(overviewItem);
			profileItems.add(profileItem);
			detailItems.add(detailItem);
		}

		overviewJSON.put("items", overviewItems);
		profileJSON.put("items", profileItems);
		detailJSON.put("items", detailItems);

		ret.put("goalsOverview", overviewJSON);
		ret.put("goalsProfile", profileJSON);
		ret.put("goalsDetail", detailJSON);
		
		return ret;
	}
}
