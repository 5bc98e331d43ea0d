package com.ibm.optx.server.web.service.persist.dao;

import com.ibm.optx.server.web.core.model.AppUser;

/**
 * Application Asset of User Data Access Object.
 *
 */
public interface AppUserDao extends BaseDao<AppUser, Integer> {

  AppUser getAppUser(int appId, int userId);

  /**
   * Deletes every user row of the given application.
   */
  void removeByAppId(int appId);
}
