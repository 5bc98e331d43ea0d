/*
 * Caches one AdminService per application id in a static map. The first request for an id builds
 * an AdminServiceI, and later requests get that same instance back; disposeAllServices closes
 * every cached service.
 */
package com.ibm.optx.server.web.core.impl;

import com.ibm.optx.server.web.core.AdminService;
import com.ibm.optx.server.web.core.model.AppModel;
import com.ibm.optx.server.web.core.utils.WebLogger;

import java.util.HashMap;
import java.util.Map;

public class AdminServiceManager {
	/**
	 * Keyed by AppModel.getId() and shared by all callers for the life of the class.
	 */
	static Map<Integer, AdminService> serviceMap = new HashMap<Integer, AdminService>();
	
	/**
	 * The get and put run under the class lock, so only one service is built per
	 * application id.
	 */
	public static synchronized AdminService getSingletonInstance(AppModel model) throws Exception{
		AdminService service = serviceMap.get(model.getId());		
		if (service != null){
			return service;
		}else{
			AdminServiceI adminService = new AdminServiceI(model); 
			serviceMap.put(model.getId(), adminService);
			return adminService;
		}
	}
	
	/**
	 * Goes through every cached service, closing each one before logging its application name.
	 */
	public static void disposeAllServices(){
		for (AdminService service : serviceMap.values()){
			service.closeService();
			WebLogger.info("Close service for "+service.getApplicationName());
		}
	}

}
