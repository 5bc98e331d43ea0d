package com.ibm.optx.server.web.core.impl;

import com.ibm.optx.server.web.core.WebUser;

/**
 * A host platform user as the admin service sees it: a name and, when set, a password.
 */
public class WebUserI implements WebUser {

	private String username;
	private String password;

	public WebUserI(String username) {
		this.username = username;
	}

	@Override
	public String getUsername() {
		return username;
	}

	@Override
	public String getPassword() {
		// This stays null until setPassword is called, because the constructor sets only the name.
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
