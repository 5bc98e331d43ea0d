package com.ibm.optx.server.web.service.persist;

import com.ibm.optx.server.web.service.persist.dao.AppModelDao;
import com.ibm.optx.server.web.service.persist.dao.AppUserDao;
import com.ibm.optx.server.web.service.persist.dao.UserDao;
import com.ibm.optx.server.web.service.persist.dao.VisitLogDao;
import com.ibm.optx.server.web.service.persist.impl.DaoManagerI;

/**
 * The DAO manager that provide all the data access objects (DAO) 
 *
 */
public interface DaoManager
{

	/**
	 * The default DAO manager
	 */
	public static  final DaoManager DEFAULT_MANAGER = new DaoManagerI();


	/**
	 * @return A DAO that do CRUD operation on the AppModelInfo data
	 */
	public AppModelDao getAppModelDao();


	/**
	 * @return A DAO that do CRUD operation on the UserInfo data
	 */
	public UserDao getUserDao();
	
	
	/**
	 * @return A DAO that do CRUD operation on the AppUserInfo data
	 */
	public AppUserDao getAppUserDao();	
	
	
	/**
	 * @return A DAO that do CRUD operation on the UserVisitInfo data
	 */
	public VisitLogDao getUserVisitDao();	
	
	
}
