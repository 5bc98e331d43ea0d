/*
 * Hooks web application start and stop. On start it requires the runtime environment singleton,
 * failing context startup with a RuntimeException if it is missing, and then logs the service type
 * from ServiceManager. On stop it closes every service held by OdmeServiceManager and then
 * disposes all admin services.
 */
package com.ibm.optx.server.web.service.listener;

import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.ServiceType;
import com.ibm.optx.server.web.core.impl.AdminServiceManager;
import com.ibm.optx.server.web.core.utils.WebLogger;
import com.ibm.optx.server.web.service.manager.OdmeServiceManager;
import com.ibm.optx.server.web.service.manager.ServiceManager;
import com.ibm.optx.server.web.service.utils.RuntimeEnv;

import java.util.Collection;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class StartupLoader implements ServletContextListener {

	@Override
	public void contextInitialized(ServletContextEvent event) {
		WebLogger.info("****StartupLoader contextInitialized started****");
		// setup environments
		WebLogger.info("Initialize RESTful Web Service environment ... ");
		try {
			// A null instance is turned into an exception so that the catch below logs it and
			// rethrows it, which aborts context startup.
			if (RuntimeEnv.getInstance() == null) {
				throw new RuntimeException("Cannot initialize service caused by RuntimeEnvironment initialization error");
			}
		} catch (Exception e) {
			WebLogger.info("Initialize RESTful Web Service environment failed " + e.getMessage());
			throw new RuntimeException(e);
		}

		// check service type
		ServiceType serviceType = ServiceManager.getServiceType();
		WebLogger.info("Service as " + serviceType);

		WebLogger.info("****StartupLoader contextInitialized completed****");
	}

	@Override
	public void contextDestroyed(ServletContextEvent event) {
		WebLogger.info("****StartupLoader contextDestroyed started****");
		Collection<OdmeService> servs = OdmeServiceManager.getAllServices();
		if (servs != null) {
			// Each application service is closed first, and its name is logged after the close
			// returns.
			for (OdmeService s : servs) {
				s.closeService();
				WebLogger.info("Close service for " + s.getApplicationName());
			}
		}
		// Admin services are disposed only after the per-application services have been closed.
		AdminServiceManager.disposeAllServices();
		WebLogger.info("****StartupLoader contextDestroyed completed****");
	}

}
