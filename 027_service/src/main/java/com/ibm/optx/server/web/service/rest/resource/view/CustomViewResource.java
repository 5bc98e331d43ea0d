/*
 * Exposes a configurable scenario view over REST. Clients can read its data or layout, and update,
 * create or delete data through PUT, POST and DELETE. Every handler passes its inputs to
 * getResponse along with a small callback that names which IloWebScenarioView method to run
 * against the scenario's data store. getResponse holds the shared checks and lookups, so each
 * handler only chooses the operation and then adds a CommonSuccess message to whatever object
 * comes back.
 */
package com.ibm.optx.server.web.service.rest.resource.view;

import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.core.store.OdmeScenarioStore;
import com.ibm.optx.server.web.service.custom.IloWebScenarioView;
import com.ibm.optx.server.web.service.json.JSONUtils;
import com.ibm.optx.server.web.service.manager.CustomizationManager;
import com.ibm.optx.server.web.service.rest.ViewResource;
import com.ibm.optx.server.web.service.utils.WebMessages;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.DELETE;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;

@Path("/custom_view")
public class CustomViewResource extends ViewResource {
	public final static String TYPE = "type";

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject getViewData(@Context final HttpServletRequest request, // session
																			// request
			@QueryParam("appId") // app id
			final String appId, @QueryParam("scenarioId") // scenarioId
					final String scenarioId, @QueryParam("id") // id
					final String id) {
		// The callback receives the current request, so the view can read its own parameters from
		// it.
		JSONObject response = getResponse(request, appId, scenarioId, id, new ViewCallback() {
			public JSONObject handleView(IloWebScenarioView view, OdmeScenarioStore store, HttpServletRequest httpRequest) {
				return view.getViewData(store.getDataStore(), httpRequest);
			}
		});

		JSONUtils.addSuccessMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));

		return response;
	}

	@GET
	@Path("/layout")
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject getLayout(@Context final HttpServletRequest request, // session
																			// request
			@QueryParam("appId") // app id
			final String appId, @QueryParam("scenarioId") // scenarioId
					final String scenarioId, @QueryParam("id") // id
					final String id) {

		JSONObject response = getResponse(request, appId, scenarioId, id, new ViewCallback() {
			public JSONObject handleView(IloWebScenarioView view, OdmeScenarioStore store, HttpServletRequest httpRequest) {
				return view.getViewLayout(store.getDataStore(), httpRequest);
			}
		});

		JSONUtils.addSuccessMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));

		return response;
	}

	/**
	 * PUT and POST read appId and scenarioId from the form body, but id from the query string.
	 */
	@PUT
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject jsonPut(@Context final HttpServletRequest request, // session
																			// request
			@FormParam("appId") // app id
			final String appId, @FormParam("scenarioId") // scenarioId
					final String scenarioId, @QueryParam("id") // id
					final String id) {
		
		JSONObject response = getResponse(request, appId, scenarioId, id, 
			new ViewCallback() {
			public JSONObject handleView(IloWebScenarioView view, OdmeScenarioStore store, HttpServletRequest httpRequest) {
				return view.putViewData(store.getDataStore(), httpRequest);

			}
		});

		JSONUtils.addSuccessMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));

		return response;
	}

	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject jsonPost(@Context final HttpServletRequest request, // session
																			// request
			@FormParam("appId") // app id
			final String appId, @FormParam("scenarioId") // scenarioId
					final String scenarioId, @QueryParam("id") // id
					final String id) {
		JSONObject response = getResponse(request, appId, scenarioId, id, new ViewCallback() {
			public JSONObject handleView(IloWebScenarioView view, OdmeScenarioStore store, HttpServletRequest httpRequest) {
				return view.postViewData(store.getDataStore(), httpRequest);
			}
		});

		JSONUtils.addSuccessMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));

		return response;
	}

	/**
	 * DELETE declares no media type, unlike the other handlers.
	 */
	@DELETE
	public JSONObject jsonDelete(@Context final HttpServletRequest request, // session
																			// request
			@QueryParam("appId") // app id
			final String appId, @QueryParam("scenarioId") // scenarioId
					final String scenarioId, @QueryParam("id") // id
					final String id) {
		JSONObject response = getResponse(request, appId, scenarioId, id, new ViewCallback() {
			public JSONObject handleView(IloWebScenarioView view, OdmeScenarioStore store, HttpServletRequest httpRequest) {
				return view.deleteViewData(store.getDataStore(), httpRequest);
			}
		});

		JSONUtils.addSuccessMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));

		return response;
	}

	/**
	 * Checks appId, then id, then scenarioId, and returns at the first missing one with its own
	 * error message before any lookup is made. It then confirms the app exists and fetches the
	 * view model by app and view id. It also fetches the user's scenario store, and returns the
	 * callback's object itself rather than the local response.
	 */
	private JSONObject getResponse(@Context final HttpServletRequest request, String appId, String scenarioId,
			String id, ViewCallback callback) {
		JSONObject response = new JSONObject();

		if (appId == null) {
			JSONUtils.addErrorMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.MissingAppId"));
			return response;
		}

		if (id == null) {
			JSONUtils.addErrorMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.MissingTableId"));
			return response;
		}

		if (scenarioId == null) {
			JSONUtils.addErrorMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.MissingScenarioId"));
			return response;
		}

		try {

			if (appModelDao.getAppModelById(appId) == null) {
				JSONUtils.addErrorMessage(response,
						WebMessages.getText("com.ibm.optx.server.web.service.IllegalAppId", String.valueOf(appId)));
				return response;
			}

			User user = getUser(request);

			// retrieve view
			IloWebScenarioView view = CustomizationManager.getWebScenarioViewModel(appId, id);
			OdmeScenarioStore store = getAppScenarioStore(user, appId, scenarioId);

			// An exception thrown by the view operation is caught below, so the caller then
			// receives the local response carrying GetDataFail.
			return callback.handleView(view, store, request);

		} catch (Exception e) {
			e.printStackTrace();
			JSONUtils.addErrorMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.GetDataFail"));
		}

		return response;
	}

	/**
	 * Lets each HTTP method supply only the view call it needs while sharing the validation and
	 * lookup.
	 */
	interface ViewCallback {
		public JSONObject handleView(IloWebScenarioView view, OdmeScenarioStore store,
				HttpServletRequest httpRequest);
	}
}
