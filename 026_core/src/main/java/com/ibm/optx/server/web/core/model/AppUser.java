/*
 * Links one user to one application and holds per-application credentials, a workspace id and a
 * role; only the credentials and the workspace id can be changed.
 */
package com.ibm.optx.server.web.core.model;

public interface AppUser {

	public int getId();

	public int getAppId();

	public int getUserId();

	public boolean isInitialized();

	public String getAppUsername();

	public void setAppUsername(String username);
	
	public String getAppPassword();

	public void setAppPassword(String password);

	public String getWorkspaceId();

	public void setWorkspaceId(String workspaceId);
	
	public AppRole getRoleType();
}
