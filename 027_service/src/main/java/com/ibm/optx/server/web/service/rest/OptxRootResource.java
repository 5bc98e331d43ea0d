/*
 * Base class for REST resources. It reads the logged-in user from the session of the injected
 * servlet request and gets that user's per-application service from OdmeServiceManager. It also
 * builds scenario stores on top of that service. The user is looked up once per instance and then
 * reused. Subclasses also inherit DAO handles, a JSON helper and shared parameter-name constants.
 */
package com.ibm.optx.server.web.service.rest;

import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.core.store.OdmeScenarioStore;
import com.ibm.optx.server.web.core.utils.WebLogger;
import com.ibm.optx.server.web.service.exception.AppNotFoundException;
import com.ibm.optx.server.web.service.exception.AppServiceException;
import com.ibm.optx.server.web.service.json.JSONObjectModeler;
import com.ibm.optx.server.web.service.manager.OdmeServiceManager;
import com.ibm.optx.server.web.service.manager.StoreManager;
import com.ibm.optx.server.web.service.persist.DaoManager;
import com.ibm.optx.server.web.service.persist.dao.AppModelDao;
import com.ibm.optx.server.web.service.persist.dao.AppUserDao;
import com.ibm.optx.server.web.service.persist.dao.UserDao;
import com.ibm.optx.server.web.service.persist.dao.VisitLogDao;
import com.ibm.optx.server.web.service.utils.SessionUtils;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.Context;

public abstract class OptxRootResource {
	/**
	 * Key names shared by subclasses so that they all refer to the same request parameters.
	 */
	public static final String APP_ID = "appId";

	public static final String SCENARIO_ID = "scenarioId";

	public static final String SRC_SCENARIO_ID = "srcScenarioId";

	public static final String ID = "id";

	public static final String DATATYPE = "dataType";

	/**
	 * Each instance fetches these DAO handles from the default DaoManager when it is constructed.
	 */
	protected AppModelDao appModelDao = DaoManager.DEFAULT_MANAGER
			.getAppModelDao();

	protected AppUserDao appUserDao = DaoManager.DEFAULT_MANAGER.getAppUserDao();

	protected UserDao userDao = DaoManager.DEFAULT_MANAGER.getUserDao();

	protected VisitLogDao visitDao = DaoManager.DEFAULT_MANAGER
			.getUserVisitDao();

	protected final JSONObjectModeler jsonHelper = new JSONObjectModeler();

	@Context
	protected HttpServletRequest request;

	/**
	 * Holds the user for getUser(); once it is non-null it is never read from the session again.
	 */
	private User user;

	public HttpServletRequest getRequest() {
		return request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	protected OdmeScenarioStore getAppScenarioStore(String appId,
			String scenarioId) {
		return getAppScenarioStore(getUser(), appId, scenarioId);
	}

	/**
	 * A failed service lookup is logged and yields null instead of throwing, unlike getService.
	 * The user must be non-null because its id keys the store.
	 */
	protected OdmeScenarioStore getAppScenarioStore(User user, String appId,
			String scenarioId) {
		OdmeService service = null;
		try {
			service = OdmeServiceManager.getSingletonOdmeService(appId, user);
		} catch (Exception e) {
			WebLogger.severe("Cannot get ODME service " + e.getMessage(), e);
			return null;
		}
		return StoreManager.getScenarioStore(user
				.getId(), appId, scenarioId, service);
	}

	protected User getUser() {
		// A null result is not cached, so every call retries the session lookup until a user is
		// found.
		if (user == null) {
			user = getUser(request);
		}
		return user;
	}

	protected User getUser(HttpServletRequest request) {
		if(request != null && request.getSession() != null) {
			return SessionUtils.getUser(request.getSession(), userDao);
		}
		return null;
	}
	
	protected OdmeService getService(String appId)
			throws AppNotFoundException, AppServiceException {
		return getService(getUser(), appId);
	}

	/**
	 * appId is checked before user, so a call missing both reports the null appId. Both a thrown
	 * lookup and a null service become AppServiceException.
	 */
	protected OdmeService getService(User user, String appId)
			throws AppNotFoundException, AppServiceException {
		if (appId == null) {
			throw new AppNotFoundException(
					"Cannot load application, the appId is null");
		}
		if (user == null) {
			throw new AppNotFoundException(
					"Cannot load application, please login first");
		}
		OdmeService service = null;
		try {
			service = OdmeServiceManager.getSingletonOdmeService(appId, user);
		} catch (Exception e) {
			throw new AppServiceException(
					"Cannot start ODME service for application, reason is "
							+ e.getMessage(), e);
		}
		if (service == null) {
			throw new AppServiceException(
					"Cannot start ODME service for application id = " + appId);
		}
		return service;
	}

}
