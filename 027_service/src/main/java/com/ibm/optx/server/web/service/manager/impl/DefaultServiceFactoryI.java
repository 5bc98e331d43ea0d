/*
 * Builds the solution variants of the services: each call returns a new SolutionOdmeServiceI or
 * SolutionUserServiceI, and the factory reports ServiceType.SOLUTION for both.
 */
package com.ibm.optx.server.web.service.manager.impl;

import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.ServiceType;
import com.ibm.optx.server.web.core.UserService;
import com.ibm.optx.server.web.core.impl.SolutionOdmeServiceI;
import com.ibm.optx.server.web.core.model.AppModel;
import com.ibm.optx.server.web.core.model.AppUser;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.service.manager.ServiceFactory;

public class DefaultServiceFactoryI implements ServiceFactory {

	@Override
	public OdmeService createOdmeService(AppModel appModel, AppUser appUser, User user) throws Exception{
		
		return new SolutionOdmeServiceI(appModel, appUser, user);
		
	}
	
	@Override
	public UserService createUserService() throws Exception {
		
		// A new user service per call is cheap, since its DAOs live in static fields shared by all
		// instances.
		return new SolutionUserServiceI();
		
	}
	
	@Override
	public ServiceType getFactoryServiceType(){
		return ServiceType.SOLUTION;
	}
	
	
}
