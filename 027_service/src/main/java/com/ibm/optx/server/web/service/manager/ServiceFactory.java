/*
 * Contract for building the service objects of one service type: each implementation reports the
 * type it serves, creates an application service for an app model, its app user and a user, and
 * creates user services.
 */
package com.ibm.optx.server.web.service.manager;

import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.ServiceType;
import com.ibm.optx.server.web.core.UserService;
import com.ibm.optx.server.web.core.model.AppModel;
import com.ibm.optx.server.web.core.model.AppUser;
import com.ibm.optx.server.web.core.model.User;

/**
 * A factory to create service instances for different service types.
 */
public interface ServiceFactory {

	public ServiceType getFactoryServiceType();

	public OdmeService createOdmeService(AppModel appModel, AppUser appUser, User user) throws Exception;

	public UserService createUserService() throws Exception;
}
