/*
 * Maps rows of the APP_MODEL table in the current schema to AppModelI objects and back, leaving
 * SQL, statements and connections to the base class. The public operations are thin wrappers over
 * findById, findAll, save and remove. The APPFILE column holds a name relative to a directory
 * chosen by DEPLOY_TYPE, so toObject and toColumnMap convert through AppNameHelper in opposite
 * directions.
 */
package com.ibm.optx.server.web.service.persist.dao.impl;

import com.ibm.optx.server.web.core.model.AppModel;
import com.ibm.optx.server.web.core.model.impl.AppModelI;
import com.ibm.optx.server.web.service.persist.dao.AppModelDao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class AppModelDaoI extends BaseDaoI<AppModel, Integer> implements AppModelDao {

    @Override
    public AppModel getAppModelById(String id) {
        // Parses the id as a decimal integer; a non-numeric string throws NumberFormatException
        // from Integer.parseInt before any query runs.
        return getAppModelById(Integer.parseInt(id));
    }
    
    @Override
    public AppModel getAppModelById(int id) {
        return findById(id);
    }

    @Override
    public void deleteById(int id) {
        remove(id);
    }

    @Override
    public Collection<AppModel> listAppModels() {
        return findAll();
    }

    @Override
    public Integer addAppModel(AppModel model) {
        // Returns the database-generated key, or null when the insert fails or yields no key; the
        // model's own id is not written.
        return save(model);
    }

    @Override
    protected String getIDColumnName() {
        return "ID";
    }
    
    @Override
    protected AppModel toObject(ResultSet entry) throws SQLException {
        AppModelI model = new AppModelI();
        model.setId(entry.getInt(getIDColumnName()));
        model.setName(entry.getString("NAME"));
        model.setOdmVersion(entry.getString("ODM_VERSION"));
        String appSuffix = entry.getString("APPFILE");
        // Read before resolving the file because deploy type 0 resolves APPFILE against the common
        // application directory and any other value against the user upload directory.
        int deployType = entry.getInt("DEPLOY_TYPE");
        model.setOdmAppFile(AppNameHelper.getAppFile(appSuffix, deployType));
        model.setDescription(entry.getString("DESCRIPTION"));
        model.setUsername(entry.getString("USERNAME"));
        model.setPassword(entry.getString("PASSWORD"));
        model.setStatus(entry.getInt("STATUS"));
        model.setUserMode(entry.getInt("USER_MODE"));
        model.setDeployType(deployType);
        model.setCreateTime(entry.getTimestamp("CREATED_AT"));
        model.setUpdateTime(entry.getTimestamp("UPDATED_AT"));
        return model;
    }
    
    @Override
    protected Map<String, Object> toColumnMap(AppModel entry) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(getIDColumnName(), entry.getId());
        map.put("NAME", entry.getName());
        map.put("DESCRIPTION", entry.getDescription());
        map.put("ODM_VERSION", entry.getOdmVersion());
        // Stores the path relative to the deploy-type directory with forward slashes, e.g. type 0,
        // common dir /opt/apps and file /opt/apps/x/a.jar give x/a.jar; a null file stores null.
        map.put("APPFILE", AppNameHelper.getAppName(entry.getOdmAppFile(), entry.getDeployType()));
        map.put("STATUS", entry.getStatus());
        map.put("USER_MODE", entry.getUserMode());
        map.put("DEPLOY_TYPE", entry.getDeployType());
        map.put("USERNAME", entry.getUsername());
        map.put("PASSWORD", entry.getPassword());
        map.put("CREATED_AT", entry.getCreateTime());
        map.put("UPDATED_AT", entry.getUpdateTime());
        return map;
    }

    @Override
    protected String getTableName() {
        return CURRENT_SCHEMA + ".APP_MODEL";
    }
}
