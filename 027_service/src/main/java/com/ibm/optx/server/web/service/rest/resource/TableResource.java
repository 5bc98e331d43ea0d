/*
 * Maps the four HTTP methods onto the service's row calls for one table of one scenario, and each
 * method gets the service for the app id first. Row bodies arrive as JSON text and are parsed with
 * JSONObject.parse before being handed over. Every successful change is followed by dropCache,
 * which clears the data store of the scenario store, so later reads go back to the service. Failed
 * changes skip that step. Exceptions are reported with a failure message specific to the
 * operation.
 */
package com.ibm.optx.server.web.service.rest.resource;

import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.store.OdmeScenarioStore;
import com.ibm.optx.server.web.service.json.JSONUtils;
import com.ibm.optx.server.web.service.mapping.TableToDataMapping;
import com.ibm.optx.server.web.service.rest.OptxRootResource;
import com.ibm.optx.server.web.service.utils.MessageId;
import com.ibm.optx.server.web.service.utils.WebMessages;

import javax.ws.rs.DELETE;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * Rows of one table of a scenario: read all (GET), add one (POST), change one (PUT) and delete one
 * (DELETE). A row is sent as the JSON object of its column values in the form field "row".
 */
@Path("/apps/{appId}//scenarios/{scenarioId}//tables/{tableId}//rows")
public class TableResource extends OptxRootResource {

	public static final String PARAM_ROW = "row";

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject getRows(@PathParam("appId") String appId, @PathParam("scenarioId") String scenarioId,
			@PathParam("tableId") String tableId) {
		JSONObject json = new JSONObject();
		try {
			OdmeService service = getService(appId);
			// Only the read checks the table id against the schema; the id is appended directly
			// after the illegal-id text.
			if (service.getSchemaOfTable(tableId) == null) {
				JSONUtils.addErrorMessage(json, WebMessages.getText(MessageId.VIEW_TABLEID_ILLEGAL) + tableId);
				return json;
			}
			// A new TableToDataMapping is passed on each read to shape the table into the data
			// that is sent.
			json.put("data", service.loadODMTableData(scenarioId, tableId, new TableToDataMapping()));
			JSONUtils.addSuccessMessage(json, WebMessages.getText(MessageId.COMMON_SUCCESS));
		} catch (Exception e) {
			JSONUtils.addException(json, WebMessages.getText(MessageId.TABLE_ROW_GET_FAIL), e);
		}
		return json;
	}

	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject addRow(@PathParam("appId") String appId, @PathParam("scenarioId") String scenarioId,
			@PathParam("tableId") String tableId, @FormParam(PARAM_ROW) String row) {
		JSONObject json = new JSONObject();
		try {
			OdmeService service = getService(appId);
			// Malformed row text makes parse throw, which is caught and reported as a create
			// failure; a null row id from the service means the row was not added.
			Long rowId = service.addRowData(scenarioId, tableId, JSONObject.parse(row));
			if (rowId == null) {
				JSONUtils.addErrorMessage(json, WebMessages.getText(MessageId.TABLE_ROW_CREATE_FAIL));
				return json;
			}
			// The cache is dropped only after the add succeeded, and the new row id is returned
			// under "id".
			dropCache(appId, scenarioId, tableId);
			json.put("id", rowId);
			JSONUtils.addSuccessMessage(json, WebMessages.getText(MessageId.COMMON_SUCCESS));
		} catch (Exception e) {
			JSONUtils.addException(json, WebMessages.getText(MessageId.TABLE_ROW_CREATE_FAIL), e);
		}
		return json;
	}

	@PUT
	@Path("{rowId}")
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject updateRow(@PathParam("appId") String appId, @PathParam("scenarioId") String scenarioId,
			@PathParam("tableId") String tableId, @PathParam("rowId") long rowId, @FormParam(PARAM_ROW) String row) {
		JSONObject json = new JSONObject();
		try {
			OdmeService service = getService(appId);
			// When updateRowData returns false, the reply gets the update-failure message and the
			// cache is left as it is.
			if (!service.updateRowData(scenarioId, tableId, rowId, JSONObject.parse(row))) {
				JSONUtils.addErrorMessage(json, WebMessages.getText(MessageId.TABLE_ROW_UPDATE_FAIL));
				return json;
			}
			dropCache(appId, scenarioId, tableId);
			JSONUtils.addSuccessMessage(json, WebMessages.getText(MessageId.VIEW_UPDATE_SUCCESS));
		} catch (Exception e) {
			JSONUtils.addException(json, WebMessages.getText(MessageId.TABLE_ROW_UPDATE_FAIL), e);
		}
		return json;
	}

	@DELETE
	@Path("{rowId}")
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject deleteRow(@PathParam("appId") String appId, @PathParam("scenarioId") String scenarioId,
			@PathParam("tableId") String tableId, @PathParam("rowId") long rowId) {
		JSONObject json = new JSONObject();
		try {
			OdmeService service = getService(appId);
			// Likewise, when deleteRowData returns false, the cache is kept and only the
			// delete-failure message is returned.
			if (!service.deleteRowData(scenarioId, tableId, rowId)) {
				JSONUtils.addErrorMessage(json, WebMessages.getText(MessageId.TABLE_ROW_DELETE_FAIL));
				return json;
			}
			dropCache(appId, scenarioId, tableId);
			JSONUtils.addSuccessMessage(json, WebMessages.getText(MessageId.VIEW_DELETE_SUCCESS));
		} catch (Exception e) {
			JSONUtils.addException(json, WebMessages.getText(MessageId.TABLE_ROW_DELETE_FAIL), e);
		}
		return json;
	}

	/**
	 * A changed table is read again from the service by the views.
	 */
	private void dropCache(String appId, String scenarioId, String tableId) {
		// A null store means nothing is cached for this scenario, so there is nothing to clear.
		OdmeScenarioStore store = getAppScenarioStore(appId, scenarioId);
		if (store != null) {
			store.getDataStore().clear();
		}
	}
}
