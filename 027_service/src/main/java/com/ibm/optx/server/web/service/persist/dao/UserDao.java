package com.ibm.optx.server.web.service.persist.dao;

import com.ibm.optx.server.web.core.model.User;

/**
 * Web users, known by their intranet id (the login name).
 */
public interface UserDao extends BaseDao<User, Integer> {

    /**
     * Returns null when no user has this intranet id, or when the lookup fails.
     */
    User getUserByIntranetId(String intranetId);

    /**
     * Returns the user with this intranet id, adding it first when there is none.
     */
    User getOrCreateUser(String intranetId);
}
