/*
 * Links one web user to one application, by ids, with the application-side credentials, a
 * workspace id and a role. The role arrives as an integer and is kept as an AppRole.
 * Initialization depends on the application user name alone.
 */
package com.ibm.optx.server.web.core.model.impl;

import com.ibm.optx.server.web.core.model.AppRole;
import com.ibm.optx.server.web.core.model.AppUser;

/**
 * The link of a web user to an application. It counts as initialized once it holds an
 * application user name.
 */
public class AppUserI implements AppUser {

	private int id;
	private int appId;
	private int userId;
	private String appUsername;
	private String appPassword;
	private String workspaceId;
	private AppRole roleType;

	@Override
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Override
	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	@Override
	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	@Override
	public boolean isInitialized() {
		// A null or empty application user name means not initialized. The password and the
		// workspace id play no part, so a record with a name but no password still counts as
		// initialized.
		return appUsername != null && appUsername.length() > 0;
	}

	@Override
	public String getAppUsername() {
		return appUsername;
	}

	@Override
	public void setAppUsername(String username) {
		this.appUsername = username;
	}

	@Override
	public String getAppPassword() {
		return appPassword;
	}

	@Override
	public void setAppPassword(String password) {
		this.appPassword = password;
	}

	@Override
	public String getWorkspaceId() {
		return workspaceId;
	}

	@Override
	public void setWorkspaceId(String workspaceId) {
		this.workspaceId = workspaceId;
	}

	@Override
	public AppRole getRoleType() {
		return roleType;
	}

	public void setRoleType(int roleType) {
		// Stores the AppRole that AppRole.getAppRole gives for the integer code, so the getter
		// returns that result and never the raw code.
		this.roleType = AppRole.getAppRole(roleType);
	}

}
