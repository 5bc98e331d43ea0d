/*
 * Hands out single shared DAO instances. They are created once when the class loads and stored in
 * static fields, so every DaoManagerI instance returns the same four objects.
 */
package com.ibm.optx.server.web.service.persist.impl;

import com.ibm.optx.server.web.service.persist.DaoManager;
import com.ibm.optx.server.web.service.persist.dao.AppModelDao;
import com.ibm.optx.server.web.service.persist.dao.AppUserDao;
import com.ibm.optx.server.web.service.persist.dao.UserDao;
import com.ibm.optx.server.web.service.persist.dao.VisitLogDao;
import com.ibm.optx.server.web.service.persist.dao.impl.AppModelDaoI;
import com.ibm.optx.server.web.service.persist.dao.impl.AppUserDaoI;
import com.ibm.optx.server.web.service.persist.dao.impl.UserDaoI;
import com.ibm.optx.server.web.service.persist.dao.impl.VisitLogDaoI;

/**
 * DAO Manager
 */
public class DaoManagerI implements DaoManager {

    /**
     * Static and package-visible, so these instances are shared by all callers in the process.
     */
    static AppModelDao appModelDao = new AppModelDaoI();
    static UserDao userDao = new UserDaoI();
    static AppUserDao appUserDao = new AppUserDaoI();
    static VisitLogDao userVisitDao = new VisitLogDaoI();

    @Override
    public AppModelDao getAppModelDao() {
        return appModelDao;
    }

    @Override
    public UserDao getUserDao() {
        return userDao;
    }

    @Override
    public AppUserDao getAppUserDao() {
        return appUserDao;
    }

    @Override
    public VisitLogDao getUserVisitDao() {
        // Returns the VisitLogDao instance, despite the getter's name.
        return userVisitDao;
    }

}
