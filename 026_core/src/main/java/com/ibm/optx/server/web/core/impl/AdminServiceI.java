/*
 * Wraps one application's IloOdmService and its data admin service to look up, create, update,
 * remove and authenticate users. The constructor calls initializeService, which logs in with the
 * application's credentials and records refreshTime. Before touching the admin service, the user
 * methods call activeSession, which rebuilds both services once 20 hours have passed since that
 * time. In single-user mode createOrUpdateUser does nothing and authenticate returns true.
 * Password checks log in through a separate, temporary service instance, so the shared session is
 * not used for them.
 */
package com.ibm.optx.server.web.core.impl;

import com.ibm.optx.server.web.core.AdminService;
import com.ibm.optx.server.web.core.WebUser;
import com.ibm.optx.server.web.core.exception.WebServiceException;
import com.ibm.optx.server.web.core.model.AppModel;
import com.ibm.optx.server.web.core.utils.WebLogger;

import ilog.odm.datasvc.IloDataAdminService;
import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.IloUser;
import ilog.odm.datasvc.impl.IloDataServiceImpl;
import ilog.odm.datasvc.impl.IloUserImpl;
import ilog.odm.datasvc.internal.IloDataService;
import ilog.odm.service.IloOdmService;
import ilog.odm.service.IloOdmServiceFactory;
import ilog.odm.utils.IloCredential;

import java.util.List;

public class AdminServiceI implements AdminService{
	
	AppModel appModel = null;
	IloOdmService odmService;
	IloDataAdminService service; 
	/**
	 * Epoch milliseconds of the last initializeService call; isSessionTimeout measures the 20-hour
	 * limit from this value.
	 */
	long refreshTime ; 
	
	public AdminServiceI(AppModel model) throws Exception{
		this.appModel = model; 
		initializeService();
	}
	
	@Override
	public String getApplicationName() {
		return appModel.getName();
	}
	
	/**
	 * Builds only the parts that are null, so a call after closeService recreates both services,
	 * while a call with both present only resets refreshTime. The login is set before
	 * initialize(), and the admin service is taken from the data service after that.
	 */
	public void initializeService() throws Exception{
		if (odmService == null){
			odmService = IloOdmServiceFactory.createOdmService(appModel.getOdmAppFile()); 
			if (odmService == null){
				throw new WebServiceException("Cannot create ODME Service for "+appModel.getOdmAppFile());
				
			}
			String username = appModel.getUsername(); 
			String password = appModel.getPassword(); 
			odmService.setLogin (new IloCredential (username, password), true);
			odmService.initialize(); 
		}
		if (service == null){
			service = ((IloDataService)odmService.getDataService()).getAdminService(); 
		}
		refreshTime = System.currentTimeMillis();
	}
	
	@Override
	public void closeService(){
		// Disposes the ODM service and nulls both references, so the next initializeService builds
		// them again from scratch.
		odmService.dispose();
		odmService = null;
		service = null; 
	}

	@Override
	public synchronized void createOrUpdateUser(WebUser user) throws WebServiceException {
		try{
			//Only for multiple mode
			if (!appModel.isMultiUserMode()) return;
			activeSession();
			if (user == null){
				throw new WebServiceException("Cannot create NULL user");
			}
			// Users are matched by exact name; only a missing one is created, and the password is
			// set in both cases, so calling this for an existing user resets that user's password.
			IloUser odmUser = getUser(user.getUsername(),false); 
			if (odmUser == null){
				odmUser = service.createUser(user.getUsername()); 
				if (odmUser == null){
					throw new WebServiceException("Cannot create user "+user.getUsername());
				}
			}
			service.changeUserPwd(odmUser, user.getPassword()); 
		}catch(IloDataException ex){
			// Data-service errors are wrapped so callers only ever see WebServiceException.
			throw new WebServiceException(ex);
		}
	}

	@Override
	public synchronized boolean removeUser(String username) throws WebServiceException {
		// Returns false when no user has that exact name, and true once the admin service has
		// removed the match.
		IloUser user = getUser(username,false); 
		if (user != null){
			try{
				service.removeUser(user);
				return true; 
			}catch(IloDataException ex){
				throw new WebServiceException(ex);
			}	
		}
		return false; 
	}

	@Override
	public WebUser getUser(String username) throws WebServiceException {
		IloUser user = getUser(username,false);
		if (user == null) return null;
		return new WebUserI(user.getName());
	}
	
	/**
	 * Scans the full user list from the admin service for an exact, case-sensitive name match;
	 * returns null when nothing matches or the list is null.
	 */
	private synchronized IloUser getUser(String username, boolean refresh) throws WebServiceException{
		activeSession();
		List<IloUser> users = service.getUsers(false); 
		if (users != null){
			for (IloUser user : users){
				if (user.getName().equals(username)){
					return user; 
				}	
			}	
		}
		return null; 
	}

	@Override
	public boolean authenticate(String username, String password) throws WebServiceException {
		//Single user directly true
		if (!appModel.isMultiUserMode()) return true; 
		activeSession();
		// A missing user returns false without any login attempt; a found user's password is then
		// tested by a real login.
		IloUserImpl user = (IloUserImpl)getUser(username,false); 
		if (user == null) return false; 
		IloOdmService service = null; 
		try{
			//Use a separate service instance for the login check
			service = IloOdmServiceFactory.createOdmService(appModel.getOdmAppFile());
			IloDataServiceImpl dataService  = (IloDataServiceImpl)service.getDataService();
			dataService.login (new IloCredential (username, password), true);
			dataService.logout();
			// Reached only when the login succeeds; a rejected password or any other failure is
			// logged and rethrown as WebServiceException rather than returned as false.
			return true; 
		}catch(Exception e){
			WebLogger.warn("Cannot login in data service ",e);
			throw new WebServiceException(e); 
		}finally{
			// The temporary service is disposed on every path, whether the login succeeded or
			// threw.
			if (service != null){
				WebLogger.debug("Dispose temparary ODM Service for the authentication");	
				service.dispose();
			}
		}
	}
	
	/**
	 * Synchronized with the other user methods, so only one thread rebuilds the services after a
	 * timeout; closeService runs first only when a service still exists.
	 */
	private synchronized void activeSession() throws WebServiceException{
		if (isSessionTimeout()) {
			if (odmService != null) closeService();
			try {
				WebLogger.info("Reactive deamon service, the last refreshTime is "+refreshTime+" now "+System.currentTimeMillis());
				initializeService();
			} catch (Exception e2) {
				throw new WebServiceException("Cannot reinitialize deamon service after timeout", e2);
			} 
		}
	}
	
	// Session expires after 20 hours
	private boolean isSessionTimeout() {
		// 3600000 ms per hour times 20 gives 72,000,000 ms, which fits in an int; a refreshTime
		// older than that makes activeSession reinitialize.
		return (System.currentTimeMillis() - refreshTime) > (3600000 * 20);
	}

}
