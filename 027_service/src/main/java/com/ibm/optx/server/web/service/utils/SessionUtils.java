package com.ibm.optx.server.web.service.utils;

import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.service.manager.OdmeServiceManager;
import com.ibm.optx.server.web.service.manager.StoreManager;
import com.ibm.optx.server.web.service.persist.dao.UserDao;

import javax.servlet.http.HttpSession;

/**
 * The login state kept in the HTTP session: the user's id under SessionKeys.USER and the login
 * flag under SessionKeys.IS_LOGIN.
 */
public class SessionUtils {

	private SessionUtils() {
	}

	/**
	 * Only the id is kept, boxed as an Integer to match the type check in getUser.
	 */
	public static void login(HttpSession session, User user) {
		session.setAttribute(SessionKeys.USER, Integer.valueOf(user.getId()));
		session.setAttribute(SessionKeys.IS_LOGIN, Boolean.TRUE);
	}

	/**
	 * This only removes the attributes; the caller invalidates the session itself.
	 */
	public static void logout(HttpSession session) {
		session.removeAttribute(SessionKeys.USER);
		session.removeAttribute(SessionKeys.IS_LOGIN);
	}

	/**
	 * Both attributes must be set. userDao is not consulted, so a deleted user still counts as
	 * logged in.
	 */
	public static boolean isLogin(HttpSession session, UserDao userDao) {
		if (session == null) {
			return false;
		}
		return Boolean.TRUE.equals(session.getAttribute(SessionKeys.IS_LOGIN)) && session.getAttribute(SessionKeys.USER) != null;
	}

	/**
	 * The session's user read from the store, or null when not logged in or no longer stored.
	 */
	public static User getUser(HttpSession session, UserDao userDao) {
		if (session == null) {
			return null;
		}
		Object id = session.getAttribute(SessionKeys.USER);
		if (!(id instanceof Integer)) {
			return null;
		}
		// The user is read from the store on every call, so changes to the stored user show at
		// once.
		return userDao.findById((Integer) id);
	}

	/**
	 * Drops the user's scenario stores and, when asked, closes the user's services.
	 */
	public static void destroyUserCache(User user, boolean closeServices) {
		// The stores are dropped without clearing their data.
		StoreManager.deleteUserStores(user.getId());
		if (closeServices) {
			OdmeServiceManager.clearUserServices(user.getId());
		}
	}
}
