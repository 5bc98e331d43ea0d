/*
 * Declares lookup by string or integer id, listing, insert and delete of application models over
 * the shared DAO contract.
 */
package com.ibm.optx.server.web.service.persist.dao;

import com.ibm.optx.server.web.core.model.AppModel;

import java.util.Collection;

public interface AppModelDao extends BaseDao<AppModel, Integer> {

    AppModel getAppModelById(String id);
    
    AppModel getAppModelById(int id);

    Collection<AppModel> listAppModels();

    Integer addAppModel(AppModel model);

    void deleteById(int id);
}
