/*
 * Each endpoint resolves the scenario through getScenario. That helper writes the not-found
 * message into the reply itself, so callers just return the reply when it gives null. One helper
 * converts every lock to JSON with its id, type, locker name and start date as text. Removing
 * scans the scenario's locks for a matching id, since removeLock takes the lock object, not its
 * id.
 */
package com.ibm.optx.server.web.service.rest.resource;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.service.json.JSONUtils;
import com.ibm.optx.server.web.service.rest.OptxRootResource;
import com.ibm.optx.server.web.service.utils.MessageId;
import com.ibm.optx.server.web.service.utils.WebMessages;

import ilog.odm.datasvc.IloLock;
import ilog.odm.datasvc.IloScenario;

import javax.ws.rs.DELETE;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * Locks of a scenario: list them (GET), take one of a lock type (POST, the service's operations
 * use type 2 on scenarios) and release one by id (DELETE).
 */
@Path("/apps/{appId}//scenarios/{scenarioId}//locks")
public class ScenarioLockResource extends OptxRootResource {

	/**
	 * Form field carrying the lock type for addLock; when the field is absent the type defaults to
	 * 2.
	 */
	public static final String PARAM_LOCK_TYPE = "lockType";

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject listLocks(@PathParam("appId") String appId, @PathParam("scenarioId") String scenarioId) {
		JSONObject json = new JSONObject();
		try {
			IloScenario scenario = getScenario(appId, scenarioId, json);
			if (scenario == null) {
				return json;
			}
			JSONArray items = new JSONArray();
			// A scenario with no locks gives an empty items array, still reported as success.
			for (IloLock lock : scenario.getLocks()) {
				items.add(toJSONObject(lock));
			}
			json.put("items", items);
			JSONUtils.addSuccessMessage(json, WebMessages.getText(MessageId.COMMON_SUCCESS));
		} catch (Exception e) {
			JSONUtils.addException(json, e);
		}
		return json;
	}

	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject addLock(@PathParam("appId") String appId, @PathParam("scenarioId") String scenarioId,
			@FormParam(PARAM_LOCK_TYPE) Integer lockType) {
		JSONObject json = new JSONObject();
		try {
			IloScenario scenario = getScenario(appId, scenarioId, json);
			if (scenario == null) {
				return json;
			}
			// For example, a POST without a lockType field gives null here and takes lock type 2,
			// while lockType=1 takes type 1.
			IloLock lock = scenario.addLock(lockType != null ? lockType.intValue() : 2);
			json.put("data", toJSONObject(lock));
			JSONUtils.addSuccessMessage(json, WebMessages.getText(MessageId.COMMON_SUCCESS));
		} catch (Exception e) {
			JSONUtils.addException(json, e);
		}
		return json;
	}

	@DELETE
	@Path("{lockId}")
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject removeLock(@PathParam("appId") String appId, @PathParam("scenarioId") String scenarioId,
			@PathParam("lockId") long lockId) {
		JSONObject json = new JSONObject();
		try {
			IloScenario scenario = getScenario(appId, scenarioId, json);
			if (scenario == null) {
				return json;
			}
			// Only the first lock with the id is removed, and the method returns at once. With no
			// match the reply is the generic failure text followed by ": lock" and the id, as in
			// "<fail text>: lock 42".
			for (IloLock lock : scenario.getLocks()) {
				if (lock.getId() == lockId) {
					scenario.removeLock(lock);
					JSONUtils.addSuccessMessage(json, WebMessages.getText(MessageId.COMMON_SUCCESS));
					return json;
				}
			}
			JSONUtils.addErrorMessage(json, WebMessages.getText(MessageId.COMMON_FAIL) + ": lock " + lockId);
		} catch (Exception e) {
			JSONUtils.addException(json, e);
		}
		return json;
	}

	private IloScenario getScenario(String appId, String scenarioId, JSONObject json) throws Exception {
		// The service is obtained from the app id alone; an exception from it or from the lookup
		// propagates to the calling endpoint's catch block.
		OdmeService service = getService(appId);
		IloScenario scenario = service.getScenarioById(scenarioId);
		if (scenario == null) {
			JSONUtils.addErrorMessage(json, WebMessages.getText(MessageId.SCENARIO_ID_NOTFOUND, scenarioId));
		}
		return scenario;
	}

	private JSONObject toJSONObject(IloLock lock) {
		JSONObject obj = new JSONObject();
		obj.put("id", lock.getId());
		obj.put("type", lock.getLockType());
		// A missing locker or start date goes out as JSON null; the date is sent as its toString
		// text.
		obj.put("locker", lock.getLocker() != null ? lock.getLocker().getName() : null);
		obj.put("start", lock.getLockStartDate() != null ? lock.getLockStartDate().toString() : null);
		return obj;
	}
}
