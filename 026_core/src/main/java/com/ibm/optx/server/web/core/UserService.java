package com.ibm.optx.server.web.core;

import com.ibm.optx.server.web.core.model.AppRole;
import com.ibm.optx.server.web.core.model.AppUser;
import com.ibm.optx.server.web.core.model.User;

/**
 * Base User service interface.
 */
public interface UserService {


	/////////////////////////////////////////////////////////////////////
	// Authenticate and Authorize
	/////////////////////////////////////////////////////////////////////

	boolean authenticate(String appName, String userName, String password) throws Exception;

	/**
	 * Reports whether the given account id belongs to this user's application.
	 */
	boolean isUserAppMatched(String userAccountId, User user) throws Exception;

	AppRole getUserAppRole(String appName, User user);

	/**
	 * Returns the existing application user for this pair, or creates one.
	 */
	AppUser getOrCreateAppUser(int authUserId, int userAppHandler);

	/**
	 * Init base web service with AppUser
	 *
	 * @param svc
	 * @param appUser
	 * @param user
	 * @return
	 * @throws Exception
	 */
	boolean initializeServiceWithAppUser(OdmeService svc, AppUser appUser, User user) throws Exception;

}
