package com.ibm.optx.server.web.core.store.impl;

import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.store.OdmeAppStore;
import com.ibm.optx.server.web.core.xml.deployment.DeploymentSettingModel;

/**
 * Plain mutable holder behind OdmeAppStore. The setters exist only on this class, so code that
 * holds the interface can read the values but not change them.
 */
public class OdmeAppStoreI implements OdmeAppStore {
	/**
	 * All three fields start as null, and the getters return whatever was last set, as the same
	 * reference.
	 */
	private String appId;
	private JSONObject menuItem;
	private DeploymentSettingModel deploymentSettingModel;

	@Override
	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	@Override
	public JSONObject getMenuItem() {
		return menuItem;
	}

	public void setMenuItem(JSONObject menuItem) {
		this.menuItem = menuItem;
	}
	
	@Override
	public DeploymentSettingModel getDeploymentSettingModel() {
		return deploymentSettingModel;
	}
	
	public void setDeploymentSettingModel(DeploymentSettingModel deploymentSettingModel) {
		this.deploymentSettingModel = deploymentSettingModel;
	}

}
