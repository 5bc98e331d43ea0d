/*
 * Read-only view of a deployed application record: its id, name and description, the archive file
 * and version it came from, a username and password, int codes for status, user mode and deploy
 * type, and create and update timestamps.
 */
package com.ibm.optx.server.web.core.model;

import java.io.File;
import java.sql.Timestamp;

public interface AppModel {

	public static final int STATUS_CLOSE = 0;

	public static final int STATUS_OPEN = 1;

	public static final int MODE_SINGLE_USER = 0;
	
	public static final int MODE_MULTI_USER = 1;
	
	public static final int DEPLOY_TYPE_COMMON = 0;
	
	public static final int DEPLOY_TYPE_USER = 1;
	
	public int getId();

	public String getName();

	public String getDescription();

	public String getOdmVersion();

	public File getOdmAppFile();

	public String getUsername();
	
	public String getPassword();

	public boolean isMultiUserMode();

	public int getStatus();

	public int getUserMode();

	public int getDeployType();

	public Timestamp getCreateTime();

	public Timestamp getUpdateTime();

}
