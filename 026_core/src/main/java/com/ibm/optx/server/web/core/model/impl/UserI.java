/*
 * Holds a web user read from storage: the numeric id, the intranet id, the full name and the last
 * login time. The admin and guest tests compare the intranet id with the ADMIN and GUEST
 * constants.
 */
package com.ibm.optx.server.web.core.model.impl;

import com.ibm.optx.server.web.core.model.User;

import java.sql.Timestamp;

/**
 * A web user: stored id, intranet id (the login name), full name and last login time.
 */
public class UserI implements User {

	private int id;
	private String intranetId;
	private String fullname;
	private Timestamp lastLogin;

	@Override
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Override
	public String getIntranetId() {
		return intranetId;
	}

	public void setIntranetId(String intranetId) {
		this.intranetId = intranetId;
	}

	@Override
	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	@Override
	public Timestamp getLastLogin() {
		return lastLogin;
	}

	@Override
	public void setLastLogin(Timestamp lastLogin) {
		this.lastLogin = lastLogin;
	}

	@Override
	public boolean isAdmin() {
		// Admin status rests only on the intranet id equalling ADMIN; the numeric id and the full
		// name are not consulted.
		return ADMIN.equals(intranetId);
	}

	@Override
	public boolean isGuest() {
		return GUEST.equals(intranetId);
	}
}
