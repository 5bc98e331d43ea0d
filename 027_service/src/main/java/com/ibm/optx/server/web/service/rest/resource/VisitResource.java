/*
 * Both endpoints take the application id from the path as an Integer. Recording a visit needs a
 * logged-in user and an existing app model, and then adds or updates the visit entry for that user
 * and application. Listing returns every visit log the DAO gives for the application, each
 * converted by the inherited jsonHelper.
 */
package com.ibm.optx.server.web.service.rest.resource;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.core.model.VisitLog;
import com.ibm.optx.server.web.service.json.JSONUtils;
import com.ibm.optx.server.web.service.rest.OptxRootResource;
import com.ibm.optx.server.web.service.utils.MessageId;
import com.ibm.optx.server.web.service.utils.WebMessages;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * Visits of an application: record the current user's visit (POST), list all visits (GET).
 */
@Path("/apps/{appId}//visits")
public class VisitResource extends OptxRootResource {

	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject addVisit(@PathParam("appId") Integer appId) {
		JSONObject json = new JSONObject();
		User user = getUser();
		// The user check runs before the app check, so a request without a login gets the
		// session-invalid message even when the app id is bad.
		if (user == null) {
			JSONUtils.addErrorMessage(json, WebMessages.getText(MessageId.SESSION_INVALID));
			return json;
		}
		// An app id that is absent or has no app model gets the illegal-id message; String.valueOf
		// turns a null id into the text "null".
		if (appId == null || appModelDao.getAppModelById(appId.intValue()) == null) {
			JSONUtils.addErrorMessage(json, WebMessages.getText(MessageId.APP_ILLEGAL_APPID, String.valueOf(appId)));
			return json;
		}
		// Reached only after both checks pass, with the stored user's id and the app id.
		visitDao.addOrUpdateVisit(user.getId(), appId);
		JSONUtils.addSuccessMessage(json, WebMessages.getText(MessageId.COMMON_SUCCESS));
		return json;
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject getVisits(@PathParam("appId") Integer appId) {
		JSONObject json = new JSONObject();
		// Unlike addVisit, listing does not look up the user or check that the app model exists;
		// an unknown id returns whatever visits the DAO finds for it.
		if (appId == null) {
			JSONUtils.addErrorMessage(json, WebMessages.getText(MessageId.APP_NO_APPID));
			return json;
		}
		JSONArray items = new JSONArray();
		for (VisitLog log : visitDao.getVisitOfAsset(appId)) {
			items.add(jsonHelper.toJSONObject(log));
		}
		json.put("items", items);
		JSONUtils.addSuccessMessage(json, WebMessages.getText(MessageId.COMMON_SUCCESS));
		return json;
	}
}
