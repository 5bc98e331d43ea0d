/*
 * Maps rows of the USER_VISIT table, each counting how often one user visited one application on
 * one day. addOrUpdateVisit first looks up today's row for the user and application; an existing
 * row gets its time refreshed and its count raised only after a gap of two hours or more,
 * otherwise a new row starts at count one. Reads and deletes by application run their own prepared
 * statements, closing result set, statement and connection in finally blocks.
 */
package com.ibm.optx.server.web.service.persist.dao.impl;

import com.ibm.optx.server.web.core.model.VisitLog;
import com.ibm.optx.server.web.core.model.impl.VisitLogI;
import com.ibm.optx.server.web.service.persist.dao.VisitLogDao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class VisitLogDaoI extends BaseDaoI<VisitLog, Integer> implements VisitLogDao {

    /**
     * Matches only rows whose VISIT_TIME falls on the database's current date, so the first visit
     * on a new day creates a new row rather than updating an earlier one.
     */
    private static final String GET_VISIT_BY_USER_AND_APP = "SELECT * FROM " + CURRENT_SCHEMA + ".USER_VISIT WHERE USERID = ? AND APPID = ? AND DATE(VISIT_TIME) = (CURRENT DATE)";
    private static final String GET_VISIT_BY_APP = "SELECT * FROM " + CURRENT_SCHEMA + ".USER_VISIT WHERE APPID = ?";
    private static final String DELETE_VISIT_BY_APP = "DELETE FROM " + CURRENT_SCHEMA + ".USER_VISIT WHERE APPID = ?";

    @Override
    protected String getIDColumnName() {
        return "ID";
    }

    @Override
    protected String getTableName() {
        return CURRENT_SCHEMA + ".USER_VISIT";
    }

    @Override
    protected Map<String, Object> toColumnMap(VisitLog entry) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(getIDColumnName(), entry.getId());
        map.put("APPID", entry.getAppId());
        map.put("USERID", entry.getUserId());
        map.put("VISIT_COUNT", entry.getVisitCount());
        map.put("VISIT_TIME", entry.getVisitTime());
        return map;
    }

    @Override
    protected VisitLog toObject(ResultSet entry) throws SQLException {
        VisitLogI visitLog = new VisitLogI();
        visitLog.setId(entry.getInt(getIDColumnName()));
        visitLog.setAppId(entry.getInt("APPID"));
        visitLog.setUserId(entry.getInt("USERID"));
        visitLog.setVisitCount(entry.getInt("VISIT_COUNT"));
        visitLog.setVisitTime(entry.getTimestamp("VISIT_TIME"));
        return visitLog;
    }


    @Override
    public void addOrUpdateVisit(int userId, int appId) {
        VisitLog log = getAppVisitOfUser(userId, appId);
        if(log != null ){
            if(log.getVisitTime() != null){
                long lastTime = log.getVisitTime().getTime();
                long now = System.currentTimeMillis();
                // Whole hours since the last recorded visit, truncated by integer division: a gap
                // of 2.5 hours is 9,000,000 ms / 3,600,000 = 2, so the count rises, while 1 hour
                // 59 minutes gives 1 and does not.
                long hours = (now - lastTime) / (1000 * 60 * 60);
                if(hours >= 2){
                    log.setVisitCount(log.getVisitCount() + 1 );
                }
            }
            // The time is refreshed on every visit, even without an increment, so the two-hour gap
            // is measured from the latest visit, not the last counted one.
            log.setVisitTime(new Timestamp(System.currentTimeMillis()));
            update(log);
        }else{
            VisitLogI visitLog = new VisitLogI();
            visitLog.setUserId(userId);
            visitLog.setAppId(appId);
            visitLog.setVisitCount(1);
            visitLog.setVisitTime(new Timestamp(System.currentTimeMillis()));
            // save drops the id column, so the database assigns the key of the new row.
            save(visitLog);
        }
    }

    private VisitLog getAppVisitOfUser(int userId, int appId) {
        PreparedStatement st = null;
        ResultSet rs = null;
        VisitLog log = null;
        try {
            st = getStatement(GET_VISIT_BY_USER_AND_APP, new Object[] {userId, appId });
            rs = st.executeQuery();
            // Only the first of today's rows is used; null means none exists or the query failed,
            // and the caller then inserts.
            if (rs.next()) {
                log = toObject(rs);
            }
        } catch (SQLException sqlEx) {
            sqlEx.printStackTrace();
            return log;
        } finally {
            close(rs);
            close(st);
        }
        return log;
    }

    @Override
    public Collection<VisitLog> getVisitOfAsset(int appId) {
        Collection<VisitLog> logs = new ArrayList<VisitLog>();
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            // Returns every visit row of the application across all days and users, or on failure
            // the rows read so far.
            st = getStatement(GET_VISIT_BY_APP, new Object[] {appId });
            rs = st.executeQuery();
            while (rs.next()) {
                logs.add(toObject(rs));
            }
        } catch (SQLException sqlEx) {
            sqlEx.printStackTrace();
            return logs;
        } finally {
            close(rs);
            close(st);
        }
        return logs;
    }

    @Override
    public void removeAppVisitLog(int appId) {
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            st = getStatement(DELETE_VISIT_BY_APP, new Object[] {appId });
            // Failures are printed and not rethrown.
            st.execute();
        }
        catch (SQLException sqlEx) {
            sqlEx.printStackTrace();
        }
        finally {
            close(rs);
            close(st);
        }
    }

}
