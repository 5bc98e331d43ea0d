/*
 * Declares the admin operations: naming the application, closing the service, and storing,
 * fetching, removing and authenticating users by user name. Each user call may throw
 * WebServiceException, while getApplicationName and closeService declare no checked exceptions.
 */
package com.ibm.optx.server.web.core;

import com.ibm.optx.server.web.core.exception.WebServiceException;

/**
 * Admin user service interface.
 */
public interface AdminService {

	/////////////////////////////////////////////////////////////////////
	// Application
	/////////////////////////////////////////////////////////////////////

	String getApplicationName();


	/////////////////////////////////////////////////////////////////////
	// User management
	/////////////////////////////////////////////////////////////////////
	void closeService();

	void createOrUpdateUser(WebUser user) throws WebServiceException;

	WebUser getUser(String userName) throws WebServiceException;

	boolean removeUser(String userName) throws WebServiceException;

	boolean authenticate(String userName, String password) throws WebServiceException;


}
