/*
 * Each endpoint builds a fresh JSON object and returns it, with the outcome carried inside as a
 * success, error or exception message added through JSONUtils. Login runs three checks in order:
 * the credentials, then the stored user record, then the application match. Only after all three
 * pass does it stamp the login time, save the user and write the session. Logout clears the user's
 * stores and services before it empties and invalidates the session.
 */
package com.ibm.optx.server.web.service.rest.resource;

import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.UserService;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.core.utils.WebLogger;
import com.ibm.optx.server.web.service.json.JSONUtils;
import com.ibm.optx.server.web.service.manager.ServiceManager;
import com.ibm.optx.server.web.service.rest.OptxRootResource;
import com.ibm.optx.server.web.service.utils.MessageId;
import com.ibm.optx.server.web.service.utils.ResourceURI;
import com.ibm.optx.server.web.service.utils.SessionUtils;
import com.ibm.optx.server.web.service.utils.WebMessages;

import java.sql.Timestamp;

import javax.servlet.http.HttpSession;
import javax.ws.rs.DELETE;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * Log in (POST), see who is logged in (GET) and log out (DELETE). The user is checked by the
 * user service of the configured service type; a successful login keeps the user in the session.
 */
@Path(ResourceURI.AUTH)
public class AuthResource extends OptxRootResource {

	/**
	 * Form field names that login reads the credentials from.
	 */
	public static final String PARAM_USERNAME = "username";
	public static final String PARAM_PASSWORD = "password";

	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject login(@FormParam(APP_ID) String appId, @FormParam(PARAM_USERNAME) String username,
			@FormParam(PARAM_PASSWORD) String password) {
		JSONObject json = new JSONObject();
		try {
			// A user service is created on each login call rather than kept in a field.
			UserService userService = ServiceManager.createUserService();
			// A null username fails here before authenticate is called, and gets the same message
			// as wrong credentials; a null appId is still passed on.
			if (username == null || !userService.authenticate(appId, username, password)) {
				JSONUtils.addErrorMessage(json, WebMessages.getText(MessageId.SESSION_LOGIN_FAIL));
				return json;
			}
			// The local user record is looked up by name, or created on first login; a null result
			// is reported with the same login-failure message.
			User user = userDao.getOrCreateUser(username);
			if (user == null) {
				JSONUtils.addErrorMessage(json, WebMessages.getText(MessageId.SESSION_LOGIN_FAIL));
				return json;
			}
			// The application check runs only when an appId was sent, so a login without one skips
			// it; a mismatch reports the not-logged-in message and leaves the session untouched.
			if (appId != null && !userService.isUserAppMatched(appId, user)) {
				JSONUtils.addErrorMessage(json, WebMessages.getText(MessageId.AUTH_CHECK_NOT_LOGIN));
				return json;
			}
			// The last-login stamp is saved before the session is written, so if update throws,
			// control goes to the catch block and no session login happens.
			user.setLastLogin(new Timestamp(System.currentTimeMillis()));
			userDao.update(user);
			// getSession() creates a session when there is none; SessionUtils.login then stores
			// the user id and the login flag in it.
			SessionUtils.login(request.getSession(), user);
			json.put("data", toJSONObject(user));
			JSONUtils.addSuccessMessage(json, WebMessages.getText(MessageId.SESSION_LOGIN_SUCCESS));
		} catch (Exception e) {
			// Any exception from the user service or the DAO is logged with the username and
			// returned as an auth-check failure with the exception attached.
			WebLogger.warn("Login failed for " + username, e);
			JSONUtils.addException(json, WebMessages.getText(MessageId.AUTH_CHECK_FAILED), e);
		}
		return json;
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject getLoginUser() {
		JSONObject json = new JSONObject();
		// Either no session or no stored user gives null here, and both cases get the
		// session-invalid message with no data.
		User user = getUser();
		if (user == null) {
			JSONUtils.addErrorMessage(json, WebMessages.getText(MessageId.SESSION_INVALID));
			return json;
		}
		json.put("data", toJSONObject(user));
		JSONUtils.addSuccessMessage(json, WebMessages.getText(MessageId.COMMON_SUCCESS));
		return json;
	}

	@DELETE
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject logout() {
		JSONObject json = new JSONObject();
		try {
			// getSession(false) keeps a logout without a session from creating one; a missing
			// session and a session without a user are both reported as invalid.
			HttpSession session = request.getSession(false);
			User user = getUser();
			if (session == null || user == null) {
				JSONUtils.addErrorMessage(json, WebMessages.getText(MessageId.SESSION_INVALID));
				return json;
			}
			// The user's cached stores and services are dropped while the user is still known,
			// then the login attributes are removed. The session is invalidated last, because it
			// can't be used after that call.
			SessionUtils.destroyUserCache(user, true);
			SessionUtils.logout(session);
			session.invalidate();
			JSONUtils.addSuccessMessage(json, WebMessages.getText(MessageId.SESSION_LOGOUT_SUCCESS));
		} catch (Exception e) {
			JSONUtils.addException(json, WebMessages.getText(MessageId.SESSION_LOGOUT_FAIL), e);
		}
		return json;
	}

	/**
	 * The user fields sent to clients, shared by login and getLoginUser; the intranet id goes out
	 * under the key "name".
	 */
	private JSONObject toJSONObject(User user) {
		JSONObject obj = new JSONObject();
		obj.put("id", user.getId());
		obj.put("name", user.getIntranetId());
		obj.put("fullname", user.getFullname());
		obj.put("isAdmin", user.isAdmin());
		return obj;
	}
}
