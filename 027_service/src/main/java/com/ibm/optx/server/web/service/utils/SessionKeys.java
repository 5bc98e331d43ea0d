/*
 * Holds the constant key names for a user entry and a login flag.
 */
package com.ibm.optx.server.web.service.utils;

public class SessionKeys {
	private SessionKeys() {
	}

	public static final String USER = "user";
	public static final String IS_LOGIN = "isLogin";
}
