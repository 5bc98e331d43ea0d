/*
 * Executes one custom action. The action is looked up by application and action id, and the
 * scenario by id through the user's service. The action's command then runs against the underlying
 * service and that scenario. The returned ActionResult becomes the JSON reply, and a success also
 * drops the user's store for that scenario. Any exception along the way becomes an exception
 * message in the reply.
 */
package com.ibm.optx.server.web.service.rest.resource;

import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.service.custom.ActionResult;
import com.ibm.optx.server.web.service.custom.IloWebCustomAction;
import com.ibm.optx.server.web.service.json.JSONUtils;
import com.ibm.optx.server.web.service.manager.CustomizationManager;
import com.ibm.optx.server.web.service.manager.ScenarioManager;
import com.ibm.optx.server.web.service.rest.OptxRootResource;
import com.ibm.optx.server.web.service.utils.MessageId;
import com.ibm.optx.server.web.service.utils.ResourceURI;
import com.ibm.optx.server.web.service.utils.WebMessages;

import ilog.odm.datasvc.IloScenario;

import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * Runs a custom action of an application on a scenario, at the action's invoke URL
 * (/player/actions?id=...), with the application and scenario ids as form fields.
 */
@Path(ResourceURI.CUSTOM_ACTIONS)
public class CustomActionResource extends OptxRootResource {

	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject execute(@QueryParam(ID) String actionId, @FormParam(APP_ID) String appId,
			@FormParam(SCENARIO_ID) String scenarioId) {
		JSONObject json = new JSONObject();
		try {
			User user = getUser();
			OdmeService service = getService(user, appId);
			// A null action means there is no action with that id for the application; the reply
			// is the generic failure text followed by ": " and the action id.
			IloWebCustomAction action = CustomizationManager.getWebCustomActionModel(appId, actionId);
			if (action == null) {
				JSONUtils.addErrorMessage(json, WebMessages.getText(MessageId.COMMON_FAIL) + ": " + actionId);
				return json;
			}
			IloScenario scenario = service.getScenarioById(scenarioId);
			if (scenario == null) {
				JSONUtils.addErrorMessage(json, WebMessages.getText(MessageId.SCENARIO_ID_NOTFOUND, scenarioId));
				return json;
			}
			// The command gets the raw service from getIloOdmService, not the OdmeService wrapper.
			ActionResult result = action.executeCommand(service.getIloOdmService(), scenario);
			// There are four outcomes: a null result, a success, a failure carrying an exception,
			// and a failure with only the action's message, which may itself be null.
			if (result == null) {
				JSONUtils.addErrorMessage(json, WebMessages.getText(MessageId.CUSTOM_ACTION_RESULT_NULL));
			} else if (result.isSuccess()) {
				// The action may have changed the scenario's tables: build its data store again.
				ScenarioManager.destroyScenarioStoreForScenario(user.getId(), appId, scenarioId, true);
				// A null message from the action falls back to the common success text.
				JSONUtils.addSuccessMessage(json, result.getMessage() != null ? result.getMessage() : WebMessages.getText(MessageId.COMMON_SUCCESS));
			} else if (result.getException() != null) {
				JSONUtils.addException(json, result.getMessage(), result.getException());
			} else {
				JSONUtils.addErrorMessage(json, result.getMessage());
			}
		} catch (Exception e) {
			JSONUtils.addException(json, e);
		}
		return json;
	}
}
