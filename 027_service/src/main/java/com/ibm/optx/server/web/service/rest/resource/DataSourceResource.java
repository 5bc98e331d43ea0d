/*
 * Returns, as the "data" of a JSON reply, the menu item of the application store that
 * AppStoreManager gives for the application's model. The application id is checked twice: first
 * that it is present, then that the app model DAO knows it.
 */
package com.ibm.optx.server.web.service.rest.resource;

import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.model.AppModel;
import com.ibm.optx.server.web.core.store.OdmeAppStore;
import com.ibm.optx.server.web.service.json.JSONUtils;
import com.ibm.optx.server.web.service.manager.AppStoreManager;
import com.ibm.optx.server.web.service.rest.OptxRootResource;
import com.ibm.optx.server.web.service.utils.MessageId;
import com.ibm.optx.server.web.service.utils.WebMessages;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * The data-source menu of an application: the scenario sources of its deployment settings, from
 * which scenarios can be created.
 */
@Path("/apps/{appId}//datasources")
public class DataSourceResource extends OptxRootResource {

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject getDataSources(@PathParam("appId") String appId) {
		JSONObject json = new JSONObject();
		if (appId == null) {
			JSONUtils.addErrorMessage(json, WebMessages.getText(MessageId.APP_NO_APPID));
			return json;
		}
		try {
			// An unknown id gets the illegal-id message naming that id; exceptions from the DAO or
			// the store become exception messages.
			AppModel appModel = appModelDao.getAppModelById(appId);
			if (appModel == null) {
				JSONUtils.addErrorMessage(json, WebMessages.getText(MessageId.APP_ILLEGAL_APPID, appId));
				return json;
			}
			// The store is obtained from AppStoreManager for the app model alone; no user takes
			// part in this lookup.
			OdmeAppStore store = AppStoreManager.getSingletonAppStore(appModel);
			json.put("data", store.getMenuItem());
			JSONUtils.addSuccessMessage(json, WebMessages.getText(MessageId.COMMON_SUCCESS));
		} catch (Exception e) {
			JSONUtils.addException(json, e);
		}
		return json;
	}
}
