/*
 * Authenticates users for a solution app and prepares their per-app workspace. The user name
 * "admin" is checked against a password from the runtime environment, and it matches any app
 * without a lookup. Any other user is checked against the admin service of the app model found by
 * id, and a null or unknown app id is rejected. initializeServiceWithAppUser needs an app user
 * that is already stored, since it saves changes with update, and it always returns true.
 */
package com.ibm.optx.server.web.service.manager.impl;

import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.UserService;
import com.ibm.optx.server.web.core.impl.AdminServiceManager;
import com.ibm.optx.server.web.core.model.AppModel;
import com.ibm.optx.server.web.core.model.AppUser;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.service.persist.DaoManager;
import com.ibm.optx.server.web.service.persist.dao.AppModelDao;
import com.ibm.optx.server.web.service.utils.RuntimeEnv;

/**
 * UserService implementation for solution application
 *
 */
public class SolutionUserServiceI extends AbstractUserServiceI implements
		UserService {

	/**
	 * Static, so all instances share one DAO obtained at class load.
	 */
	static AppModelDao appModelDao = DaoManager.DEFAULT_MANAGER.getAppModelDao();
	
	@Override
	public boolean authenticate(String appId, String userName, String password)
			throws Exception {
		if (isInternalUser(userName)) {
			return authInternalUserPassword(password);
		} else {
			// A non-admin login with a null app id fails without touching the DAO.
			if (appId == null)
				return false;
			AppModel appModel = appModelDao.getAppModelById(appId);
			if (appModel == null) {
				return false;
			} else {
				return AdminServiceManager.getSingletonInstance(appModel).authenticate(userName, password);
			}
		}
	}	
	
	private static boolean isInternalUser(String userName) {
		if ("admin".equals(userName)) {
			return true;
		} else {
			return false;
		}
	}


	@Override
	public boolean isUserAppMatched(String appId, User user) throws Exception {
		if (isInternalUser(user.getIntranetId())) {
			return true;
		} else {
			AppModel appModel = appModelDao.getAppModelById(appId);
			if (appModel == null) {
				return false;
			} else {
				// The user belongs to the app only if the app's admin service knows the user's
				// intranet id.
				return AdminServiceManager.getSingletonInstance(appModel).getUser(user.getIntranetId()) != null;
			}
		}
	}
	
	/**
	 * Web App internal user admin password
	 * @param password
	 * @return
	 */
	private static boolean authInternalUserPassword(String password) {
		try {
			String dftPwd = RuntimeEnv.getInstance().getInternalUserPassword();
			
			// A null configured password, or any failure reading it, lands in the catch and
			// rejects the login rather than propagating.
			return dftPwd.equals(password);			
						
		} catch (Exception e) {
			
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean initializeServiceWithAppUser(OdmeService odmeService,
			AppUser appUser, User requestUser) throws Exception {
		
		if(!appUser.isInitialized()){
			
			// The account name is derived from the intranet id, so a user id "u1" becomes
			// "Web_u1".
			appUser.setAppUsername("Web_"+requestUser.getIntranetId());
			appUser.setAppPassword("PASSWORD_PLACEHOLDER");
			
			// The id returned by initializing the service becomes the stored workspace id.
			String setupId = odmeService.initializeService();
			appUser.setWorkspaceId(setupId);
			appUserDao.update(appUser);
			
		}else{
			
			// The service is initialized on every call, and the stored workspace id is replaced
			// whenever it is null or differs from the latest id.
			String latestSetupId = odmeService.initializeService();
			
			if(appUser.getWorkspaceId() == null || 
					(!appUser.getWorkspaceId().equals(latestSetupId))){
				appUser.setWorkspaceId(latestSetupId);
			}
			// The record is written even when nothing changed.
			appUserDao.update(appUser);
		}
		
		return true;
	}

}
