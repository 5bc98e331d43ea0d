/*
 * Maps rows of the APP_USER table, each linking an application id and a user id to
 * application-side credentials, a workspace id and a role type, and adds two queries keyed by
 * application id beyond the inherited CRUD. Query text is built once from the schema resolved by
 * the base class, and each call opens a statement whose connection is closed again in the finally
 * block.
 */
package com.ibm.optx.server.web.service.persist.dao.impl;

import com.ibm.optx.server.web.core.model.AppUser;
import com.ibm.optx.server.web.core.model.impl.AppUserI;
import com.ibm.optx.server.web.service.persist.dao.AppUserDao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class AppUserDaoI extends BaseDaoI<AppUser, Integer> implements AppUserDao {

    /**
     * Parameters bind in order: application id, then user id.
     */
    private static final String FIND_APP_USER   = "SELECT * FROM " + CURRENT_SCHEMA + ".APP_USER WHERE APPID = ? AND USERID = ?";

    private static final String DELETE_BY_APP_ID = "DELETE FROM " + CURRENT_SCHEMA + ".APP_USER WHERE APPID = ?";

    @Override
    protected String getIDColumnName() {
        return "ID";
    }

    @Override
    protected AppUser toObject(ResultSet entry) throws SQLException {
        AppUserI user = new AppUserI();
        user.setId(entry.getInt(getIDColumnName()));
        user.setAppId(entry.getInt("APPID"));
        user.setUserId(entry.getInt("USERID"));
        user.setAppUsername(entry.getString("APPUSER"));
        user.setAppPassword(entry.getString("APPPASS"));
        user.setWorkspaceId(entry.getString("WPID"));
        user.setRoleType(entry.getInt("ROLE_TYPE"));
        return user;
    }

    @Override
    protected Map<String, Object> toColumnMap(AppUser entry) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(getIDColumnName(), entry.getId());
        map.put("APPID", entry.getAppId());
        map.put("USERID", entry.getUserId());
        map.put("APPUSER", entry.getAppUsername());
        map.put("APPPASS", entry.getAppPassword());
        map.put("WPID", entry.getWorkspaceId());
        // The role type is stored as its integer code, which toObject reads back with getInt and
        // passes to setRoleType.
        map.put("ROLE_TYPE", entry.getRoleType().getType());
        return map;
    }

    @Override
    protected String getTableName() {
        return CURRENT_SCHEMA + ".APP_USER";
    }

    @Override
    public AppUser getAppUser(int appId, int userId) {
        AppUser assetUser = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            st = getStatement(FIND_APP_USER, new Object[] {appId, userId });
            rs = st.executeQuery();
            // Only the first matching row is used; with no row, or on an SQLException, the result
            // is null.
            if (rs.next()) {
                assetUser = toObject(rs);
            }
        }
        catch (SQLException sqlEx) {
            sqlEx.printStackTrace();
            return assetUser;
        }
        finally {
            close(rs);
            close(st);
        }
        return assetUser;
    }

    @Override
    public void removeByAppId(int appId) {
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            st = getStatement(DELETE_BY_APP_ID, new Object[] {appId });
            // Deletes every row for the application; failures are printed and not rethrown.
            st.execute();
        }
        catch (SQLException sqlEx) {
            sqlEx.printStackTrace();
            return;
        }
        finally {
            close(rs);
            close(st);
        }
    }
}
