/*
 * Creates user and ODM services through one factory shared by the whole process. The factory is
 * built the first time one is needed: the configured service type chooses which class name
 * property to read, that class is instantiated, and its declared type must match the configured
 * one. The create methods then delegate to the cached factory.
 */
package com.ibm.optx.server.web.service.manager;

import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.ServiceType;
import com.ibm.optx.server.web.core.UserService;
import com.ibm.optx.server.web.core.model.AppModel;
import com.ibm.optx.server.web.core.model.AppUser;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.service.exception.NoSuchServiceException;
import com.ibm.optx.server.web.service.exception.ServiceTypeNotFound;
import com.ibm.optx.server.web.service.utils.RuntimeEnv;

/**
 * Creates the services of the configured service type through the factory class named in
 * optx_ws.properties (sandbox.factory.className for SANDBOX, service.factory.className else).
 */
public class ServiceManager {

	/**
	 * Null until getFactory succeeds; after that it never changes for the life of the class.
	 */
	private static ServiceFactory factory;

	private ServiceManager() {
	}

	/**
	 * Any failure while reading the configuration comes back as an unchecked
	 * NoSuchServiceException that keeps the cause.
	 */
	public static ServiceType getServiceType() {
		try {
			return RuntimeEnv.getInstance().getIniConfiguredServiceType();
		} catch (Exception e) {
			throw new NoSuchServiceException("Cannot read the service type", e);
		}
	}

	/**
	 * Synchronized so that concurrent first calls build only one factory.
	 */
	private static synchronized ServiceFactory getFactory() throws Exception {
		if (factory == null) {
			ServiceType type = getServiceType();
			RuntimeEnv env = RuntimeEnv.getInstance();
			// SANDBOX reads the sandbox factory class name; every other type reads the service
			// factory class name.
			String className = type == ServiceType.SANDBOX ? env.getSandboxFactoryClassName() : env.getServiceFactoryClassName();
			if (className == null) {
				throw new ServiceTypeNotFound("No service factory configured for " + type);
			}
			// Trims the name so that stray whitespace in the properties file does not break
			// Class.forName; the class needs an accessible no-argument constructor.
			ServiceFactory f = (ServiceFactory) Class.forName(className.trim()).newInstance();
			// A factory made for another service type is rejected and never cached.
			if (f.getFactoryServiceType() != type) {
				throw new ServiceTypeNotFound("Factory " + className + " serves " + f.getFactoryServiceType() + ", not " + type);
			}
			// Cached only after every check passes, so a failed attempt is tried again in full on
			// the next call.
			factory = f;
		}
		return factory;
	}

	public static UserService createUserService() throws Exception {
		return getFactory().createUserService();
	}

	public static OdmeService createOdmeService(AppModel appModel, AppUser appUser, User user) throws Exception {
		return getFactory().createOdmeService(appModel, appUser, user);
	}
}
