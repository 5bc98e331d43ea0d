/*
 * Maps web users to the WEB_USER table of the current schema. Row-to-object conversion and the
 * column map plug into the base DAO. Lookups go by intranet id: the query returns the first
 * matching row or null, and getOrCreateUser inserts a new user when there is none, taking the
 * generated id from save.
 */
package com.ibm.optx.server.web.service.persist.dao.impl;

import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.core.model.impl.UserI;
import com.ibm.optx.server.web.service.persist.dao.UserDao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class UserDaoI extends BaseDaoI<User, Integer> implements UserDao {

    /**
     * Parameterized on the intranet id, so the value is bound and not spliced into the SQL.
     */
    private static final String FIND_BY_INTRANET_ID = "SELECT * FROM " + CURRENT_SCHEMA + ".WEB_USER WHERE INTRANET_ID = ?";

    @Override
    protected String getIDColumnName() {
        return "ID";
    }

    @Override
    protected String getTableName() {
        return CURRENT_SCHEMA + ".WEB_USER";
    }

    /**
     * Reads the four columns by name, so the table must keep these column names.
     */
    @Override
    protected User toObject(ResultSet entry) throws SQLException {
        UserI user = new UserI();
        user.setId(entry.getInt(getIDColumnName()));
        user.setIntranetId(entry.getString("INTRANET_ID"));
        user.setFullname(entry.getString("FULLNAME"));
        user.setLastLogin(entry.getTimestamp("LAST_LOGIN"));
        return user;
    }

    @Override
    protected Map<String, Object> toColumnMap(User entry) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Includes the id, which is 0 for a user that has never been saved.
        map.put(getIDColumnName(), entry.getId());
        map.put("INTRANET_ID", entry.getIntranetId());
        map.put("FULLNAME", entry.getFullname());
        map.put("LAST_LOGIN", entry.getLastLogin());
        return map;
    }

    @Override
    public User getUserByIntranetId(String intranetId) {
        User user = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            st = getStatement(FIND_BY_INTRANET_ID, new Object[] {intranetId });
            rs = st.executeQuery();
            // Only the first row is used; if several rows share an intranet id, the rest are
            // ignored.
            if (rs.next()) {
                user = toObject(rs);
            }
        }
        catch (SQLException sqlEx) {
            // A SQL error gives null, the same as no match, so callers cannot tell the two apart;
            // getOrCreateUser would then try an insert.
            sqlEx.printStackTrace();
            return user;
        }
        finally {
            // Closed in finally, so the result set and the statement are released on success, on a
            // missed lookup and on error.
            close(rs);
            close(st);
        }
        return user;
    }

    @Override
    public User getOrCreateUser(String intranetId) {
        User user = getUserByIntranetId(intranetId);
        if (user == null) {
            UserI newUser = new UserI();
            newUser.setIntranetId(intranetId);
            // The full name starts as the intranet id, because nothing else is known at creation.
            newUser.setFullname(intranetId);
            Integer id = save(newUser);
            // When save returns no id, null is returned rather than a user object without an id.
            if (id == null) {
                return null;
            }
            // Copies the generated key into the object, so callers get the stored id without a
            // second lookup.
            newUser.setId(id);
            user = newUser;
        }
        return user;
    }
}
