package com.ibm.optx.server.web.service.manager;

import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.UserService;
import com.ibm.optx.server.web.core.model.AppModel;
import com.ibm.optx.server.web.core.model.AppUser;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.service.exception.AppNotFoundException;
import com.ibm.optx.server.web.service.persist.DaoManager;
import com.ibm.optx.server.web.service.persist.dao.AppModelDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A manager to maintain all OdmeService instances.
 */
public class OdmeServiceManager {

	private static AppModelDao appModelDao = DaoManager.DEFAULT_MANAGER.getAppModelDao();
	private static Map<String, OdmeService> instanceMap = new HashMap<>();

	private OdmeServiceManager() {
	}

	public static Collection<OdmeService> getAllServices() {
		return instanceMap.values();
	}

	public static void clearUserServices(int userId) {
		Set<String> keys = instanceMap.keySet();
		// Per-user keys have the form "user_<userId>_<appId>"; the trailing underscore stops user
		// 1 from matching user 12.
		String startKey = "user_" + userId + "_";
		Collection<String> removeKeys = new ArrayList<>();
		// Keys are collected and removed under the same lock, so the key scan is
		// protected from concurrent changes.
		synchronized (instanceMap) {
			for (String key : keys) {
				if (key.indexOf(startKey) == 0) {
					removeKeys.add(key);
				}
			}
			for (String removeKey : removeKeys) {
				OdmeService removed = instanceMap.remove(removeKey);
				removed.closeService();
			}
		}
	}

	/**
	 * Get a singleton OdmeService instance for the specified application.
	 * 
	 * @param appId
	 *            odm application associated to the service to be created
	 * @param user
	 *            user associated to the service to be created
	 * @return singleton OdmeService instance
	 * @throws Exception
	 *             if the specified application or its odm application file
	 *             does not exist
	 */
	public static OdmeService getSingletonOdmeService(String appId, User user) throws Exception {
		AppModel model = appModelDao.getAppModelById(appId);
		if (model == null) {
			throw new AppNotFoundException("App not found, appId = " + appId);
		}
		if (model.getOdmAppFile() == null || (!model.getOdmAppFile().exists())) {
			throw new AppNotFoundException("odmapp file does not exists, appId = " + appId);
		}
		UserService userService = ServiceManager.createUserService();

		AppUser au = null;
		// A null user returns null rather than a service; model cannot be null here.
		if (model != null && user != null) {
			au = userService.getOrCreateAppUser(model.getId(), user.getId());
		} else {
			return null;
		}

		String instanceId = null;
		// Multi-user apps get one service per user and app; otherwise all users share the service
		// keyed by appId alone.
		if (model.isMultiUserMode()) {
			instanceId = "user_" + user.getId() + "_" + appId;
		} else {
			instanceId = appId;
		}
		// Check-then-put under the map lock, so only one service is created per instance id.
		synchronized (instanceMap) {
			if (!instanceMap.containsKey(instanceId)) {
				OdmeService service = ServiceManager.createOdmeService(model, au, user);
				userService.initializeServiceWithAppUser(service, au, user);
				instanceMap.put(instanceId, service);
			}
			return instanceMap.get(instanceId);
		}
	}

}
