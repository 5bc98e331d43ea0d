/*
 * Links a numeric user to an application through an app-user record, read and written through one
 * static DAO. A missing link is created on first access with the default role, and role lookups
 * fall back to that same default when no link exists. Methods of UserService not implemented here
 * are left to subclasses.
 */
package com.ibm.optx.server.web.service.manager.impl;

import com.ibm.optx.server.web.core.UserService;
import com.ibm.optx.server.web.core.model.AppRole;
import com.ibm.optx.server.web.core.model.AppUser;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.core.model.impl.AppUserI;
import com.ibm.optx.server.web.service.persist.DaoManager;
import com.ibm.optx.server.web.service.persist.dao.AppUserDao;
import com.ibm.optx.server.web.service.utils.ConstantValues;

public abstract class AbstractUserServiceI implements UserService{
	
	/**
	 * Static, so every instance of every subclass shares this one DAO, obtained once when the
	 * class is loaded.
	 */
	protected static AppUserDao appUserDao = DaoManager.DEFAULT_MANAGER.getAppUserDao();
	
	@Override
	public AppUser getOrCreateAppUser(int appId, int userId) {
		
		AppUser appUser = appUserDao.getAppUser(appId, userId);
		
		if(appUser == null){
			
			//first access, creates new app user link
			
			AppUserI newlink = new AppUserI();
			newlink.setAppId(appId);
			newlink.setUserId(userId);
			newlink.setRoleType(ConstantValues.SOLUTION_APP_USER_DFT_ROLE_TYPE);
			
			// New links start with empty strings, not nulls, for the account and workspace fields
			// until a subclass initializes them.
			newlink.setAppUsername("");
			newlink.setAppPassword("");
			newlink.setWorkspaceId("");
			
			
			long pk = appUserDao.save(newlink);
			// The DAO returns a long key that is narrowed to int, so a key above Integer.MAX_VALUE
			// would wrap to a wrong id.
			newlink.setId((int) pk);	
			
			appUser = newlink;
		}
		
		return appUser;
	}
	
	@Override
	public AppRole getUserAppRole(String appId, User user){
		
		if (appId == null)
			return null;
		
		// A non-numeric appId throws NumberFormatException here; only a null appId is screened out
		// above.
		AppUser appUser = appUserDao.getAppUser(Integer.parseInt(appId), user.getId());
		if (appUser != null) {
			return appUser.getRoleType();
		} else {
			// Without a stored link the caller gets the same default role a newly created link
			// would get, but nothing is saved.
			return AppRole.getAppRole(ConstantValues.SOLUTION_APP_USER_DFT_ROLE_TYPE);
		}
	}
	
}
