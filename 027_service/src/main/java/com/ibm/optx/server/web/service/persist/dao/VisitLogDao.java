/*
 * Declares reading, recording and deleting per-user visit records of an application, keyed by
 * application and user id.
 */
package com.ibm.optx.server.web.service.persist.dao;

import com.ibm.optx.server.web.core.model.VisitLog;

import java.util.Collection;

/**
* Record users' visit of application asset.
*
*/
public interface VisitLogDao extends BaseDao<VisitLog, Integer> {
  Collection<VisitLog> getVisitOfAsset(int appId);

  void addOrUpdateVisit(int userId, int appId);
  void removeAppVisitLog(int appId);
}
