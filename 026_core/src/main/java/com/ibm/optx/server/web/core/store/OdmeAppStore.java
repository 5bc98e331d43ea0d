package com.ibm.optx.server.web.core.store;

import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.xml.deployment.DeploymentSettingModel;

/**
 * Per-application cache of the app id, a JSON menu item and the parsed deployment settings.
 */
public interface OdmeAppStore {
	public String getAppId();

	public JSONObject getMenuItem();

	public DeploymentSettingModel getDeploymentSettingModel();
}
