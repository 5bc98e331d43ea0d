/*
 * Holds one application record with its descriptive fields, the host application file, the
 * credentials, the status, the user mode, the deploy type and two timestamps. Every field is read
 * and written through plain accessors. The only derived value is the multi-user flag, which is
 * read from and written into the stored user mode.
 */
package com.ibm.optx.server.web.core.model.impl;

import com.ibm.optx.server.web.core.model.AppModel;

import java.io.File;
import java.sql.Timestamp;

/**
 * An application row. The multi-user flag is the user mode itself (MODE_MULTI_USER), since only
 * USER_MODE is stored.
 */
public class AppModelI implements AppModel {

	private int id;
	private String name;
	private String description;
	private String odmVersion;
	private File odmAppFile;
	private String username;
	private String password;
	private int status;
	/**
	 * The only field that stores the user mode; the multi-user getter and setter both read or
	 * write it, so no separate boolean can drift out of step.
	 */
	private int userMode;
	private int deployType;
	private Timestamp createTime;
	private Timestamp updateTime;

	@Override
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String getOdmVersion() {
		return odmVersion;
	}

	public void setOdmVersion(String odmVersion) {
		this.odmVersion = odmVersion;
	}

	@Override
	public File getOdmAppFile() {
		return odmAppFile;
	}

	public void setOdmAppFile(File odmAppFile) {
		this.odmAppFile = odmAppFile;
	}

	@Override
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public boolean isMultiUserMode() {
		// True only when the stored mode equals MODE_MULTI_USER; MODE_SINGLE_USER or any other
		// integer given to setUserMode reads as false.
		return userMode == MODE_MULTI_USER;
	}

	public void setMultiUserMode(boolean multiUserMode) {
		// Overwrites whatever setUserMode stored: true gives MODE_MULTI_USER, false gives
		// MODE_SINGLE_USER.
		this.userMode = multiUserMode ? MODE_MULTI_USER : MODE_SINGLE_USER;
	}

	@Override
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public int getUserMode() {
		return userMode;
	}

	public void setUserMode(int userMode) {
		// Takes any integer unchecked; a value other than the two mode constants makes
		// isMultiUserMode false.
		this.userMode = userMode;
	}

	@Override
	public int getDeployType() {
		return deployType;
	}

	public void setDeployType(int deployType) {
		this.deployType = deployType;
	}

	@Override
	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	@Override
	public Timestamp getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Timestamp updateTime) {
		this.updateTime = updateTime;
	}

}
