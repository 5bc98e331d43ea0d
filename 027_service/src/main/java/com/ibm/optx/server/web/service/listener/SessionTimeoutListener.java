/*
 * When a servlet session ends, finds the user bound to it through the user DAO, drops that user's
 * cached data, logs the timeout, and then invalidates the session.
 */
package com.ibm.optx.server.web.service.listener;

import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.core.utils.WebLogger;
import com.ibm.optx.server.web.service.persist.DaoManager;
import com.ibm.optx.server.web.service.utils.SessionUtils;

import java.util.Date;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

public class SessionTimeoutListener implements HttpSessionListener {

	@Override
	public void sessionCreated(HttpSessionEvent event) {
	}

	@Override
	public void sessionDestroyed(HttpSessionEvent hse) {
		HttpSession session = hse.getSession();
		User user = SessionUtils.getUser(session, DaoManager.DEFAULT_MANAGER.getUserDao());
		// A null user skips the cache cleanup and the log entry, but the session is still
		// invalidated below.
		if (user != null) {
			SessionUtils.destroyUserCache(user, true);
			WebLogger.info("Session timeout for user " + user.getId() + " name is " + user.getFullname() + " at " + new Date());
		}
		session.invalidate();
	}
}
